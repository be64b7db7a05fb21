/*
 * Shows one heating branch's stored settings and lets the user send edited values back to the
 * device over TCP. The settings arrive as a serialized BranchConfig1 extra read in initView, and
 * initData then renders them through showBranchConfig. submitEdit checks the six text fields,
 * scales them into the device's units, builds editedConfig and sends an edit frame. The TCP
 * callbacks only post integer codes to handler, which runs the UI reactions on the main thread and
 * finishes with a result. getBranch reads the branch list back, and handler case 5 checks whether
 * the stored values match editedConfig.
 */
package com.telrotro.smartheating.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.ToastUtils;

@ParallaxBack
public class EditBranchPointTableActivity extends BaseTitleActivity {
    public static final String TAG = "EditBranchActivity";
    @BindView(R.id.et_unitpower)
    public EditText mEtUnitPower;
    @BindView(R.id.et_electricity)
    public EditText mEtElectricity;
    @BindView(R.id.et_temperature_ultimate)
    public EditText mEtTemperatureUltimate;
    @BindView(R.id.et_temperature_difference)
    public EditText mEtTemperatureDifference;
    @BindView(R.id.et_scr_temperature_ultimate)
    public EditText mEtScrTemperatureUltimate;
    @BindView(R.id.et_scr_temperature_difference)
    public EditText mEtScrTemperatureDifference;
    @BindView(R.id.iv_switch_lamp)
    public ImageView mIvSwitchLamp;
    @BindView(R.id.tv_switch_lamp)
    public TextView mTvSwitchLamp;
    @BindView(R.id.btn_edit)
    public Button mBtnEdit;
    @BindView(R.id.tv_id)
    public TextView mTvId;
    @BindView(R.id.btn_id1)
    public Button mBtnId1;
    @BindView(R.id.btn_id2)
    public Button mBtnId2;
    @BindView(R.id.btn_id3)
    public Button mBtnId3;
    @BindView(R.id.btn_id4)
    public Button mBtnId4;
    @BindView(R.id.btn_id5)
    public Button mBtnId5;
    @BindView(R.id.btn_id6)
    public Button mBtnId6;
    @BindView(R.id.btn_id7)
    public Button mBtnId7;
    @BindView(R.id.btn_id8)
    public Button mBtnId8;
    @BindView(R.id.layout_id5)
    public RelativeLayout layout5;
    @BindView(R.id.layout_id6)
    public RelativeLayout layout6;
    @BindView(R.id.layout_id7)
    public RelativeLayout layout7;
    @BindView(R.id.layout_id8)
    public RelativeLayout layout8;

    /**
     * Filled by getBranch from the device reply and read only by handler case 5.
     */
    public List<BranchConfig1> branchConfigList;
    /**
     * Baseline for the "no change" check in submitEdit and the source of the id kept in
     * editedConfig; stays null if the launching intent has no "branchConfig1" extra.
     */
    public BranchConfig1 originalConfig = null;
    /**
     * Built by submitEdit just before sending, then returned to the caller in handler case 1 and
     * compared against the device list in case 5.
     */
    public BranchConfig1 editedConfig = null;
    /**
     * idBit0 to idBit3 hold 1 or 0 for the first four characters of branchIdStr and are written
     * only by showBranchConfig.
     */
    public int idBit0 = 0;
    public int idBit1 = 0;
    public int idBit2 = 0;
    public int idBit3 = 0;
    /**
     * Binary text form of the branch id, set in showBranchConfig; its length decides how many id
     * buttons are used.
     */
    public String branchIdStr;

    public void getBranch() {
        if (branchConfigList != null) {
            branchConfigList = null;
            branchConfigList = new ArrayList<>();
        }
        final HeatingFrame sendFrame = GenerateFrameBytes.getBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame receivedFrame, String message) {
                // Replies are matched to this request by message id; a reply for another request
                // is reported through code 6.
                if (Arrays.equals(sendFrame.getMsgId(), receivedFrame.getMsgId())) {
                    // A one-byte body equal to RESPONSE_FAILED is the device's error reply; any
                    // other body is parsed as a list of branch configs.
                    if (receivedFrame.getMsg().length == 1 && receivedFrame.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        branchConfigList = BranchConfig1.validateBytes(receivedFrame.getRealMsg());
                        for (int i = 0; i < branchConfigList.size(); i++) {
                            LogUtil.i(TAG, "----->BranchConfig1：" + new Gson().toJson(branchConfigList.get(i)));
                        }
                        handler.sendEmptyMessage(5);
                    }
                } else {
                    handler.sendEmptyMessage(6);
                }
            }

            // Neither callback posts a message, so a network failure here gives the user no
            // feedback.
            @Override
            public void onFail() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        showBranchConfig(originalConfig);
    }

    @Override
    public void initView() {
        super.initView();
        // The title's back action reports isEdit false and closes the screen.
        initTitle("编辑", view -> {
            returnResult(true);
        });
        // The caller must supply a BranchConfig1 under "branchConfig1"; the cast fails if another
        // Serializable type is stored there.
        originalConfig = (BranchConfig1) getIntent().getSerializableExtra("branchConfig1");
    }

    public final void submitEdit() {
        String electricity = mEtElectricity.getText().toString().trim();
        String unitPower = mEtUnitPower.getText().toString().trim();
        String temperatureUltimate = mEtTemperatureUltimate.getText().toString().trim();
        String temperatureDifference = mEtTemperatureDifference.getText().toString().trim();
        String scrTemperatureUltimate = mEtScrTemperatureUltimate.getText().toString().trim();
        String scrTemperatureDifference = mEtScrTemperatureDifference.getText().toString().trim();
        // The checks run in field order and the first one for which RegexConstants.isEmpty returns
        // true stops the submit.
        if (RegexConstants.isEmpty(unitPower, "单位面积功率不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(electricity, "工作电流不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(temperatureUltimate, "发热板极限温度不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(temperatureDifference, "发热板回差不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(scrTemperatureUltimate, "可控硅极限温度不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(scrTemperatureDifference, "可控硅极回差不能为空")) {
            return;
        }
        // Non-current fields are parsed as whole numbers; only the working current may carry a
        // decimal point.
        int unitPowerInt = Integer.parseInt(unitPower);
        int temperatureUltimateInt = Integer.parseInt(temperatureUltimate);
        int temperatureDifferenceInt = Integer.parseInt(temperatureDifference);
        int scrTemperatureUltimateInt = Integer.parseInt(scrTemperatureUltimate);
        int scrTemperatureDifferenceInt = Integer.parseInt(scrTemperatureDifference);
        //不超过一位小数
        int length = electricity.contains(".") ? electricity.substring(electricity.lastIndexOf(".") + 1, electricity.length()).length() : 0;
        if (length > 1) {
            ToastUtils.showString("工作电流最多一位小数");
            return;
        }
        // The current is held in tenths of an ampere, so 2.5 becomes 25.0, and the (short) casts
        // below truncate it to 25.
        double electricityDouble = Double.parseDouble(electricity) * 10;
        // Temperatures are stored in tenths, so a stored 655 becomes 65 after integer division.
        // This check runs before the range checks, so unchanged values are never range-checked.
        if (this.originalConfig.getUnitPower() == (short) unitPowerInt &&
                this.originalConfig.getWorkingCurrent() == (short) electricityDouble &&
                (this.originalConfig.getTemperatureUltimate() / 10) == (short) temperatureUltimateInt &&
                (this.originalConfig.getTemperatureDifference() / 10) == (short) temperatureDifferenceInt &&
                (this.originalConfig.getScrTemperatureUltimate() / 10) == (short) scrTemperatureUltimateInt &&
                (this.originalConfig.getScrTemperatureDifference() / 10) == (short) scrTemperatureDifferenceInt) {
            ToastUtils.showString("暂无更改内容");
            return;
        }
        if (unitPowerInt < 1 || unitPowerInt > 250) {
            ToastUtils.showString("单位面积功率限定为1-250W");
            return;
        }
        // In tenths, 1 to 200 is the same as the 0.1 to 20 A given in the message.
        if (electricityDouble < 1 || electricityDouble > 200) {
            ToastUtils.showString("工作电流限定为0.1-20A");
            return;
        }
        if (temperatureUltimateInt < 50 || temperatureUltimateInt > 80) {
            ToastUtils.showString("加热板极限温度限定为50-80℃");
            return;
        }
        if (temperatureDifferenceInt < 1 || temperatureDifferenceInt > 15) {
            ToastUtils.showString("加热板回差限定为1-15℃");
            return;
        }
        if (scrTemperatureUltimateInt < 90 || scrTemperatureUltimateInt > 110) {
            ToastUtils.showString("可控硅极限温度限定为90-110℃");
            return;
        }
        if (scrTemperatureDifferenceInt < 5 || scrTemperatureDifferenceInt > 20) {
            ToastUtils.showString("可控硅回差限定为5-20℃");
            return;
        }
        //编辑子项
        editedConfig = new BranchConfig1(
                originalConfig.getId(),
                (short) unitPowerInt,
                (short) electricityDouble,
                (short) (temperatureUltimateInt * 10),
                (short) (temperatureDifferenceInt * 10),
                (short) (scrTemperatureUltimateInt * 10),
                (short) (scrTemperatureDifferenceInt * 10)
        );
        LogUtil.e(TAG, "----->edit-BranchItem:" + new Gson().toJson(editedConfig));
        // Blocks a second submit while the request is in flight; handler codes 1, 11 and 12 enable
        // it again.
        mBtnEdit.setEnabled(false);
        UIUtils.showDialog(mContext, "保存中...");
        // The frame is addressed with the MAC and serial number held in ConstantsValue, not with
        // anything from this screen.
        final HeatingFrame sendFrame = GenerateFrameBytes.editBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), editedConfig);
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame receivedFrame, String message) {
                if (Arrays.equals(sendFrame.getMsgId(), receivedFrame.getMsgId())) {
                    UIUtils.dismissDialog();
                    byte[] reply = receivedFrame.getMsg();
                    // Only a one-byte RESPONSE_SUCCESS counts as success; any other body,
                    // including a longer one, goes to failure code 11.
                    if (reply.length == 1 && reply[0] == CommandConstants.RESPONSE_SUCCESS) {
                        //设置分控成功
                        handler.sendEmptyMessage(1);
                    } else {
                        // 设置失败，服务器返回错误信息
                        handler.sendEmptyMessage(11);
                    }
                } else {
                    //消息Id不同
                    UIUtils.dismissDialog();
                    // A reply with another message id is treated the same as a failed edit.
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }

            // onFinish also posts 12, so the button is enabled again even after a success or
            // failure message has been posted.
            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * Used by handler cases 5 and 6 to report whether the device list confirmed the edit.
     */
    public final void showEditResultToast(boolean success) {
        if (success) {
            Toast.makeText(mContext, "编辑分控成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "编辑分控失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so TCP
     * callbacks can post codes here and the views are touched on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "设置出现错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                //编辑分控成功
                case 1:
                    // Returns result 1002 with editedConfig and isEdit true, the same code that
                    // returnResult uses with isEdit false, so callers tell the two apart by the
                    // extra.
                    mBtnEdit.setEnabled(true);
                    Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("branchConfig1_set", editedConfig);
                    intent.putExtra("isEdit", true);
                    setResult(1002, intent);
                    finish();
                    break;
                case 5: {
                    // Only the first entry with the same id decides the result
                    boolean edited = false;
                    // With an empty list or no entry whose id matches, edited stays false and the
                    // failure toast is shown.
                    if (branchConfigList.size() > 0) {
                        for (int i = 0; i < branchConfigList.size(); i++) {
                            if (branchConfigList.get(i).getId() == originalConfig.getId()) {
                                BranchConfig1 config = branchConfigList.get(i);
                                // Working current is not part of this comparison, so a device
                                // value that differs only in current still counts as edited.
                                edited = config.getUnitPower() == editedConfig.getUnitPower() &&
                                        config.getTemperatureUltimate() == editedConfig.getTemperatureUltimate() &&
                                        config.getTemperatureDifference() == editedConfig.getTemperatureDifference() &&
                                        config.getScrTemperatureUltimate() == editedConfig.getScrTemperatureUltimate() &&
                                        config.getScrTemperatureDifference() == editedConfig.getScrTemperatureDifference();
                                break;
                            }
                        }
                    }
                    // A confirmed edit returns result code 1001 with an intent that carries no
                    // extras.
                    if (edited) {
                        showEditResultToast(true);
                        Intent editIntent = new Intent();
                        setResult(1001, editIntent);
                        finish();
                    } else {
                        showEditResultToast(false);
                    }
                    break;
                }
                case 6:
                    //返回消息ID不同
                    showEditResultToast(false);
                    break;
                case 10:
                    LogUtil.i(TAG, "msgId不同");
                    break;
                //编辑分控失败
                case 11:
                    mBtnEdit.setEnabled(true);
                    Toast.makeText(mContext, "编辑失败", Toast.LENGTH_SHORT).show();
                    break;
                // Only enables the button again; the user sees no message for a failed or finished
                // request on this code.
                case 12:
                    mBtnEdit.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * Reports isEdit false under result code 1002. When isJumpBack is false the caller handles
     * closing, as onKeyDown does through the default back handling.
     */
    public final void returnResult(boolean isJumpBack) {
        Intent intent = new Intent();
        intent.putExtra("isEdit", false);
        setResult(1002, intent);
        if (isJumpBack) {
            finish();
        }
    }

    public final void showBranchConfig(BranchConfig1 branchConfig1) {
        Button[] idButtons = null;
        // The id's binary string drives both the button images and idBit0 to idBit3.
        branchIdStr = ByteUtil.shortToBinaryStr(branchConfig1.getId());
        // Only lengths 4 to 8 choose a button array. Any other length leaves idButtons null, and the
        // loop below would throw on its first index.
        switch (branchIdStr.length()) {
            case 4:
                idButtons = new Button[]{mBtnId1, mBtnId2, mBtnId3, mBtnId4};
                break;
            case 5:
                idButtons = new Button[]{mBtnId1, mBtnId2, mBtnId3, mBtnId4, mBtnId5};
                layout5.setVisibility(View.VISIBLE);
                break;
            case 6:
                idButtons = new Button[]{mBtnId1, mBtnId2, mBtnId3, mBtnId4, mBtnId5, mBtnId6};
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                break;
            case 7:
                idButtons = new Button[]{mBtnId1, mBtnId2, mBtnId3, mBtnId4, mBtnId5, mBtnId6, mBtnId7};
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                layout7.setVisibility(View.VISIBLE);
                break;
            case 8:
                idButtons = new Button[]{mBtnId1, mBtnId2, mBtnId3, mBtnId4, mBtnId5, mBtnId6, mBtnId7, mBtnId8};
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                layout7.setVisibility(View.VISIBLE);
                layout8.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Each '1' character gets the icon_branch_id1 image and any other character gets
        // icon_branch_id0, in string order from mBtnId1.
        for (int i = 0; i < branchIdStr.length(); i++) {
            if ("1".equals(branchIdStr.charAt(i) + "")) {
                idButtons[i].setBackgroundResource(R.mipmap.icon_branch_id1);
            } else {
                idButtons[i].setBackgroundResource(R.mipmap.icon_branch_id0);
            }
            // Only positions 0 to 3 are recorded; longer ids only change button images for the
            // remaining positions.
            switch (i) {
                case 0:
                    idBit0 = "1".equals(branchIdStr.charAt(i) + "") ? 1 : 0;
                    break;
                case 1:
                    idBit1 = "1".equals(branchIdStr.charAt(i) + "") ? 1 : 0;
                    break;
                case 2:
                    idBit2 = "1".equals(branchIdStr.charAt(i) + "") ? 1 : 0;
                    break;
                case 3:
                    idBit3 = "1".equals(branchIdStr.charAt(i) + "") ? 1 : 0;
            }
        }
        mTvId.setText("分控ID：(" + branchIdStr + ")");
        // Divides by 10 to undo the tenths scaling applied in submitEdit, so a stored 655 is shown
        // as 65.
        mEtTemperatureUltimate.setText("" + branchConfig1.getTemperatureUltimate() / 10);
        mEtTemperatureDifference.setText("" + branchConfig1.getTemperatureDifference() / 10);
        mEtScrTemperatureUltimate.setText("" + branchConfig1.getScrTemperatureUltimate() / 10);
        mEtScrTemperatureDifference.setText("" + branchConfig1.getScrTemperatureDifference() / 10);
        // The cast to double keeps one decimal, so a stored 25 is shown as 2.5 instead of 2.
        mEtElectricity.setText("" + (double) branchConfig1.getWorkingCurrent() / 10);
        mEtUnitPower.setText("" + branchConfig1.getUnitPower());
        // Puts the cursor after the unit power text so typing continues at the end.
        mEtUnitPower.setSelection(mEtUnitPower.getText().toString().trim().length());
        // The run-light indicator is display only; submitEdit neither reads nor sends it.
        if (branchConfig1.getRunLights() == 1) {
            mIvSwitchLamp.setBackgroundResource(R.drawable.btn_green_round);
            mTvSwitchLamp.setText("已开启");
        } else {
            mIvSwitchLamp.setBackgroundResource(R.drawable.btn_white_round);
            mTvSwitchLamp.setText("已关闭");
        }
    }

    /**
     * The back key sets the unedited result first, and super.onKeyDown then performs the default
     * back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnResult(false);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks on the four id buttons reach this method but match no case, so only btn_edit triggers
     * any action.
     */
    @OnClick({R.id.btn_edit, R.id.btn_id1, R.id.btn_id2, R.id.btn_id3, R.id.btn_id4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                submitEdit();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_editbranch_pointtable;
    }
}
