/*
 * Binds ReportedStateIntervalActivity's minute field, hint text and save button to its layout and
 * sends save clicks to onViewClicked. The constructor looks up each view by id; unbind nulls the
 * fields, removes the listener and throws if called a second time.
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

public class ReportedStateIntervalActivity_ViewBinding implements Unbinder {
  private ReportedStateIntervalActivity target;

  private View btnSaveView;

  @UiThread
  public ReportedStateIntervalActivity_ViewBinding(ReportedStateIntervalActivity target) {
    // Takes the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedStateIntervalActivity_ViewBinding(final ReportedStateIntervalActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMinute = Utils.findRequiredViewAsType(source, R.id.et_minute, "field 'mEtMinute'", EditText.class);
    target.mTvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hintmsg, "field 'mTvHintMsg'", TextView.class);
    // The save button is kept in btnSaveView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportedStateIntervalActivity target = this.target;
    // Nulling target before clearing makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMinute = null;
    target.mTvHintMsg = null;
    target.mBtnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
