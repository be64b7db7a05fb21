/*
 * Lets the user read and change a heating device's type over the app's TCP channel, with three
 * selectable rows on screen. initData reads the current type through getDeviceType. Reply
 * callbacks post numbered messages to handler, which updates deviceType, the rows or the save
 * button in handleMessage. Tapping a row only changes deviceType and repaints through
 * updateTypeViews. Nothing is sent until save calls setDeviceType, which disables the save button
 * until a result, finish or fail callback enables it again. Both requests use the MAC and SN
 * values from ConstantsValue, and a reply counts only when its message id matches the request's.
 */
package com.telrotro.smartheating.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import utils.ToastUtils;

public class EquipmentTypeSetting extends BaseTitleActivity {
    public static final String TAG = "EquipmentTypeSetting";

    @BindView(R.id.ll_type_0)
    public LinearLayout mLlType0;
    @BindView(R.id.iv_type_0)
    public ImageView mIvType0;
    @BindView(R.id.tv_type_0)
    public TextView mTvType0;
    @BindView(R.id.ll_type_1)
    public LinearLayout mLlType1;
    @BindView(R.id.iv_type_1)
    public ImageView mIvType1;
    @BindView(R.id.tv_type_1)
    public TextView mTvType1;
    @BindView(R.id.ll_type_2)
    public LinearLayout mLlType2;
    @BindView(R.id.iv_type_2)
    public ImageView mIvType2;
    @BindView(R.id.tv_type_2)
    public TextView mTvType2;
    @BindView(R.id.btn_save)
    public Button mBtnSave;

    /**
     * The current selection: -1 until a read succeeds or a row is tapped, afterwards 0, 1 or 2
     * from a tap, or whatever value the device reported.
     */
    public int deviceType = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_equipment_type_setting;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("设备类型");
    }

    @Override
    public void initData() {
        super.initData();
        getDeviceType();
    }

    /**
     * 在主线程处理设备返回的结果
     */
    public Handler handler = new Handler() {
        // Message codes: 0 means the device refused the read; 1 carries the read payload in the
        // bundle under "model"; 10 means a read reply had a different message id; 2 and 22 are
        // save success and failure; 12 means a save finished or failed. Only 2, 22 and 12 touch
        // the save button.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    byte[] buffer = (byte[]) msg.getData().getSerializable("model");
                    // The type is built from the first two bytes of the reply's real message
                    // followed by two zero bytes, so the resulting int depends on ByteUtil's byte
                    // order.
                    byte[] temp = {buffer[0], buffer[1], 0, 0};
                    deviceType = ByteUtil.bytesToInt(temp);
                    LogUtil.e(TAG, "----->getDeviceType:" + deviceType);
                    // On -1 the repaint is skipped, and deviceType keeps -1, which also makes
                    // setDeviceType send nothing.
                    if (deviceType == -1) return;
                    updateTypeViews();
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 2:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
            }
        }
    };

    //设备类型,选择
    public final void updateTypeViews() {
        // For 0, 1 or 2, the matching row gets the golden choose icon and the first color, and the
        // other two get the gray icon and color. Any other value, including -1, leaves all rows as
        // they were.
        if (deviceType == 0) {
            mTvType0.setTextColor(Color.parseColor("#B79C7E"));
            mIvType0.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvType1.setTextColor(Color.parseColor("#898C92"));
            mIvType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvType2.setTextColor(Color.parseColor("#898C92"));
            mIvType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
        } else if (deviceType == 1) {
            mTvType0.setTextColor(Color.parseColor("#898C92"));
            mIvType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvType1.setTextColor(Color.parseColor("#B79C7E"));
            mIvType1.setBackgroundResource(R.mipmap.icon_round_choose_golden);
            mTvType2.setTextColor(Color.parseColor("#898C92"));
            mIvType2.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
        } else if (deviceType == 2) {
            mTvType0.setTextColor(Color.parseColor("#898C92"));
            mIvType0.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvType1.setTextColor(Color.parseColor("#898C92"));
            mIvType1.setBackgroundResource(R.mipmap.icon_round_unchoose_gray);
            mTvType2.setTextColor(Color.parseColor("#B79C7E"));
            mIvType2.setBackgroundResource(R.mipmap.icon_round_choose_golden);
        }
    }

    public void getDeviceType() {
        // The request object is kept so the callback can compare its message id with the reply's.
        HeatingFrame request = GenerateFrameBytes.getDeviceType(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] rawData, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                byte[] msgId4Recv = frame.getMsgId();
                // A reply with a different message id is not used and reaches the handler only as
                // code 10.
                if (Arrays.equals(request.getMsgId(), msgId4Recv)) {
                    //获取msg
                    byte[] msg = frame.getMsg();
                    // A one-byte message equal to RESPONSE_FAILED means the device refused, and
                    // anything else is treated as type data.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_FAILED) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The payload goes to handler in a Bundle, so deviceType and the rows change
                    // in handleMessage rather than in this callback.
                    bundle.putSerializable("model", frame.getRealMsg());
                    Message message = new Message();
                    message.what = 1;
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                // Unlike setDeviceType, a finished or failed read posts nothing, because reads
                // never disable the save button.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Sends the current deviceType. Nothing is sent while it is still -1, meaning the user has
     * picked nothing and no read succeeded.
     */
    public void setDeviceType() {
        if (deviceType == -1) return;
        // Disabled so a second save cannot start while this one is pending. Handler codes 2, 22
        // and 12 enable it again.
        mBtnSave.setEnabled(false);
        // deviceType is narrowed to a short for the frame, and 0, 1 and 2 keep their values.
        HeatingFrame request = GenerateFrameBytes.setDeviceType(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),(short)deviceType);
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] rawData, HeatingFrame frame, String byteString) {
                UIUtils.dismissDialog();
                byte[] msgId4Recv = frame.getMsgId();
                if (Arrays.equals(request.getMsgId(), msgId4Recv)) {
                    //获取msg
                    byte[] msg = frame.getMsg();
                    // Only a one-byte RESPONSE_SUCCESS counts as success. Any other reply, and any
                    // reply with another message id, is reported as failure with code 22.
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
                // Code 12 enables the save button again even when no success or failure reply
                // arrived, so the button does not stay disabled.
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);
            }
        });
    }

    @OnClick({R.id.ll_type_0, R.id.ll_type_1, R.id.ll_type_2, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_0:
                deviceType = 0;
                updateTypeViews();
                break;
            case R.id.ll_type_1:
                deviceType = 1;
                updateTypeViews();
                break;
            case R.id.ll_type_2:
                deviceType = 2;
                updateTypeViews();
                break;
            case R.id.btn_save:
                setDeviceType();
                break;
        }
    }
}
