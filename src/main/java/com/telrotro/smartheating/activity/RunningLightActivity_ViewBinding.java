/*
 * Wires the running-light screen to its layout. The constructor looks up the two buttons and the
 * refresh layout under a root view, which is the window decor view by default. It writes them into
 * the activity's fields and routes both button clicks through a debouncing listener to
 * onViewClicked. unbind reverses all of this once, clearing the fields and detaching both
 * listeners.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telrotro.smartheating.R;

public class RunningLightActivity_ViewBinding implements Unbinder {
  private RunningLightActivity target;

  /**
   * The two buttons are kept here so that unbind can remove their click listeners.
   */
  private View view1;

  private View view2;

  @UiThread
  public RunningLightActivity_ViewBinding(RunningLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunningLightActivity_ViewBinding(final RunningLightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found; the description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningLightActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mBtnClose = null;
    target.mRefresh = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
