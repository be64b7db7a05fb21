/*
 * Shows a two-column grid of seven settings entries and opens a screen for the entry that is
 * tapped. onCreate assigns the layout id and reads the optional "Id" argument. initView binds the
 * RecyclerView, creates the adapter and attaches a click handler, then calls loadMenuItems.
 * loadMenuItems fills menuTypes and hands the list to that adapter. The click handler maps each
 * entry's integer type code, 1 to 7, to one activity class.
 */
package com.telrotro.smartheating.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brace.bracerecyclerview.divider.GridSpaceItemDecoration;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.activity.BranchListPointTableActivity;
import com.telrotro.smartheating.activity.DebugModelActivity;
import com.telrotro.smartheating.activity.DeviceConfigAc;
import com.telrotro.smartheating.activity.OtherSettingAc;
import com.telrotro.smartheating.activity.PointTableDebugActivity;
import com.telrotro.smartheating.activity.SerialNumberActivity;
import com.telrotro.smartheating.activity.TimeLineTaskListActivity;
import com.telrotro.smartheating.adapter.MainOneAdapter;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.databinding.FrgMainOneBinding;
import com.telrotro.smartheating.other.base.BraceBaseFragment;

import java.util.ArrayList;
import java.util.List;

import utils.AcUtils;
import utils.DisplayUtils;
import utils.IntentMsg;

/**
 * 主页的第一个Fragment，用于展示菜单项
 */
public class MainOneFrg extends BraceBaseFragment {
    public List<MainOneType> menuTypes = new ArrayList<>();
    public MainOneAdapter adapter;
    public FrgMainOneBinding binding;

    /**
     * Arguments are attached only when msg is non-null, and then the Bundle holds msg.Id under the
     * key "Id". With a null msg, getArguments() returns null in onCreate.
     */
    public static MainOneFrg newInstance(IntentMsg msg) {
        MainOneFrg fragment = new MainOneFrg();
        if (msg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", msg.Id);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * 加载菜单项
     */
    public final void loadMenuItems() {
        // Resets the inherited page field to 1 before the list is filled.
        page = 1;
        // Items are appended without clearing menuTypes, so the list holds seven entries after the
        // single call from initView. The last constructor argument is the type code that the click
        // switch in initView turns into an activity, so a code here needs a matching case there.
        menuTypes.add(new MainOneType(getString(R.string.serial_number), "设置序列号", R.mipmap.serial_number, 1));
        menuTypes.add(new MainOneType(getString(R.string.device_setting), "设备类型、网络配置", R.mipmap.device_setting, 2));
        menuTypes.add(new MainOneType(getString(R.string.branch_point_setting), "分控参数配置", R.mipmap.branch_point_setting, 3));
        menuTypes.add(new MainOneType(getString(R.string.debug_setting), "调试、屏幕、按键设置", R.mipmap.debug_setting, 4));
        menuTypes.add(new MainOneType(getString(R.string.point_debug), "调试参数", R.mipmap.point_debug, 5));
        menuTypes.add(new MainOneType(getString(R.string.time_task), "时间轴任务设置", R.mipmap.time_task, 6));
        menuTypes.add(new MainOneType(getString(R.string.advanced_setting), "其他参数设置", R.mipmap.advanced_setting, 7));
        // Needs adapter to exist already. initView creates the adapter before calling this method,
        // and calling it earlier would throw a NullPointerException.
        adapter.setList(menuTypes);
    }

    /**
     * 初始化菜单列表及点击事件
     */
    @Override
    public void initView() {
        // The cast only succeeds if dataBinding was inflated from frg_main_one, the layout
        // assigned in onCreate.
        binding = ((FrgMainOneBinding) dataBinding);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        // The span count of 2 matches the GridLayoutManager above. Both 10dp spacings are
        // converted to pixels for the device's screen density.
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), 8));
        adapter = new MainOneAdapter(context);
        binding.recycler.setAdapter(adapter);
        // The adapter reports the tapped MainOneType. A type code outside 1–7 matches no case, so
        // the tap does nothing.
        adapter.setOnItemClickListener((position, type) -> {
            switch (type.getType()) {
                case 1:
                    AcUtils.launchActivity(context, SerialNumberActivity.class, null);
                    break;
                case 2:
                    AcUtils.launchActivity(context, DeviceConfigAc.class, null);
                    break;
                case 3:
                    AcUtils.launchActivity(context, BranchListPointTableActivity.class, null);
                    break;
                case 4:
                    AcUtils.launchActivity(context, DebugModelActivity.class, null);
                    break;
                case 5:
                    AcUtils.launchActivity(context, PointTableDebugActivity.class, null);
                    break;
                case 6:
                    AcUtils.launchActivity(context, TimeLineTaskListActivity.class, null);
                    break;
                case 7:
                    AcUtils.launchActivity(context, OtherSettingAc.class, null);
                    break;
            }
        });
        // Runs last because it fills the adapter created a few lines above.
        loadMenuItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutId = R.layout.frg_main_one;
        // The bundle is null when the fragment was created without newInstance or with a null msg.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("Id");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
