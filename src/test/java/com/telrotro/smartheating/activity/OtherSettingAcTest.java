/*
 * Checks the advanced menu OtherSettingAc with the default data file, and the factory reset behind
 * its item of type 9. openMenu and types are shared with the test of another capability, where the
 * list is shorter. changeInterval writes a report interval of 45 so that a reset has something
 * visible to undo. resetWith opens the reset dialog, types the password and confirms.
 */
package com.telrotro.smartheating.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.iot.heating.bean.HeatingFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The advanced menu with the capability 4 of the stand-in's data file, and the factory reset. */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingAcTest extends ControllerScreenTest {

    static OtherSettingAc openMenu(ControllerScreenTest test) throws Exception {
        OtherSettingAc menu = test.open(OtherSettingAc.class);
        // -1 counts as not yet read; the menu's items depend on the capability, so the list is
        // only compared once it changes.
        TestEnv.waitFor(() -> MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() != -1, 6000);
        return menu;
    }

    static List<Integer> types(OtherSettingAc menu) {
        List<Integer> types = new ArrayList<>();
        // Collects each item's type in list order, so comparisons also check the order.
        for (MainOneType t : menu.mainOneTypes) types.add(t.getType());
        return types;
    }

    @Test
    public void capabilityFourShowsEveryItemAndEachOpensItsScreen() throws Exception {
        OtherSettingAc menu = openMenu(this);
        // Thirteen items; the first twelve, in this order, open the screens listed below, and the
        // last, type 9, is the reset.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7, 6, 8, 12, 11, 10, 13, 9), types(menu));
        Class<?>[] screens = {ScreenBrightnessActivity.class, TimeSettingActivity.class, ReportedStateIntervalActivity.class,
                MacActivity.class, SettingAPActivity.class, ServerSettingActivity.class, AreaCountActivity.class,
                RunningLightActivity.class, MaxTemperatureSettingAc.class, MaxPowerAc.class, PatternSettingAc.class,
                DispatchTimeAc.class};
        RecyclerView recycler = menu.findViewById(R.id.recycler);
        for (int i = 0; i < screens.length; i++) {
            item(recycler, i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop pass sees only
            // the intent its own click started.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /** The menu item at this position, scrolled into a laid-out list. */
    static android.view.View item(RecyclerView recycler, int position) {
        // A RecyclerView only has view holders for positions it has laid out; scrolling, then
        // measuring and laying out at the current size, makes the holder for this position exist,
        // otherwise findViewHolderForAdapterPosition can return null.
        recycler.scrollToPosition(position);
        recycler.measure(android.view.View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Changes the report interval the way its screen does, so that a factory reset shows in the stand-in. */
    private void changeInterval() throws Exception {
        // The frame is built from the MAC and SN the app currently holds, the same way the
        // interval screen would build it.
        HeatingFrame frame = GenerateFrameBytes.setReportedStateInterval(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (short) 45);
        AtomicBoolean done = new AtomicBoolean();
        // A bare Activity is opened only to give sendTcpMessage a context; the listener only
        // records success.
        AppApplication.sendTcpMessage(open(android.app.Activity.class), frame, new AppApplication.OnResultListener() {
            public void onSuccess(byte[] b, HeatingFrame f, String s) { done.set(true); }
            public void onFail() { }
            public void onFinish() { }
        });
        TestEnv.waitFor(() -> done.get() && register(PointConstants.REPORTEDSTATE_INTERVAL, 0) == 45, 6000);
    }

    private void resetWith(OtherSettingAc menu, String password) throws Exception {
        // The reset item is found by its type rather than by a fixed position, so this works for
        // any list that contains type 9.
        int item = types(menu).indexOf(9);
        RecyclerView recycler = menu.findViewById(R.id.recycler);
        item(recycler, item).performClick();
        TestEnv.waitFor(() -> menu.resetDefaultDialog != null && menu.resetDefaultDialog.isShowing(), 6000);
        Dialog dialog = menu.resetDefaultDialog;
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void factoryResetNeedsTheAccountPassword() throws Exception {
        TestEnv.signIn();
        // The key is written as acctountName and must stay spelled exactly so; it makes installer
        // the account whose password the reset checks.
        SpUtil.put(RuntimeEnvironment.getApplication(), "acctountName", "installer");
        changeInterval();
        OtherSettingAc menu = openMenu(this);

        resetWith(menu, "wrong");
        waitToast("密码错误，无法设置恢复出厂");
        settle();
        assertEquals(45, register(PointConstants.REPORTEDSTATE_INTERVAL, 0));
        assertEquals("127.0.0.1", SpUtil.getIp());

        resetWith(menu, "install123");
        TestEnv.waitFor(() -> SpUtil.getIp().isEmpty(), 8000);
        assertEquals(30, register(PointConstants.REPORTEDSTATE_INTERVAL, 0)); // the data file again
        assertEquals("", SpUtil.getMacStr());
        assertEquals("", SpUtil.getSnStr());
        // The last dialog shown must be the menu's commondDialog.
        assertEquals(menu.commondDialog, ShadowDialog.getLatestDialog());
    }
}
