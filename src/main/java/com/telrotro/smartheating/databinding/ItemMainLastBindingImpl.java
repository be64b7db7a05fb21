/*
 * Connects an item_main_last row to its MainOneType model and click listener. The setters record
 * dirty bits and request a rebind; executeBindings later copies the model's name and res into the
 * views and, on a full pass, installs one click handler on the root. That handler reads the
 * current model and listener when a click arrives, so a changed listener takes effect without any
 * rebind.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import utils.BindingAdapterUtils;

public class ItemMainLastBindingImpl extends ItemMainLastBinding implements com.telrotro.smartheating.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all three views through their tags, which gives the
        // array size 3 used below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // root click callback
    @Nullable
    public final android.view.View.OnClickListener mRootClickListener;

    public ItemMainLastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMainLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on both children and on the root once each is captured.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and reused afterwards; _internalCallbackOnClick ignores
        // the id.
        mRootClickListener = new com.telrotro.smartheating.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass, covering both the model-driven views and the root click
                // listener.
                mDirtyFlags = 0x4L;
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
        // Id 2 selects the model and id 1 the listener, the same ids passed to
        // notifyPropertyChanged; any other id returns false.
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
        // The field is written before the dirty bit, so the pass the bit triggers reads the new
        // model.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets new bits for another pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        int modelRes = 0;
        com.telrotro.smartheating.bean.MainOneType model = mModel;

        // 0x5 joins the model bit and the full-pass bit. Example: after setModel alone, the flags
        // are 0x1, so the views update, but 0x1 & 0x4 is 0 and the root listener is not set again.
        // After setListener alone, the flags are 0x2 and nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the name null and res 0, and these defaults are still pushed
                // to the views.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.res
                    modelRes = model.getRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtils.bg(this.ivLogo, modelRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mRootClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.telrotro.smartheating.bean.MainOneType model = mModel;
        // listener
        com.telrotro.smartheating.bindingModel.OnMyItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Passes the model as it stands at click time, which may be null; when no listener is
            // set, the click does nothing.
            listener.onItemClick((2), model);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
