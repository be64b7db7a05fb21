/*
 * Settings screen whose only action is logging out. logout blanks four stored account values,
 * closes every activity the manager tracks, and then opens LoginActivity, so the user lands on a
 * single login screen.
 */
package com.telrotro.smartheating.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.databinding.AcSettingBinding;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.util.SpUtil;

import utils.ActivityManagerUtils;
import utils.SystemBarManager;

/**
 * 设置（个人中心标题栏“设置”打开）：退出登录
 */
@ParallaxBack
public class SettingAc extends BraceBaseActivity {
    public AcSettingBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcSettingBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.tvLogout.setOnClickListener(v -> logout());
    }

    /**
     * The account entries are overwritten with empty strings rather than removed. Code that reads
     * them must therefore treat "" as logged out.
     */
    public final void logout() {
        //清空登录信息
        SpUtil.put(context, "accountNick", "");
        SpUtil.put(context, "acctountName", "");
        SpUtil.put(context, "accountId", "");
        SpUtil.put(context, "accountRole", "");
        //跳转到-登录
        ActivityManagerUtils.getInstance().finishAllActivity();
        startActivity(new Intent(context, LoginActivity.class));
    }
}
