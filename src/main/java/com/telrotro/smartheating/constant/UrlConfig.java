/*
 * Holds the server base addresses and the relative API paths the app calls: account paths under
 * /heating/web/base, house paths under /heating/app/house and device operation paths under
 * /heating/app/operate/rpc. Each path is a plain constant with no query parameters.
 */
package com.telrotro.smartheating.constant;

public class UrlConfig {
    /**
     * Each path below starts with a slash, so base plus path gives a full URL without a doubled
     * slash, e.g. BASE_URL + url_getTime.
     */
    public static final String BASE_URL = "http://203.0.113.10:24580";
    /**
     * Holds the same host and port as BASE_URL.
     */
    public static final String BASE_URL_WEB = "http://203.0.113.10:24580";
    /**
     * Same host as the two bases, without scheme or port.
     */
    public static final String Test_IP = "203.0.113.10";
    /**
     * 登录
     */
    public static final String url_userAppLogin = "/heating/web/base/login";
    /**
     * 注册
     */
    public static final String url_userRegist = "/heating/web/base/userRegist";

    /**
     * 获取注册验证码
     */
    public static final String url_getSmsCodeReg = "/heating/web/base/getSmsCodeReg";

    /**
     * 用户修改密码
     */
    public static final String url_updatePwd = "/heating/web/base/updatePwd";
    /**
     * 获取当前用户信息，和房屋列表
     */
    public static final String url_getHouseInfo = "/heating/app/house/getHouseInfo";
    /**
     * 绑定主控与房屋
     */
    public static final String url_bindHouseByMac = "/heating/app/house/bindHouseByMac";
    /**
     * 修改房屋
     */
    public static final String url_modifyHouseInfo = "/heating/app/house/modifyHouseInfo";
    /**
     * 获取服务器时间
     */
    public static final String url_getTime = "/heating/app/house/getServerTime";

    /**
     * 通过主控号获取控温点信息
     */
    public static final String url_getCoreInfoByPositionId = "/heating/app/house/getCoreInfoByPositionId";
    /**
     * 获取主控点位表
     */
    public static final String url_getMainStatus = "/heating/app/operate/rpc/getMainStatus";
    /**
     * 模拟按钮
     */
    public static final String url_clickButton = "/heating/app/operate/rpc/clickButton";
    /**
     * 设置控温点名称
     */
    public static final String url_setDeviceName = "/heating/app/operate/rpc/setDeviceName";
    /**
     * 主控设置时间
     */
    public static final String url_setTime = "/heating/app/operate/rpc/setTime";
    /**
     * 用电量统计
     */
    public static final String url_getElectricityStatistics = "/heating/app/house/getElectricityStatistics";

}
