/*
 * Connects BuzzerActivity's status button from the layout to its mBtnStatus field and sends clicks
 * on it to onViewClicked, which toggles the buzzer. unbind clears the field and the listener, then
 * calls the base binding's unbind.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class BuzzerActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public BuzzerActivity target;

  /**
   * The button's view is kept so that unbind can remove its listener after the target's field is
   * cleared.
   */
  public View viewBtnStatus;

  @UiThread
  public BuzzerActivity_ViewBinding(BuzzerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuzzerActivity_ViewBinding(final BuzzerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the description names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus' and method 'onViewClicked'");
    target.mBtnStatus = Utils.castView(view, R.id.btn_status, "field 'mBtnStatus'", Button.class);
    viewBtnStatus = view;
    // Clicks that arrive before the previous one has been handled are dropped, which stops a
    // double tap from sending two toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuzzerActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStatus = null;

    // Removing the listener stops the button from holding on to the activity through the click
    // callback.
    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;

    super.unbind();
  }
}
