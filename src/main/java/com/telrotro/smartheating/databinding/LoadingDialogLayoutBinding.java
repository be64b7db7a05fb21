package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brace.mloading.ProgressBarCircular;
import com.telrotro.smartheating.R;

/**
 * Base binding for loading_dialog_layout, exposing the message text and the circular progress
 * view.
 */
public abstract class LoadingDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialogLoadingContentTxt;

    @NonNull
    public final ProgressBarCircular dialogLoadingProgress;

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached view with the default binding component; the caller attaches it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    @Deprecated
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent means layout params from the XML root are not applied until the
        // view is added somewhere.
        return ViewDataBinding.<LoadingDialogLayoutBinding>inflateInternal(inflater,
                R.layout.loading_dialog_layout, null, false, component);
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a new instance of the layout for a view hierarchy.
     */
    @NonNull
    @Deprecated
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingDialogLayoutBinding>inflateInternal(inflater,
                R.layout.loading_dialog_layout, root, attachToRoot, component);
    }

    /**
     * Bind an instance of the layout to a view hierarchy.
     */
    public static LoadingDialogLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from loading_dialog_layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an instance of the layout to a view hierarchy.
     */
    @Deprecated
    public static LoadingDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view built from loading_dialog_layout.
        return (LoadingDialogLayoutBinding)ViewDataBinding.bind(component, view,
                R.layout.loading_dialog_layout);
    }

    public LoadingDialogLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView dialogLoadingContentTxt,
            ProgressBarCircular dialogLoadingProgress) {
        // The text view and the progress view are kept as final fields set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLoadingContentTxt = dialogLoadingContentTxt;
        this.dialogLoadingProgress = dialogLoadingProgress;
    }
}
