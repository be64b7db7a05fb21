/*
 * Tests the branch screens against a ControllerStandIn server through helpers inherited from
 * OlderScreenTest: BranchLoadActivity for rated power per branch and BranchDetectionActivity for
 * branch count and the lamp. Each test writes through one screen instance, then opens a fresh one
 * and checks what it reads back, so the check covers the value reaching the server and not just
 * the screen's fields.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.adapter.BranchLoadAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Branch count, lamp and rated power. */
@RunWith(RobolectricTestRunner.class)
public class BranchScreensTest extends OlderScreenTest {

    private BranchLoadActivity openLoad(String count) throws Exception {
        BranchLoadActivity screen = open(BranchLoadActivity.class);
        // Waits up to 6000 ms for the title to show the branch count read from the server.
        TestEnv.waitFor(() -> text(screen.mTvCount).equals("分控列表（" + count + "个）"), 6000);
        // Lays out the list so findViewHolderForAdapterPosition finds the rows.
        layout(screen.mRecyclerView);
        return screen;
    }

    private static EditText power(BranchLoadActivity screen, int position) {
        return screen.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_power);
    }

    @Test
    public void ratedPowerIsWrittenPerBranch() throws Exception {
        BranchLoadActivity screen = openLoad("3");
        // The third branch's power as the server holds it.
        assertEquals("1500", text(power(screen, 2)));
        power(screen, 1).setText("1800");
        screen.mBtnSaveSetting.performClick();
        settle();
        BranchLoadActivity again = openLoad("3");
        // Branch 1 keeps 2000 while branch 2 now reads 1800, so only the edited row changed.
        assertEquals("2000", text(power(again, 0)));
        assertEquals("1800", text(power(again, 1)));
    }

    @Test
    public void aBranchWithoutPowerIsNotSent() throws Exception {
        BranchLoadActivity screen = openLoad("3");
        power(screen, 0).setText("");
        screen.mBtnSaveSetting.performClick();
        waitToast("有分控尚未设置功率");
        ShadowToast.reset();
        power(screen, 0).setText("40000"); // too large for the field: unset too
        screen.mBtnSaveSetting.performClick();
        waitToast("有分控尚未设置功率");
        power(screen, 0).setText("1900");
        // A zero power also blocks the save, so 1900 never reaches the server and position 0 still
        // reads 2000 below.
        power(screen, 2).setText("0");
        screen.mBtnSaveSetting.performClick();
        settle();
        assertEquals("2000", text(power(openLoad("3"), 0)));
    }

    @Test
    public void aRecycledFieldChangesOnlyItsNewBranch() throws Exception {
        BranchLoadActivity screen = openLoad("3");
        BranchLoadAdapter.BranchLoadHolder holder = (BranchLoadAdapter.BranchLoadHolder)
                screen.mRecyclerView.findViewHolderForAdapterPosition(0);
        // Binds position 0's row to branch 3's data, as reuse of a scrolled row does.
        screen.adapter.onBindViewHolder(holder, 2); // as the list does when it reuses the field for branch 3
        holder.powerEdit.setText("1700");
        assertEquals(2000, screen.adapter.getmData().get(0).getMaxPower());
        // The text change lands in branch 3's data only; branch 1 keeps 2000.
        assertEquals(1700, screen.adapter.getmData().get(2).getMaxPower());
    }

    private BranchDetectionActivity openDetection(String count) throws Exception {
        BranchDetectionActivity screen = open(BranchDetectionActivity.class);
        TestEnv.waitFor(() -> text(screen.mEtBranchConsole).equals(count), 6000);
        settle(); // the lamp query follows
        return screen;
    }

    @Test
    public void branchCountAndLampAreWritten() throws Exception {
        BranchDetectionActivity screen = openDetection("3");
        // The lamp query reports 1 for the branch's light before any change.
        assertEquals(1, screen.switchStatus);
        screen.mEtBranchConsole.setText("5");
        screen.mBtnBranchConsole.performClick();
        TestEnv.waitFor(() -> text(screen.mTvBranchConsole).equals("已保存"), 6000);
        // The lamp button flips the light, read back as 2 after reopening.
        screen.mBtnSwitchLamp.performClick();
        settle();
        BranchDetectionActivity again = openDetection("5");
        assertEquals(2, again.switchStatus);
        // In the title, the character at index 5 is the count, which is now 5.
        assertEquals("5", text(openLoad("5").mTvCount).substring(5, 6));
    }

    @Test
    public void branchCountOverTheLimitIsNotSent() throws Exception {
        BranchDetectionActivity screen = openDetection("3");
        // 33 is one over the limit of 32 named in the toast.
        screen.mEtBranchConsole.setText("33");
        screen.mBtnBranchConsole.performClick();
        waitToast("分控数量最多为32个");
        settle();
        // Reopening waits for the count of 3 again, showing nothing was written.
        openDetection("3");
    }
}
