package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

/**
 * Binds btn_status and iv_loading to the activity and sends clicks on the button to
 * onViewClicked.
 */
public class ScreenTestActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public ScreenTestActivity target;

  public View viewBtnStatus;

  @UiThread
  public ScreenTestActivity_ViewBinding(ScreenTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenTestActivity_ViewBinding(final ScreenTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus' and method 'onViewClicked'");
    target.mBtnStatus = Utils.castView(view, R.id.btn_status, "field 'mBtnStatus'", Button.class);
    viewBtnStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStatus = null;
    target.mIvLoading = null;

    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;

    super.unbind();
  }
}
