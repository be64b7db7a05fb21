/*
 * Gives typed access to the eight views of the activity_screen_brightness layout: a top container,
 * two SeekBars each with a TextView, an EditText, a save button and the BraceTitle. The inflate
 * overloads and bind each pass R.layout.activity_screen_brightness to the library. The library
 * creates the concrete subclass, whose constructor call fills the fields. The fields are final and
 * assigned once, so each holder belongs to a single inflated tree.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_screen_brightness.
 */
public abstract class ActivityScreenBrightnessBinding extends ViewDataBinding {
    /**
     * Each view field is non-null for a holder built by inflate or bind, and none is reassigned
     * after construction.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etSecond;
    @NonNull
    public final LinearLayout layoutTop;
    /**
     * seekBarHigh and seekBarLow share a type, so a swap in the subclass's slot mapping would not
     * fail the casts. Only the slot numbers keep them apart.
     */
    @NonNull
    public final SeekBar seekBarHigh;
    @NonNull
    public final SeekBar seekBarLow;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvBrightnessHigh;
    @NonNull
    public final TextView tvBrightnessLow;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityScreenBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSave, EditText etSecond, LinearLayout layoutTop, SeekBar seekBarHigh,
        SeekBar seekBarLow, BraceTitle title, TextView tvBrightnessHigh,
        TextView tvBrightnessLow) {
        // The local field count tells the base how many observable fields to track;
        // ActivityScreenBrightnessBindingImpl supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etSecond = etSecond;
        this.layoutTop = layoutTop;
        this.seekBarHigh = seekBarHigh;
        this.seekBarLow = seekBarLow;
        this.title = title;
        this.tvBrightnessHigh = tvBrightnessHigh;
        this.tvBrightnessLow = tvBrightnessLow;
    }
    /**
     * Passing a parent lets its layout parameters apply to the new root. attachToRoot true also
     * makes the root a child of that parent.
     */
    @NonNull
    public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_screen_brightness layout.
        return ViewDataBinding.<ActivityScreenBrightnessBinding>inflateInternal(inflater, R.layout.activity_screen_brightness, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent, leaving the caller to place the returned root.
     */
    @NonNull
    public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityScreenBrightnessBinding>inflateInternal(inflater, R.layout.activity_screen_brightness, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_screen_brightness layout.
     */
    public static ActivityScreenBrightnessBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScreenBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the holder by layout id, and the returned binding is cast to this
        // class.
        return (ActivityScreenBrightnessBinding)bind(component, view, R.layout.activity_screen_brightness);
    }
}
