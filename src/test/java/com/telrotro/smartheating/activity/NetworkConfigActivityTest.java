package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Network config, older variant: reads pt30, saves through 0x12 (NetWorkConfig1), refuses bad input unsent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConfigActivityTest extends ControllerScreenTest {

    /** The screen once the device type and then the config (pt78, pt30) have been read. */
    private NetworkConfigActivity openRead(String password) throws Exception {
        NetworkConfigActivity a = open(NetworkConfigActivity.class);
        TestEnv.waitFor(() -> password.equals(a.mEtWifipwd.getText().toString()), 5000);
        return a;
    }

    @Test
    public void wifiSettingsAreSavedAndReadBack() throws Exception {
        NetworkConfigActivity a = openRead("12345678");
        assertEquals("HomeWiFi", a.mEtWifiname.getText().toString());
        // The device type read before the config must be 1 with the default data file.
        assertEquals(1, a.deviceType);
        a.mEtWifiname.setText("LabNet");
        a.mEtWifipwd.setText("newpass99");
        tap(a.mBtnSave);
        // A non-null networkConfigDialog is taken as the sign that the save went out; no toast is
        // waited for here.
        TestEnv.waitFor(() -> a.networkConfigDialog != null, 5000);
        NetworkConfigActivity again = openRead("newpass99");
        assertEquals("LabNet", again.mEtWifiname.getText().toString());
    }

    @Test
    public void unchangedOrBadPasswordIsRefusedWithoutSending() throws Exception {
        NetworkConfigActivity a = openRead("12345678");
        // settle lets the reading frames finish first, so the count afterwards compares only
        // frames caused by the taps.
        settle();
        int frames = controller.frames();
        tap(a.mBtnSave);
        assertEquals("\u6682\u65e0\u66f4\u6539\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
        // Seven characters and then sixteen test the short side and the long side of the password
        // check, each with its own toast.
        a.mEtWifipwd.setText("1234567");
        tap(a.mBtnSave);
        assertEquals("WIFI\u5bc6\u7801\u4e0d\u5f97\u4f4e\u4e8e8\u4e2a\u5b57\u6bcd\u62164\u4e2a\u6c49\u5b57",
                ShadowToast.getTextOfLatestToast());
        a.mEtWifipwd.setText("1234567890123456");
        tap(a.mBtnSave);
        assertEquals("WIFI\u5bc6\u7801\u4e0d\u53ef\u8d85\u8fc715\u4e2a\u5b57\u6bcd\u62167\u4e2a\u6c49\u5b57",
                ShadowToast.getTextOfLatestToast());
        settle();
        // An unchanged frame count, a still-enabled button and no dialog together show that none
        // of the three taps reached the controller.
        assertEquals(frames, controller.frames());
        assertTrue(a.mBtnSave.isEnabled());
        assertNull(a.networkConfigDialog);
    }
}
