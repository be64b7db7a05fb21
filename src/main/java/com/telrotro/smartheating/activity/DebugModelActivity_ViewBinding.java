/*
 * Connects DebugModelActivity to its layout by finding views by id, filling the two bound fields
 * and sending clicks on four buttons to onViewClicked. The button views are kept so that unbind
 * can remove their listeners and clear the target's fields.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class DebugModelActivity_ViewBinding implements Unbinder {
  private DebugModelActivity target;

  private View btnDebugView;

  private View btnScreenView;

  private View btnFeedbackView;

  private View btnHideView;

  @UiThread
  public DebugModelActivity_ViewBinding(DebugModelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugModelActivity_ViewBinding(final DebugModelActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in the
    // error message.
    target.mIvDebugLoading = Utils.findRequiredViewAsType(source, R.id.iv_debug_loading, "field 'mIvDebugLoading'", ImageView.class);
    // One lookup serves both the field and the click listener for the debug button.
    view = Utils.findRequiredView(source, R.id.btn_debug, "field 'mBtnDebug' and method 'onViewClicked'");
    target.mBtnDebug = Utils.castView(view, R.id.btn_debug, "field 'mBtnDebug'", Button.class);
    btnDebugView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap does not send two toggle writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen, "method 'onViewClicked'");
    btnScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hide, "method 'onViewClicked'");
    btnHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugModelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDebugLoading = null;
    target.mBtnDebug = null;

    // Removing the listeners drops the views' references to the target that the anonymous
    // listeners hold.
    btnDebugView.setOnClickListener(null);
    btnDebugView = null;
    btnScreenView.setOnClickListener(null);
    btnScreenView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnHideView.setOnClickListener(null);
    btnHideView = null;
  }
}
