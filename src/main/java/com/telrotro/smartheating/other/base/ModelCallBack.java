package com.telrotro.smartheating.other.base;

/**
 * Model-to-screen callback of the MVVM screens.
 */
public interface ModelCallBack {
    /**
     * obj may be null or of any type; the receiver tells the payloads apart by type.
     */
    void callObj(int type, Object obj);

    /**
     * Varargs allow calling with type alone, so param may be an empty array.
     */
    void call(int type, String... param);
}
