/*
 * Lazily created singleton that builds request calls. Each call is tagged with the instance, so
 * cancelTag cancels every request that instance built. get uses double-checked locking on a
 * volatile field and locks on OkHttpUtils.class. After reset, the next get builds a new instance,
 * and that new instance's cancelTag no longer matches requests tagged with the old one.
 */
package com.telrotro.smartheating.http;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.request.RequestCall;

public class OkHttpReqCallUtils {

    public static volatile OkHttpReqCallUtils instance;


    public static OkHttpReqCallUtils get() {
        if (instance == null)
            synchronized (OkHttpUtils.class) {
                if (instance == null)
                    instance = new OkHttpReqCallUtils();
            }
        return instance;
    }

    public void cancelTag() {
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void reset() {
        instance = null;
    }


    /**
     * Only builds a POST with a JSON body containing account, password and method "1" to
     * NetConst.login. The caller still has to execute the returned RequestCall.
     */
    public RequestCall login(String userName, String pwd) {

        RequestCall requestCall = OkHttpUtils.postJson(NetConst.login)
                .tag(this)
                .addJson(OkHttpResult.getPostJsonStr("account", userName, "password", pwd, "method", "1"))
                .build();
        return requestCall;
    }


}
