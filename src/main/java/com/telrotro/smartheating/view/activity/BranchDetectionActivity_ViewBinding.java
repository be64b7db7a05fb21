/*
 * Binds BranchDetectionActivity's views with ButterKnife's Utils. It looks up each required view
 * by id in source, casts it, and stores it in the activity's fields. Both buttons are wired to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by clearing the fields and
 * listeners before calling super.unbind.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class BranchDetectionActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  public BranchDetectionActivity target;

  /**
   * The button views are kept here so unbind can remove their click listeners.
   */
  public View branchConsoleView;

  public View switchLampView;

  @UiThread
  public BranchDetectionActivity_ViewBinding(BranchDetectionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchDetectionActivity_ViewBinding(final BranchDetectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtBranchConsole = Utils.findRequiredViewAsType(source, R.id.et_branch_console, "field 'mEtBranchConsole'", EditText.class);
    target.mTvBranchConsole = Utils.findRequiredViewAsType(source, R.id.tv_branch_console, "field 'mTvBranchConsole'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.btn_branch_console, "field 'mBtnBranchConsole' and method 'onViewClicked'");
    target.mBtnBranchConsole = Utils.castView(view, R.id.btn_branch_console, "field 'mBtnBranchConsole'", Button.class);
    branchConsoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_lamp, "field 'mBtnSwitchLamp' and method 'onViewClicked'");
    target.mBtnSwitchLamp = Utils.castView(view, R.id.btn_switch_lamp, "field 'mBtnSwitchLamp'", Button.class);
    switchLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BranchDetectionActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBranchConsole = null;
    target.mTvBranchConsole = null;
    target.mBtnBranchConsole = null;
    target.mBtnSwitchLamp = null;

    branchConsoleView.setOnClickListener(null);
    branchConsoleView = null;
    switchLampView.setOnClickListener(null);
    switchLampView = null;

    super.unbind();
  }
}
