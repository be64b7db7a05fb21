/*
 * Gives non-null access to the views of a debug settings screen. The screen has a title bar and
 * four button/image pairs that share a prefix: debug, screen, feedback and hide. The binding is
 * created by inflating activity_debug_model or by attaching to a root already inflated from it.
 * Overloads without a component supply DataBindingUtil's default component and delegate to the
 * versions that name the layout. The nine view references come from ActivityDebugModelBindingImpl
 * through the constructor.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * Holds the views of R.layout.activity_debug_model: one loading image and one switch button per
 * setting.
 */
public abstract class ActivityDebugModelBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDebug;
    @NonNull
    public final Button btnFeedback;
    @NonNull
    public final Button btnHide;
    @NonNull
    public final Button btnScreen;
    @NonNull
    public final ImageView ivDebugLoading;
    @NonNull
    public final ImageView ivFeedbackLoading;
    @NonNull
    public final ImageView ivHideLoading;
    @NonNull
    public final ImageView ivScreenLoading;
    @NonNull
    public final BraceTitle title;
    /**
     * Views arrive in the alphabetical field order; the Impl maps its slot indices onto it.
     */
    public ActivityDebugModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnDebug, Button btnFeedback, Button btnHide, Button btnScreen,
        ImageView ivDebugLoading, ImageView ivFeedbackLoading, ImageView ivHideLoading,
        ImageView ivScreenLoading, BraceTitle title) {
        // The Impl passes 0 observable slots, since the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDebug = btnDebug;
        this.btnFeedback = btnFeedback;
        this.btnHide = btnHide;
        this.btnScreen = btnScreen;
        this.ivDebugLoading = ivDebugLoading;
        this.ivFeedbackLoading = ivFeedbackLoading;
        this.ivHideLoading = ivHideLoading;
        this.ivScreenLoading = ivScreenLoading;
        this.title = title;
    }
    @NonNull
    public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters,
        // and root may then be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the activity_debug_model layout.
        return ViewDataBinding.<ActivityDebugModelBinding>inflateInternal(inflater, R.layout.activity_debug_model, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and takes no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same end point as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityDebugModelBinding>inflateInternal(inflater, R.layout.activity_debug_model, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_debug_model layout.
     */
    public static ActivityDebugModelBinding bind(@NonNull View view) {
        // Uses the default component; the result only makes sense for a view inflated from
        // activity_debug_model.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDebugModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by layout id producing a binding for activity_debug_model.
        return (ActivityDebugModelBinding)bind(component, view, R.layout.activity_debug_model);
    }
}
