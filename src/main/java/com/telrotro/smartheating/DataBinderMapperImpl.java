/*
 * Maps each of thirty layout resources to its binding class, so that a bound view can be turned
 * into the matching ViewDataBinding. A resource id is first translated through layoutIndexById
 * into a dense index from 1 to 30. The switch in getDataBinder uses that index to pick the class,
 * after checking that the view's root tag names the same layout. getLayoutId runs the other way,
 * from such a tag back to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names the four binding variable ids held in InnerBrLookup. The tables and the switch share the
 * same layout names, so adding or renaming a layout means changing all of them together.
 */
package com.telrotro.smartheating;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.databinding.AcDispatchTimeBindingImpl;
import com.telrotro.smartheating.databinding.AcMainBindingImpl;
import com.telrotro.smartheating.databinding.AcMaxPowerBindingImpl;
import com.telrotro.smartheating.databinding.AcMaxTemperatureSettingBindingImpl;
import com.telrotro.smartheating.databinding.AcOtherSettingBindingImpl;
import com.telrotro.smartheating.databinding.AcPatternSettingBindingImpl;
import com.telrotro.smartheating.databinding.AcSettingApBindingImpl;
import com.telrotro.smartheating.databinding.AcSettingBindingImpl;
import com.telrotro.smartheating.databinding.ActivityAboutBindingImpl;
import com.telrotro.smartheating.databinding.ActivityAreaCountBindingImpl;
import com.telrotro.smartheating.databinding.ActivityBranchListPointtableBindingImpl;
import com.telrotro.smartheating.databinding.ActivityDebugModelBindingImpl;
import com.telrotro.smartheating.databinding.ActivityLoginBindingImpl;
import com.telrotro.smartheating.databinding.ActivityMacBindingImpl;
import com.telrotro.smartheating.databinding.ActivityNetworkConfigBindingImpl;
import com.telrotro.smartheating.databinding.ActivityPointtableDebugBindingImpl;
import com.telrotro.smartheating.databinding.ActivityReportedstateIntervalBindingImpl;
import com.telrotro.smartheating.databinding.ActivityRunningLightBindingImpl;
import com.telrotro.smartheating.databinding.ActivityScreenBrightnessBindingImpl;
import com.telrotro.smartheating.databinding.ActivitySerialNumberBindingImpl;
import com.telrotro.smartheating.databinding.ActivityServiceSettingBindingImpl;
import com.telrotro.smartheating.databinding.ActivityTimeBindingImpl;
import com.telrotro.smartheating.databinding.ActivityTimelineTaskListBindingImpl;
import com.telrotro.smartheating.databinding.FrgMainLastBindingImpl;
import com.telrotro.smartheating.databinding.FrgMainOneBindingImpl;
import com.telrotro.smartheating.databinding.FrgMainTwoBindingImpl;
import com.telrotro.smartheating.databinding.ItemMainLastBindingImpl;
import com.telrotro.smartheating.databinding.ItemMainLastTopBindingImpl;
import com.telrotro.smartheating.databinding.ItemMainOneBindingImpl;
import com.telrotro.smartheating.databinding.LoadingDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables, so every instance behaves the same; the instance methods only
 * read those tables after class initialisation has filled them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 must stay free to mean that a resource id belongs to no layout of this mapper. The values
   * 1 to 30 must stay distinct, since each one selects exactly one case of the switch.
   */
  private static final int LAYOUT_ACDISPATCHTIME = 1;
  private static final int LAYOUT_ACMAIN = 2;
  private static final int LAYOUT_ACMAXPOWER = 3;
  private static final int LAYOUT_ACMAXTEMPERATURESETTING = 4;
  private static final int LAYOUT_ACOTHERSETTING = 5;
  private static final int LAYOUT_ACPATTERNSETTING = 6;
  private static final int LAYOUT_ACSETTING = 7;
  private static final int LAYOUT_ACSETTINGAP = 8;
  private static final int LAYOUT_ACTIVITYABOUT = 9;
  private static final int LAYOUT_ACTIVITYAREACOUNT = 10;
  private static final int LAYOUT_ACTIVITYBRANCHLISTPOINTTABLE = 11;
  private static final int LAYOUT_ACTIVITYDEBUGMODEL = 12;
  private static final int LAYOUT_ACTIVITYLOGIN = 13;
  private static final int LAYOUT_ACTIVITYMAC = 14;
  private static final int LAYOUT_ACTIVITYNETWORKCONFIG = 15;
  private static final int LAYOUT_ACTIVITYPOINTTABLEDEBUG = 16;
  private static final int LAYOUT_ACTIVITYREPORTEDSTATEINTERVAL = 17;
  private static final int LAYOUT_ACTIVITYRUNNINGLIGHT = 18;
  private static final int LAYOUT_ACTIVITYSCREENBRIGHTNESS = 19;
  private static final int LAYOUT_ACTIVITYSERIALNUMBER = 20;
  private static final int LAYOUT_ACTIVITYSERVICESETTING = 21;
  private static final int LAYOUT_ACTIVITYTIME = 22;
  private static final int LAYOUT_ACTIVITYTIMELINETASKLIST = 23;
  private static final int LAYOUT_FRGMAINLAST = 24;
  private static final int LAYOUT_FRGMAINONE = 25;
  private static final int LAYOUT_FRGMAINTWO = 26;
  private static final int LAYOUT_ITEMMAINLAST = 27;
  private static final int LAYOUT_ITEMMAINLASTTOP = 28;
  private static final int LAYOUT_ITEMMAINONE = 29;
  private static final int LAYOUT_LOADINGDIALOGLAYOUT = 30;

  /**
   * Keyed by R.layout resource id, with the dense index as value, and sized for the 30 entries put
   * below. It is public and mutable, so any code that puts into it changes which views
   * getDataBinder accepts.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(30);

  static {
    // Each put pairs one layout resource with its constant. If a layout is missing here,
    // getDataBinder returns null for it, even though a case exists in the switch and a tag exists
    // in InnerLayoutIdLookup.
    layoutIndexById.put(R.layout.ac_dispatch_time, LAYOUT_ACDISPATCHTIME);
    layoutIndexById.put(R.layout.ac_main, LAYOUT_ACMAIN);
    layoutIndexById.put(R.layout.ac_max_power, LAYOUT_ACMAXPOWER);
    layoutIndexById.put(R.layout.ac_max_temperature_setting, LAYOUT_ACMAXTEMPERATURESETTING);
    layoutIndexById.put(R.layout.ac_other_setting, LAYOUT_ACOTHERSETTING);
    layoutIndexById.put(R.layout.ac_pattern_setting, LAYOUT_ACPATTERNSETTING);
    layoutIndexById.put(R.layout.ac_setting, LAYOUT_ACSETTING);
    layoutIndexById.put(R.layout.ac_setting_ap, LAYOUT_ACSETTINGAP);
    layoutIndexById.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIndexById.put(R.layout.activity_area_count, LAYOUT_ACTIVITYAREACOUNT);
    layoutIndexById.put(R.layout.activity_branch_list_pointtable, LAYOUT_ACTIVITYBRANCHLISTPOINTTABLE);
    layoutIndexById.put(R.layout.activity_debug_model, LAYOUT_ACTIVITYDEBUGMODEL);
    layoutIndexById.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIndexById.put(R.layout.activity_mac, LAYOUT_ACTIVITYMAC);
    layoutIndexById.put(R.layout.activity_network_config, LAYOUT_ACTIVITYNETWORKCONFIG);
    layoutIndexById.put(R.layout.activity_pointtable_debug, LAYOUT_ACTIVITYPOINTTABLEDEBUG);
    layoutIndexById.put(R.layout.activity_reportedstate_interval, LAYOUT_ACTIVITYREPORTEDSTATEINTERVAL);
    layoutIndexById.put(R.layout.activity_running_light, LAYOUT_ACTIVITYRUNNINGLIGHT);
    layoutIndexById.put(R.layout.activity_screen_brightness, LAYOUT_ACTIVITYSCREENBRIGHTNESS);
    layoutIndexById.put(R.layout.activity_serial_number, LAYOUT_ACTIVITYSERIALNUMBER);
    layoutIndexById.put(R.layout.activity_service_setting, LAYOUT_ACTIVITYSERVICESETTING);
    layoutIndexById.put(R.layout.activity_time, LAYOUT_ACTIVITYTIME);
    layoutIndexById.put(R.layout.activity_timeline_task_list, LAYOUT_ACTIVITYTIMELINETASKLIST);
    layoutIndexById.put(R.layout.frg_main_last, LAYOUT_FRGMAINLAST);
    layoutIndexById.put(R.layout.frg_main_one, LAYOUT_FRGMAINONE);
    layoutIndexById.put(R.layout.frg_main_two, LAYOUT_FRGMAINTWO);
    layoutIndexById.put(R.layout.item_main_last, LAYOUT_ITEMMAINLAST);
    layoutIndexById.put(R.layout.item_main_last_top, LAYOUT_ITEMMAINLASTTOP);
    layoutIndexById.put(R.layout.item_main_one, LAYOUT_ITEMMAINONE);
    layoutIndexById.put(R.layout.loading_dialog_layout, LAYOUT_LOADINGDIALOGLAYOUT);
  }

  /**
   * Builds the binding for a single root view by two checks in order: the resource id must be one
   * of the thirty known layouts, and the view's tag must be exactly the string layout/<name>_0 for
   * that layout. For example, R.layout.ac_main maps to index 2, and a view tagged layout/ac_main_0
   * then yields a new AcMainBindingImpl built with the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 here, which the next test turns into a null result
    // instead of an exception.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so a view without a tag
      // fails only for layouts this mapper claims; for unknown layouts the tag is never read and
      // null is returned.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so a tag that is not a
      // String, or a String naming another layout, ends in that case's IllegalArgumentException.
      // For indices 1 to 30 every case either returns or throws; only an index above 30 put into
      // the public table would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACDISPATCHTIME: {
          if ("layout/ac_dispatch_time_0".equals(tag)) {
            return new AcDispatchTimeBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout can
          // be traced; this throw is reached whenever the layout id and the view's tag disagree.
          throw new IllegalArgumentException("The tag for ac_dispatch_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMAIN: {
          if ("layout/ac_main_0".equals(tag)) {
            return new AcMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMAXPOWER: {
          if ("layout/ac_max_power_0".equals(tag)) {
            return new AcMaxPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_max_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMAXTEMPERATURESETTING: {
          if ("layout/ac_max_temperature_setting_0".equals(tag)) {
            return new AcMaxTemperatureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_max_temperature_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACOTHERSETTING: {
          if ("layout/ac_other_setting_0".equals(tag)) {
            return new AcOtherSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_other_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPATTERNSETTING: {
          if ("layout/ac_pattern_setting_0".equals(tag)) {
            return new AcPatternSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pattern_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSETTING: {
          if ("layout/ac_setting_0".equals(tag)) {
            return new AcSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSETTINGAP: {
          if ("layout/ac_setting_ap_0".equals(tag)) {
            return new AcSettingApBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_setting_ap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREACOUNT: {
          if ("layout/activity_area_count_0".equals(tag)) {
            return new ActivityAreaCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANCHLISTPOINTTABLE: {
          if ("layout/activity_branch_list_pointtable_0".equals(tag)) {
            return new ActivityBranchListPointtableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_branch_list_pointtable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGMODEL: {
          if ("layout/activity_debug_model_0".equals(tag)) {
            return new ActivityDebugModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAC: {
          if ("layout/activity_mac_0".equals(tag)) {
            return new ActivityMacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mac is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKCONFIG: {
          if ("layout/activity_network_config_0".equals(tag)) {
            return new ActivityNetworkConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTTABLEDEBUG: {
          if ("layout/activity_pointtable_debug_0".equals(tag)) {
            return new ActivityPointtableDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pointtable_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEDSTATEINTERVAL: {
          if ("layout/activity_reportedstate_interval_0".equals(tag)) {
            return new ActivityReportedstateIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reportedstate_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNNINGLIGHT: {
          if ("layout/activity_running_light_0".equals(tag)) {
            return new ActivityRunningLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_running_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENBRIGHTNESS: {
          if ("layout/activity_screen_brightness_0".equals(tag)) {
            return new ActivityScreenBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIALNUMBER: {
          if ("layout/activity_serial_number_0".equals(tag)) {
            return new ActivitySerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESETTING: {
          if ("layout/activity_service_setting_0".equals(tag)) {
            return new ActivityServiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIME: {
          if ("layout/activity_time_0".equals(tag)) {
            return new ActivityTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMELINETASKLIST: {
          if ("layout/activity_timeline_task_list_0".equals(tag)) {
            return new ActivityTimelineTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timeline_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMAINLAST: {
          if ("layout/frg_main_last_0".equals(tag)) {
            return new FrgMainLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_main_last is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMAINONE: {
          if ("layout/frg_main_one_0".equals(tag)) {
            return new FrgMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMAINTWO: {
          if ("layout/frg_main_two_0".equals(tag)) {
            return new FrgMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLAST: {
          if ("layout/item_main_last_0".equals(tag)) {
            return new ItemMainLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_last is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLASTTOP: {
          if ("layout/item_main_last_top_0".equals(tag)) {
            return new ItemMainLastTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_last_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINONE: {
          if ("layout/item_main_one_0".equals(tag)) {
            return new ItemMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_one is invalid. Received: " + tag);
        }
        // Last case, following the same pattern as all the others: a new layout needs a constant,
        // a put into layoutIndexById, a case like this one, and an entry in InnerLayoutIdLookup
        // with the identical tag string.
        case  LAYOUT_LOADINGDIALOGLAYOUT: {
          if ("layout/loading_dialog_layout_0".equals(tag)) {
            return new LoadingDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids that are not in layoutIndexById (the lookup gave 0), which tells
    // the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Array form, for layouts whose root is made of several views. A null or empty array gives null
   * at once. For a known layout it only checks that the first view has a tag, throwing if not, and
   * then returns null in every case, because nothing here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into a layout resource id, the reverse direction of getDataBinder. For
   * example, layout/activity_login_0 gives R.layout.activity_login, while a null tag or any string
   * not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup, so a null tag returns 0 directly and never reaches the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is mapped to 0 here so that unboxing never throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id from InnerBrLookup; for example, 3 gives viewModel.
   * Any id other than 0 to 3 returns null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding libraries this code depends on. Each call creates four
   * fresh instances, and the list keeps them in the order they are added; the capacity of 4
   * matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brace.bracerecyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids, as dense ints 0 to 3, to their names. The only reader in this class
   * is convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. The strings must match
   * the literals tested in getDataBinder character for character; otherwise a layout resolved from
   * its tag here would then be rejected there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      sKeys.put("layout/ac_dispatch_time_0", R.layout.ac_dispatch_time);
      sKeys.put("layout/ac_main_0", R.layout.ac_main);
      sKeys.put("layout/ac_max_power_0", R.layout.ac_max_power);
      sKeys.put("layout/ac_max_temperature_setting_0", R.layout.ac_max_temperature_setting);
      sKeys.put("layout/ac_other_setting_0", R.layout.ac_other_setting);
      sKeys.put("layout/ac_pattern_setting_0", R.layout.ac_pattern_setting);
      sKeys.put("layout/ac_setting_0", R.layout.ac_setting);
      sKeys.put("layout/ac_setting_ap_0", R.layout.ac_setting_ap);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_area_count_0", R.layout.activity_area_count);
      sKeys.put("layout/activity_branch_list_pointtable_0", R.layout.activity_branch_list_pointtable);
      sKeys.put("layout/activity_debug_model_0", R.layout.activity_debug_model);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mac_0", R.layout.activity_mac);
      sKeys.put("layout/activity_network_config_0", R.layout.activity_network_config);
      sKeys.put("layout/activity_pointtable_debug_0", R.layout.activity_pointtable_debug);
      sKeys.put("layout/activity_reportedstate_interval_0", R.layout.activity_reportedstate_interval);
      sKeys.put("layout/activity_running_light_0", R.layout.activity_running_light);
      sKeys.put("layout/activity_screen_brightness_0", R.layout.activity_screen_brightness);
      sKeys.put("layout/activity_serial_number_0", R.layout.activity_serial_number);
      sKeys.put("layout/activity_service_setting_0", R.layout.activity_service_setting);
      sKeys.put("layout/activity_time_0", R.layout.activity_time);
      sKeys.put("layout/activity_timeline_task_list_0", R.layout.activity_timeline_task_list);
      sKeys.put("layout/frg_main_last_0", R.layout.frg_main_last);
      sKeys.put("layout/frg_main_one_0", R.layout.frg_main_one);
      sKeys.put("layout/frg_main_two_0", R.layout.frg_main_two);
      sKeys.put("layout/item_main_last_0", R.layout.item_main_last);
      sKeys.put("layout/item_main_last_top_0", R.layout.item_main_last_top);
      sKeys.put("layout/item_main_one_0", R.layout.item_main_one);
      sKeys.put("layout/loading_dialog_layout_0", R.layout.loading_dialog_layout);
    }
  }
}
