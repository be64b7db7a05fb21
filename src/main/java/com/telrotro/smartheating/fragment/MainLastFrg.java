/*
 * Shows the profile tab. onCreate sets the layout id that BraceBaseFragment inflates, and initView
 * gets a MainLastModel scoped to this fragment. initView then wires the model's callback and fills
 * its item list before handing the model to the binding. Selecting an item reaches callObj with
 * type 0 and the item's type code, and code 1 opens AboutActivity.
 */
package com.telrotro.smartheating.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.activity.AboutActivity;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.bindingModel.MainLastModel;
import com.telrotro.smartheating.databinding.FrgMainLastBinding;
import com.telrotro.smartheating.other.base.BraceBaseFragment;
import com.telrotro.smartheating.other.base.ModelCallBack;
import com.telrotro.smartheating.util.SpUtil;

import utils.AcUtils;
import utils.IntentMsg;

/**
 * 主页的第三个Fragment，个人中心：账号头部和菜单项
 */
public class MainLastFrg extends BraceBaseFragment {
    public MainLastModel viewModel;
    public FrgMainLastBinding binding;

    /**
     * msg is ignored; every call returns a fresh fragment with no arguments.
     */
    public static MainLastFrg newInstance(IntentMsg msg) {
        return new MainLastFrg();
    }

    /**
     * 加载菜单项：类型-1为头部（账号昵称）
     */
    public final void loadMenuItems() {
        // Clearing first keeps the list at exactly two rows when initView runs again on a model
        // that outlived the previous view.
        viewModel.getItems().clear();
        // Header row: the nickname stored under accountNick, or an empty string when none is
        // saved, with no icon and type -1, which the callback's switch has no case for.
        viewModel.getItems().add(new MainOneType((String) SpUtil.get(context, "accountNick", ""), null, 0, -1));
        viewModel.getItems().add(new MainOneType(getString(R.string.about), null, R.drawable.icon_about, 1));
    }

    @Override
    public void initView() {
        binding = (FrgMainLastBinding) dataBinding;
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(MainLastModel.class);
        viewModel.setModelCallBack(new ModelCallBack() {
            @Override
            public void callObj(int type, Object obj) {
                if (type == 0 && obj instanceof Integer) {
                    switch ((Integer) obj) {
                        case 1:
                            AcUtils.launchActivity(context, AboutActivity.class, null);
                            break;
                    }
                }
            }

            @Override
            public void call(int type, String... param) {
            }
        });
        // The rows are filled before setViewModel, so the first bind already sees both of them.
        loadMenuItems();
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView, where the base class inflates LayoutId.
        LayoutId = R.layout.frg_main_last;
    }
}
