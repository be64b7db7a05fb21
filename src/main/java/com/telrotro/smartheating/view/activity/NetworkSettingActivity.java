/*
 * Shows network settings as two pages, a Wi-Fi view and a server view, in a ViewPager with swiping
 * blocked, so only the title tabs switch pages. Selecting a page colours that tab's text and shows
 * its underline. Tapping a tab also calls that page view's config loader. Leaving by the title
 * bar's back button or the back key posts a MainRefreshEvent with refresh set to true on the
 * default EventBus.
 */
package com.telrotro.smartheating.view.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.BasePagerAdapter;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;
import com.telrotro.smartheating.view.widget.SettingServerView;
import com.telrotro.smartheating.view.widget.SettingWifiView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NetworkSettingActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final String TAG = "SettingActivity";

    public ViewPager viewPager;
    /**
     * Three tabs and underlines exist, but both show methods always leave the ap tab grey with its
     * underline hidden.
     */
    public TextView apTab, wifiTab, serverTab;
    public View apLine, wifiLine, serverLine;

    public BasePagerAdapter pagerAdapter;
    public ArrayList<View> pageViews;

    public SettingWifiView wifiView;
    public SettingServerView serverView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_network_setting;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("网络设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent();
                finish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        apTab = (TextView) findViewById(R.id.tv_title_ap);
        apTab.setOnClickListener(this);
        wifiTab = (TextView) findViewById(R.id.tv_title_wifi);
        wifiTab.setOnClickListener(this);
        serverTab = (TextView) findViewById(R.id.tv_title_server);
        serverTab.setOnClickListener(this);
        apLine = findViewById(R.id.view_ap_line);
        wifiLine = findViewById(R.id.view_wifi_line);
        serverLine = findViewById(R.id.view_server_line);

        // Page order is fixed: index 0 is the Wi-Fi view and index 1 is the server view, and
        // showWifiTab, showServerTab and onPageSelected all depend on it.
        pageViews = new ArrayList<>();
        wifiView = new SettingWifiView(mContext);
        pageViews.add(wifiView.getView());
        serverView = new SettingServerView(mContext);
        pageViews.add(serverView.getView());

        pagerAdapter = new BasePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
        // Consuming every touch blocks swiping, so the pages change only from code.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_wifi:
                showWifiTab();
                // The tab is switched first, then the page view's getWiFiConfig is called; the
                // server tab does the same with getServerConfig.
                wifiView.getWiFiConfig();
                break;
            case R.id.tv_title_server:
                showServerTab();
                serverView.getServerConfig();
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab styling in step with the page. The setCurrentItem inside showWifiTab
            // or showServerTab targets the page already selected, so no second selection is
            // reported and this does not loop.
            switch (position) {
                case 0:
                    showWifiTab();
                    break;
                case 1:
                    showServerTab();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public final void showWifiTab() {
        viewPager.setCurrentItem(0);
        apTab.setTextColor(Color.parseColor("#909399"));
        // The selected tab gets the warm colour and the others the grey one; showServerTab mirrors
        // this.
        wifiTab.setTextColor(Color.parseColor("#B79C7E"));
        serverTab.setTextColor(Color.parseColor("#909399"));

        apLine.setVisibility(View.GONE);
        wifiLine.setVisibility(View.VISIBLE);
        serverLine.setVisibility(View.GONE);
    }

    public final void showServerTab() {
        viewPager.setCurrentItem(1);
        apTab.setTextColor(Color.parseColor("#909399"));
        wifiTab.setTextColor(Color.parseColor("#909399"));
        serverTab.setTextColor(Color.parseColor("#B79C7E"));

        apLine.setVisibility(View.GONE);
        wifiLine.setVisibility(View.GONE);
        serverLine.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The refresh event is posted before the superclass handles the back key.
            sendEvent();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static so it can be called from anywhere; each call posts a new event with refresh set to
     * true to every subscriber on the default bus.
     */
    public static void sendEvent() {
        LogUtil.d(TAG, "关闭网络设置页面");
        MainRefreshEvent event = new MainRefreshEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
    }
}
