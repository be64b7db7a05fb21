/*
 * Checks that the maintenance-record screen, opened without a login, loads the record page for the
 * account and house stored in SpUtil, and that it shows the WebView rather than the error view.
 */
package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Maintenance record: the record page of the account and the chosen house. */
@RunWith(RobolectricTestRunner.class)
public class MaintainRecordActivityTest {

    @Test
    public void loadsTheRecordPageOfAccountAndHouse() throws Exception {
        // Online, so the screen loads at once instead of showing its error view.
        TestEnv.wifi("127.0.0.5");
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.put(app, "accountId", "1006");
        SpUtil.put(app, "houseId", "77");
        // The house name goes into the URL as given; "A3-101" needs no escaping.
        SpUtil.put(app, "houseName", "A3-101");
        MaintainRecordActivity a = Robolectric.buildActivity(MaintainRecordActivity.class).setup().get();
        // The stored accountId, houseId and houseName appear as accountId, positionId and
        // positionName, in that order.
        assertEquals(MaintainManagerActivityTest.HOST
                        + "/floorheat_h5_web/maintainRecord?accountId=1006&positionId=77&positionName=A3-101",
                shadowOf(a.mWebview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.mWebview.getVisibility());
        assertEquals(View.GONE, a.mRlError.getVisibility());
    }
}
