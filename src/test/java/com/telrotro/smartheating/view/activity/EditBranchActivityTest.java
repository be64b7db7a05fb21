/*
 * Checks EditBranchActivity in add mode, opened with the extra flag "1", and reads the result
 * through BranchLoadActivity. The mBtnId buttons set the branch id, fill enters the other fields,
 * and mBtnEdit submits. A valid form is stored, so the branch list's count text changes and the
 * new row shows its power. Forms with an out-of-range value or id 0 each get a toast, and the list
 * keeps its three branches.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding a branch from the branch list, read back through the rated-power screen. */
@RunWith(RobolectricTestRunner.class)
public class EditBranchActivityTest extends OlderScreenTest {

    private static EditBranchActivity openAdd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBranchActivity.class).putExtra("flag", "1");
        return Robolectric.buildActivity(EditBranchActivity.class, intent).setup().get();
    }

    private static void fill(EditBranchActivity screen, String unitPower) {
        // Setting mEtElectricity here overwrites anything typed before, so the form always submits
        // a current of 10.
        screen.mEtElectricity.setText("10");
        screen.mEtUnitPower.setText(unitPower);
        screen.mEtTemperature.setText("60");
        screen.mEtTemperatureDifference.setText("5");
        screen.mEtScrTemperature.setText("90");
        screen.mEtScrTemperatureDifference.setText("10");
    }

    /**
     * Waits on the count text instead of a fixed delay, then lays out the list so
     * findViewHolderForAdapterPosition has holders to return.
     */
    private BranchLoadActivity openLoad(String count) throws Exception {
        BranchLoadActivity screen = open(BranchLoadActivity.class);
        TestEnv.waitFor(() -> text(screen.mTvCount).equals("分控列表（" + count + "个）"), 6000);
        layout(screen.mRecyclerView);
        return screen;
    }

    @Test
    public void anAddedBranchIsStored() throws Exception {
        EditBranchActivity screen = openAdd();
        click(screen.mBtnId1);
        click(screen.mBtnId3); // id 000101 = 5
        screen.mEtElectricity.setText("."); // the current typed from its decimal point
        fill(screen, "120");
        click(screen.mBtnEdit);
        for (int i = 0; i < 3; i++) settle(); // the add, then half a second later the screen's own re-read
        BranchLoadActivity load = openLoad("5");
        // The added branch is at position 4, the last of five rows, and its power field reads
        // 2200.
        assertEquals("2200", text(load.mRecyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.et_power)));
    }

    @Test
    public void anOutOfRangeFormOrIdZeroIsNotSent() throws Exception {
        EditBranchActivity screen = openAdd();
        click(screen.mBtnId1);
        // 1001 is over the unit-power limit, so the form is refused before any request.
        fill(screen, "1001");
        click(screen.mBtnEdit);
        waitToast("单位面积功率不能超过1000瓦");
        fill(screen, "120");
        // A heating-board difference of 61 is above the limit temperature of 60 set by fill, so it
        // is refused.
        screen.mEtTemperatureDifference.setText("61");
        click(screen.mBtnEdit);
        waitToast("加热板极限温差不能超过极限温度");
        click(screen.mBtnId1); // back to id 0
        fill(screen, "120");
        click(screen.mBtnEdit);
        waitToast("分控id不能为0");
        settle();
        // Waiting for a count of 3 shows none of the refused forms was stored.
        openLoad("3");
    }
}
