package com.telrotro.smartheating.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrotro.iot.heating.constant.Point;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;

/** A screen of the advanced settings against the controller stand-in, connected as the app connects to a picked panel. */
public abstract class ControllerScreenTest {
    protected ControllerStandIn controller;

    /** Data file values that differ from controller.properties (key, value, key, value...); none by default. */
    protected String[] data() {
        return new String[0];
    }

    @Before
    public void connect() throws Exception {
        // Cleared so a value from an earlier test is not carried into this screen.
        MaxTemperatureSingleton.getInstance().resetInstance();
        controller = TestEnv.connectedController(data());
    }

    @After
    public void disconnect() throws Exception {
        TestEnv.disconnect(controller);
    }

    /** Opens the screen once the requests on their way are answered (TestEnv.quiet). */
    protected <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        TestEnv.quiet(controller);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Register i of the point as the stand-in holds it. */
    protected int register(Point point, int i) {
        byte[] b = controller.point(point);
        // Register i is bytes 2i and 2i+1. The short is signed, so values above 32767 come back
        // negative unless masked with 0xFFFF.
        return ByteUtil.bytesToShort(new byte[]{b[2 * i], b[2 * i + 1]});
    }

    protected static void waitToast(String text) throws InterruptedException {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 6000);
    }

    /** Waits long enough for a frame to have been answered, for checks that nothing was sent. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // Always ends after about 500 ms; the 2000 ms limit (4 s doubled) is not reached.
        TestEnv.waitFor(() -> System.currentTimeMillis() > end, 2000);
    }

    /** Clicks like a finger: ButterKnife drops a second click until the main looper has run once. */
    protected static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the shown view showing this text, or its nearest clickable parent, as a finger would. */
    protected static void click(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    protected static View find(View v, String text) {
        // Checking visibility at each level skips hidden subtrees, so text shown only in a gone or
        // invisible view is not found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
