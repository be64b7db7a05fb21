/*
 * Looks up MaintainManagerActivity's four bound views by id, assigns them to its fields, routes
 * retry-button clicks to onClickedView, and on unbind clears those fields and the click listener.
 */
package com.telrotro.smartheating.view.activity;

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

public class MaintainManagerActivity_ViewBinding implements Unbinder {
  public MaintainManagerActivity target;

  public View btnRetryView;

  @UiThread
  public MaintainManagerActivity_ViewBinding(MaintainManagerActivity target) {
    // Searches the activity window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainManagerActivity_ViewBinding(final MaintainManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BaseWebview.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onClickedView'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    btnRetryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onClickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainManagerActivity target = this.target;
    // A second unbind fails fast, since the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mProgressBar = null;
    target.mRlError = null;
    target.mBtnRetry = null;

    // Removing the listener releases its reference to the activity.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
