package com.telrotro.smartheating.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrotro.iot.heating.constant.Point;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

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
        String[] changes = data();
        if (changes.length > 0) {
            Properties p = new Properties();
            try (Reader r = new InputStreamReader(new java.io.FileInputStream(
                    new File(System.getProperty("standin.dir", "stubs"), "src/standin/controller/controller.properties")), StandardCharsets.UTF_8)) {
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
        MaxTemperatureSingleton.getInstance().resetInstance();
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

    /** Register i of the point as the stand-in holds it. */
    protected int register(Point point, int i) {
        byte[] b = controller.point(point);
        return ByteUtil.bytesToShort(new byte[]{b[2 * i], b[2 * i + 1]});
    }

    protected static void waitToast(String text) throws InterruptedException {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 6000);
    }

    /** Waits long enough for a frame to have been answered, for checks that nothing was sent. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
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
