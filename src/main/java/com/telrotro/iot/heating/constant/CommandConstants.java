package com.telrotro.iot.heating.constant;

/**
 * Description : 指令常量
 */
public class CommandConstants {

    /** 数据接收成功 */
    public static final byte RESPONSE_SUCCESS = 0x01;
    /** 数据接收失败 */
    public static final byte RESPONSE_FAILED = (byte) 0xFF;

    /** 设置AP配置信息 */
    @Deprecated
    public static final byte SET_AP_CONFIG = 0x00;
    /** 获取AP配置信息 */
    @Deprecated
    public static final byte GET_AP_CONFIG = 0x01;
    /** 设置设备名称 */
    public static final byte SET_DEVICE_NAME = 0x01;
    /** 设置网络配置信息 */
    public static final byte SET_NETWORK_CONFIG = 0x02;
    /** 获取网络配置信息 */
    public static final byte GET_NETWORK_CONFIG = 0x03;
    /** 设置主机时间 */
    public static final byte SET_MAIN_TIME = 0x04;
    /** 获取主机时间 */
    public static final byte GET_MAIN_TIME = 0x05;
    /** 设置服务器域名和端口号 */
    public static final byte SET_SERVER_CONFIG = 0x06;
    /** 设置分支数量 */
    @Deprecated
    public static final byte SET_BRANCH_NUM =  0x06;
    /** 设置支路额定功率 */
    @Deprecated
    public static final byte SET_BRANCHES_MAX_POWER = 0x07;
    /**
     * 获取支路额定功率
     * » 带返回值
     */
    @Deprecated
    public static final byte GET_BRANCHES_MAX_POWER = 0x08;
    /**
     * 设置光子灯工作时间
     * » 带返回值
     */
    public static final byte SET_LIGHT_TIME =  0x08;
    /**
     * 获取光子灯工作时间
     * » 带返回值
     */
    public static final byte GET_LIGHT_TIME =  0x09;
    /**
     * 设置服务器上报时间间隔
     * » 带返回值
     */
    public static final byte SET_REPORTEDSTATE_INTERVAL =  0x0A;
    /** 获取服务器上报时间间隔 */
    public static final byte GET_REPORTEDSTATE_INTERVAL =  0x0B;
    /**
     * 设置重启时间
     * » 带返回值
     */
    public static final byte SET_REBOOT_TIME =  0x0C;
    /**
     * 获取重启时间
     * » 带返回值
     */
    public static final byte GET_REBOOT_TIME =  0x0D;
    /**
     * 恢复出厂设置
     * » 带返回值
     */
    public static final byte RESET_DEFAULT =  0x0E;

    /** 获取主机状态 */
    public static final byte GET_MAIN_STATUS = 0x11;
    /** 一键告警 */
    public static final byte CLICK_BUTTON = 0x10;
    /**
     * 固定温度
     * » 带返回值
     */
    public static final byte FIX_TEMPERATURE =  0x12;
    /** 设置调试模式 */
    public static final byte SET_DEBUG_MODEL = 0x13;
    /** 上传支路使能状态与支路硬件故障情况 */
    @Deprecated
    public static final byte UPLOAD_RUNTIME = 0x13;
    /** 设置网络配置信息 */
    public static final byte SET_NETWORK_CONFIGINFO = 0x12;
    /** 设置主机时间,注意是年-月-日-时-分-秒 与 0x04 设置时间命令实现不同 */
    public static final byte SET_DEVICE_TIME = 0x11;
    /** 任务定时 */
    public static final byte SET_TIMELINE_TASK = 0x13;
    /** 任务定时开关 */
    public static final byte SET_TIMELINE_TASK_START_CLOSE = 0x14;

    /** 获取主板显示 */
    public static final byte GET_MAIN_CONTROL = 0x30;
    /** 定时 */
    public static final byte GET_TIMELINE_TASK = 0x31;
    /** 打开/关闭调试分支 */
    public static final byte OPEN_CLOSE_BRANCH = 0x31;
    /**
     * 设置支路灯状态（多指令）
     * » 带返回值
     */
    public static final byte SET_BRANCH_LIGHT =  0x30;
    /**
     * 获取支路灯状态
     * » 带返回值
     */
    @Deprecated
    public static final byte GET_BRANCH_LIGHT =  0x18;
    /** 删除分支 */
    @Deprecated
    public static final byte DELETE_BRANCH = 0x1B;
    /** 获取调试模式状态 */
    @Deprecated
    public static final byte GET_DEBUG_MODEL = 0x1F;
    /** 添加分支 */
    public static final byte ADD_BRANCH = 0x20;
    /** 获取所有分支 */
    public static final byte GET_ALL_BRANCH = 0x21;
    /** 设置区域分支 */
    public static final byte SET_AREA_BRANCH = 0x40;
    /** 获取区域分支 */
    public static final byte GET_AREA_BRANCH = 0x41;
    /** 重启分支 */
    public static final byte SET_RESTART_BRANCH = 0x32;
    /** 关闭Ap指令 */
    public static final byte CLOSE_AP = 0x14;
    /** 定时开关机 */
    public static final byte SCHEDULE_STARTUP_OR_SHUTDOWN = 0x15;
    /** 重启控制面版 */
    public static final byte RESTART_PANEL = 0x16;

    /** READ */
    public static final byte BRANCH_READ = (byte) 0x93;
    /** WRITE */
    public static final byte BRANCH_WRITE = (byte) 0x80;

    /** 读 */
    public static final byte MAIN_READ = (byte) 0x83;//NOTE:集中器读命令
    /** 写 */
    public static final byte MAIN_WRITE = (byte) 0x90;
    /** 广播command值 */
    public static final byte BROADCAST = (byte) 0xFF;

    // 新增指令
    /** 服务器推送最新主机状态 */
    public static final byte SERVER_PUSH_PROGRAM_INFO = (byte)0x70;
    /** 上报主机状态 */
    public static final byte CLIENT_PUSH_MAIN_STATUS = (byte)0x61;
    /** 上报主机静态数据 */
    public static final byte CLIENT_PUSH_STATIC_CONFIG = (byte)0x62;
    /** 上报主机心跳 */
    public static final byte HEARTBEAT = (byte)0x60;
    /** 上报低电量、漏电等告警 */
    public static final byte REPORT_EVENT = (byte)0x63;
    /** 获取主板温度曲线 */
    public static final byte CLIENT_GET_PROGRAM_INFO = (byte)0x71;
    /** 获取主板温度曲线 */
    public static final byte CLIENT_FETCH_PROGRAM_FRAME = (byte)0x72;
    /** 获取主板pattern */
    public static final byte GET_PATTERN_CONFIG  = (byte)0x51;
    /** 写主板pattern */
    public static final byte SET_PATTERN_CONFIG  = (byte)0x50;


    /** 设备名称长度 */
    public static final int DEVICE_NAME_LENGTH = 20;
    /** 网络配置信息 ssid长度 */
    public static final int WIFI_NAME_LENGTH = 32;
    /** 网络配置信息 pwd长度 */
    public static final int WIFI_PWD_LENGTH = 16;
    /** 设备模块AP名称长度 */
    public static final int AP_NAME_LENGTH = 14;
    /** 设备模块AP密码长度 */
    public static final int AP_PWD_LENGTH = 20;

    /** 序列号长度 */
    public static final int SERIAL_NUMBER_LENGTH = 12;

}
