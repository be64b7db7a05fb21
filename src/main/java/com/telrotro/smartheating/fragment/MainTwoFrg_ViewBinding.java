/*
 * Wires six clickable views of the MainTwoFrg layout to the fragment's single onViewClicked
 * handler. The constructor looks up each view by id in source, keeps it in a field and gives it a
 * debouncing click listener that forwards the clicked view. The fragment therefore has to tell the
 * views apart by id. unbind clears the fragment reference first, then removes every listener and
 * drops every view reference.
 */
package com.telrotro.smartheating.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheating.R;

public class MainTwoFrg_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    public MainTwoFrg fragment;

    public View panelNameView;
    public View layoutOnOffView;
    public View patternButton;
    public View restartButton;
    public View lockButton;
    public View buzzerButton;

    @UiThread
    public MainTwoFrg_ViewBinding(final MainTwoFrg fragment, View source) {
        this.fragment = fragment;

        View view;
        // If the id is absent from source, the lookup throws an IllegalStateException that
        // includes the given description. Binding therefore fails fast when the layout lacks a
        // view.
        view = Utils.findRequiredView(source, R.id.tv_panelname, "method 'onViewClicked'");
        panelNameView = view;
        // Butter Knife's debouncing listener suppresses clicks that arrive in quick succession
        // after one has been handled, so a rapid double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_on_off, "method 'onViewClicked'");
        layoutOnOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pattern, "method 'onViewClicked'");
        patternButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onViewClicked'");
        restartButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lock, "method 'onViewClicked'");
        lockButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buzzer, "method 'onViewClicked'");
        buzzerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds fragment already null and throws instead of touching views that
        // have been cleared.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views so that a repeated call is rejected by the check above.
        fragment = null;

        panelNameView.setOnClickListener(null);
        panelNameView = null;
        layoutOnOffView.setOnClickListener(null);
        layoutOnOffView = null;
        patternButton.setOnClickListener(null);
        patternButton = null;
        restartButton.setOnClickListener(null);
        restartButton = null;
        lockButton.setOnClickListener(null);
        lockButton = null;
        buzzerButton.setOnClickListener(null);
        buzzerButton = null;
    }
}
