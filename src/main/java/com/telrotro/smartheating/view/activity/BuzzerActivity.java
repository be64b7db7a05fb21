/*
 * Shows and toggles a heating device's buzzer over TCP. initData sends a query, and the reply
 * callbacks turn each outcome into a numbered message for handler, which updates the on/off button
 * on the thread that created the activity. A click flips buzzerState locally, disables the button
 * and sends the new value. The handler then re-enables the button and either keeps the new state
 * or flips it back. Each reply is matched to its request by comparing message ids.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.Arrays;

/**
 * 蜂鸣器设置
 */
public class BuzzerActivity extends BaseTitleActivity {
    public static final String TAG = "BuzzerActivity";
    
    @BindView(R.id.btn_status)
    public Button mBtnStatus;
    /**
     * The device's last known buzzer value. Only 0 and 1 change the icon or toggle; any other
     * value leaves both as they are.
     */
    public int buzzerState;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buzzer;
    }

    @Override
    public void initData() {
        super.initData();
        getBuzzer();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("蜂鸣器设置");
    }

    public void getBuzzer() {
        // 查询蜂鸣器状态
        HeatingFrame frame = GenerateFrameBytes.getBuzzer(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, frame, new AppApplication.OnResultListener() {
            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame mFrame, String byteString) {
                UIUtils.dismissDialog();
                // A reply whose message id differs from the request's is only logged, through case
                // 10, and the state is left unchanged.
                if (Arrays.equals(frame.getMsgId(), mFrame.getMsgId())) {
                    // A body of exactly one RESPONSE_FAILED byte means the device rejected the
                    // query.
                    if (mFrame.getMsg().length == 1 && mFrame.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        byte[] msg = mFrame.getRealMsg();
                        // The first two bytes of the real payload are padded with two zero bytes
                        // to form a four-byte int, so the payload must hold at least two bytes.
                        buzzerState = ByteUtil.bytesToInt(new byte[]{msg[0], msg[1], 0x00, 0x00});
                        LogUtil.e(TAG, "----->getBuzzer:" + buzzerState);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }
            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * The TCP callbacks report only through these message codes; every view change and toast
     * happens here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    updateStatusIcon();
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                // The set succeeded, so the toggled state is kept and the icon is redrawn to match
                // it.
                case 2:
                    mBtnStatus.setEnabled(true);
                    updateStatusIcon();
                    LogUtil.i(TAG, "设置成功");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    break;
                // The set was rejected or answered with another id, so the toggle is undone; the
                // icon was never redrawn, so only the state flips back.
                case 22:
                    mBtnStatus.setEnabled(true);
                    setBuzzerStatus();
                    LogUtil.i(TAG, "设置失败");
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                    break;
                // Sent from onFinish and onFail. It re-enables the button and flips buzzerState
                // once more without redrawing the icon.
                case 12:
                    mBtnStatus.setEnabled(true);
                    setBuzzerStatus();
                    break;
            }
        }
    };

    public final void updateStatusIcon() {
        if (buzzerState == 0) {
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
        } else if (buzzerState == 1) {
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
        }
    }

    public final void setBuzzer() {
        // Disabling blocks a second toggle while a request is in flight; the handler's cases 2, 12
        // and 22 are what re-enable it.
        mBtnStatus.setEnabled(false);
        // The state is flipped before sending, so the frame carries the wanted value: for example,
        // a state of 0 becomes 1, and 1 is sent.
        setBuzzerStatus();
        LogUtil.e(TAG, "---setBuzzer："+buzzerState);
        // 设置蜂鸣器状态
        HeatingFrame frame = GenerateFrameBytes.setBuzzer(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), 
                (short) buzzerState);
        AppApplication.sendTcpMessage(mContext, frame, new AppApplication.OnResultListener() {
            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                // Every onFinish posts case 12, which re-enables the button and toggles
                // buzzerState again.
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame mFrame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(frame.getMsgId(), mFrame.getMsgId())) {
                    byte[] msg = mFrame.getMsg();
                    // Only a body of exactly one RESPONSE_SUCCESS byte counts as accepted; any
                    // other body goes to case 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    // Unlike the query, a set whose reply id does not match is handled as a
                    // failure and undoes the toggle.
                    handler.sendEmptyMessage(22);
                }
            }
            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    @OnClick({R.id.btn_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_status:
                setBuzzer();
                break;
            default:
        }
    }

    /**
     * 设置蜂鸣器状态：关——>开，开——>关
     */
    public void setBuzzerStatus() {
        // A value other than 0 or 1 passes through both branches unchanged.
        if (buzzerState == 1) { // 开：0关，1开
            buzzerState = 0;
        } else if (buzzerState == 0) {
            buzzerState = 1;
        }
    }
}
