/*
 * Connects EditBranchActivity's widget fields to views in its layout and routes clicks from nine
 * buttons to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id and stores it in the activity's field. For each clickable view it also keeps the
 * view in a field of this class and attaches a debouncing click listener. unbind reverses this: it
 * drops the activity reference, nulls every widget field, detaches the listeners through the kept
 * views, and then lets the base binding clear its own part. Build one binding after the layout is
 * set, and call unbind on it at most once.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class EditBranchActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * The bound activity, set in the constructor and cleared first in unbind, so a null value
     * marks bindings that are already released.
     */
    public EditBranchActivity activity;

    /**
     * These clickable views are kept here only so unbind can remove their listeners after the
     * activity's button fields have been nulled.
     */
    public View viewBtnSwitchLamp;
    public View viewBtnEdit;
    public View viewBtnDelete;
    public View viewBtnId1;
    public View viewBtnId2;
    public View viewBtnId3;
    public View viewBtnId4;
    public View viewBtnId5;
    public View viewBtnId6;

    @UiThread
    public EditBranchActivity_ViewBinding(EditBranchActivity target) {
        // Uses the window's decor view as the root of every lookup, so the activity's content view
        // must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBranchActivity_ViewBinding(final EditBranchActivity target, View source) {
        // The base binding is bound first, so the views it handles are ready before this class
        // binds its own.
        super(target, source);

        this.activity = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error message.
        target.mEtElectricity = Utils.findRequiredViewAsType(source, R.id.et_electricity, "field 'mEtElectricity'", EditText.class);
        target.mEtUnitPower = Utils.findRequiredViewAsType(source, R.id.et_unitpower, "field 'mEtUnitPower'", EditText.class);
        // A view that both fills a field and takes a click is found once, cast into the activity's
        // field, kept in this class, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.btn_switch_lamp, "field 'mBtnSwitchLamp' and method 'onViewClicked'");
        target.mBtnSwitchLamp = Utils.castView(view, R.id.btn_switch_lamp, "field 'mBtnSwitchLamp'", Button.class);
        viewBtnSwitchLamp = view;
        // The debouncing listener drops a click that arrives right after another one, then passes
        // the clicked view to onViewClicked, so the activity tells the nine buttons apart by that
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'mEtTemperature'", EditText.class);
        target.mEtTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.et_temperature_difference, "field 'mEtTemperatureDifference'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlPower = Utils.findRequiredViewAsType(source, R.id.ll_power, "field 'mLlPower'", LinearLayout.class);
        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
        target.mEtScrTemperature = Utils.findRequiredViewAsType(source, R.id.et_scr_temperature, "field 'mEtScrTemperature'", EditText.class);
        target.mEtScrTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.et_scr_temperature_difference, "field 'mEtScrTemperatureDifference'", EditText.class);
        // The six id buttons follow the same pattern, each with its own kept view and its own
        // listener forwarding to the same method.
        view = Utils.findRequiredView(source, R.id.btn_id1, "field 'mBtnId1' and method 'onViewClicked'");
        target.mBtnId1 = Utils.castView(view, R.id.btn_id1, "field 'mBtnId1'", Button.class);
        viewBtnId1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id2, "field 'mBtnId2' and method 'onViewClicked'");
        target.mBtnId2 = Utils.castView(view, R.id.btn_id2, "field 'mBtnId2'", Button.class);
        viewBtnId2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id3, "field 'mBtnId3' and method 'onViewClicked'");
        target.mBtnId3 = Utils.castView(view, R.id.btn_id3, "field 'mBtnId3'", Button.class);
        viewBtnId3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id4, "field 'mBtnId4' and method 'onViewClicked'");
        target.mBtnId4 = Utils.castView(view, R.id.btn_id4, "field 'mBtnId4'", Button.class);
        viewBtnId4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id5, "field 'mBtnId5' and method 'onViewClicked'");
        target.mBtnId5 = Utils.castView(view, R.id.btn_id5, "field 'mBtnId5'", Button.class);
        viewBtnId5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id6, "field 'mBtnId6' and method 'onViewClicked'");
        target.mBtnId6 = Utils.castView(view, R.id.btn_id6, "field 'mBtnId6'", Button.class);
        viewBtnId6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditBranchActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeated call fails at the check above instead of
        // reaching the kept views, which this call sets to null.
        this.activity = null;

        // Nulling the widget fields stops the activity from holding layout views after release,
        // and any activity code that reads them afterwards gets null.
        target.mEtElectricity = null;
        target.mEtUnitPower = null;
        target.mBtnSwitchLamp = null;
        target.mEtTemperature = null;
        target.mEtTemperatureDifference = null;
        target.mTvNumber = null;
        target.mTvId = null;
        target.mBtnEdit = null;
        target.mBtnDelete = null;
        target.mLlPower = null;
        target.mTvPower = null;
        target.mEtScrTemperature = null;
        target.mEtScrTemperatureDifference = null;
        target.mBtnId1 = null;
        target.mBtnId2 = null;
        target.mBtnId3 = null;
        target.mBtnId4 = null;
        target.mBtnId5 = null;
        target.mBtnId6 = null;

        // Listeners are removed through the kept views because the activity's button fields are
        // already null at this point.
        viewBtnSwitchLamp.setOnClickListener(null);
        viewBtnSwitchLamp = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnId1.setOnClickListener(null);
        viewBtnId1 = null;
        viewBtnId2.setOnClickListener(null);
        viewBtnId2 = null;
        viewBtnId3.setOnClickListener(null);
        viewBtnId3 = null;
        viewBtnId4.setOnClickListener(null);
        viewBtnId4 = null;
        viewBtnId5.setOnClickListener(null);
        viewBtnId5 = null;
        viewBtnId6.setOnClickListener(null);
        viewBtnId6 = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
