/*
 * Connects BranchLoadActivity's layout views to the activity's fields and sends clicks on the
 * save-setting button to the activity's onViewClicked. The constructor looks up every view once
 * and assigns it to the target. unbind reverses this by clearing those fields and the button's
 * listener, then hands off to the base binding.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class BranchLoadActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public BranchLoadActivity target;

  /**
   * The button's view is kept here so that unbind can still detach its click listener after the
   * target's field has been cleared.
   */
  public View viewBtnSaveSetting;

  @UiThread
  public BranchLoadActivity_ViewBinding(BranchLoadActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchLoadActivity_ViewBinding(final BranchLoadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_save_setting, "field 'mBtnSaveSetting' and method 'onViewClicked'");
    target.mBtnSaveSetting = Utils.castView(view, R.id.btn_save_setting, "field 'mBtnSaveSetting'", Button.class);
    viewBtnSaveSetting = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchLoadActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSaveSetting = null;
    target.mRecyclerView = null;
    target.mLlEmpty = null;
    target.mLlDate = null;
    target.mTvCount = null;

    viewBtnSaveSetting.setOnClickListener(null);
    viewBtnSaveSetting = null;

    super.unbind();
  }
}
