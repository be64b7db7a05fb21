package com.telrotro.smartheating.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotro.smartheating.AppApplication;

/**
 * Static wrapper of the app's SharedPreferences. The typed getters read through
 * AppApplication.getContext() and return "" for a missing key, never null.
 */
public class SpUtil {
    private static final String FILE_NAME = "smart_heating_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key with the matching typed put; a null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the getter matching the type of defaultValue.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    private static String getString(String key) {
        return sp(AppApplication.getContext()).getString(key, "");
    }

    public static String getMacStr() {
        return getString("mac_str");
    }

    public static String getSnStr() {
        return getString("sn_str");
    }

    public static String getIp() {
        return getString("ip");
    }

    public static String getDeviceName() {
        return getString("deviceName");
    }

    public static String getIpSegment() {
        return getString("ipSegment");
    }

    public static String getWifiName() {
        return getString("wifiName");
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
