package com.telrotro.smartheating.view.activity;

import android.app.Activity;
import android.view.View;

import com.telrotro.smartheating.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;

/** A controller stand-in on 127.0.0.1:5000, picked as the app's device (SP ip/mac/sn) and connected. */
abstract class StandInScreenTest {
    static final String MAC = "5C-CF-7F-1A-2B-3C";
    ControllerStandIn standIn;

    @Before
    public void connectToStandIn() throws Exception {
        standIn = TestEnv.connectedController();
    }

    @After
    public void stopStandIn() throws Exception {
        TestEnv.disconnect(standIn);
    }

    int quiet() throws InterruptedException {
        return TestEnv.quiet(standIn);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks (letting ButterKnife's debounce settle) and returns the toast that follows, null if none within ms. */
    static String clickForToast(View view, long ms) throws InterruptedException {
        ShadowToast.reset();
        view.performClick();
        try {
            TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null, ms);
        } catch (AssertionError none) {
            return null;
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static String clickForToast(View view) throws InterruptedException {
        return clickForToast(view, 5000);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
