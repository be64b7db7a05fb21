/*
 * Lets the user read and set the device controller's clock and its daily restart time through a
 * presenter that answers via two Handlers. On creation the presenter requests the controller time.
 * When mainTimeHandler decodes that reply it asks for the reboot time, so the restart row is
 * filled only after the clock reply arrives. Clicks routed through onViewClicked open lazily built
 * pickers, fill the fields with the phone's current time, or send new values. Each send disables
 * its button until the matching handler re-enables it. The reboot hour and minute live as strings
 * in rebootHour and rebootMinute, which the picker callback, the on/off toggle, the save button
 * and the reboot reply all share.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivityTimeBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.TimeSettingV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.TimeSettingP;
import com.telrotro.smartheating.util.DateUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class TimeSettingActivity extends BraceBaseActivity implements TimeSettingV {

    public static final String TAG = "TimeSettingActivity";

    @BindView(R.id.ll_date)
    public LinearLayout mLlDate;
    @BindView(R.id.ll_time)
    public LinearLayout mLlTime;
    @BindView(R.id.ll_ischoose)
    public LinearLayout mLlIsChoose;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.iv_ischoose)
    public ImageView mIvIsChoose;
    @BindView(R.id.btn_edit)
    public Button mBtnEdit;

    /**
     * Pickers are created on first use and then reused; each callback writes back into the
     * matching Calendar and text view.
     */
    public TimePickerView datePicker;
    public TimePickerView timePicker;
    public TimePickerView restartTimePicker;
    /**
     * Hold the last chosen values, so reopening a picker starts where the user left it; until a
     * choice is made, each is set to the current moment when its picker first opens.
     */
    public Calendar dateCalendar, timeCalendar, restartCalendar;
    public ActivityTimeBinding binding;
    public TimeSettingP presenter;
    // 主控时间戳Handler
    public Handler mainTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Re-enables the send button that btn_edit disabled and reports success.
                case 2:
                    mBtnEdit.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 1:
                    // 识别协议，获取当前时间戳
                    Bundle bundle1 = msg.getData();
                    byte[] buffer = (byte[]) bundle1.getSerializable("model");
                    ServerTime serverTime = ServerTime.validateBytes(buffer);
                    String model = new Gson().toJson(serverTime);
                    LogUtil.e(TAG, "----->Time:" + model);
                    // The parts are joined without zero padding, so a month or minute below ten
                    // shows as one digit; btn_edit splits on "-" and ":" and parses numbers, so
                    // both padded and unpadded text work.
                    String dateText = serverTime.getYear() + "-" + serverTime.getMonth() + "-" + serverTime.getDay();
                    String timeText = serverTime.getHour() + ":" + serverTime.getMinute() + ":" + serverTime.getSecond();
                    mTvDate.setText(dateText);
                    mTvTime.setText(timeText);
                    // 回显重启时间
                    presenter.getRebootTime(context, rebootTimeHandler);
                    break;
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 22:
                    mBtnEdit.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                // Only clears the disabled state, with no toast.
                case 12:
                    mBtnEdit.setEnabled(true);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Pending reboot time as text. It starts at "00" and is replaced by the reboot reply, the
     * picker or the toggle, then parsed by btn_save_restart.
     */
    public String rebootHour = "00";
    public String rebootMinute = "00";
    // 关闭每日重启时使用的标记值
    public String offHour = "24";
    public String offMinute = "60";
    // 每日重启设置Handler
    public Handler rebootTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    binding.btnSaveRestart.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 1:
                    // 识别协议，获取重启时间戳
                    Bundle bundle1 = msg.getData();
                    byte[] buffer = (byte[]) bundle1.getSerializable("model");
                    // Expects at least four bytes: the first two give the hour and the next two
                    // the minute.
                    short reboot_hour = ByteUtil.bytesToShort(new byte[]{buffer[0], buffer[1]});
                    short reboot_minute = ByteUtil.bytesToShort(new byte[]{buffer[2], buffer[3]});
                    rebootHour = reboot_hour + "";
                    rebootMinute = reboot_minute + "";
                    LogUtil.e(TAG, "----->getRebootTime-hour：" + rebootHour + "minute：" + rebootMinute);
                    // The off check runs before padding, so the markers are compared as unpadded
                    // strings.
                    if (rebootHour.equals(offHour) && rebootMinute.equals(offMinute)) {
                        binding.tvTimeRestart.setText("--:--");
                        binding.btnCloseRestart.setBackgroundResource(R.mipmap.icon_time_off);
                    } else {
                        // Single digits get a leading zero, so hour 7 and minute 5 show as
                        // "07:05"; the padded strings stay in the fields, and Integer.parseInt
                        // turns them back into 7 and 5 on save.
                        if (rebootHour.length() == 1) {
                            rebootHour = "0" + rebootHour;
                        }
                        if (rebootMinute.length() == 1) {
                            rebootMinute = "0" + rebootMinute;
                        }
                        binding.tvTimeRestart.setText(rebootHour + ":" + rebootMinute);
                        binding.btnCloseRestart.setBackgroundResource(R.mipmap.icon_time_on);
                    }
                    break;
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 22:
                    binding.btnSaveRestart.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                case 12:
                    binding.btnSaveRestart.setEnabled(true);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_time;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The reboot handler and the restart controls use this binding, so it is assigned before
        // the first request is sent.
        binding = (ActivityTimeBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        presenter = new TimeSettingP(this);
        // 获取主控时间戳
        presenter.getMainTimeStampTcp(context, mainTimeHandler);
    }

    /**
     * Opens the hour-and-minute picker anchored to the restart text. Only ll_time_restart calls
     * it, and only while daily restart is not off.
     */
    public final void showRestartTimePicker() {
        if (restartTimePicker == null) {
            // The flag array, in year, month, day, hour, minute, second order, enables only the
            // hour and minute columns.
            restartTimePicker = BaseActivity.initTimePickerView(context, "请设置每日重启时间", new boolean[]{false, false, false, true, true, false}, (date, v) -> {
                        // 选中事件回调
                        if (restartCalendar == null) {
                            restartCalendar = Calendar.getInstance();
                        }
                        restartCalendar.setTime(date);
                        String times = DateUtils.getTimeHM(date);
                        // The formatted text is split on the colon, and both parts become the
                        // pending reboot values that btn_save_restart sends.
                        String[] time = times.split(":");
                        rebootHour = time[0];
                        rebootMinute = time[1];
                        binding.tvTimeRestart.setText(times);
                    }
            );
        }
        if (restartCalendar == null) {
            restartCalendar = Calendar.getInstance();
        }
        restartTimePicker.setDate(restartCalendar);
        restartTimePicker.show(binding.tvTimeRestart);
    }

    @Override
    public void onDestroy() {
        // Drops queued replies so no handler touches views after the activity ends; the presenter
        // is detached before the base teardown runs.
        mainTimeHandler.removeCallbacksAndMessages(null);
        rebootTimeHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onShowToast(String[] param, int toastType) {

    }

    @Override
    public void showFailure(int errorType, Exception e, int nowRequestCount) {

    }

    @OnClick({R.id.ll_date, R.id.ll_time, R.id.ll_ischoose, R.id.btn_edit, R.id.btn_close_restart, R.id.ll_time_restart, R.id.btn_save_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                if (datePicker == null) {
                    // Only the year, month and day columns are enabled.
                    datePicker = BaseActivity.initTimePickerView(context, "请设置日期", new boolean[]{true, true, true, false, false, false}, (date, v) -> {
                                // 选中事件回调
                                if (dateCalendar == null) {
                                    dateCalendar = Calendar.getInstance();
                                }
                                dateCalendar.setTime(date);
                                mTvDate.setText(DateUtils.getTimeYMD(date));
                                // Picking a date other than today unmarks the current-time
                                // indicator that ll_ischoose sets; the time picker does the same
                                // for the time.
                                if (!TextUtils.equals(DateUtils.getTimeYMD(date), DateUtils.getTimeYMD(new Date(System.currentTimeMillis())))) {
                                    mIvIsChoose.setBackgroundResource(R.mipmap.icon_round_unchoose);
                                }
                            }
                    );
                }
                if (dateCalendar == null) {
                    dateCalendar = Calendar.getInstance();
                }
                datePicker.setDate(dateCalendar);
                datePicker.show(mTvDate);
                break;
            case R.id.ll_time:
                if (timePicker == null) {
                    timePicker = BaseActivity.initTimePickerView(context, "请设置时间", new boolean[]{false, false, false, true, true, true}, (date, v) -> {
                                // 选中事件回调
                                if (timeCalendar == null) {
                                    timeCalendar = Calendar.getInstance();
                                }
                                timeCalendar.setTime(date);
                                mTvTime.setText(DateUtils.getTimeHMS(date));
                                if (!TextUtils.equals(DateUtils.getTimeHMS(date), DateUtils.getTimeHMS(new Date(System.currentTimeMillis())))) {
                                    mIvIsChoose.setBackgroundResource(R.mipmap.icon_round_unchoose);
                                }
                            }
                    );
                }
                if (timeCalendar == null) {
                    timeCalendar = Calendar.getInstance();
                }
                timePicker.setDate(timeCalendar);
                timePicker.show(mTvTime);
                break;
            case R.id.ll_ischoose:
                // Marks the indicator and copies the phone's current date and time into both
                // fields, ready for btn_edit.
                mIvIsChoose.setBackgroundResource(R.mipmap.icon_choose);
                mTvDate.setText(DateUtils.getTimeYMD(new Date(System.currentTimeMillis())));
                mTvTime.setText(DateUtils.getTimeHMS(new Date(System.currentTimeMillis())));
                break;
            case R.id.btn_edit:
                String mDate = mTvDate.getText().toString().trim();
                String mTime = mTvTime.getText().toString().trim();
                // RegexConstants.isEmpty is given a message for the empty case; when it returns
                // true, the send is abandoned.
                if (RegexConstants.isEmpty(mDate, "日期不能为空"))
                    break;
                if (RegexConstants.isEmpty(mTime, "时间不能为空"))
                    break;
                // Expects "year-month-day" and "hour:minute:second" text. For example, "12:5:9"
                // gives hour 12, minute 5 and second 9.
                String[] dateItem = mDate.split("-");
                String[] timeItem = mTime.split(":");
                short setYear = Short.parseShort(dateItem[0]);
                short setMonth = Short.parseShort(dateItem[1]);
                short setDay = Short.parseShort(dateItem[2]);
                short setHour = (short) Integer.parseInt(timeItem[0]);
                short setMinute = (short) Integer.parseInt(timeItem[1]);
                short setSecond = (short) Integer.parseInt(timeItem[2]);
                // Disabled until mainTimeHandler receives 2, 22 or 12, which prevents duplicate set
                // requests.
                mBtnEdit.setEnabled(false);
                ServerTime serverTime = new ServerTime(setYear, setMonth, setDay, setHour, setMinute, setSecond);
                presenter.setMainTimeStampTcp(serverTime, context, mainTimeHandler);
                break;
            case R.id.btn_close_restart:
                // Toggles between two states. From off it switches on at "00:00"; otherwise it
                // stores the off markers and shows "--:--". Nothing is sent until
                // btn_save_restart.
                if (rebootHour.equals(offHour) && rebootMinute.equals(offMinute)) {
                    rebootHour = "00";
                    rebootMinute = "00";
                    binding.tvTimeRestart.setText(rebootHour + ":" + rebootMinute);
                    binding.btnCloseRestart.setBackgroundResource(R.mipmap.icon_on);
                } else {
                    rebootHour = offHour;
                    rebootMinute = offMinute;
                    binding.tvTimeRestart.setText("--:--");
                    binding.btnCloseRestart.setBackgroundResource(R.mipmap.icon_off);
                }
                break;
            case R.id.ll_time_restart:
                // Editing is blocked while restart is off, and the toast prompts the user to turn
                // it on first.
                if (rebootHour.equals(offHour) && rebootMinute.equals(offMinute)) {
                    ToastUtils.showString("开启重启时间设置");
                } else {
                    showRestartTimePicker();
                }
                break;
            case R.id.btn_save_restart:
                // While restart is off, the markers are sent as 24 and 60. The button stays
                // disabled until rebootTimeHandler receives code 2, 22 or 12.
                int setRebootHour = Integer.parseInt(rebootHour);
                int setRebootMinute = Integer.parseInt(rebootMinute);
                LogUtil.e(TAG, "----->setRebootTime-hour:" + rebootHour + "---minute:" + rebootMinute);
                binding.btnSaveRestart.setEnabled(false);
                presenter.setRebootTime(setRebootHour, setRebootMinute, context, rebootTimeHandler);
                break;
            default:
                break;
        }
    }
}
