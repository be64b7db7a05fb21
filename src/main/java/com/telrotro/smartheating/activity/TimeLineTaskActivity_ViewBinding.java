/*
 * Binds TimeLineTaskActivity's web view, progress bar, error layout and retry button from a view
 * tree, and sends retry clicks to onClickedView through a debouncing listener. unbind clears those
 * fields and the listener, and it can run only once per binding.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseWebview;

public class TimeLineTaskActivity_ViewBinding implements Unbinder {
  public TimeLineTaskActivity target;

  public View retryView;

  @UiThread
  public TimeLineTaskActivity_ViewBinding(TimeLineTaskActivity target) {
    // With no explicit root, the window's decor view is searched, so every required id must exist
    // anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineTaskActivity_ViewBinding(final TimeLineTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BaseWebview.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onClickedView'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    // Kept so unbind can detach the click listener after the field on the target is cleared.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineTaskActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mProgressBar = null;
    target.mRlError = null;
    target.mBtnRetry = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
