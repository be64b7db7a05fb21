/*
 * Binds EquipmentTypeSetting's three type rows with their icons and labels, plus its save button,
 * to views in the layout. Clicks on the rows and the button go to the activity's onViewClicked,
 * which tells them apart by view id. Each clickable view is also kept in a field here, so unbind
 * can detach its listener after the activity's fields are nulled. unbind may run only once: it
 * clears the activity reference, the fields and the listeners, then releases the base binding.
 */
package com.telrotro.smartheating.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity_ViewBinding;

public class EquipmentTypeSetting_ViewBinding extends BaseTitleActivity_ViewBinding {
    public EquipmentTypeSetting activity;

    public View viewLlType0;
    public View viewLlType1;
    public View viewLlType2;
    public View viewBtnSave;

    @UiThread
    public EquipmentTypeSetting_ViewBinding(EquipmentTypeSetting target) {
        // Looks up every view under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentTypeSetting_ViewBinding(final EquipmentTypeSetting target, View source) {
        super(target, source);

        this.activity = target;

        // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
        // and method names in the message.
        View view = Utils.findRequiredView(source, R.id.ll_type_0, "field 'mLlType0' and method 'onViewClicked'");
        target.mLlType0 = Utils.castView(view, R.id.ll_type_0, "field 'mLlType0'", LinearLayout.class);
        viewLlType0 = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvType0 = Utils.findRequiredViewAsType(source, R.id.iv_type_0, "field 'mIvType0'", ImageView.class);
        target.mTvType0 = Utils.findRequiredViewAsType(source, R.id.tv_type_0, "field 'mTvType0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type_1, "field 'mLlType1' and method 'onViewClicked'");
        target.mLlType1 = Utils.castView(view, R.id.ll_type_1, "field 'mLlType1'", LinearLayout.class);
        viewLlType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvType1 = Utils.findRequiredViewAsType(source, R.id.iv_type_1, "field 'mIvType1'", ImageView.class);
        target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'mTvType1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type_2, "field 'mLlType2' and method 'onViewClicked'");
        target.mLlType2 = Utils.castView(view, R.id.ll_type_2, "field 'mLlType2'", LinearLayout.class);
        viewLlType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvType2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'mIvType2'", ImageView.class);
        target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'mTvType2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EquipmentTypeSetting target = this.activity;
        // A second call throws, because the first call clears activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.mLlType0 = null;
        target.mIvType0 = null;
        target.mTvType0 = null;
        target.mLlType1 = null;
        target.mIvType1 = null;
        target.mTvType1 = null;
        target.mLlType2 = null;
        target.mIvType2 = null;
        target.mTvType2 = null;
        target.mBtnSave = null;

        // The kept views are used here because the activity's fields were nulled just above.
        viewLlType0.setOnClickListener(null);
        viewLlType0 = null;
        viewLlType1.setOnClickListener(null);
        viewLlType1 = null;
        viewLlType2.setOnClickListener(null);
        viewLlType2 = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;

        // The base binding is released last, after this class's own fields and listeners are
        // cleared.
        super.unbind();
    }
}
