/*
 * Gives typed access to the seven views of the activity_service_setting layout: the BraceTitle,
 * five EditTexts and one button. The inflate overloads and bind all hand
 * R.layout.activity_service_setting to the library. The library builds the concrete subclass, and
 * its constructor call fills the fields. The fields are final and assigned once, so a holder stays
 * with the tree it was built from.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_service_setting: four address octets, the port and the save
 * button.
 */
public abstract class ActivityServiceSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnServer;
    /**
     * etIp1 to etIp4 share one type, so only the subclass's slot numbers decide which text box
     * lands in which field; a mix-up would not fail any cast.
     */
    @NonNull
    public final EditText etIp1;
    @NonNull
    public final EditText etIp2;
    @NonNull
    public final EditText etIp3;
    @NonNull
    public final EditText etIp4;
    @NonNull
    public final EditText etServerport;
    @NonNull
    public final BraceTitle title;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityServiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnServer, EditText etIp1, EditText etIp2, EditText etIp3, EditText etIp4,
        EditText etServerport, BraceTitle title) {
        // The local field count is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnServer = btnServer;
        this.etIp1 = etIp1;
        this.etIp2 = etIp2;
        this.etIp3 = etIp3;
        this.etIp4 = etIp4;
        this.etServerport = etServerport;
        this.title = title;
    }
    /**
     * A parent supplies layout parameters to the inflated root. attachToRoot true also makes the
     * root that parent's child.
     */
    @NonNull
    public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_service_setting layout.
        return ViewDataBinding.<ActivityServiceSettingBinding>inflateInternal(inflater, R.layout.activity_service_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and nothing attached, leaving placement to the caller.
     */
    @NonNull
    public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityServiceSettingBinding>inflateInternal(inflater, R.layout.activity_service_setting, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_service_setting layout.
     */
    public static ActivityServiceSettingBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the holder the library builds, and the result is cast to this
        // class.
        return (ActivityServiceSettingBinding)bind(component, view, R.layout.activity_service_setting);
    }
}
