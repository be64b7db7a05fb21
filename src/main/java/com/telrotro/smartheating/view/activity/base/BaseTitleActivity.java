/*
 * Adds a shared title bar to screens built on BaseActivity. It has a back area, a title text and
 * an optional right-hand action. The four views are filled in by the ButterKnife binding in
 * BaseActivity.onCreate, so the initTitle and initTitleRight variants must be called after that,
 * for example from initView. Before that, the fields are null.
 */
package com.telrotro.smartheating.view.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrotro.smartheating.R;

/**
 * description：基础的带标题的activity
 */

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Clickable back area. The one-argument variants make it call onBackPressed; the others use
     * the caller's listener.
     */
    @BindView(R.id.ll_base_title_back)
    public LinearLayout mLLBaseTitleBack;
    @BindView(R.id.tv_base_title)
    public TextView mTvBaseTitle;

    /**
     * The right-hand click listener goes on this container rather than on the text view inside it.
     */
    @BindView(R.id.ll_base_right)
    public LinearLayout mLLBaseRight;
    /**
     * Only the initTitleRight variants make this text visible. initTitle leaves its visibility as
     * the layout sets it.
     */
    @BindView(R.id.tv_base_right)
    public TextView mTvBaseRight;

    /**
     * 初始化Title
     */
    public void initTitle(String title) {
        mTvBaseTitle.setText(title);
        //点击跳转到上一个界面
        mLLBaseTitleBack.setOnClickListener(view -> onBackPressed());
    }
    /**
     * Back goes to onBackPressed. The single clickListener is used for the right-hand action, not
     * for back.
     */
    public void initTitleRight(String title,String rightText,View.OnClickListener clickListener) {
        mTvBaseTitle.setText(title);
        //点击跳转到上一个界面
        mLLBaseTitleBack.setOnClickListener(view -> onBackPressed());
        mTvBaseRight.setVisibility(View.VISIBLE);
        mTvBaseRight.setText(rightText);
        mLLBaseRight.setOnClickListener(clickListener);

    }

    /**
     * 初始化Title
     */
    public void initTitle(String title, View.OnClickListener clickListener) {
        mTvBaseTitle.setText(title);
        mLLBaseTitleBack.setOnClickListener(clickListener);
    }

    /**
     * Same as the three-argument initTitleRight, except back also uses a caller-supplied listener
     * instead of onBackPressed.
     */
    public void initTitleRight(String title,String rightText,View.OnClickListener clickListener,View.OnClickListener rightListener) {
        mTvBaseTitle.setText(title);
        mLLBaseTitleBack.setOnClickListener(clickListener);
        mTvBaseRight.setVisibility(View.VISIBLE);
        mTvBaseRight.setText(rightText);
        mLLBaseRight.setOnClickListener(rightListener);

    }
    /**
     * Only delegates, so subclasses that override initView keep the same behaviour.
     */
    @Override
    public void initView() {
        super.initView();
    }
}
