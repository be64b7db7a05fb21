/*
 * Keeps the max power screen in step with its model. The power text feeds the EditText, showSave
 * sets the TextView's visibility and enable sets whether the Button is enabled. Button clicks go
 * to the model's clickSave. setModel, invalidateAll and the onXChanged handlers record changes as
 * bits in mDirtyFlags. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks match. The updateRegistration calls subscribe to the three observables, whose
 * events come back through onFieldChange under local ids 0, 1 and 2.
 */
package com.telrotro.smartheating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

public class AcMaxPowerBindingImpl extends AcMaxPowerBinding implements com.telrotro.smartheating.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title is found by id, into slot 4 of the bindings array. Slots 0 to 3 hold the
        // layout's tagged views, which the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Reads mModel when the click happens, so a model set later by setModel receives clicks
     * without the listener being reattached. With no model the click does nothing. sourceId is
     * ignored because mCallback1, with id 1, is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.telrotro.smartheating.bindingModel.MaxPowerSettingModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.clickSave();
        }
    }

    public AcMaxPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into five slots: the four tagged views plus title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AcMaxPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (view.BraceTitle) bindings[4]
            );
        this.etPower.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telrotro.smartheating.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, replacing any pending bits. Every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10) includes it, so this one bit
                // refreshes all views and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Accepts only id 2, the same id that setModel passes to notifyPropertyChanged. Any other
        // id returns false, and a value of the wrong type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setModel((com.telrotro.smartheating.bindingModel.MaxPowerSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telrotro.smartheating.bindingModel.MaxPowerSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model rereads all three
            // observables and re-registers them. It leaves the click listener as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPowerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShowSaveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onPowerChanged(androidx.databinding.ObservableField<java.lang.String> Power, int fieldId) {
        // Only a whole-object change (BR._all) marks power dirty. Any other field id returns false
        // and leaves mDirtyFlags unchanged.
        if (fieldId == com.telrotro.smartheating.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowSaveChanged(androidx.databinding.ObservableBoolean ShowSave, int fieldId) {
        if (fieldId == com.telrotro.smartheating.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnableChanged(androidx.databinding.ObservableBoolean Enable, int fieldId) {
        if (fieldId == com.telrotro.smartheating.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPowerGet = null;
        androidx.databinding.ObservableBoolean modelEnable = null;
        com.telrotro.smartheating.bindingModel.MaxPowerSettingModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelPower = null;
        androidx.databinding.ObservableBoolean modelShowSave = null;
        boolean modelShowSaveGet = false;
        int viewVISIBLEViewGONE = 0;
        boolean modelEnableGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is power (0x1), model (0x8) or full refresh (0x10). For example, after
            // onPowerChanged the bits are 0x1, so only this block and the setText below run: 0x1 &
            // 0x1a and 0x1 & 0x1c are both zero.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.power
                        modelPower = model.getPower();
                    }
                    // Subscribes slot 0 to whatever power observable the current model gives, or
                    // to null when there is no model. This replaces the observable from any
                    // earlier model.
                    updateRegistration(0, modelPower);

                if (modelPower != null) {
                    // read model.power.get()
                    modelPowerGet = modelPower.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.showSave
                        modelShowSave = model.isShowSave();
                    }
                    updateRegistration(1, modelShowSave);

                if (modelShowSave != null) {
                    // read model.showSave.get()
                    modelShowSaveGet = modelShowSave.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelShowSaveGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read model.showSave.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((modelShowSaveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c is enable (0x4), model or full refresh. If there is no model or no enable
            // observable, modelEnableGet stays false and the Button is disabled.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.isEnable();
                    }
                    updateRegistration(2, modelEnable);

                if (modelEnable != null) {
                    // read model.enable.get()
                    modelEnableGet = modelEnable.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPower, modelPowerGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses View.VISIBLE when showSave is true and View.GONE otherwise, including when the
            // model or its observable is missing.
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setEnabled(modelEnableGet);
        }
        // Only a full refresh carries 0x10, so the listener is attached after construction or
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.power
        flag 1 (0x2L): model.showSave
        flag 2 (0x4L): model.enable
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showSave.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showSave.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
