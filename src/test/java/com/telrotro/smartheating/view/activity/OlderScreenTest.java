package com.telrotro.smartheating.view.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.controller.ControllerStandIn;

/** An older screen (view/activity) against the controller stand-in, connected as the app connects to a picked panel. */
public abstract class OlderScreenTest {
    protected ControllerStandIn controller;

    @Before
    public void connect() throws Exception {
        controller = TestEnv.controller();
        TestEnv.wifi("127.0.0.5");
        Context app = RuntimeEnvironment.getApplication();
        AppApplication.setContext(app);
        SpUtil.put(app, "ip", "127.0.0.1");
        SpUtil.put(app, "mac_str", "5C-CF-7F-1A-2B-3C");
        SpUtil.put(app, "sn_str", "HT2024000017");
        AppApplication.requestCount = 0;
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
    public void disconnect() throws Exception {
        AppApplication.stopTcpConnect();
        controller.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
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
        long end = System.currentTimeMillis() + 600;
        TestEnv.waitFor(() -> System.currentTimeMillis() > end, 2000);
    }

    /** Lays a list out at phone size so its rows exist. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
