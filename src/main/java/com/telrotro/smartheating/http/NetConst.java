package com.telrotro.smartheating.http;

public interface NetConst {
    boolean isDebug = false;
    boolean isLogDebug = false;
    String HOST_URL = "http://server.example:45280";
    String version = HOST_URL + "/api/register/version";
    String login = HOST_URL + "/heating/web/base/login";

}
