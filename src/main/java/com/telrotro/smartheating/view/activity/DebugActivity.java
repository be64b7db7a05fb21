/*
 * Drives an engineering debug screen for heating controllers. It finds controllers on the current
 * Wi-Fi, either through the direct network or a LAN scan, connects to one and shows its parsed
 * status. From there the user can change the target temperature, toggle debug mode, switch or
 * restart branch units, correct the ambient reading, close the AP service or restart the panel.
 * Each command builds a HeatingFrame from GenerateFrameBytes and sends it through
 * AppApplication.sendTcpMessage. The callback checks the reply and posts a what-code to `handler`,
 * which updates the views. The handlers share mainControl, selectedPosition, rectifyValue and the
 * app-wide AppApplication.equipmentList, and most commands need a parsed status first.
 */
package com.telrotro.smartheating.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.BranchStatus;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.MainControl;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.DebugListAdapter;
import com.telrotro.smartheating.adapter.HorizontalListViewAdapter;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.db.DBService;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.dialog.EditTextDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.socket.TcpClientLan;
import com.telrotro.smartheating.socket.TcpClientWifi;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;
import com.telrotro.smartheating.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.NetworkUtil;

/**
 * Screen state lives in the Butter Knife views bound by BaseTitleActivity, plus the fields below;
 * every network reply reaches the views only through `handler` or `switchHandler`.
 */
public class DebugActivity extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_minus)
    LinearLayout mLlMinus;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.btn_refresh_mainstatus)
    Button mBtnRefreshMainStatus;
    @BindView(R.id.btn_restart_mainstatus)
    Button mBtnRestartMainStatus;
    @BindView(R.id.ll_debug_status)
    LinearLayout mLlDeBugStatus;
    @BindView(R.id.tv_debug_status)
    TextView mTvDeBugStatus;
    @BindView(R.id.btn_close_apserver)
    Button mBtnCloseApserver;
    @BindView(R.id.ll_refresh_mainstatus)
    LinearLayout mLlRefreshMainStatus;
    @BindView(R.id.ll_rectify_temperature_reality)
    LinearLayout mLlRectifyTemperatureReality;
    @BindView(R.id.tv_temperature_terget)
    TextView mTvTemperatureTerget;
    @BindView(R.id.horizontalListView)
    HorizontalListView mHorizontalListView;
    @BindView(R.id.ll_refresh_equipment)
    LinearLayout mLlRefreshEquipment;
    /**
     * Holds the CommondDialog currently open, if any; showCommonDialog overwrites it and
     * dismissCommonDialog clears it.
     */
    private CommondDialog commonDialog = null;
    /**
     * Last controller status parsed by refreshMainStatus, or null before any reply or when
     * MainControl.validateBytes returns null; target temperature, debug status and branch list are
     * all read from here.
     */
    private MainControl mainControl = null;
    /**
     * Copy of the controller switch status from the last parsed reply; -1 means no usable status,
     * and sendButtonCommand refuses to send while it is -1.
     */
    private int selectedPosition = -1;
    /**
     * Shows AppApplication.equipmentList in the horizontal device strip; setmData is called again
     * whenever that list is cleared or a device is saved.
     */
    private HorizontalListViewAdapter equipmentAdapter;
    private DBService dbService = null;
    /**
     * The open temperature-correction dialog; its AfterTextChanged callback reaches back through
     * this field to edit the text box.
     */
    private EditTextDialog editTextDialog = null;
    @BindView(R.id.tv_temperature_reality)
    TextView mTvTemperatureReality;
    @BindView(R.id.ll_empty)
    LinearLayout mLlempty;
    /**
     * Grid adapter for branch units; it must exist before the first status reply, since handler
     * code 9 feeds it.
     */
    private DebugListAdapter branchAdapter;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during construction, so every case can touch views; network callbacks only post
     * what-codes here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 3 and 4 are the buttonType values from sendButtonCommand, posted back as
                // the what-code on success: 3 comes from the minus control and 4 from the plus
                // control.
                case 3:
                    // Adjusts the cached target by one locally before the fresh status arrives;
                    // the value is narrowed to a byte when stored, e.g. 25 becomes 24.
                    int temperatureTerget = mainControl.getTargetTemperature();
                    temperatureTerget = temperatureTerget - 1;
                    mainControl.setTargetTemperature((byte) temperatureTerget);
                    mTvTemperatureTerget.setText(mainControl.getTargetTemperature() + "");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    // Waits 200 ms on this thread, then asks for a new status without the loading
                    // dialog, so the display is replaced by what the controller reports.
                    delayRefresh(200);
                    break;
                case 2:
                    Toast.makeText(mContext, "获取调试状态失败", Toast.LENGTH_SHORT).show();
                    mTvDeBugStatus.setText("打开调试");
                    break;
                case 4:
                    int temperatureTerget2 = mainControl.getTargetTemperature();
                    temperatureTerget2 = temperatureTerget2 + 1;
                    mainControl.setTargetTemperature((byte) temperatureTerget2);
                    mTvTemperatureTerget.setText(mainControl.getTargetTemperature() + "");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    delayRefresh(200);
                    break;
                // Posted after toggleDebugMode succeeds; re-reads status so the debug label and
                // branch list follow the new mode.
                case 6:
                    refreshMainStatus(false);
                    break;
                // Posted after setHeatingSwitch succeeds; the 500 ms sleep runs on this thread
                // before the silent status refresh.
                case 7:
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    try {
                        Thread.sleep(500);
                        refreshMainStatus(false);
                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }
                    break;
                // Posted after restartBranch succeeds.
                case 8:
                    Toast.makeText(mContext, "分控重启成功", Toast.LENGTH_SHORT).show();
                    break;
                // Posted after a status reply with a matching message id has been parsed; a null
                // parse result shows the empty panel and prompts for a refresh instead.
                case 9:
                    if (mainControl == null) {
                        showEmptyView();
                        Toast.makeText(mContext, "请刷新主控状态", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mainControl.getBranchStatuses() != null && mainControl.getBranchStatuses().size() > 0) {//显示分控列表
                        showBranchList();
                    } else {//空视图
                        showEmptyView();
                    }
                    LogUtil.i("DebugActivity", "json解析：" + new Gson().toJson(mainControl));
                    // Ambient temperature arrives in tenths of a degree: a raw 235 displays as
                    // 23.5.
                    mTvTemperatureReality.setText((mainControl.getEnvTemperature() / 10.0) + "");
                    mTvTemperatureTerget.setText(mainControl.getTargetTemperature() + "");
                    // Storing the switch status here lifts the -1 guard in sendButtonCommand.
                    selectedPosition = mainControl.getSwitchStatus();
                    refreshDebugStatus();
                    break;
                // Posted by any command whose reply carries a different message id than the frame
                // sent; only logged.
                case 10:
                    LogUtil.i("DebugActivity", "msgId不同");
                    break;
                // Posted from refreshMainStatus's onFinish; blanks the readings and hides the
                // branch list.
                case 11:
                    showEmptyView();
                    resetViews();
                    break;
                case 13:
                    Toast.makeText(mContext, "关闭AP服务成功", Toast.LENGTH_SHORT).show();
                    break;
                // Posted after rectifyTemperature succeeds; shows the text the user typed, then
                // refreshes after one second.
                case 14:
                    mTvTemperatureReality.setText(rectifyValue + "");
                    Toast.makeText(mContext, "环境温度矫正成功", Toast.LENGTH_SHORT).show();
                    delayRefresh(1000);
                    break;
                case 15:
                    Toast.makeText(mContext, "主控重启成功", Toast.LENGTH_SHORT).show();
                    break;
                // Codes 16 to 18 come from the socket classes that receive `handler` in
                // scanNetwork and searchLanDevices: 16 picks a device from the list, 17 carries an
                // Equipment under the key "equipment", and 18 carries a "command" string shown in
                // an error dialog.
                case 16:
                    UIUtils.dismissDialog();
                    connectAvailableEquipment();
                    break;
                case 17:
                    UIUtils.dismissDialog();
                    Bundle bundle = msg.getData();
                    Equipment equipment = (Equipment) bundle.getSerializable("equipment");
                    saveEquipment(equipment);
                    break;
                case 18:
                    UIUtils.dismissDialog();
                    String desc = msg.getData().getString("command");
                    showCommonDialog(10, desc, R.mipmap.icon_server_error, false, true);
                    break;
            }
        }

    };
    /**
     * Reports only a failed switch to another controller (code 0), posted by both
     * connectionChoicePanel failure callbacks.
     */
    Handler switchHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "切换主控失败，请重新选择设备", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
    /**
     * Text of the last correction sent, kept so handler code 14 can display it after the reply.
     */
    String rectifyValue = "";

    /**
     * Only NetworkUtil network type 1 leads to a scan; anything else opens an error dialog whose
     * confirm button calls scanNetwork again (type 10).
     */
    private void scanNetwork() {
        if (NetworkUtil.getNetworkType(mContext) == 1) {
            UIUtils.showDialog(mContext, "扫描中...");
            String wifiName = NetworkUtil.getWifiSSID(mContext);
            int currentIp = NetworkUtil.getWifiIpAddress(mContext);
            String ipSegmentValue = NetworkUtil.getIpSegmentValue(currentIp);
            LogUtil.e("DebugActivity", "--->当前连接WIFI名：" + wifiName + "---ip段：" + ipSegmentValue);
            // The stored wifiName and ipSegment decide whether the device list is still valid: the
            // list is cleared and the new values stored only when the network changed in a way the
            // branches below detect.
            if (wifiName.equals("EZSHARE")) {
                //当连接wifi是直连，判断存储的wifi是否是直连
                String savedWifiName = SpUtil.getWifiName();
                // Direct network now and direct network stored: the list is kept and nothing is
                // sent.
                if (savedWifiName.equals("EZSHARE")) {//不操作
                    UIUtils.dismissDialog();
                    LogUtil.d("DebugActivity", "------当前wifi是直连：-----存储直连----->不操作");
                } else {//清空并直连
                    // Stored network differs but the IP segment matches: only the progress dialog
                    // is closed.
                    if (SpUtil.getIpSegment().equals(ipSegmentValue)) {
                        UIUtils.dismissDialog();
                    } else {
                        SpUtil.put(mContext, "ipSegment", ipSegmentValue);
                        SpUtil.put(mContext, "wifiName", wifiName);
                        clearEquipmentList();
                        // A direct network always uses this fixed controller address instead of a
                        // LAN search.
                        String ip = "192.168.4.1";
                        TcpClientWifi.doConnection(ip, handler);
                        LogUtil.d("DebugActivity", "------当前wifi是直连：-----存储局域网----->清空进行直连" + AppApplication.equipmentList.size());
                    }
                }
            } else {
                //当连接wifi是局域网，判断存储的wifi是否是直连
                String savedWifiName = SpUtil.getWifiName();
                // Moving from the direct network to a LAN always clears the list and stores the
                // new segment and name before searching.
                if (savedWifiName.equals("EZSHARE")) {//清空
                    SpUtil.put(mContext, "ipSegment", ipSegmentValue);
                    SpUtil.put(mContext, "wifiName", wifiName);
                    clearEquipmentList();
                    searchLanDevices();
                    LogUtil.d("DebugActivity", "------当前wifi是局域网：-----存储直连----->清空局域网搜索" + AppApplication.equipmentList.size());
                } else {//判断存储ip段与当前的是否一致
                    String oldIpSegment = SpUtil.getIpSegment();
                    // Same segment as stored: the existing list is kept and the search adds to it.
                    if (oldIpSegment.equals(ipSegmentValue)) {//搜索
                        searchLanDevices();
                        LogUtil.d("DebugActivity", "------当前wifi是局域网：-----存储IP与当前一致---->局域网搜索" + AppApplication.equipmentList.size());
                    } else {//判断存储的name和当前name是否一致 不一致则清空
                        String oldWifiName = SpUtil.getWifiName();
                        // Segment changed but the Wi-Fi name is the same: searches without
                        // clearing and without storing the new segment.
                        if (oldWifiName.equals(wifiName)) {
                            searchLanDevices();
                            LogUtil.d("DebugActivity", "------当前wifi是局域网：-----存储wifiName与当前一致---->局域网搜索" + AppApplication.equipmentList.size());
                        } else {
                            // Both segment and name changed: stores the new values, clears the
                            // list, then searches.
                            SpUtil.put(mContext, "ipSegment", ipSegmentValue);
                            SpUtil.put(mContext, "wifiName", wifiName);
                            clearEquipmentList();
                            searchLanDevices();
                            LogUtil.d("DebugActivity", "------当前wifi是局域网：-----网段不同---->清空局域网搜索" + AppApplication.equipmentList.size());
                        }
                    }
                }
            }
        } else {
            showCommonDialog(10, "请确定已连接到路由器或主控网络", R.mipmap.icon_server_error, false, true);
        }
    }

    /**
     * Makes `equipment` the active controller by writing the four selection keys that
     * clearEquipmentList blanks, and initView checks the stored MAC on the next start.
     */
    private void saveEquipment(Equipment equipment) {
        SpUtil.put(mContext, "mac_str", equipment.getMacStr());
        SpUtil.put(mContext, "sn_str", equipment.getSnStr());
        SpUtil.put(mContext, "ip", equipment.getIp());
        SpUtil.put(mContext, "deviceName", equipment.getDeviceName());
        // Also writes the device to the database, which connectAvailableEquipment later reads to
        // prefer a controller paired before.
        dbService.updateEquipment(equipment);
        equipmentAdapter.setmData(AppApplication.equipmentList);

        // Dumps every stored device to the log after the update.
        List<Equipment> equipments = dbService.selectAllEquipment();
        for (int i = 0; i < equipments.size(); i++) {
            LogUtil.i("--------------切换面板后db中数据：", new Gson().toJson(equipments.get(i)));
        }

        // Status is requested without a dialog once the new selection is stored.
        refreshMainStatus(false);
    }

    /**
     * Empties the app-wide device list in place, so the adapter and other holders of the same list
     * see it empty, then blanks the stored selection and the readings.
     */
    private void clearEquipmentList() {
        AppApplication.equipmentList.clear();
        SpUtil.put(mContext, "mac_str", "");
        SpUtil.put(mContext, "sn_str", "");
        SpUtil.put(mContext, "ip", "");
        SpUtil.put(mContext, "deviceName", "");
        equipmentAdapter.setmData(AppApplication.equipmentList);
        resetViews();
        showEmptyView();
    }

    /**
     * Sends the close-AP command to the stored controller; a confirmed success posts code 13.
     */
    private void closeApServer() {
        UIUtils.showDialog(mContext, "关闭AP服务...");
        HeatingFrame heatingFrame = GenerateFrameBytes.closeAPServer(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                // A reply counts only when its message id equals the id of the frame just sent;
                // otherwise code 10 is posted.
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    // Success means a one-byte payload equal to RESPONSE_SUCCESS; any other length
                    // or value posts code 0.
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(13);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // A transport failure posts MainRefreshEvent and finishes this screen through
                // closeDebugPage(true); every command here does the same.
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Clears the reference after dismissal, so a later showRectifyDialog always creates a new
     * dialog.
     */
    private void dismissEditTextDialog() {
        if (editTextDialog != null) {
            editTextDialog.dismiss();
            editTextDialog = null;
        }
    }

    /**
     * `buttonType` is both the button byte put in the frame and the what-code posted on success,
     * so only values with a handler case (3 and 4) update the display.
     */
    private void sendButtonCommand(final int buttonType) {
        // Needs a parsed status: selectedPosition is -1 and mainControl null until code 9 has run.
        if (selectedPosition != -1 && mainControl != null) {
            UIUtils.showDialog(mContext, "设置中...");
            HeatingFrame heatingFrame = GenerateFrameBytes.clickButton(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (byte) buttonType);
            AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
                @Override
                public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                    UIUtils.dismissDialog();
                    if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                        byte[] b = response.getMsg();
                        if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                            handler.sendEmptyMessage(buttonType);
                        } else {//数据异常
                            handler.sendEmptyMessage(0);
                        }
                    } else {
                        handler.sendEmptyMessage(10);
                    }
                }

                @Override
                public void onFail() {
                    UIUtils.dismissDialog();
                    closeDebugPage(true);
                }

                @Override
                public void onFinish() {
                    UIUtils.dismissDialog();
                }
            });
        } else {
            Toast.makeText(mContext, "数据异常，请刷新主控状态", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 环境温度矫正
     */
    private void rectifyTemperature(String value) {
        // Saved before sending, so code 14 shows exactly what was entered.
        rectifyValue = value;
        // Double.parseDouble throws NumberFormatException for text it cannot read; nothing in this
        // method catches it.
        double v = Double.parseDouble(value);
        // Scales to tenths and truncates toward zero: "23.5" gives 235, "-2.5" gives -25, matching
        // the tenths used in the status display.
        short tenths = (short) (v * 10);
        LogUtil.e("DebugActivity", "------修正温度值：" + v + "-----short:" + tenths);
        UIUtils.showDialog(mContext, "修正中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.fixTemperature(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), tenths);
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(14);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    private void searchLanDevices() {
        String ip = NetworkUtil.getIP(mContext);
        if (ip.length() == 0) {
            Toast.makeText(mContext, "无法获取当前IP，请连接网络", Toast.LENGTH_SHORT).show();
        } else {
            UIUtils.showDialog(mContext, "加载中...");
            TcpClientLan.doSearch(ip.substring(0, ip.lastIndexOf(".")), handler);
        }
    }

    /**
     * Blocks the calling thread for `time` milliseconds; callers here are handler cases, so the
     * sleep happens on the main thread before the silent refresh.
     */
    private void delayRefresh(int time) {
        try {
            Thread.sleep(time);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        refreshMainStatus(false);
    }

    /**
     * Restarts the stored controller; a confirmed success posts code 15.
     */
    private void restartPanel() {
        UIUtils.showDialog(mContext, "重启中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.restartPanel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(15);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }


    /**
     * `showDialog` only controls the loading dialog; button presses pass true, while follow-ups
     * after a command pass false.
     */
    private void refreshMainStatus(boolean showDialog) {
        if (showDialog) {
            UIUtils.showDialog(mContext, "加载中...");
        }
        LogUtil.d("DebugActivity", "获取主控状态中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.getMainControlStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    // The whole payload goes to MainControl.validateBytes, whose result may be
                    // null; code 9 checks for that before reading it.
                    mainControl = MainControl.validateBytes(b);
                    handler.sendEmptyMessage(9);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                // onFinish always posts code 11, which blanks the readings and shows the empty
                // panel.
                handler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Two-column grid of branch units; tapping a branch sends the heating switch command and its
     * restart control sends restartBranch.
     */
    private void initBranchList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        branchAdapter = new DebugListAdapter(mContext, new DebugListAdapter.OnNewItemListener() {
            @Override
            public void OnItemListener(BranchStatus branchStatus) {
                setHeatingSwitch(branchStatus);

            }

            @Override
            public void OnReStartListener(BranchStatus branchStatus) {
                restartBranch(branchStatus);
            }
        });
        mRecyclerView.setAdapter(branchAdapter);
    }

    /**
     * The adapter gets the shared AppApplication.equipmentList itself, so positions from clicks
     * index straight into it.
     */
    private void initEquipmentList() {
        equipmentAdapter = new HorizontalListViewAdapter(getApplicationContext(), AppApplication.equipmentList);
        mHorizontalListView.setAdapter(equipmentAdapter);
        mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Equipment equipment = AppApplication.equipmentList.get(position);
                // Opens a connection to the tapped device's IP; only on success is it stored as
                // the active controller and its status read.
                AppApplication.connectionChoicePanel(equipment.getIp(), new AppApplication.OnReConnectionListener() {
                    @Override
                    public void onSuccess() {
                        LogUtil.i("DebugActivity", "socket值：" + AppApplication.socket);
                        saveEquipment(equipment);
                    }

                    @Override
                    public void onFail() {
                        switchHandler.sendEmptyMessage(0);
                    }

                });
            }
        });
    }


    /**
     * 连接可用设备
     */
    private void connectAvailableEquipment() {
        // An empty list opens a dialog (type 3) whose confirm button runs scanNetwork again.
        if (AppApplication.equipmentList.size() > 0) {
            List<String> macStrs = new ArrayList<>();
            String macs = "";
            // Keeps the first copy of each MAC in macStrs and adds each repeated MAC once to
            // `macs`: MACs A, B, A, A give macStrs [A, B] and macs "A、".
            for (int i = 0; i < AppApplication.equipmentList.size(); i++) {
                if (!macStrs.contains(AppApplication.equipmentList.get(i).getMacStr())) {
                    macStrs.add(AppApplication.equipmentList.get(i).getMacStr());
                } else {//重复
                    if (!macs.contains(AppApplication.equipmentList.get(i).getMacStr())) {
                        macs += AppApplication.equipmentList.get(i).getMacStr() + "、";
                    }
                }
            }
            // Fewer distinct MACs than devices means a duplicate; that case shows a dialog (type
            // 9) whose confirm clears the list and searches again.
            if (macStrs.size() >= AppApplication.equipmentList.size()) {//无重复

                //默认第一个，优先选数据库中曾经配对过的
                Equipment tempEquipment = AppApplication.equipmentList.get(0);
                // Starts from the first device, then takes the first device whose MAC matches the
                // database record for its IP segment and Wi-Fi name.
                for (int i = 0; i < AppApplication.equipmentList.size(); i++) {
                    Equipment equipment = AppApplication.equipmentList.get(i);
                    Equipment temp = dbService.selectEquipmentByIpSegmentWifiName(equipment.getIpSegment(), equipment.getWifiName());
                    LogUtil.i("局域网扫描db根据ip段及wifiname判断是否存在：", new Gson().toJson(temp));
                    if (temp != null) {
                        if (temp.getMacStr().equals(equipment.getMacStr())) {//找到则退出循环
                            tempEquipment = equipment;
                            break;
                        }
                    }
                }

                final Equipment connectEquipment = tempEquipment;
                AppApplication.connectionChoicePanel(connectEquipment.getIp(), new AppApplication.OnReConnectionListener() {
                    @Override
                    public void onSuccess() {
                        LogUtil.i("DebugActivity", "socket值：" + AppApplication.socket);
                        saveEquipment(connectEquipment);
                    }

                    @Override
                    public void onFail() {
                        switchHandler.sendEmptyMessage(0);
                    }

                });
            } else {//存在重复mac地址
                showCommonDialog(9, "存在重复MAC地址" + macs + "请检主控后重新搜索", R.mipmap.icon_repetition, true, false);
            }
        } else {
            showCommonDialog(3, "未发现主控设备，请重新搜索", R.mipmap.icon_empty0, true, false);
        }
    }


    /**
     * Always posts a MainRefreshEvent with refresh set to true; `flag` only decides whether this
     * method also finishes the activity.
     */
    private void closeDebugPage(boolean flag) {
        LogUtil.d("DebugActivity", "关闭工程调试页面");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
        if (flag) {
            finish();
        }
    }

    /**
     * Branch status 1 or 2 sends false as the heating flag; every other status sends true. The
     * reply is checked as in closeApServer, and success posts code 7.
     */
    private void setHeatingSwitch(BranchStatus branchStatus) {
        boolean heatingSwitchStatus = false;//是否开始加热
        if (branchStatus.getStatus() == 1
                || branchStatus.getStatus() == 2) {
            heatingSwitchStatus = false;
        } else {
            heatingSwitchStatus = true;
        }
        LogUtil.i("--------------设置加热开关：", branchStatus.getId() + "---:" + heatingSwitchStatus);

        UIUtils.showDialog(mContext, "设置中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.setDebugModel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), branchStatus.getId(), heatingSwitchStatus);
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(7);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    private void toggleDebugMode() {
        byte debugStatus = 1;//要设置的调试状态
        // Picks the opposite of the current state: 1 becomes 2, and anything else becomes 1, as
        // refreshDebugStatus treats 1 as "on". Until a status reply has parsed, it only asks for a refresh.
        if (mainControl == null) {
            Toast.makeText(mContext, "数据异常，请刷新主控状态", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mainControl.getDebugStatus() != 1) {
            debugStatus = 1;
        } else {
            debugStatus = 2;
        }
        // On a confirmed success, code 6 re-reads status so the label reflects the controller's
        // actual mode.
        UIUtils.showDialog(mContext, "设置中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.setDebugModel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), debugStatus);
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(6);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Puts placeholder text back and sets selectedPosition to -1, which blocks the plus and minus
     * buttons until another status reply is parsed.
     */
    private void resetViews() {
        mTvTemperatureTerget.setText("--");
        mTvTemperatureReality.setText("-");
        selectedPosition = -1;
        mTvDeBugStatus.setText("开启调试");
    }


    /**
     * 重启分控
     */
    private void restartBranch(BranchStatus branchStatus) {
        // Sends a restart for one branch id; success posts code 8, which only shows a toast.
        LogUtil.i("--------------设置重启分控：", branchStatus.getId() + "");

        UIUtils.showDialog(mContext, "重启中...");
        HeatingFrame heatingFrame = GenerateFrameBytes.setRestartBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), branchStatus.getId());
        AppApplication.sendTcpMessage(mContext, heatingFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(heatingFrame.getMsgId(), response.getMsgId())) {
                    byte[] b = response.getMsg();
                    if (b.length == 1 && b[0] == CommandConstants.RESPONSE_SUCCESS) {//操作成功
                        handler.sendEmptyMessage(8);
                    } else {//数据异常
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closeDebugPage(true);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Clearing the field after dismissal lets the next showCommonDialog start from a fresh
     * reference.
     */
    private void dismissCommonDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }

    /**
     * `type` chooses what Confirm does: 9 clears the list and searches the LAN, 8 toggles debug
     * mode, and every other value (3 and 10 here) runs scanNetwork. `hideCancel` goes to the
     * dialog to hide its cancel button.
     */
    private void showCommonDialog(int type, String content, int iconRes, boolean hideCancel, boolean cancelable) {
        commonDialog = new CommondDialog(mContext, R.style.CustomProgressDialog, content, iconRes, hideCancel, new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                if (type == 9) {//重新搜索
                    clearEquipmentList();
                    searchLanDevices();
                } else if (type == 8) {//调试
                    toggleDebugMode();
                } else {
                    scanNetwork();
                }
            }
        });
        commonDialog.show();
        // The cancelable flag controls both outside taps and the back key. When cancelable is
        // false, back is consumed and the dialog stays open.
        commonDialog.setCanceledOnTouchOutside(cancelable);
        commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelable) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Hides the branch grid and shows the empty placeholder; showBranchList does the reverse.
     */
    private void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        mLlempty.setVisibility(View.VISIBLE);
    }

    /**
     * Reads mainControl without a null check, so it runs only from code 9 after that case has
     * checked for null; status 1 gets the label for turning debugging off.
     */
    private void refreshDebugStatus() {
        if (mainControl.getDebugStatus() == 1) {
            mTvDeBugStatus.setText("关闭调试");
        } else {
            mTvDeBugStatus.setText("开启调试");
        }
    }

    /**
     * The adapter gets the debug status together with the list, along with each branch's own
     * status.
     */
    private void showBranchList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlempty.setVisibility(View.GONE);
        branchAdapter.setData(mainControl.getBranchStatuses(), mainControl.getDebugStatus());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_debug;
    }

    /**
     * Order matters: dbService and both adapters must exist before refreshMainStatus, because the
     * reply path uses branchAdapter and saveEquipment uses dbService and equipmentAdapter.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("工程调试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDebugPage(true);
            }
        });
        dbService = DBService.getInstance(mContext);
        initEquipmentList();

        initBranchList();

        // A stored MAC means a controller was chosen earlier, so its status is fetched right away
        // with the loading dialog; otherwise the screen starts empty.
        if (!SpUtil.getMacStr().equals("")) {
            refreshMainStatus(true);
        } else {
            showEmptyView();
            resetViews();
            Toast.makeText(mContext, "请选择主控设备", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Back posts the refresh event but lets the superclass handle the key, so closeDebugPage is
     * called with false to avoid finishing twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDebugPage(false);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Plus and minus send button codes 4 and 3; both refresh controls show the loading dialog; the
     * equipment refresh asks for confirmation first (type 10, which leads to scanNetwork).
     */
    @OnClick({R.id.ll_minus, R.id.btn_refresh_mainstatus, R.id.ll_add, R.id.ll_debug_status,
            R.id.btn_close_apserver, R.id.ll_refresh_mainstatus, R.id.ll_rectify_temperature_reality,
            R.id.ll_refresh_equipment, R.id.btn_restart_mainstatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_minus:
                sendButtonCommand(3);
                break;
            case R.id.btn_refresh_mainstatus:
            case R.id.ll_refresh_mainstatus:
                refreshMainStatus(true);
                break;
            case R.id.ll_add:
                sendButtonCommand(4);
                break;
            case R.id.btn_close_apserver:
                closeApServer();
                break;
            case R.id.btn_restart_mainstatus:
                restartPanel();
                break;
            case R.id.ll_debug_status:
                toggleDebugMode();
                break;
            case R.id.ll_rectify_temperature_reality://修正温度
                // Uses the same tenths scale as the status display, so the dialog opens with the
                // value currently shown. Until a status refresh has parsed, it only asks for one.
                if (mainControl == null) {
                    Toast.makeText(mContext, "数据异常，请刷新主控状态", Toast.LENGTH_SHORT).show();
                    break;
                }
                showRectifyDialog(mainControl.getEnvTemperature() / 10.0 + "");
                break;
            case R.id.ll_refresh_equipment:
                showCommonDialog(10, "确定要重新扫描设备吗？", -1, false, true);
                break;
        }
    }

    /**
     * Opens a dialog prefilled with `temperature`; Confirm closes it and sends the typed text to
     * rectifyTemperature.
     */
    public void showRectifyDialog(String temperature) {
        editTextDialog = new EditTextDialog(mContext, R.style.CustomProgressDialog, "环境温度矫正", temperature, -1, "℃", new EditTextDialog.CancelOrConfirmListener() {
            @Override
            public void AfterTextChanged(Editable s) {
                String content = s.toString();
                // Keeps at most one digit after the last dot: "23.57" becomes "23.5", and the
                // cursor moves to the end of the shortened text.
                if (content.contains(".") && content.substring(content.lastIndexOf(".") + 1, content.length()).length() > 1) {
                    Toast.makeText(mContext, "环境温度最多设置一位小数", Toast.LENGTH_SHORT).show();
                    String newValue = content.substring(0, content.lastIndexOf(".") + 2);
                    editTextDialog.getmEtValue().setText(newValue);
                    editTextDialog.getmEtValue().setSelection(newValue.length());
                }
            }

            @Override
            public void Cancel() {
                dismissEditTextDialog();
            }

            @Override
            public void Confirm(String value) {
                dismissEditTextDialog();
                rectifyTemperature(value);
            }
        });
        editTextDialog.show();
    }


}
