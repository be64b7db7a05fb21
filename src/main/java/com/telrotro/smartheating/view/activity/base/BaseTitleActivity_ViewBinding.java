/*
 * ButterKnife view binding for BaseTitleActivity. The constructor finds the four title-bar views
 * under a root view and stores them in the activity's fields. unbind clears those fields and
 * detaches the binding, and can succeed only once.
 */
package com.telrotro.smartheating.view.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses it to detect a repeated call.
   */
  public BaseTitleActivity target;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the expected type. A layout used with this class must contain all four ids.
    target.mLLBaseTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_base_title_back, "field 'mLLBaseTitleBack'", LinearLayout.class);
    target.mTvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'mTvBaseTitle'", TextView.class);
    target.mLLBaseRight = Utils.findRequiredViewAsType(source, R.id.ll_base_right, "field 'mLLBaseRight'", LinearLayout.class);
    target.mTvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'mTvBaseRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // A second call lands here. BaseActivity.onDestroy avoids it by nulling its unbinder after the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails even if clearing
    // the fields throws.
    this.target = null;

    target.mLLBaseTitleBack = null;
    target.mTvBaseTitle = null;
    target.mLLBaseRight = null;
    target.mTvBaseRight = null;
  }
}
