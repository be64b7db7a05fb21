/*
 * Checks MainAc's tab bar. Each tab tap must switch the pager page and set the title bar's name
 * and its optional right-hand text. setUp builds a resumed activity, and tearDown takes it through
 * pause, stop and destroy. assertTitle reads the activity's view binding directly. tap idles the
 * main looper after each click so that the next click is not dropped.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrotro.smartheating.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: its three tabs set the title bar, tab 3's right button opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class MainAcTest {
    private ActivityController<MainAc> controller;
    private MainAc activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainAc.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** A tab tap; the looper runs between taps, as ButterKnife's click debounce waits for it. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void assertTitle(int page, int title, String other) {
        assertEquals(page, activity.binding.pager.getCurrentItem());
        assertEquals(activity.getString(title), activity.binding.title.titleName.getText().toString());
        TextView right = activity.binding.title.getOtherTextView();
        // A null other means the right-hand text must be GONE; otherwise it must be VISIBLE and
        // show exactly that text.
        assertEquals(other == null ? View.GONE : View.VISIBLE, right.getVisibility());
        if (other != null) assertEquals(other, right.getText().toString());
    }

    @Test
    public void opensOnTabTwoAndEachTabSetsItsTitle() {
        // Page index 1 is where the screen starts, so it opens on the middle tab with the exchange
        // text on the right.
        assertTitle(1, R.string.main_two_tab, activity.getString(R.string.exchange));
        tap(R.id.layout_one);
        // The first tab shows no right-hand text.
        assertTitle(0, R.string.main_one_tab, null);
        tap(R.id.layout_last);
        assertTitle(2, R.string.personal_center, activity.getString(R.string.setting));
        tap(R.id.layout_two);
        assertTitle(1, R.string.main_two_tab, activity.getString(R.string.exchange));
    }

    @Test
    public void tabThreeRightButtonOpensSettings() {
        // The right button opens settings only after moving to tab three, where it carries the
        // settings text.
        tap(R.id.layout_last);
        activity.binding.title.getOtherTextView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingAc.class.getName(), next.getComponent().getClassName());
    }
}
