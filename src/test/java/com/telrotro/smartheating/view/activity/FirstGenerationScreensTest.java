package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telrotro.iot.heating.bean.BranchItem;
import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.view.widget.SettingWifiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The screens of the first controller generation (branch list, Wi-Fi tab) against a stand-in of that
 * generation: branches as 10-byte items, the network config as type, ssid and password.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstGenerationScreensTest extends OlderScreenTest {
    @Override
    protected String[] data() {
        return new String[]{"generation", "1"};
    }

    private BranchListActivity openList(int count) throws Exception {
        BranchListActivity list = open(BranchListActivity.class);
        // The total label only shows the count once the branches have been read, so it serves as
        // the signal that the list is filled.
        TestEnv.waitFor(() -> text(list.mTvTotal).equals("列表（" + count + "个）"), 6000);
        return list;
    }

    private static View row(BranchListActivity list, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(list.mRecyclerView);
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's edit button and opens the edit screen with the intent the list started. */
    private static EditBranchActivity edit(BranchListActivity list, int position) {
        row(list, position).findViewById(R.id.btn_edit).performClick();
        // Takes the intent the list launched for a result, so the edit screen gets the same extras
        // a real tap would give it.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // setup() runs create, start and resume, which is where the screen reads the branch it was
        // handed.
        return Robolectric.buildActivity(EditBranchActivity.class, intent).setup().get();
    }

    /** The edit screen's result handed back to the list, which then reads the branches again. */
    private static void returnTo(BranchListActivity list, EditBranchActivity screen) {
        // The edit screen must have finished itself before its result is delivered, as Android
        // delivers it.
        assertTrue(screen.isFinishing());
        // Passes the edit screen's result code and data to the list's onActivityResult, which
        // triggers the list's re-read.
        shadowOf(list).receiveResult(new Intent(list, EditBranchActivity.class), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    @Test
    public void branchesAreListedEditedAndDeleted() throws Exception {
        BranchListActivity list = openList(3);
        assertEquals("10000000", text(row(list, 0).findViewById(R.id.tv_id)));
        assertEquals("6.82A", text(row(list, 2).findViewById(R.id.tv_power)));
        assertEquals("120W/m²", text(row(list, 0).findViewById(R.id.tv_unitpower)));
        assertEquals("60℃", text(row(list, 0).findViewById(R.id.tv_temperature)));

        EditBranchActivity screen = edit(list, 0);
        // The electricity field shows the value that was read for branch 1.
        assertEquals("9.09", text(screen.mEtElectricity));
        screen.mEtUnitPower.setText("150");
        click(screen.mBtnEdit);
        waitToast("编辑分控成功"); // written, then read back and compared by the screen itself
        returnTo(list, screen);
        // Waits for the re-read list, which must still have three rows and show the new unit power
        // on row 0.
        TestEnv.waitFor(() -> list.branchItems.size() == 3 && list.branchItems.get(0).getUnitPower() == 150, 6000);
        assertEquals(150, (int) controller.branchRegister(1, PointConstants.EDIT_BRANCH.index));

        screen = edit(list, 2);
        assertEquals(View.VISIBLE, screen.mBtnDelete.getVisibility()); // edit mode offers delete
        click(screen.mBtnDelete);
        // Confirms the delete in the dialog that the delete button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitToast("删除成功");
        assertNull(controller.branchRegister(3, 0));
        returnTo(list, screen);
        TestEnv.waitFor(() -> text(list.mTvTotal).equals("列表（2个）"), 6000);
    }

    @Test
    public void theLampCommandChangesWhatTheControllerReports() throws Exception {
        BranchListActivity list = openList(3);
        // Keeps the current list object so the wait below can tell, by identity, that a new read
        // has replaced it.
        List<BranchItem> before = list.branchItems;
        row(list, 1).findViewById(R.id.btn_switch_lamp).performClick();
        TestEnv.waitFor(() -> list.branchItems != before && list.branchItems.size() == 3, 6000); // the re-read
        // Only the tapped row (branch 2) changes its light value to 2; row 0 keeps 1.
        assertEquals(2, list.branchItems.get(1).getLight());
        assertEquals(1, list.branchItems.get(0).getLight());
        assertEquals(2, (int) controller.branchRegister(2, PointConstants.RUNNING_LIGHT.index));
    }

    private SettingWifiView openWifiTab(String name) throws Exception {
        // The Wi-Fi tab is the first view of the network settings screen, and it reads the config
        // at start.
        SettingWifiView tab = open(NetworkSettingActivity.class).wifiView;
        TestEnv.waitFor(() -> text(tab.wifiNameEdit).equals(name), 6000);
        return tab;
    }

    @Test
    public void wifiTabShowsTheConfigAndASaveIsReadBack() throws Exception {
        SettingWifiView tab = openWifiTab("HomeWiFi");
        assertEquals("12345678", text(tab.wifiPwdEdit));
        assertEquals(View.VISIBLE, tab.wifiContent.getVisibility());
        tab.wifiNameEdit.setText("LabNet");
        tab.wifiPwdEdit.setText("abcdefgh");
        tab.wifiButton.performClick();
        // The save label changes only after the write is answered.
        TestEnv.waitFor(() -> text(tab.saveText).equals("已保存"), 6000);
        // A new screen re-reads the config, so a shown "LabNet" proves the save reached the
        // controller.
        SettingWifiView again = openWifiTab("LabNet");
        assertEquals("abcdefgh", text(again.wifiPwdEdit));
    }

    @Test
    public void aWifiPasswordOverTwentyBytesIsNotSent() throws Exception {
        SettingWifiView tab = openWifiTab("HomeWiFi");
        // 21 ASCII characters, which is 21 bytes, one over the limit.
        tab.wifiPwdEdit.setText("123456789012345678901");
        // The frame count before the tap; any frame sent to the controller would raise it.
        int frames = controller.frames();
        tab.wifiButton.performClick();
        // Waits 600 ms, long enough for a frame to have arrived had one been sent.
        settle();
        // A dialog is shown instead of sending anything.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(frames, controller.frames());
        // The controller still holds the old password.
        assertEquals("12345678", text(openWifiTab("HomeWiFi").wifiPwdEdit));
    }
}
