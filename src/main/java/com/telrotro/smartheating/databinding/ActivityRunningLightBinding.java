/*
 * Gives typed access to the five views of the activity_running_light layout: two buttons, a
 * RecyclerView inside a TwinklingRefreshLayout slot, and the BraceTitle. Instances come from the
 * inflate overloads or from bind on an inflated root. Each path passes
 * R.layout.activity_running_light to the library, which builds the concrete subclass and fills the
 * fields through the constructor. The fields are final, so a holder never switches to another view
 * tree.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_running_light.
 */
public abstract class ActivityRunningLightBinding extends ViewDataBinding {
    /**
     * Every view field is non-null once the holder exists and is set exactly once, in the
     * constructor.
     */
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnOpen;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshlayout;
    @NonNull
    public final BraceTitle title;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityRunningLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClose, Button btnOpen, RecyclerView recyclerView,
        TwinklingRefreshLayout refreshlayout, BraceTitle title) {
        // The local field count is the number of observable fields the subclass watches;
        // ActivityRunningLightBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnOpen = btnOpen;
        this.recyclerView = recyclerView;
        this.refreshlayout = refreshlayout;
        this.title = title;
    }
    /**
     * A non-null parent supplies layout parameters to the inflated root. attachToRoot true also
     * adds that root to the parent.
     */
    @NonNull
    public static ActivityRunningLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRunningLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_running_light layout.
        return ViewDataBinding.<ActivityRunningLightBinding>inflateInternal(inflater, R.layout.activity_running_light, root, attachToRoot, component);
    }
    /**
     * No parent is given and nothing is attached, so the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static ActivityRunningLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRunningLightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRunningLightBinding>inflateInternal(inflater, R.layout.activity_running_light, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_running_light layout.
     */
    public static ActivityRunningLightBinding bind(@NonNull View view) {
        // Falls back to the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRunningLightBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines the holder the library builds, and the result is cast to this
        // type.
        return (ActivityRunningLightBinding)bind(component, view, R.layout.activity_running_light);
    }
}
