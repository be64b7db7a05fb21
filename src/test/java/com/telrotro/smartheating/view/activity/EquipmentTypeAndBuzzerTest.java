package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device type (pt78) and buzzer (pt111), written to the controller and read back. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTypeAndBuzzerTest extends StandInScreenTest {
    /**
     * Parsed once into an ARGB int so it compares directly with getCurrentTextColor().
     */
    private static final int GOLDEN = Color.parseColor("#B79C7E");

    /**
     * deviceType holds -1 until the read answers, so the wait ends only when a real type is on
     * screen, or fails after 5000 ms.
     */
    private static EquipmentTypeSetting openType() throws InterruptedException {
        EquipmentTypeSetting screen = open(EquipmentTypeSetting.class);
        TestEnv.waitFor(() -> screen.deviceType != -1, 5000);
        return screen;
    }

    @Test
    public void deviceTypeIsWrittenAndReadBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication(); // declared, so Android can start it (else NameNotFoundException)
        app.getPackageManager().getActivityInfo(new ComponentName(app, EquipmentTypeSetting.class), 0);
        EquipmentTypeSetting screen = openType();
        assertEquals(1, screen.deviceType);
        assertEquals(GOLDEN, screen.mTvType1.getCurrentTextColor());
        screen.mLlType2.performClick();
        // Runs the main loop so the click's effect is drawn before the color of row 2 is read.
        idle();
        assertEquals(GOLDEN, screen.mTvType2.getCurrentTextColor());
        assertEquals("设置成功", clickForToast(screen.mBtnSave));
        // A fresh instance reads the controller again, so seeing 2 here proves the write reached
        // it rather than only the first screen's state.
        EquipmentTypeSetting again = openType();
        assertEquals(2, again.deviceType);
        assertEquals(GOLDEN, again.mTvType2.getCurrentTextColor());
    }

    /** The image the buzzer button shows. */
    private static int drawn(BuzzerActivity screen) {
        // Gives 0 when the button has no background; otherwise the resource id that Robolectric's
        // drawable shadow recorded, which can be compared with R.mipmap values.
        return screen.mBtnStatus.getBackground() == null ? 0 : shadowOf(screen.mBtnStatus.getBackground()).getCreatedFromResId();
    }

    @Test
    public void buzzerToggleIsWrittenAndReadBack() throws Exception {
        BuzzerActivity screen = open(BuzzerActivity.class);
        TestEnv.waitFor(() -> drawn(screen) == R.mipmap.icon_onoff_golden, 5000); // the controller's 1
        assertEquals("设置成功", clickForToast(screen.mBtnStatus));
        // One tap flips the icon from golden to black.
        assertEquals(R.mipmap.icon_onoff_black, drawn(screen));
        assertEquals(0, standIn.registerValue(PointConstants.BUZZER_SETTING.index));
    }
}
