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
 * Holds the views of R.layout.activity_about: the title bar and the version label.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * Non-null only while activity_about has both the title and tv_version_name ids.
     */
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvVersionName;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BraceTitle title, TextView tvVersionName) {
        // The Impl passes 0, since no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvVersionName = tvVersionName;
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_about layout.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are dropped and the view is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Here root is null and attachToRoot false, whatever the caller's setup.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_about layout.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.activity_about ties the bind to this layout's root tag.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
