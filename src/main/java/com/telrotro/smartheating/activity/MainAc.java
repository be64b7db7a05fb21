/*
 * Hosts three fragments in a ViewPager with a title bar and three bottom tab buttons. Tab clicks,
 * swipes, state restore and an EventBus reset message all go through setPos, which moves the pager
 * and restyles the tab labels. onPageSelected also changes the title text and the title's
 * right-hand action for each page. The activity registers with EventBus in initCreate and
 * unregisters in onDestroy, and the back key sends the app to the home screen.
 */
package com.telrotro.smartheating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.FragmentPagerAdapterTransaction;
import com.telrotro.smartheating.databinding.AcMainBinding;
import com.telrotro.smartheating.fragment.MainLastFrg;
import com.telrotro.smartheating.fragment.MainOneFrg;
import com.telrotro.smartheating.fragment.MainTwoFrg;
import com.telrotro.smartheating.other.base.BraceBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.AcUtils;
import utils.CheckIsNull;
import utils.IntentMsg;
import utils.SystemBarManager;
import utils.ViewUtils;

public class MainAc extends BraceBaseActivity {

    /**
     * List order is page order: index 1 must be the MainTwoFrg that the title action and the reset
     * message cast to.
     */
    List<Fragment> fragments = new ArrayList<>();
    AcMainBinding binding;


    @OnClick({R.id.layout_one, R.id.layout_two, R.id.layout_last})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layout_one:   //one
                setPos(1);
                break;
            case R.id.layout_two:  // two
                setPos(2);
                break;
            case R.id.layout_last:  // last
                setPos(3);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcMainBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // Paired with the unregister in onDestroy, so the activity stops receiving messages once
        // destroyed.
        EventBus.getDefault().register(MainAc.this);
        fragments.add(MainOneFrg.newInstance(new IntentMsg("1")));
        fragments.add(MainTwoFrg.newInstance(new IntentMsg("1")));
        fragments.add(MainLastFrg.newInstance(new IntentMsg("1")));
        FragmentPagerAdapterTransaction adapter = new FragmentPagerAdapterTransaction(getSupportFragmentManager(), fragments, null);
        binding.pager.setAdapter(adapter);
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps the tab styling in step with swipes; the page is already current, so the
                // pager does not move.
                setPos(arg0 + 1);
                switch (arg0 + 1) {
                    case 1:
                        binding.title.setTitleText(R.string.main_one_tab);
                        binding.title.setOtherText("");
                        break;
                    case 2:
                        binding.title.setTitleText(R.string.main_two_tab);
                        binding.title.setOtherText(getResources().getString(R.string.exchange));
                        // The listener is set again each time page two is selected, replacing the
                        // one page three set. The instanceof check guards the cast.
                        binding.title.setOtherClickListener(v -> {
                            if (fragments.size() >= 2 && fragments.get(1) != null) {
                                if (fragments.get(1) instanceof MainTwoFrg) {
                                    ((MainTwoFrg) fragments.get(1)).showTitleRightPanel();
                                }
                            }
                        });
                        break;
                    case 3:
                        binding.title.setTitleText(R.string.personal_center);
                        binding.title.setOtherText(getResources().getString(R.string.setting));
                        binding.title.setOtherClickListener(v -> AcUtils.launchActivity(context, SettingAc.class, null));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The activity opens on the middle tab.
        setPos(2);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        {
            // Only the reset constant triggers a reaction; other strings are ignored.
            // ThreadMode.MAIN lets the handler touch views directly.
            if (CheckIsNull.checkString(message).equals(AppApplication.AppApplicationResetCount)) {
                setPos(2);
                if (fragments.size() >= 2 && fragments.get(1) != null) {
                    if (fragments.get(1) instanceof MainTwoFrg) {
                        ((MainTwoFrg) fragments.get(1)).reset();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
            // Back starts the home screen instead of finishing, so this activity stays in the
            // background. Returning true stops the default back handling.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the middle tab is selected again, whatever page was showing before.
        setPos(2);
    }

    /**
     * tab must be 1 to 3. Any other value moves the pager but leaves the tab styling unchanged.
     */
    public void setPos(final int tab) {
        // Tabs are 1-based and pages 0-based, so tab 3 opens page 2; false jumps there without
        // scroll animation.
        binding.pager.setCurrentItem(tab - 1, false);
        switch (tab) {
            case 1:
                // The selected tab gets its "_s" icon and the "0","0" text style, and the other
                // two get "_n" icons and null styles.
                ViewUtils.setTopDrawable(this, binding.tvOne, R.mipmap.main_tab_one_s, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvTwo, R.mipmap.main_tab_two_n, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvLast, R.mipmap.main_personal_center_n, 20, 20);
                ViewUtils.setTextViewStyles(binding.tvOne, "0", "0");
                ViewUtils.setTextViewStyles(binding.tvTwo, null, null);
                ViewUtils.setTextViewStyles(binding.tvLast, null, null);
                break;
            case 2:
                ViewUtils.setTopDrawable(this, binding.tvOne, R.mipmap.main_tab_one_n, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvTwo, R.mipmap.main_tab_two_s, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvLast, R.mipmap.main_personal_center_n, 20, 20);
                ViewUtils.setTextViewStyles(binding.tvOne, null, null);
                ViewUtils.setTextViewStyles(binding.tvTwo, "0", "0");
                ViewUtils.setTextViewStyles(binding.tvLast, null, null);
                break;
            case 3:
                ViewUtils.setTopDrawable(this, binding.tvOne, R.mipmap.main_tab_one_n, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvTwo, R.mipmap.main_tab_two_n, 20, 20);
                ViewUtils.setTopDrawable(this, binding.tvLast, R.mipmap.main_personal_center_s, 20, 20);
                ViewUtils.setTextViewStyles(binding.tvOne, null, null);
                ViewUtils.setTextViewStyles(binding.tvTwo, null, null);
                ViewUtils.setTextViewStyles(binding.tvLast, "0", "0");
                break;
        }
    }
}
