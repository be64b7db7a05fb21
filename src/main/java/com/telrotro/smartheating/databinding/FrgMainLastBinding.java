/*
 * Binding contract for frg_main_last: a RecyclerView handle plus a MainLastModel view model that
 * the layout reads. setViewModel is abstract so the concrete subclass can record the change and
 * schedule a rebind. getViewModel returns the stored field. The static inflate and bind methods
 * all resolve the subclass through R.layout.frg_main_last.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.MainLastModel;

public abstract class FrgMainLastBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @Bindable
    public MainLastModel mViewModel;
    public FrgMainLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    /**
     * Implementations store the model, which may be null, and request a rebind.
     */
    public abstract void setViewModel(@Nullable MainLastModel viewModel);
    @Nullable
    public MainLastModel getViewModel() {
        // Returns what the last setViewModel stored, or null before the first call.
        return mViewModel;
    }
    @NonNull
    public static FrgMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrgMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which subclass inflateInternal builds.
        return ViewDataBinding.<FrgMainLastBinding>inflateInternal(inflater, R.layout.frg_main_last, root, attachToRoot, component);
    }
    @NonNull
    public static FrgMainLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrgMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching, so the caller places binding.getRoot() itself.
        return ViewDataBinding.<FrgMainLastBinding>inflateInternal(inflater, R.layout.frg_main_last, null, false, component);
    }
    public static FrgMainLastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgMainLastBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from frg_main_last for the lookup by layout id to match.
        return (FrgMainLastBinding)bind(component, view, R.layout.frg_main_last);
    }
}
