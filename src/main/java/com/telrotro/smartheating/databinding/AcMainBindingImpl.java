/*
 * Fills the ac_main views and keeps the pending-bind state for a layout with no expressions. It
 * looks up the eight views that have ids into slots 1 to 8, takes the root from slot 0, passes
 * them all to AcMainBinding and then tracks a single dirty bit. There are no observable slots and
 * no model, so field changes are ignored and a binding pass only clears the flag.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

public class AcMainBindingImpl extends AcMainBinding {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.pager, 2);
        viewIdMap.put(R.id.layout_one, 3);
        viewIdMap.put(R.id.tv_one, 4);
        viewIdMap.put(R.id.layout_two, 5);
        viewIdMap.put(R.id.tv_two, 6);
        viewIdMap.put(R.id.layout_last, 7);
        // Each slot number here must match the obs index the constructor reads, e.g. R.id.tv_last
        // in slot 8 feeds tvLast.
        viewIdMap.put(R.id.tv_last, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public AcMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public AcMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obs) {
        super(bindingComponent, root, 0

                , (android.widget.LinearLayout) obs[7]
                , (android.widget.LinearLayout) obs[3]
                , (android.widget.LinearLayout) obs[5]

                , (androidx.viewpager.widget.ViewPager) obs[2]
                , (view.BraceTitle) obs[1]

                , (android.widget.TextView) obs[8]
                , (android.widget.TextView) obs[4]
                , (android.widget.TextView) obs[6]
        );
        this.rootLayout = (LinearLayout) obs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
