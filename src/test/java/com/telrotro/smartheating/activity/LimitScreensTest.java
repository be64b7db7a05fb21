/*
 * Drives the Kotlin limit screens for maximum temperature, maximum power, dispatch time and
 * pattern through the inherited open, click, waitToast and register helpers. Each test first waits
 * until the screen shows the value read from the controller. It then enters values and checks
 * either the range toast or the register the controller now holds. Out-of-range loops reset the
 * toast before each value, so waitToast matches the toast caused by that value and not one left
 * from the previous value.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The advanced settings screens written in Kotlin against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LimitScreensTest extends ControllerScreenTest {

    /**
     * Reads the field as an EditText, so the id must belong to an editable field.
     */
    private static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void maxTemperatureIsWrittenInTenths() throws Exception {
        MaxTemperatureSettingAc screen = open(MaxTemperatureSettingAc.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_temperature).equals("45"), 6000);
        ((EditText) screen.findViewById(R.id.et_temperature)).setText("50");
        click(screen, "保存");
        waitToast("设置成功");
        // The entered 50 is stored as 500, so this register holds tenths of a degree.
        assertEquals(500, register(PointConstants.MAX_TEMPERATURE, 0));
    }

    @Test
    public void maxTemperatureOutOfRangeIsNotSent() throws Exception {
        MaxTemperatureSettingAc screen = open(MaxTemperatureSettingAc.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_temperature).equals("45"), 6000);
        // 99999999999 does not fit in an int, so the screen must answer it with the same range
        // toast rather than fail while parsing it.
        for (String value : new String[]{"60", "4", "99999999999"}) {
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.et_temperature)).setText(value);
            click(screen, "保存");
            waitToast("最大温度范围为5-59°C");
        }
        settle();
        // 450 is the read value 45 in tenths, which shows that none of the three values was
        // written; settle first gives any stray frame time to arrive.
        assertEquals(450, register(PointConstants.MAX_TEMPERATURE, 0));
    }

    @Test
    public void maxPowerIsWritten() throws Exception {
        MaxPowerAc screen = open(MaxPowerAc.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_power).equals("6000"), 6000);
        // 9001 is one past the upper bound named in the toast, and the overlong number again
        // checks input that does not parse as an int.
        for (String value : new String[]{"9001", "99999999999"}) {
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.et_power)).setText(value);
            click(screen, "保存");
            waitToast("最大可用电功率为100-9000W");
        }
        ((EditText) screen.findViewById(R.id.et_power)).setText("7500");
        click(screen, "保存");
        waitToast("设置成功");
        assertEquals(7500, register(PointConstants.MAX_POWER, 0));
    }

    @Test
    public void dispatchTimeIsWritten() throws Exception {
        DispatchTimeAc screen = open(DispatchTimeAc.class);
        TestEnv.waitFor(() -> text(screen, R.id.et_time).equals("60"), 6000);
        for (String value : new String[]{"9", "99999999999"}) {
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.et_time)).setText(value);
            click(screen, "保存");
            waitToast("调度时间片范围为10-65535秒");
        }
        ((EditText) screen.findViewById(R.id.et_time)).setText("65535");
        click(screen, "保存");
        waitToast("设置成功");
        // register returns a signed short, so 65535 comes back as -1; masking with 0xFFFF restores
        // it as the unsigned 65535.
        assertEquals(65535, register(PointConstants.DISPATCH_TIME, 0) & 0xFFFF);
    }

    @Test
    public void slaveControlAndSpaModeAreWritten() throws Exception {
        PatternSettingAc screen = open(PatternSettingAc.class);
        // Both view-model results must read 0 before the pattern buttons are clicked.
        TestEnv.waitFor(() -> screen.viewModel.getTwoResult().get() == 0 && screen.viewModel.getOneResult().get() == 0, 6000);
        click(screen, "温泉");
        waitToast("设置成功");
        // Only the bit worth 8 of TempPattern is checked, so other bits of that register may hold
        // anything.
        assertEquals(8, register(PointConstants.TempPattern, 0) & 8);
        ShadowToast.reset();
        click(screen, "其他模式");
        waitToast("设置成功");
        // The first byte of BranchControl must become 1, and the view model's one-result must
        // follow it.
        assertEquals(1, controller.point(PointConstants.BranchControl)[0]);
        assertEquals(1, screen.viewModel.getOneResult().get());
    }
}
