/*
 * Looks up the five list-screen views (data and empty containers, total label, refresh layout and
 * recycler view) under a root view and stores them in BranchListPointTableActivity's fields;
 * unbind nulls them once and throws IllegalStateException on a second call.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class BranchListPointTableActivity_ViewBinding implements Unbinder {
  private BranchListPointTableActivity target;

  @UiThread
  public BranchListPointTableActivity_ViewBinding(BranchListPointTableActivity target) {
    // Uses the window's decor view as root, which only holds the required views after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchListPointTableActivity_ViewBinding(BranchListPointTableActivity target, View source) {
    this.target = target;

    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlDate'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchListPointTableActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails at once instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDate = null;
    target.mTvTotal = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mLlEmpty = null;
  }
}
