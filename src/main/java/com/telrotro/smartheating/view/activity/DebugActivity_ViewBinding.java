/*
 * Wires DebugActivity's views for ButterKnife. The constructor looks up each view by id, throwing
 * if one is absent from the layout, and stores it in the activity's field. For clickable views it
 * also keeps its own reference and installs a debounced listener that forwards to onViewClicked.
 * unbind must run once, after binding, and clears the activity fields, then removes the listeners,
 * then lets the base class clear its own bindings.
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
import com.telrotro.smartheating.view.widget.HorizontalListView;

/**
 * Binds DebugActivity's views and routes the clicks of its buttons and rows to onViewClicked;
 * unbind() reverses this.
 */
public class DebugActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  public DebugActivity target;

  /**
   * Each viewXxx field keeps the clicked view itself, so unbind can detach its listener even after
   * the activity's field is cleared.
   */
  public View viewLlMinus;

  public View viewLlAdd;

  public View viewBtnRefreshMainStatus;

  public View viewBtnRestartMainStatus;

  public View viewLlDeBugStatus;

  public View viewBtnCloseApserver;

  public View viewLlRefreshMainStatus;

  public View viewLlRectifyTemperatureReality;

  public View viewLlRefreshEquipment;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   */
  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    // The base binding runs first, so the title views it binds exist before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The RecyclerView gets no click listener; it is only bound and type-checked.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A layout without this id throws here with the description text, naming both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.ll_minus, "field 'mLlMinus' and method 'onViewClicked'");
    // castView checks the found view is a LinearLayout and throws with that description if not.
    target.mLlMinus = Utils.castView(view, R.id.ll_minus, "field 'mLlMinus'", LinearLayout.class);
    viewLlMinus = view;
    // The debounced listener ignores clicks that come in quick succession after one is handled, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the nine clickable views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onViewClicked'");
    target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh_mainstatus, "field 'mBtnRefreshMainStatus' and method 'onViewClicked'");
    target.mBtnRefreshMainStatus = Utils.castView(view, R.id.btn_refresh_mainstatus, "field 'mBtnRefreshMainStatus'", Button.class);
    viewBtnRefreshMainStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restart_mainstatus, "field 'mBtnRestartMainStatus' and method 'onViewClicked'");
    target.mBtnRestartMainStatus = Utils.castView(view, R.id.btn_restart_mainstatus, "field 'mBtnRestartMainStatus'", Button.class);
    viewBtnRestartMainStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_debug_status, "field 'mLlDeBugStatus' and method 'onViewClicked'");
    target.mLlDeBugStatus = Utils.castView(view, R.id.ll_debug_status, "field 'mLlDeBugStatus'", LinearLayout.class);
    viewLlDeBugStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text is bound without a listener, unlike the row around it.
    target.mTvDeBugStatus = Utils.findRequiredViewAsType(source, R.id.tv_debug_status, "field 'mTvDeBugStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_apserver, "field 'mBtnCloseApserver' and method 'onViewClicked'");
    target.mBtnCloseApserver = Utils.castView(view, R.id.btn_close_apserver, "field 'mBtnCloseApserver'", Button.class);
    viewBtnCloseApserver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh_mainstatus, "field 'mLlRefreshMainStatus' and method 'onViewClicked'");
    target.mLlRefreshMainStatus = Utils.castView(view, R.id.ll_refresh_mainstatus, "field 'mLlRefreshMainStatus'", LinearLayout.class);
    viewLlRefreshMainStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rectify_temperature_reality, "field 'mLlRectifyTemperatureReality' and method 'onViewClicked'");
    target.mLlRectifyTemperatureReality = Utils.castView(view, R.id.ll_rectify_temperature_reality, "field 'mLlRectifyTemperatureReality'", LinearLayout.class);
    viewLlRectifyTemperatureReality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTemperatureTerget = Utils.findRequiredViewAsType(source, R.id.tv_temperature_terget, "field 'mTvTemperatureTerget'", TextView.class);
    // The custom horizontal list is bound by its concrete type, so the activity can call its
    // adapter methods directly.
    target.mHorizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'mHorizontalListView'", HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh_equipment, "field 'mLlRefreshEquipment' and method 'onViewClicked'");
    target.mLlRefreshEquipment = Utils.castView(view, R.id.ll_refresh_equipment, "field 'mLlRefreshEquipment'", LinearLayout.class);
    viewLlRefreshEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTemperatureReality = Utils.findRequiredViewAsType(source, R.id.tv_temperature_reality, "field 'mTvTemperatureReality'", TextView.class);
    // The empty-state container is the last view bound; it has no click handling.
    target.mLlempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlempty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind fails fast instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a call that fails midway still counts as
    // unbound.
    this.target = null;

    // Nulling the activity fields drops its references to views of a layout that is going away.
    target.mRecyclerView = null;
    target.mLlMinus = null;
    target.mLlAdd = null;
    target.mBtnRefreshMainStatus = null;
    target.mBtnRestartMainStatus = null;
    target.mLlDeBugStatus = null;
    target.mTvDeBugStatus = null;
    target.mBtnCloseApserver = null;
    target.mLlRefreshMainStatus = null;
    target.mLlRectifyTemperatureReality = null;
    target.mTvTemperatureTerget = null;
    target.mHorizontalListView = null;
    target.mLlRefreshEquipment = null;
    target.mTvTemperatureReality = null;
    target.mLlempty = null;

    // Listeners are removed through the saved views, because the activity fields holding them were
    // just nulled.
    viewLlMinus.setOnClickListener(null);
    viewLlMinus = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewBtnRefreshMainStatus.setOnClickListener(null);
    viewBtnRefreshMainStatus = null;
    viewBtnRestartMainStatus.setOnClickListener(null);
    viewBtnRestartMainStatus = null;
    viewLlDeBugStatus.setOnClickListener(null);
    viewLlDeBugStatus = null;
    viewBtnCloseApserver.setOnClickListener(null);
    viewBtnCloseApserver = null;
    viewLlRefreshMainStatus.setOnClickListener(null);
    viewLlRefreshMainStatus = null;
    viewLlRectifyTemperatureReality.setOnClickListener(null);
    viewLlRectifyTemperatureReality = null;
    viewLlRefreshEquipment.setOnClickListener(null);
    viewLlRefreshEquipment = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
