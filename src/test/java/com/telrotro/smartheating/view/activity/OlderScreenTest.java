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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.controller.ControllerStandIn;

/** An older screen (view/activity) against the controller stand-in, connected as the app connects to a picked panel. */
public abstract class OlderScreenTest {
    protected ControllerStandIn controller;

    /** Data file values that differ from controller.properties (key, value, key, value...); none by default. */
    protected String[] data() {
        return new String[0];
    }

    @Before
    public void connect() throws Exception {
        String[] changes = data();
        if (changes.length > 0) { // a test copy of the data file
            Properties p = new Properties();
            try (Reader r = new InputStreamReader(new FileInputStream(new File(System.getProperty("standin.dir", "stubs"),
                    "src/standin/controller/controller.properties")), StandardCharsets.UTF_8)) {
                p.load(r);
            }
            for (int i = 0; i < changes.length; i += 2) p.setProperty(changes[i], changes[i + 1]);
            File copy = File.createTempFile("controller", ".properties");
            copy.deleteOnExit();
            try (Writer w = new OutputStreamWriter(new FileOutputStream(copy), StandardCharsets.UTF_8)) {
                p.store(w, null);
            }
            System.setProperty(ControllerStandIn.DATA_PROPERTY, copy.getPath());
        }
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
        System.clearProperty(ControllerStandIn.DATA_PROPERTY);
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
