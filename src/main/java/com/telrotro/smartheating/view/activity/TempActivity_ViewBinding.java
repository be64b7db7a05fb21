/*
 * Binds TempActivity's picture button. The constructor finds btn_pic under the source view, which
 * is the decor view in the one-argument form. It stores it as a Button in mBtnPic and forwards its
 * debounced clicks to onClickedView. unbind clears the field, detaches the listener through the
 * kept reference, then releases the base binding; it throws if called a second time.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class TempActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public TempActivity target;

  /**
   * Kept so unbind can remove the listener after mBtnPic has been set to null.
   */
  public View viewBtnPic;

  @UiThread
  public TempActivity_ViewBinding(TempActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempActivity_ViewBinding(final TempActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'mBtnPic' and method 'onClickedView'");
    target.mBtnPic = Utils.castView(view, R.id.btn_pic, "field 'mBtnPic'", Button.class);
    viewBtnPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TempActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPic = null;

    viewBtnPic.setOnClickListener(null);
    viewBtnPic = null;

    super.unbind();
  }
}
