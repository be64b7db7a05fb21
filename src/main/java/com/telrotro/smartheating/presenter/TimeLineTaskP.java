/*
 * Sends time-line task requests to the heating host over TCP and reports each outcome to the
 * caller's Handler as a message code. Each method builds a request frame with GenerateFrameBytes
 * from the stored MAC and SN values and passes it to AppApplication.sendTcpMessage. The callback
 * first closes the progress dialog. It then treats the reply as an answer only when its message id
 * equals the request's. The presenter keeps the view reference until detach clears it.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.MainTimeline;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.TimeLineTaskV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

/**
 * 时间线任务
 *
 */
public class TimeLineTaskP implements MvpPresenter {
    public TimeLineTaskV view;

    public TimeLineTaskP(TimeLineTaskV view) {
        this.view = view;
    }



    /**
     * Drops the view reference; calling it again is harmless because the null check skips the
     * assignment.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * 获取定时任务线
     *
     * @param context
     * @param handler
     */
    public void getTimeTask(Context context, Handler handler) {
        // MAC and SN are read at call time, so the frame targets whichever host those stored
        // values name when the method runs.
        HeatingFrame request = GenerateFrameBytes.getTimeLineTask(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                // A reply with a different message id is not an answer to this request and
                // produces empty message 10 instead of any data.
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    // Only a body of exactly one byte equal to RESPONSE_FAILED counts as a failure
                    // and sends 0; any other body, including a longer one starting with that byte,
                    // is delivered as data.
                    if (resp.getMsg().length == 1 && (resp.getMsg()[0] == CommandConstants.RESPONSE_FAILED)) {
                        handler.sendEmptyMessage(0);
                    } else {
                        Bundle bundle = new Bundle();
                        // The raw reply bytes go under key "model", which the receiving handler
                        // must read with the same key; putSerializable accepts them because a byte
                        // array is Serializable.
                        bundle.putSerializable("model", resp.getMsg());
                        Message message = new Message();
                        message.what = 0x03;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // Here onFail and onFinish only close the dialog, so the handler gets no message
                // on these paths.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }



    /**
     * 开始设置任务线
     *
     * @param context context
     * @param handler handler
     */
    public void setTimeTask(MainTimeline mainTimeline, Context context, Handler handler) {
        // Logs the timeline as JSON before it is encoded, which shows exactly what the frame was
        // built from.
        LogUtil.e("setTimeTask", "setTimeTask："+new Gson().toJson(mainTimeline));
        HeatingFrame request = GenerateFrameBytes.setTimeLineTask(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), mainTimeline);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    byte[] msg = resp.getMsg();
                    // Success needs a body of exactly one byte equal to RESPONSE_SUCCESS; for
                    // example, a two-byte body or one different byte sends 22.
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
                // Failure and finish callbacks both report the same code 22 as a rejecting reply,
                // so the handler cannot tell the three cases apart.
                handler.sendEmptyMessage(22);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(22);
            }
        });
    }

    /**
     * 设置开关线的开或者关
     *
     * @param num     开关线的编号
     * @param context
     * @param handler
     */
    public void setTimeTaskStartClose(short num, Context context, Handler handler) {
        // The switch-line number is passed as a short into the frame, and that frame decides which
        // line is toggled.
        HeatingFrame request = GenerateFrameBytes.setTimeLineTaskStartClose(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), num);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] respBytes, HeatingFrame resp, String showInfo) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), resp.getMsgId())) {
                    byte[] msg = resp.getMsg();
                    if (msg.length == 1 && (msg[0] == CommandConstants.RESPONSE_SUCCESS)) {
                        // Code 5 marks an accepted toggle; every other outcome below, whether a
                        // rejecting reply, a mismatched id, a failure or a finish, sends 55.
                        handler.sendEmptyMessage(5);
                    } else {
                        handler.sendEmptyMessage(55);
                    }
                } else {
                    handler.sendEmptyMessage(55);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(55);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(55);
            }
        });
    }
}
