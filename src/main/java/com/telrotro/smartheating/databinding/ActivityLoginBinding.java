package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.LoginModel;

/**
 * Binds activity_login to a LoginModel: the account and password fields are two-way bound to
 * viewModel.name and viewModel.psw, and the login button calls viewModel.clickLogin.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPwd;
    /**
     * Can be null; the fields then show no text and the button has no click listener.
     */
    @Bindable
    public LoginModel mViewModel;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etName, EditText etPwd) {
        // The Impl passes 2: one observed slot for viewModel.name and one for viewModel.psw.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etPwd = etPwd;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginModel viewModel);

    /**
     * Returns the model last set, possibly null. Assigning mViewModel directly skips the dirty
     * flag and the rebind, so set it through setViewModel.
     */
    @Nullable
    public LoginModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_login layout.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not applied to the returned
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_login layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        // The view must be the root of activity_login, not one of the edit fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_login; another layout yields a
        // different binding class.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
