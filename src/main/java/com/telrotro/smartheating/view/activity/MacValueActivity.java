/*
 * Shows one bit of a device status byte as a choice between two options, and lets the user change
 * it. initView shows a loading animation and calls getStatusValue, which sends a TCP query frame.
 * Its callback stores the status byte's characters in statusBits and the chosen character in
 * selectedBit, then posts a code to handler, which updates the views, toasts and whether the
 * options are enabled. A click on the unselected option calls setStatusBit, which disables both
 * options and sends the changed byte. handler flips selectedBit only when the device confirms the
 * write.
 */
package com.telrotro.smartheating.view.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public class MacValueActivity extends BaseTitleActivity {
    public static final String TAG = "MacValueActivity";
    @BindView(R.id.ll_macvalue1)
    public LinearLayout mLlMacvalue1;
    @BindView(R.id.iv_macvalue1)
    public ImageView mIvMacvalue1;
    @BindView(R.id.tv_macvalue1)
    public TextView mTvMacvalue1;
    @BindView(R.id.ll_macvalue0)
    public LinearLayout mLlMacvalue0;
    @BindView(R.id.iv_macvalue0)
    public ImageView mIvMacvalue0;
    @BindView(R.id.tv_macvalue0)
    public TextView mTvMacvalue0;
    @BindView(R.id.iv_loading)
    public ImageView mIvLoading;
    public AnimationDrawable loadingAnimation = null;
    /**
     * Characters of the binary string of the last status byte read. It stays null until a read
     * succeeds, and setStatusBit writes into it in place.
     */
    public char[] statusBits;
    /**
     * Holds '0' or '1' after a successful read. Until then it keeps the char default of zero, so
     * onViewClicked matches neither case and nothing is sent.
     */
    public char selectedBit;

    /**
     * Created with no looper argument, so it handles messages on the thread that builds the
     * activity; this is how the TCP callbacks hand results to the views. Code 1 follows a good
     * read, 11 a failed read, 2 a confirmed write, 22 a rejected or mismatched write reply, and 12
     * a write that failed or finished. Codes 0 and 10 only log.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    hideLoading();
                    updateSelectionViews();
                    break;
                case 2:
                    setOptionsEnabled(true);
                    // The device now holds the other value, so the shown selection is toggled here
                    // rather than read back from statusBits.
                    if (selectedBit == '1') {
                        selectedBit = '0';
                    } else if (selectedBit == '0') {
                        selectedBit = '1';
                    }
                    updateSelectionViews();
                    LogUtil.i(TAG, "设置成功");
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                    break;
                case 22:
                    setOptionsEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                    break;
                case 11:
                    hideLoading();
                    LogUtil.i(TAG, "获取失败");
                    Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    setOptionsEnabled(true);
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mac_value;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("MAC取值策略");
        // The loading animation stays visible until handler gets code 1 or 11 from this query.
        showLoading();
        getStatusValue();
    }

    /**
     * 通过下发数据获取mac值模式
     */
    public void getStatusValue() {
        final HeatingFrame frameRequest = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, frameRequest, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame frameResponse, String byteString) {
                UIUtils.dismissDialog();
                // A reply is used only when its msgId matches the request's; otherwise it is
                // handled as a failed read.
                if (Arrays.equals(frameRequest.getMsgId(), frameResponse.getMsgId())) {
                    // A one-byte message equal to RESPONSE_FAILED is the device refusing; any
                    // other message is parsed as status.
                    if (frameResponse.getMsg().length == 1 && frameResponse.getMsg() [0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(11);
                    } else {
                        String statusStr = ByteUtil.byte2BinaryStr(frameResponse.getRealMsg() [0]);
                        statusBits = statusStr.toCharArray();
                        // The chosen option is the third character from the end. For the string
                        // "00000100", index 8 - 3 = 5 gives '1'.
                        selectedBit = statusBits[statusBits.length - 3];
                        LogUtil.e(TAG, "----->getMacValuekStatus:" + statusStr + "-----realvalue:" + selectedBit);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    //msgId不同
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }
        });
    }

    public final void setOptionsEnabled(boolean enabled) {
        mLlMacvalue0.setEnabled(enabled);
        mLlMacvalue1.setEnabled(enabled);
    }

    public final void setStatusBit(char bit) {
        // The new bit goes into the same position getStatusValue read it from, so every other bit
        // goes back to the device as it was read.
        statusBits[statusBits.length - 3] = bit;
        byte statusByte = ByteUtil.binaryStr2Byte(new String(statusBits));
        LogUtil.e(TAG, "-----setMacValuekStatusValue：" + ByteUtil.byte2BinaryStr(statusByte));
        // The payload is two bytes: the status byte, then a zero byte. Because each put writes a
        // single byte, the little-endian order does not change their positions.
        ByteBuffer valuebuf = ByteBuffer.allocate(2);
        valuebuf.order(ByteOrder.LITTLE_ENDIAN);
        valuebuf.put(statusByte);
        valuebuf.put((byte) 0x00);
        // The options stay disabled until handler receives 2, 22 or 12, so a second click cannot
        // send an overlapping request.
        setOptionsEnabled(false);
        final HeatingFrame frameRequest = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), valuebuf.array());
        AppApplication.sendTcpMessage(mContext, frameRequest, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame frameResponse, String byteString) {

                UIUtils.dismissDialog();
                if (Arrays.equals(frameRequest.getMsgId(), frameResponse.getMsgId())) {
                    byte[] msg = frameResponse.getMsg();
                    // Only a one-byte RESPONSE_SUCCESS reply counts as success; anything else
                    // posts 22.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(2);
                    } else {
                        //响应错误字节
                        handler.sendEmptyMessage(22);
                    }
                } else {
                    //msgId不同
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    @OnClick({R.id.ll_macvalue1, R.id.ll_macvalue0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_macvalue1:
                // A request is sent only when the clicked option is not already selected, so a
                // click on the current choice does nothing.
                if (selectedBit == '0') {
                    setStatusBit('1');
                }
                break;
            case R.id.ll_macvalue0:
                if (selectedBit == '1') {
                    setStatusBit('0');
                }
                break;
            default:
                break;
        }
    }

    public final void updateSelectionViews() {
        // With any value other than '1' or '0', both options keep their current look.
        if (selectedBit == '1') {
            mTvMacvalue1.setTextColor(Color.parseColor("#B79C7E"));
            mIvMacvalue1.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvMacvalue0.setTextColor(Color.parseColor("#FFFFFF"));
            mIvMacvalue0.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
        } else if (selectedBit == '0') {
            mTvMacvalue0.setTextColor(Color.parseColor("#B79C7E"));
            mIvMacvalue0.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvMacvalue1.setTextColor(Color.parseColor("#FFFFFF"));
            mIvMacvalue1.setBackgroundResource(R.mipmap.icon_round_unchoose_white);
        }
    }

    public final void showLoading() {
        // Stopping any earlier animation first ensures only one is running.
        hideLoading();
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.debug_loading_animation);
        // The drawable is the animation set on the line above; it is started only if it is not
        // null.
        loadingAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    public final void hideLoading() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        // Clearing the field lets a later call skip the stop.
        loadingAnimation = null;
        mIvLoading.setImageResource(0);
        mIvLoading.setVisibility(View.GONE);
    }
}
