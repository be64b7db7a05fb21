/*
 * Connects a device-configuration screen's layout to its activity. The constructor looks up each
 * view by id in the given root, stores it in the activity's fields, and gives seven of them
 * debouncing click listeners that all call the activity's onViewClicked. The binding holds the
 * activity and those seven clickable views so that unbind can later clear the activity's fields
 * and detach every listener. Build it on the UI thread once the layout exists. Call unbind at most
 * once, because a second call throws.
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

/**
 * Holds only what unbind needs to undo: the target activity and the views that carry click
 * listeners.
 */
public class DeviceConfigAc_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a repeated unbind is detected.
     */
    public DeviceConfigAc target;

    /**
     * These seven views are kept here only because their click listeners must be removed in
     * unbind. Every other bound view lives solely in the activity's fields.
     */
    public View viewLlDhcpStatus;
    public View viewBtnSave;
    public View viewLlWiredChoice;
    public View viewLlWifiChoice;
    public View viewLlType0;
    public View viewLlType1;
    public View viewLlType2;

    @UiThread
    public DeviceConfigAc_ViewBinding(DeviceConfigAc target) {
        // Searches the whole window hierarchy from the decor view, so the activity's content view
        // must already be set. Otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceConfigAc_ViewBinding(final DeviceConfigAc target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the stated
        // class. The quoted text names the field in that error, so a layout change breaks binding
        // right away rather than leaving a null field.
        target.mTvNetworkHint = Utils.findRequiredViewAsType(source, R.id.tv_network_hint, "field 'mTvNetworkHint'", TextView.class);
        target.mIvWiredChoice = Utils.findRequiredViewAsType(source, R.id.iv_wired_choice, "field 'mIvWiredChoice'", ImageView.class);
        target.mTvWiredChoice = Utils.findRequiredViewAsType(source, R.id.tv_wired_choice, "field 'mTvWiredChoice'", TextView.class);
        target.mIvWifiChoice = Utils.findRequiredViewAsType(source, R.id.iv_wifi_choice, "field 'mIvWifiChoice'", ImageView.class);
        target.mTvWifiChoice = Utils.findRequiredViewAsType(source, R.id.tv_wifi_choice, "field 'mTvWifiChoice'", TextView.class);
        target.mIvWiredIcon = Utils.findRequiredViewAsType(source, R.id.iv_wired_icon, "field 'mIvWiredIcon'", ImageView.class);
        target.mTvWiredTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_title, "field 'mTvWiredTitle'", TextView.class);
        target.mIvWiredBg = Utils.findRequiredViewAsType(source, R.id.iv_wired_bg, "field 'mIvWiredBg'", ImageView.class);
        target.mTvNosupportWired = Utils.findRequiredViewAsType(source, R.id.tv_nosupport_wired, "field 'mTvNosupportWired'", TextView.class);
        target.mIvWifiIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_icon, "field 'mIvWifiIcon'", ImageView.class);
        target.mTvWifiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_title, "field 'mTvWifiTitle'", TextView.class);
        target.mTvWifiname = Utils.findRequiredViewAsType(source, R.id.tv_wifiname, "field 'mTvWifiname'", TextView.class);
        target.mEtWifiname = Utils.findRequiredViewAsType(source, R.id.et_wifiname, "field 'mEtWifiname'", EditText.class);
        target.mTvWifipwd = Utils.findRequiredViewAsType(source, R.id.tv_wifipwd, "field 'mTvWifipwd'", TextView.class);
        target.mEtWifipwd = Utils.findRequiredViewAsType(source, R.id.et_wifipwd, "field 'mEtWifipwd'", EditText.class);
        target.mTvNosupportWifi = Utils.findRequiredViewAsType(source, R.id.tv_nosupport_wifi, "field 'mTvNosupportWifi'", TextView.class);
        // The layout must declare these four ids with the custom IPEditText type, or the cast
        // check fails during binding.
        target.mIPEtIp = Utils.findRequiredViewAsType(source, R.id.ipet_ip, "field 'mIPEtIp'", IPEditText.class);
        target.mIPEtSubnetmask = Utils.findRequiredViewAsType(source, R.id.ipet_subnetmask, "field 'mIPEtSubnetmask'", IPEditText.class);
        target.mIPEtGateway = Utils.findRequiredViewAsType(source, R.id.ipet_gateway, "field 'mIPEtGateway'", IPEditText.class);
        target.mIPEtDns = Utils.findRequiredViewAsType(source, R.id.ipet_dns, "field 'mIPEtDns'", IPEditText.class);
        // This view is both a field and a click target, so it is found first, then cast
        // separately. The untyped reference is what the listener and viewLlDhcpStatus hold.
        view = Utils.findRequiredView(source, R.id.ll_dhcp_status, "field 'mLlDhcpStatus' and method 'onViewClicked'");
        target.mLlDhcpStatus = Utils.castView(view, R.id.ll_dhcp_status, "field 'mLlDhcpStatus'", LinearLayout.class);
        // Kept so unbind can detach the listener even after the activity's field is set to null.
        viewLlDhcpStatus = view;
        // Repeated rapid taps are suppressed by the debouncing listener, so onViewClicked is not
        // run again for a burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to this one method with the clicked view, so the activity
                // must tell the sources apart, for example by view id.
                target.onViewClicked(v);
            }
        });
        target.mTvDhcp = Utils.findRequiredViewAsType(source, R.id.tv_dhcp, "field 'mTvDhcp'", TextView.class);
        target.mIvDhcp = Utils.findRequiredViewAsType(source, R.id.iv_dhcp, "field 'mIvDhcp'", ImageView.class);
        target.mTvDhcpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_status, "field 'mTvDhcpStatus'", TextView.class);
        target.mIvDhcpStatus = Utils.findRequiredViewAsType(source, R.id.iv_dhcp_status, "field 'mIvDhcpStatus'", ImageView.class);
        target.mTvDhcpIp = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_ip, "field 'mTvDhcpIp'", TextView.class);
        target.mTvDhcpSubnetmask = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_subnetmask, "field 'mTvDhcpSubnetmask'", TextView.class);
        target.mTvDhcpGateway = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_gateway, "field 'mTvDhcpGateway'", TextView.class);
        target.mTvDhcpDns = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_dns, "field 'mTvDhcpDns'", TextView.class);
        // The save button follows the same find, cast, remember and listen sequence as the DHCP
        // row.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
        // The wired and Wi-Fi choice rows have no activity field. They exist here only as click
        // sources, so the error text mentions just the method.
        view = Utils.findRequiredView(source, R.id.ll_wired_choice, "method 'onViewClicked'");
        viewLlWiredChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wifi_choice, "method 'onViewClicked'");
        viewLlWifiChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three type rows share the one handler, so adding a fourth row means binding another
        // view here and releasing it in unbind.
        view = Utils.findRequiredView(source, R.id.ll_type_0, "method 'onViewClicked'");
        viewLlType0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type_1, "method 'onViewClicked'");
        viewLlType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type_2, "method 'onViewClicked'");
        viewLlType2 = view;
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
        DeviceConfigAc target = this.target;
        // A second unbind, or one after the binding was cleared, fails here rather than
        // dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a call that throws partway through still
        // cannot be repeated.
        this.target = null;

        // After these assignments the activity's view fields are null. Any activity code that runs
        // after unbind and touches them will hit a NullPointerException.
        target.mTvNetworkHint = null;
        target.mIvWiredChoice = null;
        target.mTvWiredChoice = null;
        target.mIvWifiChoice = null;
        target.mTvWifiChoice = null;
        target.mIvWiredIcon = null;
        target.mTvWiredTitle = null;
        target.mIvWiredBg = null;
        target.mTvNosupportWired = null;
        target.mIvWifiIcon = null;
        target.mTvWifiTitle = null;
        target.mTvWifiname = null;
        target.mEtWifiname = null;
        target.mTvWifipwd = null;
        target.mEtWifipwd = null;
        target.mTvNosupportWifi = null;
        target.mIPEtIp = null;
        target.mIPEtSubnetmask = null;
        target.mIPEtGateway = null;
        target.mIPEtDns = null;
        target.mLlDhcpStatus = null;
        target.mTvDhcp = null;
        target.mIvDhcp = null;
        target.mTvDhcpStatus = null;
        target.mIvDhcpStatus = null;
        target.mTvDhcpIp = null;
        target.mTvDhcpSubnetmask = null;
        target.mTvDhcpGateway = null;
        target.mTvDhcpDns = null;
        target.mBtnSave = null;
        target.mScrollview = null;

        // Each anonymous listener captures the activity. Clearing the listeners and dropping the
        // references means the views no longer keep the activity reachable, and a late click
        // cannot reach an unbound activity.
        viewLlDhcpStatus.setOnClickListener(null);
        viewLlDhcpStatus = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewLlWiredChoice.setOnClickListener(null);
        viewLlWiredChoice = null;
        viewLlWifiChoice.setOnClickListener(null);
        viewLlWifiChoice = null;
        viewLlType0.setOnClickListener(null);
        viewLlType0 = null;
        viewLlType1.setOnClickListener(null);
        viewLlType1 = null;
        viewLlType2.setOnClickListener(null);
        viewLlType2 = null;
    }
}
