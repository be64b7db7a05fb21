package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.ac_setting: the title bar and the logout row.
 */
public abstract class AcSettingBinding extends ViewDataBinding {
    /**
     * Non-null only if ac_setting contains both the title and tv_logout ids. Removing one leaves
     * its field null.
     */
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvLogout;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public AcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BraceTitle title, TextView tvLogout) {
        // The Impl passes 0, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvLogout = tvLogout;
    }
    @NonNull
    public static AcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the ac_setting layout.
        return ViewDataBinding.<AcSettingBinding>inflateInternal(inflater, R.layout.ac_setting, root, attachToRoot, component);
    }
    @NonNull
    public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML root's layout params are not applied and the view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AcSettingBinding>inflateInternal(inflater, R.layout.ac_setting, null, false, component);
    }
    /**
     * The view must be the root of an inflated ac_setting layout.
     */
    public static AcSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.ac_setting ties the bind to this layout's root tag.
        return (AcSettingBinding)bind(component, view, R.layout.ac_setting);
    }
}
