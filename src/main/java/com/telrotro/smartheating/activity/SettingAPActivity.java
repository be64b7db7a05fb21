/*
 * Shows the controller's hotspot name and password and lets the user change them. initCreate asks
 * the presenter for the current settings, and the answer comes back to handler, which fills both
 * fields. The button runs setAp, which checks the input and sends it through the same presenter
 * and handler. The button stays disabled until handler receives 2, 22 or 12. onDestroy drops
 * pending messages before detaching the presenter, so no late answer reaches the views.
 */
package com.telrotro.smartheating.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.bean.AP;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.AcSettingApBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.SettingAPV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.SettingAPPresenter;

import java.nio.charset.Charset;

import utils.InputTools;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * Reads and writes the controller's hotspot (AP) name and password.
 */
@ParallaxBack
public class SettingAPActivity extends BraceBaseActivity implements SettingAPV {
    public static final String TAG = "SettingAPActivity";
    /**
     * AP.toBytes gives the name 14 and the password 20 GBK bytes, and AP.validateBytes cuts each
     * at its first NUL, so one byte of each must stay free.
     */
    public static final int NAME_MAX_BYTES = 13;
    public static final int PWD_MAX_BYTES = 19;

    public AcSettingApBinding binding;
    public SettingAPPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_setting_ap;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The base class inflated getLayoutId's layout into dataBinding, so this cast holds only
        // while getLayoutId returns ac_setting_ap.
        binding = (AcSettingApBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.btnAp.setOnClickListener(view -> setAp());
        presenter = new SettingAPPresenter(this);
        // handler is a field initialised at construction, so it already exists here. binding is
        // assigned above, so the answer can fill the fields whenever it arrives.
        presenter.getAPConfig(context, handler);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    // The raw reply travels in the message Bundle under "model" as a Serializable
                    // byte array.
                    byte[] bytes = (byte[]) msg.getData().getSerializable("model");
                    AP ap = AP.validateBytes(bytes);
                    LogUtil.e(TAG, "----->getAPConfig:" + ap.getName());
                    binding.etApname.setText(ap.getName());
                    binding.etAppwd.setText(ap.getPassword());
                    // Puts the cursor after the last character of the filled-in password.
                    binding.etAppwd.setSelection(ap.getPassword().length());
                    break;
                case 2:
                    // Cases 2, 22 and 12 each re-enable the button that setAp disabled. Any other
                    // code leaves it disabled.
                    binding.btnAp.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnAp.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                case 12:
                    binding.btnAp.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * Checks both fields before sending: non-empty, and short enough in GBK bytes for AP.toBytes.
     */
    public void setAp() {
        String name = binding.etApname.getText().toString().trim();
        String pwd = binding.etAppwd.getText().toString().trim();
        // Each check returns at once when RegexConstants reports a problem, so at most one message
        // is shown per tap.
        if (RegexConstants.isEmpty(name, "AP名称不能为空")) return;
        if (RegexConstants.isEmpty(pwd, "AP密码不能为空")) return;
        Charset gbk = Charset.forName("GBK");
        // The text is trimmed first and then counted in GBK bytes. ASCII takes 1 byte and a
        // Chinese character takes 2. Seven Chinese characters make 14 bytes, which is more than 13
        // and is rejected; six make 12 and pass.
        if (RegexConstants.isGt(name.getBytes(gbk).length, NAME_MAX_BYTES, "AP名称过长")) return;
        if (RegexConstants.isGt(pwd.getBytes(gbk).length, PWD_MAX_BYTES, "AP密码过长")) return;

        // Disabled so that repeated taps cannot send a second request while one is pending.
        binding.btnAp.setEnabled(false);
        InputTools.keyBoard(binding.etAppwd, null);
        presenter.doSetAp(name, pwd, context, handler);
    }

    @Override
    public void onDestroy() {
        // Removing queued messages first keeps a late reply from writing to the views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onShowToast(String[] msg, int type) {

    }

    @Override
    public void showFailure(int type, Exception e, int code) {

    }
}
