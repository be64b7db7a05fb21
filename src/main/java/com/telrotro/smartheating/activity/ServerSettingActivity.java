/*
 * Edits the server address and port that the device connects to. On creation it asks the device
 * for its type, and only after that reply arrives does it request the current server config, whose
 * four address bytes and port fill the input fields. Saving validates that every field is filled,
 * that each address part is at most 255 and that the port is at most 65535. It then sends the new
 * config only when the device type is 2, otherwise it shows a toast. All replies come back as
 * integer codes on two handlers that do every view update.
 */
package com.telrotro.smartheating.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.bean.ServerConfig;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivityServiceSettingBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.DeviceConfigV;
import com.telrotro.smartheating.inter.SettingAPV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.DeviceConfigP;
import com.telrotro.smartheating.presenter.SettingAPPresenter;

import utils.InputTools;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class ServerSettingActivity extends BraceBaseActivity implements SettingAPV, DeviceConfigV {
    public static final String TAG = "ServerSettingActivity";
    @BindView(R.id.et_ip1)
    public EditText mEtIp1;
    @BindView(R.id.et_ip2)
    public EditText mEtIp2;
    @BindView(R.id.et_ip3)
    public EditText mEtIp3;
    @BindView(R.id.et_ip4)
    public EditText mEtIp4;
    @BindView(R.id.et_serverport)
    public EditText mEtServerPort;
    @BindView(R.id.btn_server)
    public Button mBtnServer;
    public ActivityServiceSettingBinding binding;
    /**
     * Reads and writes the server config, posting its results to configHandler.
     */
    public SettingAPPresenter presenter;
    /**
     * Used only to read the device type, which gates both fetching and saving the config.
     */
    public DeviceConfigP deviceConfigPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_setting;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityServiceSettingBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        presenter = new SettingAPPresenter(this);
        deviceConfigPresenter = new DeviceConfigP(this);
        // Starts the chain: device type first, then the server config is fetched from
        // deviceTypeHandler.
        deviceConfigPresenter.getDeviceType(this, deviceTypeHandler);
    }

    @SuppressLint("HandlerLeak")
    public Handler deviceTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    // The presenter puts the raw reply bytes into the message bundle under
                    // "model".
                    byte[] bytes = (byte[]) msg.getData().getSerializable("model");

                    // The first two reply bytes plus two zero bytes are combined into an int, with
                    // the byte order set by ByteUtil.
                    deviceType = ByteUtil.bytesToInt(new byte[]{bytes[0], bytes[1], 0, 0});
                    LogUtil.e(TAG, "----->getDeviceType:" + deviceType);
                    // The config is requested only once the device type is known, so the fields
                    // stay empty if the type read fails.
                    presenter.getServerConfig(context, configHandler);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };
    /**
     * Stays −1 until the type reply arrives, and any save attempted before then is refused by the
     * deviceType check.
     */
    public int deviceType = -1;
    @SuppressLint("HandlerLeak")
    public Handler configHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    byte[] bytes = (byte[]) msg.getData().getSerializable("model");
                    // validateBytes turns the raw reply into a ServerConfig, and its address parts
                    // and port are written into the fields as decimal text.
                    ServerConfig serverConfig = ServerConfig.validateBytes(bytes);
                    LogUtil.e(TAG, "----->ServerConfig:" + serverConfig.getAddress());
                    String ip1 = serverConfig.getIp1() + "";
                    binding.etIp1.setText(ip1);
                    binding.etIp2.setText(serverConfig.getIp2() + "");
                    binding.etIp3.setText(serverConfig.getIp3() + "");
                    binding.etIp4.setText(serverConfig.getIp4() + "");
                    binding.etServerport.setText(serverConfig.getPort() + "");
                    // Places the cursor after the first address part.
                    binding.etIp1.setSelection(ip1.length());
                    break;
                case 2:
                    binding.btnServer.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnServer.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                // Re-enables the button after the set request failed or finished, even when no
                // result code arrived.
                case 12:
                    binding.btnServer.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        deviceTypeHandler.removeCallbacksAndMessages(null);
        configHandler.removeCallbacksAndMessages(null);
        // Detaches both presenters so their replies no longer reach this destroyed view.
        presenter.detach();
        deviceConfigPresenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_server)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_server:
                // 设置服务配置
                setServerConfig();
                break;
        }
    }

    public void setServerConfig() {
        String ip1 = mEtIp1.getText().toString().trim();
        String ip2 = mEtIp2.getText().toString().trim();
        String ip3 = mEtIp3.getText().toString().trim();
        String ip4 = mEtIp4.getText().toString().trim();
        String port = mEtServerPort.getText().toString().trim();
        boolean isEmpty = RegexConstants.isEmpty(ip1, "IP地址不能为空");
        if (isEmpty) return;
        isEmpty = RegexConstants.isEmpty(ip2, "IP地址不能为空");
        if (isEmpty) return;
        isEmpty = RegexConstants.isEmpty(ip3, "IP地址不能为空");
        if (isEmpty) return;
        isEmpty = RegexConstants.isEmpty(ip4, "IP地址不能为空");
        if (isEmpty) return;
        isEmpty = RegexConstants.isEmpty(port, "端口不能为空");
        if (isEmpty) return;
        int ip1Integer = Integer.parseInt(ip1);
        int ip2Integer = Integer.parseInt(ip2);
        int ip3Integer = Integer.parseInt(ip3);
        int ip4Integer = Integer.parseInt(ip4);
        // isGt shows the message and returns true when the value exceeds the limit; 0xff is 255,
        // so 255 passes and 256 is refused.
        boolean isGt = RegexConstants.isGt(ip1Integer, 0xff, "IP地址不能大于255");
        if (isGt) return;
        isGt = RegexConstants.isGt(ip2Integer, 0xff, "IP地址不能大于255");
        if (isGt) return;
        isGt = RegexConstants.isGt(ip3Integer, 0xff, "IP地址不能大于255");
        if (isGt) return;
        isGt = RegexConstants.isGt(ip4Integer, 0xff, "IP地址不能大于255");
        if (isGt) return;
        int portInt = Integer.parseInt(port);
        // A port of 65535 passes and 65536 is refused.
        isGt = RegexConstants.isGt(portInt, 65535, "端口不能大于65535");
        if (isGt) return;

        // 按钮禁用
        binding.btnServer.setEnabled(false);
        // 关闭键盘
        InputTools.keyBoard(binding.etIp1, null);
        // The config is sent only for device type 2; for any other value, including the initial
        // −1, the button is re-enabled here because no reply code will come to do it.
        if (deviceType == 2) {
            presenter.setServerConfig(ip1Integer, ip2Integer, ip3Integer, ip4Integer, portInt, context, configHandler);
        } else {
            // 按钮启用
            binding.btnServer.setEnabled(true);
            ToastUtils.showString("设备当前不是联网状态，无法修改");
        }
    }

    /**
     * Both view callbacks are left empty, so toasts and failures reported through them show
     * nothing on this screen.
     */
    @Override
    public void onShowToast(String[] msg, int type) {

    }

    @Override
    public void showFailure(int type, Exception e, int code) {

    }

}
