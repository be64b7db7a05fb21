package com.telrotro.smartheating.other.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base for data-binding fragments: subclasses set LayoutId in onCreate; the view is inflated with
 * DataBindingUtil, ButterKnife is bound to it and initView() is called.
 */
public abstract class BraceBaseFragment extends Fragment {
    public int LayoutId;
    public int page;
    public ViewDataBinding dataBinding;
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity, set before initView so subclasses can use it.
        context = getActivity();
        // LayoutId must already have been set by the subclass in onCreate.
        dataBinding = DataBindingUtil.inflate(inflater, LayoutId, container, false);
        View root = dataBinding.getRoot();
        ButterKnife.bind(this, root);
        // Called after inflation and ButterKnife binding, so all views are available.
        initView();
        return root;
    }

    public void initView() {
    }
}
