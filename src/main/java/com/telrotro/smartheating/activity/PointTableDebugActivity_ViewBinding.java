/*
 * Connects PointTableDebugActivity's annotated fields to its layout views and its send button to
 * onViewClicked. The constructor fills every field from the given root view; unbind clears them
 * and the listener, and may run once per instance.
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

public class PointTableDebugActivity_ViewBinding implements Unbinder {
  private PointTableDebugActivity target;

  private View btnSendView;

  @UiThread
  public PointTableDebugActivity_ViewBinding(PointTableDebugActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointTableDebugActivity_ViewBinding(final PointTableDebugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'mEtType'", EditText.class);
    target.mEtRegstartAddr = Utils.findRequiredViewAsType(source, R.id.et_regstartaddr, "field 'mEtRegstartAddr'", EditText.class);
    target.mEtRegnum = Utils.findRequiredViewAsType(source, R.id.et_regnum, "field 'mEtRegnum'", EditText.class);
    target.mEtParam = Utils.findRequiredViewAsType(source, R.id.et_param, "field 'mEtParam'", EditText.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointTableDebugActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mEtType = null;
    target.mEtRegstartAddr = null;
    target.mEtRegnum = null;
    target.mEtParam = null;
    target.mTvResult = null;
    target.mTvSend = null;
    target.tvResult2 = null;

    // Detaches the click listener so the button no longer refers to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
