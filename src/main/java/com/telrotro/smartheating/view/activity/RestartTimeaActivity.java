/*
 * Reads the device's daily reboot time over TCP when data loads, shows it as HH:MM, or "--:--"
 * when the schedule is off, and lets the user pick a new time, switch the schedule on or off and
 * send it back. The network callbacks only store values in the hour and minute fields and post a
 * numbered message to the handler, which updates the views. Off is stored as hour "24" together
 * with minute "60". Every display and click branch compares both fields with hourLimit and
 * minuteLimit, and saving parses them as integers, so they must always hold numeric strings.
 */
package com.telrotro.smartheating.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.DateUtils;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * @Description 定时重启
 */
public class RestartTimeaActivity extends BaseTitleActivity {

    public static final String TAG = "RestartTimeaActivity";
    @BindView(R.id.ll_time)
    public LinearLayout mLlTime;

    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @BindView(R.id.btn_edit)
    public Button mBtnEdit;

    @BindView(R.id.btn_close)
    public Button mBtnClose;

    /**
     * Created on the first showTimePicker call and reused for every later one.
     */
    public TimePickerView timePickerView;

    /**
     * Remembers the last picked time so the picker reopens at it; it stays null until the picker
     * is first opened.
     */
    public Calendar calendar;
    //小时
    public String hour = "00";
    //分钟
    public String minute = "00";

    //小时、分钟同时等于以下值表示定时重启已关闭
    public String hourLimit = "24";
    /**
     * The schedule counts as off only when both fields match at once; an hour of "24" alone does
     * not.
     */
    public String minuteLimit = "60";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_restart_time;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("定时重启");
    }

    @Override
    public void initData() {
        super.initData();
        //获取重启时间
        getRebootTime();
    }


    /**
     * 获取重启时间
     */
    public void getRebootTime() {

        // The reply is accepted only when its msgId equals the msgId of this frame, which is built
        // from the stored MAC and SN values.
        final HeatingFrame frame = GenerateFrameBytes.getRebootTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());

        AppApplication.sendTcpMessage(mContext, frame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] receiveBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                //解析数据完成之后的回调
                if (Arrays.equals(frame.getMsgId(), response.getMsgId())) {

                    // A one-byte RESPONSE_FAILED reply means the device refused. Otherwise
                    // getRealMsg holds the hour in bytes 0-1 and the minute in bytes 2-3, each
                    // decoded as a short.
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        //前两个字节为小时，后两个字节为分钟
                        byte[] msgTemp = response.getRealMsg();
                        byte[] bytesHour = new byte[]{msgTemp[0], msgTemp[1]};
                        byte[] bytesMin = new byte[]{msgTemp[2], msgTemp[3]};
                        short mHour = ByteUtil.bytesToShort(bytesHour);
                        short mMinute = ByteUtil.bytesToShort(bytesMin);
                        // The values are stored unpadded, so 7 becomes "7" and the handler pads it
                        // later. A device that reports 24 and 60 produces "24" and "60", which
                        // match the off state.
                        hour = mHour + "";
                        minute = mMinute + "";
                        LogUtil.e(TAG, "----->getRebootTime-hour：" + hour + "minute：" + minute);
                        handler.sendEmptyMessage(1);

                    }
                } else {
                    // A reply for some other request is only logged by the handler, and the screen
                    // keeps its current text.
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // A failed read only closes the dialog, so the time view keeps its layout default.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Message codes: 0 is a refused read, 1 shows the fetched time, 2 means the save succeeded, 10
     * is a msgId mismatch, 12 means the save request ended, and 22 means the save was rejected.
     * Codes 2, 12 and 22 re-enable the edit button.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1://显示时间

                    if (hour.equals(hourLimit) && minute.equals(minuteLimit)) {
                        mTvTime.setText("--:--");
                        mBtnClose.setBackgroundResource(R.mipmap.icon_time_off);
                    } else {
                        // The padding is written back into the fields, so hour "7" and minute "5"
                        // display as "07:05" and stay "07"/"05" for later comparisons; parseInt
                        // still reads them correctly.
                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        mTvTime.setText(hour + ":" + minute);
                        mBtnClose.setBackgroundResource(R.mipmap.icon_time_on);
                    }
                    break;
                case 2://保存成功
                    mBtnEdit.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();

                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                // Both onFail and onFinish of saveRebootTime send this code, so the edit button
                // comes back even when no reply is parsed.
                case 12:
                    mBtnEdit.setEnabled(true);

                    break;
                case 22:
                    mBtnEdit.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    @OnClick({R.id.ll_time, R.id.btn_edit, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // While the schedule is off, the picker will not open; the user must first switch
                // it on with btn_close.
                if (hour.equals(hourLimit) && minute.equals(minuteLimit)) {
                    //提示开启重启
                    Toast.makeText(mContext, "开启重启时间设置", Toast.LENGTH_SHORT).show();
                } else {
                    showTimePicker();
                }

                break;
            case R.id.btn_edit:
                saveRebootTime();
                break;
            case R.id.btn_close:
                // This toggles the schedule locally: off becomes 00:00, and on becomes 24/60.
                // Nothing reaches the device until btn_edit triggers saveRebootTime.
                if (hour.equals(hourLimit) && minute.equals(minuteLimit)) {
                    hour = "00";
                    minute = "00";
                    mTvTime.setText(hour + ":" + minute);
                    mBtnClose.setBackgroundResource(R.mipmap.icon_on);
                } else {
                    hour = hourLimit;
                    minute = minuteLimit;
                    mTvTime.setText("--:--");
                    mBtnClose.setBackgroundResource(R.mipmap.icon_off);
                }
                break;
            default:
                break;
        }
    }


    public final void showTimePicker() {
        if (timePickerView == null) {
            // The column mask has only its fourth and fifth entries set, which are the hour and
            // minute columns in the pickerview's year-to-second order.
            timePickerView = BaseActivity.initTimePickerView(mContext, "请设置每日重启时间", new boolean[]{false, false, false, true, true, false}, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                    }
                    calendar.setTime(date);
                    // This expects getTimeHM to return "HH:mm"; the two parts go into the fields
                    // so that saveRebootTime can parse them.
                    String mHour_Min = DateUtils.getTimeHM(date);
                    String[] hour_min = mHour_Min.split(":");
                    RestartTimeaActivity.this.hour = hour_min[0];
                    RestartTimeaActivity.this.minute = hour_min[1];
                    mTvTime.setText(mHour_Min);

                }
            });
        }
        // Before any pick has been made, the picker opens at the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        timePickerView.setDate(calendar);
        timePickerView.show(mTvTime);
    }

    //设置重启时间
    public final void saveRebootTime() {
        // The off state is sent as the numbers 24 and 60, while "07" parses to 7. Both values are
        // narrowed to short for the frame.
        int mHour = Integer.parseInt(hour);
        int mMinute = Integer.parseInt(minute);
        LogUtil.e(TAG, "----->setRebootTime-hour:" + hour + "---minute:" + minute);

        // The button stays disabled until handler code 2, 12 or 22 arrives, which blocks duplicate
        // submissions.
        mBtnEdit.setEnabled(false);
        final HeatingFrame frame = GenerateFrameBytes.setRebootTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (short) mHour, (short) mMinute);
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
