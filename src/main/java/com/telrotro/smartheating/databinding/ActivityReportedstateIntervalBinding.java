/*
 * Holds references to the four views with IDs in the activity_reportedstate_interval layout, which
 * are a save button, a minutes edit field, a title and a hint text view. It also provides static
 * inflate and bind factories tied to that layout ID. Both paths go through ViewDataBinding, which
 * creates the concrete binding and sets these final fields once per inflated hierarchy.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;

import view.BraceTitle;

/**
 * <p>A parent class that references every view binding of IDs in the associated layout file
 * and instantiates an appropriate binding class for the given View or Views
 * in the layout.</p>
 */

public abstract class ActivityReportedstateIntervalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * etMinute is a plain EditText, so its content is only text here; any parsing of it happens
   * elsewhere.
   */
  @NonNull
  public final EditText etMinute;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvHintmsg;

  /**
   * Assigns each view to the field of the same name, in parameter order, after handing the
   * component, root and field count to ViewDataBinding.
   */
  public ActivityReportedstateIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etMinute, BraceTitle title,
      TextView tvHintmsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etMinute = etMinute;
    this.title = title;
    this.tvHintmsg = tvHintmsg;
  }

  /**
   * Default component and no parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityReportedstateIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root gives layout parameters only; with true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityReportedstateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportedstateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload where parented inflation ends; the layout ID decides which binding is
    // built.
    return ViewDataBinding.<ActivityReportedstateIntervalBinding>inflateInternal(inflater, R.layout.activity_reportedstate_interval, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReportedstateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityReportedstateIntervalBinding>inflateInternal(inflater, R.layout.activity_reportedstate_interval, null, false, component);
  }

  /**
   * Binds to views already inflated from activity_reportedstate_interval, using the default
   * component.
   */
  public static ActivityReportedstateIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportedstateIntervalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, because the lookup is
    // keyed by its layout ID.
    return (ActivityReportedstateIntervalBinding)bind(component, view, R.layout.activity_reportedstate_interval);
  }
}
