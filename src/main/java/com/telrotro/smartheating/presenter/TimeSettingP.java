/*
 * Reads and sets the heating host's clock and its reboot time over TCP, reporting results to the
 * caller's Handler as message codes. Each method encodes a frame from the stored MAC and SN with
 * GenerateFrameBytes, sends it through AppApplication.sendTcpMessage, and in the callback closes
 * the dialog and matches the reply by message id. Both getters deliver their payload under key
 * "model" with the same code 0x01, so the handler can only tell them apart by knowing which
 * request it made. Both setters send 2 on success, 22 on a rejecting or mismatched reply, and 12
 * from the fail and finish callbacks.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.inter.TimeSettingV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

/**
 * 主机时间相关设置
 *
 */
public class TimeSettingP  implements MvpPresenter {
    public TimeSettingV view;

    public TimeSettingP(TimeSettingV view) {
        this.view = view;
    }



    /**
     * Clears the view reference; repeated calls do nothing further because of the null check.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * 获取主机当前时间
     *
     * @param context
     * @param handler
     */
    public void getMainTimeStampTcp(Context context, Handler handler) {
        HeatingFrame request = GenerateFrameBytes.getMainTimeStamp(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                // A reply whose message id differs from the request's is reported as code 10, and
                // no data is handed on.
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    // The failure test reads getMsg, but the payload below comes from getRealMsg,
                    // so these two accessors must agree on what a one-byte failure reply looks
                    // like.
                    if (resp.getMsg().length == 1 && (resp.getMsg()[0] == CommandConstants.RESPONSE_FAILED)) {
                        handler.sendEmptyMessage(0);
                    } else {
                        Bundle bundle = new Bundle();
                        // The bytes from getRealMsg are stored under "model"; the handler must
                        // read the same key.
                        bundle.putSerializable("model", resp.getRealMsg());
                        Message message = new Message();
                        // Code 0x01 is shared with getRebootTime, so a handler serving both
                        // requests receives identical message shapes.
                        message.what = 0x01;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // Only the dialog is closed on failure and finish here; the handler is not
                // notified.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * 获取重启时间
     *
     * @param context
     * @param handler
     */
    public void getRebootTime(Context context, Handler handler) {
        // Built like the clock request but with the reboot-time frame; the reply handling below
        // matches getMainTimeStampTcp step for step.
        HeatingFrame request = GenerateFrameBytes.getRebootTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {

                    // Exactly one byte equal to RESPONSE_FAILED sends 0; any other body length or
                    // value is passed on as data.
                    if (resp.getMsg().length == 1 && (resp.getMsg()[0] == CommandConstants.RESPONSE_FAILED)) {
                        handler.sendEmptyMessage(0);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", resp.getRealMsg());
                        Message message = new Message();
                        message.what = 0x01;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } else {
                    handler.sendEmptyMessage(10);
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
     * 设置主机时间
     *
     * @param serverTime
     * @param context
     * @param handler
     */
    public void setMainTimeStampTcp(ServerTime serverTime, Context context, Handler handler) {
        // The ServerTime value is encoded into the frame by GenerateFrameBytes; this method does
        // not inspect its fields.
        HeatingFrame request = GenerateFrameBytes.setMainTimeStamp(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), serverTime);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    byte[] msg = resp.getMsg();
                    // Success requires a single-byte body equal to RESPONSE_SUCCESS; a two-byte
                    // body or any other single byte sends 22.
                    if (msg.length == 1 && (msg[0] == CommandConstants.RESPONSE_SUCCESS)) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // The fail and finish callbacks send 12, unlike the 22 sent for a rejecting reply,
                // so the handler can tell a transport outcome from a refusal.
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * 设置重启时间
     * @param hour
     * @param minute
     * @param context
     * @param handler
     */
    public void setRebootTime(int hour,int minute,Context context, Handler handler) {
        // Hour and minute are narrowed to short by the cast before encoding; for example, hour 23
        // and minute 5 go into the frame as 23 and 5.
        HeatingFrame request = GenerateFrameBytes.setRebootTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (short) hour, (short) minute);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    byte[] msg = resp.getMsg();
                    // The same strict one-byte RESPONSE_SUCCESS test as setMainTimeStampTcp, with
                    // 2 on success and 22 otherwise.
                    if (msg.length == 1 && (msg[0] == CommandConstants.RESPONSE_SUCCESS) ) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // As with the clock setter, failure and finish report 12 rather than 22.
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }
}
