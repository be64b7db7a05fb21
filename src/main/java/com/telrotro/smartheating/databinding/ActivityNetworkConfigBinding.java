/*
 * Holds a typed reference to each view with an ID in the activity_network_config layout, and
 * offers static factories that either inflate that layout or bind a view tree already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_network_config, and every bind overload ends in ViewDataBinding.bind with the
 * same layout ID, so ViewDataBinding picks the concrete binding that fills these fields. The
 * fields are final and set once in the constructor, so a binding always points at the views of one
 * inflated hierarchy; inflating again gives a fresh binding with fresh views.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.activity.base.IPEditText;

import view.BraceTitle;

/**
 * <p>A parent class that references every view binding of IDs in the associated layout file
 * and instantiates an appropriate binding class for the given View or Views
 * in the layout.</p>
 */

public abstract class ActivityNetworkConfigBinding extends ViewDataBinding {
  /**
   * btnSave and btnSaveTop are separate views with separate IDs, so a click listener set on one
   * does not reach the other.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveTop;

  @NonNull
  public final EditText etWifiname;

  @NonNull
  public final EditText etWifipwd;

  /**
   * The four IP fields are typed as IPEditText, not EditText, so code can use that class's own
   * members on them without a cast.
   */
  @NonNull
  public final IPEditText ipetDns;

  @NonNull
  public final IPEditText ipetGateway;

  @NonNull
  public final IPEditText ipetIp;

  @NonNull
  public final IPEditText ipetSubnetmask;

  @NonNull
  public final ImageView ivDhcp;

  @NonNull
  public final ImageView ivDhcpStatus;

  @NonNull
  public final ImageView ivType0;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivWifiChoice;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final ImageView ivWiredBg;

  @NonNull
  public final ImageView ivWiredChoice;

  @NonNull
  public final ImageView ivWiredIcon;

  @NonNull
  public final LinearLayout layoutNetwork;

  @NonNull
  public final LinearLayout llDhcpBlock;

  @NonNull
  public final LinearLayout llDhcpContent;

  @NonNull
  public final LinearLayout llDhcpStatus;

  @NonNull
  public final LinearLayout llType0;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llWifiBlock;

  @NonNull
  public final LinearLayout llWifiChoice;

  @NonNull
  public final LinearLayout llWifiContent;

  @NonNull
  public final LinearLayout llWiredBlock;

  @NonNull
  public final LinearLayout llWiredChoice;

  @NonNull
  public final LinearLayout llWiredContent;

  @NonNull
  public final ScrollView scrollview;

  /**
   * title is typed as BraceTitle rather than a platform widget, so it is only as capable as that
   * class makes it.
   */
  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvDhcp;

  @NonNull
  public final TextView tvDhcpDns;

  @NonNull
  public final TextView tvDhcpGateway;

  @NonNull
  public final TextView tvDhcpIp;

  @NonNull
  public final TextView tvDhcpStatus;

  @NonNull
  public final TextView tvDhcpSubnetmask;

  @NonNull
  public final TextView tvNetworkHint;

  @NonNull
  public final TextView tvNosupportWifi;

  @NonNull
  public final TextView tvNosupportWired;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWifiChoice;

  @NonNull
  public final TextView tvWifiTitle;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifipwd;

  @NonNull
  public final TextView tvWiredChoice;

  @NonNull
  public final TextView tvWiredTitle;

  /**
   * Takes the views in the exact order of its parameters and stores each in the field of the same
   * name. Many parameters share a type, so a caller that swaps two of them still compiles and
   * silently mis-wires the screen; for example, swapping etWifiname and etWifipwd would put the
   * password in the name field. Any caller must follow this signature's order.
   */
  public ActivityNetworkConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnSaveTop, EditText etWifiname, EditText etWifipwd,
      IPEditText ipetDns, IPEditText ipetGateway, IPEditText ipetIp, IPEditText ipetSubnetmask,
      ImageView ivDhcp, ImageView ivDhcpStatus, ImageView ivType0, ImageView ivType1,
      ImageView ivType2, ImageView ivWifiChoice, ImageView ivWifiIcon, ImageView ivWiredBg,
      ImageView ivWiredChoice, ImageView ivWiredIcon, LinearLayout layoutNetwork,
      LinearLayout llDhcpBlock, LinearLayout llDhcpContent, LinearLayout llDhcpStatus,
      LinearLayout llType0, LinearLayout llType1, LinearLayout llType2, LinearLayout llWifiBlock,
      LinearLayout llWifiChoice, LinearLayout llWifiContent, LinearLayout llWiredBlock,
      LinearLayout llWiredChoice, LinearLayout llWiredContent, ScrollView scrollview,
      BraceTitle title, TextView tvDhcp, TextView tvDhcpDns, TextView tvDhcpGateway,
      TextView tvDhcpIp, TextView tvDhcpStatus, TextView tvDhcpSubnetmask, TextView tvNetworkHint,
      TextView tvNosupportWifi, TextView tvNosupportWired, TextView tvType0, TextView tvType1,
      TextView tvType2, TextView tvWifiChoice, TextView tvWifiTitle, TextView tvWifiname,
      TextView tvWifipwd, TextView tvWiredChoice, TextView tvWiredTitle) {
    // The component, root view and count of observed local fields go to ViewDataBinding first, as
    // Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnSaveTop = btnSaveTop;
    this.etWifiname = etWifiname;
    this.etWifipwd = etWifipwd;
    this.ipetDns = ipetDns;
    this.ipetGateway = ipetGateway;
    this.ipetIp = ipetIp;
    this.ipetSubnetmask = ipetSubnetmask;
    this.ivDhcp = ivDhcp;
    this.ivDhcpStatus = ivDhcpStatus;
    this.ivType0 = ivType0;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivWifiChoice = ivWifiChoice;
    this.ivWifiIcon = ivWifiIcon;
    this.ivWiredBg = ivWiredBg;
    this.ivWiredChoice = ivWiredChoice;
    this.ivWiredIcon = ivWiredIcon;
    this.layoutNetwork = layoutNetwork;
    this.llDhcpBlock = llDhcpBlock;
    this.llDhcpContent = llDhcpContent;
    this.llDhcpStatus = llDhcpStatus;
    this.llType0 = llType0;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llWifiBlock = llWifiBlock;
    this.llWifiChoice = llWifiChoice;
    this.llWifiContent = llWifiContent;
    this.llWiredBlock = llWiredBlock;
    this.llWiredChoice = llWiredChoice;
    this.llWiredContent = llWiredContent;
    this.scrollview = scrollview;
    this.title = title;
    this.tvDhcp = tvDhcp;
    this.tvDhcpDns = tvDhcpDns;
    this.tvDhcpGateway = tvDhcpGateway;
    this.tvDhcpIp = tvDhcpIp;
    this.tvDhcpStatus = tvDhcpStatus;
    this.tvDhcpSubnetmask = tvDhcpSubnetmask;
    this.tvNetworkHint = tvNetworkHint;
    this.tvNosupportWifi = tvNosupportWifi;
    this.tvNosupportWired = tvNosupportWired;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvWifiChoice = tvWifiChoice;
    this.tvWifiTitle = tvWifiTitle;
    this.tvWifiname = tvWifiname;
    this.tvWifipwd = tvWifipwd;
    this.tvWiredChoice = tvWiredChoice;
    this.tvWiredTitle = tvWiredTitle;
  }

  /**
   * Uses the default component and no parent, so the returned root view is not attached anywhere;
   * the caller must add binding.getRoot() to a window or container itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with a non-null root and attachToRoot false, root only supplies
   * layout parameters, and with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload where every inflate call with a parent ends; passing
   * R.layout.activity_network_config is what makes inflateInternal return this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkConfigBinding>inflateInternal(inflater, R.layout.activity_network_config, root, attachToRoot, component);
  }

  /**
   * Deprecated overload reached from the one-argument inflate; it always passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkConfigBinding>inflateInternal(inflater, R.layout.activity_network_config, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from activity_network_config, using the default
   * component.
   */
  public static ActivityNetworkConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_network_config, since the
    // lookup is keyed by that layout ID.
    return (ActivityNetworkConfigBinding)bind(component, view, R.layout.activity_network_config);
  }
}
