/*
 * Binds AreaActivity's views and button clicks for the layout it is given. The constructor finds
 * each required view, assigns it to the activity field, and routes the three button clicks through
 * debouncing listeners to onViewClicked. Those three views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class AreaActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public AreaActivity target;

  public View viewResetCurrent;

  public View viewResetAll;

  public View viewAKeySet;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_current, "field 'mBtnResetCurrent' and method 'onViewClicked'");
    target.mBtnResetCurrent = Utils.castView(view, R.id.btn_reset_current, "field 'mBtnResetCurrent'", Button.class);
    viewResetCurrent = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_all, "field 'mBtnResetAll' and method 'onViewClicked'");
    target.mBtnResetAll = Utils.castView(view, R.id.btn_reset_all, "field 'mBtnResetAll'", Button.class);
    viewResetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_akeyset, "field 'mBtnAKeySet' and method 'onViewClicked'");
    target.mBtnAKeySet = Utils.castView(view, R.id.btn_akeyset, "field 'mBtnAKeySet'", Button.class);
    viewAKeySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    // Clearing target marks the binding as released, so a second unbind call throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mBtnResetCurrent = null;
    target.mBtnResetAll = null;
    target.mBtnAKeySet = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops the kept views from calling back into the activity after
    // unbind.
    viewResetCurrent.setOnClickListener(null);
    viewResetCurrent = null;
    viewResetAll.setOnClickListener(null);
    viewResetAll = null;
    viewAKeySet.setOnClickListener(null);
    viewAKeySet = null;

    super.unbind();
  }
}
