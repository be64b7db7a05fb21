/*
 * Finds the views of frg_main_two and hands them to FrgMainTwoBinding. The static table gives
 * every identified view a slot number, mapBindings fills an array of that size from the root view,
 * and the second constructor casts each slot to its field's type. With no variables and no
 * observed fields, the dirty-flag cycle shrinks to one bit. The constructor sets it through
 * invalidateAll, and executeBindings only clears it, leaving all view content to callers.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

public class FrgMainTwoBindingImpl extends FrgMainTwoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings to expect no included layout bindings.
        sIncludes = null;
        // Slot numbers run 1 to 40, and slot 0 is the tagged root, which is why the array size at
        // construction is 41. A new view id needs the next free slot and a larger count, or
        // mapBindings has no place for it. Example: R.id.btn_add maps to 36, and bindings[36]
        // becomes btnAdd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_panelname, 1);
        sViewsWithIds.put(R.id.tv_wifi, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_temperature_reality, 5);
        sViewsWithIds.put(R.id.tv_temperature_reality_dot, 6);
        sViewsWithIds.put(R.id.tv_temperature_reality_unit, 7);
        sViewsWithIds.put(R.id.tv_temperature_target, 8);
        sViewsWithIds.put(R.id.tv_temperature_target_unit, 9);
        sViewsWithIds.put(R.id.tv_mode, 10);
        sViewsWithIds.put(R.id.tv_humidity, 11);
        sViewsWithIds.put(R.id.tv_pm25, 12);
        sViewsWithIds.put(R.id.tv_methanal, 13);
        sViewsWithIds.put(R.id.iv_heat_1, 14);
        sViewsWithIds.put(R.id.tv_heat_1, 15);
        sViewsWithIds.put(R.id.iv_heat_2, 16);
        sViewsWithIds.put(R.id.tv_heat_2, 17);
        sViewsWithIds.put(R.id.iv_heat_3, 18);
        sViewsWithIds.put(R.id.tv_heat_3, 19);
        sViewsWithIds.put(R.id.iv_heat_4, 20);
        sViewsWithIds.put(R.id.tv_heat_4, 21);
        sViewsWithIds.put(R.id.iv_heat_5, 22);
        sViewsWithIds.put(R.id.tv_heat_5, 23);
        sViewsWithIds.put(R.id.iv_heat_6, 24);
        sViewsWithIds.put(R.id.tv_heat_6, 25);
        sViewsWithIds.put(R.id.iv_heat_7, 26);
        sViewsWithIds.put(R.id.tv_heat_7, 27);
        sViewsWithIds.put(R.id.iv_heat_8, 28);
        sViewsWithIds.put(R.id.tv_heat_8, 29);
        sViewsWithIds.put(R.id.iv_heat_9, 30);
        sViewsWithIds.put(R.id.tv_heat_9, 31);
        sViewsWithIds.put(R.id.btn_minus, 32);
        sViewsWithIds.put(R.id.layout_on_off, 33);
        sViewsWithIds.put(R.id.tv_off, 34);
        sViewsWithIds.put(R.id.tv_on, 35);
        sViewsWithIds.put(R.id.btn_add, 36);
        sViewsWithIds.put(R.id.btn_buzzer, 37);
        sViewsWithIds.put(R.id.btn_restart, 38);
        sViewsWithIds.put(R.id.btn_pattern, 39);
        sViewsWithIds.put(R.id.btn_lock, 40);
    }

    public FrgMainTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 must equal the highest slot number plus one; mapBindings returns the filled array
        // that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FrgMainTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of FrgMainTwoBinding, not slot order; for instance, the
        // third argument is btnLock from slot 40 and the fourth is btnMinus from slot 32. The 0
        // passed as local field count matches the empty onFieldChange below.
        super(bindingComponent, root, 0
            , (com.telrotro.smartheating.view.widget.ButtonTouch) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[40]
            , (com.telrotro.smartheating.view.widget.ButtonTouch) bindings[32]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.swipe.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so assigning instead of OR-ing loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use; the result stays true only until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so no change is ever
        // reported as handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression touches any view, so a bind pass only resets the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
