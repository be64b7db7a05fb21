/*
 * Binds the web page screen's WebView, progress bar, error panel and retry button onto an
 * InstallOrderActivity and releases them in unbind. The retry button is the only view given a
 * listener, and its clicks are forwarded to the activity's onClickedView.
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

public class InstallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is rejected.
   */
  public InstallOrderActivity target;

  /**
   * Kept so unbind can remove the retry listener, which holds a reference to the activity.
   */
  public View btnRetryView;

  @UiThread
  public InstallOrderActivity_ViewBinding(InstallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallOrderActivity target = this.target;
    // Fails on a second call before the retry view, already nulled, would be touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebview = null;
    target.mProgressBar = null;
    target.mRlError = null;
    target.mBtnRetry = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }

  @UiThread
  public InstallOrderActivity_ViewBinding(final InstallOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong class, naming the field in the
    // error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BaseWebview.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onClickedView'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    btnRetryView = view;
    // Debounced so that a repeat tap arriving before the previous click has been handled does not
    // call onClickedView a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
  }
}
