package com.telrotro.smartheating.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telrotro.smartheating.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;

/** An older screen (view/activity) against the controller stand-in, connected as the app connects to a picked panel. */
public abstract class OlderScreenTest {
    /**
     * Each test gets a fresh controller, connected before it and disconnected after it.
     */
    protected ControllerStandIn controller;

    /** Data file values that differ from controller.properties (key, value, key, value...); none by default. */
    protected String[] data() {
        return new String[0];
    }

    @Before
    public void connect() throws Exception {
        controller = TestEnv.connectedController(data());
    }

    @After
    public void disconnect() throws Exception {
        TestEnv.disconnect(controller);
    }

    /** Opens the screen once the requests on their way are answered (TestEnv.quiet). */
    protected <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // Waits first, so an answer to an earlier screen's request cannot reach the new one.
        TestEnv.quiet(controller);
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static void waitToast(String text) throws InterruptedException {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 6000);
    }

    /** A tap; ButterKnife's listeners take one tap per main-loop turn, so the turn is run. */
    protected static void click(View v) {
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Waits long enough for a frame to have been answered. */
    protected static void settle() throws InterruptedException {
        // A fixed 600 ms. The 2000 ms limit only keeps waitFor from timing out first.
        long end = System.currentTimeMillis() + 600;
        TestEnv.waitFor(() -> System.currentTimeMillis() > end, 2000);
    }

    /** Lays a list out at phone size so its rows exist. */
    protected static void layout(View v) {
        // Exactly 1080 x 1920, so a RecyclerView binds the rows that fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
