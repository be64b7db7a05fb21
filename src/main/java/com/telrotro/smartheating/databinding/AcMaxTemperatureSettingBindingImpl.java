/*
 * Keeps the max temperature screen in step with its model. The temperature text fills the
 * EditText, showSave decides the TextView's visibility and enable decides whether the Button is
 * enabled. Button clicks call the model's clickSave. setModel, invalidateAll and the onXChanged
 * handlers OR bits into mDirtyFlags. executeBindings then takes and clears those bits and updates
 * only the views whose masks they hit. The updateRegistration calls there subscribe to the three
 * observables, whose changes return through onFieldChange as local ids 0, 1 and 2.
 */
package com.telrotro.smartheating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

public class AcMaxTemperatureSettingBindingImpl extends AcMaxTemperatureSettingBinding implements com.telrotro.smartheating.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title is looked up by id, into slot 4. Slots 0 to 3 are the tagged views cast in
        // the constructor.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    /**
     * Created once with source id 1 and attached to the Button only on a pass that carries bit
     * 0x10.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Takes mModel at click time, so swapping the model does not require a new listener. With no
     * model the click is ignored, and sourceId goes unused because only one callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.clickSave();
        }
    }

    public AcMaxTemperatureSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills five slots: four tagged views plus title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AcMaxTemperatureSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (view.BraceTitle) bindings[4]
            );
        this.etTemperature.setTag(null);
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
                // Sets only bit 0x10 and drops any pending bits. Every mask in executeBindings
                // contains 0x10, so this single bit forces every view update and attaches the
                // click listener.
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
        // Only id 2 is accepted, the same id setModel reports through notifyPropertyChanged. Other
        // ids return false, and a wrong-typed value for id 2 throws ClassCastException.
        if (2 == variableId) {
            setModel((com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x19, 0x1a and 0x1c, so a new model rereads and
            // re-registers all three observables. Bit 0x10 is not set, so the listener is not
            // touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTemperatureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShowSaveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onTemperatureChanged(androidx.databinding.ObservableField<java.lang.String> Temperature, int fieldId) {
        // Only a whole-object change (BR._all) marks temperature dirty. Other field ids return
        // false, so nothing is scheduled.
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
            // Copies and zeroes the bits while holding the lock. A change that lands while the
            // views are updating sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelTemperature = null;
        com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel model = mModel;
        boolean modelShowSaveGet = false;
        boolean modelEnableGet = false;
        androidx.databinding.ObservableBoolean modelShowSave = null;
        int viewVISIBLEViewGONE = 0;
        java.lang.String modelTemperatureGet = null;
        androidx.databinding.ObservableBoolean modelEnable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is temperature (0x1), model (0x8) or full refresh (0x10). For example,
            // after onEnableChanged the bits are 0x4: 0x4 & 0x19 is zero, so the temperature is
            // neither read nor written on that pass.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.temperature
                        modelTemperature = model.getTemperature();
                    }
                    // Points slot 0 at the current model's temperature observable, or at null with
                    // no model, replacing any earlier one.
                    updateRegistration(0, modelTemperature);

                if (modelTemperature != null) {
                    // read model.temperature.get()
                    modelTemperatureGet = modelTemperature.get();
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
            // Mask 0x1c is enable (0x4), model or full refresh. A missing model or observable
            // leaves modelEnableGet false, which disables the Button.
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

            // With no model or no temperature observable, modelTemperatureGet stays null and null
            // is handed to the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTemperature, modelTemperatureGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses View.VISIBLE only when showSave is true and View.GONE in every other case,
            // including no model.
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setEnabled(modelEnableGet);
        }
        // Only full refreshes carry 0x10, so the listener is attached once per invalidateAll
        // rather than on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.temperature
        flag 1 (0x2L): model.showSave
        flag 2 (0x4L): model.enable
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showSave.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showSave.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
