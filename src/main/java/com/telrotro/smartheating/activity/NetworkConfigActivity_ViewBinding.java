/*
 * Binds NetworkConfigActivity's views. It stores the Wi-Fi, DHCP, address, title and scroll
 * widgets in the activity's fields, routes clicks on eight views to onViewClicked, and undoes both
 * in unbind. The constructor looks up every view under one root and fails if a view is absent or
 * of the wrong type. Four clickable views are also stored as typed activity fields; the other four
 * are click targets only. unbind clears the activity's fields first, then the listeners, and may
 * run only once.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.IPEditText;

public class NetworkConfigActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private NetworkConfigActivity target;

  /**
   * This and the next seven view fields hold the clickable views only so unbind can remove their
   * listeners; four of them have no activity field through which they could otherwise be reached.
   */
  private View llWifiChoiceView;

  private View llWiredChoiceView;

  private View llDhcpStatusView;

  private View btnSaveView;

  private View btnSaveTopView;

  private View llType0View;

  private View llType1View;

  private View llType2View;

  @UiThread
  public NetworkConfigActivity_ViewBinding(NetworkConfigActivity target) {
    // Roots every lookup at the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkConfigActivity_ViewBinding(final NetworkConfigActivity target, View source) {
    this.target = target;

    View view;
    // The save button is both a field and a click target, so it is found once as a plain View and
    // cast afterwards; the description names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    // castView fails, naming mBtnSave, when the view found under this id is not a Button.
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // A debouncing listener drops a click that follows too closely on another, so a quick double
    // tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself; all eight click targets share this one handler.
        target.onViewClicked(clicked);
      }
    });
    // Views used only as fields go through findRequiredViewAsType, which finds and casts in one
    // step and fails with the field name when the view is absent or of another type.
    target.mEtWifiname = Utils.findRequiredViewAsType(source, R.id.et_wifiname, "field 'mEtWifiname'", EditText.class);
    target.mEtWifipwd = Utils.findRequiredViewAsType(source, R.id.et_wifipwd, "field 'mEtWifipwd'", EditText.class);
    target.mIvDhcp = Utils.findRequiredViewAsType(source, R.id.iv_dhcp, "field 'mIvDhcp'", ImageView.class);
    target.mIvDhcpStatus = Utils.findRequiredViewAsType(source, R.id.iv_dhcp_status, "field 'mIvDhcpStatus'", ImageView.class);
    target.mIvWifiChoice = Utils.findRequiredViewAsType(source, R.id.iv_wifi_choice, "field 'mIvWifiChoice'", ImageView.class);
    target.mIvWifiIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_icon, "field 'mIvWifiIcon'", ImageView.class);
    target.mIvWiredBg = Utils.findRequiredViewAsType(source, R.id.iv_wired_bg, "field 'mIvWiredBg'", ImageView.class);
    target.mIvWiredChoice = Utils.findRequiredViewAsType(source, R.id.iv_wired_choice, "field 'mIvWiredChoice'", ImageView.class);
    target.mIvWiredIcon = Utils.findRequiredViewAsType(source, R.id.iv_wired_icon, "field 'mIvWiredIcon'", ImageView.class);
    // The DHCP status row follows the save button's pattern: find, cast for the field, remember
    // for unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_dhcp_status, "field 'mLlDhcpStatus' and method 'onViewClicked'");
    target.mLlDhcpStatus = Utils.castView(view, R.id.ll_dhcp_status, "field 'mLlDhcpStatus'", LinearLayout.class);
    llDhcpStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wifi_choice, "field 'mLlWifiChoice' and method 'onViewClicked'");
    target.mLlWifiChoice = Utils.castView(view, R.id.ll_wifi_choice, "field 'mLlWifiChoice'", LinearLayout.class);
    llWifiChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The wired choice row repeats the pattern; each view gets its own listener instance.
    view = Utils.findRequiredView(source, R.id.ll_wired_choice, "field 'mLlWiredChoice' and method 'onViewClicked'");
    target.mLlWiredChoice = Utils.castView(view, R.id.ll_wired_choice, "field 'mLlWiredChoice'", LinearLayout.class);
    llWiredChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text and title views get no listener, so unbind only has to null their fields.
    target.mTvDhcp = Utils.findRequiredViewAsType(source, R.id.tv_dhcp, "field 'mTvDhcp'", TextView.class);
    target.mTvDhcpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_status, "field 'mTvDhcpStatus'", TextView.class);
    target.mTvWifiChoice = Utils.findRequiredViewAsType(source, R.id.tv_wifi_choice, "field 'mTvWifiChoice'", TextView.class);
    target.mTvWifiname = Utils.findRequiredViewAsType(source, R.id.tv_wifiname, "field 'mTvWifiname'", TextView.class);
    target.mTvWifipwd = Utils.findRequiredViewAsType(source, R.id.tv_wifipwd, "field 'mTvWifipwd'", TextView.class);
    target.mTvWiredChoice = Utils.findRequiredViewAsType(source, R.id.tv_wired_choice, "field 'mTvWiredChoice'", TextView.class);
    target.mTvWifiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_title, "field 'mTvWifiTitle'", TextView.class);
    target.mTvWiredTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_title, "field 'mTvWiredTitle'", TextView.class);
    target.mTvNosupportWired = Utils.findRequiredViewAsType(source, R.id.tv_nosupport_wired, "field 'mTvNosupportWired'", TextView.class);
    target.mTvNosupportWifi = Utils.findRequiredViewAsType(source, R.id.tv_nosupport_wifi, "field 'mTvNosupportWifi'", TextView.class);
    target.mTvNetworkHint = Utils.findRequiredViewAsType(source, R.id.tv_network_hint, "field 'mTvNetworkHint'", TextView.class);
    // IPEditText is the app's own view class; if a layout uses another class for these ids, the
    // cast fails here.
    target.mIPEtIp = Utils.findRequiredViewAsType(source, R.id.ipet_ip, "field 'mIPEtIp'", IPEditText.class);
    target.mIPEtSubnetmask = Utils.findRequiredViewAsType(source, R.id.ipet_subnetmask, "field 'mIPEtSubnetmask'", IPEditText.class);
    target.mIPEtGateway = Utils.findRequiredViewAsType(source, R.id.ipet_gateway, "field 'mIPEtGateway'", IPEditText.class);
    target.mIPEtDns = Utils.findRequiredViewAsType(source, R.id.ipet_dns, "field 'mIPEtDns'", IPEditText.class);
    target.mTvDhcpIp = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_ip, "field 'mTvDhcpIp'", TextView.class);
    target.mTvDhcpSubnetmask = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_subnetmask, "field 'mTvDhcpSubnetmask'", TextView.class);
    target.mTvDhcpGateway = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_gateway, "field 'mTvDhcpGateway'", TextView.class);
    target.mTvDhcpDns = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_dns, "field 'mTvDhcpDns'", TextView.class);
    // The scroll view is kept only as a field and needs no listener.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    // The top save button has no activity field, so only btnSaveTopView keeps it reachable when
    // unbind detaches its listener.
    view = Utils.findRequiredView(source, R.id.btn_save_top, "method 'onViewClicked'");
    btnSaveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three type rows are click targets only; onViewClicked can tell them apart only by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.ll_type_0, "method 'onViewClicked'");
    llType0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_1, "method 'onViewClicked'");
    llType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_2, "method 'onViewClicked'");
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the activity's fields can still be cleared after this.target is
    // set to null.
    NetworkConfigActivity target = this.target;
    // unbind has already run when target is null; a second call throws instead of touching views
    // that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds its views
    // once unbound.
    target.mBtnSave = null;
    target.mEtWifiname = null;
    target.mEtWifipwd = null;
    target.mIvDhcp = null;
    target.mIvDhcpStatus = null;
    target.mIvWifiChoice = null;
    target.mIvWifiIcon = null;
    target.mIvWiredBg = null;
    target.mIvWiredChoice = null;
    target.mIvWiredIcon = null;
    target.mLlDhcpStatus = null;
    target.mLlWifiChoice = null;
    target.mLlWiredChoice = null;
    target.mTvDhcp = null;
    target.mTvDhcpStatus = null;
    target.mTvWifiChoice = null;
    target.mTvWifiname = null;
    target.mTvWifipwd = null;
    target.mTvWiredChoice = null;
    target.mTvWifiTitle = null;
    target.mTvWiredTitle = null;
    target.mTvNosupportWired = null;
    target.mTvNosupportWifi = null;
    target.mTvNetworkHint = null;
    target.mIPEtIp = null;
    target.mIPEtSubnetmask = null;
    target.mIPEtGateway = null;
    target.mIPEtDns = null;
    target.mTvDhcpIp = null;
    target.mTvDhcpSubnetmask = null;
    target.mTvDhcpGateway = null;
    target.mTvDhcpDns = null;
    target.mScrollview = null;

    // Detaches each listener before dropping the reference, so these views stop calling into the
    // activity.
    llWifiChoiceView.setOnClickListener(null);
    llWifiChoiceView = null;
    llWiredChoiceView.setOnClickListener(null);
    llWiredChoiceView = null;
    llDhcpStatusView.setOnClickListener(null);
    llDhcpStatusView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSaveTopView.setOnClickListener(null);
    btnSaveTopView = null;
    llType0View.setOnClickListener(null);
    llType0View = null;
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
  }
}
