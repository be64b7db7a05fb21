/*
 * Writes a new server address and port on a controller whose data file gives device type 2, where
 * the screen accepts the change. SettingScreensTest checks the refusal on the default data file.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertArrayEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The controller's server address on a controller of device type 2, the only type that takes it. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingActivityTest extends ControllerScreenTest {
    @Override
    protected String[] data() {
        return new String[]{"deviceType", "2"};
    }

    @Test
    public void serverAddressIsWritten() throws Exception {
        ServerSettingActivity screen = open(ServerSettingActivity.class);
        // Port 9000 appearing shows that the current server config has been read in.
        TestEnv.waitFor(() -> ((TextView) screen.findViewById(R.id.et_serverport)).getText().toString().equals("9000"), 6000);
        ((EditText) screen.findViewById(R.id.et_ip4)).setText("2");
        ((EditText) screen.findViewById(R.id.et_serverport)).setText("9100");
        tap(screen.findViewById(R.id.btn_server));
        waitToast("设置成功");
        // Only the last octet and the port change: 9100 is 0x238C, stored low byte 0x8C first and
        // then 0x23, after the four octets 127.0.0.2.
        assertArrayEquals(new byte[]{127, 0, 0, 2, (byte) 0x8C, 0x23}, controller.point(PointConstants.SERVER_CONFIG));
    }
}
