package com.telrotro.smartheating.bean;

import com.telrotro.iot.heating.bean.BranchStatus;
import com.telrotro.iot.heating.bean.ServerTime;
import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Status frame from the heating screen; the comments give the byte offset, field name, type and
 * length of each field.
 */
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

    public short lockStatus;

    public List<BranchStatus> branchStatuses;
    public ServerTime serverTime;

    public static ScreenStatus validateBytes(byte[] recv) {
        // 数据不足时以0补齐到完整状态长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 62));
        ScreenStatus screenStatus = new ScreenStatus();
        int waitPos = 0;

        //0,环温/INT/2/
        byte[] bt1 = new byte[2];
        bt1[0] = recv[waitPos++];
        bt1[1] = recv[waitPos++];
        int envTemperature = ByteUtil.bytesToShort(bt1);
        // Sent in tenths, e.g. 235 becomes 23.5.
        float fenvTemperature = envTemperature / 10.0f;
        screenStatus.setEnvTemperature(fenvTemperature);


        //2,pm2.5/INT/2/
        byte[] bt2 = new byte[2];
        bt2[0] = recv[waitPos++];
        bt2[1] = recv[waitPos++];
        int pm25 = ByteUtil.bytesToShort(bt2);
        float fpm25 = pm25 / 10.0f;
        screenStatus.setPm25(fpm25);

        //4,甲醛/INT/2/
        byte[] bt3 = new byte[2];
        bt3[0] = recv[waitPos++];
        bt3[1] = recv[waitPos++];
        int formaldehyde = ByteUtil.bytesToShort(bt3);
        // Sent in hundredths, e.g. 8 becomes 0.08.
        float fformaldehyde = formaldehyde / 100.0f;
        screenStatus.setFormaldehyde(fformaldehyde);

        //6,湿度/INT/2/
        byte[] bt4 = new byte[2];
        bt4[0] = recv[waitPos++];
        bt4[1] = recv[waitPos++];
        int humidity = ByteUtil.bytesToShort(bt4);
        float fhumidity = humidity / 10.0f;
        screenStatus.setHumidity(fhumidity);

        //8,目标温度/INT/2/
        byte[] bt5 = new byte[2];
        bt5[0] = recv[waitPos++];
        bt5[1] = recv[waitPos++];
        int targetTemperature = ByteUtil.bytesToShort(bt5);
        // Integer division drops the tenths, e.g. 225 becomes 22, not 22.5.
        int ftargetTemperature = targetTemperature / 10;
        screenStatus.setTargetTemperature(ftargetTemperature);

        //10,年/INT/2/
        byte[] bt6 = new byte[2];
        bt6[0] = recv[waitPos++];
        bt6[1] = recv[waitPos++];
        short year = ByteUtil.bytesToShort(bt6);
        //12,月/INT/2/
        byte[] bt7 = new byte[2];
        bt7[0] = recv[waitPos++];
        bt7[1] = recv[waitPos++];
        // The cast to byte keeps only the low 8 bits, so values above 127 become negative.
        short month = (byte) ByteUtil.bytesToShort(bt7);
        //14,日/INT/2/
        byte[] bt8 = new byte[2];
        bt8[0] = recv[waitPos++];
        bt8[1] = recv[waitPos++];
        short day = (byte) ByteUtil.bytesToShort(bt8);
        //16,时/INT/2/
        byte[] bt9 = new byte[2];
        bt9[0] = recv[waitPos++];
        bt9[1] = recv[waitPos++];
        short hour = (byte) ByteUtil.bytesToShort(bt9);
        //18,分/INT/2/
        byte[] bt10 = new byte[2];
        bt10[0] = recv[waitPos++];
        bt10[1] = recv[waitPos++];
        short minute = (byte) ByteUtil.bytesToShort(bt10);
        //20,秒/INT/2/
        byte[] bt11 = new byte[2];
        bt11[0] = recv[waitPos++];
        bt11[1] = recv[waitPos++];
        short second = (byte) ByteUtil.bytesToShort(bt11);


        //组装时间
        ServerTime serverTime = new ServerTime();
        serverTime.setYear(year);
        serverTime.setMonth((short) month);
        serverTime.setDay((short) day);
        serverTime.setHour((short) hour);
        serverTime.setMinute((short) minute);
        serverTime.setSecond((short) second);


        screenStatus.setServerTime(serverTime);

        //22,当前星期/INT/2/
        byte[] bt12 = new byte[2];
        bt12[0] = recv[waitPos++];
        bt12[1] = recv[waitPos++];
        int week = ByteUtil.bytesToShort(bt12);
        screenStatus.setWeek((short) week);

        //24,设备工作状态/INT/2/
        byte[] bt13 = new byte[2];
        bt13[0] = recv[waitPos++];
        bt13[1] = recv[waitPos++];
        int patternStatus = ByteUtil.bytesToShort(bt13);
        screenStatus.setPatternStatus((short) patternStatus);
        //26,wifi状态/INT/2/
        byte[] bt14 = new byte[2];
        bt14[0] = recv[waitPos++];
        bt14[1] = recv[waitPos++];
        int wifiStatus = ByteUtil.bytesToShort(bt14);
        screenStatus.setWifiStatus((short) wifiStatus);
        //28,区域控制的状态/BYTEARR/9/

        List<Byte> areaStatusList = new ArrayList<>();
        for (int w = 0; w < 9; w++) {
            areaStatusList.add(recv[waitPos++]);
        }
        screenStatus.setAreaStatus(areaStatusList);
        // Area 10 has its own byte at offset 37, stored apart from the list of nine.
        byte areaStatus10 = recv[waitPos++];
        screenStatus.setAreaStatus10(areaStatus10);

        //38,房间总开关/INT/2/
        byte[] bt19 = new byte[2];
        bt19[0] = recv[waitPos++];
        bt19[1] = recv[waitPos++];
        int switchStatus = ByteUtil.bytesToShort(bt19);
        screenStatus.setSwitchStatus((short) switchStatus);

        //40,设备系统名称/STRING/20/
        byte[] bt16 = new byte[20];
        for (int w = 0; w < 20; w++) {
            bt16[w] = recv[waitPos++];
        }
        String deviceName = "";
        try {
            deviceName = new String(bt16, "GBK");
            int nameEnd = deviceName.indexOf("\0");
            if (nameEnd >= 0) {
                deviceName = deviceName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        screenStatus.setDeviceName(deviceName);

        //60,网络情况/INT/2
        byte[] bt18 = new byte[2];
        bt18[0] = recv[waitPos++];
        bt18[1] = recv[waitPos++];
        int networkType = ByteUtil.bytesToShort(bt18);
        screenStatus.setNetworkType((short) networkType);
        return screenStatus;
    }


    /**
     * Decodes the shorter button frame, whose length depends on the area count; fields not in this
     * frame are left at their defaults.
     */
    public static ScreenStatus validateBytesByButton(byte[] recv) {
        // 数据不足时以0补齐到最小长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 7));
        ScreenStatus screenStatus = new ScreenStatus();
        int waitPos = 0;

        //0,房间总开关/BYTE/1/
        int switchStatus = recv[waitPos++];
        screenStatus.setSwitchStatus((short) switchStatus);

        //1,目标温度/INT/2/
        byte[] bt5 = new byte[2];
        bt5[0] = recv[waitPos++];
        bt5[1] = recv[waitPos++];
        int targetTemperature = ByteUtil.bytesToShort(bt5);
        int ftargetTemperature = targetTemperature / 10;
        screenStatus.setTargetTemperature(ftargetTemperature);

        //3,环温/INT/2/
        byte[] bt1 = new byte[2];
        bt1[0] = recv[waitPos++];
        bt1[1] = recv[waitPos++];
        int envTemperature = ByteUtil.bytesToShort(bt1);
        float fenvTemperature = envTemperature / 10.0f;
        screenStatus.setEnvTemperature(fenvTemperature);

        //5,区域个数/BYTE/1，随后为各区域状态


        byte count = recv[waitPos++];
        // The count is limited so that one byte still remains for the pattern status. A negative
        // count gives an empty list.
        int areaCount = Math.min(count, recv.length - waitPos - 1);
        List<Byte> areaStatusList = new ArrayList<>();
        for (int w = 0; w < areaCount; w++) {
            areaStatusList.add(recv[waitPos++]);
        }
        screenStatus.setAreaStatus(areaStatusList);

        //区域状态之后,设备工作状态/BYTE/1/
        int patternStatus = recv[waitPos++];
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
