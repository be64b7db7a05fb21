/*
 * Connects a DispatchTimeModel to the ac_dispatch_time views: the model's showSave, enable and
 * time observables drive the save text's visibility, the save button's enabled state and the time
 * field's text, and button clicks call clickSave on the model. Changes arrive as bits in
 * dirtyFlags: setModel, the observable callbacks and invalidateAll each set bits and request a
 * rebind. executeBindings then takes and clears those bits under a lock and rereads only the
 * affected values. Each observable is registered in its own slot, 0 to 2, and its change callbacks
 * come back through onFieldChange.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.DispatchTimeModel;
import com.telrotro.smartheating.generated.callback.OnClickListener;

public class AcDispatchTimeBindingImpl extends AcDispatchTimeBinding implements OnClickListener.Listener {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only the title is looked up by id, at slot 4 of the five-slot array that mapBindings
        // fills; slots 0 to 3 are filled without this map.
        viewIdMap.put(R.id.title, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.Button btnSave;

    // Listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public AcDispatchTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public AcDispatchTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obs) {
        // 3 is the number of local observable slots: showSave, enable and time.
        super(bindingComponent, root, 3
                , (android.widget.EditText) obs[1]
                , (view.BraceTitle) obs[4]
        );
        this.etTime.setTag(null);
        this.rootLayout = (LinearLayout) obs[0];
        this.rootLayout.setTag(null);
        this.tvSave = (android.widget.TextView) obs[2];
        this.tvSave.setTag(null);
        this.btnSave = (android.widget.Button) obs[3];
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets flag 0x10, so the first executeBindings attaches the click listener; because 0x10
        // lies in every value mask, that pass also binds all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        // Variable id 2 is the model; any other id returns false, which tells the caller this
        // binding has no such variable.
        boolean variableSet = true;
        // 2: model
        if (2 == variableId) {
            setModel((DispatchTimeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DispatchTimeModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x8 lies in all three value masks but not in 0x10, so a new model refreshes every
            // bound value without setting the click listener again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is showSave, 1 is enable and
        // 2 is time; returning true lets ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onShowSaveChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onEnableChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onTimeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0: the whole observable changed
    public final boolean onShowSaveChanged(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only in mask 0x19, so a showSave change touches just the save
                // text's visibility.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnableChanged(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls only in mask 0x1a: just the button's enabled state is rebound.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTimeChanged(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 falls only in mask 0x1c: just the time field's text is rebound.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the model or an observable is null these defaults apply: no time text, a disabled
        // button and a hidden save text.
        String modelTime = null;
        androidx.databinding.ObservableBoolean modelEnable = null;
        int modelShowSaveViewVISIBLEViewGONE = 0;
        boolean modelShowSave = false;
        androidx.databinding.ObservableBoolean modelShowSave1 = null;
        DispatchTimeModel model = this.mModel;
        boolean modelEnableJavaLangObjectNull = false;
        androidx.databinding.ObservableField<String> modelTime1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.showSave
                    modelShowSave1 = model.isShowSave();
                }
                // Registering in slot 0, even with null, moves the listener to the current
                // showSave observable, so the old observable of a replaced model stops reporting
                // here.
                updateRegistration(0, modelShowSave1);


                if (modelShowSave1 != null) {
                    // read model.showSave.get()
                    modelShowSave = modelShowSave1.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (modelShowSave) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read model.showSave ? View.VISIBLE : View.GONE
                modelShowSaveViewVISIBLEViewGONE = ((modelShowSave) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.enable
                    modelEnable = model.isEnable();
                }
                updateRegistration(1, modelEnable);


                if (modelEnable != null) {
                    // read model.enable.get()
                    modelEnableJavaLangObjectNull = modelEnable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.time
                    modelTime1 = model.getTime();
                }
                updateRegistration(2, modelTime1);


                if (modelTime1 != null) {
                    // read model.time.get()
                    modelTime = modelTime1.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnSave.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: showSave true gives View.VISIBLE; false, a null model or a null observable
            // gives View.GONE.
            this.tvSave.setVisibility(modelShowSaveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.btnSave.setEnabled(modelEnableJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.etTime, modelTime);
        }
    }

    /**
     * Receives clicks from clickListener, the only callback, so sourceId is not consulted; with no
     * model a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        DispatchTimeModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        if (modelJavaLangObjectNull) {


            // model.clickSave()
            model.clickSave();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.showSave
        flag 1 (0x2L): model.enable
        flag 2 (0x4L): model.time
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showSave ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showSave ? View.VISIBLE : View.GONE
    flag mapping end*/
}
