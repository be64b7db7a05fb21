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

/** The advanced settings screens written in Java: each shows what the controller holds and writes what is entered. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends ControllerScreenTest {

    /**
     * Reads any TextView, so it serves both labels and edit fields.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void enter(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void reportIntervalIsReadAndWritten() throws Exception {
        ReportedStateIntervalActivity screen = open(ReportedStateIntervalActivity.class);
        // 30 is the interval the data file holds, so seeing it means the read reply has arrived.
        TestEnv.waitFor(() -> text(screen, R.id.et_minute).equals("30"), 6000);
        enter(screen, R.id.et_minute, "45");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("设置成功");
        assertEquals(45, register(PointConstants.REPORTEDSTATE_INTERVAL, 0));
    }

    @Test
    public void reportIntervalOutOfRangeIsNotSent() throws Exception {
        ReportedStateIntervalActivity screen = open(ReportedStateIntervalActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_minute).equals("30"), 6000);
        enter(screen, R.id.et_minute, "61");
        tap(screen.findViewById(R.id.btn_save));
        // 61 and then 9 are one past each end of the range the two toasts name.
        waitToast("时间间隔不得超过60分钟");
        enter(screen, R.id.et_minute, "9");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("时间间隔不能低于10分钟");
        settle();
        assertEquals(30, register(PointConstants.REPORTEDSTATE_INTERVAL, 0));
    }

    @Test
    public void screenOnTimeAndBrightnessAreWritten() throws Exception {
        ScreenBrightnessActivity screen = open(ScreenBrightnessActivity.class);
        // Both the seconds field and the low brightness must be read before anything is edited.
        TestEnv.waitFor(() -> text(screen, R.id.et_second).equals("60") && screen.brightnessLow == 80, 6000);
        assertEquals("亮度：78%", screen.mTvBrightnessLow.getText().toString()); // (80 - 10) / 90
        enter(screen, R.id.et_second, "120");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("设置成功");
        assertEquals(120, register(PointConstants.LIGHT_TIME, 0));
        ShadowToast.reset();
        screen.mSeekBarHigh.setProgress(350); // dragged to 650, then released
        // setProgress alone does not call onStopTrackingTouch, so the release is sent by hand
        // through the shadow's listener; the write follows the release.
        shadowOf(screen.mSeekBarHigh).getOnSeekBarChangeListener().onStopTrackingTouch(screen.mSeekBarHigh);
        waitToast("设置成功");
        // Register 0 keeps the low value 80 read earlier and register 1 holds the new high value
        // 650, so one write carries both.
        assertEquals(80, register(PointConstants.SCREEN_BRIGHTNESS, 0));
        assertEquals(650, register(PointConstants.SCREEN_BRIGHTNESS, 1));
    }

    @Test
    public void screenOnTimeOutOfRangeIsNotSent() throws Exception {
        ScreenBrightnessActivity screen = open(ScreenBrightnessActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_second).equals("60"), 6000);
        enter(screen, R.id.et_second, "601");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("亮屏时长不得超过600秒");
        enter(screen, R.id.et_second, "9");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("亮屏时长不得低于10秒");
        settle();
        assertEquals(60, register(PointConstants.LIGHT_TIME, 0));
    }

    @Test
    public void controllerClockAndDailyRebootAreWritten() throws Exception {
        TimeSettingActivity screen = open(TimeSettingActivity.class);
        TestEnv.waitFor(() -> screen.rebootHour.equals("24"), 6000); // the reboot time is read after the clock
        ((TextView) screen.findViewById(R.id.tv_date)).setText("2030-1-2"); // as the date and time pickers fill them
        ((TextView) screen.findViewById(R.id.tv_time)).setText("3:04:05");
        tap(screen.findViewById(R.id.btn_edit));
        waitToast("设置成功");
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btn_close_restart)); // off -> on at 00:00
        assertEquals("00:00", text(screen, R.id.tv_time_restart));
        tap(screen.findViewById(R.id.btn_save_restart));
        waitToast("设置成功");
        // Both REBOOT_TIME registers must hold 0 for the time 00:00.
        assertEquals(0, register(PointConstants.REBOOT_TIME, 0));
        assertEquals(0, register(PointConstants.REBOOT_TIME, 1));
        TimeSettingActivity again = open(TimeSettingActivity.class);
        TestEnv.waitFor(() -> text(again, R.id.tv_time_restart).equals("00:00"), 6000);
        // The reopened screen shows the date set earlier, so the new clock reached the controller.
        assertEquals("2030-1-2", text(again, R.id.tv_date));
    }

    @Test
    public void macAndMacStrategyAreWritten() throws Exception {
        MacActivity screen = open(MacActivity.class);
        int chosen = android.graphics.Color.parseColor("#B79C7E");
        TestEnv.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_macvalue0)).getCurrentTextColor() == chosen, 6000);
        assertEquals("3C", text(screen, R.id.et_6));
        enter(screen, R.id.et_6, "3d");
        tap(screen.findViewById(R.id.btn_mac));
        waitToast("设置成功");
        assertEquals("5C-CF-7F-1A-2B-3D", SpUtil.getMacStr());
        assertEquals("5C-CF-7F-1A-2B-3D", com.telrotro.iot.heating.util.ByteUtil.bytesToMacStr(controller.point(PointConstants.MAC_SETTING)));
        ShadowToast.reset();
        tap(screen.findViewById(R.id.ll_macvalue1));
        waitToast("设置成功");
        // Tapping the second strategy must set the bit worth 4 of HIDE_MODE2; other bits are not
        // checked.
        assertEquals(4, register(PointConstants.HIDE_MODE2, 0) & 4);
    }

    @Test
    public void controllerHotspotIsWritten() throws Exception {
        SettingAPActivity screen = open(SettingAPActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_apname).equals("HEAT-AP"), 6000);
        assertEquals("88888888", text(screen, R.id.et_appwd));
        // A name with Chinese characters checks that non-ASCII text survives both the write and
        // the read back.
        enter(screen, R.id.et_apname, "地暖AP");
        enter(screen, R.id.et_appwd, "secret99");
        tap(screen.findViewById(R.id.btn_ap));
        waitToast("设置成功");
        SettingAPActivity again = open(SettingAPActivity.class);
        TestEnv.waitFor(() -> text(again, R.id.et_apname).equals("地暖AP"), 6000);
        assertEquals("secret99", text(again, R.id.et_appwd));
    }

    @Test
    public void serverAddressIsNotSentUnlessTheDeviceIsNetworked() throws Exception {
        ServerSettingActivity screen = open(ServerSettingActivity.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_serverport).equals("9000"), 6000);
        assertEquals("127", text(screen, R.id.et_ip1));
        enter(screen, R.id.et_ip4, "2");
        tap(screen.findViewById(R.id.btn_server));
        // With the default data file the device is not networked, so the screen refuses to send.
        waitToast("设备当前不是联网状态，无法修改");
        settle();
        // Byte 3 of SERVER_CONFIG, the last octet, keeps its value 1.
        assertEquals(1, controller.point(PointConstants.SERVER_CONFIG)[3]);
    }

    @Test
    public void zoneCountIsWrittenUpToSevenWithCapabilityFour() throws Exception {
        AreaCountActivity screen = open(AreaCountActivity.class);
        // The capability must also have been read as 4, since the zone limit tested here goes with
        // it.
        TestEnv.waitFor(() -> text(screen, R.id.et_count).equals("3")
                && com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == 4, 6000);
        enter(screen, R.id.et_count, "8");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("分区数量最多为7个");
        settle();
        // 8 is refused, and the count keeps the value 3 it was read with.
        assertEquals(3, register(PointConstants.AREA_COUNT, 0));
        enter(screen, R.id.et_count, "7");
        tap(screen.findViewById(R.id.btn_save));
        waitToast("设置成功");
        assertEquals(7, register(PointConstants.AREA_COUNT, 0));
    }

    @Test
    public void branchLightsAreSwitchedOff() throws Exception {
        RunningLightActivity screen = open(RunningLightActivity.class);
        // find walks only visible views, so this waits until a visible view shows 已开启.
        TestEnv.waitFor(() -> find(screen.getWindow().getDecorView(), "已开启") != null, 6000);
        tap(screen.findViewById(R.id.btn_close));
        // This screen's success toast is longer than the others', so waitToast needs its full
        // text.
        waitToast("设置成功,下拉刷新数据");
        RunningLightActivity again = open(RunningLightActivity.class);
        TestEnv.waitFor(() -> find(again.getWindow().getDecorView(), "已关闭") != null, 6000);
        // After switching off and reopening, no visible view may still show 已开启.
        assertEquals(null, find(again.getWindow().getDecorView(), "已开启"));
    }
}
