/*
 * Exposes the views of the ac_pattern_setting layout as typed fields and holds a bindable
 * PatternSettingModel for that screen. Callers get an instance through one of the static inflate
 * methods, which build a new view tree, or through bind, which wraps a view that is already
 * inflated. Every route ends in the ViewDataBinding base class, which receives the layout resource
 * and a binding component. Without an explicit component, the default from DataBindingUtil is
 * used. The model is read through getModel and written through the abstract setModel, which a
 * concrete subclass must supply.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.PatternSettingModel;

import view.BraceTitle;

public abstract class AcPatternSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivMainChoice;

  @NonNull
  public final ImageView ivOtherChoice;

  @NonNull
  public final ImageView ivReceivedMain;

  @NonNull
  public final ImageView ivReceivedMainClosed;

  @NonNull
  public final LinearLayout layoutMainChoice;

  @NonNull
  public final LinearLayout layoutMainNoNormal;

  @NonNull
  public final LinearLayout layoutMainNormal;

  @NonNull
  public final LinearLayout layoutOtherChoice;

  @NonNull
  public final LinearLayout layoutReceivedMain;

  @NonNull
  public final LinearLayout layoutReceivedMainClosed;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvMainChoice;

  @NonNull
  public final TextView tvOtherChoice;

  /**
   * Only getModel reads this field here; writes come through the setModel implementation, so this
   * class itself never assigns it.
   */
  @Bindable
  public PatternSettingModel mModel;

  public AcPatternSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView ivMainChoice, ImageView ivOtherChoice, ImageView ivReceivedMain,
      ImageView ivReceivedMainClosed, LinearLayout layoutMainChoice, LinearLayout layoutMainNoNormal,
      LinearLayout layoutMainNormal, LinearLayout layoutOtherChoice, LinearLayout layoutReceivedMain,
      LinearLayout layoutReceivedMainClosed, BraceTitle title, TextView tvMainChoice,
      TextView tvOtherChoice) {
    // The base class receives the binding component, the root view and the local field count
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivMainChoice = ivMainChoice;
    this.ivOtherChoice = ivOtherChoice;
    this.ivReceivedMain = ivReceivedMain;
    this.ivReceivedMainClosed = ivReceivedMainClosed;
    this.layoutMainChoice = layoutMainChoice;
    this.layoutMainNoNormal = layoutMainNoNormal;
    this.layoutMainNormal = layoutMainNormal;
    this.layoutOtherChoice = layoutOtherChoice;
    this.layoutReceivedMain = layoutReceivedMain;
    this.layoutReceivedMainClosed = layoutReceivedMainClosed;
    this.title = title;
    this.tvMainChoice = tvMainChoice;
    this.tvOtherChoice = tvOtherChoice;
  }

  /**
   * Null is allowed, which leaves the screen without a model.
   */
  public abstract void setModel(@Nullable PatternSettingModel model);

  @Nullable
  public PatternSettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static AcPatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ac_pattern_setting into root, attaching it only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<AcPatternSettingBinding>inflateInternal(inflater, R.layout.ac_pattern_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AcPatternSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the view gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<AcPatternSettingBinding>inflateInternal(inflater, R.layout.ac_pattern_setting, null, false, component);
  }

  public static AcPatternSettingBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPatternSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method is given the layout id, and its result is cast to this type.
    return (AcPatternSettingBinding)bind(component, view, R.layout.ac_pattern_setting);
  }
}
