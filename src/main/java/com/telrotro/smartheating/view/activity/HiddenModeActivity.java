/*
 * Shows an on/off state for a hidden mode and toggles it over TCP. initView sends a read request,
 * and the reply's first two payload bytes are stored in status. A tap sends the opposite value as
 * a short and disables the button until the write ends. Network callbacks post numeric codes to
 * handler, which updates the button and flips status only after a confirmed write.
 */
package com.telrotro.smartheating.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

import java.util.Arrays;

/**
 * 隐藏模式
 */
public class HiddenModeActivity extends BaseTitleActivity {

    public static final String TAG = "HiddenModeActivity";

    @BindView(R.id.btn_status)
    public Button mBtnStatus;

    /**
     * Holds 1 for on. refreshButtonView shows any other value as off.
     */
    public int status;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hidden_mode;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("隐藏模式设置");

        // The button is drawn only after a successful read posts code 1, so it keeps its layout
        // visibility until then.
        getHiddenModeStatusValue();
    }

    @OnClick(R.id.btn_status)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_status:
                sendStatusChange();
                break;

        }
    }

    /**
     * 获取隐藏模式状态
     */
    public void getHiddenModeStatusValue(){
        final HeatingFrame request = GenerateFrameBytes.getHiddenModeStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    // A one-byte RESPONSE_FAILED payload posts 0, which only logs.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                    } else {
                        msg = rsp.getRealMsg();
                        // The first two payload bytes are padded with two zero bytes, so realMsg
                        // must hold at least two bytes.
                        status = ByteUtil.bytesToInt(new byte[]{msg[0],msg[1],0,0});
                        LogUtil.e(TAG,"----->getHiddenModeStatus:"+status);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // A reply with a different msgId posts 10, which only logs.
                    handler.sendEmptyMessage(10);
                }
            }


            @Override
            public void onFinish() {
                // On finish or failure the read only closes the dialog and posts nothing.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });
    }

    public final void sendStatusChange(){
        // 0 becomes 1, and any other value, including 1 or 2, becomes 0.
        int newStatus = status == 0?1:0;
        mBtnStatus.setEnabled(false);
        // The new value is passed narrowed to a short.
        final HeatingFrame request = GenerateFrameBytes.setHiddenModeStatus(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (short) newStatus);
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame rsp, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), rsp.getMsgId())) {
                    byte[] msg = rsp.getMsg();
                    // Only a matching msgId with a one-byte RESPONSE_SUCCESS payload counts as
                    // success. Anything else posts 22.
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
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // Code 12 re-enables the button, so a failed write leaves status unchanged.
                handler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * 刷新按钮图标
     */
    public final void refreshButtonView() {
        mBtnStatus.setVisibility(View.VISIBLE);
        if (status == 1) {//开启
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_golden);
        } else {//关闭
            mBtnStatus.setBackgroundResource(R.mipmap.icon_onoff_black);
        }
    }

    /**
     * Codes: 1 is a read success, 2 and 22 are the write succeeding or being rejected, 12 is the
     * end of a write, and 0 and 10 only log.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:// 获取成功，刷新图标
                    refreshButtonView();
                    break;
                case 22:// 设置失败
                    mBtnStatus.setEnabled(true);
                    LogUtil.i(TAG,"设置失败");
                    Toast.makeText(mContext,"设置失败",Toast.LENGTH_SHORT).show();
                    break;
                case 2:// 设置成功
                    mBtnStatus.setEnabled(true);
                    // Only 0 and 1 are flipped. Any other value stays as it is, and
                    // refreshButtonView shows it as off.
                    if (status == 1) {//开启
                        status = 0;
                    } else if (status == 0){//关闭
                        status = 1;
                    }
                    refreshButtonView();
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
}
