/*
 * Tests the page shown to a construction account. setUp signs in, sets a Wi-Fi address and starts
 * InstallOrderActivity with the builder login intent that MaintainManagerActivityTest builds, so
 * each test begins with the web view already loaded. The tests read the Robolectric shadows of the
 * web view and the activity. They call the JavaScript bridge registered as heatingWeb directly,
 * not through page script. The offline test clears the Wi-Fi address first and builds its own
 * activity without a login intent.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.view.activity.MaintainManagerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Construction orders (role "0"): the construction page of the account; the bridge dials and closes. */
@RunWith(RobolectricTestRunner.class)
public class InstallOrderActivityTest {
    private InstallOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        TestEnv.signIn();
        TestEnv.wifi("127.0.0.5");
        // The login intent decides the account whose page is loaded; the first test expects this
        // builder login to give accountId=1000 in the URL.
        activity = Robolectric.buildActivity(InstallOrderActivity.class,
                MaintainManagerActivityTest.loginAs("builder", "build123")).setup().get();
    }

    @Test
    public void builderSeesTheConstructionPageOfTheAccount() {
        assertEquals(MaintainManagerActivityTest.HOST + "/floorheat_h5_web/constructionRecord?accountId=1000",
                shadowOf(activity.mWebview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.mWebview.getVisibility());
        assertEquals(View.GONE, activity.mRlError.getVisibility());
    }

    @Test
    public void bridgeCallPhoneDialsAndGoBackCloses() {
        // The bridge object is taken from the web view's shadow and its methods are called on the
        // test thread, so only the Java side of the bridge is checked.
        InstallOrderActivity.JsBridge bridge =
                (InstallOrderActivity.JsBridge) shadowOf(activity.mWebview).getJavascriptInterface("heatingWeb");
        bridge.callPhone("13800138000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800138000"), dial.getData());
        // Dialing must leave the screen open; only goBack may finish it.
        assertFalse(activity.isFinishing());

        bridge.goBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsTheErrorView() throws Exception {
        // wifi(null) has to run before the activity is built so that onCreate already sees no
        // network; as a result no URL is loaded at all.
        TestEnv.wifi(null);
        InstallOrderActivity offline = Robolectric.buildActivity(InstallOrderActivity.class).setup().get();
        assertEquals(View.VISIBLE, offline.mRlError.getVisibility());
        assertEquals(View.GONE, offline.mWebview.getVisibility());
        assertNull(shadowOf(offline.mWebview).getLastLoadedUrl());
    }
}
