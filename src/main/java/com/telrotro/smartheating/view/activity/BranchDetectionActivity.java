/*
 * Screen that reads and changes a heating controller's branch (分控) settings over TCP. On view
 * setup it requests the branch list and puts its size in the count field, then waits 800 ms and
 * queries the indicator lamp mode. Each request is a HeatingFrame built from the stored MAC and SN
 * values. Each reply callback compares the reply's message id with the request's and posts a
 * numbered message to the shared handler, which updates the views. switchStatus is shared state:
 * the lamp query writes it from the reply, and the lamp button flips it before sending. Any failed
 * request posts a refresh event and closes the screen.
 */
package com.telrotro.smartheating.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrotro.iot.heating.bean.AllBranchInfo;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 作用：分控检测
 */

public class BranchDetectionActivity extends BaseTitleActivity {

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = "BranchDetectionActivity";

    @BindView(R.id.et_branch_console)
    public EditText mEtBranchConsole;
    @BindView(R.id.tv_branch_console)
    public TextView mTvBranchConsole;
    @BindView(R.id.btn_branch_console)
    public Button mBtnBranchConsole;
    @BindView(R.id.btn_switch_lamp)
    public Button mBtnSwitchLamp;

    /**
     * Number of entries in the last getBranchesMaxPower reply; stays 0 until that reply arrives,
     * and handler case 7 shows it in the count field.
     */
    public int branchCount = 0;

    /**
     * Lamp mode as last received or about to be sent; the icon shows on only for 1, and any other
     * value shows off.
     */
    public int switchStatus = 2;  //2-关闭,1-开启

    @Override
    public int getLayoutResId() {
        return R.layout.activity_branch_detection;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /*********************************
     *  classify of views
     **********************************/

    @Override
    public void initView() {
        super.initView();
        initTitle("分控配置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage(true);
            }
        });
        // Sends the branch count query, then pauses the calling thread for 800 ms before sending
        // the lamp mode query; each reply comes back through its own listener.
        getBranchesMaxPower();
        try {
            Thread.sleep(800);
            queryBranchLightModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************
     * on view action
     **********************************/

    public final void exitPage(boolean isFinish) {
        LogUtil.d(TAG, "关闭分控数量配置页面");
        // The refresh event is posted whether or not the page finishes, so the back-key path also
        // delivers it to MainRefreshEvent subscribers.
        MainRefreshEvent refreshEvent = new MainRefreshEvent();
        refreshEvent.setRefresh(true);
        EventBus.getDefault().post(refreshEvent);
        // onKeyDown passes false and leaves closing the page to the default back handling.
        if (isFinish) {
            finish();
        }
    }

    /*********************************
     * network visit
     **********************************/

    //设置指示灯模式
    public final void sendLightModel() {
        UIUtils.showDialog(mContext, "加载中...");
        // The frame carries 1 and the current switchStatus, which onViewClicked has already
        // flipped before calling this.
        final HeatingFrame request = GenerateFrameBytes
                .setBranchLightModel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), 1, switchStatus);
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                exitPage(true);
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String message) {
                UIUtils.dismissDialog();
                // A reply with a different message id only logs through case 10; the views stay
                // unchanged.
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    // Success needs a payload of exactly one byte equal to RESPONSE_SUCCESS;
                    // anything else only logs through case 0, and the icon keeps its old state.
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(8);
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
        });
    }

    //获取分控灯光模式
    public final void queryBranchLightModel() {
        // Unlike the other requests, this one shows no loading dialog; the dismiss calls in the
        // callbacks still run.
        final HeatingFrame request = GenerateFrameBytes.getBranchLightModel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                exitPage(true);
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String message) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    // The first payload byte becomes switchStatus, so a reply of {1} shows the on
                    // icon and {2} the off icon through case 9.
                    switchStatus = msg[0];
                    LogUtil.e(TAG, "----->switchstatus:" + switchStatus);
                    handler.sendEmptyMessage(9);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    //获取支持的最大分控数
    public void getBranchesMaxPower() {
        UIUtils.showDialog(mContext, "加载中...");
        final HeatingFrame request = GenerateFrameBytes
                .getBranchesMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                exitPage(true);
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String message) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    // The branch count is the number of entries parsed from the payload, so a
                    // reply listing 16 branches puts "16" in the field.
                    AllBranchInfo allBranchInfos = AllBranchInfo.validateBytes(frame.getMsg());
                    LogUtil.e(TAG, "----->MaxPower:" + allBranchInfos.getBranches().size());
                    branchCount = allBranchInfos.getBranches().size();
                    handler.sendEmptyMessage(7);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /*********************************
     * handler result of network
     **********************************/

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //保存成功
                    mTvBranchConsole.setVisibility(View.VISIBLE);
                    mTvBranchConsole.setText("已保存");
                    break;
                case 2:
                    //异常编号
                    byte[] result = msg.getData().getByteArray("result");
                    String str = "";
                    for (int i = 0; i < result.length; i++) {
                        LogUtil.i(TAG, "------->" + result[i]);
                        if (i == 0) {
                            str += (int)result[i] + "个不在线，分别是：";
                        } else {
                            str += ((int) result[i]) + " ";
                        }
                    }
                    mTvBranchConsole.setVisibility(View.VISIBLE);
                    mTvBranchConsole.setText(str);
                    break;
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 7:
                    //显示最大分控数
                    mEtBranchConsole.setText("" + branchCount);
                    // Moves the cursor to the end of the text that was just set.
                    mEtBranchConsole.setSelection(mEtBranchConsole.getText().toString().trim().length());
                    break;
                case 8:
                    //下发指示灯模式
                    LogUtil.i(TAG, "指示灯设置成功");
                    // Cases 8 and 9 use the same icon rule; case 8 runs after a set confirms, case
                    // 9 after a query.
                    if (switchStatus == 1) {
                        mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_on);
                    } else {
                        mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_off);
                    }
                    break;
                case 9:
                    //查询指示灯模式
                    if (switchStatus == 1) {
                        mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_on);
                    } else {
                        mBtnSwitchLamp.setBackgroundResource(R.mipmap.icon_off);
                    }
                    break;

                //公共信息
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };

    /**
     * Validates the typed count and sends it. A one-byte success reply shows "已保存" through case 1,
     * and any other reply payload is passed whole to case 2.
     */
    public final void saveBranchCount() {
        String strCount = mEtBranchConsole.getText().toString().trim();
        // Returns early when RegexConstants.isEmpty reports the trimmed text as empty; the message
        // is passed along with the text.
        if (RegexConstants.isEmpty(strCount, "分控数量不能为空")) {
            return;
        }
        final int count = Integer.valueOf(strCount);
        // Only values above 32 are rejected here, before anything is sent.
        if (count > 32) {
            Toast.makeText(mContext, "分控数量最多为32个", Toast.LENGTH_SHORT).show();
            return;
        }
        UIUtils.showDialog(mContext, "设置中...");
        final HeatingFrame request = GenerateFrameBytes
                .setBranchNum(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), (byte) count);
        // The third argument grows with count: 10 branches gives 24, and 32 gives 68.
        AppApplication.sendTcpMessage_Times(mContext, request, 4 + count * 2, new AppApplication.OnResultListener() {

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                exitPage(true);
            }

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame frame, String message) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), frame.getMsgId())) {
                    byte[] msg = frame.getMsg();
                    //指令执行成功
                    if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(1);
                    } else {
                        // The raw payload goes into the Bundle under "result", which is the key
                        // case 2 reads.
                        Message msg2 = new Message();
                        msg2.what = 2;
                        Bundle data = new Bundle();
                        data.putByteArray("result", msg);
                        msg2.setData(data);
                        handler.sendMessage(msg2);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /*********************************
     * on key down
     **********************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the refresh event without finishing, then defers to super for the back key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage(false);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_branch_console, R.id.btn_switch_lamp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_branch_console:
                saveBranchCount();
                break;
            case R.id.btn_switch_lamp:
                // Toggles between 1 and 2 before sending, so any value other than 1, including one
                // read from the device, becomes 1.
                if (switchStatus == 1) {
                    switchStatus = 2;
                    sendLightModel();
                } else {
                    switchStatus = 1;
                    sendLightModel();
                }
                break;
        }
    }
}
