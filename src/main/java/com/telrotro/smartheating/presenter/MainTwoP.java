/*
 * Sends commands to a heating controller over TCP and reports each reply to the caller's Handler
 * as a numbered Message. Every method builds a request frame from the MAC and serial values in
 * ConstantsValue, passes it to AppApplication with an OnResultListener, and keeps that request so
 * its message id can be compared with the reply's. A reply is used only when the two ids match;
 * otherwise the method reports a mismatch code or does nothing. Replies carrying data go into a
 * Bundle, while command results arrive as one status byte. getMaxTemperature reports nothing to a
 * Handler and instead stores its result in MaxTemperatureSingleton.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.MainControl;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.MainTwoV;
import com.telrotro.smartheating.other.LoadingDialog;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class MainTwoP implements MvpPresenter {
    /**
     * Set by the constructor and cleared by detach; the request methods here do not read it and
     * report only through the Handler passed to them.
     */
    public MainTwoV view;

    public MainTwoP(MainTwoV view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * 获取主控制的状态
     */
    public void doMainStatusTcp(final Context context, final Handler mhandler) {
        LogUtil.d("doMainStatusTcp", "获取主控状态中...");

        // Kept final so the listener can compare this request's message id with the reply's id.
        final HeatingFrame request = GenerateFrameBytes.getMainControlStatus(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                // A reply whose message id differs from the request's is not used as status, and
                // the Handler gets 10 instead.
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    // A body of exactly one byte equal to RESPONSE_FAILED marks a refusal; any
                    // other body, including one byte of another value, is taken as status data.
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(0);
                    } else {
                        Bundle bundle = new Bundle();
                        // The whole message body (getMsg), not getRealMsg, is sent under the key
                        // "model" with what 9.
                        bundle.putSerializable("model", response.getMsg());
                        Message msg = new Message();
                        msg.what = 9;
                        msg.setData(bundle);
                        mhandler.sendMessage(msg);
                    }
                } else {
                    mhandler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // onFail and onFinish both send 11, so the Handler gets the same code from either
                // callback.
                mhandler.sendEmptyMessage(11);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Sends the same status request as doMainStatusTcp, but through sendTcpMessage_NoToast.
     * Success is reported as 9999 with the body under "model", and every other outcome is reported
     * as 14.
     */
    public void doMainStatusTcp_ip(final Context context, final Handler mhandler) {
        LogUtil.d("MainTwoP", "doMainStatusTcp_ip()获取主控状态中...");

        final HeatingFrame request = GenerateFrameBytes.getMainControlStatus(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage_NoToast(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(14);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", response.getMsg());
                        Message msg = new Message();
                        msg.what = 9999;
                        msg.setData(bundle);
                        mhandler.sendMessage(msg);
                    }
                } else {
                    mhandler.sendEmptyMessage(14);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(14);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(14);
            }
        });
    }

    /**
     *获取最大温度
     */
    public void getMaxTemperature(final Context context) {
        // Sends no Handler message: on a matching, non-refused reply the result goes into
        // MaxTemperatureSingleton, and on a refusal, a mismatched id or a failure nothing is
        // stored.
        final HeatingFrame request = GenerateFrameBytes.getMaxTemperature(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    if (!(response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED)) {
                        byte[] realMsg = response.getRealMsg();
                        // The first two bytes of the real payload are padded with two zero bytes
                        // into a four-byte array for ByteUtil.bytesToInt, so realMsg must hold at
                        // least two bytes.
                        int temperature = ByteUtil.bytesToInt(new byte[]{realMsg[0], realMsg[1], 0, 0});
                        LogUtil.e("ContentValues","--->getMaxTemperature："+temperature);
                        // Sets hardwareSupportNetwork to -1 before storing the temperature, which
                        // is the decoded int divided by 10 with integer division; for example, 355
                        // is stored as 35.
                        MaxTemperatureSingleton.getInstance().setHardwareSupportNetwork(-1);
                        MaxTemperatureSingleton.getInstance().setTemperature(temperature/10);
                    }
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * 重启设备
     */
    public void reStartDevice(Context context, final Handler mhandler) {
        // Uses the same setResetStatus frame as resetDefault, with argument 1 where resetDefault
        // passes 2.
        final HeatingFrame request = GenerateFrameBytes.setResetStatus(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) 1);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    // Only a one-byte body equal to RESPONSE_SUCCESS counts as done and sends 12.
                    // Any other body, a mismatched id, onFail or onFinish sends 32.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mhandler.sendEmptyMessage(12);
                    } else {
                        mhandler.sendEmptyMessage(32);
                    }
                } else {
                    mhandler.sendEmptyMessage(32);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(32);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(32);
            }
        });
    }

    /**
     * 恢复默认值
     */
    public void resetDefault(Context context, final Handler mhandler) {
        // The reset argument here is 2. Success is reported as 15, and every other outcome as 35.
        final HeatingFrame request = GenerateFrameBytes.setResetStatus(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) 2);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mhandler.sendEmptyMessage(15);
                    } else {
                        mhandler.sendEmptyMessage(35);
                    }
                } else {
                    mhandler.sendEmptyMessage(35);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(35);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(35);
            }
        });
    }

    /**
     * 按下按钮
     */
    public void doBtnSettingTcp(final int type, int setValue, Context context, final Handler mhandler) {
        // The failure code is derived from the button type; for example, type 3 reports 3 on
        // success and 23 on failure.
        final int failWhat = type + 20;
        // A setValue of -1 means "send the type itself"; for example, type 5 with setValue -1
        // sends key value 5.
        if (setValue == -1) {
            setValue = type;
        }
        LogUtil.e(MainTwoP.class.getSimpleName(),"-----发送按键值："+setValue);
        // The cast keeps the low 16 bits of the int, so 70000 would be sent as 4464.
        final HeatingFrame request = GenerateFrameBytes.clickButton(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) setValue);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    // 失败
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(failWhat);
                        // 成功
                    } else {
                        // The reply body is parsed by MainControl.validateBytesByButton and sent
                        // under "btnMainControl", with what equal to the type that was pressed.
                        MainControl mainControl = MainControl.validateBytesByButton(response.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("btnMainControl", mainControl);
                        Message msg = new Message();
                        msg.setData(bundle);
                        msg.what = type;
                        mhandler.sendMessage(msg);
                    }
                } else {
                    mhandler.sendEmptyMessage(failWhat);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(failWhat);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(failWhat);
            }
        });
    }

    /**
     * 声音开关
     */
    public void setBuzzer(final int type, Context context, final Handler mhandler) {
        // The type is cast to short and sent as the buzzer setting. A one-byte RESPONSE_SUCCESS
        // reply sends 19, and everything else sends 39.
        final HeatingFrame request = GenerateFrameBytes.setBuzzer(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) type);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mhandler.sendEmptyMessage(19);
                    } else {
                        mhandler.sendEmptyMessage(39);
                    }
                } else {
                    mhandler.sendEmptyMessage(39);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(39);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(39);
            }
        });
    }

    /**
     * 修改设备名
     */
    public void doEditNameTcp(final String name, final Context context, final Handler mhandler) {
        // The name is turned into bytes by ByteUtil.addSuffix using DEVICE_NAME_LENGTH before the
        // frame is built.
        byte[] bytes = ByteUtil.addSuffix(name, CommandConstants.DEVICE_NAME_LENGTH);
        final HeatingFrame request = GenerateFrameBytes.setDeviceName(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), bytes);
        // This listener closes LoadingDialog, not UIUtils' dialog, and sends no Handler message
        // from onFail or onFinish.
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onFail() {
                LoadingDialog.cancel();
            }

            @Override
            public void onFinish() {
                LoadingDialog.cancel();
            }

            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                LoadingDialog.cancel();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        // The new name is saved under "deviceName" before 20 is sent, so the
                        // Handler can read the stored value when it runs.
                        SpUtil.put(context, "deviceName", name);
                        mhandler.sendEmptyMessage(20);
                    } else {
                        // A refusal sends 0, while a reply whose message id does not match sends
                        // 10.
                        mhandler.sendEmptyMessage(0);
                    }
                } else {
                    mhandler.sendEmptyMessage(10);
                }
            }
        });
    }
}
