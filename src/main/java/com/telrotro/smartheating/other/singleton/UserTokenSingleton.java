/*
 * Keeps the user's token in one lazily created shared object that callers read and replace through
 * getInstance.
 */
package com.telrotro.smartheating.other.singleton;

/**
 * 用户的token
 */
public class UserTokenSingleton {
    public static UserTokenSingleton instance =null;
    public String token = "";

    public static UserTokenSingleton getInstance() {
        if (instance == null) {
            synchronized (UserTokenSingleton.class) {
                if (instance == null) {
                    instance = new UserTokenSingleton();
                }
            }
        }
        return instance;
    }
    /**
     * Drops the shared reference, so the next getInstance returns a new object with the initial
     * token, while references taken earlier still hold the old one.
     */
    public void resetInstance() {
        instance = null;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
