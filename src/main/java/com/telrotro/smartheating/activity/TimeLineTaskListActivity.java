/*
 * Shows the device's timeline heating task: it asks the presenter for the task, receives results
 * as messages on its handler, and shows either the cyclic-task panel, the multi-segment panel, or
 * an empty state. Message 3 carries raw model bytes, which are parsed into mainTimeline before
 * message 2 triggers refreshView. The power click sends 1 when closed and 0 otherwise, and message
 * 5 flips closed and fetches again. Leaving by the back key, by the title back button, or after
 * the editor returns a saved result posts a refresh event on the default EventBus.
 */
package com.telrotro.smartheating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.MainTimeline;
import com.telrotro.iot.heating.bean.TaskTwoDetail;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.databinding.ActivityTimelineTaskListBinding;
import com.telrotro.smartheating.dialog.TimeLineTaskDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.TimeLineTaskV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.TimeLineTaskP;

import org.greenrobot.eventbus.EventBus;

import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class TimeLineTaskListActivity extends BraceBaseActivity implements TimeLineTaskV {

    /**
     * Cast from the base class's dataBinding in initCreate; the title bar, ivClose and ivActive
     * are reached through it, while the ButterKnife fields below cover the rest.
     */
    public ActivityTimelineTaskListBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_timeline_task_list;
    }

    @BindView(R.id.ll_data)
    public LinearLayout mLlData;
    @BindView(R.id.tv_taskType)
    public TextView mTvTaskType;
    @BindView(R.id.iv_active)
    public ImageView mIvActive;
    @BindView(R.id.tv_active)
    public TextView mTvactive;
    @BindView(R.id.tv_targetTemperature)
    public TextView mTvTargetTemperature;
    @BindView(R.id.ll_task1)
    public LinearLayout mLlTask1;
    @BindView(R.id.tv_starttime)
    public TextView mTvStarttime;
    @BindView(R.id.tv_endtime)
    public TextView mTvEndtime;
    @BindView(R.id.tv_opentime)
    public TextView mTvOpentime;
    @BindView(R.id.tv_closetime)
    public TextView mTvClosetime;
    @BindView(R.id.ll_task2)
    public LinearLayout mLlTask2;
    @BindView(R.id.tv_timequantum)
    public TextView mTvTimeEquantum;
    @BindView(R.id.ll_empty)
    public LinearLayout mLlEmpty;


    /**
     * Clears the reference after dismissing, so a repeat call or a call with no dialog open does
     * nothing.
     */
    public void dismissTimeLineTaskDialog() {
        if (timeLineTaskDialog != null) {
            timeLineTaskDialog.dismiss();
            timeLineTaskDialog = null;
        }
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityTimelineTaskListBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.title.setBackClickListener(view -> {
            sendEvent();
            finish();
        });


        // Created here and asked to fetch at once; its results come back as messages on handler,
        // not as return values.
        presenter = new TimeLineTaskP(this);
        presenter.getTimeTask(context, handler);
    }

    /**
     * Requires mainTimeline to be non-null; it is only called from message 2, after that check.
     */
    public final void refreshView() {
        // closed is true for any active value other than 1, and it picks the black power icon, or
        // golden when active.
        if (mainTimeline.getActive() == 0x01) {
            mIvActive.setBackgroundResource(R.mipmap.icon_round_green);
            mTvactive.setText("已激活");
            closed = false;
        } else {
            mIvActive.setBackgroundResource(R.mipmap.icon_round_gray);
            mTvactive.setText("未激活");
            closed = true;
        }
        binding.ivClose.setBackgroundResource(closed ? R.mipmap.icon_onoff_black : R.mipmap.icon_onoff_golden);

        // Target temperature is held in tenths of a degree and divided as an integer, so 235 shows
        // as 23ºC.
        mTvTargetTemperature.setText((mainTimeline.getTargetTemperature() / 10) + "ºC");

        if (mainTimeline.getTaskType() == 1) {
            mLlTask1.setVisibility(View.VISIBLE);
            mLlTask2.setVisibility(View.GONE);

            mTvTaskType.setText("循环加热");
            // Each hour and minute is cast to int and zero-padded, so 7 and 5 give 07:05.
            String startHour = padTwoDigits("" + (int) mainTimeline.getTaskOne().getStartTime().getHour());
            String startMin = padTwoDigits("" + (int) mainTimeline.getTaskOne().getStartTime().getMinute());
            String stopHour = padTwoDigits("" + (int) mainTimeline.getTaskOne().getEndTime().getHour());
            String stopMin = padTwoDigits("" + (int) mainTimeline.getTaskOne().getEndTime().getMinute());
            mTvStarttime.setText(startHour + ":" + startMin);
            mTvEndtime.setText(stopHour + ":" + stopMin);

            mTvOpentime.setText((int) mainTimeline.getTaskOne().getOpenTime() + "分钟");
            mTvClosetime.setText((int) mainTimeline.getTaskOne().getCloseTime() + "分钟");
        } else {
            mLlTask2.setVisibility(View.VISIBLE);
            mLlTask1.setVisibility(View.GONE);

            mTvTaskType.setText("多段加热");
            String tempTimeQuantum = "";
            // Appends one start-end pair per segment, each followed by a space, for example
            // "06:00-08:00 18:00-22:00 " with a trailing space; getTotals must not exceed the
            // detail list size or get(i) throws.
            for (int i = 0; i < mainTimeline.getTaskTwo().getTotals(); i++) {
                TaskTwoDetail taskTwoDetail = mainTimeline.getTaskTwo().getTaskTwoDetailList().get(i);
                String startHour = padTwoDigits("" + (int) taskTwoDetail.getStartTime().getHour());
                String startMin = padTwoDigits("" + (int) taskTwoDetail.getStartTime().getMinute());
                String stopHour = padTwoDigits("" + (int) taskTwoDetail.getEndTime().getHour());
                String stopMin = padTwoDigits("" + (int) taskTwoDetail.getEndTime().getMinute());

                String startTime = startHour + ":" + startMin;
                String endTime = stopHour + ":" + stopMin;
                tempTimeQuantum += startTime + "-" + endTime + " ";
            }

            mTvTimeEquantum.setText(tempTimeQuantum);
        }
    }


    /**
     * Left-pads with zeros up to two characters: "7" becomes "07", "" becomes "00", and strings of
     * two or more characters come back unchanged.
     */
    public final String padTwoDigits(String str) {
        if (str.length() < 2) {
            int len = str.length();
            for (int i = len; i < 2; i++) {
                str = "0" + str;
            }
        }
        return str;
    }

    private static final String TAG = "TimeLineTaskListActivity";

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * view updates below run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1://获取成功 但是 list 为空
                    LogUtil.i(TAG, "获取成功，没有时间轴任务");
                    mLlData.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                    break;
                case 2://获取成功，并且 list 不为空
                    // Returns early, with no visible change, when no timeline has been parsed yet.
                    if (mainTimeline == null) {
                        return;
                    }
                    LogUtil.i(TAG, "获取成功：" + new Gson().toJson(mainTimeline));
                    mLlData.setVisibility(View.VISIBLE);
                    mLlEmpty.setVisibility(View.GONE);
                    refreshView();
                    break;
                case 3:
                    byte[] modelByte = (byte[]) msg.getData().getSerializable("model");
                    LogUtil.e(TAG, AppApplication.showInfo(modelByte));
                    // Only the first byte decides the case; it is padded with three zero bytes and
                    // turned into an int.
                    byte[] bytes = {modelByte[0], 0x00, 0x00, 0x00};
                    int active = ByteUtil.bytesToInt(bytes);
                    // A value of 2 is treated as no task and sent to the empty state; any other
                    // value parses the whole byte array and shows it.
                    if (active == 2) {
                        handler.sendEmptyMessage(1);
                    } else {
                        mainTimeline = MainTimeline.validateBytes(modelByte);
                        handler.sendEmptyMessage(2);
                    }
                    break;
                case 5://成功回调
                    // Re-enables ivActive, which the power click disabled, and sets the icon from
                    // closed before flipping it. It then fetches again so the panel matches the
                    // device.
                    binding.ivActive.setEnabled(true);
                    binding.ivClose.setBackgroundResource(closed ? R.mipmap.icon_onoff_black : R.mipmap.icon_onoff_golden);
                    closed = !closed;
                    ToastUtils.showString("设置成功");
                    presenter.getTimeTask(context, handler);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 55://失败回调
                    // On failure closed is left as it was, so the next click sends the same value
                    // again.
                    binding.ivActive.setEnabled(true);
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };

    public MainTimeline mainTimeline;
    public TimeLineTaskP presenter;
    /**
     * Starts false; refreshView overwrites it from the device state, and each successful set flips
     * it.
     */
    public boolean closed = false;

    @Override
    public void onShowToast(String[] tips, int flag) {

    }

    @OnClick({R.id.iv_add, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showTimeLineTaskDialog();
                break;
            case R.id.iv_close:
                binding.ivActive.setEnabled(false);
                // ivActive stays disabled until message 5 or 55 re-enables it.
                presenter.setTimeTaskStartClose((short) (closed ? 0x01 : 0x00), context, handler);
                break;
        }
    }

    public TimeLineTaskDialog timeLineTaskDialog;

    public void showTimeLineTaskDialog() {
        // Both choices open the editor with taskType 1 or 2 and the current mainTimeline, which is
        // still null if no task was loaded, under request code 1001.
        timeLineTaskDialog = new TimeLineTaskDialog(context, R.style.CustomProgressDialog, new TimeLineTaskDialog.CancelOrTaskListener() {
            @Override
            public void JumpTaskOne() {
                dismissTimeLineTaskDialog();
                Intent intent = new Intent(context, TimeLineTaskActivity.class);
                intent.putExtra("taskType", 1);
                intent.putExtra("mainTimeline", mainTimeline);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void JumpTaskTwo() {
                dismissTimeLineTaskDialog();
                Intent intent = new Intent(context, TimeLineTaskActivity.class);
                intent.putExtra("taskType", 2);
                intent.putExtra("mainTimeline", mainTimeline);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void Cancel() {
                dismissTimeLineTaskDialog();
            }
        });
        timeLineTaskDialog.show();
    }

    @Override
    public void showFailure(int errorId, Exception e, int requestCode) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result equal to RESULT_SAVED, whatever the request code, notifies listeners and
        // closes this list so the caller reloads.
        if (resultCode == TimeLineTaskActivity.RESULT_SAVED) {
            sendEvent();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first so none of them touches views after destruction, and
        // the presenter is detached before the base class tears down.
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sendEvent();
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so it uses no activity state; it only logs and posts a MainRefreshEvent with refresh
     * set to true.
     */
    public static void sendEvent() {
        LogUtil.d(TAG, "关闭时间轴任务列表页面");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
    }
}
