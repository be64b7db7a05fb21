/*
 * Reads and sets the interval at which the device reports its state. initCreate queries the
 * current value; the reply's first two payload bytes are decoded into interval and shown through
 * handler message 1. Saving checks the typed value against the min and max constants, disables the
 * button and sends a set frame. Each outcome posts a handler code that re-enables the button and,
 * for a reply, shows success or failure. Both replies are accepted only when their msgId equals
 * the request's.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.databinding.ActivityReportedstateIntervalBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 功能描述：上报实时间隔设置页面
 */
@ParallaxBack
public class ReportedStateIntervalActivity extends BraceBaseActivity {

    private static final String TAG = "ReportedStateIntervalActivity";
    @BindView(R.id.et_minute)
    EditText mEtMinute;
    @BindView(R.id.tv_hintmsg)
    TextView mTvHintMsg;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    private ActivityReportedstateIntervalBinding binding;

    /**
     * Maps callback outcomes to UI changes on the activity's thread: 0 failed read, 1 show
     * interval, 2 saved, 10 read reply with another msgId, 12 request failed or finished, 22 save
     * rejected.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mTvHintMsg.setVisibility(View.GONE);
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    mEtMinute.setText("" + interval);
                    // Moves the cursor to the end of the inserted number.
                    mEtMinute.setSelection(mEtMinute.getText().toString().trim().length());
                    break;
                case 2:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    mTvHintMsg.setVisibility(View.GONE);
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };
    /**
     * Last interval decoded from the device; written in the read callback before message 1 is
     * posted, so the handler reads the new value.
     */
    private int interval = 0;

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityReportedstateIntervalBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        getReportedStateInterval();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reportedstate_interval;
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save: {
                saveInterval();
                break;
            }
        }
    }

    private void saveInterval() {
        String intervalText = mEtMinute.getText().toString().trim();
        // An empty field stops the save with a toast; the button stays enabled.
        if (intervalText.equals("")) {
            ToastUtils.showString("请设置时间间隔");
            return;
        }
        int intervalTime = Integer.valueOf(intervalText);
        // Out-of-range values are rejected before anything is sent; the limits come from
        // ConstantsValue and the toasts name them in minutes.
        if (intervalTime > ConstantsValue.REPORTED_STATE_INTERVAL_MAX) {
            ToastUtils.showString("时间间隔不得超过60分钟");
            return;
        }
        if (intervalTime < ConstantsValue.REPORTED_STATE_INTERVAL_MIX) {
            ToastUtils.showString("时间间隔不能低于10分钟");
            return;
        }
        // Stays disabled until handler message 2, 12 or 22 enables it again, so this button sends
        // one save at a time.
        mBtnSave.setEnabled(false);
        HeatingFrame heatingFrame = GenerateFrameBytes.setReportedStateInterval(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), (short) intervalTime);
        AppApplication.sendTcpMessage(context, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] tempBuffer, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                // A reply counts as success only with the same msgId and a payload of exactly one
                // byte equal to RESPONSE_SUCCESS; a longer payload, another byte or another msgId
                // all post 22.
                if (Arrays.equals(heatingFrame.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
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
                // onFail and onFinish both post 12, so the button comes back even when no reply is
                // judged.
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
     * Called once from initCreate; its result only fills the field, so a failed read leaves the
     * field as the layout set it and saving still works.
     */
    public void getReportedStateInterval() {
        HeatingFrame heatingFrame = GenerateFrameBytes.getReportedStateInterval(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] tempBuffer, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    // A one-byte RESPONSE_FAILED payload means the read was refused; message 0
                    // hides the hint.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        byte[] realMsg = frame.getRealMsg();
                        // Needs at least two bytes in realMsg, or indexing throws; the two bytes
                        // are padded with two zeros and read as an int by ByteUtil.bytesToInt.
                        interval = ByteUtil.bytesToInt(new byte[]{realMsg[0], realMsg[1], 0, 0});
                        LogUtil.e(TAG, "--->getReportedStateInterval：" + interval);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // A reply with another msgId leaves interval untouched; message 10 only hides
                    // the hint and logs.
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
}
