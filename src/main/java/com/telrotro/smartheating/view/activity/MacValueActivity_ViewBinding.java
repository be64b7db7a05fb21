/*
 * Points MacValueActivity's view fields at views found under a root view and sends clicks on both
 * option layouts to onViewClicked; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up these views after the
 * base class has bound its own. unbind works only once: the first call clears target, so a second
 * call throws.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class MacValueActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public MacValueActivity target;

  public View macValue1View;

  public View macValue0View;

  @UiThread
  public MacValueActivity_ViewBinding(MacValueActivity target) {
    // Can be used only once the activity's window exists, because the decor view comes from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacValueActivity_ViewBinding(final MacValueActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description names the field and method, so
    // that failure can say what was being bound.
    view = Utils.findRequiredView(source, R.id.ll_macvalue1, "field 'mLlMacvalue1' and method 'onViewClicked'");
    target.mLlMacvalue1 = Utils.castView(view, R.id.ll_macvalue1, "field 'mLlMacvalue1'", LinearLayout.class);
    this.macValue1View = view;
    // DebouncingOnClickListener drops a click that comes in quick succession after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMacvalue1 = Utils.findRequiredViewAsType(source, R.id.iv_macvalue1, "field 'mIvMacvalue1'", ImageView.class);
    target.mTvMacvalue1 = Utils.findRequiredViewAsType(source, R.id.tv_macvalue1, "field 'mTvMacvalue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_macvalue0, "field 'mLlMacvalue0' and method 'onViewClicked'");
    target.mLlMacvalue0 = Utils.castView(view, R.id.ll_macvalue0, "field 'mLlMacvalue0'", LinearLayout.class);
    this.macValue0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMacvalue0 = Utils.findRequiredViewAsType(source, R.id.iv_macvalue0, "field 'mIvMacvalue0'", ImageView.class);
    target.mTvMacvalue0 = Utils.findRequiredViewAsType(source, R.id.tv_macvalue0, "field 'mTvMacvalue0'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the lines below still clear the
    // activity's fields.
    MacValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMacvalue1 = null;
    target.mIvMacvalue1 = null;
    target.mTvMacvalue1 = null;
    target.mLlMacvalue0 = null;
    target.mIvMacvalue0 = null;
    target.mTvMacvalue0 = null;
    target.mIvLoading = null;

    // The root views are kept only so their listeners can be removed here.
    this.macValue1View.setOnClickListener(null);
    this.macValue1View = null;
    this.macValue0View.setOnClickListener(null);
    this.macValue0View = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
