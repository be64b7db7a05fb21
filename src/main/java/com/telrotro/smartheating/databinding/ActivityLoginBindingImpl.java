/*
 * Keeps the login form and a LoginModel in sync in both directions. When the user types, an
 * inverse listener writes the text into viewModel.name or viewModel.psw. That field's change comes
 * back through onFieldChange, which sets a dirty bit, and executeBindings later copies the values
 * into the EditTexts and puts viewModel.clickLogin on the button. mDirtyFlags is shared state
 * guarded by synchronized(this): setters and field callbacks OR in bits, and executeBindings takes
 * and clears them in one step. Bit masks then decide which views are refreshed.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telrotro.smartheating.bindingModel.LoginModel;

/**
 * Bound views carry tags: binding_1 the account field, binding_2 the password field, binding_3 the
 * login button. No view is looked up by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Kept so executeBindings can replace the button's click listener when the model changes.
     */
    @NonNull
    public final Button mboundView3;

    // Inverse Binding Event Handlers
    public InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Called after each edit of etName; with no view model or a null name field, the typed
        // text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            LoginModel viewModel = mViewModel;
            // viewModel.name
            ObservableField<String> viewModelName = null;

            if (viewModel != null) {
                viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    // ObservableField.set fires its change callback, which reaches
                    // onChangeViewModelName, sets flag 0x1 and leads to a rebind that writes the
                    // same text back into etName.
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the name listener, for etPwd and viewModel.psw, ending in flag 0x2.
     */
    public InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.psw.get()
            //         is viewModel.psw.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            LoginModel viewModel = mViewModel;
            // viewModel.psw
            ObservableField<String> viewModelPsw = null;

            if (viewModel != null) {
                viewModelPsw = viewModel.getPsw();
                if (viewModelPsw != null) {
                    viewModelPsw.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes viewModel.name and slot 1 viewModel.psw.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        // super has already assigned etName and etPwd from slots 1 and 2, so their tags can be
        // cleared here.
        this.etName.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings both reads the model and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh, because each mask tested in executeBindings
                // (0xd, 0xe, 0xc and 0x8) includes it.
                mDirtyFlags = 0x8L;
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
        // 3: viewModel
        if (3 == variableId) {
            // Any id other than 3 returns false; under id 3, an object that is not a LoginModel
            // fails the cast.
            setViewModel((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model can change every derived value, so 0x4 is part of all three value masks;
            // the old model's fields lose their listeners in the next executeBindings through
            // updateRegistration.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 3, that setVariable matches, so observers of this binding's viewModel
        // property are notified.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the name field and 1 for the
        // password field. Other ids change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPsw((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id
        // leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPsw(ObservableField<String> ViewModelPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the password text for refresh, the same way the name handler does with
                    // 0x1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // this pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableField<String> viewModelPsw = null;
        String viewModelPswGet = null;
        View.OnClickListener viewModelClickLogin = null;
        LoginModel viewModel = mViewModel;

        // 0xf covers all four flags; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is name (0x1), model (0x4) and full refresh (0x8). For example, typing in etName
            // leaves dirtyFlags at 0x1, so only this block and etName's setText run, while the 0xe
            // and 0xc blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Runs even when viewModelName is null, which removes the listener from the
                    // previous field, so a replaced model no longer drives updates.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0xe is psw (0x2), model and full refresh; a password change alone (0x2) refreshes
            // only etPwd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.psw
                        viewModelPsw = viewModel.getPsw();
                    }
                    // Slot 1 follows the password field; a null value unregisters the old one.
                    updateRegistration(1, viewModelPsw);


                    if (viewModelPsw != null) {
                        // read viewModel.psw.get()
                        viewModelPswGet = viewModelPsw.get();
                    }
            }
            // 0xc is model and full refresh; the click listener depends only on which model is
            // set, not on the text fields.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickLogin
                        viewModelClickLogin = viewModel.getClickLogin();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
        // Watchers are installed only on a full refresh; setTextWatcher replaces the listener it
        // tracked on the view, so a later full refresh does not stack a second one.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
        // With no model or a null field, viewModelPswGet stays null and etPwd ends up empty.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etPwd, viewModelPswGet);
        }
        // A null viewModelClickLogin, as with a null model, removes any earlier click listener
        // from the button.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(viewModelClickLogin);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.psw
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
