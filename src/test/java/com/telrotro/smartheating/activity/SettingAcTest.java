/*
 * Seeds a logged-in account in shared preferences, builds MainAc and then SettingAc, and taps
 * logout. It checks that the three stored values are emptied, that both screens are finishing and
 * that the next started screen is LoginActivity.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen's one entry, logout: clears the stored login, closes the screens, opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingAcTest {

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        SpUtil.put(RuntimeEnvironment.getApplication(), "acctountName", "installer");
        SpUtil.put(RuntimeEnvironment.getApplication(), "accountId", "a-1");
        SpUtil.put(RuntimeEnvironment.getApplication(), "accountRole", "1");
        // MainAc is built first and kept alive so that the logout can be seen finishing it as well
        // as the settings screen.
        ActivityController<MainAc> mainController = Robolectric.buildActivity(MainAc.class).setup();
        MainAc main = mainController.get();
        SettingAc activity = Robolectric.buildActivity(SettingAc.class).setup().get();

        activity.binding.tvLogout.performClick();

        assertEquals("", SpUtil.getAccountName());
        assertEquals("", SpUtil.getAccountId());
        assertEquals("", SpUtil.get(activity, "accountRole", "x"));
        // The main screen must be finishing too, not only the settings screen that was tapped.
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mainController.pause().stop().destroy(); // unregisters it from EventBus
    }
}
