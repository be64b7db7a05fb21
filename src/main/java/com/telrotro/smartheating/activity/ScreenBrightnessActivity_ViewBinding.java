/*
 * Fills the activity's four public seek bar and label fields with views looked up by id under a
 * source view, checking that each is present and of the expected type. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls the fields and its own
 * reference, so a second call throws.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class ScreenBrightnessActivity_ViewBinding implements Unbinder {
  public ScreenBrightnessActivity activity;

  @UiThread
  public ScreenBrightnessActivity_ViewBinding(ScreenBrightnessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenBrightnessActivity_ViewBinding(ScreenBrightnessActivity target, View source) {
    this.activity = target;

    // Fails with the quoted field name in the message if the id is missing or the view has another
    // type.
    target.mSeekBarHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_high, "field 'mSeekBarHigh'", SeekBar.class);
    target.mTvBrightnessHigh = Utils.findRequiredViewAsType(source, R.id.tv_brightness_high, "field 'mTvBrightnessHigh'", TextView.class);
    target.mSeekBarLow = Utils.findRequiredViewAsType(source, R.id.seekBar_low, "field 'mSeekBarLow'", SeekBar.class);
    target.mTvBrightnessLow = Utils.findRequiredViewAsType(source, R.id.tv_brightness_low, "field 'mTvBrightnessLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenBrightnessActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mSeekBarHigh = null;
    target.mTvBrightnessHigh = null;
    target.mSeekBarLow = null;
    target.mTvBrightnessLow = null;
  }
}
