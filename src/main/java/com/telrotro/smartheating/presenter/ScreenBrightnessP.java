/*
 * Reads and sets two display settings on the heating controller, the screen-off time and the
 * screen brightness, over TCP. Each method builds a frame from the MAC and serial values in
 * ConstantsValue and sends it through AppApplication.sendTcpMessage. The listener dismisses the UI
 * dialog and then posts a numbered Message to the caller's Handler. Replies to get requests pass
 * their real payload to the Handler under the key "model", and replies to set requests are judged
 * by a single status byte. Which codes are sent differs between methods, and some methods send
 * nothing on failure.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.inter.ScreenBrightnessV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class ScreenBrightnessP implements MvpPresenter {
    /**
     * Set by the constructor and cleared by detach; the request methods report through their
     * Handler argument, not through this view.
     */
    public ScreenBrightnessV view;

    public ScreenBrightnessP(ScreenBrightnessV view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    //获取自动关屏的时间
    public void getLightTime(final Context context, final Handler mhandler) {
        // Keeps the request so its message id can be checked against the reply's before the reply
        // is used.
        final HeatingFrame request = GenerateFrameBytes.getLightTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    //失败
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(0);
                        //成功
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", response.getRealMsg());
                        Message msg = new Message();
                        msg.what = 1;
                        msg.setData(bundle);
                        mhandler.sendMessage(msg);
                    }
                } else {
                    // A reply with another message id sends 10, while onFail and onFinish only
                    // dismiss the dialog and send nothing.
                    mhandler.sendEmptyMessage(10);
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
     * Uses the same codes as getLightTime (0, 1 and 10), so a Handler that receives both replies
     * gets what 1 for either payload.
     */
    public void getScreenBrightness(final Context context, final Handler mhandler) {
        final HeatingFrame request = GenerateFrameBytes.getScreenBrightness(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    //失败
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(0);
                        //成功
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", response.getRealMsg());
                        Message msg = new Message();
                        msg.what = 1;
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
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    //设置自动关屏的时间
    public void setLightTime(int second, Context context, final Handler mhandler) {
        // The seconds value is cast to short, so only its low 16 bits are sent; for example, 70000
        // is sent as 4464.
        final HeatingFrame request = GenerateFrameBytes.setLightTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),
                (short) second);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    // Only a one-byte RESPONSE_SUCCESS body sends 2. Any other body or a
                    // mismatched id sends 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mhandler.sendEmptyMessage(2);
                    } else {
                        mhandler.sendEmptyMessage(22);
                    }
                } else {
                    mhandler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // onFail and onFinish both send 12, which differs from the 22 used for a refused
                // or mismatched reply.
                mhandler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(12);
            }
        });
    }

    //设置屏幕亮度
    public void setScreenBrighness(int brightnessHigh, int brightnessLow, Context context, final Handler mhandler) {
        // The builder takes brightnessLow first and brightnessHigh second, the reverse of this method's
        // parameter order.
        final HeatingFrame request = GenerateFrameBytes.setScreenBrightness(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),
                (short) brightnessLow,(short) brightnessHigh);
        // Both brightness values are cast to short before the frame is built, so each is limited
        // to 16 bits.
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        // Unlike setLightTime, a refusal here sends 0 rather than 22, a mismatched
                        // id sends 10, and onFail and onFinish send nothing.
                        mhandler.sendEmptyMessage(2);
                    } else {
                        mhandler.sendEmptyMessage(0);
                    }
                }
               else{
                   mhandler.sendEmptyMessage(10);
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
}
