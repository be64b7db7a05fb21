package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.view.activity.MaintainManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in through the sign-in stand-in, each role to its home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestEnv.signIn();
        TestEnv.wifi("127.0.0.5");
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        shadowOf(activity).getNextStartedActivity(); // PermissionX's request at start
    }

    private Intent login(String name, String pwd) throws Exception {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        findLoginButton(activity.findViewById(android.R.id.content)).performClick();
        // Either outcome ends the wait: a success finishes the screen, and a refusal from the
        // server or from the screen shows a toast; after 5000 ms the wait gives up.
        TestEnv.waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search in child order that returns the first Button met, so the login button
     * must come before any other Button in the layout.
     */
    private static Button findLoginButton(android.view.View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = findLoginButton(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void installerReachesMainScreen() throws Exception {
        Intent next = login("installer", "install123");
        assertEquals(MainAc.class.getName(), next.getComponent().getClassName());
        // A successful login also stores the account name for later screens.
        assertEquals("installer", SpUtil.getAccountName());
    }

    @Test
    public void rolesZeroAndSixOpenTheirScreens() throws Exception {
        assertEquals(InstallOrderActivity.class.getName(), login("builder", "build123").getComponent().getClassName());
        // setUp runs again to build a fresh login screen, because the builder login has already
        // finished the first one.
        setUp();
        assertEquals(MaintainManagerActivity.class.getName(), login("maintainer", "maint123").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // null means nothing was started; the toast text is the message carried in the server's
        // reply.
        assertNull(login("installer", "nope"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsRefusedWithoutARequest() throws Exception {
        // The empty name is refused by the screen itself with its own toast.
        assertNull(login("", "install123"));
        assertEquals("账号名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
