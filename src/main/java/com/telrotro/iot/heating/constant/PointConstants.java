/*
 * Declares named Point constants, each a fixed index and length for one device data item, plus a
 * static map and an index computed from it. Several constants share an index, such as
 * SEARCH_DEVICE and DEVICE_NAME, both at 20 with length 10. The constants are built from literal
 * numbers and are not placed into the map by these declarations.
 */
package com.telrotro.iot.heating.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 点位常量
 */
public class PointConstants {
    /**
     * With an empty map this returns index. Otherwise it adds the length of the Point stored under
     * key size-1: with keys 0 and 1, key 1 of length 10 and index 5, it gives 15. If key size-1 is
     * absent, the lookup is null and the call throws NullPointerException.
     */
    public static int nextPointIndex() {
        return points.size() == 0 ? index : index+points.get(points.size() - 1).getLength();
    }

    public static Map<Integer, Point> points = new HashMap<>();

    /**
     * Static fields are initialized in textual order, so points already exists here and is empty,
     * and index is still its default 0 when read, which makes index 0. Moving this line above
     * points would call size() on null and fail class initialization.
     */
    public static int index = nextPointIndex();// 0

    /** 搜索设备 */
    public static Point SEARCH_DEVICE =               new Point(20,  10);
    /** 动态长度数据 */
    public static Point MAIN_STATUS =                 new Point(0,   31);
    /** 设备名称 */
    public static Point DEVICE_NAME =                 new Point(20,  10);
    /** 设备时间(6) */
    public static Point DEVICE_TIME =                 new Point(5,   6);
    /** 光子灯工作时间 */
    public static Point LIGHT_TIME =                  new Point(71,  1);
    /** 定时上报设备状态时间间隔 */
    public static Point REPORTEDSTATE_INTERVAL =      new Point(70,  1);
    /** 限制最大温度 */
    public static Point MAX_TEMPERATURE =             new Point(84,  1);
    /** 限制最大功率 */
    public static Point MAX_POWER =                   new Point(85,  1);
    /** 调度时间 */
    public static Point DISPATCH_TIME =               new Point(144, 1);
    /** 控制单元分支实际工作状态 */
    public static Point BranchControl =               new Point(141, 1);
    /** 主板当前处于某一个pattern编号 */
    public static Point TempPattern =                 new Point(143, 1);
    /** 重启时间 */
    public static Point REBOOT_TIME =                 new Point(67,  2);
    /** 区域个数 */
    public static Point AREA_COUNT =                  new Point(74,  1);
    /** 服务器配置 */
    public static Point SERVER_CONFIG =               new Point(64,  3);
    /** 网络配置(读) */
    public static Point NETWORK_CONFIG_READ =         new Point(30,  44);
    /** 网络配置(写) */
    public static Point NETWORK_CONFIG_WRITE =        new Point(30,  34);
    /** 设备配置(读) */
    public static Point DEVICE_CONFIG_READ =          new Point(30,  49);
    /** 设备配置(写) */
    public static Point DEVICE_CONFIG_WRITE =         new Point(30,  49);
    /** 屏幕亮度 0x6B 107*/
    public static Point SCREEN_BRIGHTNESS =           new Point(107, 2);
    /** 运行灯 */
    public static Point RUNNING_LIGHT =               new Point(22,  1);
    /** 设备型式 0x4E 78 1字节*/
    public static Point DEVICE_TYPE =                 new Point(78,  1);
    /** 蜂鸣器开关 0x6F 111 1字节 */
    public static Point BUZZER_SETTING =              new Point(111, 1);
    /** 复位集中器 0x6D 109 1字节*/
    public static Point RESET_DEVICE =                new Point(109, 1);
    /** 序列号 0x70 112 6字节 */
    public static Point SERIAL_NUMBER =               new Point(112, 6);
    /** 调试模式 0x53 83 1字节 */
    public static Point DEBUG_MODEL =                 new Point(83,  1);
    /** Ap设置 0x57 87 17字节 */
    public static Point AP_SETTING =                  new Point(87,  17);
    /** 隐藏模式 0x8e 142 */
    public static Point HIDDEN_MODE =                 new Point(142, 1);
    /** 隐藏模式2 0x8f 143*/
    public static Point HIDE_MODE2 =                  new Point(143, 1);
    /** Mac 设置 0x68 104 */
    public static Point MAC_SETTING =                 new Point(104, 3);



    /** 所有支路设置 */
    public static Point BRANCH_ALL =                  new Point(0,   24);
    /** 编辑分支 */
    public static Point EDIT_BRANCH =                 new Point(7,   12);


    /**
     * Prints the static map's entries for keys 0 and 1, which are null unless something has filled
     * the map.
     */
    public static void main(String[] args) {
        System.out.println(points.get(0));
        System.out.println(points.get(1));

        // This local map shadows the static points field, so the last print reads the local entry
        // and shows a.
        Map<Integer, String> points = new HashMap<>();
        points.put(1, "a");
        System.out.println(points.get(1));

    }
}
