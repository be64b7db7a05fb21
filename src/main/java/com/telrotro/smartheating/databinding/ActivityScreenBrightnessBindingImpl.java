/*
 * Builds ActivityScreenBrightnessBinding from an inflated tree. mapBindings places the root and
 * the eight listed views into a nine-slot array, and the second constructor passes them to the
 * parent in its alphabetical parameter order. The root LinearLayout at slot 0 is kept apart from
 * layoutTop at slot 2. With no variables declared, mDirtyFlags under the instance lock is the only
 * state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings zeroes it.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Pure view holder: activity_screen_brightness declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityScreenBrightnessBindingImpl extends ActivityScreenBrightnessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No sub-layouts are included, so mapBindings gets null for them.
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which carries the
        // layout/activity_screen_brightness_0 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.tv_brightness_high, 3);
        sViewsWithIds.put(R.id.seekBar_high, 4);
        sViewsWithIds.put(R.id.tv_brightness_low, 5);
        sViewsWithIds.put(R.id.seekBar_low, 6);
        sViewsWithIds.put(R.id.et_second, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * -1 starts the holder dirty; the constructor's invalidateAll narrows this to 0x1.
     */
    public long mDirtyFlags = -1;
    public ActivityScreenBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * For example, seekBarHigh takes bindings[4] from R.id.seekBar_high, and seekBarLow takes
     * bindings[6] from R.id.seekBar_low. Both are cast to SeekBar, so these indices alone keep the
     * two apart.
     */
    public ActivityScreenBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor parameter order of ActivityScreenBrightnessBinding, not
        // slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[2]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[6]
            , (BraceTitle) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // mboundView0 is the root at slot 0 and a different view from layoutTop. Its layout tag is
        // cleared after mapping, before setRootTag stores this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind queued with the flag at 0x1 until the first pass.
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
            // Any nonzero flag, the initial -1 included, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable ids here: the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observed change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression writes to a view, so the pass consists only of zeroing the flag.
            mDirtyFlags = 0;
        }
    }
}
