/*
 * Binds the ac_max_power layout to a MaxPowerSettingModel and exposes the power EditText and the
 * BraceTitle header as typed fields. The static inflate methods build a new view tree from
 * R.layout.ac_max_power, and bind wraps a view that was already inflated from it. Every overload
 * ends in the same ViewDataBinding helpers. The concrete subclass returned by them implements
 * setModel and does the actual view updates.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.MaxPowerSettingModel;

import view.BraceTitle;

public abstract class AcMaxPowerBinding extends ViewDataBinding {
  /**
   * Holds the current model, which getModel returns and the subclass reads when it refreshes views
   * or handles a click. It stays null until setModel is called.
   */
  @Bindable
  public MaxPowerSettingModel mModel;

  @NonNull
  public final EditText etPower;

  @NonNull
  public final BraceTitle title;

  public AcMaxPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPower, BraceTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPower = etPower;
    this.title = title;
  }

  public abstract void setModel(@Nullable MaxPowerSettingModel model);

  @Nullable
  public MaxPowerSettingModel getModel() {
    return mModel;
  }

  /**
   * Passes the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static AcMaxPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMaxPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcMaxPowerBinding>inflateInternal(inflater, R.layout.ac_max_power, root, attachToRoot, component);
  }

  @NonNull
  public static AcMaxPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcMaxPowerBinding>inflateInternal(inflater, R.layout.ac_max_power, null, false, component);
  }

  /**
   * Intended only for a view inflated from ac_max_power, because the result is cast to this type.
   */
  public static AcMaxPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMaxPowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcMaxPowerBinding)bind(component, view, R.layout.ac_max_power);
  }
}
