/*
 * Drives MainAc under Robolectric to its last tab and checks the list shown by MainLastFrg. setUp
 * stores a nickname through SpUtil before the activity is built, clicks layout_last and idles the
 * main looper so the tab switch runs. It then lays out the fragment's RecyclerView by hand so its
 * rows exist as children. The tests read row text through nameAt and click rows, watching the
 * activity's shadow for started intents.
 */
package com.telrotro.smartheating.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.activity.AboutActivity;
import com.telrotro.smartheating.activity.MainAc;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The personal centre (MainAc's tab 3): the account header and its items; "about" opens the version screen. */
@RunWith(RobolectricTestRunner.class)
public class MainLastFrgTest {
    private ActivityController<MainAc> controller;
    private MainAc activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The header row is expected to show this value, so it has to be stored before the
        // activity and its fragment are set up.
        SpUtil.put(RuntimeEnvironment.getApplication(), "accountNick", "Installer Li");
        controller = Robolectric.buildActivity(MainAc.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.layout_last).performClick();
        // Without idling, the queued tab switch may not have run, and the stream lookup below
        // would find no MainLastFrg, so get() would throw.
        ShadowLooper.idleMainLooper();
        MainLastFrg frg = (MainLastFrg) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainLastFrg).findFirst().get();
        list = frg.binding.recycler;
        // Under Robolectric a RecyclerView has no child views until it is measured and laid out;
        // 1080×1920 fits both rows, so getChildAt(0) and getChildAt(1) are not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void tearDown() {
        // Runs the activity through the rest of its lifecycle, so each test builds a fresh MainAc.
        controller.pause().stop().destroy();
    }

    /**
     * Child index i matches adapter position i here because both rows fit on screen and nothing
     * has scrolled.
     */
    private String nameAt(int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsTheAccountAndItsItems() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Installer Li", nameAt(0));
        assertEquals(activity.getString(R.string.about), nameAt(1));
    }

    @Test
    public void aboutOpensTheScreenWithTheAppVersion() {
        list.getChildAt(0).performClick(); // the header leads nowhere
        // getNextStartedActivity takes the intent off the queue, so null shows the header click
        // started nothing, and the next call sees only the about click.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is used to build the AboutActivity, so the screen is checked as that
        // click would open it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("最新版本：1.0.3", about.getBinding().tvVersionName.getText().toString());
    }
}
