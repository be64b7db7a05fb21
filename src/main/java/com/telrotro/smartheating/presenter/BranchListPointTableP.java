/*
 * Sends area-count and branch queries and an area-count update to the device over TCP, addressing
 * each frame with the MAC and serial number from ConstantsValue. Each method builds a request
 * frame, hands it to AppApplication.sendTcpMessage, and turns the listener callbacks into Handler
 * message codes that the calling screen switches on. A reply counts only if its message id equals
 * the request's, and data replies travel in a Bundle under the key "model". Callbacks close the
 * progress dialog first and report through the Handler, not the view field, so detach does not
 * stop them from posting.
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
import com.telrotro.smartheating.inter.BranchListPointTableV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class BranchListPointTableP implements MvpPresenter {
    public BranchListPointTableV view;

    public BranchListPointTableP(BranchListPointTableV view) {
        this.view = view;
    }

    /**
     * Only drops the view reference; requests already sent still post to the Handler they were
     * given.
     */
    @Override
    public void detach() {
        if (view != null){
            view = null;
        }
    }

    /**
     * Posts 1 with the real message under "model". It posts 0 when the device answers with the
     * single failure byte or when the send fails or finishes, and 10 when the reply's id belongs
     * to another request.
     */
    public void getAreaCount(final Context context, final Handler handler) {
        final HeatingFrame request = GenerateFrameBytes.getAreaCount(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    // Only a one-byte reply equal to RESPONSE_FAILED counts as failure. An empty
                    // reply fails the length test, so it takes the data path and yields what=1, as
                    // does any reply of two or more bytes.
                    if (frame.getMsg().length != 1 || frame.getMsg()[0] != CommandConstants.RESPONSE_FAILED) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", frame.getRealMsg());
                        Message message = new Message();
                        message.what = 1;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * The count is cast to short, so values above 32767 wrap; for example, 40000 goes out as
     * -25536.
     */
    public void setAreaCount(int count, final Context context, final Handler handler) {
        final HeatingFrame request = GenerateFrameBytes.setAreaCount(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) count);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    // Success needs exactly one byte equal to RESPONSE_SUCCESS. Any other reply,
                    // or a mismatched id, gives 22, while onFail and onFinish give 12.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(2);
                    }else {
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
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
     * Reply handling is the same as in getAreaCount, but onFail posts 2 instead of 0, and onFinish
     * empties the shared branch list before posting 0.
     */
    public void getBranch(final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.getBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    if (frame.getMsg().length != 1 || frame.getMsg()[0] != CommandConstants.RESPONSE_FAILED) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", frame.getRealMsg());
                        Message message = new Message();
                        message.what = 1;
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // Here 2 marks a failed send, whereas setAreaCount uses 2 for success, so a
                // handler shared by both must know which request it issued.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onFinish() {
                // The shared AppApplication.branchList is already empty when the 0 message is
                // posted.
                AppApplication.branchList.clear();
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(0);
            }
        });
    }
}
