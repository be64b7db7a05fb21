/*
 * Reads a heating device's type and network settings, shows them in an editable form, and writes
 * changes back through a DeviceConfigP presenter whose replies arrive as Handler messages.
 * initCreate asks for the device type; deviceTypeHandler decodes it, highlights it, then requests
 * the network config, which saveHandler parses into networkConfig and pushes into the views
 * through the render methods. Clicks change networkType, dhcpStatus or deviceType and re-render.
 * Saving runs hasInvalidInput, builds a new config and sends it, and a success reply opens a
 * dialog whose confirm reconnects and re-reads the config. Leaving the page posts a
 * MainRefreshEvent, asking for a scan when deviceBound is true.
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

import com.telrotro.iot.heating.bean.NetWorkConfig1;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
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

import org.greenrobot.eventbus.EventBus;

import utils.NetworkUtil;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 网络配置界面
 * 包括设备类型、联网方式、WIFI名称和密码、DHCP状态以及IP地址，子网掩码，默认网关，DNS的设置。
 */

public class NetworkConfigActivity extends BraceBaseActivity implements DeviceConfigV {
    public static final String TAG = "NetworkConfigActivity";
    /**
     * The view fields below are filled by ButterKnife from the layout ids named in each
     * annotation; the code reaches the remaining views through the data binding instead.
     */
    @BindView(R.id.btn_save)
    public Button mBtnSave;
    @BindView(R.id.et_wifiname)
    public EditText mEtWifiname;
    @BindView(R.id.et_wifipwd)
    public EditText mEtWifipwd;
    @BindView(R.id.iv_dhcp)
    public ImageView mIvDhcp;
    @BindView(R.id.iv_dhcp_status)
    public ImageView mIvDhcpStatus;
    @BindView(R.id.iv_wifi_choice)
    public ImageView mIvWifiChoice;
    @BindView(R.id.iv_wifi_icon)
    public ImageView mIvWifiIcon;
    @BindView(R.id.iv_wired_bg)
    public ImageView mIvWiredBg;
    @BindView(R.id.iv_wired_choice)
    public ImageView mIvWiredChoice;
    @BindView(R.id.iv_wired_icon)
    public ImageView mIvWiredIcon;
    @BindView(R.id.ll_dhcp_status)
    public LinearLayout mLlDhcpStatus;
    @BindView(R.id.ll_wifi_choice)
    public LinearLayout mLlWifiChoice;
    @BindView(R.id.ll_wired_choice)
    public LinearLayout mLlWiredChoice;
    @BindView(R.id.tv_dhcp)
    public TextView mTvDhcp;
    @BindView(R.id.tv_dhcp_status)
    public TextView mTvDhcpStatus;
    @BindView(R.id.tv_wifi_choice)
    public TextView mTvWifiChoice;
    @BindView(R.id.tv_wifiname)
    public TextView mTvWifiname;
    @BindView(R.id.tv_wifipwd)
    public TextView mTvWifipwd;
    @BindView(R.id.tv_wired_choice)
    public TextView mTvWiredChoice;
    @BindView(R.id.tv_wifi_title)
    public TextView mTvWifiTitle;
    @BindView(R.id.tv_wired_title)
    public TextView mTvWiredTitle;
    @BindView(R.id.tv_nosupport_wired)
    public TextView mTvNosupportWired;
    @BindView(R.id.tv_nosupport_wifi)
    public TextView mTvNosupportWifi;
    @BindView(R.id.tv_network_hint)
    public TextView mTvNetworkHint;
    /**
     * Each IPEditText exposes four octets through getIp1 to getIp4, and hasInvalidInput treats -1
     * from any of them as an empty field.
     */
    @BindView(R.id.ipet_ip)
    public IPEditText mIPEtIp;
    @BindView(R.id.ipet_subnetmask)
    public IPEditText mIPEtSubnetmask;
    @BindView(R.id.ipet_gateway)
    public IPEditText mIPEtGateway;
    @BindView(R.id.ipet_dns)
    public IPEditText mIPEtDns;
    @BindView(R.id.tv_dhcp_ip)
    public TextView mTvDhcpIp;
    @BindView(R.id.tv_dhcp_subnetmask)
    public TextView mTvDhcpSubnetmask;
    @BindView(R.id.tv_dhcp_gateway)
    public TextView mTvDhcpGateway;
    @BindView(R.id.tv_dhcp_dns)
    public TextView mTvDhcpDns;
    @BindView(R.id.scrollview)
    public ScrollView mScrollview;

    /**
     * Copied from the device on each config reply and changed by the wifi and wired choices; the
     * value 3 locks the wifi, wired, DHCP and IP parts of the form.
     */
    public int networkType;//1无线，2有线，3单机版，0未联网
    //dhcpStatus为0未启用，1已启用
    public int dhcpStatus;
    /**
     * Set only by hasInvalidInput from the trimmed text fields, then read by saveConfig, so they
     * hold stale values until validation has run.
     */
    public String wifiName;
    public String wifiPwd;
    /**
     * Octets copied from the four IP editors by hasInvalidInput and passed by saveConfig into the
     * new config.
     */
    public int ip1,ip2,ip3,ip4;
    public int subnetmask1,subnetmask2,subnetmask3,subnetmask4;
    public int gateway1,gateway2,gateway3,gateway4;
    public int dns1,dns2,dns3,dns4;
    /**
     * Created in initCreate before the first request and detached in onDestroy.
     */
    public DeviceConfigP presenter;
    public ActivityNetworkConfigBinding binding;
    /**
     * Both dialog fields are kept so the matching dismiss method can close the dialog and clear
     * the field, which makes a second dismiss do nothing.
     */
    public CommondDialog commonDialog;// 网络提示对话框
    public NetworkConfigDialog networkConfigDialog;// 网络配置对话框
    /**
     * Handles replies to device-type reads and writes, choosing the case by msg.what; a read reply
     * carries its raw bytes under the key "model".
     */
    public Handler deviceTypeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] modelByte = (byte[]) msg.getData().getSerializable("model");
                    // Only the first two reply bytes are used, padded with two zero bytes to the
                    // four that ByteUtil.bytesToInt takes. The reply must hold at least two bytes.
                    byte[] typeByte = new byte[]{modelByte[0],modelByte[1],0,0};
                    deviceType = ByteUtil.bytesToInt(typeByte);
                    LogUtil.e(TAG, "----->getDeviceType:" + deviceType);
                    // A result of -1 stops the chain here, so no type row is highlighted and the
                    // network config is never requested.
                    if (deviceType==-1) return;
                    renderDeviceType();
                    // The network config is fetched only after a type has been decoded, so the
                    // first config reply reaches saveHandler through this step.
                    presenter.getNetworkConfig(context,saveHandler);
                    break;
                case 0:
                    LogUtil.e(TAG, "\u54cd\u5e94\u5b57\u8282\u51fa\u73b0\u9519\u8bef");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId\u4e0d\u540c");
                    break;
                case 12:
                    // Cases 12, 22 and 2 each re-enable the top save button that onViewClicked
                    // disabled before sending the type; 12 does so without a toast.
                    binding.btnSaveTop.setEnabled(true);
                    break;
                case 22:
                    binding.btnSaveTop.setEnabled(true);
                    LogUtil.i(TAG, "\u8bbe\u7f6e\u5931\u8d25");
                    ToastUtils.showString("\u8bbe\u7f6e\u5931\u8d25");
                    break;
                case 2:
                    binding.btnSaveTop.setEnabled(true);
                    LogUtil.i(TAG, "\u8bbe\u7f6e\u6210\u529f");
                    ToastUtils.showString("\u8bbe\u7f6e\u6210\u529f");
                    break;
            }
        }
    };
    /**
     * Handles replies to network-config reads, saves and reconnect reads, choosing the case by
     * msg.what.
     */
    public Handler saveHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 3 has no break: after parsing once and clearing deviceBound it runs on into
                // case 1, which parses the same bytes again and renders the form.
                case 3:
                    byte[] modelByte1 = (byte[]) msg.getData().getSerializable("model");
                    networkConfig = NetWorkConfig1.validateBytes(modelByte1);
                    LogUtil.e(TAG, "----->NetWorkConfig:" + describeConfig(networkConfig));
                    // With deviceBound false, leaving the page afterwards posts a plain refresh
                    // instead of a scan.
                    deviceBound = false;
                    ToastUtils.showString("\u6210\u529f\u7ed1\u5b9a\u8bbe\u5907");
                    // 继续执行下面的配置解析和界面刷新
                case 1:
                    byte[] modelByte = (byte[]) msg.getData().getSerializable("model");
                    networkConfig = NetWorkConfig1.validateBytes(modelByte);
                    LogUtil.e(TAG, "----->NetWorkConfig:" + describeConfig(networkConfig));
                    // The field is already overwritten by this point, so after an unparsable reply
                    // networkConfig stays null and the wifi and wired clicks do nothing until a
                    // valid reply arrives.
                    if (networkConfig==null) return;
                    mEtWifiname.setText(networkConfig.getWifiName());
                    mEtWifipwd.setText(networkConfig.getWifiPwd());
                    //数据同步
                    networkType = networkConfig.getNetworkType();
                    dhcpStatus = networkConfig.getDhcpStatus();
                    //onViewClicked点击事件只传view，因此放在这里更新界面内容
                    renderNetworkChoice();
                    // renderDhcpSection already refills the IP editors when DHCP is on or
                    // networkType is 3; the extra renderIpFields call makes them show the device
                    // values in the manual case too.
                    renderWiredSection(networkConfig.getHardwareSupportNetwork());
                    renderWifiSection();
                    renderDhcpSection();
                    renderIpFields();
                    // Scrolls the form back to the top after it has been refilled.
                    mScrollview.smoothScrollTo(0,0);
                    break;
                case 0:
                    LogUtil.e(TAG, "\u54cd\u5e94\u5b57\u8282\u51fa\u73b0\u9519\u8bef");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId\u4e0d\u540c");
                    break;
                // Posts a scan event and closes the page.
                case 5:
                    sendEventScan();
                    finish();
                    break;
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
                // Marks the device bound, so leaving now asks for a scan, and opens the dialog
                // whose confirm leads to reconnectDevice.
                case 2:
                    mBtnSave.setEnabled(true);
                    deviceBound = true;
                    showNetworkConfigDialog();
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
     * The reconnect failure callback sends message 0 here, so the scan event and finish run on
     * this Handler rather than inside the callback.
     */
    public Handler finishHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    sendEventScan();
                    finish();
                    break;
            }
        }
    };
    /**
     * Last config parsed from the device. It is null before the first reply and after an
     * unparsable one, and hasInvalidInput compares the form against it.
     */
    public NetWorkConfig1 networkConfig = null;
    public boolean deviceBound=false;//为true时关闭页面会触发局域网搜索
    /**
     * Starts at -1 and keeps that value until a reply decodes a type or a type row is clicked; the
     * rows set 0, 1 or 2.
     */
    public int deviceType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_config;
    }

    /*
     *显示失败信息
     */
    @Override
    public void showFailure(int msgId, Exception e, int j) {
    }

    /**
     * Both DeviceConfigV callbacks are left empty, so the page reacts only through its Handlers.
     */
    @Override
    public void onShowToast(String[] srcs, int flag) {
    }

    /**
     * 初始化布局
     */
    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The base activity's dataBinding is cast to this layout's generated binding; the title
        // bar and the device-type rows are reached through it.
        binding = (ActivityNetworkConfigBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // The title back button follows the same rule as the hardware back key in onKeyDown: a
        // scan event when deviceBound is true, a refresh otherwise, then the page closes.
        binding.title.setBackClickListener(v -> {
            if (deviceBound) {
                sendEventScan();
                finish();
            } else {
                sendEvent();
                finish();
            }
        });
        // Re-reads the device type, which runs the whole chain again: type reply, then config
        // request, then form refresh.
        binding.title.setOtherClickListener(v -> {
            presenter.getDeviceType(this,deviceTypeHandler);
        });
        // The presenter must exist before the request on the next line. The lambda above reads the
        // field only when clicked, so it sees this instance.
        presenter=new DeviceConfigP(this);
        presenter.getDeviceType(this,deviceTypeHandler);
    }

    @Override
    public void onDestroy() {
        // Drops pending saveHandler messages so a late config reply is not rendered into a
        // destroyed page, then detaches the presenter before the base class tears down.
        saveHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    /**
     *键盘按下事件
     *返回键时发送刷新事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted before the key is passed to the base class, which then handles back
        // in the usual way.
        boolean ret = false;
        switch( keyCode ){
            case KeyEvent.KEYCODE_BACK:
                if (deviceBound){
                    sendEventScan();
                }else {
                    sendEvent();
                }
                ret = super.onKeyDown(keyCode, event);
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    /**
     * All clicks only change fields and re-render, except the two save buttons, which send to the
     * device.
     */
    @OnClick({R.id.ll_wifi_choice, R.id.ll_wired_choice, R.id.ll_dhcp_status, R.id.btn_save, R.id.btn_save_top,
            R.id.ll_type_0, R.id.ll_type_1, R.id.ll_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wifi_choice:
                // Ignored while networkType is 3 and before any config has arrived. The wired
                // section is re-rendered too because its look depends on networkType.
                if (networkType!=3 && networkConfig!=null) {
                    networkType = 1;
                    renderNetworkChoice();
                    renderWifiSection();
                    renderWiredSection(networkConfig.getHardwareSupportNetwork());
                }
                break;
            case R.id.ll_wired_choice:
                //板子不支持有线时点击有线无反应，否则设为有线
                if (networkType!=3 && networkConfig!=null && (networkConfig.getHardwareSupportNetwork() == 1 || networkConfig.getHardwareSupportNetwork() == 5)) {
                    networkType = 2;
                    renderNetworkChoice();
                    renderWifiSection();
                    renderWiredSection(networkConfig.getHardwareSupportNetwork());
                }
                break;
            case R.id.ll_dhcp_status:
                //只有在联网为有线的时候DHCP状态才能进行修改
                if (networkType!=3) {
                    // Example: networkType 2 with dhcpStatus 0 becomes 1, and renderDhcpSection
                    // locks and refills the IP editors.
                    if (networkType == 2) {
                        if (dhcpStatus == 0) {
                            dhcpStatus = 1;
                        } else if (dhcpStatus == 1) {
                            dhcpStatus = 0;
                        }
                        renderDhcpSection();
                    }
                }
                break;
            case R.id.btn_save:
                saveConfig();
                break;
            case R.id.btn_save_top:
                // Nothing is sent while deviceType is still -1, meaning no type was ever read or chosen.
                if (deviceType == -1) break;
                // Disabled so the type is not sent twice; deviceTypeHandler re-enables it on reply
                // 2, 12 or 22.
                binding.btnSaveTop.setEnabled(false);
                presenter.setDeviceType(deviceType,context,deviceTypeHandler);
                break;
            case R.id.ll_type_0:
                // The type rows only move the highlight locally; nothing reaches the device until
                // the top save button is pressed.
                deviceType = 0;
                renderDeviceType();
                break;
            case R.id.ll_type_1:
                deviceType = 1;
                renderDeviceType();
                break;
            case R.id.ll_type_2:
                deviceType = 2;
                renderDeviceType();
                break;
        }
    }

    /**
     * Posts a MainRefreshEvent with refresh set to true to EventBus's default bus, for any
     * subscriber elsewhere in the app.
     */
    public void sendEvent(){
        LogUtil.d(TAG,"\u5173\u95ed\u7f51\u7edc\u914d\u7f6e\u9875\u9762");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Same as sendEvent but sets isScan instead of refresh, and is used whenever deviceBound is
     * true.
     */
    public void sendEventScan(){
        LogUtil.d(TAG,"\u5173\u95ed\u7f51\u7edc\u914d\u7f6e\u9875\u9762\uff0c\u5e76\u5c40\u57df\u7f51\u641c\u7d22");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setIsScan(true);
        EventBus.getDefault().post(event);
    }

    /**
     *错误的信息提示对话框
     */
    public void showCommondDialog(){
        // Both buttons close the dialog; confirm calls reconnectDevice again, which reopens this
        // dialog while its network check still fails, so the user can retry until it passes or
        // cancel.
        commonDialog = new CommondDialog(context,R.style.CustomProgressDialog,"\u8bf7\u786e\u5b9a\u5df2\u8fde\u63a5\u5230\u8def\u7531\u5668\u6216\u4e3b\u63a7\u7f51\u7edc", R.mipmap.icon_server_error, false, "\u786e\u5b9a",new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                reconnectDevice();
            }
        });
        commonDialog.show();
    }

    /**
     * Safe to call repeatedly: the null check and reset make a second call do nothing.
     */
    public void dismissCommonDialog(){
        if (commonDialog!=null){
            commonDialog.dismiss();
            commonDialog=null;
        }
    }

    /**
     * Shown after a successful save; its one listener closes it and reconnects to the device.
     */
    public void showNetworkConfigDialog(){
        networkConfigDialog = new NetworkConfigDialog(context, R.style.CustomProgressDialog, new NetworkConfigDialog.ConfirmListener() {
            @Override
            public void Confirm() {
                dismissNetworkConfigDialog();
                reconnectDevice();
            }
        });
        networkConfigDialog.show();
        // Outside touches and, below, the back key are both swallowed, so confirm is the only way
        // to close this dialog.
        networkConfigDialog.setCanceledOnTouchOutside(false);
        //监听返回键
        networkConfigDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes back so it neither closes the dialog nor reaches the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    public void dismissNetworkConfigDialog(){
        if (networkConfigDialog!=null){
            networkConfigDialog.dismiss();
            networkConfigDialog=null;
        }
    }

    /**
     * 设置参数校验，返回true表示校验不通过
     */
    public final boolean hasInvalidInput() {
        // Checks run in a fixed order and the first failure shows a toast and returns true. The
        // method also fills the wifi and octet fields that saveConfig reads, so it must run before
        // any save.
        wifiName = mEtWifiname.getText().toString().trim();
        wifiPwd = mEtWifipwd.getText().toString().trim();
        if (RegexConstants.isEmpty(wifiName,"WIFI\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")) {
            return true;
        }
        if (RegexConstants.isEmpty(wifiPwd,"WIFI\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a")) {
            return true;
        }

        // The IP editors are read even while DHCP is on, so the same four-octet values are
        // required in both modes.
        ip1 = mIPEtIp.getIp1();ip2= mIPEtIp.getIp2();ip3 = mIPEtIp.getIp3();ip4 = mIPEtIp.getIp4();
        subnetmask1= mIPEtSubnetmask.getIp1();subnetmask2 = mIPEtSubnetmask.getIp2();subnetmask3 = mIPEtSubnetmask.getIp3();subnetmask4 = mIPEtSubnetmask.getIp4();
        gateway1= mIPEtGateway.getIp1();gateway2 = mIPEtGateway.getIp2();gateway3 = mIPEtGateway.getIp3();gateway4 = mIPEtGateway.getIp4();
        dns1= mIPEtDns.getIp1();dns2 = mIPEtDns.getIp2();dns3 = mIPEtDns.getIp3();dns4 = mIPEtDns.getIp4();
        // A -1 from any of the sixteen octets rejects the form.
        if ((ip1==-1||ip2==-1||ip3==-1||ip4==-1)
                || (subnetmask1==-1||subnetmask2==-1||subnetmask3==-1||subnetmask4==-1)
                || (gateway1==-1||gateway2==-1||gateway3==-1||gateway4==-1)
                || (dns1==-1||dns2==-1||dns3==-1||dns4==-1)){
            ToastUtils.showString("DHCP\u5b58\u5728\u7a7a\u503c");
            return true;
        }

        // With no config read yet the unchanged check is skipped and the form is judged on its
        // own.
        if (networkConfig != null) {
        boolean networkTypeSame = networkConfig.getNetworkType()==networkType;
        boolean dhcpStatusSame = networkConfig.getDhcpStatus()==dhcpStatus;
        // Compares the device strings with equals, so the config's wifi name and password must not
        // be null here.
        boolean wifiNameSame = networkConfig.getWifiName().equals(wifiName);
        boolean wifiPwdSame = networkConfig.getWifiPwd().equals(wifiPwd);
        boolean ipSame_1 = networkConfig.getIp1() == ip1;
        boolean ipSame_2 = networkConfig.getIp2() == ip2;
        boolean ipSame_3 = networkConfig.getIp3() == ip3;
        boolean ipSame_4 = networkConfig.getIp4() == ip4;
        boolean subSame_1 = networkConfig.getSubnetmask1() == subnetmask1;
        boolean subSame_2 = networkConfig.getSubnetmask2() == subnetmask2;
        boolean subSame_3 = networkConfig.getSubnetmask3() == subnetmask3;
        boolean subSame_4 = networkConfig.getSubnetmask4() == subnetmask4;
        boolean gatSame_1 = networkConfig.getGateway1() == gateway1;
        boolean gatSame_2 = networkConfig.getGateway2() == gateway2;
        boolean gatSame_3 = networkConfig.getGateway3() == gateway3;
        boolean gatSame_4 = networkConfig.getGateway4() == gateway4;
        boolean dnsSame_1 = networkConfig.getDns1() == dns1;
        boolean dnsSame_2 = networkConfig.getDns2() == dns2;
        boolean dnsSame_3 = networkConfig.getDns3() == dns3;
        boolean dnsSame_4 = networkConfig.getDns4() == dns4;

        // Rejected only when all four settings and all sixteen octets equal the device's; changing
        // just the last DNS octet, say 8 to 4, lets the save go on.
        if (networkTypeSame&&dhcpStatusSame&&wifiNameSame&&wifiPwdSame){
            if (ipSame_1&&ipSame_2&&ipSame_3&&ipSame_4&&subSame_1&&subSame_2&&subSame_3&&subSame_4&&gatSame_1&&gatSame_2&&gatSame_3&&gatSame_4&&dnsSame_1&&dnsSame_2&&dnsSame_3&&dnsSame_4) {
                ToastUtils.showString("\u6682\u65e0\u66f4\u6539\u5185\u5bb9");
                return true;
            }
        }
        }
        byte[] gbk;
        try {
            // The limit is on GBK bytes: an ASCII letter takes one byte and a Chinese character
            // two, so 31 bytes fit 31 letters or 15 characters.
            gbk = wifiName.getBytes("GBK");
            if (gbk.length > 31) {
                ToastUtils.showString("WIFI\u540d\u79f0\u4e0d\u53ef\u8d85\u8fc731\u4e2a\u5b57\u6bcd\u621615\u4e2a\u6c49\u5b57");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showString("\u6821\u9a8cWIFI\u540d\u79f0\u957f\u5ea6\u5f02\u5e38");
            return true;
        }
        /*检测wifi密码合法性*/
        try {
            // The password must be 8 to 15 GBK bytes: a 7-letter password (7 bytes) is rejected,
            // as are 8 Chinese characters (16 bytes); 4 characters make exactly 8.
            gbk = wifiPwd.getBytes("GBK");
            if (gbk.length > 15) {
                ToastUtils.showString("WIFI\u5bc6\u7801\u4e0d\u53ef\u8d85\u8fc715\u4e2a\u5b57\u6bcd\u62167\u4e2a\u6c49\u5b57");
                return true;
            } else if (gbk.length < 8) {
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

    /**
     * 保存网络配置
     */
    public final void saveConfig() {
        // Nothing is sent and the button stays enabled when validation fails.
        if (hasInvalidInput()) {
            return;
        }
        // Re-enabled by saveHandler on reply 2, 12 or 22.
        mBtnSave.setEnabled(false);
        // newConfig is only sent; the networkConfig field keeps the old device values until a
        // new config reply arrives. The type and DHCP values are narrowed to short for the
        // constructor.
        NetWorkConfig1 newConfig = new NetWorkConfig1((short) networkType, (short) dhcpStatus,
                ip1,ip2,ip3,ip4, subnetmask1,subnetmask2,subnetmask3,subnetmask4, gateway1,gateway2,gateway3,gateway4,
                dns1,dns2,dns3,dns4,wifiName, wifiPwd);
        // The reply arrives on saveHandler; reply 2 marks the device bound and opens the reconnect
        // dialog.
        presenter.doSave(newConfig,this,saveHandler);
    }

    /**
     *重新连接之前绑定的设备，成功后重新读取网络配置
     */
    public final void reconnectDevice() {
        // A phone network type other than 1 from NetworkUtil blocks the reconnect and shows the
        // retry dialog.
        if (NetworkUtil.getNetworkType(context) != 1) {
            showCommondDialog();
            return;
        }
        // Reconnects to the address saved by SpUtil. On failure the page closes with a scan event
        // through finishHandler; on success the config is read again and its reply goes to
        // saveHandler.
        AppApplication.connectionChoicePanel(SpUtil.getIp(), new AppApplication.OnReConnectionListener() {
            @Override
            public void onFail() {
                finishHandler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG,"\u6210\u529f\u7ed1\u5b9a\u8bbe\u5907\uff1a"+SpUtil.getIp());
                presenter.getNetworkConfig_reconnection(false,context,saveHandler);
            }
        });
    }

    /**
     * 日志中只输出不含WIFI密码的配置信息
     */
    private static String describeConfig(NetWorkConfig1 config) {
        // Null-safe so the logging lines can pass the result of validateBytes directly.
        if (config == null) {
            return "null";
        }
        return "networkType=" + config.getNetworkType() + ", dhcpStatus=" + config.getDhcpStatus();
    }

    /**
     * UI显示wifi名称和密码
     */
    public final void fillWifiFields() {
        // Requires a non-null networkConfig. Any text typed into the fields is replaced, and the
        // cursor is put at the end of the name.
        mEtWifiname.setText(networkConfig.getWifiName());
        mEtWifipwd.setText(networkConfig.getWifiPwd());
        mEtWifiname.setSelection(networkConfig.getWifiName().length());
    }

    /**
     * 显示IP地址、子网掩码、默认网关和DNS
     */
    public final void renderIpFields() {
        // Writes every octet of the last device config as decimal text, replacing any edits, and
        // requires a non-null networkConfig.
        mIPEtIp.setIp1(networkConfig.getIp1() + "");
        mIPEtIp.setIp2(networkConfig.getIp2() + "");
        mIPEtIp.setIp3(networkConfig.getIp3() + "");
        mIPEtIp.setIp4(networkConfig.getIp4() + "");
        mIPEtSubnetmask.setIp1(networkConfig.getSubnetmask1() + "");
        mIPEtSubnetmask.setIp2(networkConfig.getSubnetmask2() + "");
        mIPEtSubnetmask.setIp3(networkConfig.getSubnetmask3() + "");
        mIPEtSubnetmask.setIp4(networkConfig.getSubnetmask4() + "");
        mIPEtGateway.setIp1(networkConfig.getGateway1() + "");
        mIPEtGateway.setIp2(networkConfig.getGateway2() + "");
        mIPEtGateway.setIp3(networkConfig.getGateway3() + "");
        mIPEtGateway.setIp4(networkConfig.getGateway4() + "");
        mIPEtDns.setIp1(networkConfig.getDns1() + "");
        mIPEtDns.setIp2(networkConfig.getDns2() + "");
        mIPEtDns.setIp3(networkConfig.getDns3() + "");
        mIPEtDns.setIp4(networkConfig.getDns4() + "");
    }

    /**
     * 根据deviceType渲染类型选择的UI
     */
    public final void renderDeviceType() {
        // Exactly one of the three rows is highlighted for 0, 1 or 2; for -1 or any other value
        // the rows keep whatever they showed before.
        if (deviceType == 0) {
            binding.tvType0.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvType1.setTextColor(Color.parseColor("#898C92"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType2.setTextColor(Color.parseColor("#898C92"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
        } else if (deviceType == 1) {
            binding.tvType0.setTextColor(Color.parseColor("#898C92"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType1.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvType2.setTextColor(Color.parseColor("#898C92"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
        } else if (deviceType == 2) {
            binding.tvType0.setTextColor(Color.parseColor("#898C92"));
            binding.ivType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType1.setTextColor(Color.parseColor("#898C92"));
            binding.ivType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            binding.tvType2.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivType2.setBackgroundResource(R.mipmap.icon_round_choose_golden);
        }
    }

    /**
     * 根据networkType渲染联网方式选择的UI
     */
    public final void renderNetworkChoice() {
        // Value 3 hides the save button and shows the hint, value 0 shows both; any other value
        // leaves every view as it was.
        if (networkType == 1) {
            mTvWifiChoice.setTextColor(Color.parseColor("#B79C7E"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvWiredChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mBtnSave.setVisibility(View.VISIBLE);
            mTvNetworkHint.setVisibility(View.GONE);
        } else if (networkType == 2) {
            mTvWifiChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvWiredChoice.setTextColor(Color.parseColor("#B79C7E"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvDhcpStatus.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcp.setTextColor(Color.parseColor("#FFFFFF"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp);
            mBtnSave.setVisibility(View.VISIBLE);
            mTvNetworkHint.setVisibility(View.GONE);
        } else if (networkType == 3) {
            mTvWifiChoice.setTextColor(Color.parseColor("#898C92"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvWiredChoice.setTextColor(Color.parseColor("#898C92"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mBtnSave.setVisibility(View.GONE);
            mTvNetworkHint.setVisibility(View.VISIBLE);
            mTvNetworkHint.setText("\u5355\u673a\u7248\u4e0d\u652f\u6301\u8054\u7f51");
        } else if (networkType == 0) {
            mTvWifiChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWifiChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvWiredChoice.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
            mTvDhcpStatus.setTextColor(Color.parseColor("#41464D"));
            mTvDhcp.setTextColor(Color.parseColor("#41464D"));
            mIvDhcp.setBackgroundResource(R.mipmap.icon_dhcp_gray);
            mBtnSave.setVisibility(View.VISIBLE);
            mTvNetworkHint.setVisibility(View.VISIBLE);
            mTvNetworkHint.setText("\u672a\u914d\u7f6e\u7f51\u7edc");
        }
    }

    /**
     * 更新wifi的显示，单机版时wifi不可编辑
     */
    public final void renderWifiSection() {
        // In standalone mode the editors are disabled and refilled from networkConfig, discarding
        // edits; otherwise they are enabled without refilling, so typed text is kept.
        if (networkType == 3) {
            mIvWifiIcon.setImageResource(R.mipmap.icon_wifi_white_4_gray);
            mTvWifiTitle.setTextColor(Color.parseColor("#41464D"));
            mTvWifiname.setTextColor(Color.parseColor("#41464D"));
            mTvWifipwd.setTextColor(Color.parseColor("#41464D"));
            mEtWifiname.setTextColor(Color.parseColor("#41464D"));
            mEtWifipwd.setTextColor(Color.parseColor("#41464D"));
            mEtWifiname.setEnabled(false);
            mEtWifipwd.setEnabled(false);
            fillWifiFields();
        } else {
            mIvWifiIcon.setImageResource(R.mipmap.icon_wifi_white_4);
            mTvWifiTitle.setTextColor(Color.parseColor("#FFFFFF"));
            mTvWifiname.setTextColor(Color.parseColor("#FFFFFF"));
            mTvWifipwd.setTextColor(Color.parseColor("#FFFFFF"));
            mEtWifiname.setTextColor(Color.parseColor("#FFFFFF"));
            mEtWifipwd.setTextColor(Color.parseColor("#FFFFFF"));
            mEtWifiname.setEnabled(true);
            mEtWifipwd.setEnabled(true);
        }
    }

    /**
     * 更新有线的显示
     * 传入硬件参数判断硬件是否支持有线联网
     */
    public final void renderWiredSection(int supportNetwork) {
        // The caller passes the hardware support value. Example: networkType 2 with value 5 takes
        // the last branch, showing the active icon and hiding the not-supported hint; value 2
        // shows the gray look and the hint.
        if (networkType == 3) {
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0_gray);
            mTvWiredTitle.setTextColor(Color.parseColor("#40454C"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired_gray);
            if (supportNetwork == 1 || supportNetwork == 5) {
                mTvNosupportWired.setVisibility(View.GONE);
            }else {
                mTvNosupportWired.setVisibility(View.VISIBLE);
            }
        } else if (supportNetwork != 1 && supportNetwork != 5) {// 判断硬件信息是否支持有线联网
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0_gray);
            mTvWiredTitle.setTextColor(Color.parseColor("#40454C"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired_gray);
            mTvNosupportWired.setVisibility(View.VISIBLE);
        } else {
            mIvWiredIcon.setBackgroundResource(R.mipmap.icon_wifi_0);
            mTvWiredTitle.setTextColor(Color.parseColor("#FFFFFF"));
            mIvWiredBg.setBackgroundResource(R.mipmap.bg_wired);
            mTvNosupportWired.setVisibility(View.GONE);
        }
    }

    /**
     * 更新DHCP的显示，启用DHCP或单机版时IP地址不可编辑
     */
    public final void renderDhcpSection() {
        //--------根据dhcpStatus值判断是否选中DHCP------------
        if (dhcpStatus == 1 || networkType == 3) {
            // DHCP on or standalone mode locks the IP editors and refills them from networkConfig,
            // so any manual edits are discarded.
            mTvDhcpStatus.setText("\u542f\u7528DHCP");
            mIvDhcpStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
            mTvDhcpIp.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpSubnetmask.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpGateway.setTextColor(Color.parseColor("#41464D"));
            mTvDhcpDns.setTextColor(Color.parseColor("#41464D"));
            mIPEtIp.notEditable();
            mIPEtSubnetmask.notEditable();
            mIPEtGateway.notEditable();
            mIPEtDns.notEditable();
            renderIpFields();
        } else if (dhcpStatus == 0) {
            // DHCP off unlocks the editors without refilling them; a dhcpStatus other than 0 or 1
            // outside standalone mode changes nothing.
            mTvDhcpStatus.setText("\u4e0d\u542f\u7528DHCP");
            mIvDhcpStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
            mTvDhcpIp.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpSubnetmask.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpGateway.setTextColor(Color.parseColor("#FFFFFF"));
            mTvDhcpDns.setTextColor(Color.parseColor("#FFFFFF"));
            mIPEtIp.canEditable();
            mIPEtSubnetmask.canEditable();
            mIPEtGateway.canEditable();
            mIPEtDns.canEditable();
        }
    }

}
