/*
 * Binds BranchListActivity's views from a root view, routes the three clickable ones to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType, casts the view to the field's type and stores
 * it on the target. The descriptive strings name the field and method for the lookup's error
 * message. The back, add and add-button views are also kept here so unbind can remove their
 * listeners.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class BranchListActivity_ViewBinding implements Unbinder {
  public BranchListActivity target;

  public View llBackView;

  public View llAddView;

  public View btnAddView;

  @UiThread
  public BranchListActivity_ViewBinding(BranchListActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchListActivity_ViewBinding(final BranchListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // Each DebouncingOnClickListener forwards the click through doClick to the shared
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onViewClicked'");
    target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlDate'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchListActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mLlAdd = null;
    target.mTvTitle = null;
    target.mLlDate = null;
    target.mTvTotal = null;
    target.mRefresh = null;
    target.mLlEmpty = null;
    target.mRecyclerView = null;
    target.mBtnAdd = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
