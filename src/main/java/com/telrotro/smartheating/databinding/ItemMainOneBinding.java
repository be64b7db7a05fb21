package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_main_one, exposing the logo image and the two text views.
 */
public abstract class ItemMainOneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubName;

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    public static ItemMainOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    @Deprecated
    public static ItemMainOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view that the caller must add to a
        // parent.
        return ViewDataBinding.<ItemMainOneBinding>inflateInternal(inflater,
                com.telrotro.smartheating.R.layout.item_main_one, null, false, component);
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    public static ItemMainOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    @Deprecated
    public static ItemMainOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMainOneBinding>inflateInternal(inflater,
                com.telrotro.smartheating.R.layout.item_main_one, root, attachToRoot, component);
    }

    /**
     * Bind an instance of the layout to a view hierarchy.
     */
    public static ItemMainOneBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_main_one instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an instance of the layout to a view hierarchy.
     */
    @Deprecated
    public static ItemMainOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_main_one; another layout gives a binding of
        // some other type.
        return (ItemMainOneBinding)ViewDataBinding.bind(component, view,
                com.telrotro.smartheating.R.layout.item_main_one);
    }

    public ItemMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLogo,
            TextView tvName,
            TextView tvSubName) {
        // The local field count is passed on unchanged; the implementation passes 0, so no
        // observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvSubName = tvSubName;
    }
}
