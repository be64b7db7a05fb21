/*
 * Reads and writes debug-related device settings over TCP. These are a screen status and a
 * feedback status that share one hide-mode-2 command pair, a hidden-mode status, and a debug-model
 * status. Every method builds a frame addressed by ConstantsValue's MAC and serial number, sends
 * it with AppApplication.sendTcpMessage, and maps the callbacks onto Handler codes. Getters post 1
 * with the reply's real message under "model" and 11 for every other outcome. Setters post 2 for a
 * single RESPONSE_SUCCESS byte, 22 for any other reply or one with a foreign id, and 12 when the
 * send fails or finishes. Each callback dismisses the progress dialog before posting.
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
import com.telrotro.smartheating.inter.DebugSettingV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DebugSettingP implements MvpPresenter {
    public DebugSettingV view;

    public DebugSettingP(DebugSettingV view) {
        this.view = view;
    }

    /**
     * Clearing the view does not cancel requests in flight; their callbacks post to the Handler
     * they were given, whether or not the view is still attached.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * Sends the same getHideMode2Status request as getFeedBackStatusValue, so both getters post
     * the same kind of reply data under "model".
     */
    public void getScreenStatusValue(final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    // A reply is rejected only when it is exactly the one RESPONSE_FAILED byte.
                    // Any other payload, even an empty one, passes on as data with what=1, so the
                    // handler must check the length of "model" itself.
                    if (frame.getMsg().length != 1 || frame.getMsg()[0] != CommandConstants.RESPONSE_FAILED) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", frame.getRealMsg());
                        Message message = new Message();
                        message.what = 1;
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(11);
                    }
                } else {
                    // A reply carrying another request's id is reported with the same 11 as a
                    // device refusal, so the handler cannot tell the two apart.
                    mHandler.sendEmptyMessage(11);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }

            // Finishing without a matched reply is reported exactly like a failed send.
            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * value.array() hands over the buffer's entire backing array regardless of its position and
     * limit. A buffer allocated larger than the payload therefore sends the extra bytes too, and a
     * buffer without an accessible array throws before any frame is built.
     */
    public void setScreenStatusValue(ByteBuffer value, final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), value.array());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                // The id is checked first, so a reply for another request becomes 22 even if it
                // carries a success byte.
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    // Exactly one byte equal to RESPONSE_SUCCESS counts as success; a two-byte
                    // reply starting with that byte still gives 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessage(22);
                    }
                } else {
                    mHandler.sendEmptyMessage(22);
                }
            }

            // Code 12 separates a send that failed or finished from a reply that arrived but was
            // not a success (22).
            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }
        });

    }


    /**
     * Like the other getters, a -1 failure reply gives code 11, so a what=1 message here always
     * carries the "model" data.
     */
    public void getHiddenModeStatusValue(final Context context, final Handler mHandler) {
        // Uses the hidden-mode command pair, which is separate from the hide-mode-2 pair that the
        // screen and feedback methods share.
        final HeatingFrame request = GenerateFrameBytes.getHiddenModeStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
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
                        mHandler.sendEmptyMessage(11);
                    }
                } else {
                    mHandler.sendEmptyMessage(11);
                }
            }

            // The send failing and the exchange finishing both collapse into the same 11 as a
            // refused or foreign reply.
            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * The status is already a short, so an int caller must cast it, and values outside the short
     * range wrap at that cast; for example, 32768 becomes -32768.
     */
    public void setHiddenModeStatusValue(short status, final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.setHiddenModeStatus(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), status);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                // A foreign id gives 22 before the payload is even looked at.
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessage(22);
                    }
                } else {
                    mHandler.sendEmptyMessage(22);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * Request and reply handling are identical to getScreenStatusValue: both read the hide-mode-2
     * status, so the feedback and screen values arrive in the same kind of reply.
     */
    public void getFeedBackStatusValue(final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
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
                        mHandler.sendEmptyMessage(11);
                    }
                } else {
                    mHandler.sendEmptyMessage(11);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Writes through setHideMode2Status just like setScreenStatusValue, so on the wire the two
     * writes differ only in the bytes held by value.
     */
    public void setFeedBackStatusValue(ByteBuffer value, final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), value.array());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                // A mismatched id is folded into 22, the same code as a reply that is not a lone
                // success byte.
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessage(22);
                    }
                } else {
                    mHandler.sendEmptyMessage(22);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }
        });
    }



    /**
     * Reads the debug-model status with its own command. The handler receives whatever getRealMsg
     * returns, with no check on its length.
     */
    public void getDebugModelStatus(final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.getDebugModelStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    // As in the other getters, only a lone RESPONSE_FAILED byte avoids what=1, so
                    // an empty payload still reaches the handler as data.
                    if (frame.getMsg().length != 1 || frame.getMsg()[0] != CommandConstants.RESPONSE_FAILED) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", frame.getRealMsg());
                        Message message = new Message();
                        message.what = 1;
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(11);
                    }
                } else {
                    mHandler.sendEmptyMessage(11);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }

            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Sends the status as a short through setDebugModelStatus. The handler learns the outcome only
     * as code 2, 22 or 12, never the device's reply bytes.
     */
    public void setDebugModelStatus(short status, final Context context, final Handler mHandler) {
        final HeatingFrame request = GenerateFrameBytes.setDebugModelStatus(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), status);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessage(22);
                    }
                } else {
                    mHandler.sendEmptyMessage(22);
                }
            }

            public void onFail() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }

            // onFinish reports 12 just like onFail, so a setter's handler cannot tell these two
            // outcomes apart.
            public void onFinish() {
                UIUtils.dismissDialog();
                mHandler.sendEmptyMessage(12);
            }
        });
    }
}
