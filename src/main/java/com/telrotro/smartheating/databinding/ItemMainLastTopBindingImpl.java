/*
 * Binds one header row of a list. A full refresh wires the click handler and the arrow image, and
 * each model change copies the model's name into tvName and its subName into the head image. The
 * setters record bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits and updates only the views they select. Clicks on the root
 * layout go through _internalCallbackOnClick to the current listener.
 */
package com.telrotro.smartheating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telrotro.smartheating.R;

import utils.BindingAdapterUtils;

public class ItemMainLastTopBindingImpl extends ItemMainLastTopBinding implements com.telrotro.smartheating.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivArrow;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ItemMainLastTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree; the next constructor reads
        // slot 0 as the root, 1 as the head image, 2 as the name text and 3 as the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMainLastTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.ivArrow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.telrotro.smartheating.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 4 marks a full refresh; 4 & 0x5 is 4, so both blocks in executeBindings
                // run, and a null model then gives null text and image values.
                mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Id 2 goes to setModel and id 1 to setListener, and any other id returns false; a value
        // of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setModel((com.telrotro.smartheating.bean.MainOneType) variable);
        }
        else if (1 == variableId) {
            setListener((com.telrotro.smartheating.bindingModel.OnMyItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telrotro.smartheating.bean.MainOneType Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.telrotro.smartheating.bindingModel.OnMyItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs meanwhile sets a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrotro.smartheating.bean.MainOneType model = mModel;
        java.lang.String modelSubName = null;
        java.lang.String modelName = null;

        // Mask 0x5 matches a model change (1) or a full refresh (4); a listener-only change (flags
        // 2) skips it, since 2 & 5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.subName
                    modelSubName = model.getSubName();
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
            BindingAdapterUtils.bg(this.ivArrow, R.mipmap.icon_rw_arrows);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtils.setImageUrl(this.ivHead, modelSubName, R.mipmap.default_head, 0);
            TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telrotro.smartheating.bean.MainOneType model = mModel;
        // Both fields are read into locals once, so they stay the same for the rest of the call;
        // with a null listener the click is ignored, while a null model is still passed on.
        com.telrotro.smartheating.bindingModel.OnMyItemClickListener listener = mListener;
        if (listener != null) {

            listener.onItemClick(1, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
