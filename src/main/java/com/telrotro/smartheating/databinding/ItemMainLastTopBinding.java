/*
 * Declares, for the item_main_last_top layout, a single TextView reference and the same two
 * bindable variables as ItemMainLastBinding: a MainOneType model and an OnMyItemClickListener. The
 * setters are abstract, for a concrete subclass to implement, while the getters just return the
 * stored fields. The static bind and inflate factories fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which name R.layout.item_main_last_top and cast the
 * result.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.bindingModel.OnMyItemClickListener;

public abstract class ItemMainLastTopBinding extends ViewDataBinding {

    /**
     * The field is public and has no notification here; only an implementation of setModel can
     * flag the views for rebinding.
     */
    @Bindable
    public MainOneType mModel;

    public abstract void setModel(@Nullable MainOneType model);
    @Bindable
    public OnMyItemClickListener mListener;
    public abstract void setListener(@Nullable OnMyItemClickListener listener);

    @NonNull
    public final TextView tvName;

    /**
     * Only tvName is taken from the view tree; unlike ItemMainLastBinding, there is no image view
     * to pass.
     */
    public ItemMainLastTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public static ItemMainLastTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OnMyItemClickListener getListener()
    {
        return mListener;
    }

    @Nullable
    public MainOneType getModel()
    {
        return mModel;
    }

    @Deprecated
    public static ItemMainLastTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMainLastTopBinding)bind(component, view, R.layout.item_main_last_top);
    }

    @NonNull
    public static ItemMainLastTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters, and attachToRoot decides whether the inflated tree is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainLastTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMainLastTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_last_top, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainLastTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainLastTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so the caller attaches getRoot() to a parent itself.
        return (ItemMainLastTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_last_top, null, false, component);
    }
}
