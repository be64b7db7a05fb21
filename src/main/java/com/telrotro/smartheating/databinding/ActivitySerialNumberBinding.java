/*
 * Gives typed access to the four views of the activity_serial_number layout: a save button, the
 * serial number EditText, a LinearLayout and the BraceTitle. Instances come from the inflate
 * overloads or from bind. Each passes R.layout.activity_serial_number to the library, which builds
 * the concrete subclass and fills the fields through the constructor. The fields are final, so one
 * holder serves one view tree.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_serial_number.
 */
public abstract class ActivitySerialNumberBinding extends ViewDataBinding {
    /**
     * Each view field is non-null once built and is set only in the constructor.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etSerialNumber;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final BraceTitle title;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivitySerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSave, EditText etSerialNumber, LinearLayout llScan, BraceTitle title) {
        // The local field count is how many observable fields the subclass watches;
        // ActivitySerialNumberBindingImpl gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etSerialNumber = etSerialNumber;
        this.llScan = llScan;
        this.title = title;
    }
    /**
     * A parent provides layout parameters for the new root. attachToRoot true also adds the root
     * to that parent.
     */
    @NonNull
    public static ActivitySerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_serial_number layout.
        return ViewDataBinding.<ActivitySerialNumberBinding>inflateInternal(inflater, R.layout.activity_serial_number, root, attachToRoot, component);
    }
    /**
     * No parent and no attachment: the caller places the returned root.
     */
    @NonNull
    public static ActivitySerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySerialNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySerialNumberBinding>inflateInternal(inflater, R.layout.activity_serial_number, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_serial_number layout.
     */
    public static ActivitySerialNumberBinding bind(@NonNull View view) {
        // Takes the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The library selects the holder by layout id, and the result is cast to this type.
        return (ActivitySerialNumberBinding)bind(component, view, R.layout.activity_serial_number);
    }
}
