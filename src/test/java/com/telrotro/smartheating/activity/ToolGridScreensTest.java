/*
 * Drives each tool screen reached from MainOneFrg's grid through Robolectric against a
 * ControllerStandIn server. A screen is opened with a plain intent, the test waits until the
 * controller's reply fills its fields, enters values and taps, then reads the written registers
 * back through the server's point, branchRegister and timeline accessors. Waiting is done by
 * polling with TestEnv.waitFor and idling the main looper, since replies arrive on other threads
 * while toasts and click debouncing are posted to the looper. setUp and tearDown give each test a
 * fresh server and drain requests still in flight, so standIn.frames() counts only the current
 * test's frames.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.fragment.MainOneFrg;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.controller.ControllerStandIn;

/**
 * The tool grid's screens (MainOneFrg items 1-6) against the controller stand-in: each reads the controller, writes
 * what the user enters (read back from the stand-in), and refuses bad input without sending.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolGridScreensTest {
    /**
     * The server for the current test; one test replaces it with a server that splits its replies.
     */
    private ControllerStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncer re-enables itself through a main-looper post; a test that ended before it
        // ran would leave every later click ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so it is set with a null target.
        debounce.setBoolean(null, true);
        standIn = TestEnv.connectedController();
    }

    @After
    public void tearDown() throws Exception {
        // Let requests still on their way finish here, so none is resent to the next test's stand-in.
        int seen;
        // Repeats until no new frame arrives during a 500 ms wait, idling the main looper each
        // time so replies that trigger further requests can send them.
        do {
            seen = standIn.frames();
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
        } while (standIn.frames() != seen);
        TestEnv.disconnect(standIn);
    }

    /** Waits until the stand-in has answered n frames and the app has taken the last answer in. */
    private void answered(int n) throws InterruptedException {
        TestEnv.waitFor(() -> standIn.frames() >= n, 5000);
        // The frame count rises when the server handles a frame, before the app has read and
        // applied the reply, hence the extra 300 ms.
        Thread.sleep(300);
        TestEnv.waitFor(() -> true, 0);
    }

    /** A tap: the click, then the main looper runs what it posted (toasts, the debouncer's re-enable). */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // MainOneFrg opens each tool with AcUtils.launchActivity(context, cls, null): a plain intent, no extras.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static void waitToast(String text) throws InterruptedException {
        // Toasts triggered by replies only show after a network round trip, so the latest toast
        // text is polled.
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; returns the first in child
     * order, or null when none matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // ---- the grid ----

    @Test
    public void gridItemsOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow so the fragment's views exist before the grid is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainOneFrg.newInstance(null)).commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler);
        // The RecyclerView creates item views only after measure and layout; a 1080 by 1920 area
        // fits all six items.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        Class<?>[] screens = {SerialNumberActivity.class, DeviceConfigAc.class, BranchListPointTableActivity.class,
                DebugModelActivity.class, PointTableDebugActivity.class, TimeLineTaskListActivity.class};
        // Adapter positions 0 to 5 follow the order of the screens array.
        for (int i = 0; i < screens.length; i++) {
            click(grid.findViewHolderForAdapterPosition(i).itemView);
            // getNextStartedActivity removes each intent it returns, so every click is checked
            // against the intent it started.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- serial number ----

    @Test
    public void serialNumberIsReadPaddedAndWritten() throws Exception {
        SerialNumberActivity a = open(SerialNumberActivity.class);
        // Waits for the field to show the serial number read from the server.
        TestEnv.waitFor(() -> "HT2024000017".equals(a.mEtSerialNumbert.getText().toString()), 5000);

        // Four characters; the save pads them with '0' to the 12 characters checked below.
        a.mEtSerialNumbert.setText("AB12");
        click(a.mBtnSave);
        waitToast("设置成功");
        assertEquals("AB1200000000", new String(standIn.point(PointConstants.SERIAL_NUMBER), StandardCharsets.US_ASCII));
        // The padded serial number is also stored locally through SpUtil.
        assertEquals("AB1200000000", SpUtil.getSnStr());
        // The save button is enabled again after the reply.
        assertTrue(a.mBtnSave.isEnabled());
    }

    @Test
    public void overLongSerialNumberIsRefusedWithoutSending() throws Exception {
        SerialNumberActivity a = open(SerialNumberActivity.class);
        // The initial read is answered first, so the count of 1 below shows the refused save sent
        // nothing.
        answered(1);
        // Thirteen characters, one more than the 12 the field holds.
        a.mEtSerialNumbert.setText("HT20240000171");
        click(a.mBtnSave);
        assertEquals("条形码不合法", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(1, standIn.frames());
        assertEquals("HT2024000017", new String(standIn.point(PointConstants.SERIAL_NUMBER), StandardCharsets.US_ASCII));
    }

    // ---- device type and network config ----

    @Test
    public void wifiPasswordIsSavedThenReconnectedAndReRead() throws Exception {
        DeviceConfigAc a = open(DeviceConfigAc.class);
        // The password field filled in means the pt30 read has been applied.
        TestEnv.waitFor(() -> "12345678".equals(a.mEtWifipwd.getText().toString()), 5000);
        answered(2); // pt30 and the branch-control read that follows it
        assertEquals("HomeWiFi", a.mEtWifiname.getText().toString());

        a.mEtWifipwd.setText("newpass99");
        click(a.mBtnSave);
        // The dialog appears once the write has been answered.
        TestEnv.waitFor(() -> a.networkConfigDialog != null, 5000);
        byte[] pt30 = standIn.point(PointConstants.NETWORK_CONFIG_WRITE);
        // In pt30, the password starts at byte 52; the nine characters of "newpass99" fill 52 to
        // 60 and a zero at 61 ends them.
        assertEquals("newpass99", new String(Arrays.copyOfRange(pt30, 52, 61), StandardCharsets.US_ASCII));
        assertEquals(0, pt30[61]);

        // The dialog's button reconnects to the same IP and re-reads the config.
        click(a.networkConfigDialog.findViewById(R.id.btn_sure));
        waitToast("\u6210\u529f\u7ed1\u5b9a\u8bbe\u5907");
        // The field now shows the password read back after reconnecting.
        assertEquals("newpass99", a.mEtWifipwd.getText().toString());
    }

    @Test
    public void wifiPasswordOfWrongLengthIsRefusedWithoutSending() throws Exception {
        DeviceConfigAc a = open(DeviceConfigAc.class);
        // deviceConfig becomes non-null when the read has been parsed.
        TestEnv.waitFor(() -> a.deviceConfig != null, 5000);
        answered(2);
        // A 7-character password and then a 16-character one are both refused, each with its own
        // toast.
        a.mEtWifipwd.setText("1234567");
        click(a.mBtnSave);
        assertEquals("WIFI\u5bc6\u7801\u4e0d\u5f97\u4f4e\u4e8e8\u4e2a\u5b57\u6bcd\u62164\u4e2a\u6c49\u5b57",
                ShadowToast.getTextOfLatestToast());
        a.mEtWifipwd.setText("1234567890123456");
        click(a.mBtnSave);
        assertEquals("WIFI\u5bc6\u7801\u4e0d\u53ef\u8d85\u8fc715\u4e2a\u5b57\u6bcd\u62167\u4e2a\u6c49\u5b57",
                ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // Still only the two initial reads: neither refused save sent a frame.
        assertEquals(2, standIn.frames());
        assertTrue(a.mBtnSave.isEnabled());
        // No dialog was shown, as no write took place.
        assertNull(a.networkConfigDialog);
    }

    // ---- branch point table and editor ----

    @Test
    public void branchIsEditedWrittenAndShownInTheList() throws Exception {
        BranchListPointTableActivity list = open(BranchListPointTableActivity.class);
        // Waits for the list title to show the count of 3 branches the server reports.
        TestEnv.waitFor(() -> findText(list.getWindow().getDecorView(), "列表（3个）") != null, 5000);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, recycler.getChildAt(0).findViewById(R.id.tv_errorhint).getVisibility()); // no error bits
        click(recycler.getChildAt(0).findViewById(R.id.ll_item));
        // The item opens the editor for a result, so the intent is taken from the for-result
        // queue.
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditBranchPointTableActivity.class.getName(), editIntent.getComponent().getClassName());

        // The editor is built from the same intent the list started it with.
        EditBranchPointTableActivity edit = Robolectric.buildActivity(EditBranchPointTableActivity.class, editIntent).setup().get();
        // Register 9 holds tenths of a degree; the screen shows 600 as "60".
        assertEquals("60", edit.mEtTemperatureUltimate.getText().toString());
        edit.mEtTemperatureUltimate.setText("70");
        edit.mEtElectricity.setText("10"); // whole amperes, no decimal point
        click(edit.mBtnEdit);
        TestEnv.waitFor(edit::isFinishing, 5000);
        // 10 whole amperes land in register 8 as 100, 70 degrees in register 9 as 700.
        assertEquals(Integer.valueOf(100), standIn.branchRegister(1, 8));
        assertEquals(Integer.valueOf(700), standIn.branchRegister(1, 9));
        // Branch 2 still holds 600, so the write reached branch 1 only.
        assertEquals(Integer.valueOf(600), standIn.branchRegister(2, 9));

        assertEquals(1002, shadowOf(edit).getResultCode());
        // Hands the editor's result back to the list, which updates its item from it.
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        // After a fresh layout the first item shows the new limit.
        assertNotNull(findText(recycler.getChildAt(0), "70℃"));
    }

    // ---- debug mode ----

    @Test
    public void debugModeAndKeyFeedbackAreReadModifyWritten() throws Exception {
        DebugModelActivity a = open(DebugModelActivity.class);
        // The hide button becoming visible marks the screen's reads as done; up to 8000 ms is
        // allowed.
        TestEnv.waitFor(() -> a.findViewById(R.id.btn_hide).getVisibility() == View.VISIBLE, 8000);
        // Four frames answered, so no read is still pending when the buttons are tapped.
        answered(4);

        click(a.findViewById(R.id.btn_debug));
        waitToast("设置成功");
        // The DEBUG_MODEL register now holds 1, little-endian.
        assertArrayEquals(new byte[]{1, 0}, standIn.point(PointConstants.DEBUG_MODEL));

        // Cleared so the next waitToast waits for a new toast instead of matching the previous
        // one.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_feedback));
        waitToast("设置成功");
        assertEquals(1, standIn.point(PointConstants.HIDE_MODE2)[0]); // the last bit, the others kept
    }

    // ---- point-table console ----

    /** Sends "write 1 to pt142" from the console and returns its result view once a reply shows. */
    private static TextView consoleWrite(PointTableDebugActivity a) throws InterruptedException {
        // Type 90 (hex, a point write), start register 142, one register, value bytes 01 00:
        // little-endian 1.
        setText(a, R.id.et_type, "90");
        setText(a, R.id.et_regstartaddr, "142");
        setText(a, R.id.et_regnum, "1");
        setText(a, R.id.et_param, "01 00");
        click(a.findViewById(R.id.btn_send));
        TextView result = a.findViewById(R.id.tv_result);
        TestEnv.waitFor(() -> result.getText().length() > 0, 5000);
        return result;
    }

    @Test
    public void consoleSendsTheTypedWriteAndShowsTheReply() throws Exception {
        PointTableDebugActivity a = open(PointTableDebugActivity.class);
        TextView result = consoleWrite(a);
        // The console wrote 1 into register 142, which HIDDEN_MODE reads back.
        assertArrayEquals(new byte[]{1, 0}, standIn.point(PointConstants.HIDDEN_MODE));
        // The reply bytes are printed as signed decimals separated by colons, so 0x90 appears as
        // -112.
        assertTrue(result.getText().toString().endsWith(":-112:1:13:10:")); // type 0x90, success byte, \r\n
        TextView hex = a.findViewById(R.id.tv_result2); // the green bytes (success), up to the \r\n and no further
        assertEquals("bytesToHex: 01", hex.getText().toString().trim());
    }

    @Test
    public void consoleShowsAReplyThatArrivesInPiecesWhole() throws Exception {
        TestEnv.disconnect(standIn);
        // standIn is reassigned so that tearDown drains and disconnects the new server.
        standIn = TestEnv.connectedController("replyPause", "300");
        assertTrue(consoleWrite(open(PointTableDebugActivity.class)).getText().toString().endsWith(":-112:1:13:10:"));
    }

    @Test
    public void consoleRefusesEmptyFieldsWithoutSending() throws Exception {
        PointTableDebugActivity a = open(PointTableDebugActivity.class);
        click(a.findViewById(R.id.btn_send));
        // The type field is checked first; with all fields empty its toast appears.
        assertEquals("帧类型不能为空", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.et_type, "90");
        setText(a, R.id.et_regstartaddr, "142");
        setText(a, R.id.et_regnum, "1");
        click(a.findViewById(R.id.btn_send));
        // The three address fields filled but the parameter empty gives the parameter toast.
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // Neither tap sent a frame.
        assertEquals(0, standIn.frames());
    }

    // ---- timeline task ----

    @Test
    public void timelineTaskFromThePageIsWrittenListedAndSwitchedOff() throws Exception {
        TimeLineTaskListActivity list = open(TimeLineTaskListActivity.class);
        // The empty view shows because the server has no timeline task yet.
        TestEnv.waitFor(() -> list.mLlEmpty.getVisibility() == View.VISIBLE, 5000);

        click(list.findViewById(R.id.iv_add));
        // The first task entry opens the page with taskType 1.
        click(list.timeLineTaskDialog.findViewById(R.id.ll_task1));
        Intent pageIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, pageIntent.getIntExtra("taskType", 0));

        TestEnv.signIn();
        TimeLineTaskActivity page = Robolectric.buildActivity(TimeLineTaskActivity.class, pageIntent).setup().get();
        // Fetches the URL the WebView loaded to check it is served and its page calls the
        // heatingWeb.saveTask bridge.
        HttpURLConnection served = (HttpURLConnection) new URL(shadowOf(page.mWebview).getLastLoadedUrl()).openConnection();
        assertEquals(200, served.getResponseCode());
        try (InputStream in = served.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("heatingWeb.saveTask("));
        }
        // The bridge registered under "heatingWeb"; saveTask is called by reflection, as the page
        // would call it.
        Object bridge = shadowOf(page.mWebview).getJavascriptInterface("heatingWeb");
        Method saveTask = bridge.getClass().getMethod("saveTask", String.class);
        String json = "{\"active\":1,\"taskType\":1,\"targetTemperature\":250,\"taskOne\":{\"startTime\":{\"hour\":6,"
                + "\"minute\":30},\"endTime\":{\"hour\":22,\"minute\":0},\"openTime\":30,\"closeTime\":15}}";
        Thread js = new Thread(() -> { // the page calls the bridge on a WebView thread
            try {
                saveTask.invoke(bridge, json);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        js.start();
        js.join();
        TestEnv.waitFor(page::isFinishing, 5000);
        // Active 1, type 1, target 250 as a little-endian short (250, 0), start 6:30, end 22:00,
        // then 30 and 15 from openTime and closeTime.
        assertArrayEquals(new byte[]{1, 1, (byte) 250, 0, 6, 30, 22, 0, 30, 15}, standIn.timeline());

        shadowOf(list).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The list finishes on the page's result instead of refreshing itself.
        assertTrue(list.isFinishing()); // back to the main screen, which refreshes

        TimeLineTaskListActivity again = open(TimeLineTaskListActivity.class);
        TestEnv.waitFor(() -> again.mLlData.getVisibility() == View.VISIBLE, 5000);
        assertEquals("循环加热", again.mTvTaskType.getText().toString());
        assertEquals("06:30", again.mTvStarttime.getText().toString());
        // Target 250 is in tenths, so it is shown as 25.
        assertEquals("25ºC", again.mTvTargetTemperature.getText().toString());

        click(again.findViewById(R.id.iv_close)); // switch the task off (0x14)
        TestEnv.waitFor(() -> "未激活".equals(again.mTvactive.getText().toString()), 5000);
        // Byte 0 of the stored timeline is the active flag that the switch-off turned to 0.
        assertEquals(0, standIn.timeline()[0]);
    }
}
