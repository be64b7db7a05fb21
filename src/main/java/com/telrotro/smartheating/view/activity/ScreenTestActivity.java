package com.telrotro.smartheating.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 屏幕测试
 * <p>
 * The screen-test switch is the second-to-last character of the binary string of the first byte
 * of point 143 (HIDE_MODE2), the same bit DebugModelActivity toggles; the other bits are sent back
 * unchanged.
 */
public class ScreenTestActivity extends BaseTitleActivity {
    public static final String TAG = "ScreenTestActivity";

    @BindView(R.id.btn_status)
    public Button mBtnStatus;

    @BindView(R.id.iv_loading)
    public ImageView mIvLoading;

    // 状态字节的二进制字符
    public char[] statusChars;

    // 屏幕测试状态的值
    public char statusChar;

    public AnimationDrawable loadingAnimation = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_screen_test;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("屏幕测试");

        startLoading();
        getStatusValue();
    }

    @OnClick(R.id.btn_status)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_status:
                sendStatusChange();
                break;
            default:
                break;
        }
    }

    /**
     * 获取屏幕测试状态
     */
    public void getStatusValue() {
        final HeatingFrame request = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String err) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    if (msg.length == 1 && msg[0] == -1) {
                        handler.sendEmptyMessage(11);
                    } else {
                        byte[] realmsg = rsp.getRealMsg();
                        String statusStr = ByteUtil.byte2BinaryStr(realmsg[0]);
                        statusChars = statusStr.toCharArray();
                        // Second-to-last character: the screen-test flag.
                        statusChar = statusChars[statusChars.length - 2];
                        LogUtil.e(TAG, "----->getScreenTestStatus:" + statusStr + "-----realvalue:" + statusChar);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }
        });
    }

    public final void sendStatusChange() {
        // The button is shown only after a successful read, so statusChars is set here.
        int tempStatus = statusChar == '0' ? '1' : '0';
        statusChars[statusChars.length - 2] = (char) tempStatus;
        String setValue = new String(statusChars);
        byte setvalue = ByteUtil.binaryStr2Byte(setValue);
        LogUtil.e(TAG, "-----setScreenTestStatusValue：" + ByteUtil.byte2BinaryStr(setvalue));

        // The status byte followed by a zero byte, as DebugModelActivity sends it.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(setvalue);
        buffer.put((byte) 0);

        mBtnStatus.setEnabled(false);
        final HeatingFrame request = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), buffer.array());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String err) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    if (msg.length == 1 && msg[0] == 1) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * 刷新按钮图标
     */
    public final void refreshButtonIcon() {
        mBtnStatus.setVisibility(View.VISIBLE);
        if (statusChar == '1') {//开启
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
        } else {//关闭
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
        }
    }

    /**
     * Codes: 1 read, 11 read failed, 2 set, 22 set refused, 12 set finished.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:// 获取失败
                    stopLoading();
                    LogUtil.i(TAG, "获取失败");
                    Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:// 获取成功，刷新图标
                    stopLoading();
                    refreshButtonIcon();
                    break;
                case 22:// 设置失败
                    mBtnStatus.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                    break;
                case 2:// 设置成功
                    mBtnStatus.setEnabled(true);
                    if (statusChar == '1') {//开启
                        statusChar = '0';
                    } else if (statusChar == '0') {//关闭
                        statusChar = '1';
                    }
                    refreshButtonIcon();
                    LogUtil.i(TAG, "设置成功");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    break;
                case 12:// 设置结束
                    mBtnStatus.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * 显示加载动画
     */
    public final void startLoading() {
        stopLoading();
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.debug_loading_animation);
        loadingAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        if (loadingAnimation != null)
            loadingAnimation.start();
    }

    /**
     * 隐藏加载动画
     */
    public final void stopLoading() {
        if (loadingAnimation != null && loadingAnimation.isRunning())
            loadingAnimation.stop();
        loadingAnimation = null;
        mIvLoading.setImageResource(0);
        mIvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
