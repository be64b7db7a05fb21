/*
 * Tests three screens that read and write one shared register, each owning a single bit. Each open
 * helper waits for the screen's read to finish before returning. The first test sets each bit in
 * turn and then reopens all three, so any write that cleared another screen's bit would show up as
 * a '0'. The second test checks that choosing the already-selected MAC option sends nothing.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;

import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Key feedback (bit 0), the screen test (bit 1) and MAC strategy (bit 2) share pt143: each writes its own bit
 * and sends the others back as read.
 */
@RunWith(RobolectricTestRunner.class)
public class HideMode2ScreensTest extends StandInScreenTest {

    private static EventFeedbackActivity openFeedback() throws InterruptedException {
        EventFeedbackActivity screen = open(EventFeedbackActivity.class);
        // The status button shows only once the register has been read.
        TestEnv.waitFor(() -> screen.mBtnStatus.getVisibility() == View.VISIBLE, 5000);
        return screen;
    }

    private static ScreenTestActivity openScreenTest() throws InterruptedException {
        ScreenTestActivity screen = open(ScreenTestActivity.class);
        TestEnv.waitFor(() -> screen.mBtnStatus.getVisibility() == View.VISIBLE, 5000);
        return screen;
    }

    private static MacValueActivity openMacValue() throws InterruptedException {
        MacValueActivity screen = open(MacValueActivity.class);
        // The MAC screen hides its loading indicator when the read is done, so GONE marks it as
        // ready.
        TestEnv.waitFor(() -> screen.mIvLoading.getVisibility() == View.GONE, 5000);
        return screen;
    }

    @Test
    public void eachScreenWritesItsBitAndKeepsTheOthers() throws Exception {
        EventFeedbackActivity feedback = openFeedback();
        assertEquals('0', feedback.statusChar);
        assertEquals("设置成功", clickForToast(feedback.mBtnStatus));

        ScreenTestActivity screenTest = openScreenTest();
        // The screen-test bit is still 0 after the feedback write, so that write set only its own
        // bit.
        assertEquals('0', screenTest.statusChar);
        assertEquals("设置成功", clickForToast(screenTest.mBtnStatus));

        MacValueActivity macValue = openMacValue();
        assertEquals('0', macValue.selectedBit);
        assertEquals("设置成功", clickForToast(macValue.mLlMacvalue1));
        // The chosen option turns golden.
        assertEquals(Color.parseColor("#B79C7E"), macValue.mTvMacvalue1.getCurrentTextColor());

        // All three bits now read 1 together, after three separate writes.
        assertEquals('1', openFeedback().statusChar);
        assertEquals('1', openScreenTest().statusChar);
        assertEquals('1', openMacValue().selectedBit);
    }

    @Test
    public void macStrategyAlreadySelectedSendsNothing() throws Exception {
        MacValueActivity macValue = openMacValue();
        // With a 1500 ms limit, a null toast means no write was answered.
        assertNull(clickForToast(macValue.mLlMacvalue0, 1500));
        assertEquals('0', macValue.selectedBit);
        // A fresh read confirms the controller was left unchanged.
        assertEquals('0', openMacValue().selectedBit);
    }
}
