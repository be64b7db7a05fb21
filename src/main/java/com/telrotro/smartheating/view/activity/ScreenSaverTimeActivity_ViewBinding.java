/*
 * Wires ScreenSaverTimeActivity's seconds field, save button and hint text for ButterKnife,
 * throwing if any id is missing from the layout. Only the save button gets a debounced click
 * listener, forwarding to onViewClicked. unbind runs once, clearing the fields and the listener
 * before the base class's bindings.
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

/**
 * Binds ScreenSaverTimeActivity's seconds field, save button and hint, and routes the save click to
 * onViewClicked; unbind() reverses this.
 */
public class ScreenSaverTimeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public ScreenSaverTimeActivity target;

  /**
   * Kept so unbind can detach the save listener after the activity's field is nulled.
   */
  public View viewBtnSave;

  @UiThread
  public ScreenSaverTimeActivity_ViewBinding(ScreenSaverTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenSaverTimeActivity_ViewBinding(final ScreenSaverTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The seconds field is only bound; its text is read elsewhere.
    target.mEtSecond = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'mEtSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hintmsg, "field 'mTvHintMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenSaverTimeActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSecond = null;
    target.mBtnSave = null;
    target.mTvHintMsg = null;

    // Detaches through the saved view, because mBtnSave was nulled just above.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    // The base class clears the title bindings last.
    super.unbind();
  }
}
