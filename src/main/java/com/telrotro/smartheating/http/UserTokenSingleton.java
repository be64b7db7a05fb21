/*
 * Holds the current account token in memory in one lazily created shared instance. The token
 * starts as an empty string. resetInstance discards the instance, so the next getInstance call
 * starts again with an empty token.
 */
package com.telrotro.smartheating.http;

public class UserTokenSingleton {
    public static UserTokenSingleton instance;

    public static UserTokenSingleton getInstance() {
        if (instance == null)
            synchronized (UserTokenSingleton.class) {
                if (instance == null)
                    instance = new UserTokenSingleton();
            }
        return instance;
    }

    public String token = "";


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void resetInstance() {
        instance = null;
    }

}
