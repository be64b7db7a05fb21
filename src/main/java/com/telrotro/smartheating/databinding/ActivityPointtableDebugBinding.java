/*
 * Holds references to each view with an ID in the activity_pointtable_debug layout, which are a
 * title, four edit fields, a send button and three text views. It also offers static inflate and
 * bind factories keyed to that layout ID. Both paths go through ViewDataBinding, which builds the
 * concrete binding and fills these final fields once.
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

public abstract class ActivityPointtableDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etParam;

  @NonNull
  public final EditText etRegnum;

  @NonNull
  public final EditText etRegstartaddr;

  @NonNull
  public final EditText etType;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvResult;

  /**
   * tvResult and tvResult2 are distinct views with distinct IDs; writing to one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores each view in the field of the same name, in parameter order. The four EditText
   * parameters share a type, so swapping etRegnum and etRegstartaddr would compile and quietly
   * mis-wire the screen.
   */
  public ActivityPointtableDebugBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, EditText etParam, EditText etRegnum,
      EditText etRegstartaddr, EditText etType, BraceTitle title, TextView tvResult,
      TextView tvResult2, TextView tvSend) {
    // ViewDataBinding must receive the component, root and observed-field count before any field
    // is set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etParam = etParam;
    this.etRegnum = etRegnum;
    this.etRegstartaddr = etRegstartaddr;
    this.etType = etType;
    this.title = title;
    this.tvResult = tvResult;
    this.tvResult2 = tvResult2;
    this.tvSend = tvSend;
  }

  /**
   * Uses the default component and no parent; the caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static ActivityPointtableDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated layout is added to it.
   */
  @NonNull
  public static ActivityPointtableDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointtableDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload where every parented inflate ends; the layout ID selects which binding
    // inflateInternal builds.
    return ViewDataBinding.<ActivityPointtableDebugBinding>inflateInternal(inflater, R.layout.activity_pointtable_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPointtableDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPointtableDebugBinding>inflateInternal(inflater, R.layout.activity_pointtable_debug, null, false, component);
  }

  public static ActivityPointtableDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointtableDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_pointtable_debug, because the lookup is
    // keyed by that layout ID.
    return (ActivityPointtableDebugBinding)bind(component, view, R.layout.activity_pointtable_debug);
  }
}
