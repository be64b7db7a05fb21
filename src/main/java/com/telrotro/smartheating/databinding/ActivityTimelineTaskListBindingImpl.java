/*
 * Concrete binding for activity_timeline_task_list that finds its views by slot and passes them to
 * the abstract parent. The static id map assigns slots 1 to 17, and mapBindings fills an 18-entry
 * array with the root in slot 0. The constructor casts each slot to the parent's parameter. With
 * no variables or observed fields, invalidateAll sets one dirty bit and executeBindings only
 * clears it.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

public class ActivityTimelineTaskListBindingImpl extends ActivityTimelineTaskListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the array index the second constructor reads. Changing one here
        // needs the matching cast changed there, or a field gets the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_data, 2);
        sViewsWithIds.put(R.id.tv_taskType, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_active, 5);
        sViewsWithIds.put(R.id.tv_active, 6);
        sViewsWithIds.put(R.id.tv_targetTemperature, 7);
        sViewsWithIds.put(R.id.ll_task1, 8);
        sViewsWithIds.put(R.id.tv_starttime, 9);
        sViewsWithIds.put(R.id.tv_endtime, 10);
        sViewsWithIds.put(R.id.tv_opentime, 11);
        sViewsWithIds.put(R.id.tv_closetime, 12);
        sViewsWithIds.put(R.id.ll_task2, 13);
        sViewsWithIds.put(R.id.tv_timequantum, 14);
        sViewsWithIds.put(R.id.ll_empty, 15);
        sViewsWithIds.put(R.id.tv_msg, 16);
        sViewsWithIds.put(R.id.iv_add, 17);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1, so the binding
     * reports pending work from the start.
     */
    public long mDirtyFlags = -1;
    public ActivityTimelineTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 18 is the root slot 0 plus the seventeen ids above, the highest being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityTimelineTaskListBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, ivActive comes
        // from slot 5, ivAdd from slot 17 and ivClose from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (BraceTitle) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so a later bind on the same view finds it.
        // invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero, including the initial -1, means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the arguments are not stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            mDirtyFlags = 0;
        }
    }
}
