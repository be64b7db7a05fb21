/*
 * Lets the user view and change the screen-on and screen-off brightness levels with two seek bars,
 * and the screen-on time in seconds with a text field and a save button. On create it asks the
 * presenter for the light time. When that reply arrives, lightTimeHandler fills the field and then
 * requests brightness, and brightnessHandler maps that reply back onto the bars. Releasing either
 * bar sends both current levels. Each presenter reply comes as a Message whose what code picks the
 * branch.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.databinding.ActivityScreenBrightnessBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.ScreenBrightnessV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.ScreenBrightnessP;

import java.text.DecimalFormat;

import utils.InputTools;
import utils.NumberUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class ScreenBrightnessActivity extends BraceBaseActivity implements ScreenBrightnessV {
    public static final String TAG = "ScreenBrightnessActivity";
    /**
     * Assigned, along with the other three bound views, by ScreenBrightnessActivity_ViewBinding,
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_brightness_high)
    public TextView mTvBrightnessHigh;
    @BindView(R.id.seekBar_high)
    public SeekBar mSeekBarHigh;
    @BindView(R.id.tv_brightness_low)
    public TextView mTvBrightnessLow;
    @BindView(R.id.seekBar_low)
    public SeekBar mSeekBarLow;
    /**
     * Created in initCreate after the title-bar click lambda is registered; that lambda reads it
     * only when clicked, so it is set by then.
     */
    public ScreenBrightnessP presenter;
    /**
     * Both levels start at 0 and hold the last value read by brightnessHandler or picked on a bar.
     * Each release sends the pair, so releasing one bar before the first read sends 0 for the
     * other level.
     */
    public int brightnessLow;
    public int brightnessHigh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_brightness;
    }

    @Override
    public void onShowToast(String[] messages, int requestCode) {
    }

    @Override
    public void showFailure(int logId, Exception cause, int showType) {
    }

    public ActivityScreenBrightnessBinding binding;

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // dataBinding comes from the base class. The title, layoutTop, etSecond and btnSave views
        // are reached through it, while the seek bars and labels come from the ButterKnife fields.
        binding = (ActivityScreenBrightnessBinding) dataBinding;
        //设置 状态栏 沉浸
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // The title's other-click restarts the whole load chain: light time first, then
        // brightness.
        binding.title.setOtherClickListener(view -> presenter.getLightTime(context, lightTimeHandler));
        binding.layoutTop.setOnClickListener(view -> {
            InputTools.keyBoard(binding.etSecond, null);
        });
        presenter = new ScreenBrightnessP(this);
        // Progress counts up from highMin, so the bar spans 999 - 300 = 699 steps.
        mSeekBarHigh.setMax(highMax - highMin);

        mSeekBarHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double range = highMax - highMin;
                // Shows how far along the bar the thumb is, not the brightness itself: progress
                // 350 gives 350 / 699 ≈ 0.5007, printed as "50%". This also runs when
                // brightnessHandler calls setProgress, since SeekBar reports programmatic changes
                // too.
                String result = percentFormat.format(progress / range);
                mTvBrightnessHigh.setText("亮度：" + result);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //进度 加上 最小值 得到 亮度
                brightnessHigh = seekBar.getProgress() + highMin;
                LogUtil.e(TAG, "---屏幕亮度：" + brightnessHigh + "---->息屏亮度：" + brightnessLow);
                presenter.setScreenBrighness(brightnessHigh, brightnessLow, context, brightnessHandler);
            }
        });

        // The low bar spans 100 - 10 = 90 steps. Progress 45 shows "50%" and, on release, stores
        // brightness 55.
        mSeekBarLow.setMax(lowMax - lowMin);

        mSeekBarLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double range = lowMax - lowMin;
                String result = percentFormat.format(progress / range);
                mTvBrightnessLow.setText("亮度：" + result);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //进度 加上 最小值 得到 亮度
                brightnessLow = seekBar.getProgress() + lowMin;
                LogUtil.e(TAG, "---屏幕亮度：" + brightnessHigh + "---->息屏亮度：" + brightnessLow);
                presenter.setScreenBrighness(brightnessHigh, brightnessLow, context, brightnessHandler);
            }
        });

        //获取 亮屏时长
        presenter.getLightTime(context, lightTimeHandler);
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped before the presenter is detached, so no queued reply runs
        // against the views of a destroyed activity.
        brightnessHandler.removeCallbacksAndMessages(null);
        lightTimeHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * replies run on the main thread and may touch views. Codes: 0 bad response bytes, 1
     * brightness read, 2 set succeeded, 10 message id mismatch; any other code is ignored.
     */
    public Handler brightnessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    byte[] model = (byte[]) bundle.getSerializable("model");
                    // The reply must carry at least four bytes. Bytes 0–1 hold the low level and
                    // bytes 2–3 the high level, each padded with two zero bytes into the four-byte
                    // array ByteUtil.bytesToInt takes.
                    brightnessLow = ByteUtil.bytesToInt(new byte[]{model[0], model[1], 0, 0});
                    brightnessHigh = ByteUtil.bytesToInt(new byte[]{model[2], model[3], 0, 0});
                    LogUtil.e(TAG, "----->brightness_high：" + brightnessHigh + "---->brightness_low：" + brightnessLow);
                    double highRange = highMax - highMin;
                    // Turns the stored level back into bar progress: a high level of 650 gives
                    // progress 350 and the label "50%".
                    int highProgress = (brightnessHigh - highMin);
                    mSeekBarHigh.setProgress(highProgress);
                    String highPercent = percentFormat.format(highProgress / highRange);
                    mTvBrightnessHigh.setText("亮度：" + highPercent);
                    double lowRange = lowMax - lowMin;
                    int lowProgress = brightnessLow - lowMin;
                    mSeekBarLow.setProgress(lowProgress);
                    String lowPercent = percentFormat.format(lowProgress / lowRange);
                    mTvBrightnessLow.setText("亮度：" + lowPercent);
                    break;
                case 2:
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    //msgId不匹配
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };
    /**
     * Limits of each level as sent to and read from the presenter; the bar maxima and label
     * percentages are derived from them.
     */
    public int highMin = 300;
    public int highMax = 999;
    public int lowMin = 10;
    public int lowMax = 100;

    /**
     * Accepts only 10 to 600 seconds. Save stays disabled until lightTimeHandler gets code 2, 22 or 12.
     */
    public void clickSaveTime(View view) {
        String second = binding.etSecond.getText().toString().trim();
        if (second.equals("")) {
            ToastUtils.showString("请设置秒数");
            return;
        }
        int timer = NumberUtils.parseInteger(second);
        if (timer > ConstantsValue.SCAEEN_SAVER_MAX) {
            ToastUtils.showString("亮屏时长不得超过600秒");
            return;
        }
        if (timer < ConstantsValue.SCAEEN_SAVER_MIX) {
            ToastUtils.showString("亮屏时长不得低于10秒");
            return;
        }
        // Disabled before the request so repeated taps cannot send another request while one is
        // pending.
        binding.btnSave.setEnabled(false);
        LogUtil.e(TAG, "---setLightTime：" + timer);
        InputTools.keyBoard(binding.etSecond, null);
        presenter.setLightTime(timer, context, lightTimeHandler);
    }

    /**
     * Multiplies by 100, appends % and keeps no decimals, so the labels run from "0%" to "100%".
     */
    public DecimalFormat percentFormat = new DecimalFormat("##%");
    /**
     * Set from the light-time reply; it is used only to fill etSecond.
     */
    public int lightTime = 0;
    /**
     * Uses the same main-thread pattern as brightnessHandler, for light-time replies: 1 read, 2
     * saved, 22 save failed, 12 re-enable only. Codes 0 and 10 are logged and leave the save
     * button as it is.
     */
    public Handler lightTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    byte[] model = (byte[]) bundle.getSerializable("model");
                    // The light time sits in the first two reply bytes, padded the same way as the
                    // brightness values.
                    lightTime = ByteUtil.bytesToInt(new byte[]{model[0], model[1], 0, 0});
                    LogUtil.e(TAG, "--->getLightTime：" + lightTime);
                    binding.etSecond.setText("" + lightTime);
                    // Moves the cursor to the end of the new text so further typing appends.
                    binding.etSecond.setSelection(binding.etSecond.getText().toString().trim().length());
                    //获取 屏幕亮度
                    presenter.getScreenBrightness(context, brightnessHandler);
                    break;
                case 2:
                    binding.btnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    //msgId不匹配
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                case 12:
                    binding.btnSave.setEnabled(true);
                    break;
            }

        }
    };
}
