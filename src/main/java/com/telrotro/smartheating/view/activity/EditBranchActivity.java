/*
 * Lets the user add a new branch entry (分控) to the heating device or edit an existing one.
 * initView picks add mode ("1") or edit mode from the intent flag, and in edit mode initData loads
 * the passed BranchItem into the form. saveBranch validates the form, builds pendingItem and sends
 * an add-branch frame through AppApplication's TCP call. On a success reply the handler calls
 * getBranch, which re-reads the device's branch list so message 5 can compare the stored entry
 * with pendingItem. Network callbacks pass outcomes to the handler as message codes, and only the
 * handler shows results, sets result 1002 and finishes.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.BranchConfig;
import com.telrotro.iot.heating.bean.BranchItem;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditBranchActivity extends BaseTitleActivity {

    public static final String TAG = "EditBranchActivity";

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
    @BindView(R.id.tv_id)
    public TextView mTvId;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;
    @BindView(R.id.tv_power)
    public TextView mTvPower;
    @BindView(R.id.btn_switch_lamp)
    public Button mBtnSwitchLamp;
    @BindView(R.id.et_electricity)
    public EditText mEtElectricity;
    @BindView(R.id.et_unitpower)
    public EditText mEtUnitPower;
    @BindView(R.id.et_temperature)
    public EditText mEtTemperature;
    @BindView(R.id.et_temperature_difference)
    public EditText mEtTemperatureDifference;
    @BindView(R.id.et_scr_temperature)
    public EditText mEtScrTemperature;
    @BindView(R.id.et_scr_temperature_difference)
    public EditText mEtScrTemperatureDifference;
    @BindView(R.id.btn_delete)
    public Button mBtnDelete;
    @BindView(R.id.btn_edit)
    public Button mBtnEdit;
    @BindView(R.id.ll_power)
    public LinearLayout mLlPower;

    /**
     * Entries read back from the device by getBranch; message 5 looks up branchId in this list.
     */
    public List<BranchItem> branchItems;
    public BranchConfig branchConfig;
    /**
     * The entry last sent by saveBranch, kept so message 5 can check each field against what the
     * device reports.
     */
    public BranchItem pendingItem;
    /**
     * 0x01 means on and 0x02 off, matching the icon_on and icon_off images the lamp button shows;
     * new entries start on.
     */
    public byte lightState = 0x01; //开关状态
    /**
     * Derived from the load current as current × 220, so 100, the largest current accepted, gives
     * 22000, which still fits in a short.
     */
    public short totalPower; //额定功率
    public short unitPower; //单位面积功率
    /**
     * Set only in edit mode, from the "branchItem" intent extra; the delete confirmation removes
     * its id.
     */
    public BranchItem originalItem = null;
    //单个分控数据
    public byte branchId;//分控ID
    public byte heatingLimitTemperature;//发热板极限温度
    public byte heatingLimitTemperatureDifference; //发热板极限温差
    public byte scrLimitTemperature;//可控硅极限温度
    public byte scrLimitTemperatureDifference; //可控硅极限温差

    /**
     * "1" adds a new entry and any other value edits; the value is replaced from the "flag" extra
     * in initView.
     */
    public String mode = "1";
    /**
     * Each idNState is "1" while that id button is pressed and "0" otherwise; they change only in
     * add mode and are read together in saveBranch.
     */
    public String id1State = "0";
    public String id2State = "0";
    public String id3State = "0";
    public String id4State = "0";
    public String id5State = "0";
    public String id6State = "0";

    /**
     * Created on demand by showCommondDialog and reset to null on dismissal, so each show builds a
     * new dialog.
     */
    public CommondDialog commonDialog = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_editbranch;
    }

    @Override
    public void initData() {
        super.initData();
        if (mode.equals("2")) {
            originalItem = (BranchItem) getIntent().getSerializableExtra("branchItem");
            if (originalItem != null) {
                lightState = originalItem.getLight();
                totalPower = originalItem.getPower();
                unitPower = originalItem.getUnitPower();
                branchId = originalItem.getId();
                heatingLimitTemperature = originalItem.getTemperature();
                heatingLimitTemperatureDifference = originalItem.getTemperatureDifference();
                scrLimitTemperature = originalItem.getScrTemperature();
                scrLimitTemperatureDifference = originalItem.getScrTemperatureDifference();
                //填充数据
                fillForm();
            }
        }
        // Keeps the current field at most 100 with at most two decimals and shows the matching
        // power as current × 220. Trimming calls setText, which runs this watcher again on the
        // shorter text, so the power shown belongs to the final text.
        this.mEtElectricity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String electircity = s.toString();
                // An empty field or a lone point has no value yet, so the power row is hidden
                // instead of parsing.
                if (electircity.equals("") || electircity.equals(".")) { //电流（单位：安）

                    hidePower();
                } else if (Double.parseDouble(electircity) > 100) {
                    Toast.makeText(mContext, "最大负载电流不能超过100安培", Toast.LENGTH_SHORT).show();
                    electircity = electircity.substring(0, electircity.length() - 1);
                    mEtElectricity.setText(electircity);
                    mEtElectricity.setSelection(electircity.length());

                } else if (electircity.contains(".")) {
                    // str2 is the text after the last point; "1.234" is cut to "1.23", and the
                    // rerun shows 270W because 1.23 × 220 = 270.6 is truncated by the short cast.
                    String str2 = electircity.substring(electircity.lastIndexOf(".") + 1, electircity.length());
                    if (str2.length() > 2) {
                        Toast.makeText(mContext, "最大负载电流最多两位小数", Toast.LENGTH_SHORT).show();
                        electircity = electircity.substring(0, electircity.lastIndexOf(".") + 3);
                        mEtElectricity.setText(electircity);
                        mEtElectricity.setSelection(electircity.length());
                    } else {
                        // For example "12.5" gives 2750, and "100." parses as 100 and gives 22000.
                        double v = Double.parseDouble(electircity) * 220;
                        short power = (short) v;
                        showPower(power + "");

                    }
                } else {
                    // Whole numbers stay in int arithmetic: "45" gives 9900.
                    int v = Integer.parseInt(electircity) * 220;
                    showPower(v + "");
                }
            }
        });
    }


    /**
     * Runs the step that follows each network reply, keyed by msg.what: 0 request refused, 1 save
     * accepted, 2 delete accepted, 5 list read back, 6 list reply with another message id, 10 save
     * or delete reply with another message id.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "设置出现错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                case 1://添加分控可能成功,再请求一次分控数据
                    //延迟0.5秒再请求
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reply to this list request comes back as message 5 or 6.
                    getBranch();
                    break;
                case 2:
                    if (mode.equals("2")) {//编辑分控
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // Result code 1002 is the same one the save path returns after a verified
                        // save.
                        setResult(1002, new Intent());
                        finish();
                    } else {
                        //添加分控失败后，删除该条分控的脏数据
                        LogUtil.i(TAG, "添加分控失败后，删除该条分控的脏数据");

                    }
                    break;
                case 5://添加分控可能成功,根据ID，验证参数是否生效
                    // Finds the entry with the saved id, which is the lookup key, and requires all
                    // seven other fields to equal pendingItem's; state stays 0 when no entry has
                    // that id.
                    if (branchItems.size() > 0) {
                        int state = 0; //0-未找到该ID，1-不一致，2-一致
                        for (int i = 0; i < branchItems.size(); i++) {
                            if (branchItems.get(i).getId() == branchId) { //id相同
                                BranchItem childSubItem = branchItems.get(i);
                                if (childSubItem.getLight() == pendingItem.getLight()
                                        && childSubItem.getPower() == pendingItem.getPower()
                                        && childSubItem.getUnitPower() == pendingItem.getUnitPower()
                                        && childSubItem.getTemperature() == pendingItem.getTemperature()
                                        && childSubItem.getTemperatureDifference() == pendingItem.getTemperatureDifference()
                                        && childSubItem.getScrTemperature() == pendingItem.getScrTemperature()
                                        && childSubItem.getScrTemperatureDifference() == pendingItem.getScrTemperatureDifference()) {
                                    //相同
                                    state = 2;
                                } else {
                                    state = 1;
                                }
                                // Only the first entry with this id is compared.
                                break;
                            }
                        }
                        if (state == 2) {
                            showAddOrEditToast(true);
                            setResult(1002, new Intent());
                            finish();
                        } else if (state == 1) {
                            // The entry read back does not match what was sent. In add mode it is
                            // deleted again without a progress dialog. The delete reply arrives as
                            // message 2, which in add mode only writes a log line.
                            showAddOrEditToast(false);
                            //添加分控可能成功，脏数据需删除
                            if (mode.equals("1")) {
                                deleteBranch(branchId, false);
                            }
                        } else {
                            // No entry has this id, so there is nothing to delete and only the
                            // failure toast is shown.
                            showAddOrEditToast(false);
                        }
                    } else {
                        // An empty list also counts as failure.
                        showAddOrEditToast(false);
                    }
                    break;
                case 6:
                    showAddOrEditToast(false);
                    break;
                case 10:
                    LogUtil.i(TAG, "msgId不同");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        // Add mode hides the delete button because there is no stored entry to remove yet; both
        // modes label the edit button save.
        mode = getIntent().getStringExtra("flag");
        if (mode.equals("1")) {
            initTitle("新增");
            mBtnDelete.setVisibility(View.GONE);
            mBtnEdit.setText("保存");
        } else {
            initTitle("编辑");
            mBtnDelete.setVisibility(View.VISIBLE);
            mBtnEdit.setText("保存");
        }
    }

    @OnClick({R.id.btn_id1, R.id.btn_id2, R.id.btn_id3, R.id.btn_id4, R.id.btn_id5, R.id.btn_id6, R.id.btn_switch_lamp, R.id.btn_edit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                saveBranch();
                break;
            case R.id.btn_id1:
                // Each press flips this bit between "0" and "1" and swaps the icon to match; the
                // five id cases below do the same for their own bit.
                if (mode.equals("1")) {
                    if (id1State.equals("0")) {
                        id1State = "1";
                        mBtnId1.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id1State = "0";
                        mBtnId1.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_id2:
                if (mode.equals("1")) {
                    if (id2State.equals("0")) {
                        id2State = "1";
                        mBtnId2.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id2State = "0";
                        mBtnId2.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_id3:
                if (mode.equals("1")) {
                    if (id3State.equals("0")) {
                        id3State = "1";
                        mBtnId3.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id3State = "0";
                        mBtnId3.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_id4:
                if (mode.equals("1")) {
                    if (id4State.equals("0")) {
                        id4State = "1";
                        mBtnId4.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id4State = "0";
                        mBtnId4.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_id5:
                if (mode.equals("1")) {
                    if (id5State.equals("0")) {
                        id5State = "1";
                        mBtnId5.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id5State = "0";
                        mBtnId5.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_id6:
                if (mode.equals("1")) {
                    if (id6State.equals("0")) {
                        id6State = "1";
                        mBtnId6.setBackgroundResource(R.mipmap.icon_branch_id1);
                    } else {
                        id6State = "0";
                        mBtnId6.setBackgroundResource(R.mipmap.icon_branch_id0);
                    }
                }

                break;
            case R.id.btn_switch_lamp:
                if (lightState == 0x01) {
                    lightState = 0x02;
                    mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_off);
                } else {
                    lightState = 0x01;
                    mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_on);
                }
                break;
            case R.id.btn_delete:
                showCommondDialog();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, then sends
     * the entry; in edit mode the same add-branch frame carries the changed values under the kept
     * id.
     */
    public final void saveBranch() {
        String highestCurrent = mEtElectricity.getText().toString().trim();//最大负载电流
        String unitPower = mEtUnitPower.getText().toString().trim(); //单位面积功率
        String heatingTemperature = mEtTemperature.getText().toString().trim(); //发热板极限温度
        String heatingTemperatureDifference = mEtTemperatureDifference.getText().toString().trim();//发热板极限温差
        String scrTemperature = mEtScrTemperature.getText().toString().trim(); //可控硅温度
        String scrTemperatuerDifference = mEtScrTemperatureDifference.getText().toString().trim();//可控硅温差
        // A true result from RegexConstants.isEmpty, which is given the message for that field,
        // ends the save.
        if (RegexConstants.isEmpty(unitPower, "单位面积功率不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(highestCurrent, "最大负载电流不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(heatingTemperature, "发热板极限温度不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(heatingTemperatureDifference, "发热板极限温差不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(scrTemperature, "可控硅极限温度不能为空")) {
            return;
        }
        if (RegexConstants.isEmpty(scrTemperatuerDifference, "可控硅极限温差不能为空")) {
            return;
        }
        // Unit power must be a whole number no greater than 1000.
        int powerFloor = Integer.valueOf(unitPower);
        if (powerFloor > 1000) {
            Toast.makeText(mContext, "单位面积功率不能超过1000瓦", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断最大负载电流
        double current = Double.parseDouble(highestCurrent);
        if (current > 100) {
            Toast.makeText(mContext, "最大负载电流不能超过100安培", Toast.LENGTH_SHORT).show();
            return;
        }
        // totalPower is recomputed from the typed current instead of being kept from the loaded
        // entry: 12.5 gives 2750, and a unit power of 3000 would then be rejected below.
        totalPower = (short) (current * 220);//更新总功率，手动修改了电流
        if (powerFloor > totalPower) {
            Toast.makeText(mContext, "单位面积功率不能大于总功率", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each limit temperature must be at most 100, and its difference must be between 1 and
        // that temperature, so accepted temperatures lie in 1..100 and the byte casts keep their
        // values; 60 with difference 10 passes, while 60 with 70 or with 0 does not.
        int heatingTemp = Integer.valueOf(heatingTemperature);
        if (heatingTemp > 100) {
            Toast.makeText(mContext, "加热板极限温度不能100℃", Toast.LENGTH_SHORT).show();
            return;
        }
        int heatingTempDiff = Integer.valueOf(heatingTemperatureDifference);
        if (heatingTempDiff > heatingTemp) {
            Toast.makeText(mContext, "加热板极限温差不能超过极限温度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (heatingTempDiff <= 0) {
            Toast.makeText(mContext, "加热板极限温差需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        int scrTemp = Integer.valueOf(scrTemperature);
        if (scrTemp > 100) {
            Toast.makeText(mContext, "可控硅极限温度不能100℃", Toast.LENGTH_SHORT).show();
            return;
        }
        int scrTempDiff = Integer.valueOf(scrTemperatuerDifference);
        if (scrTempDiff > scrTemp) {
            Toast.makeText(mContext, "可控硅极限温差不能超过极限温度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (scrTempDiff <= 0) {
            Toast.makeText(mContext, "可控硅极限温差需大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        //验证分控ID
        if (mode.equals("1")) {
            // id6State comes first, so id1 is the rightmost digit: pressing only id1 and id3 gives
            // "000101". fillForm reverses the binary text, so both sides treat button N as the Nth
            // digit from the right.
            String str = id6State + id5State + id4State + id3State + id2State + id1State;
            branchId = ByteUtil.binaryStr2Byte(str);
            // With no button pressed the string is all zeros, and id 0 is refused.
            if (branchId == 0) {
                Toast.makeText(mContext, "分控id不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
            // The limit and duplicate checks use the app-wide AppApplication.branchList; a list
            // already holding 32 entries is refused before any id comparison.
            if (AppApplication.branchList.size() > 0) {
                if (AppApplication.branchList.size() >= 32) {
                    Toast.makeText(mContext, "最多只能添加32个分控", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < AppApplication.branchList.size(); i++) {
                    if (branchId == AppApplication.branchList.get(i).getId()) {
                        Toast.makeText(mContext, "分控id已存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

        }

        // Argument order is id, total power, unit power, light, then the four limits; message 5
        // compares the same fields through their getters.
        pendingItem = new BranchItem(branchId, totalPower, (short) powerFloor,
                lightState, (byte) heatingTemp, (byte) heatingTempDiff, (byte) scrTemp, (byte) scrTempDiff);
        LogUtil.e(TAG, "----->edit-BranchItem:" + new Gson().toJson(pendingItem));

        UIUtils.showDialog(mContext, "保存中...");
        final HeatingFrame requestFrame = GenerateFrameBytes.addBranch(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), pendingItem);
        AppApplication.sendTcpMessage(mContext, requestFrame, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                // A reply whose message id differs from the request's ends as message 10. Only a
                // one-byte RESPONSE_SUCCESS counts as accepted, and it starts the read-back
                // without dismissing the dialog here; every other outcome dismisses it first.
                if (Arrays.equals(requestFrame.getMsgId(), response.getMsgId())) {
                    byte[] result = response.getMsg();
                    if (result.length == 1 && result[0] == CommandConstants.RESPONSE_SUCCESS) {//设置成功
                        handler.sendEmptyMessage(1);
                        //再请求一次分控数据，验证设置
                    } else {
                        UIUtils.dismissDialog();
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    UIUtils.dismissDialog();
                    handler.sendEmptyMessage(10);
                }

            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });

    }

    /**
     * Confirm deletes originalItem's id with the progress dialog shown; the delete button is
     * visible only in edit mode, where originalItem is loaded from the intent.
     */
    public void showCommondDialog() {
        if (commonDialog == null) {
            commonDialog = new CommondDialog(mContext, R.style.CustomProgressDialog, "确定删除该分控吗", R.mipmap.dialog_delete, false, new CommondDialog.CancelOrConfirmListener() {

                @Override
                public void Confirm() {
                    dismissCommonDialog();
                    deleteBranch(originalItem.getId(), true);
                }

                @Override
                public void Cancel() {
                    dismissCommonDialog();
                }
            });
        }
        commonDialog.show();
    }

    /**
     * Resetting the field to null makes the next showCommondDialog build a fresh dialog.
     */
    public void dismissCommonDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }


    /**
     * Requests the full branch list and stores its items in branchItems before sending message 5;
     * the list is reset first so entries from an earlier read are not reused.
     */
    public void getBranch() {
        branchItems = null;
        branchItems = new ArrayList<>();
        final HeatingFrame requestFrame = GenerateFrameBytes.getBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, requestFrame, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                // The progress dialog opened by saveBranch closes here, whichever reply arrives.
                UIUtils.dismissDialog();
                if (Arrays.equals(requestFrame.getMsgId(), response.getMsgId())) {
                    branchConfig = BranchConfig.validateBytes(response.getMsg());
                    LogUtil.i(TAG, "----->BranchConfig:：" + new Gson().toJson(branchConfig));
                    branchItems = branchConfig.getItems();
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessage(6);
                }

            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * showDialog is true for a delete the user confirmed and false for the add-mode cleanup in
     * message 5; success becomes message 2, a refused delete message 0, and a reply with another
     * message id message 10.
     */
    public final void deleteBranch(byte deleteBranchId, boolean showDialog) {
        if (showDialog) {
            UIUtils.showDialog(mContext, "删除中...");
        }
        final HeatingFrame requestFrame = GenerateFrameBytes.deleteBranch(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), deleteBranchId);
        AppApplication.sendTcpMessage(mContext, requestFrame, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] bytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(requestFrame.getMsgId(), response.getMsgId())) {
                    byte[] result = response.getMsg();
                    if (result.length == 1 && result[0] == CommandConstants.RESPONSE_SUCCESS) {//删除成功
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }

            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });
    }

    public final void hidePower() {
        // INVISIBLE keeps the power row's space in the layout, so the form does not shift when the
        // current field is cleared.
        mLlPower.setVisibility(View.INVISIBLE);
        mTvPower.setText("");
    }

    /**
     * Picks add or edit wording from mode; any mode other than "1" gets the edit text.
     */
    public final void showAddOrEditToast(boolean isSuccess) {
        if (mode.equals("1")) {
            if (isSuccess) {
                Toast.makeText(mContext, "添加分控成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "添加分控失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isSuccess) {
                Toast.makeText(mContext, "编辑分控成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "编辑分控失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Given "2200", the row reads "(2200W)".
     */
    public final void showPower(String power) {
        mLlPower.setVisibility(View.VISIBLE);
        mTvPower.setText("(" + power + "W)");
    }

    /**
     * Reverses saveBranch's encoding: the binary text of branchId is reversed so character i
     * drives button i+1, and the reversed text is also what the id label shows.
     */
    public final void fillForm() {
        Button[] buttons = new Button[6];
        buttons[0] = mBtnId1;
        buttons[1] = mBtnId2;
        buttons[2] = mBtnId3;
        buttons[3] = mBtnId4;
        buttons[4] = mBtnId5;
        buttons[5] = mBtnId6;

        String idStr = new StringBuilder(ByteUtil.byte2BinaryStr(branchId)).reverse().toString();
        for (int i = 0; i < buttons.length; i++) { // 6 id bits; idStr has 8
            String s = "" + idStr.charAt(i);
            if (s.equals("1")) {
                buttons[i].setBackgroundResource(R.mipmap.icon_branch_id1);
            } else {
                buttons[i].setBackgroundResource(R.mipmap.icon_branch_id0);
            }
        }
        mTvId.setText("分控ID：(" + idStr + ")");
        mEtTemperature.setText(heatingLimitTemperature + "");
        mEtTemperatureDifference.setText(heatingLimitTemperatureDifference + "");
        mEtScrTemperature.setText(scrLimitTemperature + "");
        mEtScrTemperatureDifference.setText(scrLimitTemperatureDifference + "");
        //计算电流(计算额定电流)
        DecimalFormat dft = RegexConstants.dft;
        // The current is recovered as totalPower / 220, so 2750 becomes 12.5 before the shared dft
        // format. showPower is called directly because the current watcher is not attached yet
        // when this runs.
        String result = dft.format(((double) totalPower / 220));
        mEtElectricity.setText(result + "");
        showPower((int) totalPower + "");
        mEtUnitPower.setText((int) unitPower + "");
        // Puts the cursor at the end of the unit power text.
        mEtUnitPower.setSelection(mEtUnitPower.getText().toString().trim().length());
        // Any lightState other than 0x01 shows the off icon.
        if (lightState == 0x01) {
            mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_on);
        } else {
            mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_off);
        }
    }
}
