/*
 * Binds the ac_max_temperature_setting layout to a MaxTemperatureSettingModel and exposes the
 * temperature EditText and the BraceTitle header as typed fields. The inflate overloads create a
 * new view tree from R.layout.ac_max_temperature_setting, and bind wraps a view that was already
 * inflated from it. The overloads without a component argument pass the default binding component.
 * The subclass they return implements setModel and refreshes the views.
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
import com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel;

import view.BraceTitle;

public abstract class AcMaxTemperatureSettingBinding extends ViewDataBinding {
  /**
   * Holds the current model, which getModel returns and the subclass reads on each refresh and
   * click. It is null until setModel runs.
   */
  @Bindable
  public MaxTemperatureSettingModel mModel;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final BraceTitle title;

  /**
   * Receives views the subclass has already located and cast. _localFieldCount is how many
   * observables the subclass can register.
   */
  public AcMaxTemperatureSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTemperature, BraceTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemperature = etTemperature;
    this.title = title;
  }

  public abstract void setModel(@Nullable MaxTemperatureSettingModel model);

  @Nullable
  public MaxTemperatureSettingModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static AcMaxTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMaxTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcMaxTemperatureSettingBinding>inflateInternal(inflater, R.layout.ac_max_temperature_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AcMaxTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMaxTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcMaxTemperatureSettingBinding>inflateInternal(inflater, R.layout.ac_max_temperature_setting, null, false, component);
  }

  /**
   * Intended only for a view inflated from ac_max_temperature_setting, because the result is cast
   * to this type.
   */
  public static AcMaxTemperatureSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMaxTemperatureSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcMaxTemperatureSettingBinding)bind(component, view, R.layout.ac_max_temperature_setting);
  }
}
