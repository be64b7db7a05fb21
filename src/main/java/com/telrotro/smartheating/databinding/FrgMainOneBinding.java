/*
 * Exposes the single RecyclerView of frg_main_one and static factories that inflate the layout or
 * bind to an existing view, each resolving the concrete subclass through R.layout.frg_main_one. No
 * view model is declared, so whatever fills the recycler is set outside this binding.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;

public abstract class FrgMainOneBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    /**
     * The recycler is assigned once and stays valid for the binding's life.
     */
    public FrgMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    @NonNull
    public static FrgMainOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrgMainOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for frg_main_one.
        return ViewDataBinding.<FrgMainOneBinding>inflateInternal(inflater, R.layout.frg_main_one, root, attachToRoot, component);
    }
    @NonNull
    public static FrgMainOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrgMainOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the caller places binding.getRoot() into a hierarchy itself.
        return ViewDataBinding.<FrgMainOneBinding>inflateInternal(inflater, R.layout.frg_main_one, null, false, component);
    }
    public static FrgMainOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgMainOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from frg_main_one for the layout-id lookup to match.
        return (FrgMainOneBinding)bind(component, view, R.layout.frg_main_one);
    }
}
