/*
 * Connects ServerSettingActivity to its layout. The constructor looks up the four address fields,
 * the port field and the save button by id and stores them in the activity's fields, and it routes
 * button clicks to onViewClicked. unbind reverses this and clears the button's listener.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class ServerSettingActivity_ViewBinding implements Unbinder {
  public ServerSettingActivity target;

  public View viewBtnServer;

  @UiThread
  public ServerSettingActivity_ViewBinding(ServerSettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerSettingActivity_ViewBinding(final ServerSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mEtIp1 = Utils.findRequiredViewAsType(source, R.id.et_ip1, "field 'mEtIp1'", EditText.class);
    target.mEtIp2 = Utils.findRequiredViewAsType(source, R.id.et_ip2, "field 'mEtIp2'", EditText.class);
    target.mEtIp3 = Utils.findRequiredViewAsType(source, R.id.et_ip3, "field 'mEtIp3'", EditText.class);
    target.mEtIp4 = Utils.findRequiredViewAsType(source, R.id.et_ip4, "field 'mEtIp4'", EditText.class);
    target.mEtServerPort = Utils.findRequiredViewAsType(source, R.id.et_serverport, "field 'mEtServerPort'", EditText.class);
    // A required lookup fails at once if the id is missing from the layout, and the message names
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.btn_server, "field 'mBtnServer' and method 'onViewClicked'");
    target.mBtnServer = Utils.castView(view, R.id.btn_server, "field 'mBtnServer'", Button.class);
    viewBtnServer = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap sends the config only once.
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
    ServerSettingActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIp1 = null;
    target.mEtIp2 = null;
    target.mEtIp3 = null;
    target.mEtIp4 = null;
    target.mEtServerPort = null;
    target.mBtnServer = null;

    // Removing the listener stops clicks from reaching the activity once it is unbound.
    viewBtnServer.setOnClickListener(null);
    viewBtnServer = null;
  }
}
