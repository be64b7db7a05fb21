/*
 * Shows and edits the device serial number. On creation it asks the device for its current serial
 * over TCP and puts the reply into the text field. On save it validates, zero-pads and sends the
 * field's value back. Both network calls report through listener callbacks that post integer codes
 * to resultHandler, which does all the view updates. A confirmed save also stores the serial in
 * shared preferences and in the local equipment row matched by the saved IP segment and Wi-Fi
 * name, while a barcode scan started after the camera permission is granted fills the field
 * through onActivityResult.
 */
package com.telrotro.smartheating.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivitySerialNumberBinding;
import com.telrotro.smartheating.db.DBService;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 设备序列号
 */

@ParallaxBack
public class SerialNumberActivity extends BraceBaseActivity {

    public static final String TAG = "SerialNumberActivity";
    @BindView(R.id.et_serial_number)
    public EditText mEtSerialNumbert;
    @BindView(R.id.btn_save)
    public Button mBtnSave;
    @BindView(R.id.ll_scan)
    public LinearLayout mLlScan;
    /**
     * Assigned in initCreate and used only when a save is confirmed, to update the stored
     * equipment row.
     */
    public DBService dbService = null;
    public ActivitySerialNumberBinding binding;
    /**
     * Written by the read callback before it posts code 1, because the handler reads it to fill
     * the text field.
     */
    public String serialText;
    /**
     * Holds the padded bytes that saveSerialNumber sent, so a confirmed save stores the padded
     * form rather than the text as typed.
     */
    public byte[] serialBytes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_serial_number;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, so this cast only holds while that
        // layout stays activity_serial_number.
        binding = (ActivitySerialNumberBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        dbService = DBService.getInstance(this);
        // The current serial is requested once per creation, and the reply fills the field through
        // resultHandler.
        getSerialNumber();
    }

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    mEtSerialNumbert.setText(serialText);
                    // Puts the cursor after the last character so further typing appends to the
                    // fetched serial.
                    mEtSerialNumbert.setSelection(serialText.length());
                    break;
                case 2:
                    mBtnSave.setEnabled(true);
                    String serialNumberStr = new String(serialBytes);
                    SpUtil.put(context, "sn_str", serialNumberStr);
                    // The result only decides whether to log; the success toast appears even if no
                    // equipment row matched.
                    boolean isUpdate = dbService.updateEquipmentSnStrByIpSegmentWifiName(
                            SpUtil.getIpSegment(), SpUtil.getWifiName(), serialNumberStr);
                    if (isUpdate) {
                        LogUtil.i(TAG, "设置成功" + SpUtil.getSnStr());
                    }
                    ToastUtils.showString("设置成功");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                // Sent from onFail and onFinish, so the save button comes back even when no reply
                // code reaches the handler.
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * 获取序列号
     */
    public void getSerialNumber() {
        // Kept final so the callback can compare the reply's msgId with this request's and ignore
        // replies that belong to another request.
        final HeatingFrame request = GenerateFrameBytes.getSerialNumber(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(this, request, new AppApplication.OnResultListener() {
            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onSuccess(byte[] resultBytes, HeatingFrame response, String result) {
                // 返回数据处理
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    // A one-byte message equal to RESPONSE_FAILED means the device refused; any
                    // other message is decoded from getRealMsg as the serial text.
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                        resultHandler.sendEmptyMessage(0);
                    } else {
                        byte[] snbytes = response.getRealMsg();
                        serialText = new String(snbytes);
                        LogUtil.e(TAG, "----->getSerialNumber：" + serialText);
                        resultHandler.sendEmptyMessage(1);
                    }
                } else {
                    // A mismatched reply is only logged and leaves the field unchanged.
                    resultHandler.sendEmptyMessage(10);
                }
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.ll_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // 保存序列号
                saveSerialNumber();
                break;
            case R.id.ll_scan:
                // 扫描条形码
                requestPermission(1, "android.permission.CAMERA", () -> startScan(),
                        () -> ToastUtils.showRes(R.string.agree_authorize));

                break;
        }
    }

    /**
     * 开始扫描，启动第三方扫描框架
     */
    public final void startScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        // Only one-dimensional barcode formats are decoded, so a QR code is not recognized here.
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);//设置扫描码类型
        intentIntegrator.setPrompt("请扫描条形码");//设置提示语
        intentIntegrator.setCameraId(0);//选择摄像头，前置或者后置
        intentIntegrator.setOrientationLocked(false);//是否锁定方向
        intentIntegrator.setBeepEnabled(true);//扫描成功的蜂鸣声
        intentIntegrator.setBarcodeImageEnabled(false);//是否保存扫描成功时的图片
        // The scanner's result comes back through onActivityResult.
        intentIntegrator.initiateScan();//开始扫描
    }

    /**
     * 保存序列号
     */
    public final void saveSerialNumber() {
        String serialNumber = mEtSerialNumbert.getText().toString().trim();

        // isEmpty shows the given message and returns true for an empty string, which ends the
        // save here.
        boolean isEmpty = RegexConstants.isEmpty(serialNumber, "序列号不能为空");
        if (isEmpty) return;
        serialBytes = serialNumber.getBytes();
        // The limit is checked in bytes of the default charset (UTF-8 on Android), so each
        // non-ASCII character uses up more than one byte.
        if (serialBytes.length > CommandConstants.SERIAL_NUMBER_LENGTH) {
            ToastUtils.showString("条形码不合法");
            return;
        }
        if (serialBytes.length < CommandConstants.SERIAL_NUMBER_LENGTH) {
            // 不足12字节时末尾补0
            int length = serialBytes.length;
            // One '0' character is added per missing byte: with a limit of L and a 5-byte input
            // "AB123", L−5 zeros are appended, and since '0' is one byte the result is exactly L
            // bytes.
            for (int i = length; i < CommandConstants.SERIAL_NUMBER_LENGTH; i++) {
                serialNumber += "0";
            }
            LogUtil.e(TAG, "-----serialNumber：" + serialNumber);
            serialBytes = serialNumber.getBytes();
        }
        // Disabled to block repeat sends until code 2, 22 or 12 re-enables it.
        mBtnSave.setEnabled(false);
        final HeatingFrame request = GenerateFrameBytes.setSerialNumber(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), serialBytes);
        AppApplication.sendTcpMessage(SerialNumberActivity.this, request, new AppApplication.OnResultListener() {
            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                resultHandler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                resultHandler.sendEmptyMessage(12);
            }

            @Override
            public void onSuccess(byte[] resultBytes, HeatingFrame response, String result) {
                // 返回数据处理
                UIUtils.dismissDialog();
                // Unlike the read, a msgId mismatch here counts as a failed save, code 22.
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] ret = response.getMsg();
                    if (ret.length == 1 && ret[0] == CommandConstants.RESPONSE_SUCCESS) {
                        resultHandler.sendEmptyMessage(2);
                    } else {
                        resultHandler.sendEmptyMessage(22);
                    }
                } else {
                    resultHandler.sendEmptyMessage(22);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, so
        // those are ignored.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            String code = intentResult.getContents();
            LogUtil.e(TAG, "------------------->code：" + code);
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showString("未扫描到数据");
            } else if (code.getBytes().length > CommandConstants.SERIAL_NUMBER_LENGTH) {
                ToastUtils.showString("条形码不合法");
            } else {
                mEtSerialNumbert.setText("" + code);
                mEtSerialNumbert.setSelection(code.length());
            }

        }
    }

    @Override
    public void onDestroy() {
        // Drops pending codes so a late TCP reply does not touch the views of a destroyed
        // activity.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
