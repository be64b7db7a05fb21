/*
 * Declares the typed binding for the ac_main layout: it holds final references to the pager, the
 * title, three text views and three linear layouts, and has no model variable. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed by R.layout.ac_main and casts the result to
 * this type, so callers reach the views through these fields instead of findViewById.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telrotro.smartheating.R;

import view.BraceTitle;

public abstract class AcMainBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;
    @NonNull
    public final BraceTitle title;

    @NonNull
    public final android.widget.TextView tvLast;
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.TextView tvTwo;

    @NonNull
    public final android.widget.LinearLayout layoutOne;
    @NonNull
    public final android.widget.LinearLayout layoutTwo;
    @NonNull
    public final android.widget.LinearLayout layoutLast;

    /**
     * Parameters come in the order layouts, pager, title, text views, and AcMainBindingImpl passes
     * its found views in exactly this order, e.g. layoutLast from slot 7; swapping two of the same
     * type would bind the wrong view without any error.
     */
    public AcMainBinding(Object _bindingComponent, View _root, int _localFieldCount,


                         android.widget.LinearLayout layoutLast,
                         android.widget.LinearLayout layoutOne,
                         android.widget.LinearLayout layoutTwo,

                         androidx.viewpager.widget.ViewPager pager,
                         view.BraceTitle title,

                         android.widget.TextView tvLast,
                         android.widget.TextView tvOne,
                         android.widget.TextView tvTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.layoutLast = layoutLast;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;

        this.pager = pager;
        this.title = title;

        this.tvLast = tvLast;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @NonNull
    public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AcMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_main, root, attachToRoot, component);
    }

    @NonNull
    public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller places getRoot() in a
        // hierarchy.
        return (AcMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_main, null, false, component);
    }

    public static AcMainBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, as do the other overloads without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcMainBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from ac_main.
        return (AcMainBinding) bind(component, view, R.layout.ac_main);
    }
}
