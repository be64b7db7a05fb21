package com.telrotro.smartheating.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;

/**
 * Static wrapper of the app's SharedPreferences. The typed getters read through
 * AppApplication.getContext() and return "" for a missing key, never null.
 */
public class SpUtil {
    private static final String FILE_NAME = "smart_heating_sp";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value (a String) under key; a null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        // The cast throws ClassCastException for a value that is not a String, e.g. an Integer.
        sp(context).edit().putString(key, (String) value).apply();
    }

    /**
     * Reads the String stored under key.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // defaultValue must be a String or null; any other type throws ClassCastException in the
        // cast.
        return sp(context).getString(key, (String) defaultValue);
    }

    private static String getString(String key) {
        // Uses the application context, so these getters can be called from classes that hold no
        // Context.
        return sp(AppApplication.getContext()).getString(key, "");
    }

    public static String getMacStr() {
        return getString(ConstantsValue.MAC_STR);
    }

    public static String getSnStr() {
        return getString(ConstantsValue.SN_STR);
    }

    public static String getIp() {
        return getString(ConstantsValue.IP);
    }

    public static String getDeviceName() {
        return getString(ConstantsValue.DEVICE_NAME);
    }

    public static String getIpSegment() {
        return getString(ConstantsValue.IP_SEGMENT);
    }

    public static String getWifiName() {
        return getString(ConstantsValue.WIFINAME);
    }

    public static String getPatternHint() {
        return getString("patternHint");
    }

    public static String getAccountId() {
        return getString("accountId");
    }

    /**
     * The key is spelled "acctountName", as the login screen writes it.
     */
    public static String getAccountName() {
        return getString("acctountName");
    }

    public static String getHouseName() {
        return getString("houseName");
    }

    public static String getHouseId() {
        return getString("houseId");
    }
}
