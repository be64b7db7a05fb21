/*
 * Inflates the sleep-mode layout once in its constructor and returns it from getView. Its click
 * handler matches no view ids, so clicks routed to it do nothing.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telrotro.smartheating.R;

/**
 * 睡眠模式界面
 */
public class PatternSleepView implements View.OnClickListener {
    private static final String TAG = "PatternSleepView";

    private Context context;
    private View rootView;

    public PatternSleepView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pattern_sleep, null);

    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
