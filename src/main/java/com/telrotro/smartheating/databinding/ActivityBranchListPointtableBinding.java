/*
 * Exposes the six views of a list screen with pull-to-refresh as non-null fields. These are a
 * title bar, a SwipeRefreshLayout, two LinearLayout containers, a total label and a RecyclerView.
 * The binding is created by inflating activity_branch_list_pointtable or by attaching to a root
 * already inflated from it. The overloads without a component supply DataBindingUtil's default one
 * and delegate, so all paths use the same layout id. The view references themselves come from
 * ActivityBranchListPointtableBindingImpl through the constructor.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_branch_list_pointtable.
 */
public abstract class ActivityBranchListPointtableBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshlayout;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvTotal;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityBranchListPointtableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llData, LinearLayout llEmpty, RecyclerView recyclerView,
        SwipeRefreshLayout refreshlayout, BraceTitle title, TextView tvTotal) {
        // The base class receives the count of observable slots; the Impl passes 0 because the
        // layout watches no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llData = llData;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.refreshlayout = refreshlayout;
        this.title = title;
        this.tvTotal = tvTotal;
    }
    @NonNull
    public static ActivityBranchListPointtableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only provides
        // layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBranchListPointtableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_branch_list_pointtable layout.
        return ViewDataBinding.<ActivityBranchListPointtableBinding>inflateInternal(inflater, R.layout.activity_branch_list_pointtable, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBranchListPointtableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is attached nowhere and gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBranchListPointtableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same end point as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityBranchListPointtableBinding>inflateInternal(inflater, R.layout.activity_branch_list_pointtable, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_branch_list_pointtable layout.
     */
    public static ActivityBranchListPointtableBinding bind(@NonNull View view) {
        // Uses the default component; the result is only meaningful if the view was inflated from
        // activity_branch_list_pointtable.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBranchListPointtableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by layout id producing a binding for this layout.
        return (ActivityBranchListPointtableBinding)bind(component, view, R.layout.activity_branch_list_pointtable);
    }
}
