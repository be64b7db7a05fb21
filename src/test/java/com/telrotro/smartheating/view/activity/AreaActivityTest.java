/*
 * Checks AreaActivity's assignment of branches to zones. openAreas opens the screen through
 * OlderScreenTest.open and waits until two zones are listed; zone reads one zone's branch ids in
 * order. toggle selects a zone in mListview, lays out the grid and clicks the tile whose id text
 * matches. mLLBaseRight saves, and after settle the screen is opened again, so assertions check
 * what was stored rather than what the first screen holds.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telrotro.iot.heating.bean.AreaBranchItem;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Zone to branch mapping. */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest extends OlderScreenTest {

    private AreaActivity openAreas() throws Exception {
        AreaActivity screen = open(AreaActivity.class);
        TestEnv.waitFor(() -> screen.areaAdapter.getCount() == 2, 6000);
        return screen;
    }

    private static String zone(AreaActivity screen, int position) {
        StringBuilder ids = new StringBuilder();
        AreaBranchItem item = screen.areaBranchItems.get(position);
        // Ids are joined with a trailing space that trim removes: branches 1 and 2 read as "1 2",
        // and an empty zone reads as an empty string.
        for (int i = 0; i < item.getBranches().size(); i++) ids.append(item.getBranches().get(i).getId()).append(' ');
        return ids.toString().trim();
    }

    /** Picks the zone in the list and taps the branch tile in the grid. */
    private static void toggle(AreaActivity screen, int zone, String branch) {
        // No view is passed; both position and id are the zone index.
        screen.mListview.performItemClick(null, zone, zone);
        layout(screen.mRecyclerView);
        for (int i = 0; i < screen.mRecyclerView.getChildCount(); i++) {
            android.view.View tile = screen.mRecyclerView.getChildAt(i);
            if (branch.equals(((TextView) tile.findViewById(R.id.tv_area_breanch_id)).getText().toString())) {
                tile.findViewById(R.id.rl_area_breanch).performClick();
                return;
            }
        }
        // The grid showed no tile with that id, so the test fails here rather than silently
        // toggling nothing.
        throw new AssertionError("no tile " + branch);
    }

    @Test
    public void branchesAreMovedBetweenZones() throws Exception {
        AreaActivity screen = openAreas();
        assertEquals("1 2", zone(screen, 0));
        toggle(screen, 0, "2");
        // Tapping branch 2 under zone 0 removes it and tapping it under zone 1 adds it; the
        // reopened screen lists it after zone 1's own branch 3, so an added branch goes to the
        // end.
        toggle(screen, 1, "2");
        screen.mLLBaseRight.performClick();
        settle();
        AreaActivity again = openAreas();
        assertEquals("1", zone(again, 0));
        assertEquals("3 2", zone(again, 1));
    }

    @Test
    public void anEmptyZoneBeforeAFullOneOrAnUnassignedBranchIsNotSent() throws Exception {
        AreaActivity screen = openAreas();
        toggle(screen, 0, "1");
        toggle(screen, 0, "2");
        screen.mLLBaseRight.performClick();
        // Both of zone 0's branches were removed, leaving zone one empty ahead of a filled zone
        // two, so the save is refused with this toast.
        waitToast("请优先设置区域一");
        screen.mBtnAKeySet.performClick(); // zone 1 gets branch 1, zone 2 branch 2; branch 3 is left out
        screen.mLLBaseRight.performClick();
        // The second save is refused while branch 3 belongs to no zone.
        waitToast("分控3未设置");
        settle();
        AreaActivity again = openAreas();
        // Neither refused save changed the stored mapping: the reopened screen shows the starting
        // zones again.
        assertEquals("1 2", zone(again, 0));
        assertEquals("3", zone(again, 1));
    }
}
