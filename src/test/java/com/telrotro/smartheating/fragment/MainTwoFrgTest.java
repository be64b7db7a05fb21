/*
 * Runs MainAc against the controller from TestEnv.controller() on the loopback network and checks
 * MainTwoFrg's tab end to end. setUp clears AppApplication's static TCP and dialog fields and the
 * max-temperature singleton, because they outlive a test. It also sets the Wi-Fi address the scan
 * works from. Most tests call connectThroughPanel, which opens MainAc, scans, picks the one item
 * found, and waits until the panel shows the controller's name and the singleton holds a
 * temperature. Replies arrive asynchronously, so the tests poll view text and the fragment's busy
 * flag through TestEnv.waitFor rather than asserting right after a tap.
 */
package com.telrotro.smartheating.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.MainControl;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.activity.MainAc;
import com.telrotro.smartheating.dialog.EditEquipmentNameDialog;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;

/** Tab 2 of MainAc: find the controller stand-in on the LAN, connect, read status, press buttons, rename, reconnect. */
@RunWith(RobolectricTestRunner.class)
public class MainTwoFrgTest {
    private ControllerStandIn controller;
    private MainAc activity;
    private MainTwoFrg frg;

    @Before
    public void setUp() throws Exception {
        // AppApplication's TCP state is static and outlives a test's Application
        AppApplication.stopTcpConnect();
        // Both static fields are reset together with the TCP link, so the reconnect handling
        // starts from the same state in every test.
        AppApplication.isShowDialog = false;
        AppApplication.resetCount = 0;
        // connectThroughPanel waits for temperature to leave -1, so a value kept from an earlier
        // test would end that wait before this test's own read.
        MaxTemperatureSingleton.getInstance().resetInstance();
        TestEnv.wifi("127.0.0.5");
        controller = TestEnv.controller();
    }

    @After
    public void tearDown() throws Exception {
        // scanWithNoControllerReportsNone stops the controller itself and sets the field to null,
        // hence the check.
        if (controller != null) controller.stop();
        AppApplication.stopTcpConnect();
    }

    private void openMain() {
        activity = Robolectric.buildActivity(MainAc.class).setup().get();
        // Takes the intent MainAc starts on launch off the shadow's queue.
        shadowOf(activity).getNextStartedActivity();
        // MainTwoFrg is picked out by type; if it is not in the list, frg stays null and the first
        // use of it fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTwoFrg) frg = (MainTwoFrg) f;
        }
    }

    /** The title's right button on tab 2 opens the panel and scans 127.0.0.0/24. */
    private RecyclerView scan() throws Exception {
        activity.findViewById(R.id.all_default_more_other).performClick();
        // The panel dialog is created and scanned asynchronously, so the wait needs both the
        // dialog to exist and scanning to have ended, allowing up to 20 s for the whole /24 range.
        TestEnv.waitFor(() -> frg.equipmentDialog != null && !frg.scanning, 20000);
        RecyclerView list = frg.equipmentDialog.recyclerView;
        // Exact 1000×1000 specs followed by a layout give the dialog's list real child views;
        // without them getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private String text(int id) {
        return ((TextView) frg.getView().findViewById(id)).getText().toString();
    }

    /** Finds and connects to the stand-in through the panel; waits for its status and the max-temperature read. */
    private void connectThroughPanel() throws Exception {
        openMain();
        RecyclerView list = scan();
        // Exactly one item is expected: the test controller, listed by name with its loopback
        // address in full-width brackets.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertEquals("FloorHeat-01", ((TextView) item.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("（127.0.0.1）", ((TextView) item.findViewById(R.id.tv_3)).getText().toString());
        item.findViewById(R.id.rl_choose).performClick();
        // The panel name shows the status was read, and the singleton leaving -1 shows the
        // separate max-temperature read answered; both must hold before a test presses anything.
        TestEnv.waitFor(() -> text(R.id.tv_panelname).equals("FloorHeat-01")
                && MaxTemperatureSingleton.getInstance().temperature != -1, 10000);
    }

    private void waitForTarget(String value) throws Exception {
        TestEnv.waitFor(() -> text(R.id.tv_temperature_target).equals(value), 10000);
    }

    /**
     * Sends a down and an up 50 ms apart at (5,5) instead of calling performClick, so the buttons'
     * touch listeners receive real events.
     */
    private void tap(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void panelFindsTheControllerAndConnectingShowsItsStatus() throws Exception {
        connectThroughPanel();
        assertEquals("127.0.0.1", SpUtil.getIp());
        assertEquals("5C-CF-7F-1A-2B-3C", SpUtil.getMacStr());
        assertEquals("HT2024000017", SpUtil.getSnStr());
        assertEquals("20", text(R.id.tv_temperature_reality));
        assertEquals(".5", text(R.id.tv_temperature_reality_dot));
        assertEquals("22", text(R.id.tv_temperature_target));
        // Picking a device in the panel closes it.
        assertTrue(!frg.equipmentDialog.isShowing());

        MainControl frost = new MainControl(); // a button reply's fields: -0.5 ºC keeps its sign
        frost.setEnvTemperature((short) -5);
        frg.showStatus(frost);
        // The reply carries -5 tenths; -5 / 10 is 0 in integer division, so the integer part is
        // shown as "-0" to keep the minus sign, and the ".5" comes from the remainder.
        assertEquals("-0", text(R.id.tv_temperature_reality));
        assertEquals(".5", text(R.id.tv_temperature_reality_dot));
    }

    @Test
    public void panelButtonsChangeTheControllerAndTheNextStatusAgrees() throws Exception {
        connectThroughPanel();
        tap(frg.binding.btnAdd);
        waitForTarget("23");
        // busy has to clear before the next tap, because taps made while it is set are dropped.
        TestEnv.waitFor(() -> !frg.busy, 5000);
        tap(frg.binding.btnMinus);
        tap(frg.binding.btnMinus); // ignored while the first press is unanswered
        TestEnv.waitFor(() -> !frg.busy, 5000);
        // Two minus taps move the target only from 23 to 22, which shows the second tap, made
        // while busy, was dropped.
        waitForTarget("22");
        // Blanking the text first means the wait below passes only once refresh has re-read the
        // status, not because the old text is still there.
        frg.binding.tvTemperatureTarget.setText("");
        frg.refresh(); // what pulling the panel down does
        waitForTarget("22");
        assertEquals("蜂鸣器 开", text(R.id.btn_buzzer));
        frg.binding.btnBuzzer.performClick(); // written, then the panel re-reads the status
        TestEnv.waitFor(() -> text(R.id.btn_buzzer).equals("蜂鸣器 关"), 10000);
    }

    @Test
    public void renameWritesTheNameTheControllerThenReports() throws Exception {
        connectThroughPanel();
        frg.binding.tvPanelname.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditEquipmentNameDialog);
        EditText name = dialog.findViewById(R.id.et_name);
        name.setText("一二三四五六七八九十"); // 20 GBK bytes: refused without a request
        dialog.findViewById(R.id.btn_sure).performClick();
        // A refused name leaves the dialog open, so the user can edit it.
        assertEquals("最多19个字母或9个汉字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The blank-and-refresh check shows the refused name was never written: the controller
        // still reports FloorHeat-01.
        frg.binding.tvPanelname.setText("");
        frg.refresh();
        TestEnv.waitFor(() -> !text(R.id.tv_panelname).isEmpty(), 10000);
        assertEquals("FloorHeat-01", text(R.id.tv_panelname));
        name.setText("Lab-02");
        dialog.findViewById(R.id.btn_sure).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_panelname).equals("Lab-02"), 10000);
        // An accepted name is also saved through SpUtil.
        assertEquals("Lab-02", SpUtil.getDeviceName());
        frg.binding.tvPanelname.setText("");
        frg.refresh();
        // Reading back after blanking shows the controller itself now reports Lab-02, not only the
        // local view.
        TestEnv.waitFor(() -> text(R.id.tv_panelname).equals("Lab-02"), 10000);
    }

    @Test
    public void requestWithControllerStoppedShowsReconnectAndReconnectResends() throws Exception {
        connectThroughPanel();
        // With the controller stopped, the press cannot be answered; AppApplication.dialogCommond
        // is the dialog then shown, given up to 20 s to appear.
        controller.stop();
        tap(frg.binding.btnAdd);
        TestEnv.waitFor(() -> AppApplication.dialogCommond != null && AppApplication.dialogCommond.isShowing(), 20000);
        Button reconnect = AppApplication.dialogCommond.findViewById(R.id.btn_sure);
        assertEquals("重连", reconnect.getText().toString());
        // A new controller is started before reconnect is pressed, so the pending press has
        // somewhere to go.
        controller = TestEnv.controller();
        reconnect.performClick();
        waitForTarget("23"); // the pending press reached the restarted controller
        // The dialog field is cleared once the reconnect succeeds.
        assertTrue(AppApplication.dialogCommond == null);
    }

    @Test
    public void scanWithNoControllerReportsNone() throws Exception {
        // Stopping the controller and nulling the field leaves nothing for the scan to find and
        // skips the stop in tearDown.
        controller.stop();
        controller = null;
        openMain();
        RecyclerView list = scan();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, frg.equipmentDialog.emptyLayout.getVisibility());
        assertEquals("未发现主控设备", ShadowToast.getTextOfLatestToast());
    }
}
