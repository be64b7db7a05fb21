package com.telrotro.smartheating;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.telrotro.smartheating.util.SpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.controller.ControllerStandIn;
import standin.signin.SignInStandIn;

/**
 * What the tests share: the stand-ins on this machine and the phone's Wi-Fi. The app's hosts are pointed at the
 * sign-in stand-in by the system properties that surefire sets (pom.xml), port {@link #SIGN_IN_PORT}.
 */
public final class TestEnv {
    public static final int SIGN_IN_PORT = 45281;
    private static SignInStandIn signIn;

    private TestEnv() {
    }

    /** The stand-ins' ports are fixed, so test runs on one machine take turns: this run holds the lock until it ends. */
    private static FileLock turn;

    /**
     * Every start calls this first. A second call from the same class returns at once. Another
     * sandbox's copy of this class in the same JVM gets OverlappingFileLockException, which counts
     * as already held. Nothing here closes the channel, so the lock lasts until the JVM exits.
     */
    private static synchronized void exclusive() throws Exception {
        if (turn != null) return;
        try {
            FileChannel channel = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "smartheating-standins.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            // Blocks until a run on this machine that holds the lock ends.
            turn = channel.lock();
        } catch (OverlappingFileLockException alreadyHeld) {
            // this JVM holds it
        }
    }

    /** Starts the sign-in stand-in once for the whole run. */
    public static synchronized void signIn() throws Exception {
        exclusive();
        // each Robolectric sandbox has its own TestEnv class, so "started" is kept in a JVM-wide property
        if (signIn == null && System.getProperty("testenv.signIn") == null) {
            signIn = new SignInStandIn();
            signIn.start(SIGN_IN_PORT);
            System.setProperty("testenv.signIn", "up");
        }
    }

    /** A new controller stand-in on 127.0.0.1:5000 from its data file; stop it after the test. */
    public static ControllerStandIn controller() throws Exception {
        exclusive();
        ControllerStandIn controller = new ControllerStandIn();
        controller.start(ControllerStandIn.DEFAULT_PORT);
        return controller;
    }

    /**
     * A fresh controller stand-in, its data file changed by key/value pairs (a test copy; none: the file as it is),
     * picked as the app's device (preferences ip, mac_str, sn_str) and connected as the app connects to a chosen
     * panel, with the phone on Wi-Fi in 127.0.0.0/24. Stop it with {@link #disconnect}.
     */
    public static ControllerStandIn connectedController(String... changes) throws Exception {
        // Changes go in key/value pairs, so an odd count fails at changes[i + 1] with
        // ArrayIndexOutOfBoundsException.
        if (changes.length > 0) {
            Properties p = new Properties();
            // With standin.dir unset, the file is looked up under "stubs", relative to the working
            // directory.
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
        ControllerStandIn controller = controller();
        wifi("127.0.0.5");
        Context app = RuntimeEnvironment.getApplication();
        AppApplication.setContext(app);
        SpUtil.put(app, "ip", "127.0.0.1");
        SpUtil.put(app, "mac_str", "5C-CF-7F-1A-2B-3C");
        SpUtil.put(app, "sn_str", "HT2024000017");
        AppApplication.requestCount = 0;
        AtomicBoolean connected = new AtomicBoolean();
        // onFail does nothing, so a failed connection shows only as the timeout in waitFor.
        AppApplication.connectionChoicePanel("127.0.0.1", new AppApplication.OnReConnectionListener() {
            @Override
            public void onSuccess() {
                connected.set(true);
            }

            @Override
            public void onFail() {
            }
        });
        // 3000 ms is doubled in waitFor, so this waits up to 6 s.
        waitFor(connected::get, 3000);
        return controller;
    }

    public static void disconnect(ControllerStandIn controller) throws Exception {
        System.clearProperty(ControllerStandIn.DATA_PROPERTY);
        AppApplication.stopTcpConnect();
        controller.stop();
    }

    /**
     * Waits until the requests on their way are answered, so that a screen opened next starts on a quiet socket (the
     * app sends every request on one shared socket, in turn). Returns the frame count.
     */
    public static int quiet(ControllerStandIn controller) throws InterruptedException {
        // The loop ends only after a 300 ms pause with no new frame, so it takes at least 300 ms.
        // Steady traffic keeps it looping.
        int seen;
        do {
            seen = controller.frames();
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } while (controller.frames() != seen);
        // A reply that came after its request gave up is left unread on the socket; the next request would take it.
        Socket socket = AppApplication.socket;
        if (socket != null && !socket.isClosed()) {
            try {
                // available() counts only bytes that have arrived so far, and skip may drop fewer
                // than asked.
                socket.getInputStream().skip(socket.getInputStream().available());
            } catch (IOException ignored) {
                // closed meanwhile
            }
        }
        return seen;
    }

    /** Gives the phone a connected Wi-Fi network with this address (null: no network at all). */
    public static void wifi(String ip) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A new WifiInfo on each call, so nothing is left from the last one; with null it stays
        // blank.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ip == null) {
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            // Wi-Fi type with subtype 0, marked available and connected.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(info).setInetAddress(InetAddress.getByName(ip));
            shadowOf(info).setSSID("heating-lab"); // the shadow adds the quotes WifiInfo has
        }
        shadowOf(wm).setConnectionInfo(info);
    }

    /** Runs the main looper until the condition holds, or fails after timeoutMs (doubled: a busy machine is slow). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // Doubled: timeoutMs 3000 gives up after 6000 ms.
        long end = System.currentTimeMillis() + 2 * timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more run, so work posted by whatever made the condition true is done before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }
}
