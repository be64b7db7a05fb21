package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Daily reboot time (pt67; 24:60 means off) read from and written to the controller. */
@RunWith(RobolectricTestRunner.class)
public class RestartTimeaActivityTest extends StandInScreenTest {

    /** The image the on/off button shows. */
    private static int drawn(RestartTimeaActivity screen) {
        // The resource the background was made from tells the on image from the off one.
        return shadowOf(screen.mBtnClose.getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchingTheRebootOnIsWrittenAndReadBack() throws Exception {
        RestartTimeaActivity screen = open(RestartTimeaActivity.class);
        TestEnv.waitFor(() -> screen.hour.equals("24"), 5000); // the controller's 24:60, i.e. off
        assertEquals("--:--", screen.mTvTime.getText().toString());
        // While off, the time row refuses to open the picker.
        assertEquals("开启重启时间设置", clickForToast(screen.mLlTime));
        // No picker dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
        // Switching on starts the time at 00:00.
        screen.mBtnClose.performClick();
        // Lets the switch's change run.
        idle();
        assertEquals("00:00", screen.mTvTime.getText().toString());
        assertEquals("设置成功", clickForToast(screen.mBtnEdit));
        RestartTimeaActivity again = open(RestartTimeaActivity.class);
        // A fresh screen shows the on image only if the controller kept the time.
        TestEnv.waitFor(() -> drawn(again) == R.mipmap.icon_time_on, 5000);
        assertEquals("00:00", again.mTvTime.getText().toString());
    }
}
