/*
 * Shared network constants: three host bases come from system properties with defaults, and two
 * endpoint URLs append paths to the main host.
 */
package com.telrotro.smartheating.http;

public interface NetConst {
    boolean isDebug = false;
    boolean isLogDebug = false;
    /**
     * Read once when the interface initializes, so set the property beforehand.
     */
    String HOST_URL = System.getProperty("smartheating.host", "https://server.example:45280");
    String version = HOST_URL + "/api/register/version";
    String login = HOST_URL + "/heating/web/base/login";
    String RESET_HOST = System.getProperty("smartheating.resetHost", "https://heating.example:45280");
    String H5_HOST = System.getProperty("smartheating.h5Host", "http://203.0.113.10:24580");

}
