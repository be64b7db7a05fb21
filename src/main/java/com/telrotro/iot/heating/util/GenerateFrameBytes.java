/*
 * Builds the outgoing HeatingFrame objects for the heating controller protocol, with one static
 * factory per request or reply. Most requests name a point-table entry: addPrefixAddr writes that
 * Point's index and length as little-endian shorts, optionally followed by a payload, and the
 * result becomes the data of a MAIN_READ, MAIN_WRITE, BRANCH_READ or BRANCH_WRITE frame. The other
 * methods use a dedicated command code with a payload built from the arguments or from a bean's
 * toBytes(). The caller supplies the device MAC and serial, while the CPU id slot gets the shared
 * all-zero EMPTY_CPU_ID; no other state is kept.
 */
package com.telrotro.iot.heating.util;

import com.telrotro.iot.heating.bean.AP;
import com.telrotro.iot.heating.bean.AreaBranchConfig;
import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.bean.BranchItem;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.MainTimeline;
import com.telrotro.iot.heating.bean.NetWorkConfig;
import com.telrotro.iot.heating.bean.NetWorkConfig1;
import com.telrotro.iot.heating.bean.PatternHeatingConfig;
import com.telrotro.iot.heating.bean.ServerConfig;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.iot.heating.bean.StartupTask;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.constant.Point;
import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.bean.DeviceConfig;
import com.telrotro.smartheating.http.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import utils.AppLog;

public class GenerateFrameBytes {
    /**
     * Shared six-byte zero array used where no device MAC is targeted. It is public and mutable,
     * so writing into it would change every frame built from it afterwards.
     */
    public static final byte[] EMPTY_MAC = new byte[6];
    /**
     * Zero serial sized by CommandConstants.SERIAL_NUMBER_LENGTH, used with EMPTY_MAC when a
     * request is not aimed at one device.
     */
    public static final byte[] EMPTY_SN = new byte[CommandConstants.SERIAL_NUMBER_LENGTH];
    /**
     * Twelve zero bytes passed as the CPU id argument of every five-argument HeatingFrame
     * constructor call in this class.
     */
    public static final byte[] EMPTY_CPU_ID = new byte[12];

    //关闭绑定AP功能
    public static HeatingFrame closeAPServer(byte[] mac, byte[] sn) {
        // Uses the HeatingFrame constructor that takes only MAC, serial and command, so the caller
        // passes no payload or CPU id.
        return new HeatingFrame(mac, sn, CommandConstants.CLOSE_AP);
    }

    //重启面板.
    public static HeatingFrame restartPanel(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, sn, CommandConstants.RESTART_PANEL);
    }



    //点击按钮
    public static HeatingFrame clickButton(byte[] mac, byte[] sn, short button) {
        // The payload is the button code exactly as ByteUtil.shortToBytes encodes it, with no
        // point-table prefix, because CLICK_BUTTON is its own command.
        byte[] data = ByteUtil.shortToBytes(button);
        // Logs the raw short and its encoded bytes so the byte order sent for the button can be
        // checked in the log.
        LogUtil.e("------>clickButton", "button->  "+button + "   ;toBytes->  "+ AppApplication.showInfo(data));
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.CLICK_BUTTON, data);
    }

    /**
     * Standalone entry point that builds no frame: after one putShort into the 18-byte buffer it
     * prints the position, which is 2.
     */
    public static void main(String[] args) {
        ByteBuffer buffer = ByteBuffer.allocate(2+16);

        buffer.putShort((short) 1000);

        System.out.println(buffer.position());
    }

    //广播包 - 查寻次设备ID
    public static HeatingFrame broadcast() {
        // The payload is only the 4-byte SEARCH_DEVICE prefix, and MAC, CPU id and serial are all
        // zero, so no particular device is addressed.
        byte[] data = addPrefixAddr(PointConstants.SEARCH_DEVICE);
        return new HeatingFrame(EMPTY_MAC, EMPTY_CPU_ID, EMPTY_SN, CommandConstants.MAIN_READ, data);
    }


    //上报主控时间戳
    public static HeatingFrame setMainTimeStamp(byte[] mac, byte[] sn, ServerTime time) {
        // ServerTime.toBytes() is sent unchanged under SET_DEVICE_TIME rather than as a
        // point-table write.
        byte[] data = time.toBytes();
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_DEVICE_TIME, data);
    }

    //请求主控时间戳
    public static HeatingFrame getMainTimeStamp(byte[] mac, byte[] sn) {
        // A point-table read sends only the 4-byte index/length prefix; the device is expected to
        // answer with that many bytes of the point.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.DEVICE_TIME));
    }

    //读取主控状态
    public static HeatingFrame getMainControlStatus(byte[] mac, byte[] sn) {
        // Uses the dedicated GET_MAIN_CONTROL command with a payload from ByteUtil.addSuffix;
        // getMainControlStatus_ reads the same status through the MAIN_STATUS point instead.
        byte[] data = ByteUtil.addSuffix("0", 1);
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.GET_MAIN_CONTROL, data);
    }

    //通过点表读取主控状态
    public static HeatingFrame getMainControlStatus_(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.MAIN_STATUS));
    }


    //请求MAC地址
    public static HeatingFrame getMacValue(byte[] mac,byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.MAC_SETTING));
    }

    //配置Mac地址
    public static HeatingFrame setMacValue(byte[] mac,byte[] sn, String macstr) {
        // mac addresses the device as it is now, while macstr is the new address;
        // ByteUtil.macStrToBytes converts it and the bytes follow the MAC_SETTING prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.MAC_SETTING, ByteUtil.macStrToBytes(macstr)));
    }

    //读取最大温度
    public static HeatingFrame getMaxTemperature(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.MAX_TEMPERATURE));
    }
    //设置最大温度
    public static HeatingFrame setMaxTemperature(byte[] mac, byte[] sn, short temperateure) {
        // Write pattern used by all point-table setters: prefix, then the value bytes. The length
        // field comes from the Point constant and not from the payload size, so a two-byte value
        // yields a six-byte payload.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.MAX_TEMPERATURE, ByteUtil.shortToBytes(temperateure)));
    }

    //读取最大功率
    public static HeatingFrame getMaxPower(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.MAX_POWER));
    }
    //设置最大功率
    public static HeatingFrame setMaxPower(byte[] mac, byte[] sn, short power) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.MAX_POWER, ByteUtil.shortToBytes(power)));
    }

    //读取时间线任务
    public static HeatingFrame getTimeLineTask(byte[] mac, byte[] sn) {
        // GET_TIMELINE_TASK carries a single zero byte as its payload.
        byte[] data = new byte[1];
        data[0] = (byte) 0x00;
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.GET_TIMELINE_TASK, data);
    }

    //    读取硬件序列号
    public static HeatingFrame getSerialNumber(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.SERIAL_NUMBER));
    }
    //    设置硬件序列号
    public static HeatingFrame setSerialNumber(byte[] mac, byte[] SN, byte[] num) {
        // num is appended as given; its size is not checked against the SERIAL_NUMBER point length
        // written in the header.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.SERIAL_NUMBER, num));
    }



    //读取状态上报周期
    public static HeatingFrame getReportedStateInterval(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.REPORTEDSTATE_INTERVAL));
    }

    //设置状态上报周期
    public static HeatingFrame setReportedStateInterval(byte[] mac, byte[] SN, short value) {
        // The interval short is encoded by ByteUtil.shortToBytes and appended after the
        // REPORTEDSTATE_INTERVAL prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.REPORTEDSTATE_INTERVAL, (ByteUtil.shortToBytes(value))));
    }

    //读取固件/服务器配置
    public static HeatingFrame getServerConfig(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.SERVER_CONFIG));
    }

    public static HeatingFrame setServerConfig(byte[] mac, byte[] SN, ServerConfig config) {
        // The payload is ServerConfig.toBytes() written to the same SERVER_CONFIG point that
        // getServerConfig reads.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.SERVER_CONFIG, config.toBytes()));
    }

    //读取回路控制
    public static HeatingFrame getBranchControl(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.BranchControl));
    }

    //设置回路控制
    public static HeatingFrame setBranchControl(byte[] mac, byte[] SN, byte[] value) {
        // value is appended raw, so the caller must already have laid out the BranchControl bytes.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.BranchControl, value));
    }




    //读取回路
    public static HeatingFrame getBranch(byte[] mac, byte[] SN) {
        // Branch reads add a little-endian zero short after the prefix, so the BRANCH_READ payload
        // is six bytes: index, length, 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) 0);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.BRANCH_READ, addPrefixAddr(PointConstants.BRANCH_ALL, buffer.array()));
    }


    //读取语音提醒
    public static HeatingFrame getBuzzer(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.BUZZER_SETTING));
    }

    //语音提醒
    public static HeatingFrame setBuzzer(byte[] mac, byte[] SN, short status) {
        // The status short is encoded by ByteUtil.shortToBytes before it is appended after the
        // BUZZER_SETTING prefix.
        byte [] buzzers = ByteUtil.shortToBytes(status);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.BUZZER_SETTING, buzzers));
    }

    /**
     * Sends the status as one raw byte under SET_DEBUG_MODEL, unlike setDebugModelStatus, which
     * writes a short to the DEBUG_MODEL point.
     */
    public static HeatingFrame setDebugModel(byte[] mac, byte[] SN, byte status) {
        byte[] data = new byte[1];
        data[0]= status;
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.SET_DEBUG_MODEL, data);
    }

    public static HeatingFrame getDebugModel(byte[] mac, byte[] sn) {
        // The dedicated command form takes no payload; getDebugModelStatus reads the same setting
        // through the point table.
        return new HeatingFrame(mac, sn, CommandConstants.GET_DEBUG_MODEL);
    }

    public static HeatingFrame getDebugModelStatus(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.DEBUG_MODEL));
    }

    public static HeatingFrame setDebugModelStatus(byte[] mac, byte[] sn, short status) {
        // Point-table write of DEBUG_MODEL with the status encoded as a short.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.DEBUG_MODEL, ByteUtil.shortToBytes(status)));
    }

    public static HeatingFrame getAreaBranch(byte[] mac, byte[] sn) {
        // Sends the dedicated area-branch read with no payload; setAreaBranch writes back an
        // AreaBranchConfig under its own command.
        return new HeatingFrame(mac, sn, CommandConstants.GET_AREA_BRANCH);
    }

    public static HeatingFrame setAreaBranch(byte[] mac, byte[] sn, AreaBranchConfig branchConfig) {
        // AreaBranchConfig.toBytes() is the whole payload, with no point prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_AREA_BRANCH, branchConfig.toBytes());
    }


    //读取边灯
    public static HeatingFrame getRunningLight(byte[] mac, byte[] SN) {
        // Same layout as getBranch: the RUNNING_LIGHT prefix is followed by a little-endian zero
        // short.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) 0);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.BRANCH_READ, addPrefixAddr(PointConstants.RUNNING_LIGHT, buffer.array()));

    }

    //设置边灯
    public static HeatingFrame setRunningLight(byte[] mac, byte[] SN, short type) {
        // Four bytes: a zero short, then type, both little-endian, so type 3 gives 00 00 03 00
        // after the prefix, eight bytes in all.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) 0);
        buffer.putShort(type);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.BRANCH_WRITE, addPrefixAddr(PointConstants.RUNNING_LIGHT, buffer.array()));
    }

    //读取亮灯时间
    public static HeatingFrame getLightTime(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.LIGHT_TIME));
    }

    //设置亮灯时间
    public static HeatingFrame setLightTime(byte[] mac, byte[] sn, short time) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.LIGHT_TIME, ByteUtil.shortToBytes(time)));
    }

    //读取屏幕亮度
    public static HeatingFrame getScreenBrightness(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.SCREEN_BRIGHTNESS));
    }

    //设置屏幕亮度，两个值依次写入
    public static HeatingFrame setScreenBrightness(byte[] mac, byte[] sn, short first, short second) {
        // first is written before second, both little-endian; first 100 and second 50 give 64 00
        // 32 00 after the prefix.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(first);
        buffer.putShort(second);
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.SCREEN_BRIGHTNESS, buffer.array()));
    }

    //设置电压电流功率是否启用
    public static HeatingFrame setHiddenModeStatus(byte[] mac, byte[] SN, short status) {
        // The status short becomes the HIDDEN_MODE point value through ByteUtil.shortToBytes.
        byte[] data = ByteUtil.shortToBytes(status);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE,  addPrefixAddr(PointConstants.HIDDEN_MODE, data));
    }

    public static HeatingFrame getHiddenModeStatus(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.HIDDEN_MODE));
    }

    //读取二区电压、电流、功率开关状态、或设置开个
    public static HeatingFrame getHideMode2Status(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.HIDE_MODE2));
    }

    public static HeatingFrame setHideMode2Status(byte[] mac, byte[] SN, byte[] data) {
        // data is appended unchanged, so the caller builds the HIDE_MODE2 value bytes.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE,  addPrefixAddr(PointConstants.HIDE_MODE2, data));
    }


    //读取温补信息
    public static HeatingFrame getTempPattern(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.TempPattern));
    }
    //设置温补模式
    public static HeatingFrame setTempPattern(byte[] mac, byte[] SN, byte[] type) {
        // type is a raw byte array appended after the TempPattern prefix, not an encoded short.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.TempPattern, type));
    }

    //读取回路分组数量
    public static HeatingFrame getAreaCount(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.AREA_COUNT));
    }
    //设置回路分组数量
    public static HeatingFrame setAreaCount(byte[] mac, byte[] SN, short area) {
        // The area count is written as a short to the AREA_COUNT point.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.AREA_COUNT, ByteUtil.shortToBytes(area)));
    }

    //读取设备名称
    public static HeatingFrame getDeviceName() {
        // Takes no device arguments; like broadcast it sends zero MAC, CPU id and serial.
        byte[] data = addPrefixAddr(PointConstants.DEVICE_NAME);
        return new HeatingFrame(EMPTY_MAC, EMPTY_CPU_ID, EMPTY_SN, CommandConstants.MAIN_READ, data);
    }

    //设置设备名称
    public static HeatingFrame setDeviceName(byte[] mac, byte[] SN, byte[] data) {
        // data is appended raw after the DEVICE_NAME prefix; its encoding and length are left to
        // the caller.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.DEVICE_NAME, data));
    }

    //读取二代设备配置
    public static HeatingFrame getDeviceConfig(byte[] mac, byte[] SN) {
        // Reads through DEVICE_CONFIG_READ, a different Point from DEVICE_CONFIG_WRITE used by
        // setDeviceConfig below.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.DEVICE_CONFIG_READ));
    }
    public static HeatingFrame setDeviceConfig(byte[] mac, byte[] SN, DeviceConfig config) {
        // DeviceConfig.toBytes() follows the DEVICE_CONFIG_WRITE prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.DEVICE_CONFIG_WRITE, config.toBytes()));
    }

    //读取AP配置
    public static HeatingFrame getAPConfig(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.AP_SETTING));
    }
    public static HeatingFrame setAPConfig(byte[] mac, byte[] SN, AP ap) {
        // AP.toBytes() is written to the same AP_SETTING point that getAPConfig reads.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.AP_SETTING, ap.toBytes()));
    }

    //读取二代网络配置指令
    public static HeatingFrame getNetworkConfig(byte[] mac, byte[] SN) {
        // Reads through NETWORK_CONFIG_READ; writes go through NETWORK_CONFIG_WRITE.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.NETWORK_CONFIG_READ));
    }
    public static HeatingFrame setNetworkConfig_pointtable(byte[] mac, byte[] SN, NetWorkConfig1 netconfig) {
        // Uses NetWorkConfig1.toBytes_pointtable() behind a point prefix, whereas the
        // NetWorkConfig1 overload of setNetworkConfig sends toBytes() under SET_NETWORK_CONFIGINFO
        // with no prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.NETWORK_CONFIG_WRITE, netconfig.toBytes_pointtable()));
    }

    //读取设备型号
    public static HeatingFrame getDeviceType(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.DEVICE_TYPE));
    }
    public static HeatingFrame setDeviceType(byte[] mac, byte[] SN, short devicetype) {
        // The device type short is encoded by ByteUtil.shortToBytes and written to the DEVICE_TYPE
        // point.
        byte[] data = ByteUtil.shortToBytes(devicetype);
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.DEVICE_TYPE, data));
    }

    public static HeatingFrame getDispatchTime(byte[] mac, byte[] SN) {
        // DISPATCH_TIME follows the same read/write pair pattern, with the setter sending one
        // encoded short.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.DISPATCH_TIME));
    }
    public static HeatingFrame setDispatchTime(byte[] mac, byte[] SN, short dispatchTime) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.DISPATCH_TIME, ByteUtil.shortToBytes(dispatchTime)));
    }

    //重启时间设置
    public static HeatingFrame getRebootTime(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.MAIN_READ, addPrefixAddr(PointConstants.REBOOT_TIME));
    }
    public static HeatingFrame setRebootTime(byte[] mac, byte[] sn, short hour, short minute) {
        // Hour and minute are encoded separately, and hour goes first in the payload.
        byte[] hourBytes = ByteUtil.shortToBytes(hour);
        byte[] minuteBytes = ByteUtil.shortToBytes(minute);

        // The bytes already produced by shortToBytes are copied as they are. The buffer's order
        // setting does not affect put(byte[]), so the hour/minute byte order is whatever
        // shortToBytes yields.
        byte[] newData = ByteBuffer.allocate(hourBytes.length + minuteBytes.length)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(hourBytes, 0, hourBytes.length)
                .put(minuteBytes, 0, minuteBytes.length).array();

        // The point value is hour bytes followed by minute bytes, appended after the REBOOT_TIME
        // prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn,
                CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.REBOOT_TIME, newData));
    }

    //设置各回路最大功率
    public static HeatingFrame setBranchesMaxPower(byte[] mac, byte[] SN, List<Short> maxPower) {
        // Each entry takes two bytes; an empty list gives an empty payload, and a null element
        // fails while being unboxed.
        ByteBuffer buffer = ByteBuffer.allocate(maxPower.size() * 2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        for (short mp : maxPower) {
            // Little-endian, so [1000, 500] becomes E8 03 F4 01.
            buffer.putShort(mp);
        }
        // This array is the whole payload under SET_BRANCHES_MAX_POWER, with no point prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.SET_BRANCHES_MAX_POWER, buffer.array());
    }

    public static HeatingFrame getBranchesMaxPower(byte[] mac, byte[] SN) {
        return new HeatingFrame(mac, SN, CommandConstants.GET_BRANCHES_MAX_POWER);
    }
    //手动配置回路
    public static HeatingFrame addBranch(byte[] mac, byte[] SN, BranchItem item) {
        // BranchItem.toBytes() is sent under ADD_BRANCH with no point prefix.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN, CommandConstants.ADD_BRANCH, item.toBytes());
    }

    //复位回路
    public static HeatingFrame resetDefault(byte[] mac, byte[] SN) {
        // Sends the RESET_DEFAULT command with no payload, unlike setResetStatus, which writes the
        // RESET_DEVICE point.
        return new HeatingFrame(mac, SN, CommandConstants.RESET_DEFAULT);
    }

    //设置复位状态
    public static HeatingFrame setResetStatus(byte[] mac, byte[] sn, short status) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(PointConstants.RESET_DEVICE, ByteUtil.shortToBytes(status)));
    }

    //更新回路配置
    public static HeatingFrame editBranch(byte[] mac, byte[] SN, BranchConfig1 branch) {
        // A branch write: the EDIT_BRANCH prefix followed by BranchConfig1.toBytes(), sent under
        // BRANCH_WRITE.
        return new HeatingFrame(mac, EMPTY_CPU_ID, SN,
                CommandConstants.BRANCH_WRITE, addPrefixAddr(PointConstants.EDIT_BRANCH, branch.toBytes()));
    }
    //温补模式设置
    public static HeatingFrame setPatternConfig(byte[] mac, byte[] sn, PatternHeatingConfig configs) {
        // PatternHeatingConfig.toBytes() is the entire SET_PATTERN_CONFIG payload.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_PATTERN_CONFIG, configs.toBytes());
    }
    //温补模式管暖模式获取
    public static HeatingFrame getPatternConfig(byte[] mac, byte[] sn, byte patternID) {
        // The payload is just the one-byte pattern id to fetch.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.GET_PATTERN_CONFIG, new byte[]{patternID});
    }
    public static HeatingFrame uploadRuntime(byte[] mac, byte[] sn, boolean upload) {
        // The flag becomes one byte: 1 when upload is true, 0 otherwise.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.UPLOAD_RUNTIME,
                upload ? new byte[]{1} : new byte[]{0});
    }
    //删除单个回路配置
    public static HeatingFrame deleteBranch(byte[] mac, byte[] sn, byte branchAddress) {
        // The one-byte branch address selects which branch to delete.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.DELETE_BRANCH,
                new byte[]{branchAddress});
    }
    //重启单个回路
    public static HeatingFrame setRestartBranch(byte[] mac, byte[] sn, byte branchAddress) {
        // Same one-byte branch address payload as deleteBranch, under SET_RESTART_BRANCH.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_RESTART_BRANCH,
                new byte[]{branchAddress});
    }
    //设置回路数量
    public static HeatingFrame setBranchNum(byte[] mac, byte[] sn, byte branchNum) {
        // The branch count is sent as a single byte.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_BRANCH_NUM,
                new byte[]{branchNum});
    }
    //设置回路灯
    public static HeatingFrame setBranchLightModel(byte[] mac, byte[] sn, int branchId, int model) {
        // branchId and model are cast to byte, so only their low 8 bits are sent. For example, 300
        // becomes 44.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_BRANCH_LIGHT,
                new byte[]{(byte) branchId, (byte) model});
    }
    //发送时间线
    public static HeatingFrame setTimeLineTask(byte[] mac, byte[] sn, MainTimeline timeline) {
        // MainTimeline.toBytes() is sent whole under SET_TIMELINE_TASK, the write counterpart of
        // getTimeLineTask.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_TIMELINE_TASK, timeline.toBytes());
    }
    public static HeatingFrame getBranchLightModel(byte[] mac, byte[] sn) {
        // Branch light modes are read with no payload; setBranchLightModel writes one branch's
        // mode.
        return new HeatingFrame(mac, sn, CommandConstants.GET_BRANCH_LIGHT);
    }
    public static HeatingFrame fixTemperature(byte[] mac, byte[] sn, short temperature) {
        // The temperature short is encoded by ByteUtil.shortToBytes and sent under FIX_TEMPERATURE
        // with no point prefix.
        byte[] data = ByteUtil.shortToBytes(temperature);
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.FIX_TEMPERATURE, data);
    }

    public static HeatingFrame setTimeLineTaskStartClose(byte[] mac, byte[] sn, short index) {
        // The index is written little-endian into two bytes, so 5 becomes 05 00.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(index);
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_TIMELINE_TASK_START_CLOSE, buffer.array());
    }
    public static HeatingFrame startupOrShutdown(byte[] mac, byte[] sn, StartupTask task) {
        // StartupTask.toBytes() is the whole payload for the scheduled startup/shutdown command.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SCHEDULE_STARTUP_OR_SHUTDOWN, task.toBytes());
    }

    public static HeatingFrame debug(String startAndIndex, String data) {
        // Both arguments are hex text: the first is parsed into the command byte and the second
        // into the payload. The MAC is six 1 bytes, while CPU id and serial are zero.
        byte startAndIndexByte = ByteUtil.hexToByte(startAndIndex);
        byte[] dataBytes = ByteUtil.hexToByteArray(data);
        return new HeatingFrame(new byte[] { 1,1,1,1,1,1 }, EMPTY_CPU_ID, EMPTY_SN, startAndIndexByte, dataBytes);
    }
    /**
     * Reply form: hands the received frame and a single status byte to HeatingFrame.
     */
    public static HeatingFrame response(HeatingFrame frame, byte status) {
        return new HeatingFrame(frame, status);
    }
    /**
     * Reply form that carries a payload array instead of a status byte.
     */
    public static HeatingFrame response(HeatingFrame frame, byte[] data) {
        return new HeatingFrame(frame, data);
    }
    /**
     * Overload of setDebugModel that uses the literal command byte 49 and a two-byte payload:
     * value, then 1 when disable is true and 2 when it is false.
     */
    public static HeatingFrame setDebugModel(byte[] mac, byte[] sn, byte value, boolean disable) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, (byte) 49,
                new byte[]{value, (byte)(disable ? 1 : 2)});
    }
    public static HeatingFrame set(byte[] mac, byte[] sn, byte[] data) {
        // Generic sender with the literal command byte 1 and the caller's data unchanged.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, (byte) 1, data);
    }
    /**
     * The overload is chosen by the config's static type: NetWorkConfig goes out under
     * SET_NETWORK_CONFIG via its toBytes().
     */
    public static HeatingFrame setNetworkConfig(byte[] mac, byte[] sn, NetWorkConfig networkConfig) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_NETWORK_CONFIG, networkConfig.toBytes());
    }
    public static HeatingFrame setNetworkConfig(byte[] mac, byte[] sn, NetWorkConfig1 config) {
        // toBytes() is called once for this log line and again for the frame, so the two results
        // must match for the log to reflect what is sent.
        AppLog.e("setNetworkConfig","----->setWifiConfig:" + AppApplication.showInfo(config.toBytes()));
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_NETWORK_CONFIGINFO, config.toBytes());
    }

    //点表地址前缀：索引和长度（小端），后接数据
    public static byte[] addPrefixAddr(Point point, byte[] data) {
        // Capacity is data.length plus the four header bytes; a null data array throws here.
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(point.index);
        // The length field is the Point's declared length, not data.length. Index 0x0102 and
        // length 2 with data 0A 00 give 02 01 02 00 0A 00.
        buffer.putShort(point.length);
        buffer.put(data);
        return buffer.array();
    }

    //点表地址前缀：仅索引和长度（小端）
    public static byte[] addPrefixAddr(Point point) {
        // The header-only form used by every read request, always four bytes: index then length,
        // both little-endian.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(point.index);
        buffer.putShort(point.length);
        return buffer.array();
    }

}
