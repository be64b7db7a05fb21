/*
 * Gives typed, non-null access to the five views of the area-count screen: a save button, a count
 * input, a title bar and two text views. It creates the binding either by inflating
 * activity_area_count or by attaching to a root that was already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and delegate, so every creation
 * path ends with the same layout id. The concrete view references are handed in by
 * ActivityAreaCountBindingImpl through the constructor.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_area_count; the same ids serve the screen's Butter Knife
 * fields.
 */
public abstract class ActivityAreaCountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etCount;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvRemind;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityAreaCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSave, EditText etCount, BraceTitle title, TextView tvCount, TextView tvRemind) {
        // _localFieldCount is the number of observable slots the base class tracks; the Impl
        // passes 0 because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etCount = etCount;
        this.title = title;
        this.tvCount = tvCount;
        this.tvRemind = tvRemind;
    }
    @NonNull
    public static ActivityAreaCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAreaCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_area_count layout.
        return ViewDataBinding.<ActivityAreaCountBinding>inflateInternal(inflater, R.layout.activity_area_count, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAreaCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAreaCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAreaCountBinding>inflateInternal(inflater, R.layout.activity_area_count, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_area_count layout.
     */
    public static ActivityAreaCountBinding bind(@NonNull View view) {
        // Goes through the default component; the result is only meaningful if the view came from
        // activity_area_count.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAreaCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the layout id lookup to produce a binding for activity_area_count, the
        // layout this type describes.
        return (ActivityAreaCountBinding)bind(component, view, R.layout.activity_area_count);
    }
}
