/*
 * Holds the response code strings that mark a successful server request and a successful IoT
 * interface reply.
 */
package com.telrotro.smartheating.constant;

public class ConstantCode {
    /**
     * 接口请求结果01 -请求结果-成功 00000
     */
    public static final String CODE_SUCCESS = "00000";

    /**
     * IOT接口 响应返回的code，等于“IOT001” 告知成功
     */
    public static final String IOT_SUCCESS = "IOT001";
}
