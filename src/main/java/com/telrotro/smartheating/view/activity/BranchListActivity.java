/*
 * Shows the branch controllers read from the heating device and lets the user switch each one's
 * light or open the edit screen. Every exchange builds a HeatingFrame from the stored MAC and
 * serial values, sends it with AppApplication.sendTcpMessage, and accepts a reply only when its
 * message id matches the request's. The network callbacks do not touch views. They post a code to
 * handler, which updates the list, the total, the empty view or the refresh spinner. After a
 * successful light change or a result from the edit screen, the list is fetched again. Leaving the
 * page posts a MainRefreshEvent so the main screen reloads.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.BranchConfig;
import com.telrotro.iot.heating.bean.BranchItem;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.BranchListAdapter;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchListActivity extends BaseActivity {
    public static final String TAG = "BranchListActivity";
    @BindView(R.id.ll_back)
    public LinearLayout mLlBack;
    @BindView(R.id.ll_add)
    public LinearLayout mLlAdd;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_data)
    public LinearLayout mLlDate;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;
    @BindView(R.id.refreshlayout)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_empty)
    public LinearLayout mLlEmpty;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    public Button mBtnAdd;

    //原数据
    public List<BranchItem> branchItems;
    /**
     * Holds the last parsed device reply. Each matching fetch replaces it, and branchItems is then
     * taken from its item list.
     */
    public BranchConfig branchConfig;

    /**
     * Created in initView. It only receives new data in handler code 1, which runs after a
     * matching fetch that returned at least one item.
     */
    public BranchListAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_branch_list;
    }

    @Override
    public void initData() {
        // The first load shows the waiting dialog. Pull-to-refresh calls getBranch(false) instead,
        // so the swipe spinner is the only sign of progress until handler code 1 or 10 stops it.
        super.initData();

        //读取分控配置
        getBranch(true);
    }

    public final void initRefreshLayout() {
        //SwipeRefreshLayout
        mRefresh.setColorSchemeColors(Color.parseColor("#B79C7E"));
        // Each swipe posts a fetch without a dialog to the UI thread. The spinner stays on until
        // handler code 1 or 10 calls setRefreshing(false).
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        getBranch(false);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("分控配置");
        branchItems = new ArrayList<>();

        //下拉刷新
        initRefreshLayout();

        //分控列表
        showListView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Row callbacks. The edit button opens EditBranchActivity in edit mode (flag "2") with the
        // tapped item, and the lamp switch toggles its light. Both paths end in a fresh fetch,
        // through onActivityResult or through handler code 2.
        adapter = new BranchListAdapter(mContext, new BranchListAdapter.OnNewItemListener() {
            /**
             * 修改实际分控点位
             */
            @Override
            public void OnEditListener(BranchItem item) {
                Intent intent = new Intent(mContext, EditBranchActivity.class);
                intent.putExtra("flag", "2");
                intent.putExtra("branchItem", item);
                // onActivityResult reloads when the edit screen returns result code 1002. The
                // request code itself is not compared there.
                startActivityForResult(intent, 1002);
            }

            /**
             * 开灯关灯
             */
            @Override
            public void OnSwitchLampClick(BranchItem item) {
                toggleLight(item);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 关闭页面
     */
    public final void closePage(boolean updateList) {
        LogUtil.d(TAG, "关闭分控列表页面");
        //返回刷新主界面
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
        if (updateList) {
            finish();
        }
    }

    /**
     * 开灯关灯
     */
    public final void toggleLight(BranchItem item) {
        if (item.getLight() == 2) {
            item.setLight((byte) 1);
        } else {
            item.setLight((byte) 2);
        }
        LogUtil.e(TAG, "----->addBranch:" + new Gson().toJson(item));

        UIUtils.showDialog(mContext, "设置中...");
        //生成字节数据
        HeatingFrame sendFrame = GenerateFrameBytes.setBranchLightModel(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), item.getId(), (int) item.getLight());
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame receiveFrame, String byteString) {
                UIUtils.dismissDialog();
                //链接成功
                if (Arrays.equals(sendFrame.getMsgId(), receiveFrame.getMsgId())) {
                    //消息Id 一致的话  继续处理
                    byte[] content = receiveFrame.getMsg();
                    // Success means the payload is exactly one byte equal to RESPONSE_SUCCESS. An
                    // empty or longer payload is treated as an error and maps to code 0.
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

    /**
     * 显示空界面
     */
    public final void showEmptyView() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mLlDate.setVisibility(View.GONE);
    }

    /**
     * Static accessors used from the anonymous callbacks and the handler. Each one reads or writes
     * the field on the given activity, and the setters return the value they store.
     */
    public static BranchConfig getBranchConfig(BranchListActivity activity) {
        return activity.branchConfig;
    }

    public static BranchConfig setBranchConfig(BranchListActivity activity, BranchConfig config) {
        activity.branchConfig = config;
        return config;
    }

    public static List getBranchItems(BranchListActivity activity) {
        return activity.branchItems;
    }

    public static List setBranchItems(BranchListActivity activity, List list) {
        activity.branchItems = list;
        return list;
    }

    public static Handler getHandler(BranchListActivity activity) {
        return activity.handler;
    }

    /**
     * 查询所有分控信息  可选  是否 显示等待弹框
     */
    public void getBranch(boolean dialog) {
        if (dialog) {
            UIUtils.showDialog(mContext, "加载中...");
        }
        // Each request starts from a new empty list. A matching reply then replaces it with the
        // parsed items before code 1 is posted.
        branchItems = null;
        branchItems = new ArrayList<>();
        //生成字节数据
        HeatingFrame sendFrame = GenerateFrameBytes.getBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, sendFrame, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame receiveFrame, String byteString) {
                UIUtils.dismissDialog();
                //链接成功
                if (Arrays.equals(sendFrame.getMsgId(), receiveFrame.getMsgId())) {
                    //消息Id 一致的话  继续处理
                    setBranchConfig(BranchListActivity.this, BranchConfig.validateBytes(receiveFrame.getMsg()));
                    LogUtil.i(TAG, "----->BranchConfig:：" + new Gson().toJson(getBranchConfig(BranchListActivity.this)));
                    setBranchItems(BranchListActivity.this, getBranchConfig(BranchListActivity.this).getItems());
                    handler.sendEmptyMessage(1);
                } else {
                    //消息ID 不一致
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFinish() {
                // The app-wide branchList is emptied here. Handler code 10 empties it again, and
                // so does code 1 when the fetch returns no items.
                AppApplication.branchList.clear();
                UIUtils.dismissDialog();
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                closePage(true);
            }
        });
    }

    /**
     * 显示数据界面
     */
    public final void showListView() {
        mLlEmpty.setVisibility(View.GONE);
        mLlDate.setVisibility(View.VISIBLE);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity, which is the main thread. The codes are: 0 for an error reply, 1 for a
     * loaded list, 2 for an applied light setting, and 10 for a message id mismatch.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    mRefresh.setRefreshing(false);
                    // With items, this shows the list and a total such as "列表（3个）" for three
                    // items. With none, the empty view replaces the list.
                    if (getBranchItems(BranchListActivity.this).size() > 0) {
                        showListView();
                        //列表展示
                        mTvTotal.setText("列表（" + getBranchItems(BranchListActivity.this).size() + "个）");
                        adapter.setData(getBranchItems(BranchListActivity.this));
                    } else {
                        AppApplication.branchList.clear();
                        //空界面
                        showEmptyView();
                    }
                    break;
                case 2:
                    LogUtil.i(TAG, "设置成功");
                    //更新界面
                    try {
                        // Pauses this thread for 600 ms after a successful light change, then
                        // re-reads all branches without a dialog so the list reflects the device.
                        Thread.sleep(600);
                        //重新获取分控信息
                        getBranch(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    mRefresh.setRefreshing(false);
                    AppApplication.branchList.clear();
                    //消息ID 不一致
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any screen started from here that returns 1002
        // triggers a reload with the waiting dialog after a 100 ms pause.
        if (resultCode == 1002) {
            try {
                Thread.sleep(100);
            } catch (Exception E) {
                E.printStackTrace();
            }
            //分控改变  重新获取
            getBranch(true);
        }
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
            closePage(false);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_back, R.id.ll_add, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                closePage(true);
                break;
            // ll_add has no statements of its own and falls through to btn_add. Both add controls
            // therefore open EditBranchActivity in add mode (flag "1") with request code 1002.
            case R.id.ll_add:
                //添加分控
            case R.id.btn_add:
                Intent intent = new Intent(mContext, EditBranchActivity.class);
                intent.putExtra("flag", "1");
                startActivityForResult(intent, 1002);
                break;
        }
    }
}
