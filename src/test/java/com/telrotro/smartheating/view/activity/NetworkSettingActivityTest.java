/*
 * Tests the server tab of the network settings screen. openServerTab() waits for the Wi-Fi tab's
 * start-up read, switches tabs and waits until the server address has been read. One test writes a
 * new address and port and reads them back in a new screen. The other enters out-of-range values
 * and checks that each is rejected with a toast and that the stored port stays 9000.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wi-Fi and server settings in two tabs: the server tab reads and writes pt64. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingActivityTest extends OlderScreenTest {

    private View openServerTab() throws Exception {
        NetworkSettingActivity screen = open(NetworkSettingActivity.class);
        // Lets the Wi-Fi tab's read finish first so it does not overlap the server tab's read.
        settle(); // the Wi-Fi tab's read at start
        screen.findViewById(R.id.tv_title_server).performClick();
        View tab = screen.serverView.getView();
        // The port field stays empty until the server config has been read.
        TestEnv.waitFor(() -> !text(tab.findViewById(R.id.et_serverport)).isEmpty(), 6000);
        return tab;
    }

    private static void enter(View tab, int id, String value) {
        ((EditText) tab.findViewById(id)).setText(value);
    }

    @Test
    public void serverAddressIsReadAndWritten() throws Exception {
        View tab = openServerTab();
        assertEquals("127", text(tab.findViewById(R.id.et_ip1)));
        assertEquals("1", text(tab.findViewById(R.id.et_ip4)));
        assertEquals("9000", text(tab.findViewById(R.id.et_serverport)));
        enter(tab, R.id.et_ip4, "2");
        enter(tab, R.id.et_serverport, "9100");
        tab.findViewById(R.id.btn_server).performClick();
        // The save label changes only after the write is answered.
        TestEnv.waitFor(() -> text(tab.findViewById(R.id.tv_server)).equals("已保存"), 6000);
        // A new screen re-reads the server config, so it shows what the controller stored.
        View again = openServerTab();
        assertEquals("2", text(again.findViewById(R.id.et_ip4)));
        assertEquals("9100", text(again.findViewById(R.id.et_serverport)));
    }

    @Test
    public void anAddressPartOrPortOutOfRangeIsNotSent() throws Exception {
        View tab = openServerTab();
        enter(tab, R.id.et_ip2, "256");
        tab.findViewById(R.id.btn_server).performClick();
        // 256 is one above the largest value an address part may take.
        waitToast("IP地址不能大于255");
        enter(tab, R.id.et_ip2, "0");
        // 65536 is one above the largest port; the address part is set back to a valid 0 so only
        // the port fails.
        enter(tab, R.id.et_serverport, "65536");
        tab.findViewById(R.id.btn_server).performClick();
        waitToast("端口不能大于65535");
        // Waits long enough for any wrongly sent frame to have been answered before reading back.
        settle();
        assertEquals("9000", text(openServerTab().findViewById(R.id.et_serverport)));
    }
}
