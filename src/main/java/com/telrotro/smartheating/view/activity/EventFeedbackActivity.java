/*
 * Shows and toggles one bit of a device status byte that is read and written over TCP. On start,
 * initView shows a loading animation and sends a read request. The reply's first payload byte
 * becomes a binary string, and one character near its end becomes statusChar. A tap flips that
 * character, rebuilds the byte and sends a write request. All network callbacks post numeric codes
 * to handler, which is the only place the views are updated. A write therefore needs statusChars
 * from an earlier successful read.
 */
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
import com.telrotro.iot.heating.constant.CommandConstants;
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
 * 事件反馈
 */
public class EventFeedbackActivity extends BaseTitleActivity {
    public static final String TAG = "EventFeedbackActivity";

    @BindView(R.id.btn_status)
    public Button mBtnStatus;

    @BindView(R.id.iv_loading)
    public ImageView mIvLoading;

    // 状态字节的二进制字符
    public char[] statusChars;

    // 状态变量的值
    public char statusChar;

    // 状态位: 二进制字符串的倒数第几个字符 (ScreenTestActivity 用倒数第二个)
    public int statusFromEnd = 1;

    /**
     * Kept so stopLoading can stop the running animation, and set back to null once nothing is
     * playing.
     */
    public AnimationDrawable loadingAnimation = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_event_feedback;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("按键反馈");

        // The animation keeps running until the handler gets code 1 or 11, because both cases call
        // stopLoading.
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
     * 获取事件反馈状态
     */
    public void getStatusValue(){
        // Held as final so the callbacks can match the reply's msgId to this request.
        final HeatingFrame request = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    // A one-byte payload equal to RESPONSE_FAILED means the device refused the
                    // read. Any other payload is treated as a status value.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(11);
                    } else {
                        byte[] realmsg = rsp.getRealMsg();
                        // realmsg must hold at least one byte. For a string such as "00000101"
                        // with statusFromEnd 1, index length-1 picks the last character, '1'.
                        String statusStr = ByteUtil.byte2BinaryStr(realmsg[0]);
                        statusChars = statusStr.toCharArray();
                        statusChar = statusChars[statusChars.length-statusFromEnd];
                        LogUtil.e(TAG,"----->getEventFeedbackStatus:"+statusStr+"-----realvalue:"+statusChar);
                        // Callbacks never touch views directly. They post codes, and the handler
                        // then runs the UI work on the looper of the thread that created the
                        // activity.
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(11);
                }
            }


            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                // Both a finished request and a failed one post 11, which stops the animation and
                // shows the read-failure toast.
                handler.sendEmptyMessage(11);
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Needs statusChars to have been filled by a successful read. Until then the array is null and
     * indexing it throws.
     */
    public final void sendStatusChange(){
        // newStatus holds a character code: '0' becomes '1', and any other character, including
        // '1', becomes '0'.
        int newStatus = statusChar == '0'?'1':'0';
        // The flipped character is written into the shared array, so later taps build on it.
        // statusChar itself changes only when the handler gets code 2.
        statusChars[statusChars.length-statusFromEnd] = (char)newStatus;
        String statusStr = new String(statusChars);
        byte statusByte = ByteUtil.binaryStr2Byte(statusStr);
        LogUtil.e(TAG,"-----setEventFeedbackStatusValue："+ByteUtil.byte2BinaryStr(statusByte));

        // Single-byte puts ignore the byte order, so the array sent is always {statusByte, 0}.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(statusByte);
        buffer.put((byte)0);

        // Stays disabled until the handler gets code 2, 22 or 12, and each of those re-enables it.
        mBtnStatus.setEnabled(false);
        final HeatingFrame request = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), buffer.array());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    // Success needs a matching msgId and a one-byte payload equal to
                    // RESPONSE_SUCCESS. Any other reply posts 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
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
                // Code 12 only re-enables the button and shows no toast.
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
        // Any character other than '1' gets the off icon.
        if (statusChar == '1') {//开启
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
        } else {//关闭
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
        }
    }

    /**
     * Codes: 1 and 11 are the read succeeding or failing, 2 and 22 the write succeeding or being
     * rejected, and 12 the end of a write. Codes 0 and 10 only log.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 11:// 获取失败
                    stopLoading();
                    LogUtil.i(TAG,"获取失败");
                    Toast.makeText(mContext,"获取失败",Toast.LENGTH_SHORT).show();
                    break;
                case 1:// 获取成功，刷新图标
                    stopLoading();
                    refreshButtonIcon();
                    break;
                case 22:// 设置失败
                    mBtnStatus.setEnabled(true);
                    LogUtil.i(TAG,"设置失败");
                    Toast.makeText(mContext,"设置失败",Toast.LENGTH_SHORT).show();
                    break;
                case 2:// 设置成功
                    mBtnStatus.setEnabled(true);
                    // Flips the local copy to match the bit that was sent, rather than reading the
                    // device again.
                    if (statusChar == '1') {//开启
                        statusChar = '0';
                    } else if (statusChar == '0'){//关闭
                        statusChar = '1';
                    }
                    refreshButtonIcon();
                    LogUtil.i(TAG,"设置成功");
                    Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                    break;
                case 12:// 设置结束
                    mBtnStatus.setEnabled(true);
                    break;
                case 0:// 响应字节错误
                    LogUtil.e(TAG,"响应字节出现错误");
                    break;
                case 10:// msgId不一致
                    LogUtil.e(TAG,"msgId不同");
                    break;
            }
        }
    };

    /**
     * 显示加载动画
     */
    public final void startLoading(){
        // Stops and clears any animation already playing before a new one starts.
        stopLoading();
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.debug_loading_animation);
        // The cast assumes debug_loading_animation loads as an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        if(loadingAnimation != null)
            loadingAnimation.start();
    }

    /**
     * 隐藏加载动画
     */
    public final void stopLoading(){
        if(loadingAnimation != null && loadingAnimation.isRunning())
            loadingAnimation.stop();
        loadingAnimation = null;
        // Clearing the image resource releases the drawable, and GONE removes the view from the
        // layout.
        mIvLoading.setImageResource(0);
        mIvLoading.setVisibility(View.GONE);
    }
}
