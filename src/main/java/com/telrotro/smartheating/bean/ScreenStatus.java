/*
 * Holds a device's reported status and builds it from two byte-frame formats. validateBytes reads
 * a fixed-layout status frame (62 bytes with the 20-byte name) in order with one running offset.
 * Along the way it scales sensor readings, assembles a ServerTime from the date fields and decodes
 * a GBK device name. validateBytesByButton reads a shorter frame: a switch byte, target and
 * ambient temperatures, a counted list of area states and a trailing work-state byte. Both pad
 * short input with zeros first, so a truncated frame yields zero values instead of exceptions.
 */
package com.telrotro.smartheating.bean;

import com.telrotro.iot.heating.bean.BranchStatus;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenStatus implements Serializable {

    //0,环温/INT/2/
    public float envTemperature;
    //2,pm2.5/INT/2/
    public float pm25;
    //4,甲醛/INT/2/
    public float formaldehyde;
    //6,湿度/INT/2/
    public float humidity;
    //8,目标温度/INT/2/
    public int targetTemperature;
    //10,年/INT/2/
    //12,月/INT/2/
    //14,日/INT/2/
    //16,时/INT/2/
    //18,分/INT/2/
    //20,秒/INT/2/
    //22,当前星期/INT/2/
    public short week;
    //24,设备工作状态/INT/2/
    public short patternStatus;
    //26,wifi状态/INT/2/
    public short wifiStatus;
    //28,区域控制的状态/BYTEARR/9/
    public List<Byte> areaStatus;
    //37,第10个区域状态/BYTE/1/
    public byte areaStatus10;
    //38,房间总开关/INT/2/
    public short switchStatus;
    //40,设备系统名称/STRING/20/
    public String deviceName;
    //60,网络状况/INT/2/
    public short networkType;

    /**
     * Set by neither parser; stays 0 unless setLockStatus is called.
     */
    public short lockStatus;

    /**
     * Set by neither parser; stays null unless setBranchStatuses is called.
     */
    public List<BranchStatus> branchStatuses;
    /**
     * Built by validateBytes from the six date and time shorts; validateBytesByButton leaves it
     * null.
     */
    public ServerTime serverTime;

    /**
     * Reads fields in fixed order with one running offset, so changing any field's width shifts
     * every field after it. The 62-byte minimum is the layout length with the device name at 20
     * bytes as labelled.
     */
    public static ScreenStatus validateBytes(byte[] recv) {
        // 数据不足时以0补齐到完整状态长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 62));
        // After padding, missing trailing fields decode as 0 and an empty name, and bytes past
        // offset 62 are ignored.
        ScreenStatus screenStatus = new ScreenStatus();
        int offset = 0;

        //0,环温/INT/2/
        byte[] envTemperatureBytes = new byte[2];
        envTemperatureBytes[0] = recv[offset++];
        envTemperatureBytes[1] = recv[offset++];
        int envTemperature = ByteUtil.bytesToShort(envTemperatureBytes);
        // Sensor values arrive as integers in tenths: raw 235 becomes 23.5.
        float fenvTemperature = envTemperature / 10.0f;
        screenStatus.setEnvTemperature(fenvTemperature);


        //2,pm2.5/INT/2/
        byte[] pm25Bytes = new byte[2];
        pm25Bytes[0] = recv[offset++];
        pm25Bytes[1] = recv[offset++];
        int pm25 = ByteUtil.bytesToShort(pm25Bytes);
        float fpm25 = pm25 / 10.0f;
        screenStatus.setPm25(fpm25);

        //4,甲醛/INT/2/
        byte[] formaldehydeBytes = new byte[2];
        formaldehydeBytes[0] = recv[offset++];
        formaldehydeBytes[1] = recv[offset++];
        int formaldehyde = ByteUtil.bytesToShort(formaldehydeBytes);
        // Formaldehyde uses hundredths instead: raw 8 becomes 0.08.
        float fformaldehyde = formaldehyde / 100.0f;
        screenStatus.setFormaldehyde(fformaldehyde);

        //6,湿度/INT/2/
        byte[] humidityBytes = new byte[2];
        humidityBytes[0] = recv[offset++];
        humidityBytes[1] = recv[offset++];
        int humidity = ByteUtil.bytesToShort(humidityBytes);
        float fhumidity = humidity / 10.0f;
        screenStatus.setHumidity(fhumidity);

        //8,目标温度/INT/2/
        byte[] targetTemperatureBytes = new byte[2];
        targetTemperatureBytes[0] = recv[offset++];
        targetTemperatureBytes[1] = recv[offset++];
        int targetTemperature = ByteUtil.bytesToShort(targetTemperatureBytes);
        // Integer division drops the tenths of the target temperature: raw 235 is stored as 23,
        // and raw -5 as 0.
        int ftargetTemperature = targetTemperature / 10;
        screenStatus.setTargetTemperature(ftargetTemperature);

        //10,年/INT/2/
        byte[] yearBytes = new byte[2];
        yearBytes[0] = recv[offset++];
        yearBytes[1] = recv[offset++];
        short year = ByteUtil.bytesToShort(yearBytes);
        //12,月/INT/2/
        byte[] monthBytes = new byte[2];
        monthBytes[0] = recv[offset++];
        monthBytes[1] = recv[offset++];
        // The (byte) cast keeps only the low 8 bits and sign-extends them. Values 0 to 127 pass
        // unchanged, while 200 would become -56. Year is the only date field kept as a full short.
        short month = (byte) ByteUtil.bytesToShort(monthBytes);
        //14,日/INT/2/
        byte[] dayBytes = new byte[2];
        dayBytes[0] = recv[offset++];
        dayBytes[1] = recv[offset++];
        short day = (byte) ByteUtil.bytesToShort(dayBytes);
        //16,时/INT/2/
        byte[] hourBytes = new byte[2];
        hourBytes[0] = recv[offset++];
        hourBytes[1] = recv[offset++];
        short hour = (byte) ByteUtil.bytesToShort(hourBytes);
        //18,分/INT/2/
        byte[] minuteBytes = new byte[2];
        minuteBytes[0] = recv[offset++];
        minuteBytes[1] = recv[offset++];
        short minute = (byte) ByteUtil.bytesToShort(minuteBytes);
        //20,秒/INT/2/
        byte[] secondBytes = new byte[2];
        secondBytes[0] = recv[offset++];
        secondBytes[1] = recv[offset++];
        short second = (byte) ByteUtil.bytesToShort(secondBytes);


        //组装时间
        ServerTime serverTime = new ServerTime();
        // Month through second follow the year in frame order. The week short is read after these
        // and kept on ScreenStatus, not in ServerTime.
        serverTime.setYear(year);
        serverTime.setMonth(month);
        serverTime.setDay(day);
        serverTime.setHour(hour);
        serverTime.setMinute(minute);
        serverTime.setSecond(second);


        screenStatus.setServerTime(serverTime);

        //22,当前星期/INT/2/
        byte[] weekBytes = new byte[2];
        weekBytes[0] = recv[offset++];
        weekBytes[1] = recv[offset++];
        int week = ByteUtil.bytesToShort(weekBytes);
        screenStatus.setWeek((short) week);

        //24,设备工作状态/INT/2/
        byte[] patternStatusBytes = new byte[2];
        patternStatusBytes[0] = recv[offset++];
        patternStatusBytes[1] = recv[offset++];
        int patternStatus = ByteUtil.bytesToShort(patternStatusBytes);
        screenStatus.setPatternStatus((short) patternStatus);
        //26,wifi状态/INT/2/
        byte[] wifiStatusBytes = new byte[2];
        wifiStatusBytes[0] = recv[offset++];
        wifiStatusBytes[1] = recv[offset++];
        int wifiStatus = ByteUtil.bytesToShort(wifiStatusBytes);
        screenStatus.setWifiStatus((short) wifiStatus);
        //28,区域控制的状态/BYTEARR/9/

        List<Byte> areaStatusList = new ArrayList<>();
        // Exactly nine area bytes, at offsets 28 to 36, go into the list; the tenth area byte at
        // 37 is kept separately in areaStatus10.
        for (int w = 0; w < 9; w++) {
            areaStatusList.add(recv[offset++]);
        }
        screenStatus.setAreaStatus(areaStatusList);
        byte areaStatus10 = recv[offset++];
        screenStatus.setAreaStatus10(areaStatus10);

        //38,房间总开关/INT/2/
        byte[] switchStatusBytes = new byte[2];
        switchStatusBytes[0] = recv[offset++];
        switchStatusBytes[1] = recv[offset++];
        int switchStatus = ByteUtil.bytesToShort(switchStatusBytes);
        screenStatus.setSwitchStatus((short) switchStatus);

        //40,设备系统名称/STRING/20/
        byte[] deviceNameBytes = new byte[CommandConstants.DEVICE_NAME_LENGTH];
        // The name width comes from DEVICE_NAME_LENGTH, and networkType is read right after it, so
        // its position depends on that constant.
        for (int w = 0; w < CommandConstants.DEVICE_NAME_LENGTH; w++) {
            deviceNameBytes[w] = recv[offset++];
        }
        String deviceName = "";
        try {
            deviceName = new String(deviceNameBytes, "GBK");
            // Cut at the first NUL. A name that fills the field has no NUL and is kept whole, and
            // a GBK failure leaves it empty.
            int nameEnd = deviceName.indexOf("\0");
            if (nameEnd >= 0) {
                deviceName = deviceName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        screenStatus.setDeviceName(deviceName);

        //60,网络情况/INT/2
        byte[] networkTypeBytes = new byte[2];
        networkTypeBytes[0] = recv[offset++];
        networkTypeBytes[1] = recv[offset++];
        int networkType = ByteUtil.bytesToShort(networkTypeBytes);
        screenStatus.setNetworkType((short) networkType);
        return screenStatus;
    }


    /**
     * Padding to 7 covers the fixed parts (switch, two temperatures, count and work state) with
     * zero areas, so a short frame reads as zeros.
     */
    public static ScreenStatus validateBytesByButton(byte[] recv) {
        // 数据不足时以0补齐到最小长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 7));
        ScreenStatus screenStatus = new ScreenStatus();
        int offset = 0;

        //0,房间总开关/BYTE/1/
        int switchStatus = recv[offset++];
        // The switch byte is read as a signed Java byte, so 0xFF is stored as -1.
        screenStatus.setSwitchStatus((short) switchStatus);

        //1,目标温度/INT/2/
        byte[] targetTemperatureBytes = new byte[2];
        targetTemperatureBytes[0] = recv[offset++];
        targetTemperatureBytes[1] = recv[offset++];
        int targetTemperature = ByteUtil.bytesToShort(targetTemperatureBytes);
        // Same truncation of tenths as in validateBytes: raw 235 gives 23.
        int ftargetTemperature = targetTemperature / 10;
        screenStatus.setTargetTemperature(ftargetTemperature);

        //3,环温/INT/2/
        byte[] envTemperatureBytes = new byte[2];
        envTemperatureBytes[0] = recv[offset++];
        envTemperatureBytes[1] = recv[offset++];
        int envTemperature = ByteUtil.bytesToShort(envTemperatureBytes);
        float fenvTemperature = envTemperature / 10.0f;
        screenStatus.setEnvTemperature(fenvTemperature);

        //5,区域个数/BYTE/1，随后为各区域状态


        byte count = recv[offset++];
        // count is clipped to the bytes remaining minus one, which reserves a byte for the work
        // state. With 10 bytes and count 3, offset is 6 and 10-6-1 = 3, so areas are indices 6 to
        // 8 and the work state is index 9. With 10 bytes and count 1, the work state is index 7
        // and indices 8 and 9 are ignored. A negative count reads no areas.
        int areaCount = Math.min(count, recv.length - offset - 1);
        List<Byte> areaStatusList = new ArrayList<>();
        for (int w = 0; w < areaCount; w++) {
            areaStatusList.add(recv[offset++]);
        }
        screenStatus.setAreaStatus(areaStatusList);

        //区域状态之后,设备工作状态/BYTE/1/
        int patternStatus = recv[offset++];
        // The work state is the byte right after the last area read, not necessarily the last byte
        // of recv, and it keeps the sign of the byte.
        screenStatus.setPatternStatus((short) patternStatus);

        return screenStatus;
    }


    public List<Byte> getAreaStatus() {
        return areaStatus;
    }

    public byte getAreaStatus10() {
        return areaStatus10;
    }

    public List<BranchStatus> getBranchStatuses() {
        return branchStatuses;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public float getEnvTemperature() {
        return envTemperature;
    }

    public float getFormaldehyde() {
        return formaldehyde;
    }

    public float getHumidity() {
        return humidity;
    }

    public short getLockStatus() {
        return lockStatus;
    }

    public short getNetworkType() {
        return networkType;
    }

    public short getPatternStatus() {
        return patternStatus;
    }

    public float getPm25() {
        return pm25;
    }

    public ServerTime getServerTime() {
        return serverTime;
    }

    public short getSwitchStatus() {
        return switchStatus;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public short getWeek() {
        return week;
    }

    public short getWifiStatus() {
        return wifiStatus;
    }

    /**
     * Stores the list reference as given: validateBytes passes nine entries, and
     * validateBytesByButton passes a variable number, possibly zero.
     */
    public void setAreaStatus(List<Byte> areaStatus) {
        this.areaStatus = areaStatus;
    }

    public void setAreaStatus10(byte areaStatus10) {
        this.areaStatus10 = areaStatus10;
    }

    public void setBranchStatuses(List<BranchStatus> branchStatuses) {
        this.branchStatuses = branchStatuses;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnvTemperature(float envTemperature) {
        this.envTemperature = envTemperature;
    }

    public void setFormaldehyde(float formaldehyde) {
        this.formaldehyde = formaldehyde;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setLockStatus(short lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setNetworkType(short networkType) {
        this.networkType = networkType;
    }

    public void setPatternStatus(short patternStatus) {
        this.patternStatus = patternStatus;
    }

    public void setPm25(float pm25) {
        this.pm25 = pm25;
    }

    public void setServerTime(ServerTime serverTime) {
        this.serverTime = serverTime;
    }

    public void setSwitchStatus(short switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setWeek(short week) {
        this.week = week;
    }

    public void setWifiStatus(short wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}
