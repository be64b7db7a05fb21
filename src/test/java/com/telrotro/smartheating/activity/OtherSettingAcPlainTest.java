package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The advanced menu of a controller that reports another hardware capability: no power, pattern or dispatch items. */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingAcPlainTest extends ControllerScreenTest {
    @Override
    protected String[] data() {
        return new String[]{"hardwareCapability", "1"};
    }

    @Test
    public void otherCapabilityHidesTheAdvancedItems() throws Exception {
        OtherSettingAc menu = OtherSettingAcTest.openMenu(this);
        // In menu order: 7 comes before 6 and 12 before 9; 10 and 11 are absent.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7, 6, 8, 12, 9), OtherSettingAcTest.types(menu));
    }
}
