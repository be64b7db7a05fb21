/*
 * Loads the screen-saver duration in seconds from the device, shows it in an edit field, and turns
 * the typed number into a minutes-and-seconds hint as it changes. saveLightTime checks the value
 * against the bounds in ConstantsValue and sends it. As on the reboot screen, the callbacks store
 * into the seconds field and post numbered codes, and the handler applies them to the views. The
 * save button is disabled while a request is in flight.
 */
package com.telrotro.smartheating.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
 * @Description 屏保时长设置
 */

public class ScreenSaverTimeActivity extends BaseTitleActivity {

    public static final String TAG = "ScreenSaverTimeActivity";
    @BindView(R.id.et_second)
    public EditText mEtSecond;

    @BindView(R.id.btn_save)
    public Button mBtnSave;

    @BindView(R.id.tv_hintmsg)
    public TextView mTvHintMsg;

    /**
     * Written by the getLightTime callback and read by handler case 1.
     */
    public int seconds = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_screensaver;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("屏保时长设置");

        mEtSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so the hint keeps its last value. For example, 125 gives
                // 2 minutes and 5 seconds, 120 gives "2分钟", and 45 gives "45秒". The number is
                // parsed as typed.
                if (!s.toString().equals("")) {
                    int second = Integer.parseInt(s.toString());
                    int minute = second / 60;
                    int remainderSeconds = second % 60;

                    if (minute == 0) {

                        mTvHintMsg.setText("设置屏保时间为：" + remainderSeconds + "秒");
                    } else {

                        if (remainderSeconds == 0) {
                            mTvHintMsg.setText("设置屏保时间为：" + minute + "分钟");
                        } else {
                            mTvHintMsg.setText("设置屏保时间为：" + minute + "分钟" + remainderSeconds + "秒");
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //获取亮屏时间
        getLightTime();
    }

    //获取亮屏时间
    public void getLightTime() {


        final HeatingFrame frame = GenerateFrameBytes.getLightTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, frame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] receiveBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                //解析数据完成之后的回调
                if (Arrays.equals(frame.getMsgId(), response.getMsgId())) {

                    // A one-byte RESPONSE_FAILED reply means the device refused; any other reply
                    // carries the duration in its first two payload bytes.
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        byte[] msgTemp = response.getRealMsg();
                        // Two zero bytes are added after the payload so the four-byte bytesToInt
                        // can read it; which byte counts as high depends on ByteUtil's byte order.
                        byte[] bytes3L = new byte[]{msgTemp[0], msgTemp[1], 0, 0};
                        seconds = ByteUtil.bytesToInt(bytes3L);

                        LogUtil.e(TAG, "--->getLightTime：" + seconds);


                        handler.sendEmptyMessage(1);

                    }
                } else {
                    // A reply to some other request is only logged, and the field stays as it was.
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

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    // Setting the text also fires the watcher, so the hint updates. The cursor is
                    // then moved to the end of the text.
                    mEtSecond.setText(seconds + "");
                    mEtSecond.setSelection(mEtSecond.getText().toString().trim().length());
                    break;
                case 2:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;

                // Sent by both onFail and onFinish of the save, so the button is re-enabled even
                // when no reply is parsed.
                case 12:
                    mBtnSave.setEnabled(true);
                    break;

                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_save:
                saveLightTime();
                break;
            default:
                break;
        }
    }

    //设置亮屏时间
    public final void saveLightTime() {
        String secondsText = mEtSecond.getText().toString().trim();

        // With empty input a toast is shown and nothing is sent, so the button stays enabled.
        if (secondsText.equals("")) {
            Toast.makeText(mContext, "请设置秒数", Toast.LENGTH_SHORT).show();
            return;
        }

        // The upper bound is checked before the lower one, and a value outside the range only
        // shows a toast.
        int second = Integer.valueOf(secondsText);
        if (second > ConstantsValue.SCAEEN_SAVER_MAX) {
            Toast.makeText(mContext, "亮屏时长不得超过600秒", Toast.LENGTH_SHORT).show();
            return;
        }
        if (second < ConstantsValue.SCAEEN_SAVER_MIX) {
            Toast.makeText(mContext, "亮屏时长不得低于10秒", Toast.LENGTH_SHORT).show();
            return;
        }


        // The button stays disabled until handler code 2, 12 or 22 re-enables it.
        mBtnSave.setEnabled(false);

        LogUtil.e(TAG, "---setLightTime：" + second);
        // The checked value is narrowed to short for the frame.
        final HeatingFrame frame = GenerateFrameBytes.setLightTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (short) second);
        AppApplication.sendTcpMessage(mContext, frame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] receiveBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                //解析数据完成之后的回调
                if (Arrays.equals(frame.getMsgId(), response.getMsgId())) {

                    byte[] msg = response.getMsg();
                    // Only a reply of exactly one RESPONSE_SUCCESS byte counts as saved; any other
                    // payload, or a mismatched msgId, reports failure with code 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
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
