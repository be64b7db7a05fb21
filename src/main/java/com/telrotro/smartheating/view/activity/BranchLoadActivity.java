/*
 * Reads the maximum power of each branch controller from the device, shows the values in a
 * three-column grid, and sends the edited values back. Both requests go through
 * AppApplication.sendTcpMessage with the stored MAC and serial values, and a reply is accepted
 * only when its message id matches the request's. Replies become handler codes so that all view
 * changes happen in handleMessage. The save button sends the powers only when every branch in the
 * adapter has a nonzero value. A failed request posts a MainRefreshEvent and closes the page.
 */
package com.telrotro.smartheating.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrotro.iot.heating.bean.AllBranchInfo;
import com.telrotro.iot.heating.bean.Branch;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.BranchLoadAdapter;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchLoadActivity extends BaseTitleActivity {
    public static final String TAG = "BranchLoadActivity";

    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout mLlEmpty;
    @BindView(R.id.ll_date)
    public LinearLayout mLlDate;
    @BindView(R.id.btn_save_setting)
    public Button mBtnSaveSetting;


    /**
     * Replaced by the parsed branches on each matching reply. Handler code 1 checks its size to
     * choose between the grid and the empty view.
     */
    public List<Branch> branchList;
    public BranchLoadAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_branch_load;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads without opening a waiting dialog, although each callback still dismisses any
        // dialog that is open.
        getBranchesMaxPower();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("分控负载设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        branchList = new ArrayList<>();

        //列表展示
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BranchLoadAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 重写回退键点击事件
     *
     * @param keyCode 点击的键值
     * @param event   事件
     * @return super
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts the refresh event without finishing here. super.onKeyDown then performs the
            // actual close.
            closePage(false);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭页面
     */
    public final void closePage(boolean updateList) {
        LogUtil.d(TAG, "关闭分控负载设置页面");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);

        if (updateList) {
            finish();
        }
    }

    /**
     * 查询每个的分控负载
     */
    public void getBranchesMaxPower() {
        //生成字节数据
        HeatingFrame sendFrame = GenerateFrameBytes.getBranchesMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame receiveFrame, String byteString) {
                UIUtils.dismissDialog();
                //链接成功
                if (Arrays.equals(sendFrame.getMsgId(), receiveFrame.getMsgId())) {
                    //消息Id 一致的话  继续处理
                    AllBranchInfo info = AllBranchInfo.validateBytes(receiveFrame.getMsg());

                    LogUtil.e(TAG, "----->MaxPower:" + info.getBranches().size());
                    branchList = info.getBranches();
                    handler.sendEmptyMessage(1);
                } else {
                    //消息ID 不一致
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
                closePage(true);
            }
        });
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    // The save button is made visible only together with a non-empty grid, and is
                    // hidden together with it when the list is empty.
                    if (branchList.size() > 0) {
                        mLlEmpty.setVisibility(View.GONE);
                        mLlDate.setVisibility(View.VISIBLE);
                        mBtnSaveSetting.setVisibility(View.VISIBLE);
                        //列表展示
                        mTvCount.setText("分控列表（" + branchList.size() + "个）");
                        adapter.setData(branchList);
                    } else {
                        //空界面
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mLlDate.setVisibility(View.GONE);
                        mBtnSaveSetting.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // A successful save is only logged. The grid is not re-read.
                    LogUtil.i(TAG, "设置成功");
                    break;
                case 10:
                    //消息ID 不一致
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };

    @OnClick({R.id.btn_save_setting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //保存设置
            case R.id.btn_save_setting:
                // Collects each branch's maxPower in adapter order and stops at the first zero,
                // showing a toast.
                List<Short> maxPowers = new ArrayList<>();
                List<Branch> branches = adapter.getmData();
                for (int i = 0; i < branches.size(); i++) {
                    Branch branch = branches.get(i);
                    if (branch.getMaxPower() == 0) {
                        Toast.makeText(mContext, "有分控尚未设置功率", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        maxPowers.add(branch.getMaxPower());
                    }
                }
                // A stop at a zero leaves fewer values than branches, so nothing is sent. For
                // example, powers 5, 0, 8 give one value against three branches and only the log
                // runs, while 5, 6, 8 give three values and all are sent. With no branches, both
                // sizes are 0 and an empty list is passed on.
                if (maxPowers.size() == branches.size()) {
                    setBranchesMaxPower(maxPowers);
                } else {
                    LogUtil.e(TAG, "----->不执行:" + maxPowers.size());
                }
                break;
        }
    }

    /**
     * 设置分控负载
     */
    public void setBranchesMaxPower(List<Short> maxPowers) {
        //生成字节数据
        HeatingFrame sendFrame = GenerateFrameBytes.setBranchesMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), maxPowers);
        // The powers go out in adapter order, one per branch. A one-byte RESPONSE_SUCCESS reply
        // maps to code 2, any other payload to code 0, and a mismatched message id to code 10.
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame receiveFrame, String byteString) {
                UIUtils.dismissDialog();
                //链接成功
                if (Arrays.equals(sendFrame.getMsgId(), receiveFrame.getMsgId())) {
                    //消息Id 一致的话  继续处理
                    byte[] content = receiveFrame.getMsg();
                    if (content.length == 1 && content[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    //消息ID 不一致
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
                // A failed send posts the main refresh event and finishes this page.
                closePage(true);
            }
        });
    }
}
