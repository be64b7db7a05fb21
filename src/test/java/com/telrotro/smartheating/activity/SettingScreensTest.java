package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The advanced settings screens written in Java (#15-#22): each shows what the controller holds and writes what is entered. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends ControllerScreenTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void enter(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void reportIntervalIsReadAndWritten() throws Exception {
        ReportedStateIntervalActivity screen = open(ReportedStateIntervalActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_minute).equals("30"), 6000);
        enter(screen, R.id.et_minute, "45");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("设置成功");
        assertEquals(45, register(PointConstants.REPORTEDSTATE_INTERVAL, 0));
    }

    @Test
    public void reportIntervalOutOfRangeIsNotSent() throws Exception {
        ReportedStateIntervalActivity screen = open(ReportedStateIntervalActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_minute).equals("30"), 6000);
        enter(screen, R.id.et_minute, "61");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("时间间隔不得超过60分钟");
        enter(screen, R.id.et_minute, "9");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("时间间隔不能低于10分钟");
        settle();
        assertEquals(30, register(PointConstants.REPORTEDSTATE_INTERVAL, 0));
    }

    @Test
    public void screenOnTimeAndBrightnessAreWritten() throws Exception {
        ScreenBrightnessActivity screen = open(ScreenBrightnessActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_second).equals("60") && screen.brightnessLow == 80, 6000);
        assertEquals("亮度：78%", screen.mTvBrightnessLow.getText().toString()); // (80 - 10) / 90
        enter(screen, R.id.et_second, "120");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("设置成功");
        assertEquals(120, register(PointConstants.LIGHT_TIME, 0));
        ShadowToast.reset();
        screen.mSeekBarHigh.setProgress(350); // dragged to 650, then released
        shadowOf(screen.mSeekBarHigh).getOnSeekBarChangeListener().onStopTrackingTouch(screen.mSeekBarHigh);
        waitToast("设置成功");
        assertEquals(80, register(PointConstants.SCREEN_BRIGHTNESS, 0));
        assertEquals(650, register(PointConstants.SCREEN_BRIGHTNESS, 1));
    }

    @Test
    public void screenOnTimeOutOfRangeIsNotSent() throws Exception {
        ScreenBrightnessActivity screen = open(ScreenBrightnessActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_second).equals("60"), 6000);
        enter(screen, R.id.et_second, "601");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("亮屏时长不得超过600秒");
        enter(screen, R.id.et_second, "9");
        screen.findViewById(R.id.btn_save).performClick();
        waitToast("亮屏时长不得低于10秒");
        settle();
        assertEquals(60, register(PointConstants.LIGHT_TIME, 0));
    }
}
