/*
 * Declares the typed binding for the ac_dispatch_time layout, exposing its time edit field and
 * title view and holding the DispatchTimeModel the layout reads. Every inflate and bind overload
 * ends in a ViewDataBinding call keyed by R.layout.ac_dispatch_time and casts the result to this
 * type. setModel is abstract, so the concrete binding can mark the model dirty and rebind.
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

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.DispatchTimeModel;

public abstract class AcDispatchTimeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etTime;
    @NonNull
    public final view.BraceTitle title;
    /**
     * Null until setModel runs; getModel returns this field as it is.
     */
    @Bindable
    public DispatchTimeModel mModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the binding
     * tracks.
     */
    public AcDispatchTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 android.widget.EditText etTime, view.BraceTitle title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTime = etTime;
        this.title = title;
    }

    public abstract void setModel(@Nullable DispatchTimeModel model);

    @Nullable
    public DispatchTimeModel getModel() {
        return mModel;
    }

    @NonNull
    public static AcDispatchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcDispatchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AcDispatchTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_dispatch_time, root, attachToRoot, component);
    }

    @NonNull
    public static AcDispatchTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcDispatchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place getRoot() in a
        // view hierarchy itself.
        return (AcDispatchTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_dispatch_time, null, false, component);
    }

    public static AcDispatchTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcDispatchTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from ac_dispatch_time.
        return (AcDispatchTimeBinding) bind(component, view, R.layout.ac_dispatch_time);
    }
}
