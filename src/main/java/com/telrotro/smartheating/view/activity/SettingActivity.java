/*
 * Shows the system settings menu, where each row click either opens its own settings screen or,
 * for factory reset, asks for confirmation and sends a reset frame to the device over TCP. Leaving
 * the screen by the title back button or the hardware back key posts a MainRefreshEvent on the
 * default EventBus so subscribers can reload. The reset path goes showResetDefaultDialog, then on
 * confirm dismissResetDefaultDialog and sendResetCommand. The TCP callback of sendResetCommand
 * reports its outcome to the handler field as a message code. The dialog field and that handler
 * are the state shared between these steps.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.activity.DebugModelActivity;
import com.telrotro.smartheating.activity.MacActivity;
import com.telrotro.smartheating.activity.ReportedStateIntervalActivity;
import com.telrotro.smartheating.activity.ScreenBrightnessActivity;
import com.telrotro.smartheating.activity.SerialNumberActivity;
import com.telrotro.smartheating.activity.ServerSettingActivity;
import com.telrotro.smartheating.activity.SettingAPActivity;
import com.telrotro.smartheating.activity.TimeSettingActivity;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.dialog.ResetDefaultDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseTitleActivity {

    /**
     * Log tag used by sendEvent and by the handler's error logs.
     */
    public static final String TAG = "SettingActivity";

    /**
     * Each row field is filled in by SettingActivity_ViewBinding, which also attaches the click
     * listener that calls onViewClicked; the binding sets them back to null on unbind.
     */
    @BindView(R.id.rl_servicesetting)
    public RelativeLayout mRlServiceSetting;
    @BindView(R.id.rl_time)
    public RelativeLayout mRlTime;
    @BindView(R.id.rl_screensaver_time)
    public RelativeLayout mRlScreenSaveTime;
    @BindView(R.id.rl_reportedstate_interval)
    public RelativeLayout mRlReportedstateInterval;
    @BindView(R.id.rl_screen_brightness)
    public RelativeLayout mRlScreenBrightness;
    @BindView(R.id.rl_restart_time)
    public RelativeLayout mRlRestartTime;
    @BindView(R.id.rl_resetdefault)
    public RelativeLayout mRlResetDefault;
    @BindView(R.id.rl_serial_number)
    public RelativeLayout mRlSerialNumber;
    @BindView(R.id.rl_debug)
    public RelativeLayout mRlDebug;
    @BindView(R.id.rl_ap)
    public RelativeLayout mRlAP;
    @BindView(R.id.rl_hidden_mode)
    public RelativeLayout mRlHiddenMode;
    @BindView(R.id.rl_event_feedback)
    public RelativeLayout mRlEventFeedback;
    @BindView(R.id.rl_mac)
    public RelativeLayout mRlMac;
    @BindView(R.id.rl_screen_test)
    public RelativeLayout mRlScreenTest;
    @BindView(R.id.rl_mac_value)
    public RelativeLayout mRlMacValue;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        // The title back button posts the refresh event before finishing, so this exit path
        // refreshes subscribers the same way the hardware back key does.
        initTitle("系统设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent();
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // Adds nothing to the base setup; no settings values are loaded on this screen.
        super.initData();
    }


    /**
     * 监听手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // The event is posted before the default handling runs, and the key is not
                // consumed here, so back still behaves as the base class decides.
                sendEvent();
                return super.onKeyDown(keyCode, event);
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 关闭系统设置页面时发送事件刷新数据
     */
    public static void sendEvent() {
        // Static and uses no instance state, so it can be called without an activity; the posted
        // event always carries refresh=true.
        LogUtil.d(TAG, "关闭系统设置页面");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
    }


    @OnClick({R.id.rl_servicesetting, R.id.rl_time, R.id.rl_screensaver_time, R.id.rl_reportedstate_interval,
            R.id.rl_screen_brightness, R.id.rl_restart_time, R.id.rl_resetdefault, R.id.rl_serial_number,
            R.id.rl_debug, R.id.rl_ap, R.id.rl_hidden_mode, R.id.rl_event_feedback, R.id.rl_mac, R.id.rl_screen_test,
            R.id.rl_mac_value})
    public void onViewClicked(View view) {
        // Every id in the annotation has a case. All rows except factory reset start an activity
        // from mContext without finishing this one, so returning lands back on this menu.
        switch (view.getId()) {
            case R.id.rl_servicesetting: {
                //服务设置
                startActivity(new Intent(mContext, ServerSettingActivity.class));
                break;
            }
            case R.id.rl_time: {
                //时间设置
                startActivity(new Intent(mContext, TimeSettingActivity.class));
                break;
            }
            case R.id.rl_screensaver_time: {
                //屏保时间
                startActivity(new Intent(mContext, ScreenSaverTimeActivity.class));
                break;
            }
            case R.id.rl_reportedstate_interval: {
                //状态上报
                startActivity(new Intent(mContext, ReportedStateIntervalActivity.class));
                break;
            }
            case R.id.rl_screen_brightness: {
                //屏幕亮度
                startActivity(new Intent(mContext, ScreenBrightnessActivity.class));
                break;
            }
            case R.id.rl_restart_time: {
                //重启时间设置
                startActivity(new Intent(mContext, RestartTimeaActivity.class));
                break;
            }
            case R.id.rl_resetdefault: {
                //恢复出厂设置
                if (!SpUtil.getIp().equals("") && !SpUtil.getMacStr().equals("")) {
                    showResetDefaultDialog();
                } else {
                    Toast.makeText(mContext, "当前没有设备需要恢复出厂设置", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.rl_serial_number: {
                //设备序列号
                startActivity(new Intent(mContext, SerialNumberActivity.class));
                break;
            }
            case R.id.rl_debug: {
                //调式测试
                startActivity(new Intent(mContext, DebugModelActivity.class));
                break;
            }
            case R.id.rl_ap: {
                //AP设置
                startActivity(new Intent(mContext, SettingAPActivity.class));
                break;
            }
            case R.id.rl_hidden_mode: {
                //隐藏模式
                startActivity(new Intent(mContext, HiddenModeActivity.class));
                break;
            }
            case R.id.rl_event_feedback: {
                //事件回馈
                startActivity(new Intent(mContext, EventFeedbackActivity.class));
                break;
            }
            case R.id.rl_mac: {
                //mac地址
                startActivity(new Intent(mContext, MacActivity.class));
                break;
            }
            case R.id.rl_screen_test: {
                //屏幕测试
                startActivity(new Intent(mContext, ScreenTestActivity.class));
                break;
            }
            case R.id.rl_mac_value: {
                //MAC值设置
                startActivity(new Intent(mContext, MacValueActivity.class));
                break;
            }
        }
    }


    /**
     * Holds the open confirmation dialog so dismissResetDefaultDialog can close it; null before
     * the first show and after each dismiss.
     */
    public ResetDefaultDialog resetDefaultDialog = null;

    /**
     * 展示恢复出厂设置提示框
     */
    public void showResetDefaultDialog() {
        //确认后向设备发送恢复出厂设置命令
        resetDefaultDialog = new ResetDefaultDialog(mContext, R.style.CustomProgressDialog, SpUtil.getDeviceName(), new ResetDefaultDialog.ConfirmListener() {
            @Override
            public void Confirm(String editString) {
                // The dialog is closed before the command goes out, and the text passed to Confirm
                // is not used.
                dismissResetDefaultDialog();
                resetDevice(SettingActivity.this);
            }
        });
        resetDefaultDialog.show();
    }


    /**
     * 关闭恢复出厂设置弹框
     */
    public void dismissResetDefaultDialog() {
        // The null check makes a repeated call do nothing, and clearing the field lets the next
        // showResetDefaultDialog create a fresh dialog.
        if (resetDefaultDialog != null) {
            resetDefaultDialog.dismiss();
            resetDefaultDialog = null;
        }
    }


    /**
     * 设置恢复出厂设置
     */
    public static void resetDevice(SettingActivity activity) {
        // Static bridge to the instance method; it only forwards the call.
        activity.sendResetCommand();
    }


    public static Context getActivityContext(SettingActivity activity) {
        // Returns the base class's mContext for the given activity; the handler uses it to build
        // the success toast.
        return activity.mContext;
    }


    /**
     * Created by the no-argument constructor while the activity is constructed, so it binds to
     * that thread's Looper and handleMessage runs there whatever thread the TCP callback uses.
     * Code 0 means the reply payload was not the single success byte, 10 means the reply msgId
     * differed from the request, and 15 means success; any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                }
                case 10: {
                    LogUtil.e(TAG, "msgId不同");
                    break;
                }
                case 15: {
                    Toast.makeText(getActivityContext(SettingActivity.this), "恢复出厂设置成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * 发送恢复初始化命令
     */
    public final void sendResetCommand() {
        // Passed unchanged to setResetStatus together with the current MAC and serial values from
        // ConstantsValue, which fill the frame's addressing.
        short status = 0x02;
        HeatingFrame heatingFrame = GenerateFrameBytes.setResetStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), status);
        // All three callbacks dismiss the progress dialog through UIUtils, so it closes on
        // failure, success and finish alike.
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onSuccess(byte[] resposeByte, HeatingFrame receiveHeating, String byteString) {
                UIUtils.dismissDialog();
                // The reply is matched to this request by comparing the msgId byte arrays element
                // by element; a reply to some other message gets code 10.
                if (Arrays.equals(heatingFrame.getMsgId(), receiveHeating.getMsgId())) {
                    byte[] msgBytes = receiveHeating.getMsg();
                    // Success needs exactly one payload byte equal to RESPONSE_SUCCESS. For
                    // example, payload {RESPONSE_SUCCESS} gives code 15, while an empty payload or
                    // a two-byte payload gives code 0.
                    if (!(msgBytes.length == 1 && msgBytes[0] == CommandConstants.RESPONSE_SUCCESS)) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    handler.sendEmptyMessage(15);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }
}
