/*
 * Builds a single test frame from four input fields and shows both the frame sent and the reply.
 * sendFrame checks the frame type as hex and the start address and count as decimal. It picks the
 * payload according to the type, wraps it in a HeatingFrame and renders it through getValue into
 * the send view. The reply callback runs getValue on the received bytes, which fills resultText
 * and rawBytes, and only then posts message 0, so the handler reads both fields already set.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.Point;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivityPointtableDebugBinding;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.other.base.BraceBaseActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 简单的协议解析页面
 */
@ParallaxBack
public class PointTableDebugActivity extends BraceBaseActivity {

    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.et_type)
    EditText mEtType;//帧类型
    @BindView(R.id.et_regstartaddr)
    EditText mEtRegstartAddr;//数据起始地址
    @BindView(R.id.et_regnum)
    EditText mEtRegnum;//寄存器数目
    @BindView(R.id.et_param)
    EditText mEtParam;//参数
    @BindView(R.id.tv_result)
    TextView mTvResult;//解析结果
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_result2)
    TextView tvResult2;//结果

    /**
     * Data-binding object for the layout, taken from the base class in initCreate; only its title
     * bar is used here.
     */
    private ActivityPointtableDebugBinding binding;
    /**
     * HTML of the last frame sent; keeps its previous value when building the frame text throws.
     */
    private String sentText = "";
    /**
     * HTML of the last reply, written in the result callback and read by the handler.
     */
    private String resultText = "";
    /**
     * Payload slice copied by the latest getValue call; formatting the sent frame sets it first
     * and the reply then replaces it.
     */
    private byte[] rawBytes;

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the
     * activity's, so views touched in handleMessage are updated from that thread rather than from
     * the send callback.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mTvResult.setText(Html.fromHtml(resultText));
                    if (rawBytes != null) {
                        // Shows the reply's payload slice, indexes 54 up to the third-last byte,
                        // as hex.
                        tvResult2.setText("bytesToHex: " + ByteUtil.bytesToHex(rawBytes) + " \n  ");
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pointtable_debug;
    }

    /**
     * ButterKnife routes clicks on the send button here; the switch has a single case.
     */
    @OnClick({R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send: {
                sendFrame();
                break;
            }
        }
    }

    /**
     * Reads all four fields, trimmed, and returns early with the views unchanged on the first
     * check that fails.
     */
    private void sendFrame() {
        String type = mEtType.getText().toString().trim();
        String regstartAddr = mEtRegstartAddr.getText().toString().trim();
        String regnum = mEtRegnum.getText().toString().trim();
        String param = mEtParam.getText().toString().trim();
        // Type, start address and count are required and checked in that order; the parameter
        // field is checked only for the types that use it below.
        if (RegexConstants.isEmpty(type, "帧类型不能为空")) return;
        if (RegexConstants.isEmpty(regstartAddr, "起始地址不能为空")) return;
        if (RegexConstants.isEmpty(regnum, "数量不能为空")) return;
        // Only a leading hex run is checked, so text like 8G passes here and is left to hexToByte
        // to reject.
        if (!isHexString(type)) {
            ToastUtils.showString("帧类型为十六进制");
            return;
        }
        // Values are parsed as decimal and narrowed to 16 bits, so 65536 becomes 0 and 40000 wraps
        // negative; non-numeric text shows a toast and nothing is sent.
        short u16RegStartAddr;
        short u16RegNum;
        try {
            u16RegStartAddr = (short) Integer.parseInt(regstartAddr);
            u16RegNum = (short) Integer.parseInt(regnum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showString("起始地址和数量为十进制数字");
            return;
        }
        // The register address and count become the Point that prefixes each payload built below.
        Point point = new Point(u16RegStartAddr, u16RegNum);
        byte bfunCode;
        // The 0x prefix serves both hexToByte and the branch tests below, which compare text, not
        // the parsed byte: 80 takes the 0x80 branch but 080 does not match and falls to the last
        // branch.
        String hexCode = "0x" + type;
        try {
            bfunCode = ByteUtil.hexToByte(hexCode);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showString("帧类型为十六进制");
            return;
        }
        byte[] bytes;
        // 0x80 and 0x90 need hex parameter bytes, 0x93 takes them optionally, and every other type
        // sends the Point alone and ignores the parameter field.
        if (hexCode.equals("0x80") || hexCode.equals("0x90")) {
            if (RegexConstants.isEmpty(param, "参数不能为空")) return;
            if (!isHexString(param)) {
                ToastUtils.showString("参数为十六进制");
                return;
            }
            bytes = GenerateFrameBytes.addPrefixAddr(point, parseHexBytes(param));
        } else if (hexCode.equals("0x93")) {
            // An empty parameter for 0x93 sends the Point with no extra bytes.
            if (param.equals("")) {
                bytes = GenerateFrameBytes.addPrefixAddr(point);
            } else {
                if (!isHexString(param)) {
                    ToastUtils.showString("参数为十六进制");
                    return;
                }
                bytes = GenerateFrameBytes.addPrefixAddr(point, parseHexBytes(param));
            }
        } else {
            bytes = GenerateFrameBytes.addPrefixAddr(point);
        }

        // Frame addressed with the stored MAC and SN values and an empty CPU id; the parsed type
        // byte is its function code and bytes its payload.
        HeatingFrame heatingFrame = new HeatingFrame(ConstantsValue.getMacValue(),
                GenerateFrameBytes.EMPTY_CPU_ID,
                ConstantsValue.getSnValue(), bfunCode, bytes);
        // If encoding or formatting throws, the error is only printed and the send still goes
        // ahead.
        try {
            sentText = getValue("发送指令", heatingFrame.toBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvSend.setText(Html.fromHtml(sentText));
        // The reply is formatted inside the callback, then message 0 hands display to the handler;
        // onFail and onFinish change nothing on screen.
        AppApplication.sendMessage_NewTest(context, heatingFrame, 4, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] tempBuffer, HeatingFrame frame, String byteString) {
                resultText = getValue("接收指令", tempBuffer);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        }, true);
    }


    /**
     * Splits on single spaces and turns each token into one byte, in order. Example: 01 0A gives
     * {0x01, 0x0A}. A token hexToByte rejects is logged and its slot stays 0, since
     * ByteBuffer.allocate zero-fills.
     */
    private byte[] parseHexBytes(String param) {
        String[] strings;
        if (param.contains(" ")) {
            strings = param.split(" ");
        } else {
            strings = new String[]{param};
        }
        ByteBuffer buffer = ByteBuffer.allocate(strings.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);//修改为小端
        for (int i = 0; i < strings.length; i++) {
            try {
                byte b = ByteUtil.hexToByte(strings[i]);
                buffer.put(i, b);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("PointTableDebugActivity", "---------参数16进制转换错误");
            }
        }
        // Returns the backing array, whose length equals the token count.
        return buffer.array();
    }

    // 只检查开头的字符：遇到第一个非十六进制字符即停止，此前至少有一个十六进制字符则返回 true
    private static boolean isHexString(String s) {
        boolean flag = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '0' || c == '1' || c == '2' ||
                    c == '3' || c == '4' || c == '5' ||
                    c == '6' || c == '7' || c == '8' ||
                    c == '9' || c == 'A' || c == 'B' ||
                    c == 'C' || c == 'D' || c == 'E' ||
                    c == 'F' || c == 'a' || c == 'b' ||
                    c == 'c' || c == 'c' || c == 'd' ||
                    c == 'e' || c == 'f') {
                flag = true;
            } else {
                break;
            }
        }
        return flag;
    }


    /**
     * Logs the frame, then renders it as signed decimal bytes joined by colons in four colour
     * runs: indexes 0 to 52 white, 53 red, 54 up to the third-last green, the last two white. For
     * a 60-byte frame that is 53, 1, 4 and 2 bytes; a byte 0xFF prints as -1.
     */
    public String getValue(String text, byte[] value) {
        LogUtil.d("PointTableDebugActivity", "--------->" + text + AppApplication.showInfo(value));
        String stringHead = "";
        String stringStart = "";
        String stringText = "";
        String stringEnd = "";
        for (int i = 0; i < value.length; i++) {
            if (i < 53) {
                stringHead += value[i] + ":";
            } else if (i == 53) {
                stringStart += value[i] + ":";
            } else if (i > 53 && i < value.length - 2) {
                stringText += value[i] + ":";
            } else {
                stringEnd += value[i] + ":";
            }
        }
        String result = "<font color=\"#FFFFFF\">" + stringHead
                + "</font><font color=\"#FF0000\">" + stringStart
                + "</font><font color=\"#00FF00\">" + stringText
                + "</font><font color=\"#FFFFFF\">" + stringEnd + "</font>";
        // rawBytes holds the bytes the loop copies: for a 60-byte frame 4 (indexes 54 to 57). Any
        // frame shorter than 56 bytes makes the array size negative and throws.
        rawBytes = new byte[value.length - 1 - 2 - 53];
        // Copies exactly the green run, so rawBytes and the green text cover the same bytes.
        for (int i = 0; i < value.length - 1 - 2 - 53; i++) {
            rawBytes[i] = value[i + 54];
        }
        return result;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // dataBinding is filled by the base class before this call; the cast assumes this layout's
        // binding type.
        binding = (ActivityPointtableDebugBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
    }

    @Override
    protected void onDestroy() {
        // Drops messages still queued so they are not handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
