package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state from ConnectivityManager and WifiManager (of the application context).
 */
public class NetworkUtil {

    /**
     * 1 = connected over Wi-Fi, 0 otherwise.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Mobile data or ethernet also give 0, the same as no connection.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The Wi-Fi IPv4 address as WifiInfo gives it (first octet in the low byte), 0 if none.
     */
    public static int getWifiIpAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        // Also 0 when Wi-Fi is connected but has no address yet; getIP treats 0 as none.
        return info == null ? 0 : info.getIpAddress();
    }

    /**
     * The first three octets of a WifiInfo address, e.g. "192.168.1".
     */
    public static String getIpSegmentValue(int ip) {
        // Low byte first: ip 0x0101A8C0 gives "192.168.1".
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF);
    }

    /**
     * The Wi-Fi address in dotted form, e.g. "192.168.1.23", or "" when there is none.
     */
    public static String getIP(Context context) {
        int ip = getWifiIpAddress(context);
        if (ip == 0)
            return "";
        // ip >> 24 sign-extends, and & 0xFF brings the fourth octet back into 0..255.
        return getIpSegmentValue(ip) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * The SSID without the quotes WifiInfo puts around it, "" when unknown.
     */
    public static String getWifiSSID(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null)
            return "";
        // The length check stops a lone quote character, which both starts and ends with a quote,
        // from making substring(1, 0) throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\""))
            ssid = ssid.substring(1, ssid.length() - 1);
        return ssid;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Going through the application context keeps the system service from being tied to an
        // Activity's lifetime.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }
}
