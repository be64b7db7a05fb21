/*
 * Wires TimeSettingActivity's views to its fields and click handling. The constructor finds each
 * required view in the source tree and casts and stores the ones that have matching fields. It
 * gives each of the seven clickable views a DebouncingOnClickListener that forwards to
 * target.onViewClicked. It keeps references to the clickable views so that unbind can remove their
 * listeners and then clear both those references and the activity's fields. unbind may be called
 * once; a second call throws.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class TimeSettingActivity_ViewBinding implements Unbinder {
    public TimeSettingActivity target;

    public View viewLlDate;

    public View viewLlTime;

    public View viewLlIsChoose;

    public View viewBtnEdit;

    public View viewBtnSaveRestart;

    public View viewLlTimeRestart;

    public View viewBtnCloseRestart;

    @UiThread
    public TimeSettingActivity_ViewBinding(TimeSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeSettingActivity_ViewBinding(final TimeSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message names the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'mLlDate' and method 'onViewClicked'");
        target.mLlDate = Utils.castView(view, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        viewLlDate = view;
        // The debouncing listener drops rapid repeat clicks; each accepted click passes the
        // clicked view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ischoose, "field 'mLlIsChoose' and method 'onViewClicked'");
        target.mLlIsChoose = Utils.castView(view, R.id.ll_ischoose, "field 'mLlIsChoose'", LinearLayout.class);
        viewLlIsChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are only read and updated, never clicked, so no view reference is kept
        // for them.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvIsChoose = Utils.findRequiredViewAsType(source, R.id.iv_ischoose, "field 'mIvIsChoose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three restart views have no fields on the activity, which reaches them through its
        // data binding; only their click listener is set here.
        view = Utils.findRequiredView(source, R.id.btn_save_restart, "method 'onViewClicked'");
        viewBtnSaveRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_restart, "method 'onViewClicked'");
        viewLlTimeRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_restart, "method 'onViewClicked'");
        viewBtnCloseRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeSettingActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails at once rather than
        // touching cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the activity's fields be cleared after this reference is dropped.
        this.target = null;
        target.mLlDate = null;
        target.mLlTime = null;
        target.mLlIsChoose = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mIvIsChoose = null;
        target.mBtnEdit = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        viewLlDate.setOnClickListener(null);
        viewLlDate = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlIsChoose.setOnClickListener(null);
        viewLlIsChoose = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnSaveRestart.setOnClickListener(null);
        viewBtnSaveRestart = null;
        viewLlTimeRestart.setOnClickListener(null);
        viewLlTimeRestart = null;
        viewBtnCloseRestart.setOnClickListener(null);
        viewBtnCloseRestart = null;
    }
}
