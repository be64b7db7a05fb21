/*
 * Binds the edit screen's views onto an EditBranchPointTableActivity and later releases them,
 * using Butter Knife's lookup helpers. The constructor first lets the base title binding attach
 * its own views, then looks up nine text and input views, five buttons that get click listeners,
 * and four more buttons and four layouts that are only assigned. All clicks go through one
 * handler, the activity's onViewClicked, which tells the buttons apart by the clicked view. unbind
 * undoes the work in reverse: it clears the activity fields, detaches the listeners, then hands
 * off to the base binding.
 */
package com.telrotro.smartheating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class EditBranchPointTableActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; set to null by unbind, so a null value means the bindings
   * have already been released.
   */
  public EditBranchPointTableActivity target8;

  /**
   * The clickable views are kept here, apart from the typed fields on the activity, so unbind can
   * still reach them to remove their listeners after the activity fields are cleared.
   */
  public View btnEditView;

  public View btnId1View;

  public View btnId2View;

  public View btnId3View;

  public View btnId4View;

  @UiThread
  public EditBranchPointTableActivity_ViewBinding(EditBranchPointTableActivity target8) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target8, target8.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    EditBranchPointTableActivity target = this.target8;
    // A second unbind call fails here instead of hitting the already-nulled click views below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    // Nulling every bound field drops the activity's references to views of a layout that is being
    // torn down.
    target.mTvId = null;
    target.mEtElectricity = null;
    target.mEtUnitPower = null;
    target.mTvSwitchLamp = null;
    target.mIvSwitchLamp = null;
    target.mEtTemperatureUltimate = null;
    target.mEtTemperatureDifference = null;
    target.mEtScrTemperatureUltimate = null;
    target.mEtScrTemperatureDifference = null;
    target.mBtnEdit = null;
    target.mBtnId1 = null;
    target.mBtnId2 = null;
    target.mBtnId3 = null;
    target.mBtnId4 = null;
    target.mBtnId5 = null;
    target.mBtnId6 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.mBtnId7 = null;
    target.mBtnId8 = null;
    target.layout7 = null;
    target.layout8 = null;

    // Removing the listeners breaks the link from each view back to the activity, which each
    // anonymous listener holds through target8.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnId1View.setOnClickListener(null);
    btnId1View = null;
    btnId2View.setOnClickListener(null);
    btnId2View = null;
    btnId3View.setOnClickListener(null);
    btnId3View = null;
    btnId4View.setOnClickListener(null);
    btnId4View = null;

    // The base binding is released last, after this class's own fields and listeners are cleared.
    super.unbind();
  }

  @UiThread
  public EditBranchPointTableActivity_ViewBinding(final EditBranchPointTableActivity target8,
      View source) {
    // The base title binding runs first and binds its shared views before this screen's fields are
    // looked up.
    super(target8, source);

    this.target8 = target8;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong class; the
    // quoted text names the field in that error.
    target8.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target8.mEtElectricity = Utils.findRequiredViewAsType(source, R.id.et_electricity, "field 'mEtElectricity'", EditText.class);
    target8.mEtUnitPower = Utils.findRequiredViewAsType(source, R.id.et_unitpower, "field 'mEtUnitPower'", EditText.class);
    target8.mTvSwitchLamp = Utils.findRequiredViewAsType(source, R.id.tv_switch_lamp, "field 'mTvSwitchLamp'", TextView.class);
    target8.mIvSwitchLamp = Utils.findRequiredViewAsType(source, R.id.iv_switch_lamp, "field 'mIvSwitchLamp'", ImageView.class);
    target8.mEtTemperatureUltimate = Utils.findRequiredViewAsType(source, R.id.et_temperature_ultimate, "field 'mEtTemperatureUltimate'", EditText.class);
    target8.mEtTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.et_temperature_difference, "field 'mEtTemperatureDifference'", EditText.class);
    target8.mEtScrTemperatureUltimate = Utils.findRequiredViewAsType(source, R.id.et_scr_temperature_ultimate, "field 'mEtScrTemperatureUltimate'", EditText.class);
    target8.mEtScrTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.et_scr_temperature_difference, "field 'mEtScrTemperatureDifference'", EditText.class);
    // Looked up as a plain View and cast separately because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target8.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    btnEditView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id1, "field 'mBtnId1' and method 'onViewClicked'");
    target8.mBtnId1 = Utils.castView(view, R.id.btn_id1, "field 'mBtnId1'", Button.class);
    btnId1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id2, "field 'mBtnId2' and method 'onViewClicked'");
    target8.mBtnId2 = Utils.castView(view, R.id.btn_id2, "field 'mBtnId2'", Button.class);
    btnId2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id3, "field 'mBtnId3' and method 'onViewClicked'");
    target8.mBtnId3 = Utils.castView(view, R.id.btn_id3, "field 'mBtnId3'", Button.class);
    btnId3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id4, "field 'mBtnId4' and method 'onViewClicked'");
    target8.mBtnId4 = Utils.castView(view, R.id.btn_id4, "field 'mBtnId4'", Button.class);
    btnId4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    // Buttons 5 to 8 and their layouts get no listener here; they are only assigned so the
    // activity can reach them.
    target8.mBtnId5 = Utils.findRequiredViewAsType(source, R.id.btn_id5, "field 'mBtnId5'", Button.class);
    target8.mBtnId6 = Utils.findRequiredViewAsType(source, R.id.btn_id6, "field 'mBtnId6'", Button.class);
    target8.layout5 = Utils.findRequiredViewAsType(source, R.id.layout_id5, "field 'layout5'", RelativeLayout.class);
    target8.layout6 = Utils.findRequiredViewAsType(source, R.id.layout_id6, "field 'layout6'", RelativeLayout.class);
    target8.mBtnId7 = Utils.findRequiredViewAsType(source, R.id.btn_id7, "field 'mBtnId7'", Button.class);
    target8.mBtnId8 = Utils.findRequiredViewAsType(source, R.id.btn_id8, "field 'mBtnId8'", Button.class);
    target8.layout7 = Utils.findRequiredViewAsType(source, R.id.layout_id7, "field 'layout7'", RelativeLayout.class);
    target8.layout8 = Utils.findRequiredViewAsType(source, R.id.layout_id8, "field 'layout8'", RelativeLayout.class);
  }
}
