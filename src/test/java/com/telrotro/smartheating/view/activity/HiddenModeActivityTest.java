/*
 * Tests the hidden-mode screen. It toggles the setting once, then checks the change both in the
 * open screen's status and in a fresh screen that reads it again.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hidden mode (pt142) toggled on the controller and read back. */
@RunWith(RobolectricTestRunner.class)
public class HiddenModeActivityTest extends StandInScreenTest {

    private static HiddenModeActivity openRead() throws InterruptedException {
        HiddenModeActivity screen = open(HiddenModeActivity.class);
        // The button only becomes visible after the read, so its visibility marks that status has
        // been loaded.
        TestEnv.waitFor(() -> screen.mBtnStatus.getVisibility() == View.VISIBLE, 5000);
        return screen;
    }

    @Test
    public void toggleIsWrittenAndReadBack() throws Exception {
        HiddenModeActivity screen = openRead();
        assertEquals(0, screen.status);
        assertEquals("设置成功", clickForToast(screen.mBtnStatus));
        assertEquals(1, screen.status);
        // A second instance re-reads the controller, proving the write reached it.
        assertEquals(1, openRead().status);
    }
}
