/*
 * Declares the abstract binding for the ac_setting_ap layout, which holds its button, name field,
 * password field and title view. Static bind and inflate helpers tie it to that layout and cast
 * the result.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;
import view.ClearEditText;

public abstract class AcSettingApBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAp;
    @NonNull
    public final TextView etApname;
    @NonNull
    public final ClearEditText etAppwd;
    @NonNull
    public final BraceTitle title;

    /**
     * Receives views already found by the concrete subclass; _localFieldCount is how many
     * observables that subclass may register.
     */
    public AcSettingApBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAp, TextView etApname, ClearEditText etAppwd, BraceTitle title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAp = btnAp;
        this.etApname = etApname;
        this.etAppwd = etAppwd;
        this.title = title;
    }


    /**
     * The overloads without a component pass DataBindingUtil's default component to the deprecated
     * variants, which do the work.
     */
    public static AcSettingApBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcSettingApBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (AcSettingApBinding)bind(bindingComponent, root, R.layout.ac_setting_ap);
    }
    
    @NonNull
    public static AcSettingApBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcSettingApBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater, and the cast relies on
        // R.layout.ac_setting_ap producing an AcSettingApBinding.
        return (AcSettingApBinding)inflateInternal(inflater, R.layout.ac_setting_ap, root, attachToRoot, bindingComponent);
    }



    @NonNull
    public static AcSettingApBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcSettingApBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // hierarchy.
        return (AcSettingApBinding)inflateInternal(inflater, R.layout.ac_setting_ap, null, false, bindingComponent);
    }
}
