/*
 * Shows the branch configurations read from the device in a swipe-to-refresh list, or an empty
 * layout when none come back. getBranch asks the presenter for data; the handler parses the reply
 * with BranchConfig1.validateBytes, publishes a non-empty result in AppApplication.branchList and
 * hands it to the adapter. Tapping an entry opens EditBranchPointTableActivity under request 1002,
 * and an edited entry coming back is merged into the list by id, while a result code of 1001
 * triggers a full reload. Closing posts a MainRefreshEvent.
 */
package com.telrotro.smartheating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.BranchListPointTabAdapter;
import com.telrotro.smartheating.databinding.ActivityBranchListPointtableBinding;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.BranchListPointTableV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.BranchListPointTableP;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.SystemBarManager;

@ParallaxBack
public class BranchListPointTableActivity extends BraceBaseActivity implements BranchListPointTableV {
    private static final String TAG = "BranchListPointTableActivity";
    @BindView(R.id.ll_data)
    LinearLayout mLlDate;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private ActivityBranchListPointtableBinding binding;
    BranchListPointTableP presenter;
    private List<BranchConfig1> branchList = null;
    private BranchListPointTabAdapter adapter;

    /**
     * Stops the refresh spinner first for every reply code, so a failed or unrecognised reply
     * still ends the loading state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mRefresh.setRefreshing(false);
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    byte[] bytes = (byte[]) data.getSerializable("model");
                    branchList = BranchConfig1.validateBytes(bytes);
                    if (branchList.size() > 0){
                        // AppApplication.branchList now refers to the same list object as
                        // branchList, so entries changed in onActivityResult are seen through
                        // both.
                        AppApplication.branchList = branchList;
                        showDataLayout();
                        mTvTotal.setText("列表（" + branchList.size() + "个）");
                        adapter.setData(branchList);
                    }else {
                        // An empty parse result empties the shared list in place and switches to
                        // the empty layout; the adapter is not given new data here.
                        AppApplication.branchList.clear();
                        showEmptyLayout();
                    }
                    break;
                case 10:
                    AppApplication.branchList.clear();
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 2:
                    // Code 2 closes the screen the same way as the title back button.
                    closeWithRefresh(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * On the first call branchList is null and stays so until a reply arrives; later calls replace
     * it with a new empty list rather than clearing it, so the object already published in
     * AppApplication.branchList keeps its entries until the next successful reply.
     */
    public void getBranch() {
        if (branchList != null) {
            branchList = null;
            branchList = new ArrayList<>();
        }
        presenter.getBranch(context, handler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_list_pointtable;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityBranchListPointtableBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.title.setBackClickListener(v -> closeWithRefresh(true));
        presenter = new BranchListPointTableP(this);
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.color_main_golden));
        mRefresh.setOnRefreshListener(this::getBranch);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BranchListPointTabAdapter(context, branchConfig1 -> {
            Intent intent = new Intent(context, EditBranchPointTableActivity.class);
            intent.putExtra("branchConfig1", branchConfig1);
            startActivityForResult(intent, 1002);
        });
        mRecyclerView.setAdapter(adapter);
        // A swipe gesture shows the spinner by itself, but this first load started from code needs
        // it switched on explicitly.
        mRefresh.setRefreshing(true);
        getBranch();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only posts the refresh event; finishing is left to the default back handling in
                // the super call.
                closeWithRefresh(false);
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeWithRefresh(boolean finish) {
        LogUtil.d(TAG,"关闭分控列表页面");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
        if (finish) finish();
    }

    @Override
    public void showFailure(int callCode, Exception e, int errorNo) {

    }


    private void showEmptyLayout() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mLlDate.setVisibility(View.GONE);
    }

    private void showDataLayout() {
        mLlEmpty.setVisibility(View.GONE);
        mLlDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 is checked before the request code, so it reloads the list whichever
        // screen returned it; the 100 ms pause runs on the main thread before the spinner is shown
        // and the request sent.
        if (resultCode == 1001) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRefresh.setRefreshing(true);
            getBranch();
        } else if (requestCode == 1002) {
            boolean isEdit = false;
            if (data != null) {
                isEdit = data.getBooleanExtra("isEdit", false);
            }
            // isEdit stays false when no intent came back, so data is only read further once the
            // flag was taken from it.
            if (isEdit) {
                BranchConfig1 editedConfig = (BranchConfig1) data.getSerializableExtra("branchConfig1_set");
                // Matches by id, copies the six editable values into the existing object and
                // stops; with ids 1, 2, 3 and an edited id 2 only index 1 changes. With no match
                // the list is unchanged but the adapter is still given it again.
                for (int i = 0; i < branchList.size(); i++) {
                    BranchConfig1 branchConfig = branchList.get(i);
                    if (branchConfig.getId() == editedConfig.getId()) {
                        branchConfig.setUnitPower(editedConfig.getUnitPower());
                        branchConfig.setWorkingCurrent(editedConfig.getWorkingCurrent());
                        branchConfig.setTemperatureUltimate(editedConfig.getTemperatureUltimate());
                        branchConfig.setTemperatureDifference(editedConfig.getTemperatureDifference());
                        branchConfig.setScrTemperatureUltimate(editedConfig.getScrTemperatureUltimate());
                        branchConfig.setScrTemperatureDifference(editedConfig.getScrTemperatureDifference());
                        branchList.set(i, branchConfig);
                        break;
                    }
                }
                adapter.setData(branchList);
            }
        }
    }

    @Override
    public void onShowToast(String[] toastText, int callCode) {

    }
}
