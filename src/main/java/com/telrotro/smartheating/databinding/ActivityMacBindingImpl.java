/*
 * Fills ActivityMacBinding from an inflated tree. mapBindings walks the root and places each view
 * whose id is listed in sViewsWithIds into a twelve-slot array. The second constructor then hands
 * those slots to the parent in the parent's own parameter order. The layout binds no variables, so
 * the only state is mDirtyFlags, guarded by the instance lock. invalidateAll sets it and asks for
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.MacEditText;

import view.BraceTitle;

/**
 * Pure view holder: activity_mac declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityMacBindingImpl extends ActivityMacBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts exist, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which carries the
        // layout/activity_mac_0 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_mac_loading, 2);
        sViewsWithIds.put(R.id.macEt, 3);
        sViewsWithIds.put(R.id.btn_mac, 4);
        sViewsWithIds.put(R.id.iv_loading, 5);
        sViewsWithIds.put(R.id.ll_macvalue0, 6);
        sViewsWithIds.put(R.id.iv_macvalue0, 7);
        sViewsWithIds.put(R.id.tv_macvalue0, 8);
        sViewsWithIds.put(R.id.ll_macvalue1, 9);
        sViewsWithIds.put(R.id.iv_macvalue1, 10);
        sViewsWithIds.put(R.id.tv_macvalue1, 11);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, so the holder reads as dirty from the start; the constructor's invalidateAll
     * then narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1;
    public ActivityMacBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnMac comes first in the parent's list and takes bindings[4], because
     * R.id.btn_mac was put at slot 4. title is ninth in that list and takes bindings[1].
     */
    public ActivityMacBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor parameter order of ActivityMacBinding, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (MacEditText) bindings[3]
            , (BraceTitle) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        // Slot 0 is the root, so mboundView0 and root are the same view. mapBindings has already
        // used its layout tag, which is cleared before setRootTag records this binding on the
        // root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the holder dirty and schedules the first pass, which clears the flag again.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling comes after the flag is written, so the pass it triggers finds the holder
        // dirty.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids: nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change here ever leads
        // to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero means nothing is pending. No view is written because no expression is bound.
            mDirtyFlags = 0;
        }
    }
}
