/*
 * Binds the ac_other_setting layout and gives typed access to its RecyclerView and its BraceTitle
 * header. It carries no model variable. The inflate overloads create a new view tree from
 * R.layout.ac_other_setting, and bind wraps a view that was already inflated from it. The
 * overloads without a component argument pass the default binding component.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;

import view.BraceTitle;

public abstract class AcOtherSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BraceTitle title;

  /**
   * Views arrive already located and cast by the subclass, while the base class keeps the root and
   * the local field count.
   */
  public AcOtherSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, BraceTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static AcOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcOtherSettingBinding>inflateInternal(inflater, R.layout.ac_other_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AcOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcOtherSettingBinding>inflateInternal(inflater, R.layout.ac_other_setting, null, false, component);
  }

  /**
   * Intended only for a view inflated from ac_other_setting, because the result is cast to this
   * type.
   */
  public static AcOtherSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcOtherSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcOtherSettingBinding)bind(component, view, R.layout.ac_other_setting);
  }
}
