/*
 * Declares the typed view handles for the activity_time layout, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_time, so callers get back the
 * concrete subclass built for that layout. The twelve final fields are set once in the
 * constructor. The base class keeps the root view and the pending-bind state behind them.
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

import view.BraceTitle;

public abstract class ActivityTimeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCloseRestart;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnSaveRestart;
    @NonNull
    public final ImageView ivIschoose;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llIschoose;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llTimeRestart;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeRestart;
    /**
     * Subclasses pass each view already cast to its declared type, so a wrong cast fails in the
     * subclass before this body runs. _localFieldCount tells the base class how many observable
     * slots to reserve.
     */
    public ActivityTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCloseRestart, Button btnEdit, Button btnSaveRestart, ImageView ivIschoose,
        LinearLayout llDate, LinearLayout llIschoose, LinearLayout llTime,
        LinearLayout llTimeRestart, BraceTitle title, TextView tvDate, TextView tvTime,
        TextView tvTimeRestart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseRestart = btnCloseRestart;
        this.btnEdit = btnEdit;
        this.btnSaveRestart = btnSaveRestart;
        this.ivIschoose = ivIschoose;
        this.llDate = llDate;
        this.llIschoose = llIschoose;
        this.llTime = llTime;
        this.llTimeRestart = llTimeRestart;
        this.title = title;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvTimeRestart = tvTimeRestart;
    }
    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal looks up the binding registered for R.layout.activity_time, so the cast
        // target must match that layout.
        return ViewDataBinding.<ActivityTimeBinding>inflateInternal(inflater, R.layout.activity_time, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must place binding.getRoot() into a view hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityTimeBinding>inflateInternal(inflater, R.layout.activity_time, null, false, component);
    }
    public static ActivityTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built around the view, so the view must
        // come from activity_time.
        return (ActivityTimeBinding)bind(component, view, R.layout.activity_time);
    }
}
