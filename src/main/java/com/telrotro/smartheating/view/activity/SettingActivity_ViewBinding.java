/*
 * Connects SettingActivity's fifteen settings rows to the activity. For each layout id it finds
 * the view under a source view, stores it cast to RelativeLayout in the matching activity field,
 * and keeps its own reference. It then installs a click listener that forwards to onViewClicked.
 * unbind reverses this: it nulls the activity fields, then uses the kept references to remove each
 * listener, and finally releases the base binding. The layout must already be inflated when the
 * constructor runs, and unbind may run only once per binding.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and uses it as the bound/unbound flag.
   */
  public SettingActivity target;

  /**
   * One kept reference per clickable row. unbind needs them because the activity's own fields are
   * already null when the listeners are removed.
   */
  public View viewServiceSetting;

  public View viewTime;

  public View viewScreenSaverTime;

  public View viewReportedStateInterval;

  public View viewScreenBrightness;

  public View viewRestartTime;

  public View viewResetDefault;

  public View viewSerialNumber;

  public View viewDebug;

  public View viewAp;

  public View viewHiddenMode;

  public View viewEventFeedback;

  public View viewMac;

  public View viewScreenTest;

  public View viewMacValue;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding binds the title views first, before any row is looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_servicesetting, "field 'mRlServiceSetting' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a changed layout type fails
    // here at bind time.
    target.mRlServiceSetting = Utils.castView(view, R.id.rl_servicesetting, "field 'mRlServiceSetting'", RelativeLayout.class);
    viewServiceSetting = view;
    // The debouncing listener drops further clicks until the first has been posted through, so a
    // fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row routes to the same onViewClicked, which tells rows apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'mRlTime' and method 'onViewClicked'");
    target.mRlTime = Utils.castView(view, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screensaver_time, "field 'mRlScreenSaveTime' and method 'onViewClicked'");
    target.mRlScreenSaveTime = Utils.castView(view, R.id.rl_screensaver_time, "field 'mRlScreenSaveTime'", RelativeLayout.class);
    viewScreenSaverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reportedstate_interval, "field 'mRlReportedstateInterval' and method 'onViewClicked'");
    target.mRlReportedstateInterval = Utils.castView(view, R.id.rl_reportedstate_interval, "field 'mRlReportedstateInterval'", RelativeLayout.class);
    viewReportedStateInterval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen_brightness, "field 'mRlScreenBrightness' and method 'onViewClicked'");
    target.mRlScreenBrightness = Utils.castView(view, R.id.rl_screen_brightness, "field 'mRlScreenBrightness'", RelativeLayout.class);
    viewScreenBrightness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_restart_time, "field 'mRlRestartTime' and method 'onViewClicked'");
    target.mRlRestartTime = Utils.castView(view, R.id.rl_restart_time, "field 'mRlRestartTime'", RelativeLayout.class);
    viewRestartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click on this row leads to the reset confirmation check rather than a new screen.
    view = Utils.findRequiredView(source, R.id.rl_resetdefault, "field 'mRlResetDefault' and method 'onViewClicked'");
    target.mRlResetDefault = Utils.castView(view, R.id.rl_resetdefault, "field 'mRlResetDefault'", RelativeLayout.class);
    viewResetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serial_number, "field 'mRlSerialNumber' and method 'onViewClicked'");
    target.mRlSerialNumber = Utils.castView(view, R.id.rl_serial_number, "field 'mRlSerialNumber'", RelativeLayout.class);
    viewSerialNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_debug, "field 'mRlDebug' and method 'onViewClicked'");
    target.mRlDebug = Utils.castView(view, R.id.rl_debug, "field 'mRlDebug'", RelativeLayout.class);
    viewDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ap, "field 'mRlAP' and method 'onViewClicked'");
    target.mRlAP = Utils.castView(view, R.id.rl_ap, "field 'mRlAP'", RelativeLayout.class);
    viewAp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hidden_mode, "field 'mRlHiddenMode' and method 'onViewClicked'");
    target.mRlHiddenMode = Utils.castView(view, R.id.rl_hidden_mode, "field 'mRlHiddenMode'", RelativeLayout.class);
    viewHiddenMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_feedback, "field 'mRlEventFeedback' and method 'onViewClicked'");
    target.mRlEventFeedback = Utils.castView(view, R.id.rl_event_feedback, "field 'mRlEventFeedback'", RelativeLayout.class);
    viewEventFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mac, "field 'mRlMac' and method 'onViewClicked'");
    target.mRlMac = Utils.castView(view, R.id.rl_mac, "field 'mRlMac'", RelativeLayout.class);
    viewMac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen_test, "field 'mRlScreenTest' and method 'onViewClicked'");
    target.mRlScreenTest = Utils.castView(view, R.id.rl_screen_test, "field 'mRlScreenTest'", RelativeLayout.class);
    viewScreenTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the fifteen rows; its listener, like the others, is removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mac_value, "field 'mRlMacValue' and method 'onViewClicked'");
    target.mRlMacValue = Utils.castView(view, R.id.rl_mac_value, "field 'mRlMacValue'", RelativeLayout.class);
    viewMacValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared first so that an exception partway through unbind still leaves the
    // binding marked unbound.
    this.target = null;

    target.mRlServiceSetting = null;
    target.mRlTime = null;
    target.mRlScreenSaveTime = null;
    target.mRlReportedstateInterval = null;
    target.mRlScreenBrightness = null;
    target.mRlRestartTime = null;
    target.mRlResetDefault = null;
    target.mRlSerialNumber = null;
    target.mRlDebug = null;
    target.mRlAP = null;
    target.mRlHiddenMode = null;
    target.mRlEventFeedback = null;
    target.mRlMac = null;
    target.mRlScreenTest = null;
    target.mRlMacValue = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    viewServiceSetting.setOnClickListener(null);
    viewServiceSetting = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewScreenSaverTime.setOnClickListener(null);
    viewScreenSaverTime = null;
    viewReportedStateInterval.setOnClickListener(null);
    viewReportedStateInterval = null;
    viewScreenBrightness.setOnClickListener(null);
    viewScreenBrightness = null;
    viewRestartTime.setOnClickListener(null);
    viewRestartTime = null;
    viewResetDefault.setOnClickListener(null);
    viewResetDefault = null;
    viewSerialNumber.setOnClickListener(null);
    viewSerialNumber = null;
    viewDebug.setOnClickListener(null);
    viewDebug = null;
    viewAp.setOnClickListener(null);
    viewAp = null;
    viewHiddenMode.setOnClickListener(null);
    viewHiddenMode = null;
    viewEventFeedback.setOnClickListener(null);
    viewEventFeedback = null;
    viewMac.setOnClickListener(null);
    viewMac = null;
    viewScreenTest.setOnClickListener(null);
    viewScreenTest = null;
    viewMacValue.setOnClickListener(null);
    viewMacValue = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
