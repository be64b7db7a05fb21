package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen-on time (pt71) read from and written to the controller. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTimeActivityTest extends StandInScreenTest {

    private static ScreenSaverTimeActivity openRead() throws InterruptedException {
        ScreenSaverTimeActivity screen = open(ScreenSaverTimeActivity.class);
        // Empty until pt71 has been read.
        TestEnv.waitFor(() -> screen.mEtSecond.getText().length() > 0, 5000);
        return screen;
    }

    @Test
    public void writtenTimeIsReadBack() throws Exception {
        ScreenSaverTimeActivity screen = openRead();
        assertEquals("60", screen.mEtSecond.getText().toString());
        screen.mEtSecond.setText("125");
        // 125 s = 2 × 60 + 5, shown as 2 minutes 5 seconds while it is typed.
        assertEquals("设置屏保时间为：2分钟5秒", screen.mTvHintMsg.getText().toString());
        assertEquals("设置成功", clickForToast(screen.mBtnSave));
        assertEquals("125", openRead().mEtSecond.getText().toString());
    }

    @Test
    public void outOfRangeOrEmptyIsRefusedWithoutSending() throws Exception {
        ScreenSaverTimeActivity screen = openRead();
        screen.mEtSecond.setText("");
        // Each refusal toasts without sending. The bounds are 10 and 600 seconds.
        assertEquals("请设置秒数", clickForToast(screen.mBtnSave));
        screen.mEtSecond.setText("601");
        assertEquals("亮屏时长不得超过600秒", clickForToast(screen.mBtnSave));
        screen.mEtSecond.setText("9");
        assertEquals("亮屏时长不得低于10秒", clickForToast(screen.mBtnSave));
        // Still 60, so none of the refused values reached the controller.
        assertEquals("60", openRead().mEtSecond.getText().toString());
    }
}
