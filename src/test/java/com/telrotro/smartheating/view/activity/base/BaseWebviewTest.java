package com.telrotro.smartheating.view.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web view of the H5 screens: links stay inside it, other schemes go to the system, SSL errors are refused. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebviewTest {

    @Test
    public void httpLinksStayInsideOtherSchemesAreNotTakenAndSslErrorsAreCancelled() {
        BaseWebview web = new BaseWebview(RuntimeEnvironment.getApplication());
        web.initWebView(web, "http://127.0.0.1:45281/floorheat_h5_web/a", new Object());
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:45281/floorheat_h5_web/b"));
        assertEquals("http://127.0.0.1:45281/floorheat_h5_web/b", shadowOf(web).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(web, "tel:13800138000"));
        assertEquals("http://127.0.0.1:45281/floorheat_h5_web/b", shadowOf(web).getLastLoadedUrl());

        boolean[] cancelled = {false};
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public void proceed() {
                throw new AssertionError("proceeded past an SSL error");
            }
        }, null);
        assertTrue(cancelled[0]);
    }
}
