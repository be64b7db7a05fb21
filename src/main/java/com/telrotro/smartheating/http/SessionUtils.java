/*
 * Moves session data between shared preferences, memory and the WebView cookie store. synCookies
 * writes the stored "cookie" value into CookieManager for a URL. saveTokenSession stores the
 * account id both in preferences and in UserTokenSingleton. getToken prefers the in-memory value
 * and falls back to preferences. getHeader builds JSON request headers that include the account
 * id.
 */
package com.telrotro.smartheating.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.util.SpUtil;

import java.util.HashMap;

import utils.AppLog;
import utils.CheckIsNull;

public class SessionUtils {
    public static String synCookies(Context context, String url) {
        // CookieSyncManager.getInstance() later in this method throws IllegalStateException unless
        // createInstance has run first.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removes existing session cookies before the stored session is set, so stale session
        // cookies do not stay alongside it.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.setCookie(url, getCookie());


        CookieSyncManager.getInstance().sync();
        // Returns the url unchanged, so callers can chain the load after the cookie is set.
        return url;
    }


    public static String getCookie() {
        String session = (String) SpUtil.get(AppApplication.getContext(), "cookie", "");

        // The stored value is sent as "sessionid=<value>". The empty-string branch is used only if
        // the lookup yields null.
        if (session != null) return "sessionid=" + session;
        return "";
    }

    public static void saveTokenSession(String accountId) {
        try {
            // The same checked value goes to both preferences and memory, so getToken returns it
            // from either source. Any exception is logged and not rethrown.
            SpUtil.put(AppApplication.getContext(), "accountId", CheckIsNull.checkString(accountId));
            UserTokenSingleton.getInstance().setToken(CheckIsNull.checkString(accountId));
        } catch (Exception e) {
            AppLog.e("saveToken",e.getMessage());
        }
    }

    public static String getToken() {
        // The in-memory token starts as an empty string, so after a process restart this check
        // fails and the value persisted in preferences is used.
        if (!TextUtils.isEmpty(UserTokenSingleton.getInstance().getToken())) {
            return UserTokenSingleton.getInstance().getToken();
        }
        return (String) SpUtil.get(AppApplication.getContext(), "accountId", "");
    }

    public static HashMap<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json; charset=UTF-8");
        // getToken is evaluated twice, once for the check and once for the value, and both calls
        // read the same sources.
        if (getToken() != null)
            headers.put("accountId", getToken());
        return headers;
    }

}
