/*
 * Shows a device MAC address in six two-character fields, lets the user send an edited one, and
 * shows and toggles one status bit as a pair of choice rows. On create it starts a spinner and
 * asks the presenter for the MAC, handing it macHandler. When that reply arrives, it fills the
 * fields and only then asks for the status through statusHandler. Both handlers switch on msg.what
 * codes: 1 carries fetched bytes, 2 marks a successful set, and 11, 12 and 22 end a wait.
 * macValue, statusBit and statusBits are shared between the click handler and both handlers.
 */
package com.telrotro.smartheating.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.databinding.ActivityMacBinding;
import com.telrotro.smartheating.db.DBService;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.MacV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.MacP;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.view.activity.base.MacEditText;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import utils.InputTools;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class MacActivity extends BraceBaseActivity implements MacV {
    private static final String TAG = "MacActivity";
    @BindView(R.id.iv_mac_loading)
    ImageView mIvMacLoading;
    @BindView(R.id.btn_mac)
    Button mBtnMac;
    @BindView(R.id.macEt)
    MacEditText mMacEt;
    /**
     * Cast from dataBinding in initCreate, so it is null before initCreate runs.
     */
    private ActivityMacBinding binding;
    private MacP presenter;
    private DBService dbService = null;
    /**
     * Hyphen-separated MAC as last fetched or set. It is null until the first fetch reply, and the
     * button handler compares the edited fields against it.
     */
    private String macValue;
    /**
     * Current status choice as the character '0' or '1'; any other character leaves both rows
     * unstyled in updateStatusViews.
     */
    private char statusBit;
    /**
     * Characters of the first status byte's binary string; toggleStatus edits one of them in place
     * and sends the whole byte back.
     */
    private char[] statusBits;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mac;
    }

    @Override
    public void onShowToast(final String[] infoText, final int infoTextPosition) {

    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityMacBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        presenter = new MacP(this);
        dbService = DBService.getInstance(this);
        // The spinner is started before the request, so it shows while the MAC reply is pending.
        startLoading(mIvMacLoading);
        presenter.getMacValue(context, macHandler);
    }

    @Override
    protected void onDestroy() {
        macHandler.removeCallbacksAndMessages(null);
        statusHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showFailure(int type, Exception e, int viewTag) {

    }

    @OnClick({R.id.btn_mac, R.id.ll_macvalue0, R.id.ll_macvalue1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mac:
                String tempMacStr = "";
                String mac1 = mMacEt.getValue1();
                String mac2 = mMacEt.getValue2();
                String mac3 = mMacEt.getValue3();
                String mac4 = mMacEt.getValue4();
                String mac5 = mMacEt.getValue5();
                String mac6 = mMacEt.getValue6();
                // The empty check runs before the length check, so the length calls below never
                // see an empty or null field.
                if (TextUtils.isEmpty(mac1) || TextUtils.isEmpty(mac2) || TextUtils.isEmpty(mac3) || TextUtils.isEmpty(mac4) || TextUtils.isEmpty(mac5) || TextUtils.isEmpty(mac6)) {
                    ToastUtils.showString("MAC不能为空");
                } else if (mac1.length() != 2 || mac2.length() != 2 || mac3.length() != 2 || mac4.length() != 2 || mac5.length() != 2 || mac6.length() != 2) {
                    ToastUtils.showString("请设置2个长度的mac值");
                } else {
                    // Splits the stored MAC into six parts. Input is uppercased before comparing,
                    // so fields "ab" and "AB" both count as unchanged and nothing is sent.
                    String[] macValueTemp = macValue.split("-");
                    if (macValueTemp.length != 6) {
                        ToastUtils.showString("获取的MAC异常");
                        return;
                    }
                    if (mac1.toUpperCase().equals(macValueTemp[0]) && mac2.toUpperCase().equals(macValueTemp[1]) && mac3.toUpperCase().equals(macValueTemp[2])
                            && mac4.toUpperCase().equals(macValueTemp[3]) && mac5.toUpperCase().equals(macValueTemp[4]) && mac6.toUpperCase().equals(macValueTemp[5])) {
                        ToastUtils.showString("暂无更改内容");
                        return;
                    }
                    // Fields "0a","1b","2c","3d","4e","5f" become "0A-1B-2C-3D-4E-5F".
                    tempMacStr = (mac1 + "-" + mac2 + "-" + mac3 + "-" + mac4 + "-" + mac5 + "-" + mac6);
                    tempMacStr = tempMacStr.toUpperCase();
                    LogUtil.e(TAG, "---更改的Mac值：" + tempMacStr);
                    // The button stays disabled until macHandler receives 2, 12 or 22.
                    mBtnMac.setEnabled(false);
                    InputTools.keyBoard(binding.macEt, null);
                    presenter.setMacValue(tempMacStr, context, macHandler);
                }
                break;
            case R.id.ll_macvalue0:
            case R.id.ll_macvalue1:
                // A request is sent only when the tapped row differs from the current statusBit;
                // tapping the selected row does nothing.
                if (view.getId() == R.id.ll_macvalue0) {
                    if (statusBit == '1') {
                        toggleStatus('0');
                    }
                } else {
                    if (statusBit == '0') {
                        toggleStatus('1');
                    }
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler macHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    // The fetched MAC arrives as bytes under "model" and is turned into the
                    // hyphen-separated form used everywhere else here.
                    byte[] macModel = (byte[]) bundle.getSerializable("model");
                    macValue = ByteUtil.bytesToMacStr(macModel);
                    LogUtil.e(TAG, "----->getMacValue:" + macValue);
                    hideLoadingView(mIvMacLoading);
                    fillMacEditors();
                    // The status is requested only from here, after the MAC reply has come back.
                    startLoading(binding.ivLoading);
                    presenter.getStatusValue(context, statusHandler);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 11:
                    hideLoadingView(mIvMacLoading);
                    break;
                case 12:
                    mBtnMac.setEnabled(true);
                    break;
                case 22:
                    mBtnMac.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                // On a successful set, the new MAC is read from "mac" and pushed into the shared
                // equipment list, preferences and database, in that order.
                case 2:
                    mBtnMac.setEnabled(true);
                    Bundle returnBundle = msg.getData();
                    macValue = returnBundle.getString("mac");
                    // This must run before SpUtil.put, because it finds entries by the old mac_str
                    // still stored in preferences; after the put, no entry would match.
                    updateEquipmentMac();
                    //设置成功SP也更改
                    SpUtil.put(context, "mac_str", macValue);
                    //设置成功db也进行更改
                    if (dbService.updateEquipmentMacstrByIpSegmentWifiName(SpUtil.getIpSegment(), SpUtil.getWifiName(), macValue)) {
                        LogUtil.i(TAG, "设置成功" + SpUtil.getMacStr());
                    }
                    ToastUtils.showString("设置成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every entry whose IP and MAC equal the stored IP and stored MAC gets macValue, so several
     * matches all change and no match leaves the list as it was.
     */
    private void updateEquipmentMac() {
        for (int i = 0; i < AppApplication.equipmentList.size(); i++) {
            if (AppApplication.equipmentList.get(i).getIp().equals(SpUtil.getIp())
                    && AppApplication.equipmentList.get(i).getMacStr().equals(SpUtil.getMacStr())) {
                AppApplication.equipmentList.get(i).setMacStr(macValue);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    byte[] statusModel = (byte[]) bundle.getSerializable("model");
                    // Only the first byte is read. For an 8-character string such as "00000100",
                    // index length-3 is 5, so statusBit becomes '1'.
                    String binary = ByteUtil.byte2BinaryStr(statusModel[0]);
                    statusBits = binary.toCharArray();
                    statusBit = statusBits[statusBits.length - 3];
                    LogUtil.e(TAG, "----->getMacValuekStatus:" + binary + "-----realvalue:" + statusBit);
                    hideLoadingView(binding.ivLoading);
                    updateStatusViews();
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 11:
                    hideLoadingView(binding.ivLoading);
                    LogUtil.i(TAG, "获取失败");
                    ToastUtils.showString("获取失败");
                    break;
                case 12:
                    setButtonsEnabled(true);
                    break;
                case 22:
                    setButtonsEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                // On success, the local statusBit is flipped instead of being read again.
                // statusBits already holds the sent character from toggleStatus.
                case 2:
                    setButtonsEnabled(true);
                    if (statusBit == '1') {
                        statusBit = '0';
                    } else if (statusBit == '0') {
                        statusBit = '1';
                    }
                    updateStatusViews();
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both rows are disabled while a set is pending, so a second tap cannot send another request.
     */
    private void setButtonsEnabled(boolean enabled) {
        binding.llMacvalue0.setEnabled(enabled);
        binding.llMacvalue1.setEnabled(enabled);
    }

    /**
     * Writes c at the same index statusHandler reads, so the other bits go back unchanged. The
     * edited string is then turned back into a byte.
     */
    private void toggleStatus(char c) {
        statusBits[statusBits.length - 3] = c;
        final String statusValue = new String(statusBits);
        byte statusValueByte = ByteUtil.binaryStr2Byte(statusValue);
        LogUtil.e(TAG, "-----setMacValuekStatusValue：" + ByteUtil.byte2BinaryStr(statusValueByte));
        // Two bytes are sent: the status byte, then a zero byte. The byte order does not change
        // single-byte puts.
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(statusValueByte);
        byteBuffer.put((byte) 0);
        setButtonsEnabled(false);
        presenter.setStatusValue(byteBuffer, context, statusHandler);
    }

    /**
     * Fills the fields only when macValue splits into exactly six parts; otherwise it shows a
     * toast and leaves the fields as they were. canEditable is reached only after a full fill.
     */
    private void fillMacEditors() {
        String[] macValueTemp = macValue.split("-");
        if (macValueTemp.length != 6) {
            ToastUtils.showString("MAC值异常");
        } else {
            mMacEt.setValue1(macValueTemp[0]);
            mMacEt.setValue2(macValueTemp[1]);
            mMacEt.setValue3(macValueTemp[2]);
            mMacEt.setValue4(macValueTemp[3]);
            mMacEt.setValue5(macValueTemp[4]);
            mMacEt.setValue6(macValueTemp[5]);
            mMacEt.canEditable();
        }
    }

    /**
     * The selected option gets golden text and a golden icon, and the other option gets white text
     * and a white icon.
     */
    private void updateStatusViews() {
        if (statusBit == '1') {
            binding.tvMacvalue1.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivMacvalue1.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvMacvalue0.setTextColor(Color.parseColor("#FFFFFF"));
            binding.ivMacvalue0.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
        } else if (statusBit == '0') {
            binding.tvMacvalue0.setTextColor(Color.parseColor("#B79C7E"));
            binding.ivMacvalue0.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            binding.tvMacvalue1.setTextColor(Color.parseColor("#FFFFFF"));
            binding.ivMacvalue1.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
        }
    }

    /**
     * One field serves both spinners. Whichever image is passed, startLoading and hideLoadingView
     * stop the animation this field holds.
     */
    private AnimationDrawable loadingAnimation = null;

    /**
     * Clears any earlier animation first, then shows the image and starts its animation drawable.
     */
    private void startLoading(final ImageView loadingImage) {
        hideLoadingView(loadingImage);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.setImageResource(R.drawable.debug_loading_animation);
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    /**
     * Works when nothing is running; resource 0 removes the drawable and GONE frees its layout
     * space.
     */
    private void hideLoadingView(final ImageView loadingImage) {
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }
        loadingAnimation = null;
        loadingImage.setImageResource(0);
        loadingImage.setVisibility(View.GONE);
    }
}
