/*
 * Shows a two-column grid of device setting entries and opens the matching settings screen for
 * each tap, except factory reset, which runs a guarded flow. For a reset, the main presenter first
 * fetches control status over TCP. The shared handler checks that status and opens a password
 * dialog. The password is checked by an HTTP login before the reset command is sent, and the
 * handler's success branch removes the device from the app's equipment list and clears its stored
 * identifiers. The statusRequestEnabled flag blocks repeat taps while a request is pending. A
 * hardware value cached in a singleton decides whether three advanced entries are shown.
 */
package com.telrotro.smartheating.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brace.bracerecyclerview.divider.GridSpaceItemDecoration;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.MainControl;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.MainOneAdapter;
import com.telrotro.smartheating.bean.DeviceConfig;
import com.telrotro.smartheating.bean.LoginInfo;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.databinding.AcOtherSettingBinding;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.dialog.ResetDefaultDialog;
import com.telrotro.smartheating.http.JsonGenericsSerializator;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.http.SessionUtils;
import com.telrotro.smartheating.inter.DeviceConfigV;
import com.telrotro.smartheating.inter.MainTwoV;
import com.telrotro.smartheating.other.LoadingDialog;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.presenter.DeviceConfigP;
import com.telrotro.smartheating.presenter.MainTwoP;
import com.telrotro.smartheating.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.GenericsCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import utils.AcUtils;
import utils.ActivityManagerUtils;
import utils.DisplayUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class OtherSettingAc extends BraceBaseActivity implements MainTwoV, DeviceConfigV {

    public AcOtherSettingBinding binding;
    public MainOneAdapter adapter;
    public ResetDefaultDialog resetDefaultDialog;// 恢复出厂设置弹窗，需要输入密码
    public CommondDialog commondDialog;//公用的提示弹框
    public DeviceConfigP deviceConfigPresenter;

    /**
     * Receives the results of both presenters, keyed by msg.what. It sets statusRequestEnabled
     * back to true before any branch runs, so the reset entry can be tapped again whatever the
     * outcome.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {// 重复点击
            statusRequestEnabled = true;
            switch (msg.what) {
                case 0:
                    ToastUtils.showString("响应字节出现错误");
                    break;
                case 1:
                    // Byte payloads arrive as a Serializable under the "model" key; when
                    // validateBytes returns null, this branch ends without a message.
                    DeviceConfig deviceConfig = DeviceConfig.validateBytes((byte[]) msg.getData().getSerializable("model"));
                    LogUtil.e("getDeviceConfig", "----->DeviceConfig:" + new Gson().toJson(deviceConfig));
                    if (deviceConfig == null) return;
                    // Once a value other than -1 is cached here, onResume stops fetching the
                    // config; a value of 4 rebuilds the menu with the advanced entries.
                    MaxTemperatureSingleton.getInstance().setHardwareSupportNetwork(deviceConfig.getHardwareSupportNetwork());
                    if (deviceConfig.getHardwareSupportNetwork() == 4) {
                        loadMenuItems(true);
                    }
                    break;
                case 9:
                    MainControl mainControl = MainControl.validateBytes((byte[]) msg.getData().getSerializable("model"));
                    if (mainControl == null) {
                        ToastUtils.showString("主控数据错误");
                        return;
                    }
                    LogUtil.i("showMainValueTcp", "json解析：" + new Gson().toJson(mainControl));
                    // All three fields start at -1 and are only set here, so btnCheckout always
                    // judges the status from the latest reply.
                    switchStatus = mainControl.getSwitchStatus();
                    patternStatus = mainControl.getPatternStatus();
                    lockStatus = mainControl.getLockStatus();
                    boolean isCheckout = btnCheckout();
                    if (isCheckout)
                        return;//校验不通过
                    // 显示恢复出厂设置提示弹框
                    if (!SpUtil.getIp().equals("") && !SpUtil.getMacStr().equals(""))
                        showResetDefaultDialog();
                    else
                        ToastUtils.showString("当前没有设备需要恢复出厂设置");
                    break;
                case 10:
                    ToastUtils.showString("msgId不同");
                    break;
                case 11:
                    ToastUtils.showString("主控数据错误");
                    break;
                case 15:// 恢复出厂设置：成功
                    LogUtil.e("OtherSettingAc", "恢复出厂设置：成功");
                    // Removes only the first equipment entry whose MAC matches the stored one and
                    // nulls the shared socket with it; if no entry matches, the socket is kept.
                    for (int i = 0; i < AppApplication.equipmentList.size(); i++) {
                        if (SpUtil.getMacStr().equals(AppApplication.equipmentList.get(i).getMacStr())) {
                            AppApplication.equipmentList.remove(i);
                            AppApplication.socket = null;
                            break;
                        }
                    }
                    // With these keys cleared, a later reset tap hits the no-device toast in case
                    // 9 instead of opening the dialog.
                    SpUtil.put(context, "mac_str", "");
                    SpUtil.put(context, "sn_str", "");
                    SpUtil.put(context, "ip", "");
                    SpUtil.put(context, "deviceName", "");
                    // resultCode 8 makes Confirm return to MainAc; isBack true lets both an
                    // outside touch and the back key close the dialog.
                    showCommondDialog(8, "设备正在恢复出厂设置", R.mipmap.icon_success, true, true, "确定");
                    break;
                case 35:// 恢复出厂设置：失败
                    LogUtil.e("TAG", "恢复出厂设置：失败");
                    ToastUtils.showString("恢复出厂设置：失败");
                    break;
            }
        }
    };

    public List<MainOneType> mainOneTypes = new ArrayList<>();

    public boolean statusRequestEnabled = true;
    public int switchStatus = -1;
    public int patternStatus = -1;
    public int lockStatus = -1;

    /**
     * Returns true when the reset must be blocked and shows a toast for the first failed check.
     * Example: switchStatus 0 with patternStatus 2 stops at the pattern check, even if lockStatus
     * is also 1.
     */
    public boolean btnCheckout() {
        //Do nothing unless switch enabled
        if (switchStatus == -1) {
            ToastUtils.showString("主控未开启");
            return true;
        }
        //Do nothing if in PATTERN_TIME_SHAFT_EXECUTE mode
        if (patternStatus == 2) {
            ToastUtils.showString("正在执行时间轴任务");
            return true;
        }
        if (lockStatus == 1) {
            ToastUtils.showString("请先解锁");
            return true;
        }
        return false;
    }


    public MainTwoP mainPresenter = null;

    /**
     * Nulls the field after dismissing, so a second call does nothing and the next show creates a
     * fresh dialog.
     */
    public void dismissCommonDialog() {
        if (commondDialog != null) {
            commondDialog.dismiss();
            commondDialog = null;
        }
    }

    /**
     * Same dismiss-then-null pattern as dismissCommonDialog, so repeated calls are harmless.
     */
    public void dismissResetDefaultDialog() {
        if (resetDefaultDialog != null) {
            resetDefaultDialog.dismiss();
            resetDefaultDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_other_setting;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // dataBinding is cast to this layout's binding type before any view is reached through it.
        binding = (AcOtherSettingBinding) dataBinding;
        // 状态栏适配布局
        SystemBarManager.setTopState(OtherSettingAc.this, binding.title.getStatusView());
        mainPresenter = new MainTwoP(OtherSettingAc.this);
        deviceConfigPresenter = new DeviceConfigP(this);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns, with two 10dp gaps converted to pixels for the screen density.
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), 24));
        adapter = new MainOneAdapter(context);
        binding.recycler.setAdapter(adapter);

        // Dispatches on the item's type code rather than its position, so the order built in
        // loadMenuItems can change without breaking taps; type 9 is the only code that does not
        // open a screen.
        adapter.setOnItemClickListener((position , obj) -> {
            switch (obj.getType()) {
                case 1:
                    AcUtils.launchActivity(context , ScreenBrightnessActivity.class , null);
                    break;
                case 2:
                    AcUtils.launchActivity(context , TimeSettingActivity.class , null);
                    break;
                case 3:
                    AcUtils.launchActivity(context , ReportedStateIntervalActivity.class , null);
                    break;
                case 4:
                    AcUtils.launchActivity(context , MacActivity.class , null);
                    break;
                case 5:
                    AcUtils.launchActivity(context , SettingAPActivity.class , null);
                    break;
                case 6:
                    AcUtils.launchActivity(context , AreaCountActivity.class , null);
                    break;
                case 7:
                    AcUtils.launchActivity(context , ServerSettingActivity.class , null);
                    break;
                case 8:
                    AcUtils.launchActivity(context , RunningLightActivity.class , null);
                    break;
                case 9: {// 恢复出厂设置
                    // The flag is cleared before the status request so that fast repeat taps send
                    // only one request; the handler clears the block when any reply arrives.
                    if (statusRequestEnabled) {
                        statusRequestEnabled = false;
                        mainPresenter.doMainStatusTcp(context, handler);
                    }
                }
                break;
                case 10:
                    AcUtils.launchActivity(context , PatternSettingAc.class , null);
                    break;
                case 11:
                    AcUtils.launchActivity(context , MaxPowerAc.class , null);
                    break;
                case 12:
                    AcUtils.launchActivity(context , MaxTemperatureSettingAc.class , null);
                    break;
                case 13:
                    AcUtils.launchActivity(context , DispatchTimeAc.class , null);
                    break;
            }
        });
        // Builds the menu from the cached hardware value; while that is still -1, onResume
        // requests the config and case 1 may rebuild the list with the advanced entries.
        loadMenuItems(MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == 4);
    }

    @Override
    public void onShowToast(String[] strings , int i) {

    }

    @Override
    public void showFailure(int i , Exception e , int i1) {

    }

    @Override
    public void onDestroy() {
        // Dropping queued messages keeps the handler from showing toasts or dialogs for this
        // activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        mainPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // A cached -1 means no device config has been stored yet, so the request repeats on each
        // resume until case 1 stores a valid one.
        if (MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == - 1) {
            deviceConfigPresenter.getDeviceConfig(this, handler);
        }
        super.onResume();
    }

    // 先校验账号密码，通过后再发送恢复出厂设置指令
    public final void resetDeviceWithPassword(String password) {
        statusRequestEnabled = false;
        // Logs in again with the saved account and the typed password as a check. Only a non-null
        // response leads to the reset command, whose result the handler handles under codes 15 and
        // 35.
        OkHttpUtils.postJson(com.telrotro.smartheating.http.NetConst.RESET_HOST + "/heating/web/base/login")
                .tag(this)
                .headers(SessionUtils.getHeader())
                .addJson(OkHttpResult.getPostJsonStr("account" , SpUtil.getAccountName() , "password" , password , "method" , "1"))
                .build()
                .execute(new GenericsCallback<LoginInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call , Exception e , int id) {
                        // On a network failure no handler message follows, so taps are re-enabled
                        // here.
                        LoadingDialog.cancel();
                        statusRequestEnabled = true;
                        ToastUtils.showRes(R.string.net_not_good);
                    }

                    @Override
                    public void onResponse(LoginInfo response , int id) {
                        LoadingDialog.cancel();
                        if (response != null) {
                            mainPresenter.resetDefault(context, handler);
                        }
                    }

                    @Override
                    public void onResponseErrCode(String code , String... params) {
                        ((Activity) context).runOnUiThread(() -> {
                            statusRequestEnabled = true;
                            ToastUtils.showString("密码错误，无法设置恢复出厂");
                        });
                    }
                });
    }

    /**
     * Clears and refills the list on each call, so calling it again does not duplicate entries.
     * With advance false it holds 10 items and with true 13, and reset is always last.
     */
    public final void loadMenuItems(boolean advance) {// 主要提供给高级也加载安全的基本操作，按钮
        page = 1;
        mainOneTypes.clear();
        mainOneTypes.add(new MainOneType(getString(R.string.screen_setting), "亮度、屏保时长设置", R.mipmap.screen_setting, 1));
        // 时间设置、定时重启，上报主控状态时间间隔
        mainOneTypes.add(new MainOneType(getString(R.string.time_setting), "时间设置、定时重启", R.mipmap.time_setting, 2));
        mainOneTypes.add(new MainOneType(getString(R.string.report_setting), "上报主控状态时间间隔", R.mipmap.report_setting, 3));
        mainOneTypes.add(new MainOneType(getString(R.string.mac_setting), "MAC取值策略、设置", R.mipmap.mac_setting, 4));
        mainOneTypes.add(new MainOneType(getString(R.string.ap_setting), "AP设置", R.mipmap.ap_setting, 5));
        // Type 7 is added before type 6, so server setting appears ahead of area count in the
        // grid.
        mainOneTypes.add(new MainOneType(getString(R.string.server_setting), "服务器地址设置", R.mipmap.server_setting, 7));
        mainOneTypes.add(new MainOneType(getString(R.string.area_count), "分区数量设置", R.mipmap.area_count, 6));
        mainOneTypes.add(new MainOneType(getString(R.string.branch_point_light), "分控灯设置", R.mipmap.branch_point_light, 8));// 分控灯闪烁设置
        mainOneTypes.add(new MainOneType(getString(R.string.max_temperature_setting), "最大温度设置", R.mipmap.max_temperature_setting, 12));
        if (advance) {
            mainOneTypes.add(new MainOneType(getString(R.string.max_power), "最大可用电功率设置", R.mipmap.max_power, 11));
            mainOneTypes.add(new MainOneType(getString(R.string.pattern_setting), "主分控模式、温控模式设置", R.mipmap.pattern_setting, 10));
            mainOneTypes.add(new MainOneType(getString(R.string.time_fragment), "调度时间片设置", R.mipmap.dispatch_time, 13));
        }
        //  恢复出厂设置
        mainOneTypes.add(new MainOneType(getString(R.string.reset_start), "恢复出厂设置", R.mipmap.reset_start, 9));

        // The adapter receives the same list instance each time it is rebuilt.
        adapter.setList(mainOneTypes);
    }

    /**
     * isCancelHide is passed straight to the dialog. isBack controls both cancelling on an outside
     * touch and whether the back key can close the dialog.
     */
    public void showCommondDialog(int resultCode , String text , int resId , boolean isCancelHide , boolean isBack ,
                                  String btnText) {
        commondDialog = new CommondDialog(context , R.style.CustomProgressDialog , text , resId , isCancelHide , btnText , new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                if (resultCode == 8) {// 跳转进入主界面
                    AcUtils.launchActivity(context , com.telrotro.smartheating.activity.MainAc.class , null);
                    // Finishes every other activity except the MainAc instance returned by the
                    // manager; the posted event then has the main screen recount its devices.
                    ActivityManagerUtils.getInstance().finishAllOtherActivity(ActivityManagerUtils.getInstance().getActivity(com.telrotro.smartheating.activity.MainAc.class));
                    EventBus.getDefault().post(AppApplication.AppApplicationResetCount);// 进入主界面重新计算数量
                }
            }

        });
        commondDialog.show();
        commondDialog.setCanceledOnTouchOutside(isBack);
        // Returning true consumes the key, so when isBack is false the back key cannot close the
        // dialog; other keys pass through.
        commondDialog.setOnKeyListener((dialog , keyCode , event) -> !isBack && keyCode == KeyEvent.KEYCODE_BACK);

    }

    /**
     * 恢复出厂设置
     */
    public void showResetDefaultDialog() {
        // The dialog shows the stored device name, closes itself on confirm and then passes the
        // typed password to resetDeviceWithPassword.
        resetDefaultDialog = new ResetDefaultDialog(context , R.style.CustomProgressDialog , SpUtil.getDeviceName() , new ResetDefaultDialog.ConfirmListener() {
            @Override
            public void Confirm(String password) {
                dismissResetDefaultDialog();
                resetDeviceWithPassword(password);
            }
        });
        resetDefaultDialog.show();
    }
}
