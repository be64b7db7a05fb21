/*
 * Connects SerialNumberActivity to its layout. The constructor looks up the serial text field,
 * save button and scan row by id, stores them in the activity's fields and routes clicks on the
 * button and row to onViewClicked. unbind reverses all of this, so the activity's fields are null
 * afterwards.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class SerialNumberActivity_ViewBinding implements Unbinder {
  public SerialNumberActivity target;

  public View viewBtnSave;

  public View viewLlScan;

  @UiThread
  public SerialNumberActivity_ViewBinding(SerialNumberActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerialNumberActivity_ViewBinding(final SerialNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSerialNumbert = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'mEtSerialNumbert'", EditText.class);
    // A required lookup fails at once if the id is missing from the layout, and the message names
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onViewClicked'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    viewLlScan = view;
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
    SerialNumberActivity target = this.target;
    // Only the first call succeeds; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSerialNumbert = null;
    target.mBtnSave = null;
    target.mLlScan = null;

    // Clearing the listeners stops clicks from calling into the activity once it is unbound.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
