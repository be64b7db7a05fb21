/*
 * Wires three layout views of MainAc to its click method when built, and removes those listeners
 * on unbind. Each view is looked up as required and kept in a field so unbind can reach it. Each
 * view gets a debouncing listener that passes the clicked view to target.click, so that one
 * handler tells the views apart by the view it receives. unbind may run only once.
 */
package com.telrotro.smartheating.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class MainAc_ViewBinding implements Unbinder {
  private MainAc target;

  private View layoutOneView;

  private View layoutTwoView;

  private View layoutLastView;

  @UiThread
  public MainAc_ViewBinding(MainAc target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAc_ViewBinding(final MainAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_one, "method 'click'");
    layoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_two, "method 'click'");
    layoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_last, "method 'click'");
    layoutLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings are already cleared, so a second call throws before
    // touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutOneView.setOnClickListener(null);
    layoutOneView = null;
    layoutTwoView.setOnClickListener(null);
    layoutTwoView = null;
    layoutLastView.setOnClickListener(null);
    layoutLastView = null;
  }
}
