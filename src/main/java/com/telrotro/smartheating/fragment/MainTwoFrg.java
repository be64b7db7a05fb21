/*
 * Drives the heater controller panel. Refreshes and key presses go through MainTwoP, whose replies
 * arrive on handler as message codes and are drawn by showStatus or cleared by reset. Switching
 * controllers runs through scanHandler: showTitleRightPanel opens EquipmentDialog, scan fills
 * AppApplication.equipmentList via TcpClientLan, and connect and saveEquipment store the chosen
 * device and read its status. The four status fields stay -1 until a status reply arrives, and
 * they decide which buttons may send. A MainRefreshEvent can reopen the scan or force a refresh.
 */
package com.telrotro.smartheating.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrotro.iot.heating.bean.MainControl;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.databinding.FrgMainTwoBinding;
import com.telrotro.smartheating.db.DBService;
import com.telrotro.smartheating.dialog.EditEquipmentNameDialog;
import com.telrotro.smartheating.dialog.EquipmentDialog;
import com.telrotro.smartheating.dialog.ProgressDialog;
import com.telrotro.smartheating.dialog.WifiHintDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.inter.MainTwoV;
import com.telrotro.smartheating.other.LoadingDialog;
import com.telrotro.smartheating.other.base.BraceBaseFragment;
import com.telrotro.smartheating.presenter.MainTwoP;
import com.telrotro.smartheating.socket.TcpClientLan;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.widget.ButtonTouch;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.IntentMsg;
import utils.NetworkUtil;
import utils.ToastUtils;

/**
 * 主页的第二个Fragment：主控面板（状态、按键、切换主控）
 */
public class MainTwoFrg extends BraceBaseFragment implements MainTwoV {
    public FrgMainTwoBinding binding;
    public MainTwoP presenter;
    public EquipmentDialog equipmentDialog;
    public ProgressDialog progressDialog;
    public EditEquipmentNameDialog editNameDialog;
    public ImageView[] heatIcons;
    public TextView[] heatTexts;
    public boolean busy = false;// 按键请求未返回
    /**
     * Set by scan and cleared only by scanHandler's 0x10 message, so a second scan cannot start
     * while one runs.
     */
    public boolean scanning = false;
    /**
     * -1 means no status has been read yet, and reset returns all four fields to -1; switchStatus
     * == -1 blocks onViewClicked and btnCheckout.
     */
    public int switchStatus = -1;
    public int patternStatus = -1;
    public int lockStatus = -1;
    public int buzzerStatus = -1;

    /**
     * MainTwoP 的返回码
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply, whatever its code, stops the pull-to-refresh spinner.
            binding.swipe.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    ToastUtils.showString(ConstantsValue.ERROR_RESPONSE);
                    break;
                case 9:
                case 9999:// 9999：切换主控后读取
                    // Codes 9 and 9999 carry raw bytes under "model", which
                    // MainControl.validateBytes checks; a null result is reported and nothing is
                    // drawn.
                    MainControl mainControl = MainControl.validateBytes((byte[]) msg.getData().getSerializable("model"));
                    if (mainControl == null) {
                        ToastUtils.showString("主控数据错误");
                        return;
                    }
                    showStatus(mainControl);
                    // Only a read after a switch (9999) also fetches the maximum temperature.
                    if (msg.what == 9999) presenter.getMaxTemperature(context);
                    break;
                case 10:
                    ToastUtils.showString(ConstantsValue.ERROR_MSGID);
                    break;
                case 11:
                case 14:
                    // Codes 11 and 14 clear the panel and the busy flag through reset.
                    reset();
                    break;
                case 12:
                    ToastUtils.showString("主控重启成功");
                    break;
                case 32:
                    ToastUtils.showString("主控重启失败");
                    break;
                case 19:
                case 20:
                    ToastUtils.showString("设置成功");
                    // Re-reads the status so the panel shows the new setting.
                    refresh();
                    break;
                case 39:
                    ToastUtils.showString("设置失败");
                    break;
                default:
                    // A key reply carries the key's own code. Success codes lie between BTN_CLOSE
                    // and BTN_LONG_UNLOCK, and the same range shifted by 20 means failure. Both
                    // release busy so the next press can go out. A success carries a MainControl
                    // under btnMainControl, which showStatus draws without the time fields.
                    if (msg.what >= ConstantsValue.BTN_CLOSE && msg.what <= ConstantsValue.BTN_LONG_UNLOCK) {// 按键成功
                        busy = false;
                        showStatus((MainControl) msg.getData().getSerializable("btnMainControl"));
                    } else if (msg.what >= ConstantsValue.BTN_CLOSE + 20 && msg.what <= ConstantsValue.BTN_LONG_UNLOCK + 20) {
                        busy = false;
                        ToastUtils.showString("设置失败");
                    }
                    break;
            }
        }
    };

    /**
     * 扫描（TcpClientLan）、WifiHintDialog 及切换主控的结果
     */
    public Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:// WifiHintDialog：去连接
                    // WifiHintDialog was given this handler; reopening the panel checks the
                    // network type again.
                    showTitleRightPanel();
                    break;
                case 0x10:// 扫描结束
                    scanning = false;
                    // The dialog gets the shared list that TcpClientLan filled during the scan.
                    equipmentDialog.setmData(AppApplication.equipmentList);
                    if (AppApplication.equipmentList.isEmpty()) ToastUtils.showString("未发现主控设备");
                    break;
                case 17:
                    // Codes 17 and 18 are posted by connect's callbacks, so the save and its
                    // toasts run in this handleMessage.
                    saveEquipment((Equipment) msg.obj);
                    break;
                case 18:
                    ToastUtils.showString("切换主控失败，请重新选择设备");
                    break;
            }
        }
    };

    public static MainTwoFrg newInstance(IntentMsg msg) {
        return new MainTwoFrg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutId = R.layout.frg_main_two;
        // Paired with unregister in onDestroy. Events may arrive before the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        binding = (FrgMainTwoBinding) dataBinding;
        presenter = new MainTwoP(this);
        // Nine slots, where index i stands for area i; showStatus hides the slots at or above
        // getAreaNum.
        heatIcons = new ImageView[]{binding.ivHeat1, binding.ivHeat2, binding.ivHeat3, binding.ivHeat4, binding.ivHeat5,
                binding.ivHeat6, binding.ivHeat7, binding.ivHeat8, binding.ivHeat9};
        heatTexts = new TextView[]{binding.tvHeat1, binding.tvHeat2, binding.tvHeat3, binding.tvHeat4, binding.tvHeat5,
                binding.tvHeat6, binding.tvHeat7, binding.tvHeat8, binding.tvHeat9};
        binding.swipe.setOnRefreshListener(this::refresh);
        // Only minus and add repeat while held; the other buttons go through onViewClicked.
        binding.btnMinus.setNewOnTouchListener(touchListener(ConstantsValue.BTN_MINUS), 500, 0);
        binding.btnAdd.setNewOnTouchListener(touchListener(ConstantsValue.BTN_ADD), 500, 0);
        refresh();
    }

    /**
     * 点击一次按一次，长按每 500ms 按一次
     */
    public ButtonTouch.TouchListener touchListener(final int button) {
        return new ButtonTouch.TouchListener() {
            @Override
            public void onClick() {
                // Each click, and each repeat during a long touch, must pass btnCheckout; press
                // then drops it while an earlier key reply is pending.
                if (!btnCheckout()) press(button);
            }

            @Override
            public void onLongTouch() {
                // Posting to handler runs the repeat as a Runnable on the handler's thread, and
                // handleMessage is not called for it.
                handler.post(this::onClick);
            }

            @Override
            public void onLongTouchEnd() {
            }
        };
    }

    public void onViewClicked(View view) {
        // No status has been read yet, so every panel button is refused, rename included.
        if (switchStatus == -1) {
            ToastUtils.showString("主控未开启");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_panelname:
                showEditNameDialog();
                break;
            case R.id.layout_on_off:
                if (!btnCheckout()) press(switchStatus == 1 ? ConstantsValue.BTN_CLOSE : ConstantsValue.BTN_OPEN);
                break;
            case R.id.btn_pattern:
                if (!btnCheckout()) press(patternStatus == 1 ? ConstantsValue.BTN_SUN : ConstantsValue.BTN_MOON);
                break;
            case R.id.btn_lock:
                // The lock button skips btnCheckout, which refuses every key while locked;
                // otherwise the child lock could never be undone from here.
                press(lockStatus == 1 ? ConstantsValue.BTN_UNLOCK : ConstantsValue.BTN_LOCK);
                break;
            case R.id.btn_restart:
                UIUtils.showDialog(context, "重启中...");
                presenter.reStartDevice(context, handler);
                break;
            case R.id.btn_buzzer:
                UIUtils.showDialog(context, "设置中...");
                // Sends the opposite of the last reported state: 1 becomes 0, and 0 or -1 (not yet
                // read) becomes 1.
                presenter.setBuzzer(buzzerStatus == 1 ? 0 : 1, context, handler);
                break;
        }
    }

    /**
     * Returns true, after a toast, when a key must not be sent: no status yet, pattern 2 (timeline
     * task) running, or child lock on. The checks run in that order, so only the first reason
     * found is shown.
     */
    public boolean btnCheckout() {
        if (switchStatus == -1) {
            ToastUtils.showString("主控未开启");
            return true;
        }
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

    public void press(int button) {
        // busy is set here and cleared by a key reply in handler or by reset.
        if (busy) return;
        busy = true;
        presenter.doBtnSettingTcp(button, -1, context, handler);
    }

    public void refresh() {
        // An empty stored IP means no controller has been chosen. The spinner is stopped here
        // because no reply will come to stop it.
        if (SpUtil.getIp().equals("")) {
            binding.swipe.setRefreshing(false);
            ToastUtils.showString("请选择主控设备");
        } else {
            presenter.doMainStatusTcp(context, handler);
        }
    }

    /**
     * 状态应答（MainControl.validateBytes）或按键应答（MainControl.validateBytesByButton，无时间等字段）
     */
    public void showStatus(MainControl m) {
        switchStatus = m.getSwitchStatus();
        patternStatus = m.getPatternStatus();
        lockStatus = m.getLockStatus();
        // Temperatures arrive in tenths. The sign is added by hand because integer division drops
        // it near zero: -57 gives "-5" and ".7", and -5 gives "-0" and ".5", which shows -0.5.
        binding.tvTemperatureReality.setText((m.getEnvTemperature() < 0 ? "-" : "") + Math.abs(m.getEnvTemperature() / 10));
        binding.tvTemperatureRealityDot.setText("." + Math.abs(m.getEnvTemperature() % 10));
        // The target is truncated to whole degrees: 235 shows 23.
        binding.tvTemperatureTarget.setText(String.valueOf(m.getTargetTemperature() / 10));
        binding.tvMode.setText(patternStatus == 2 ? "时间轴任务" : patternStatus == 1 ? "夜间模式" : "白天模式");
        binding.tvOn.setTextColor(getResources().getColor(switchStatus == 1 ? R.color.bl_golden : R.color.bl_text_sub));
        binding.tvOff.setTextColor(getResources().getColor(switchStatus == 1 ? R.color.bl_text_sub : R.color.bl_golden));
        binding.btnLock.setText(lockStatus == 1 ? "解锁" : "童锁");
        for (int i = 0; i < heatIcons.length; i++) {
            // Slots past getAreaNum are hidden and get area 0, the no-heating icon; status 1 picks
            // full heating and 2 partial heating.
            byte area = i < m.getAreaNum() ? m.getAreaStatus()[i] : 0;
            heatIcons[i].setVisibility(i < m.getAreaNum() ? View.VISIBLE : View.INVISIBLE);
            heatTexts[i].setVisibility(i < m.getAreaNum() ? View.VISIBLE : View.INVISIBLE);
            heatIcons[i].setBackgroundResource(area == 1 ? R.mipmap.icon_full_heating : area == 2 ? R.mipmap.icon_partial_heating : R.mipmap.icon_no_heating);
        }
        ServerTime t = m.getServerTime();
        if (t == null) return;// 按键应答到此为止
        buzzerStatus = m.getBuzzerStatus();
        binding.tvPanelname.setText(m.getDeviceName());
        binding.tvWifi.setText(m.getWifiStatus() == 1 ? "WiFi已连接" : "WiFi未连接");
        binding.tvDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", t.getYear(), t.getMonth(), t.getDay()));
        binding.tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", t.getHour(), t.getMinute()));
        // Humidity and PM2.5 arrive in tenths and formaldehyde in hundredths: a humidity of 456
        // shows 45.6%, and a formaldehyde of 8 shows 0.08.
        binding.tvHumidity.setText("湿度 " + m.getHumidity() / 10f + "%");
        binding.tvPm25.setText("PM2.5 " + m.getPm25() / 10f);
        binding.tvMethanal.setText("甲醛 " + m.getFormaldehyde() / 100f);
        binding.btnBuzzer.setText(buzzerStatus == 1 ? "蜂鸣器 开" : "蜂鸣器 关");
    }

    /**
     * MainAc 收到 AppApplicationResetCount 时调用
     */
    public void reset() {
        // Back to -1, the "no status" value that btnCheckout and onViewClicked test.
        switchStatus = patternStatus = lockStatus = buzzerStatus = -1;
        busy = false;
        binding.tvTemperatureReality.setText("--");
        binding.tvTemperatureRealityDot.setText("");
        binding.tvTemperatureTarget.setText("--");
        binding.tvMode.setText("");
    }

    /**
     * 标题右侧“切换”：扫描手机所在WiFi网段，列出主控供选择
     */
    public void showTitleRightPanel() {
        // Any network type other than 1 opens WifiHintDialog instead; its reply on scanHandler as
        // code 9 calls this method again.
        if (NetworkUtil.getNetworkType(context) != 1) {
            new WifiHintDialog(context, R.style.CustomProgressDialog, scanHandler).show();
            return;
        }
        equipmentDialog = new EquipmentDialog(context, R.style.CustomProgressDialog, AppApplication.equipmentList, new EquipmentDialog.OnNewItemListener() {
            @Override
            public void OnItemClick(Equipment e) {
                connect(e);
            }

            @Override
            public void OnRefreshListener() {
                scan();
            }
        });
        equipmentDialog.show();
        // changeIpLayout, like the dialog's own refresh, starts a rescan; scan returns at once if
        // a scan is already running.
        equipmentDialog.changeIpLayout.setOnClickListener(v -> scan());
        scan();
    }

    public void scan() {
        // Needs equipmentDialog to be set, which showTitleRightPanel does before calling here.
        if (scanning) return;
        String wifiName = NetworkUtil.getWifiSSID(context);
        String ipSegment = NetworkUtil.getIpSegmentValue(NetworkUtil.getWifiIpAddress(context));
        // 网段和WiFi名都变了：记下新网络，清空已选主控（同 DebugActivity）
        if (!ipSegment.equals(SpUtil.getIpSegment()) && !wifiName.equals(SpUtil.getWifiName())) {
            SpUtil.put(context, ConstantsValue.IP_SEGMENT, ipSegment);
            SpUtil.put(context, ConstantsValue.WIFINAME, wifiName);
            SpUtil.put(context, ConstantsValue.MAC_STR, "");
            SpUtil.put(context, ConstantsValue.SN_STR, "");
            SpUtil.put(context, ConstantsValue.DEVICE_NAME, "");
            equipmentDialog.setNameEmpty();
        }
        scanning = true;
        // The shared list is emptied before TcpClientLan.doSearch fills it; the dialog reads it
        // when scanHandler gets 0x10.
        AppApplication.equipmentList.clear();
        AppApplication.isChangeScanIP = false;
        AppApplication.currentScanIp = ipSegment;
        equipmentDialog.doIsShowChangeScanIp();
        equipmentDialog.doLoadStatus(1);
        TcpClientLan.doSearch(ipSegment, scanHandler);
    }

    public void connect(final Equipment equipment) {
        UIUtils.showDialog(context, "连接中...");
        // Either outcome closes the progress dialog first and then posts to scanHandler.
        AppApplication.connectionChoicePanel(equipment.getIp(), new AppApplication.OnReConnectionListener() {
            @Override
            public void onSuccess() {
                UIUtils.dismissDialog();
                scanHandler.obtainMessage(17, equipment).sendToTarget();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                scanHandler.sendEmptyMessage(18);
            }
        });
    }

    /**
     * 同 DebugActivity.saveEquipment，然后读取主控状态
     */
    public void saveEquipment(Equipment equipment) {
        SpUtil.put(context, ConstantsValue.MAC_STR, equipment.getMacStr());
        SpUtil.put(context, ConstantsValue.SN_STR, equipment.getSnStr());
        SpUtil.put(context, ConstantsValue.IP, equipment.getIp());
        SpUtil.put(context, ConstantsValue.DEVICE_NAME, equipment.getDeviceName());
        DBService.getInstance(context).updateEquipment(equipment);
        equipmentDialog.dismiss();
        // The status reply is handled in handler, where 9999 marks a read after a switch.
        presenter.doMainStatusTcp_ip(context, handler);
    }

    public void showEditNameDialog() {
        editNameDialog = new EditEquipmentNameDialog(context, R.style.CustomProgressDialog, binding.tvPanelname.getText().toString(), new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                editNameDialog.dismiss();
            }

            @Override
            public void Confirm(String name) {
                editNameDialog.dismiss();
                LoadingDialog.show("修改中...", false);
                presenter.doEditNameTcp(name, context, handler);
            }
        });
        editNameDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainRefreshEvent(MainRefreshEvent event) {
        if (event.isShowChangeScanIp() && equipmentDialog != null && equipmentDialog.isShowing()) {// 扫描中网络变了
            equipmentDialog.doIsShowChangeScanIp();
        }
        if (event.isScan()) {// 主控网络配置已改：等它入网后再扫描
            // When the ProgressDialog's callback fires, it closes the dialog and opens the switch
            // panel, which starts a new scan.
            progressDialog = new ProgressDialog(context, R.style.CustomProgressDialog, 30000, () -> {
                progressDialog.dismiss();
                showTitleRightPanel();
            });
            progressDialog.show();
        }
        // binding is null until initView runs, because the subscription starts in onCreate.
        if (event.isRefresh() && binding != null) {
            refresh();
        }
    }

    @Override
    public void onShowToast(String[] args, int count) {

    }

    @Override
    public void showFailure(int tcpS, Exception size, int totalLength) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops queued messages and posted repeats so that none of them touch the view after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        scanHandler.removeCallbacksAndMessages(null);
        // presenter is null if initView never ran.
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
