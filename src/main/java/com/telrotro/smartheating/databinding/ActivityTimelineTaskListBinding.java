/*
 * Holds the seventeen view handles of the activity_timeline_task_list layout and the static
 * factories that inflate it or bind to an existing view. Each factory passes
 * R.layout.activity_timeline_task_list to ViewDataBinding, which builds the concrete subclass
 * registered for that layout and returns it under this type. The fields are final and assigned
 * once in the constructor. The root view and pending-bind state they share live in the base class.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

public abstract class ActivityTimelineTaskListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivActive;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llTask1;
    @NonNull
    public final LinearLayout llTask2;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvActive;
    @NonNull
    public final TextView tvClosetime;
    @NonNull
    public final TextView tvEndtime;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvOpentime;
    @NonNull
    public final TextView tvStarttime;
    @NonNull
    public final TextView tvTargetTemperature;
    @NonNull
    public final TextView tvTaskType;
    @NonNull
    public final TextView tvTimequantum;
    /**
     * Parameters arrive in field-name order, and the subclass casts each mapped view to the type
     * declared here. A slot holding a different view type throws ClassCastException before this
     * body runs.
     */
    public ActivityTimelineTaskListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivActive, ImageView ivAdd, ImageView ivClose,
        LinearLayout llData, LinearLayout llEmpty, LinearLayout llTask1, LinearLayout llTask2,
        BraceTitle title, TextView tvActive, TextView tvClosetime, TextView tvEndtime,
        TextView tvMsg, TextView tvOpentime, TextView tvStarttime, TextView tvTargetTemperature,
        TextView tvTaskType, TextView tvTimequantum) {
        // Passing _localFieldCount up lets the base class size its listener slots before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActive = ivActive;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.llData = llData;
        this.llEmpty = llEmpty;
        this.llTask1 = llTask1;
        this.llTask2 = llTask2;
        this.title = title;
        this.tvActive = tvActive;
        this.tvClosetime = tvClosetime;
        this.tvEndtime = tvEndtime;
        this.tvMsg = tvMsg;
        this.tvOpentime = tvOpentime;
        this.tvStarttime = tvStarttime;
        this.tvTargetTemperature = tvTargetTemperature;
        this.tvTaskType = tvTaskType;
        this.tvTimequantum = tvTimequantum;
    }
    @NonNull
    public static ActivityTimelineTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated tree is
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTimelineTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal resolves the subclass from the layout id, so the generic type must be
        // the binding for activity_timeline_task_list.
        return ViewDataBinding.<ActivityTimelineTaskListBinding>inflateInternal(inflater, R.layout.activity_timeline_task_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTimelineTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must place binding.getRoot() into a view hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTimelineTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityTimelineTaskListBinding>inflateInternal(inflater, R.layout.activity_timeline_task_list, null, false, component);
    }
    public static ActivityTimelineTaskListBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from activity_timeline_task_list, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTimelineTaskListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id picks the binding class built around the view, so the view must come from
        // this layout.
        return (ActivityTimelineTaskListBinding)bind(component, view, R.layout.activity_timeline_task_list);
    }
}
