/*
 * Tests the app-wide pieces the TCP calls rely on. ConstantsValue reads the stored MAC and serial
 * number through SpUtil, and AppApplication.checkNetwork compares the Wi-Fi address with the
 * stored IP segment. AppApplication.sendTcpMessage is checked for matching each reply to its
 * request over a ControllerStandIn connection from TestEnv, including replies written in pieces. A
 * data-binding layout is checked for following its model. The Listener class records which
 * OnResultListener callback fired, and the controller tests release their connection in finally
 * blocks so a failed assertion does not leave it to later tests.
 */
package com.telrotro.smartheating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.databinding.AcMaxTemperatureSettingBinding;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.controller.ControllerStandIn;

/** The shared pieces the TCP jobs stand on: stored identity, the network check, a data-binding screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {
    /**
     * The application context, used for SpUtil storage and for inflating the layout.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void framesCarryTheStoredMacAndSnElseTheDefaults() {
        // With nothing stored, the MAC falls back to bytes 1 to 6 and the serial number to twelve
        // zero bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, ConstantsValue.getMacValue());
        assertArrayEquals(new byte[12], ConstantsValue.getSnValue());

        // Once strings are stored, the getters turn the dashed hex MAC into 6 bytes and the serial
        // number into its ASCII bytes.
        SpUtil.put(app, ConstantsValue.MAC_STR, "5C-CF-7F-1A-2B-3C");
        SpUtil.put(app, ConstantsValue.SN_STR, "HT2024000017");
        assertArrayEquals(new byte[]{0x5C, (byte) 0xCF, 0x7F, 0x1A, 0x2B, 0x3C}, ConstantsValue.getMacValue());
        assertArrayEquals("HT2024000017".getBytes(StandardCharsets.US_ASCII), ConstantsValue.getSnValue());
    }

    /** Counts which callback the check reports, and keeps the last reply. */
    private static class Listener implements AppApplication.OnResultListener {
        int fail, finish, success;
        /**
         * Volatile so the test thread polling in waitFor sees a reply set on the thread that
         * delivers callbacks.
         */
        volatile HeatingFrame ack;

        @Override
        public void onSuccess(byte[] buffer, HeatingFrame ack, String rcvMsg) {
            success++;
            this.ack = ack;
        }

        @Override
        public void onFail() {
            fail++;
        }

        @Override
        public void onFinish() {
            finish++;
        }
    }

    @Test
    public void wifiInTheStoredSegmentPassesTheCheck() throws Exception {
        TestEnv.wifi("127.0.0.5");
        Listener l = new Listener();
        assertFalse(AppApplication.checkNetwork(l, false)); // nothing stored yet: any Wi-Fi passes
        SpUtil.put(app, ConstantsValue.IP_SEGMENT, "127.0.0");
        assertFalse(AppApplication.checkNetwork(l, false));
        // A passing check calls none of the callbacks.
        assertEquals(0, l.fail + l.finish + l.success);
    }

    @Test
    public void anotherSegmentFailsAndNoWifiFinishes() throws Exception {
        SpUtil.put(app, ConstantsValue.IP_SEGMENT, "192.168.4");
        TestEnv.wifi("127.0.0.5");
        Listener l = new Listener();
        // An address outside 192.168.4 makes the check return true and call onFail once.
        assertTrue(AppApplication.checkNetwork(l, false));
        assertEquals(1, l.fail);
        assertEquals(0, l.finish);

        // With no Wi-Fi address, the check reports through onFinish rather than onFail, so the
        // fail count stays 1.
        TestEnv.wifi(null);
        assertTrue(AppApplication.checkNetwork(l, false));
        assertEquals(1, l.fail);
        assertEquals(1, l.finish);
    }

    @Test
    public void requestsSentTogetherEachGetTheirOwnReply() throws Exception {
        // A ControllerStandIn the app's TCP calls reach.
        ControllerStandIn controller = TestEnv.connectedController();
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            for (int round = 0; round < 5; round++) { // the threads' timing varies, so the pair is sent a few times
                HeatingFrame first = GenerateFrameBytes.getMaxTemperature(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
                HeatingFrame second = GenerateFrameBytes.getMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
                Listener l1 = new Listener(), l2 = new Listener();
                AppApplication.sendTcpMessage(screen, first, l1);
                Thread.sleep(50); // the second goes out while the first waits for its reply
                AppApplication.sendTcpMessage(screen, second, l2);
                // Waits up to 5000 ms for both replies.
                TestEnv.waitFor(() -> l1.ack != null && l2.ack != null, 5000);
                // Each listener must hold the reply to its own request, told apart by message id,
                // not the reply to the other one.
                assertTrue(Arrays.equals(first.getMsgId(), l1.ack.getMsgId()));
                assertTrue(Arrays.equals(second.getMsgId(), l2.ack.getMsgId()));
            }
        } finally {
            TestEnv.disconnect(controller);
        }
    }

    @Test
    public void aReplyInPiecesIsReadWhole() throws Exception {
        // replyPause 300 makes the server write each reply in two halves 300 ms apart.
        ControllerStandIn controller = TestEnv.connectedController("replyPause", "300");
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            for (int request = 0; request < 2; request++) { // the second must not take the rest of the first
                HeatingFrame frame = GenerateFrameBytes.getMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
                Listener l = new Listener();
                AppApplication.sendTcpMessage(screen, frame, l);
                // Waits for either a reply or onFinish; if only onFinish came, l.ack is null and
                // the next line fails.
                TestEnv.waitFor(() -> l.ack != null || l.finish > 0, 5000);
                assertArrayEquals(frame.getMsgId(), l.ack.getMsgId());
            }
        } finally {
            TestEnv.disconnect(controller);
        }
    }

    @Test
    public void bindingShowsTheModelAndFollowsItsChanges() {
        // Inflated with no parent, so the root's child order is the layout's own.
        AcMaxTemperatureSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.ac_max_temperature_setting, null, false);
        MaxTemperatureSettingModel model = new MaxTemperatureSettingModel(RuntimeEnvironment.getApplication());
        model.getTemperature().set("45");
        binding.setModel(model);
        // executePendingBindings applies the model's values at once instead of on the next frame.
        binding.executePendingBindings();
        assertEquals("45", binding.etTemperature.getText().toString());
        ViewGroup root = (ViewGroup) binding.getRoot();
        View saved = root.getChildAt(3); // the "saved" note
        View save = root.getChildAt(4); // the save button
        assertEquals(View.GONE, saved.getVisibility());
        // Before any change, the model keeps the note hidden and the save button disabled.
        assertFalse(save.isEnabled());

        model.getTemperature().set("50");
        // The observable fields drive the note's visibility and the button's enabled state, so
        // setting them and rebinding must show both.
        model.isShowSave().set(true);
        model.isEnable().set(true);
        binding.executePendingBindings();
        assertEquals("50", binding.etTemperature.getText().toString());
        assertEquals(View.VISIBLE, saved.getVisibility());
        assertTrue(save.isEnabled());
    }
}
