/*
 * Wires HiddenModeActivity's status button to its field and routes taps through a debouncing
 * listener to onViewClicked. unbind clears the field and listener, then defers to the base
 * binding.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class HiddenModeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public HiddenModeActivity target;

  public View viewBtnStatus;

  @UiThread
  public HiddenModeActivity_ViewBinding(HiddenModeActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenModeActivity_ViewBinding(final HiddenModeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus' and method 'onViewClicked'");
    target.mBtnStatus = Utils.castView(view, R.id.btn_status, "field 'mBtnStatus'", Button.class);
    // The view is kept so unbind can remove its click listener.
    viewBtnStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenModeActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStatus = null;

    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;

    super.unbind();
  }
}
