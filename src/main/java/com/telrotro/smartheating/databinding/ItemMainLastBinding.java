/*
 * Declares, for the item_main_last layout, an ImageView and a TextView reference plus two bindable
 * variables: a MainOneType model and an OnMyItemClickListener. The setters are abstract so
 * ItemMainLastBindingImpl can mark dirty bits and request a rebind; the getters only return the
 * stored fields. The static bind and inflate factories fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which name R.layout.item_main_last and cast the result
 * of ViewDataBinding.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.bindingModel.OnMyItemClickListener;

public abstract class ItemMainLastBinding extends ViewDataBinding {

    /**
     * Writing mModel directly skips the dirty bit and the rebind, so the views update only when
     * the value goes through setModel.
     */
    @Bindable
    public MainOneType mModel;

    public abstract void setModel(@Nullable MainOneType model);
    @Bindable
    public OnMyItemClickListener mListener;
    public abstract void setListener(@Nullable OnMyItemClickListener listener);

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    public ItemMainLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLogo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvName = tvName;
    }

    public static ItemMainLastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever was last stored; the value is null until setListener runs.
     */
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
    public static ItemMainLastBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMainLastBinding)bind(component, view, R.layout.item_main_last);
    }

    @NonNull
    public static ItemMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for item_main_last being an ItemMainLastBinding.
        return (ItemMainLastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_last, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainLastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent and no layout parameters taken from one.
        return (ItemMainLastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_last, null, false, component);
    }
}
