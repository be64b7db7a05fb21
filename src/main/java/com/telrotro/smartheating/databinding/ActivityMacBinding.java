/*
 * Gives typed access to the eleven views of the activity_mac layout: a button, image views, two
 * rows each pairing an image with a text, the MacEditText field and the BraceTitle. Callers get an
 * instance from an inflate overload or from bind on a root that is already inflated. Every path
 * reaches the library with R.layout.activity_mac, and the library builds the concrete subclass
 * that fills the fields through the constructor. Each field is final and set once, so a holder
 * stays tied to the one view tree it was built from.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.MacEditText;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_mac: the MAC editor and the two status options.
 */
public abstract class ActivityMacBinding extends ViewDataBinding {
    /**
     * Each view field is non-null and assigned once in the constructor. Code that reads one can
     * skip null checks only when the holder came from inflate or bind.
     */
    @NonNull
    public final Button btnMac;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivMacLoading;
    @NonNull
    public final ImageView ivMacvalue0;
    @NonNull
    public final ImageView ivMacvalue1;
    @NonNull
    public final LinearLayout llMacvalue0;
    @NonNull
    public final LinearLayout llMacvalue1;
    @NonNull
    public final MacEditText macEt;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvMacvalue0;
    @NonNull
    public final TextView tvMacvalue1;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityMacBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnMac, ImageView ivLoading, ImageView ivMacLoading, ImageView ivMacvalue0,
        ImageView ivMacvalue1, LinearLayout llMacvalue0, LinearLayout llMacvalue1,
        MacEditText macEt, BraceTitle title, TextView tvMacvalue0, TextView tvMacvalue1) {
        // The local field count tells the base class how many observable fields the subclass
        // listens to. ActivityMacBindingImpl passes 0, so nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMac = btnMac;
        this.ivLoading = ivLoading;
        this.ivMacLoading = ivMacLoading;
        this.ivMacvalue0 = ivMacvalue0;
        this.ivMacvalue1 = ivMacvalue1;
        this.llMacvalue0 = llMacvalue0;
        this.llMacvalue1 = llMacvalue1;
        this.macEt = macEt;
        this.title = title;
        this.tvMacvalue0 = tvMacvalue0;
        this.tvMacvalue1 = tvMacvalue1;
    }
    /**
     * With a parent, the inflater can apply that parent's layout parameters to the new root. With
     * attachToRoot true, the new tree is also added to the parent as a child.
     */
    @NonNull
    public static ActivityMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_mac layout.
        return ViewDataBinding.<ActivityMacBinding>inflateInternal(inflater, R.layout.activity_mac, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment. The returned root has no parent-derived layout
     * parameters until something attaches it.
     */
    @NonNull
    public static ActivityMacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMacBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMacBinding>inflateInternal(inflater, R.layout.activity_mac, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_mac layout.
     */
    public static ActivityMacBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, as the parameterless inflate overloads
        // do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMacBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which holder the library builds. The returned ViewDataBinding is
        // then cast to this type.
        return (ActivityMacBinding)bind(component, view, R.layout.activity_mac);
    }
}
