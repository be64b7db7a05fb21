package com.telrotro.smartheating.view.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.controller.ControllerStandIn;

/** A controller stand-in on 127.0.0.1:5000, picked as the app's device (SP ip/mac/sn) and connected. */
abstract class StandInScreenTest {
    static final String MAC = "5C-CF-7F-1A-2B-3C";
    ControllerStandIn standIn;

    @Before
    public void connectToStandIn() throws Exception {
        TestEnv.wifi("127.0.0.5");
        standIn = TestEnv.controller();
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.put(app, "ip", "127.0.0.1");
        SpUtil.put(app, "mac_str", MAC);
        SpUtil.put(app, "sn_str", "HT2024000017");
        AtomicBoolean connected = new AtomicBoolean();
        AppApplication.connectionChoicePanel("127.0.0.1", new AppApplication.OnReConnectionListener() {
            @Override
            public void onSuccess() {
                connected.set(true);
            }

            @Override
            public void onFail() {
            }
        });
        TestEnv.waitFor(connected::get, 3000);
    }

    @After
    public void stopStandIn() throws Exception {
        standIn.stop();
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
