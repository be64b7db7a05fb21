/*
 * Binds the activity_service_setting layout. The static table maps each view id to a slot, and
 * mapBindings fills the slot array from the inflated tree. The second constructor then hands the
 * typed views to ActivityServiceSettingBinding. The dirty flag, guarded by synchronized(this), is
 * set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Pure view holder: activity_service_setting declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityServiceSettingBindingImpl extends ActivityServiceSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which carries the
        // layout/activity_service_setting_0 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_ip1, 2);
        sViewsWithIds.put(R.id.et_ip2, 3);
        sViewsWithIds.put(R.id.et_ip3, 4);
        sViewsWithIds.put(R.id.et_ip4, 5);
        sViewsWithIds.put(R.id.et_serverport, 6);
        sViewsWithIds.put(R.id.btn_server, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll then narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1;
    public ActivityServiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the 7 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityServiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor parameter order of ActivityServiceSettingBinding, not
        // slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (BraceTitle) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has already served mapBindings, so it is cleared here; setRootTag then
        // stores this binding on the root, which is how DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The read is inside the lock because
            // executeBindings clears the flag under the same monitor.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
