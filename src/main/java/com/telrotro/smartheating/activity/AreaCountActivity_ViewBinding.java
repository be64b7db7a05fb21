/*
 * Connects AreaCountActivity's input field, count label and save button to views under a root view
 * and routes save-button clicks to onViewClicked; unbind reverses this once and throws if called
 * again.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class AreaCountActivity_ViewBinding implements Unbinder {
  private AreaCountActivity target;

  private View btnSaveView;

  @UiThread
  public AreaCountActivity_ViewBinding(AreaCountActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCountActivity_ViewBinding(final AreaCountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, on top of the button disabling done in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCount = null;
    target.mTvCount = null;
    target.mBtnSave = null;

    // Clearing the listener drops the button's reference back to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
