/*
 * Lets the user assign branch controllers to heating areas and save that mapping to the device
 * over TCP. initData loads the current configuration through getAreaBranch, whose reply fills
 * areaBranchConfig, areaBranchItems, branches and totalBranchNum; a handler message then fills the
 * area list and selects the first area. The selected row in the area list decides which area the
 * branch grid edits. Grid taps, one-key set and both resets change areaBranchItems and write it
 * back into areaBranchConfig before refreshing the adapters. Saving passes two checks before the
 * config is sent, and leaving the page posts a refresh event.
 */
package com.telrotro.smartheating.view.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.AreaBranchConfig;
import com.telrotro.iot.heating.bean.AreaBranchItem;
import com.telrotro.iot.heating.bean.Branch;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.AreaAdapter;
import com.telrotro.smartheating.adapter.AreaBranchAdapter;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaActivity extends BaseTitleActivity {

    public static final String TAG = "AreaActivity";

    @BindView(R.id.listview)
    public ListView mListview;
    @BindView(R.id.btn_reset_current)
    public Button mBtnResetCurrent;
    @BindView(R.id.btn_reset_all)
    public Button mBtnResetAll;
    @BindView(R.id.btn_akeyset)
    public Button mBtnAKeySet;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public AreaAdapter areaAdapter;
    public AreaBranchAdapter branchAdapter;
    public List<AreaBranchItem> areaBranchItems;
    /**
     * Stays null until the first successful load; the grid click handler, both checks, one-key
     * set, resets and save all dereference it, so they depend on getAreaBranch having succeeded.
     */
    public AreaBranchConfig areaBranchConfig;
    public List<Branch> branches;
    /**
     * Branch count reported by the device: one-key set refuses above 9, otherwise it gives one
     * branch to each of the first totalBranchNum areas.
     */
    public byte totalBranchNum;
    public CommondDialog commondDialog = null;

    /**
     * Built with the activity, so messages are handled on the thread that created it; the TCP
     * callbacks post codes here instead of touching views. Only code 1 changes the UI; 0, 2 and 10
     * just log.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    areaAdapter.setData(areaBranchItems);
                    selectArea(0);//默认第一项
                    break;
                case 2:
                    LogUtil.i(TAG, "设置成功");
                    break;
                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_area;
    }

    @Override
    public void initView() {
        super.initView();
        areaBranchItems = new ArrayList<>();
        // The first listener posts the refresh event and finishes the page; the second validates
        // and sends the current configuration.
        initTitleRight("区域配置", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAndRefresh(true);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAreaBranch();
            }
        });

        areaAdapter = new AreaAdapter(mContext);
        mListview.setAdapter(areaAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectArea(position);
            }
        });

        //列数
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        branchAdapter = new AreaBranchAdapter(mContext, new AreaBranchAdapter.OnItemClickLinstener() {
            @Override
            public void onItemClick(int id) {
                // Toggles branch id in the selected area: if present it is removed, otherwise
                // added with a 0 value, e.g. area holding [2,5]: tap 5 gives [2], then tap 7 gives
                // [2,7].
                AreaBranchItem areaBranchItem = areaBranchItems.get(areaAdapter.getSelectedPosition());
                List<Branch> tempBranches=areaBranchItem.getBranches();
                boolean isReset=false;
                for (int i = 0; i < tempBranches.size(); i++) {
                    if(tempBranches.get(i).getId()==id){
                        tempBranches.remove(i);
                        isReset=true;
                        break;
                    }
                }
                if(!isReset){
                    tempBranches.add(new Branch((byte) id, (short) 0));
                }

                areaBranchItem.setBranches(tempBranches);
                // num must follow the list size because checkAreaOrder and the adapters read num
                // rather than the list.
                areaBranchItem.setNum((byte) tempBranches.size());//获取每区域的分控数量
                areaBranchItems.set(areaAdapter.getSelectedPosition(), areaBranchItem);
                // Keeps the config in step so a later save sends this edit.
                areaBranchConfig.setAreaBranch(areaBranchItems);

                areaAdapter.setData(areaBranchItems);
                // Redraws the grid with the area's new selection so tapped cells reflect
                // membership.
                branchAdapter.setData(branches, tempBranches);
            }
        });
        mRecyclerView.setAdapter(branchAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        getAreaBranch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts the refresh event without finishing; the default back handling below then
            // closes the page.
            closeAndRefresh(false);
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.btn_reset_current, R.id.btn_reset_all, R.id.btn_akeyset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_current:
                showCommond("确认重置当前区域？",1);
                break;
            case R.id.btn_reset_all:
                showCommond("确认重置全部区域？",2);
                break;
            case R.id.btn_akeyset:
                applyOneKeySet();
                break;
        }
    }

    /**
     * 检查设置是否存在跳区域的情况
     *
     * @return
     */
    public final boolean checkAreaOrder() {
        // Returns true when an area with no branches comes before one that has branches, e.g. nums
        // [2,0,1]: index 1 is recorded, index 2 is non-empty, so the toast names index 1's area
        // and saving stops.
        List<AreaBranchItem> areaBranchItems = areaBranchConfig.getAreaBranch();
        // 0 doubles as "none found yet", so only the first empty area is remembered, and an empty
        // area whose id is 0 would not be recorded.
        byte unSetAreaId = 0;
        for (int i = 0; i < areaBranchItems.size(); i++) {
            if (areaBranchItems.get(i).getNum() == 0) {
                if (unSetAreaId == 0) {
                    unSetAreaId = areaBranchItems.get(i).getAreaId();
                }
            } else {
                if (unSetAreaId != 0) {
                    Toast.makeText(mContext, "请优先设置" + ConstantsValue.AREA_NAME.get(unSetAreaId), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查设置还存在未使用的分控情况
     * 若存在，则提示
     *
     * @return
     */
    public final boolean checkUnassignedBranches() {
        List<AreaBranchItem> areaBranchItems = areaBranchConfig.getAreaBranch();
        // Ids are compared as strings, so remove takes the String overload and deletes by value
        // rather than by index.
        List<String> branchIds = new ArrayList<>();
        for (int i = 0; i < areaBranchConfig.getBranches().size(); i++) {
            branchIds.add("" + areaBranchConfig.getBranches().get(i).getId());
        }
        for (int i = 0; i < areaBranchItems.size(); i++) {
            List<Branch> selectedBranches = areaBranchItems.get(i).getBranches();
            for (int j = 0; j < selectedBranches.size(); j++) {
                String bId = "" + selectedBranches.get(j).getId();
                if (branchIds.contains(bId)) {
                    branchIds.remove(bId);
                }
            }
        }
        // Joins the leftover ids with a separator and ends with a not-set phrase, e.g. leftovers 3
        // and 8 give one toast naming both; any leftover blocks saving.
        if (branchIds.size() > 0) {
            String s = "";
            for (int i = 0; i < branchIds.size(); i++) {
                if (i == branchIds.size() - 1) {
                    s += "分控" + branchIds.get(i) + "未设置";
                } else {
                    s += "分控" + branchIds.get(i) + "、";
                }
            }
            Toast.makeText(mContext, s + "", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 一键设置
     */
    public final void applyOneKeySet() {
        // One-key set maps branch i to area i, so it is refused above 9.
        if (totalBranchNum > 9) {
            Toast.makeText(mContext, "分控数量超过9无法一键设置", Toast.LENGTH_SHORT).show();
        } else {
            List<AreaBranchItem> compareData = new ArrayList<>();
            for (int i = 0; i < areaBranchItems.size(); i++) {
                AreaBranchItem tempItem = areaBranchItems.get(i);
                List<Branch> selectedBranches = new ArrayList<>();
                // Example: totalBranchNum 3 gives areas 0 to 2 one branch each (ids of branches 0
                // to 2) and empties every later area; the items are changed in place, not copied.
                if (i < totalBranchNum) {
                    selectedBranches.add(new Branch(branches.get(i).getId(), (short) 0));
                    tempItem.setNum((byte) 1);
                    tempItem.setBranches(selectedBranches);
                } else {
                    tempItem.setNum((byte) 0);
                    tempItem.setBranches(selectedBranches);
                }
                compareData.add(tempItem);
            }
            areaBranchConfig.setAreaBranch(compareData);
            LogUtil.i(TAG, "----->一键设置：" + new Gson().toJson(areaBranchConfig));
            // Replaces the field so later grid taps and resets work on the newly assigned list.
            this.areaBranchItems = compareData;
            areaAdapter.setData(this.areaBranchItems);
            selectArea(0);//默认第一项
            Toast.makeText(mContext, "一键设置成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 响应为1  成功
     * 其他	失败
     */
    public void setAreaBranch() {
        // Each check shows its own toast, so nothing is sent and the page stays open when either
        // fails.
        if (checkAreaOrder()) {
            return;
        }
        if (checkUnassignedBranches()) {
            return;
        }
        LogUtil.i(TAG, "----->setAreaBranch:：" + new Gson().toJson(areaBranchConfig));
        UIUtils.showDialog(mContext, "设置中...");
        byte[] macValue = ConstantsValue.getMacValue();
        byte[] snValue = ConstantsValue.getSnValue();
        final HeatingFrame request = GenerateFrameBytes.setAreaBranch(macValue, snValue, areaBranchConfig);
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame mFrame, String msg) {
                UIUtils.dismissDialog();
                // A reply with another message id is ignored apart from logging, so only the
                // matching response can report success.
                if (Arrays.equals(request.getMsgId(), mFrame.getMsgId())) {
                    byte[] retMsg = mFrame.getMsg();
                    // Success needs exactly one payload byte equal to RESPONSE_SUCCESS; any other
                    // payload goes to the error log code.
                    if (retMsg.length == 1 && retMsg[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(2);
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

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // A transport failure posts the refresh event and closes the page rather than
                // leaving unsaved edits shown.
                closeAndRefresh(true);
            }
        });
    }

    /**
     * 获取区域与分控列表
     */
    public void getAreaBranch() {
        UIUtils.showDialog(mContext, "加载中...");
        final HeatingFrame request = GenerateFrameBytes.getAreaBranch(
                ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(mContext, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] bytes, HeatingFrame mFrame, String msg) {
                UIUtils.dismissDialog();
                // The reply is only parsed when its message id matches the request; otherwise the
                // fields stay unset and the lists stay empty.
                if (Arrays.equals(request.getMsgId(), mFrame.getMsgId())) {
                    areaBranchConfig = AreaBranchConfig.validateBytes(mFrame.getMsg());
                    LogUtil.i(TAG, "----->AreaBranch:：" + new Gson().toJson(areaBranchConfig));
                    areaBranchItems = areaBranchConfig.getAreaBranch();
                    totalBranchNum = areaBranchConfig.getTotalBranchNum();
                    branches = areaBranchConfig.getBranches();
                    // View updates are left to the handler; the fields are set before posting so
                    // code 1 reads the new data.
                    handler.sendEmptyMessage(1);
                } else {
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
                closeAndRefresh(true);
            }
        });
    }

    public void showCommond(String msg, final int actionType) {
        commondDialog = new CommondDialog(mContext,
                R.style.CustomProgressDialog,
                msg,
                -1, false, new CommondDialog.CancelOrConfirmListener() {

            @Override
            public void Confirm() {
                dismissCommond();
                // actionType 1 resets the selected area, 2 resets all; any other value only closes
                // the dialog.
                if (actionType == 1) {
                    resetCurrentArea();
                } else if (actionType == 2) {
                    resetAllAreas();
                }
            }

            @Override
            public void Cancel() {
                dismissCommond();
            }
        });
        commondDialog.show();
    }

    public void dismissCommond() {
        if (commondDialog != null) {
            commondDialog.dismiss();
            // Clearing the reference makes later calls no-ops, so both dialog buttons can call
            // this safely.
            commondDialog = null;
        }
    }

    /***
     * 重置全部区域
     */
    public final void resetAllAreas() {
        for (int i = 0; i < areaBranchItems.size(); i++) {
            AreaBranchItem resetResult = areaBranchItems.get(i);
            resetResult.setNum((byte) 0);
            resetResult.setBranches(new ArrayList<Branch>());
            areaBranchItems.set(i, resetResult);
        }
        areaBranchConfig.setAreaBranch(areaBranchItems);
        LogUtil.i(TAG, "----->重置全部区域：" + new Gson().toJson(areaBranchConfig));
        areaAdapter.setData(areaBranchItems);
        // The grid shows the first area's empty selection while the list's selected row stays
        // where it was; this needs at least one area.
        branchAdapter.setData(branches, areaBranchItems.get(0).getBranches());//第一区域
        Toast.makeText(mContext, "重置全部区域成功", Toast.LENGTH_SHORT).show();
    }

    /***
     * 重置当前区域
     */
    public final void resetCurrentArea() {
        // Acts on the row the adapter has selected, the same one grid taps edit.
        AreaBranchItem resetResult = areaBranchItems.get(areaAdapter.getSelectedPosition());
        resetResult.setNum((byte) 0);
        resetResult.setBranches(new ArrayList<Branch>());
        areaBranchItems.set(areaAdapter.getSelectedPosition(), resetResult);
        areaBranchConfig.setAreaBranch(areaBranchItems);
        LogUtil.i(TAG, "----->重置当前区域：" + new Gson().toJson(areaBranchConfig));
        areaAdapter.setData(areaBranchItems);
        branchAdapter.setData(branches, resetResult.getBranches());
        Toast.makeText(mContext, "重置当前区域成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 选区域
     *
     * @param position
     */
    public final void selectArea(int position) {
        areaAdapter.setSelectedPosition(position);
        // Reads the index back through the adapter, so the grid follows whatever position the
        // adapter keeps.
        AreaBranchItem selecteditem = areaBranchItems.get(areaAdapter.getSelectedPosition());
        branchAdapter.setData(branches, selecteditem.getBranches());
    }

    /**
     * 发送eventbus通知刷新数据
     */
    public final void closeAndRefresh(boolean isFinish) {
        LogUtil.d(TAG, "关闭区域配置页面");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        // The refresh event is posted whether or not the page finishes, so the back key also
        // triggers it.
        EventBus.getDefault().post(mainRefreshEvent);
        if (isFinish) {
            finish();
        }
    }
}
