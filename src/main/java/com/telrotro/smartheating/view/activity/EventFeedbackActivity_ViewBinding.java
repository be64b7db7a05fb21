/*
 * Wires EventFeedbackActivity's button and loading image to the views in its layout, and routes
 * button taps through a debouncing listener to onViewClicked. unbind undoes this in reverse, then
 * defers to the base binding.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class EventFeedbackActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public EventFeedbackActivity target;

  public View viewBtnStatus;

  @UiThread
  public EventFeedbackActivity_ViewBinding(EventFeedbackActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventFeedbackActivity_ViewBinding(final EventFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus' and method 'onViewClicked'");
    target.mBtnStatus = Utils.castView(view, R.id.btn_status, "field 'mBtnStatus'", Button.class);
    // The view is kept so unbind can later remove its click listener.
    viewBtnStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventFeedbackActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStatus = null;
    target.mIvLoading = null;

    // Removing the listener stops taps from reaching an activity that has been unbound.
    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;

    super.unbind();
  }
}
