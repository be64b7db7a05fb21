/*
 * Android screen that reads a device's network settings, lets the user choose standalone,
 * networked or LAN mode, wired or Wi-Fi, and DHCP or static addresses, and writes the changes
 * back. Device replies arrive as Messages on configHandler or settingHandler, keyed by msg.what. A
 * successful read stores deviceConfig and sets deviceType, networkType and dhcpStatus, which the
 * update methods turn into colors, visibility and editability. Clicks change only those three
 * fields and re-run the same update methods. Saving copies the form into fields through
 * hasInvalidInput and sends a new DeviceConfig; an accepted save opens a dialog that reconnects
 * and reads the config again, and leaving the screen posts a MainRefreshEvent.
 */
package com.telrotro.smartheating.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.DeviceConfig;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivityNetworkConfigBinding;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.dialog.NetworkConfigDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.DeviceConfigV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.DeviceConfigP;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.view.activity.base.IPEditText;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import utils.AppLog;
import utils.CheckIsNull;
import utils.NetworkUtil;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class DeviceConfigAc extends BraceBaseActivity implements DeviceConfigV {

    public static final String TAG = "NetworkConfigActivity";

    public ActivityNetworkConfigBinding binding;

    @BindView(R.id.iv_wired_bg)
    public ImageView mIvWiredBg;
    @BindView(R.id.iv_wired_icon)
    public ImageView mIvWiredIcon;
    @BindView(R.id.tv_wired_title)
    public TextView mTvWiredTitle;
    @BindView(R.id.tv_wired_choice)
    public TextView mTvWiredChoice;
    @BindView(R.id.iv_wired_choice)
    public ImageView mIvWiredChoice;
    @BindView(R.id.tv_nosupport_wired)
    public TextView mTvNosupportWired;

    @BindView(R.id.iv_wifi_icon)
    public ImageView mIvWifiIcon;
    @BindView(R.id.tv_wifi_title)
    public TextView mTvWifiTitle;
    @BindView(R.id.tv_wifi_choice)
    public TextView mTvWifiChoice;
    @BindView(R.id.iv_wifi_choice)
    public ImageView mIvWifiChoice;
    @BindView(R.id.et_wifiname)
    public EditText mEtWifiname;
    @BindView(R.id.tv_wifiname)
    public TextView mTvWifiname;
    @BindView(R.id.et_wifipwd)
    public EditText mEtWifipwd;
    @BindView(R.id.tv_wifipwd)
    public TextView mTvWifipwd;

    @BindView(R.id.iv_dhcp)
    public ImageView mIvDhcp;
    @BindView(R.id.tv_dhcp)
    public TextView mTvDhcp;
    @BindView(R.id.iv_dhcp_status)
    public ImageView mIvDhcpStatus;
    @BindView(R.id.tv_dhcp_status)
    public TextView mTvDhcpStatus;
    @BindView(R.id.ll_dhcp_status)
    public LinearLayout mLlDhcpStatus;
    @BindView(R.id.tv_dhcp_ip)
    public TextView mTvDhcpIp;
    @BindView(R.id.ipet_ip)
    public IPEditText mIPEtIp;
    @BindView(R.id.tv_dhcp_subnetmask)
    public TextView mTvDhcpSubnetmask;
    @BindView(R.id.ipet_subnetmask)
    public IPEditText mIPEtSubnetmask;
    @BindView(R.id.tv_dhcp_gateway)
    public TextView mTvDhcpGateway;
    @BindView(R.id.ipet_gateway)
    public IPEditText mIPEtGateway;
    @BindView(R.id.tv_dhcp_dns)
    public TextView mTvDhcpDns;
    @BindView(R.id.ipet_dns)
    public IPEditText mIPEtDns;

    @BindView(R.id.btn_save)
    public Button mBtnSave;
    @BindView(R.id.scrollview)
    public ScrollView mScrollview;

    @BindView(R.id.tv_nosupport_wifi)
    public TextView mTvNosupportWifi;
    @BindView(R.id.tv_network_hint)
    public TextView mTvNetworkHint;

    /**
     * Created in initCreate and detached in onDestroy; config reads, saves and the device-type
     * command go through it, with replies posted to the handler passed in.
     */
    public DeviceConfigP presenter;
    /**
     * Last configuration parsed from the device; it stays null until the first read succeeds, and
     * while it is null every option except save ignores clicks. hasInvalidInput compares the form
     * against it to detect an unchanged save.
     */
    public DeviceConfig deviceConfig = null;

    /**
     * Trimmed copies of the form text, written by hasInvalidInput and read by saveConfig; they are
     * not updated as the user types.
     */
    public String wifiName, wifiPwd;
    /**
     * Octets of the IP, subnet mask, gateway and DNS editors, copied by hasInvalidInput; a value
     * of -1 in any of them aborts the save with a toast.
     */
    public int ip1, ip2, ip3, ip4, subnetmask1, subnetmask2, subnetmask3, subnetmask4, gateway1, gateway2, gateway3, gateway4, dns1, dns2, dns3, dns4;
    public int networkType;//0表示未配置网络，1表示无线网络，2表示有线网络，3表示单机
    public int dhcpStatus;//0 表示上电不启动DHCP，直接使用下面的静态ip地址

    /**
     * Receives replies to config reads and saves, with msg.what choosing the step. Codes 1 and 3
     * carry raw bytes under the key "model" that DeviceConfig.validateBytes parses; code 2 marks
     * an accepted save; code 5 closes the screen; codes 12 and 22 re-enable the save button, and
     * 22 also shows a toast.
     */
    public Handler configHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "\u54cd\u5e94\u5b57\u8282\u51fa\u73b0\u9519\u8bef");
                    break;
                case 3:
                    // Code 3 parses and logs the bytes, clears deviceBound and shows a toast, then
                    // has no break, so case 1 below parses the same bytes again and refreshes the
                    // whole page.
                    byte[] bytes1 = (byte[]) msg.getData().getSerializable("model");
                    deviceConfig = DeviceConfig.validateBytes(bytes1);
                    Gson gson1 = new Gson();
                    String jsonStr1 = gson1.toJson(deviceConfig);
                    LogUtil.e(TAG, "----->DeviceConfig:" + jsonStr1);
                    // Cleared here so that a later back press posts the refresh event rather than
                    // the scan event.
                    deviceBound = false;
                    ToastUtils.showString("\u6210\u529f\u7ed1\u5b9a\u8bbe\u5907");
                    // 绑定后继续按读取到的配置刷新页面
                case 1:
                    byte[] bytes = (byte[]) msg.getData().getSerializable("model");
                    deviceConfig = DeviceConfig.validateBytes(bytes);

                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(deviceConfig);
                    LogUtil.e(TAG, "----->DeviceConfig:" + jsonStr);

                    // A failed parse returns before any view is touched, so the page keeps
                    // whatever it showed before.
                    if (null == deviceConfig) {
                        return;
                    }

                    // Hardware support values 1 and 5 count as wired-capable; wiredSupported later
                    // decides whether the wired option accepts clicks.
                    wiredSupported = (deviceConfig.getHardwareSupportNetwork() == 1) || (deviceConfig.getHardwareSupportNetwork() == 5);
                    mTvNosupportWired.setVisibility(wiredSupported ? View.GONE : View.VISIBLE);
                    deviceType = deviceConfig.getDeviceType();
                    // applyDeviceType must run after deviceConfig is assigned, because it reads
                    // the hardware support value. It also picks a default networkType (3 or 2),
                    // which the next lines overwrite with the device's own value. For a device of
                    // type 0 that reports networkType 1, the page keeps networkType 1, yet the
                    // update methods still show the greyed standalone layout because deviceType is
                    // 0.
                    applyDeviceType(deviceType);
                    mEtWifiname.setText(deviceConfig.getWifiName());
                    mEtWifipwd.setText(deviceConfig.getWifiPwd());
                    networkType = deviceConfig.getNetworkType();
                    dhcpStatus = deviceConfig.getDhcpStatus();
                    // The last method to set block visibility wins. With deviceType 1 and
                    // networkType 0, updateTypeViews shows all three blocks, but updateWiredViews
                    // then hides the wired and DHCP blocks, leaving only the Wi-Fi block.
                    updateTypeViews();
                    updateWiredViews(deviceConfig.getHardwareSupportNetwork());
                    updateWifiViews();
                    updateDhcpViews();
                    // Loads the stored addresses even when updateDhcpViews has just made the
                    // editors editable, so the form always starts from the device's values.
                    fillIpFields();
                    mScrollview.smoothScrollTo(0, 0);
                    // Runs after each successful read; the reply arrives later and sets
                    // subControlMode, which gates the networked and LAN options.
                    queryBranchControl();
                    break;
                case 2:
                    // Code 2: the save was accepted. The button comes back, deviceBound switches
                    // the back action to the scan event, and the dialog offers a reconnect.
                    mBtnSave.setEnabled(true);
                    deviceBound = true;
                    showNetworkConfigDialog();
                    break;
                case 5:
                    // Posts the scan event before finishing, the same exit that an accepted save
                    // uses.
                    sendEventScan();
                    finish();
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId\u4e0d\u540c");
                    break;
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.e(TAG, "\u8bbe\u7f6e\u5931\u8d25");
                    ToastUtils.showString("\u8bbe\u7f6e\u5931\u8d25");
                    break;
            }
        }
    };

    /**
     * True after code 2 and false again after code 3. Decides whether leaving posts the scan event
     * or the refresh event.
     */
    public boolean deviceBound = false;
    public CommondDialog commondDialog;
    public NetworkConfigDialog networkConfigDialog;

    /**
     * Set by queryBranchControl when the device reports mode byte 1. While true, the networked and
     * LAN options refuse with a toast. It starts false, so those options are allowed until the
     * reply arrives.
     */
    public boolean subControlMode = false;
    /**
     * -1 until the first config read. Only 0 switches the page into the greyed standalone layout,
     * through the deviceType == 0 checks in the update methods.
     */
    public int deviceType=-1;
    /**
     * Recomputed on each config read from hardware support values 1 or 5; clicks on the wired
     * option are ignored while it is false.
     */
    public boolean wiredSupported=false;


    /**
     * Used only by connectDevice's failure callback: message 0 posts the scan event and finishes.
     * A Handler built with no arguments runs on the thread that created it, which is the thread
     * that constructs the activity, so finish runs there and not inside the connection callback.
     */
    public Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                sendEventScan();
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_config;
    }

    /**
     * Wires the title bar, creates the presenter and starts the first config read. Most clicks do
     * nothing until that reply sets deviceConfig.
     */
    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {

        binding = (ActivityNetworkConfigBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());

        // The back arrow matches onKeyDown: after an accepted save it posts the scan event,
        // otherwise the refresh event, and then it finishes.
        binding.title.setBackClickListener(v -> {
            if (deviceBound) {
                sendEventScan();
                finish();
            } else {
                sendEvent();
                finish();
            }
        });
        // The title's other button re-reads the config. The lambda reads presenter only when
        // clicked, after the line below has assigned it.
        binding.title.setOtherClickListener(v -> presenter.getDeviceConfig(context, configHandler));

        presenter = new DeviceConfigP(this);

        // Only the bottom save button is used on this screen.
        binding.btnSaveTop.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.VISIBLE);

        presenter.getDeviceConfig(context, configHandler);

    }


    @Override
    public void onDestroy() {
        // Drops pending messages on all three handlers so that no late reply touches views or
        // calls finish after the activity is gone.
        configHandler.removeCallbacksAndMessages(null);
        settingHandler.removeCallbacksAndMessages(null);
        finishHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key posts the same event as the title's back arrow before passing the
                // key to the base class.
                if (deviceBound) {
                    sendEventScan();
                } else {
                    sendEvent();
                }
                return super.onKeyDown(keyCode, event);
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks change only deviceType, networkType or dhcpStatus and redraw; nothing is sent to the
     * device before the save button. Every option except save is ignored until deviceConfig is
     * loaded.
     */
    @OnClick({R.id.ll_type_0, R.id.ll_type_1, R.id.ll_type_2, R.id.ll_wired_choice, R.id.ll_wifi_choice, R.id.ll_dhcp_status, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_0://单机
                if (null != deviceConfig) {
                    applyDeviceType(0);
                }
                break;
            case R.id.ll_type_1://联网
                // In sub-control mode the networked and LAN options are refused before any state
                // changes.
                if (subControlMode){
                    ToastUtils.showString("\u4e00\u4f53\u673a\u5904\u4e8e\u526f\u63a7\u6a21\u5f0f,\u8bbe\u5907\u7981\u6b62\u5207\u6362\u81f3\u8054\u7f51\u6216\u8005\u5c40\u57df\u7f51");
                    return;
                }
                if (null != deviceConfig) {
                    applyDeviceType(1);
                }
                break;
            case R.id.ll_type_2://局域网
                if (subControlMode){
                    ToastUtils.showString("\u4e00\u4f53\u673a\u5904\u4e8e\u526f\u63a7\u6a21\u5f0f,\u8bbe\u5907\u7981\u6b62\u5207\u6362\u81f3\u8054\u7f51\u6216\u8005\u5c40\u57df\u7f51");
                    return;
                }
                if (null != deviceConfig) {
                    applyDeviceType(2);
                }
                break;
            case R.id.ll_wired_choice:
                if (null != deviceConfig) {
                    // Wired can be chosen only when the hardware supports it and the page is not
                    // in the standalone type; choosing it sets networkType 2.
                    if (wiredSupported) {
                        if (deviceType == 0) {
                            return;
                        }
                        networkType = 2;
                        updateTypeViews();
                        updateWifiViews();
                        updateWiredViews(deviceConfig.getHardwareSupportNetwork());
                    }
                }
                break;
            case R.id.ll_wifi_choice:
                if (null != deviceConfig) {
                    // Wi-Fi has no hardware check, only the standalone-type check.
                    if (deviceType == 0) {
                        return;
                    }
                    networkType = 1;
                    updateTypeViews();
                    updateWifiViews();
                    updateWiredViews(deviceConfig.getHardwareSupportNetwork());
                }
                break;
            case R.id.ll_dhcp_status:
                if (null != deviceConfig) {
                    // DHCP toggles only while wired is selected: 0 becomes 1 and 1 becomes 0. Any
                    // other stored value stays, and the click only redraws. Switching to 1 reloads
                    // the device's addresses through updateDhcpViews, which discards edits.
                    if (networkType == 2) {
                        if (dhcpStatus == 0) {
                            dhcpStatus = 1;
                        } else if (dhcpStatus == 1) {
                            dhcpStatus = 0;
                        }
                        updateDhcpViews();
                    }
                }
                break;
            case R.id.btn_save:
                // When the user picked type 0 and the device reports another type, only
                // setDeviceType is sent, with replies on settingHandler. The rest of the form is
                // not saved in that click. Every other case goes through the full save.
                if (deviceType == 0 && null != deviceConfig && deviceConfig.getDeviceType() != deviceType) {
                    presenter.setDeviceType(deviceType, context, settingHandler);
                    break;
                }
                saveConfig();
                break;
        }
    }

    /**
     * 保存配置
     */
    public final void saveConfig() {
        if (!hasInvalidInput()) {
            if (deviceConfig != null) {
                // Stays disabled until configHandler receives code 2, 12 or 22, so the button
                // cannot start a second save while one is pending.
                mBtnSave.setEnabled(false);
                // Arguments follow the constructor's order: network type, DHCP flag, the sixteen
                // address octets, Wi-Fi name and password, then device type. The three int fields
                // are narrowed to short.
                DeviceConfig config = new DeviceConfig((short) networkType, (short) dhcpStatus, ip1, ip2, ip3, ip4, subnetmask1, subnetmask2, subnetmask3, subnetmask4, gateway1, gateway2, gateway3, gateway4, dns1, dns2, dns3, dns4, wifiName, wifiPwd, (short)deviceType);
                // Replies go to configHandler, where code 2 marks the save as accepted.
                presenter.setDeviceSave(config, this, configHandler);
            }
        }
    }

    /**
     * Returns true when the save must be aborted.
     * Each failing check has already shown its own toast. The method also copies the form into the
     * wifi and address fields that saveConfig reads, so it must run before the DeviceConfig is
     * built.
     */
    public final boolean hasInvalidInput() {

        // Trimming means surrounding spaces are neither saved nor counted in the length checks
        // below.
        wifiName = mEtWifiname.getText().toString().trim();
        wifiPwd = mEtWifipwd.getText().toString().trim();

        // Both Wi-Fi fields must be non-empty even for wired or standalone setups, because every
        // saved DeviceConfig includes them.
        if (RegexConstants.isEmpty(wifiName, "WIFI\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")) {
            return true;
        }
        if (RegexConstants.isEmpty(wifiPwd, "WIFI\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a")) {
            return true;
        }
        // All sixteen octets are read even when DHCP is on or Wi-Fi is chosen, because the saved
        // config always carries them. In those modes the editors hold the device's values from
        // fillIpFields.
        ip1 = mIPEtIp.getIp1();
        ip2 = mIPEtIp.getIp2();
        ip3 = mIPEtIp.getIp3();
        ip4 = mIPEtIp.getIp4();
        subnetmask1 = mIPEtSubnetmask.getIp1();
        subnetmask2 = mIPEtSubnetmask.getIp2();
        subnetmask3 = mIPEtSubnetmask.getIp3();
        subnetmask4 = mIPEtSubnetmask.getIp4();
        gateway1 = mIPEtGateway.getIp1();
        gateway2 = mIPEtGateway.getIp2();
        gateway3 = mIPEtGateway.getIp3();
        gateway4 = mIPEtGateway.getIp4();
        dns1 = mIPEtDns.getIp1();
        dns2 = mIPEtDns.getIp2();
        dns3 = mIPEtDns.getIp3();
        dns4 = mIPEtDns.getIp4();

        // Any octet of -1 blocks the save, whichever network mode is selected.
        if (ip1 == -1 || ip2 == -1 || ip3 == -1 || ip4 == -1
                || subnetmask1 == -1 || subnetmask2 == -1 || subnetmask3 == -1 || subnetmask4 == -1
                || gateway1 == -1 || gateway2 == -1 || gateway3 == -1 || gateway4 == -1
                || dns1 == -1 || dns2 == -1 || dns3 == -1 || dns4 == -1) {
            ToastUtils.showString("DHCP\u5b58\u5728\u7a7a\u503c");
            return true;
        }


        // With no config read yet there is nothing to compare against, so the save is refused.
        if (deviceConfig == null) {
            return true;
        }

        // Every saved field is compared with the last read config, and the save goes ahead only if
        // at least one differs. For example, toggling DHCP from 0 to 1 and back leaves every field
        // equal, so the user gets a toast and nothing is sent.
        boolean wifiNameSame = true;
        boolean wifiPwdSame = true;
        boolean typeSame = (deviceConfig.getDeviceType()==deviceType);
        boolean networkSame = (deviceConfig.getNetworkType()==networkType);
        boolean dhcpSame = (deviceConfig.getDhcpStatus()==dhcpStatus);
        boolean ip1Same = (deviceConfig.getIp1()==ip1);
        boolean ip2Same = (deviceConfig.getIp2()==ip2);
        boolean ip3Same = (deviceConfig.getIp3()==ip3);
        boolean ip4Same = (deviceConfig.getIp4()==ip4);
        boolean subnetmask1Same = (deviceConfig.getSubnetmask1()==subnetmask1);
        boolean subnetmask2Same = (deviceConfig.getSubnetmask2()==subnetmask2);
        boolean subnetmask3Same = (deviceConfig.getSubnetmask3()==subnetmask3);
        boolean subnetmask4Same = (deviceConfig.getSubnetmask4()==subnetmask4);
        boolean gateway1Same = (deviceConfig.getGateway1()==gateway1);
        boolean gateway2Same = (deviceConfig.getGateway2()==gateway2);
        boolean gateway3Same = (deviceConfig.getGateway3()==gateway3);
        boolean gateway4Same = (deviceConfig.getGateway4()==gateway4);
        boolean dns1Same = (deviceConfig.getDns1()==dns1);
        boolean dns2Same = (deviceConfig.getDns2()==dns2);
        boolean dns3Same = (deviceConfig.getDns3()==dns3);
        boolean dns4Same = (deviceConfig.getDns4()==dns4);

        // Content is compared with equals, so a name that differs only in letter case counts as a
        // change.
        wifiNameSame = deviceConfig.getWifiName().equals(wifiName);
        wifiPwdSame = deviceConfig.getWifiPwd().equals(wifiPwd);

        if (typeSame && networkSame && dhcpSame && wifiNameSame && wifiPwdSame && ip1Same && ip2Same && ip3Same && ip4Same && subnetmask1Same && subnetmask2Same && subnetmask3Same && subnetmask4Same && gateway1Same && gateway2Same && gateway3Same && gateway4Same && dns1Same && dns2Same && dns3Same && dns4Same) {
            ToastUtils.showString("\u6682\u65e0\u66f4\u6539\u5185\u5bb9");
            return true;
        }

        try {
            // Lengths are counted in GBK bytes, where a Chinese character takes two bytes and an
            // ASCII letter one. The 31-byte limit allows 31 letters or 15 Chinese characters; a
            // 16-character Chinese name is 32 bytes and is rejected. These checks run after the
            // unchanged test, so an untouched overlong name only gets the unchanged toast.
            byte[] bytes = wifiName.getBytes("GBK");
            if (bytes.length > 31) {
                ToastUtils.showString("WIFI\u540d\u79f0\u4e0d\u53ef\u8d85\u8fc731\u4e2a\u5b57\u6bcd\u621615\u4e2a\u6c49\u5b57");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showString("\u6821\u9a8cWIFI\u540d\u79f0\u957f\u5ea6\u5f02\u5e38");
            return true;
        }
        try {
            byte[] bytes = wifiPwd.getBytes("GBK");
            // The password must be 8 to 15 GBK bytes: 7 letters fail the lower bound, 16 letters
            // fail the upper bound, and 4 Chinese characters (8 bytes) pass.
            if (bytes.length > 15) {
                ToastUtils.showString("WIFI\u5bc6\u7801\u4e0d\u53ef\u8d85\u8fc715\u4e2a\u5b57\u6bcd\u62167\u4e2a\u6c49\u5b57");
                return true;
            }
            if (bytes.length < 8) {
                ToastUtils.showString("WIFI\u5bc6\u7801\u4e0d\u5f97\u4f4e\u4e8e8\u4e2a\u5b57\u6bcd\u62164\u4e2a\u6c49\u5b57");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showString("\u6821\u9a8cWIFI\u5bc6\u7801\u957f\u5ea6\u5f02\u5e38");
            return true;
        }
        return false;
    }

    public final void applyDeviceType(int type) {
        // Marks one of the three device-type options gold and the other two gray, then sets a
        // matching networkType: 3 for type 0, and 2 for types 1 and 2. Any other type value only
        // updates deviceType. Every branch reads deviceConfig's hardware support value, so a
        // loaded config is required; the callers check for null first.
        deviceType = type;
        if (type == 0) {
            binding.tvType0.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvType1.setTextColor(Color.parseColor("#898C92"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType2.setTextColor(Color.parseColor("#898C92"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            networkType = 3;
            updateTypeViews();
            updateWifiViews();
            updateWiredViews(deviceConfig.getHardwareSupportNetwork());
            // The DHCP flag is forced to 0 after the redraw; updateDhcpViews still shows the
            // locked automatic layout because deviceType is 0.
            dhcpStatus = 0;
            updateDhcpViews();
        }else if (type == 1) {//联网版
            binding.tvType0.setTextColor(Color.parseColor("#898C92"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType1.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvType2.setTextColor(Color.parseColor("#898C92"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            // Networked and LAN both default to wired (networkType 2); the Wi-Fi option stays
            // clickable afterwards because deviceType is not 0.
            networkType = 2;
            updateTypeViews();
            updateWifiViews();
            updateWiredViews(deviceConfig.getHardwareSupportNetwork());
        } else if (type == 2) {//局域网
            binding.tvType0.setTextColor(Color.parseColor("#898C92"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType1.setTextColor(Color.parseColor("#898C92"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType2.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            networkType=2;
            updateTypeViews();
            updateWifiViews();
            updateWiredViews(deviceConfig.getHardwareSupportNetwork());
        }
    }

    /**
     * 更新网络类型选择状态
     */
    public final void updateTypeViews() {
        // Standalone layout, chosen by deviceType 0 or networkType 3: all three blocks stay
        // visible but greyed, neither connection option is selected, and the hint text is shown.
        if (deviceType == 0 || networkType == 3) {//单机
            binding.llWiredBlock.setVisibility(View.VISIBLE);
            binding.llDhcpBlock.setVisibility(View.VISIBLE);
            binding.llWifiBlock.setVisibility(View.VISIBLE);
            mTvWifiChoice.setTextColor(Color.parseColor("#898C92"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvWiredChoice.setTextColor(Color.parseColor("#898C92"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mTvNetworkHint.setVisibility(View.VISIBLE);
            mTvNetworkHint.setText("\u5355\u673a\u7248\u4e0d\u652f\u6301\u8054\u7f51");
            return;
        }
        if (networkType == 1) {//无线网络
            // Inside this branch networkType is 1, so these ternaries always show the Wi-Fi block
            // and hide the wired and DHCP blocks.
            binding.llWiredBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
            binding.llDhcpBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
            binding.llWifiBlock.setVisibility(networkType == 2 ? View.GONE : View.VISIBLE);
            mTvWifiChoice.setTextColor(Color.parseColor("#B79C7E"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvWiredChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mTvNetworkHint.setVisibility(View.GONE);
            return;
        }else if (networkType == 2) {//有线网络
            // Here the ternaries always show the wired and DHCP blocks and hide the Wi-Fi block.
            binding.llWiredBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
            binding.llDhcpBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
            binding.llWifiBlock.setVisibility(networkType == 2 ? View.GONE : View.VISIBLE);
            mTvWifiChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvWiredChoice.setTextColor(Color.parseColor("#B79C7E"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvDhcpStatus.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcp.setTextColor(Color.parseColor("#FFFFFF"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp);
            mTvNetworkHint.setVisibility(View.GONE);
            return;
        }else if (networkType == 0) {//未配置网络
            binding.llWiredBlock.setVisibility(View.VISIBLE);
            binding.llDhcpBlock.setVisibility(View.VISIBLE);
            binding.llWifiBlock.setVisibility(View.VISIBLE);
            mTvWifiChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvWiredChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mTvNetworkHint.setVisibility(View.VISIBLE);
            mTvNetworkHint.setText("\u672a\u914d\u7f6e\u7f51\u7edc");
            return;
        }
    }

    /**
     * 有线模块
     *
     * @param hardwareSupportNetwork
     */
    public final void updateWiredViews(int hardwareSupportNetwork) {
        // Standalone greys the wired card, but the unsupported label still follows the hardware:
        // values 1 and 5 hide it, and any other value shows it.
        if (deviceType == 0 || networkType == 3) {//单机
            binding.llWiredBlock.setVisibility(View.VISIBLE);
            binding.llDhcpBlock.setVisibility(View.VISIBLE);
            binding.llWifiBlock.setVisibility(View.VISIBLE);
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0_gray);
            mTvWiredTitle.setTextColor(Color.parseColor("#40454C"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired_gray);
            if (hardwareSupportNetwork != 1 && hardwareSupportNetwork != 5) {
                mTvNosupportWired.setVisibility(View.VISIBLE);
            } else {
                mTvNosupportWired.setVisibility(View.GONE);
            }
            return;
        }
        // Same visibility rule as the other update methods: the wired and DHCP blocks only for
        // networkType 2, and the Wi-Fi block otherwise.
        binding.llWiredBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
        binding.llDhcpBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
        binding.llWifiBlock.setVisibility(networkType == 2 ? View.GONE : View.VISIBLE);
        if (hardwareSupportNetwork == 1 || hardwareSupportNetwork == 5) {//模块支持有线网络
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0);
            mTvWiredTitle.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired);
            mTvNosupportWired.setVisibility(View.GONE);
        } else {//模块不支持有线网络
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0_gray);
            mTvWiredTitle.setTextColor(Color.parseColor("#40454C"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired_gray);
            mTvNosupportWired.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 无线模块
     */
    public final void updateWifiViews() {
        // In the standalone layout the Wi-Fi fields are disabled and refilled from deviceConfig,
        // which discards unsaved edits; outside it they are re-enabled with white text and keep
        // what was typed.
        if (deviceType == 0 || networkType == 3) {//单机
            binding.llWiredBlock.setVisibility(View.VISIBLE);
            binding.llDhcpBlock.setVisibility(View.VISIBLE);
            binding.llWifiBlock.setVisibility(View.VISIBLE);
            mIvWifiIcon.setImageResource(R.mipmap.icon_wifi_white_4_gray);
            mTvWifiTitle.setTextColor(Color.parseColor("#41464D"));
            mTvWifiname.setTextColor(Color.parseColor("#41464D"));
            mTvWifipwd.setTextColor(Color.parseColor("#41464D"));
            mEtWifiname.setTextColor(Color.parseColor("#41464D"));
            mEtWifipwd.setTextColor(Color.parseColor("#41464D"));
            mEtWifiname.setEnabled(false);
            mEtWifipwd.setEnabled(false);
            // fillWifiFields dereferences deviceConfig. Every caller of this method runs only
            // after a config has been loaded.
            fillWifiFields();
            return;
        }
        binding.llWiredBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
        binding.llDhcpBlock.setVisibility(networkType == 2 ? View.VISIBLE : View.GONE);
        binding.llWifiBlock.setVisibility(networkType == 2 ? View.GONE : View.VISIBLE);
        mIvWifiIcon.setImageResource(R.mipmap.icon_wifi_white_4);
        mTvWifiTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTvWifiname.setTextColor(Color.parseColor("#FFFFFF"));
        mTvWifipwd.setTextColor(Color.parseColor("#FFFFFF"));
        mEtWifiname.setTextColor(Color.parseColor("#FFFFFF"));
        mEtWifipwd.setTextColor(Color.parseColor("#FFFFFF"));
        mEtWifiname.setEnabled(true);
        mEtWifipwd.setEnabled(true);
    }

    public final void fillWifiFields() {
        mEtWifiname.setText(CheckIsNull.checkString(deviceConfig.getWifiName()));
        mEtWifipwd.setText(CheckIsNull.checkString(deviceConfig.getWifiPwd()));
        // Places the cursor at the position given by the stored name's length.
        mEtWifiname.setSelection(deviceConfig.getWifiName().length());
    }

    /**
     * DHCP模块
     */
    public final void updateDhcpViews() {
        // The address editors are locked and reloaded from deviceConfig when the page is
        // standalone, when DHCP is 1, or when networkType is 1 or 3. They become editable only for
        // dhcpStatus 0 with networkType 2 or 0. Any other combination, such as dhcpStatus 2 on
        // wired, leaves them as they were.
        if (deviceType == 0 || dhcpStatus == 1) {
            mTvDhcpStatus.setText("\u81ea\u52a8\u83b7\u53d6\u5730\u5740");
            mIvDhcpStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
            mTvDhcpIp.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpSubnetmask.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpGateway.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpDns.setTextColor(Color.parseColor("#41464D"));

            mIPEtIp.notEditable();
            mIPEtSubnetmask.notEditable();
            mIPEtGateway.notEditable();
            mIPEtDns.notEditable();
            // Reloading here discards addresses typed while the editors were open, so switching
            // DHCP on and off restores the device's values.
            fillIpFields();
            return;
        }
        if (networkType == 3 || networkType == 1) {
            mTvDhcpStatus.setText("\u81ea\u52a8\u83b7\u53d6\u5730\u5740");
            mIvDhcpStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
            mTvDhcpIp.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpSubnetmask.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpGateway.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpDns.setTextColor(Color.parseColor("#41464D"));

            mIPEtIp.notEditable();
            mIPEtSubnetmask.notEditable();
            mIPEtGateway.notEditable();
            mIPEtDns.notEditable();
            fillIpFields();
            return;
        }
        if (dhcpStatus == 0) {
            mTvDhcpStatus.setText("\u4f7f\u7528\u4ee5\u4e0b\u5730\u5740");
            mIvDhcpStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
            mTvDhcpIp.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpSubnetmask.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpGateway.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpDns.setTextColor(Color.parseColor("#FFFFFF"));

            // canEditable only unlocks the editors; their text stays as it was, whether loaded
            // from the device or typed earlier.
            mIPEtIp.canEditable();
            mIPEtSubnetmask.canEditable();
            mIPEtGateway.canEditable();
            mIPEtDns.canEditable();
        }
    }

    public final void fillIpFields() {
        // Copies the octets from deviceConfig, not from the ip1 to dns4 fields. Each int becomes
        // text by concatenation, so 192 is set as "192".
        mIPEtIp.setIp1(deviceConfig.getIp1() + "");
        mIPEtIp.setIp2(deviceConfig.getIp2() + "");
        mIPEtIp.setIp3(deviceConfig.getIp3() + "");
        mIPEtIp.setIp4(deviceConfig.getIp4() + "");
        mIPEtSubnetmask.setIp1(deviceConfig.getSubnetmask1() + "");
        mIPEtSubnetmask.setIp2(deviceConfig.getSubnetmask2() + "");
        mIPEtSubnetmask.setIp3(deviceConfig.getSubnetmask3() + "");
        mIPEtSubnetmask.setIp4(deviceConfig.getSubnetmask4() + "");
        mIPEtGateway.setIp1(deviceConfig.getGateway1() + "");
        mIPEtGateway.setIp2(deviceConfig.getGateway2() + "");
        mIPEtGateway.setIp3(deviceConfig.getGateway3() + "");
        mIPEtGateway.setIp4(deviceConfig.getGateway4() + "");
        mIPEtDns.setIp1(deviceConfig.getDns1() + "");
        mIPEtDns.setIp2(deviceConfig.getDns2() + "");
        mIPEtDns.setIp3(deviceConfig.getDns3() + "");
        mIPEtDns.setIp4(deviceConfig.getDns4() + "");
    }

    /**
     * Receives replies to the device-type command sent from the save button. It touches only the
     * top save button and log and toast output; deviceConfig is not refreshed here.
     */
    public Handler settingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "\u54cd\u5e94\u5b57\u8282\u51fa\u73b0\u9519\u8bef");
                    break;
                case 2:
                    binding.btnSaveTop.setEnabled(true);
                    LogUtil.i(TAG, "\u8bbe\u7f6e\u6210\u529f");
                    ToastUtils.showString("\u8bbe\u7f6e\u6210\u529f");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId\u4e0d\u540c");
                    break;
                case 12:
                    binding.btnSaveTop.setEnabled(true);
                    break;
                case 22:
                    binding.btnSaveTop.setEnabled(true);
                    LogUtil.i(TAG, "\u8bbe\u7f6e\u5931\u8d25");
                    ToastUtils.showString("\u8bbe\u7f6e\u5931\u8d25");
                    break;
            }
        }
    };

    public void sendEvent() {
        // Posts a MainRefreshEvent with the refresh flag on the default EventBus; used when
        // leaving without an accepted save.
        LogUtil.d(TAG, "\u5173\u95ed\u7f51\u7edc\u914d\u7f6e\u9875\u9762");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
    }

    public void sendEventScan() {
        // Same event type with the scan flag instead; used after an accepted save, on code 5, and
        // when the reconnect fails.
        LogUtil.d(TAG, "\u5173\u95ed\u7f51\u7edc\u914d\u7f6e\u9875\u9762\uff0c\u5e76\u5c40\u57df\u7f51\u641c\u7d22");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setIsScan(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showFailure(int requestType, Exception e, int number) {

    }

    @Override
    public void onShowToast(String[] msg, int time) {

    }

    public void showCommondDialog() {
        // Shown by connectDevice when NetworkUtil reports a network type other than 1. Confirm
        // closes it and calls connectDevice again, so the dialog keeps coming back until the check
        // passes; cancel only closes it.
        commondDialog = new CommondDialog(context, R.style.CustomProgressDialog, "\u8bf7\u786e\u5b9a\u5df2\u8fde\u63a5\u5230\u8def\u7531\u5668\u6216\u4e3b\u63a7\u7f51\u7edc", R.mipmap.icon_server_error, false, "\u786e\u5b9a", new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                connectDevice();
            }
        });
        commondDialog.show();
    }

    public void dismissCommonDialog() {
        // Clearing the reference makes a second call do nothing.
        if (commondDialog != null) {
            commondDialog.dismiss();
            commondDialog = null;
        }
    }

    public void showNetworkConfigDialog() {
        // Opened by code 2 after an accepted save. Touches outside are ignored and the key
        // listener consumes the back key, so Confirm, which runs connectDevice, is the only way to
        // close it.
        networkConfigDialog = new NetworkConfigDialog(context, R.style.CustomProgressDialog, new NetworkConfigDialog.ConfirmListener() {
            @Override
            public void Confirm() {
                dismissNetworkConfigDialog();
                connectDevice();

            }
        });
        networkConfigDialog.show();
        networkConfigDialog.setCanceledOnTouchOutside(false);
        networkConfigDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
    }

    public void dismissNetworkConfigDialog() {
        // Clearing the reference makes a second call do nothing.
        if (networkConfigDialog != null) {
            networkConfigDialog.dismiss();
            networkConfigDialog = null;
        }
    }

    public final void connectDevice() {
        // Only network type 1 proceeds; any other value opens showCommondDialog, whose confirm
        // retries this method.
        if (NetworkUtil.getNetworkType(context) != 1) {
            showCommondDialog();
            return;
        }

        // Reconnects to the IP stored through SpUtil. Failure goes through finishHandler to post
        // the scan event and finish. Success re-reads the config, and configHandler handles the
        // reply.
        AppApplication.connectionChoicePanel(SpUtil.getIp(), new AppApplication.OnReConnectionListener() {

            @Override
            public void onFail() {
                finishHandler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "\u6210\u529f\u7ed1\u5b9a\u8bbe\u5907\uff1a"+SpUtil.getIp());
                presenter.getNetworkConfig_reconnection(false, context, configHandler);

            }
        });
    }

    public final void queryBranchControl() {
        // Builds a query frame from getMacValue and getSnValue and sends it over TCP. The reply
        // counts only if its msgId equals the request's. A one-byte body equal to RESPONSE_FAILED
        // is treated as an error; otherwise byte 1 of the real message sets subControlMode.
        HeatingFrame branchFrame = GenerateFrameBytes.getBranchControl(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, branchFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame frame, String byteString) {
                if (Arrays.equals(branchFrame.getMsgId(), frame.getMsgId())) {//msgid相同
                    if (frame.getMsg().length == 1 && frame.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {//错误响应
                        ToastUtils.showString("\u54cd\u5e94\u5b57\u8282\u51fa\u73b0\u9519\u8bef");
                    } else {//真正的响应
                        byte[] realMsg = frame.getRealMsg();
                        // realMsg[1] mode 0主控，1副控
                        subControlMode = realMsg[1] == (byte) 0x01;
                        AppLog.e("getBranchControl", subControlMode + "");
                    }
                } else {
                    ToastUtils.showString("msgId\u4e0d\u540c");
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
