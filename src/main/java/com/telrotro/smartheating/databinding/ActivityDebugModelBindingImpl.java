/*
 * Builds the debug-screen binding from an inflated view tree. mapBindings fills a ten-slot array
 * from the root and the nine ids in the static table. The constructor reorders those slots into
 * the parent's parameter order. With no variables or observed fields, the binding's only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Pure view holder: activity_debug_model declares no variables, so a rebind only clears the dirty
 * flag.
 */
public class ActivityDebugModelBindingImpl extends ActivityDebugModelBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the layout, one image then its button for each pair; mapBindings uses
     * this table to fill the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which carries the
        // layout/activity_debug_model_0 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_debug_loading, 2);
        sViewsWithIds.put(R.id.btn_debug, 3);
        sViewsWithIds.put(R.id.iv_screen_loading, 4);
        sViewsWithIds.put(R.id.btn_screen, 5);
        sViewsWithIds.put(R.id.iv_feedback_loading, 6);
        sViewsWithIds.put(R.id.btn_feedback, 7);
        sViewsWithIds.put(R.id.iv_hide_loading, 8);
        sViewsWithIds.put(R.id.btn_hide, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits set at the start, so hasPendingBindings is true until executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    public ActivityDebugModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the 9 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: R.id.btn_debug sits in slot 3, so bindings[3] becomes btnDebug,
     * the first view argument of the parent constructor.
     */
    public ActivityDebugModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor parameter order of ActivityDebugModelBinding, not slot
        // order.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (BraceTitle) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After clearing the root's layout tag, setRootTag stores this binding on the root so it
        // can be found from the view later.
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value means pending.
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
        // The layout has no variables, so the value is ignored whatever the id and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values to write; resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
