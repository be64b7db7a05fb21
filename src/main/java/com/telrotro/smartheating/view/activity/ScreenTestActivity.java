package com.telrotro.smartheating.view.activity;

import com.telrotro.smartheating.R;

/**
 * 屏幕测试
 * <p>
 * EventFeedbackActivity's switch for the screen-test bit: the second-to-last character of the binary string of the
 * first byte of point 143 (HIDE_MODE2), the same bit DebugModelActivity toggles; the other bits are sent back
 * unchanged. ButterKnife binds it through EventFeedbackActivity_ViewBinding.
 */
public class ScreenTestActivity extends EventFeedbackActivity {

    public ScreenTestActivity() {
        // Set in the constructor, so the value is in place before any lifecycle method of the base
        // class reads it.
        statusFromEnd = 2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_screen_test;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("屏幕测试");
    }
}
