/*
 * Builds the list-screen binding from an inflated view tree. mapBindings fills a seven-slot array
 * from the root and the ids in the static table, and the constructor passes the slots to the
 * parent in its field order. The layout has no variables or observed fields, so the only state is
 * mDirtyFlags. invalidateAll sets that flag and executeBindings clears it.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Pure view holder: activity_branch_list_pointtable declares no variables, so a rebind only clears
 * the dirty flag.
 */
public class ActivityBranchListPointtableBindingImpl extends ActivityBranchListPointtableBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings to place each view in its slot; for example, R.id.recyclerView lands in
     * slot 5, which the constructor hands over as the third view argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which carries the
        // layout/activity_branch_list_pointtable_0 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.ll_data, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Begins with all bits set, so the binding reports pending work until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1;
    public ActivityBranchListPointtableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the 6 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityBranchListPointtableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor parameter order of ActivityBranchListPointtableBinding,
        // not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[2]
            , (BraceTitle) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag only matters during mapping and is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag stores this binding on the root for later lookup, and invalidateAll schedules
        // the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag; hasPendingBindings only checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped for every id and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values to set; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
