/*
 * Reads and writes the controller's AP settings and server address over TCP. The set methods wrap
 * their arguments in AP or ServerConfig, the get methods send bare requests, and all four build
 * frames from the MAC and serial values in ConstantsValue. Each reply is checked against its
 * request's message id, and the result goes to the caller's Handler as a numbered Message. Set
 * results use 2 for success, 22 for a refusal or mismatched id, and 12 for onFail or onFinish. Get
 * results use 1 with the real payload under "model", 0 for a refusal and 10 for a mismatched id.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.AP;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.ServerConfig;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.inter.SettingAPV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class SettingAPPresenter implements MvpPresenter {

    /**
     * Held only until detach clears it; results go to the Handler passed to each method.
     */
    public SettingAPV view;

    public SettingAPPresenter(SettingAPV view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    //设置AP配置
    public void doSetAp(String name,String pwd,Context context, final Handler mhandler) {
        // Name and password are wrapped in an AP object, which GenerateFrameBytes.setAPConfig
        // turns into the frame body.
        final HeatingFrame request = GenerateFrameBytes.setAPConfig(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), new AP(name,pwd));
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
              UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    // 设置成功
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        mhandler.sendEmptyMessage(2);
                        // 设置失败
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
                // The same 12 is sent from onFail and from onFinish.
                mhandler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(12);
            }
        });
    }

    //获取AP配置
    public void getAPConfig(Context context, final Handler mhandler) {
        final HeatingFrame request = GenerateFrameBytes.getAPConfig(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    // Only a one-byte RESPONSE_FAILED body is a refusal. Any other body is
                    // forwarded as getRealMsg under "model" with what 1.
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(0);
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
                // A transport failure or finish only dismisses the dialog, so the Handler gets no
                // message for these outcomes.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Follows the same reply handling and codes as getAPConfig (0, 1 and 10), with the server
     * settings as the payload.
     */
    public void getServerConfig(Context context, final Handler mhandler) {
        final HeatingFrame request = GenerateFrameBytes.getServerConfig(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        mhandler.sendEmptyMessage(0);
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

    // 提交服务器配置
    public void setServerConfig(int ip1, int ip2, int ip3, int ip4, int port,
                                Context context, final Handler mhandler) {
        // The four int parts and the port are passed unchanged to the ServerConfig constructor,
        // which the frame builder turns into the request body.
        final HeatingFrame request = GenerateFrameBytes.setServerConfig(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),
                new ServerConfig(ip1, ip2, ip3, ip4, port));
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        // Success is 2. A refusal or mismatched id sends 22, the same codes as
                        // doSetAp.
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
                // onFail and onFinish both send 12 here, matching doSetAp.
                mhandler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                mhandler.sendEmptyMessage(12);
            }
        });
    }
}
