/*
 * Binds the thirteen views TimeLineTaskListActivity shows for its task data and empty state, and
 * routes clicks on iv_add and iv_close to its onViewClicked. Each click listener is a debouncing
 * listener, so rapid repeat taps are collapsed. unbind nulls every bound field, detaches both
 * listeners, and fails if called twice.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class TimeLineTaskListActivity_ViewBinding implements Unbinder {
  public TimeLineTaskListActivity target;

  public View addView;

  public View closeView;

  @UiThread
  public TimeLineTaskListActivity_ViewBinding(TimeLineTaskListActivity target) {
    // With no explicit root, the decor view is searched, so each required id must be present in
    // the activity's layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineTaskListActivity_ViewBinding(final TimeLineTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'mTvTaskType'", TextView.class);
    target.mIvActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'mIvActive'", ImageView.class);
    target.mTvactive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvactive'", TextView.class);
    target.mTvTargetTemperature = Utils.findRequiredViewAsType(source, R.id.tv_targetTemperature, "field 'mTvTargetTemperature'", TextView.class);
    target.mLlTask1 = Utils.findRequiredViewAsType(source, R.id.ll_task1, "field 'mLlTask1'", LinearLayout.class);
    target.mTvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'mTvStarttime'", TextView.class);
    target.mTvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
    target.mTvOpentime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'mTvOpentime'", TextView.class);
    target.mTvClosetime = Utils.findRequiredViewAsType(source, R.id.tv_closetime, "field 'mTvClosetime'", TextView.class);
    target.mLlTask2 = Utils.findRequiredViewAsType(source, R.id.ll_task2, "field 'mLlTask2'", LinearLayout.class);
    target.mTvTimeEquantum = Utils.findRequiredViewAsType(source, R.id.tv_timequantum, "field 'mTvTimeEquantum'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // iv_add and iv_close have no target field; the views are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
    // Both listeners call the same onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineTaskListActivity target = this.target;
    // target being null marks a binding already cleared, so a repeat unbind throws rather than
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlData = null;
    target.mTvTaskType = null;
    target.mIvActive = null;
    target.mTvactive = null;
    target.mTvTargetTemperature = null;
    target.mLlTask1 = null;
    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.mTvOpentime = null;
    target.mTvClosetime = null;
    target.mLlTask2 = null;
    target.mTvTimeEquantum = null;
    target.mLlEmpty = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    addView.setOnClickListener(null);
    addView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
