package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.activity.MacActivity;
import com.telrotro.smartheating.activity.SerialNumberActivity;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older settings hub opens its screens; its factory reset writes pt109 = 2 without a password check. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends StandInScreenTest {

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        SettingActivity hub = open(SettingActivity.class);
        Object[][] rows = {{hub.mRlScreenSaveTime, ScreenSaverTimeActivity.class}, {hub.mRlRestartTime, RestartTimeaActivity.class},
                {hub.mRlHiddenMode, HiddenModeActivity.class}, {hub.mRlEventFeedback, EventFeedbackActivity.class},
                {hub.mRlMacValue, MacValueActivity.class}, {hub.mRlScreenTest, ScreenTestActivity.class},
                {hub.mRlSerialNumber, SerialNumberActivity.class}, {hub.mRlMac, MacActivity.class}};
        for (Object[] row : rows) {
            ((android.view.View) row[0]).performClick();
            idle();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void factoryResetRestoresTheControllerWithAnyPassword() throws Exception {
        ScreenSaverTimeActivity saver = open(ScreenSaverTimeActivity.class);
        TestEnv.waitFor(() -> saver.mEtSecond.getText().length() > 0, 5000);
        saver.mEtSecond.setText("300");
        assertEquals("设置成功", clickForToast(saver.mBtnSave));
        assertEquals(300, standIn.registerValue(PointConstants.LIGHT_TIME.index));

        SettingActivity hub = open(SettingActivity.class);
        hub.mRlResetDefault.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty password is refused by the dialog and nothing is sent.
        assertEquals("密码不能为空", clickForToast(dialog.findViewById(R.id.btn_sure)));
        assertEquals(300, standIn.registerValue(PointConstants.LIGHT_TIME.index));
        ((EditText) dialog.findViewById(R.id.et_password)).setText("anything");
        assertEquals("恢复出厂设置成功", clickForToast(dialog.findViewById(R.id.btn_sure)));
        assertEquals(60, standIn.registerValue(PointConstants.LIGHT_TIME.index));
    }

    @Test
    public void factoryResetWithoutADeviceIsRefused() throws Exception {
        SpUtil.put(RuntimeEnvironment.getApplication(), "mac_str", "");
        SettingActivity hub = open(SettingActivity.class);
        assertEquals("当前没有设备需要恢复出厂设置", clickForToast(hub.mRlResetDefault));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
