/*
 * Looks up MacActivity's loading image, MAC button and MAC editor in a root view and fills its
 * fields with them. It attaches click listeners that forward the button and both status rows to
 * onViewClicked. unbind clears those fields and listeners. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.MacEditText;

public class MacActivity_ViewBinding implements Unbinder {
  private MacActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View btnMacView;

  private View macValue0View;

  private View macValue1View;

  @UiThread
  public MacActivity_ViewBinding(MacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacActivity_ViewBinding(final MacActivity target, View source) {
    this.target = target;

    target.mIvMacLoading = Utils.findRequiredViewAsType(source, R.id.iv_mac_loading, "field 'mIvMacLoading'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mac, "field 'mBtnMac' and method 'onViewClicked'");
    target.mBtnMac = Utils.castView(view, R.id.btn_mac, "field 'mBtnMac'", Button.class);
    btnMacView = view;
    // The debouncing listener filters out repeated clicks in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMacEt = Utils.findRequiredViewAsType(source, R.id.macEt, "field 'mMacEt'", MacEditText.class);
    // The status rows are bound only as click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_macvalue0, "method 'onViewClicked'");
    macValue0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_macvalue1, "method 'onViewClicked'");
    macValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MacActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMacLoading = null;
    target.mBtnMac = null;
    target.mMacEt = null;

    btnMacView.setOnClickListener(null);
    btnMacView = null;
    macValue0View.setOnClickListener(null);
    macValue0View = null;
    macValue1View.setOnClickListener(null);
    macValue1View = null;
  }
}
