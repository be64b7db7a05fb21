package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.activity.LoginActivity;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Maintenance orders (role "6"): the order page on the H5 host, error view, the bridge's logout, the photo dialog. */
@RunWith(RobolectricTestRunner.class)
public class MaintainManagerActivityTest {
    public static final String HOST = "http://127.0.0.1:" + TestEnv.SIGN_IN_PORT;

    @Before
    public void setUp() throws Exception {
        TestEnv.signIn();
        // Gives the device a Wi-Fi address so the screens see a network.
        TestEnv.wifi("127.0.0.5");
    }

    /** Logs in on LoginActivity through the sign-in stand-in; returns the home screen intent it starts. */
    public static Intent loginAs(String name, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Removing this intent leaves the home screen's intent as the next one taken below.
        shadowOf(login).getNextStartedActivity(); // PermissionX's request at start
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // Taps the first Button found depth-first under the content view, which the test takes to
        // be the login button.
        firstButton(login.findViewById(android.R.id.content)).performClick();
        // Stops on either outcome: success finishes the login screen, failure shows a toast.
        TestEnv.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 5000);
        // Null if no home screen was started, for example when the sign-in failed.
        return shadowOf(login).getNextStartedActivity();
    }

    private static Button firstButton(View v) {
        // Depth-first search that returns null when the tree holds no Button.
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    private MaintainManagerActivity open() throws Exception {
        // The maintainer account gives accountId 1006 in the URLs checked below.
        return Robolectric.buildActivity(MaintainManagerActivity.class, loginAs("maintainer", "maint123")).setup().get();
    }

    @Test
    public void maintainerSeesTheOrderPageOfTheAccount() throws Exception {
        MaintainManagerActivity a = open();
        assertEquals(HOST + "/floorheat_h5_web/orderManagement?accountId=1006", shadowOf(a.mWebview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.mWebview.getVisibility());
        assertEquals(View.GONE, a.mRlError.getVisibility());
        // The page bridge must be registered under "heatingWeb" for the H5 page to reach it.
        assertNotNull(shadowOf(a.mWebview).getJavascriptInterface("heatingWeb"));
    }

    @Test
    public void noNetworkShowsTheErrorViewAndRetryLoadsOnceOnline() throws Exception {
        // Without a login, the account id is put in SpUtil directly so the screen has one to build
        // its URL from.
        SpUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "accountId", "1006");
        TestEnv.wifi(null);
        MaintainManagerActivity a = Robolectric.buildActivity(MaintainManagerActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.mRlError.getVisibility());
        assertEquals(View.GONE, a.mWebview.getVisibility());
        // Offline at start, nothing is loaded at all.
        assertNull(shadowOf(a.mWebview).getLastLoadedUrl());

        TestEnv.wifi("127.0.0.5");
        // Retry checks the network again and loads the same URL once it is online.
        a.mBtnRetry.performClick();
        assertEquals(View.GONE, a.mRlError.getVisibility());
        assertEquals(HOST + "/floorheat_h5_web/orderManagement?accountId=1006", shadowOf(a.mWebview).getLastLoadedUrl());
    }

    @Test
    public void bridgeGoBackAndBackWithNoHistoryLogOut() throws Exception {
        MaintainManagerActivity a = open();
        ((MaintainManagerActivity.JavascriptBridge) shadowOf(a.mWebview).getJavascriptInterface("heatingWeb")).goBack();
        assertLoggedOut(a);

        a = open();
        // A back press with no WebView history logs out like the bridge does.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertLoggedOut(a);
    }

    private static void assertLoggedOut(Activity a) {
        // Logout empties all four stored account fields, so the non-empty defaults must not come
        // back.
        assertEquals("", SpUtil.getAccountId());
        assertEquals("", SpUtil.getAccountName());
        assertEquals("", SpUtil.get(a, "accountRole", "x"));
        assertEquals("", SpUtil.get(a, "accountNick", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes after starting LoginActivity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageFileChooserGetsThePhotoPickedInTheDialog() throws Exception {
        MaintainManagerActivity a = open();
        // A one-element array lets the lambda store the Uri it is handed.
        Uri[] got = new Uri[1];
        ValueCallback<Uri> pageCallback = uri -> got[0] = uri;
        // Uses the older single-Uri chooser entry point that WebChromeClient offers.
        a.mWebview.webChromeClient.openFileChooser(pageCallback, "image/*");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        dialog.findViewById(R.id.ll_choicephoto).performClick();
        // The gallery option starts a system chooser wrapping an ACTION_GET_CONTENT intent.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs work the result handler posted before checking the callback.
        ShadowLooper.idleMainLooper();
        assertEquals(picked, got[0]);
        // Delivering the picked photo also dismisses the bottom sheet.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void shotPhotoIsShrunkAndHandedToThePage() throws Exception {
        // as on a phone, the public Pictures folder lies inside external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        MaintainManagerActivity a = open();
        // Camera hardware and permission are both granted so the camera path can start a capture.
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Uri[][] got = new Uri[1][];
        // The newer entry point takes an array callback; the params argument is null here.
        a.mWebview.webChromeClient.onShowFileChooser(a.mWebview, uris -> got[0] = uris, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_opencamera).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a FileProvider content Uri with this authority, not a raw file
        // path.
        assertEquals("com.telrotro.smartheating.UploadFileProvider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(a.cameraPhotoFile)) { // the camera app writes the shot there
            // A 1400 x 1900 solid-color shot at JPEG quality 100 stands for the camera's output.
            Bitmap shot = Bitmap.createBitmap(1400, 1900, Bitmap.Config.ARGB_8888);
            shot.eraseColor(0xFF336699);
            shot.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Null data, as a camera app returns nothing when it writes to EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        // Exactly one Uri, pointing at a file the screen wrote.
        assertEquals(1, got[0].length);
        File handed = new File(got[0][0].getPath());
        // The handed file is non-empty and no larger than 400 KB.
        assertTrue(handed.length() > 0 && handed.length() <= 400 * 1024);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the image size, without decoding the pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(handed.getPath(), o);
        assertEquals(700, o.outWidth);  // halved once: still at least 675 x 900
        assertEquals(950, o.outHeight);
    }
}
