/*
 * ButterKnife binding for the reboot-time screen. The constructor finds the four views in the
 * source tree, casts them into the activity's fields and routes clicks on the time row, the edit
 * button and the close button to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

/**
 * 定时重启
 */
public class RestartTimeaActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public RestartTimeaActivity target;

  public View viewLlTime;

  public View viewBtnEdit;

  public View viewBtnClose;

  @UiThread
  public RestartTimeaActivity_ViewBinding(RestartTimeaActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestartTimeaActivity_ViewBinding(final RestartTimeaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    viewLlTime = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestartTimeaActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTime = null;
    target.mTvTime = null;
    target.mBtnEdit = null;
    target.mBtnClose = null;

    // The listeners are removed so the views stop referring to the activity through the click
    // callbacks.
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    super.unbind();
  }
}
