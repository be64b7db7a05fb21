/*
 * Hosts two mode pages inside a ViewPager: comfort at index 0 and sleep at index 1. Both are
 * PatternComfortView objects, built with type 2 and type 1. The pager's own swiping is blocked, so
 * pages change only through the two tabs. A tab switch is allowed only while the other page is not
 * in edit mode, and it reloads the target page's configuration from the device. Leaving by the
 * title back button, the hardware back key or a failed page request posts a refresh event before
 * the activity closes.
 */
package com.telrotro.smartheating.view.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.BasePagerAdapter;
import com.telrotro.smartheating.dialog.PatternDialog;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：模式配置
 */
public class PatternActivity extends BaseTitleActivity implements View.OnClickListener {
    private static final String TAG = "PatternActivity";

    private TextView comfortTab;//舒适
    private TextView sleepTab;//睡眠
    private View comfortLine;
    private View sleepLine;

    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    private PatternComfortView comfortView;//舒适页面
    private PatternComfortView sleepView;//睡眠页面
    private BasePagerAdapter pagerAdapter;

    private PatternDialog patternDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pattern;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("模式配置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEvent();
                finish();
            }
        });

        // The hint dialog appears only on the first visit: while the stored hint value is empty it
        // is set to "show" before the dialog opens, so later launches skip it.
        if (SpUtil.getPatternHint().equals("")) {
            SpUtil.put(mContext, "patternHint", "show");
            patternDialog = new PatternDialog(mContext, R.style.CustomProgressDialog);
            patternDialog.show();
        }

        viewPager = findViewById(R.id.viewpager);
        comfortTab = findViewById(R.id.tv_title_comfort);
        sleepTab = findViewById(R.id.tv_title_sleep);
        comfortTab.setOnClickListener(this);
        sleepTab.setOnClickListener(this);
        comfortLine = findViewById(R.id.view_comfort_line);
        sleepLine = findViewById(R.id.view_sleep_line);

        pageViews = new ArrayList<>();
        // Only the comfort page loads its configuration in its constructor; the sleep page fetches
        // its data when its tab is first chosen.
        comfortView = new PatternComfortView(mContext, (byte) 2);
        pageViews.add(comfortView.getView());
        sleepView = new PatternComfortView(mContext, (byte) 1);
        pageViews.add(sleepView.getView());

        pagerAdapter = new BasePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises limits below 1 to 1, so with two pages both stay attached.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();

        //禁止滑动
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_comfort:
                // A page reports 1 in view mode and 2 in edit mode, so leaving the sleep page is
                // refused while its edits are unsaved; the comfort page is then reloaded from the
                // device.
                if (sleepView.getBtnStatus() == 1) {
                    showComfort();
                    comfortView.getPatternConfig();
                } else {
                    Toast.makeText(mContext, "请先保存设置", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_title_sleep:
                if (comfortView.getBtnStatus() == 1) {
                    showSleep();
                    sleepView.getPatternConfig();
                } else {
                    Toast.makeText(mContext, "请先保存设置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public MyOnPageChangeListener() {
            super();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    showComfort();
                    break;

                case 1:
                    showSleep();
                    break;
            }
        }
    }

    /**
     * Gives the comfort tab the highlight text color and its underline, dims the sleep tab, and
     * moves the pager to page 0; showSleep mirrors this for page 1.
     */
    public void showComfort() {
        viewPager.setCurrentItem(0);
        comfortTab.setTextColor(Color.parseColor("#B79C7E"));
        sleepTab.setTextColor(Color.parseColor("#909399"));
        comfortLine.setVisibility(View.VISIBLE);
        sleepLine.setVisibility(View.GONE);
    }

    private void showSleep() {
        viewPager.setCurrentItem(1);
        comfortTab.setTextColor(Color.parseColor("#909399"));
        sleepTab.setTextColor(Color.parseColor("#B79C7E"));
        comfortLine.setVisibility(View.GONE);
        sleepLine.setVisibility(View.VISIBLE);
    }

    /**
     * Static so PatternComfortView can call it in its failure callbacks just before it finishes
     * the activity.
     */
    public static void sendEvent() {
        LogUtil.d(TAG, "关闭模式配置页面");

        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The refresh event is posted before the default back handling runs, so it goes out
            // the same way as with the title back button.
            case KeyEvent.KEYCODE_BACK:
                sendEvent();
                return super.onKeyDown(keyCode, event);

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
