/*
 * Checks DebugActivity against the controller kept by StandInScreenTest, whose standIn exposes
 * register values and a frame count. openRead opens the screen with a device already picked and
 * waits until the target text no longer starts with "-". It calls quiet before and after, so
 * replies to older requests are not taken for this test's. scan clears the saved MAC and IP,
 * confirms a rescan and waits until a MAC is saved and the device list is filled. Results are
 * checked through the toast text clickForToast returns and by reading the controller's registers
 * back.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Button;
import android.widget.EditText;

import com.telrotro.iot.heating.bean.BranchStatus;
import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.DebugListAdapter;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Engineering debug: discovery (LAN scan, direct hotspot link), panel commands and the temperature correction. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest extends StandInScreenTest {

    /** Opened with the stand-in picked: the status read fills target and room temperature. */
    private DebugActivity openRead() throws InterruptedException {
        quiet(); // the requests still on their way are answered first
        DebugActivity screen = open(DebugActivity.class);
        // The target text starts with "-" until a status has been read, so this waits on the read
        // itself instead of a fixed delay.
        TestEnv.waitFor(() -> !screen.mTvTemperatureTerget.getText().toString().startsWith("-"), 5000);
        quiet();
        return screen;
    }

    /** Opened with no device picked, then "rescan" confirmed; returns once a device is picked. */
    private static DebugActivity scan() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing mac_str and ip makes the screen open with no device picked, which it reports
        // with a toast before the rescan.
        SpUtil.put(app, "mac_str", "");
        SpUtil.put(app, "ip", "");
        DebugActivity screen = open(DebugActivity.class);
        assertEquals("请选择主控设备", ShadowToast.getTextOfLatestToast());
        screen.mLlRefreshEquipment.performClick();
        idle();
        // idle lets the rescan prompt open before its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // A saved MAC shows a device was picked, but the list is filled as a separate step, so
        // both are awaited.
        TestEnv.waitFor(() -> !SpUtil.getMacStr().isEmpty(), 15000);
        TestEnv.waitFor(() -> screen.mHorizontalListView.getAdapter().getCount() > 0, 5000);
        return screen;
    }

    /** The name on the first device button of the list. */
    private static String firstListed(DebugActivity screen) {
        // getView is called on the adapter directly, so no layout pass is needed to read the first
        // device button.
        android.view.View item = screen.mHorizontalListView.getAdapter().getView(0, null, screen.mHorizontalListView);
        return ((Button) item.findViewById(R.id.btn_equipmentname)).getText().toString();
    }

    @Test
    public void lanScanFindsAndPicksTheController() throws Exception {
        DebugActivity screen = scan();
        assertEquals(1, AppApplication.equipmentList.size());
        assertEquals("FloorHeat-01", firstListed(screen));
        assertEquals(MAC, SpUtil.getMacStr());
        assertEquals("127.0.0.1", SpUtil.getIp());
        TestEnv.waitFor(() -> screen.mTvTemperatureTerget.getText().toString().equals("220"), 5000);
    }

    @Test
    public void hotspotLinkPicksTheControllerAtTheApAddress() throws Exception {
        // With the Wi-Fi address outside 127.0.0.x the LAN scan finds nothing, so the EZSHARE SSID
        // set on the shadowed WifiInfo is what leads to the controller.
        TestEnv.wifi("127.0.1.5"); // a LAN scan from here would find nothing
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        shadowOf(info).setSSID("EZSHARE");
        shadowOf(wm).setConnectionInfo(info);
        DebugActivity screen = scan();
        assertEquals("127.0.0.1", SpUtil.getIp()); // smartheating.apIp in place of the hotspot address
        TestEnv.waitFor(() -> screen.mTvTemperatureTerget.getText().toString().equals("220"), 5000);
        assertEquals("EZSHARE", AppApplication.equipmentList.get(0).getWifiName());
        assertEquals("FloorHeat-01", firstListed(screen));
    }

    @Test
    public void targetButtonsAndPanelCommandsReachTheController() throws Exception {
        DebugActivity screen = openRead();
        assertEquals("220", screen.mTvTemperatureTerget.getText().toString());
        assertEquals("20.5", screen.mTvTemperatureReality.getText().toString());
        assertEquals("设置成功", clickForToast(screen.mLlAdd));
        TestEnv.waitFor(() -> screen.mTvTemperatureTerget.getText().toString().equals("230"), 5000);
        // Reopening through openRead shows 230 was stored in the controller, not only shown on the
        // first screen.
        assertEquals("230", openRead().mTvTemperatureTerget.getText().toString());
        assertEquals("关闭AP服务成功", clickForToast(screen.mBtnCloseApserver));
        assertEquals("主控重启成功", clickForToast(screen.mBtnRestartMainStatus));
    }

    @Test
    public void temperatureCorrectionKeepsOneDecimalAndIsReadBack() throws Exception {
        DebugActivity screen = openRead();
        screen.mLlRectifyTemperatureReality.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText value = dialog.findViewById(R.id.et_name);
        // The correction dialog opens with the current room temperature filled in.
        assertEquals("20.5", value.getText().toString());
        value.setText("");
        assertEquals("环境温度矫正不能为空", clickForToast(dialog.findViewById(R.id.btn_sure)));
        // Typing 23.57 is cut back on input to 23.5 with a toast, before anything is sent.
        value.setText("23.57");
        assertEquals("环境温度最多设置一位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("23.5", value.getText().toString());
        assertEquals("环境温度矫正成功", clickForToast(dialog.findViewById(R.id.btn_sure)));
        // A fresh read returns 23.5, so the corrected value was written to the controller.
        assertEquals("23.5", openRead().mTvTemperatureReality.getText().toString());
    }

    @Test
    public void targetButtonsWithoutAStatusAreRefused() throws Exception {
        // With no MAC saved the screen has no status, and each of the four controls below answers
        // with the same refusal instead of sending.
        SpUtil.put(RuntimeEnvironment.getApplication(), "mac_str", "");
        DebugActivity screen = open(DebugActivity.class);
        assertEquals("数据异常，请刷新主控状态", clickForToast(screen.mLlAdd));
        assertEquals("数据异常，请刷新主控状态", clickForToast(screen.mLlMinus));
        assertEquals("数据异常，请刷新主控状态", clickForToast(screen.mLlDeBugStatus));
        assertEquals("数据异常，请刷新主控状态", clickForToast(screen.mLlRectifyTemperatureReality));
        // Restoring the MAC lets a reopened screen read the status again.
        SpUtil.put(RuntimeEnvironment.getApplication(), "mac_str", MAC);
        assertEquals("220", openRead().mTvTemperatureTerget.getText().toString());
    }

    /** The status carries no debug state, so the label offers "开启调试"; the tap switches debug mode on. */
    @Test
    public void debugToggleWritesWhatItsLabelOffers() throws Exception {
        DebugActivity screen = openRead();
        assertEquals("开启调试", screen.mTvDeBugStatus.getText().toString());
        // The DEBUG_MODEL register starts at 0, and the tap has to write 1.
        assertEquals(0, standIn.registerValue(PointConstants.DEBUG_MODEL.index));
        screen.mLlDeBugStatus.performClick();
        TestEnv.waitFor(() -> standIn.registerValue(PointConstants.DEBUG_MODEL.index) == 1, 5000);
    }

    /**
     * No status parser fills the branch list (MainControl.validateBytes stops at the buzzer byte), so the rows are
     * handed to the list as showBranchList does; the row buttons then reach the controller.
     */
    @Test
    public void branchRowsSwitchHeatingAndRestartTheBranch() throws Exception {
        DebugActivity screen = openRead();
        DebugListAdapter list = (DebugListAdapter) screen.mRecyclerView.getAdapter();
        // Register 3 of branch 1 reads 1 before the click; its value is used to build the row.
        byte heat = (byte) (int) standIn.branchRegister(1, 3);
        assertEquals(1, heat);
        list.setData(Collections.singletonList(new BranchStatus((byte) 1, (byte) 1, heat, (short) 230, (short) 2000, 0, (short) 380)), 2);
        // The row is created and bound by hand, so its buttons exist without a layout pass of the
        // list.
        DebugListAdapter.DebugViewHolder row = list.onCreateViewHolder(screen.mRecyclerView, 0);
        list.onBindViewHolder(row, 0);
        assertEquals("分控id：1", row.idTextView.getText().toString());
        assertEquals("设置成功", clickForToast(row.selectedIcon));
        assertEquals(2, (int) standIn.branchRegister(1, 3)); // heating off
        // quiet returns the frame count once pending traffic has settled, so exactly one more
        // frame after the restart click shows it sent a single request.
        int frames = quiet();
        assertEquals("分控重启成功", clickForToast(row.restartButton));
        assertEquals(frames + 1, standIn.frames());
    }
}
