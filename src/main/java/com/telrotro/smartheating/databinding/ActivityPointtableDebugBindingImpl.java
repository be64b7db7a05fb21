/*
 * Concrete binding for activity_pointtable_debug: sViewsWithIds gives nine view IDs the slots 1 to
 * 9, mapBindings fills a 10-entry array with the root LinearLayout in slot 0, and the array
 * constructor passes each cast slot to the parent. The only state is a dirty flag, which
 * construction sets, and executeBindings clears without touching any view.
 */
package com.telrotro.smartheating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.smartheating.R;

public class ActivityPointtableDebugBindingImpl extends ActivityPointtableDebugBinding  {

    /**
     * Null, so no included-layout table is passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indexes that the array constructor reads; for example,
        // R.id.btn_send is slot 6 and becomes btnSend.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_type, 2);
        sViewsWithIds.put(R.id.et_regstartaddr, 3);
        sViewsWithIds.put(R.id.et_regnum, 4);
        sViewsWithIds.put(R.id.et_param, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.tv_result, 8);
        sViewsWithIds.put(R.id.tv_result2, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The 10 covers slots 1 to 9 plus slot 0 for the root, so it must grow if a higher slot is
     * added.
     */
    public ActivityPointtableDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order, not slot order; for example, etParam comes
     * from bindings[5] while etType comes from bindings[2].
     */
    public ActivityPointtableDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (view.BraceTitle) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The layout's root is in slot 0, and this cast needs it to stay a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 under the lock, then requests the rebind outside the lock.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, so a pending rebind ends with no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
