/*
 * Turns device status payloads into a MainControl by reading fields at a running offset.
 * validateBytes, validateBytes_ and validateBytesByButton each read a different layout. The first
 * uses one-byte time and status fields, an area count followed by that many area bytes, and a
 * zero-terminated name. The second uses two-byte fields, nine fixed area bytes before the count
 * and a fixed-width name. The third reads a short button report into nine area slots, while
 * validateBytesOther only logs its input.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.http.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Holds one status snapshot. Each parser sets only the fields its layout carries and leaves the
 * rest at their defaults, 0 or null.
 */
public class MainControl implements Serializable {
    /**
     * Reads five two-byte readings at offsets 0 to 9, then a two-byte year and one byte each for
     * month, day, hour, minute and second. Pattern and wifi follow at 17 and 18 and the area count
     * at 19, then that many area bytes, switch status, the name, and network, lock and buzzer.
     * Returns null only for a bad area count; otherwise a short array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MainControl validateBytes(byte[] bytes) {
        MainControl mainControl = new MainControl();
        int index = 0;
        mainControl.setEnvTemperature(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setPm25(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setFormaldehyde(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setHumidity(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setTargetTemperature(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        ServerTime serverTime = new ServerTime();
        serverTime.setYear(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        // Each one-byte field is paired with 0x00 to form the two-byte input bytesToShort takes.
        serverTime.setMonth(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        serverTime.setDay(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        serverTime.setHour(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        serverTime.setMinute(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        serverTime.setSecond(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        mainControl.setServerTime(serverTime);
        mainControl.setPatternStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        mainControl.setWifiStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        byte areaNum = bytes[index++];
        // Rejects a negative count or one larger than the bytes left. Example: with 30 bytes,
        // index is 20 after the count, 10 bytes remain, so up to 10 areas pass. This test covers
        // only the area bytes, not the fields after them.
        if (areaNum < 0 || areaNum > bytes.length - index) {
            return null;
        }
        mainControl.setAreaNum(areaNum);
        byte[] areas = new byte[areaNum];
        for (int i = 0; i < areas.length; i++) {
            areas[i] = bytes[index++];
        }
        mainControl.setAreaStatus(areas);
        mainControl.setSwitchStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        byte[] names = new byte[CommandConstants.DEVICE_NAME_LENGTH];
        // Copies up to DEVICE_NAME_LENGTH bytes and stops right after the first 0x00, which is
        // stored and consumed. The fields after the name therefore start just past its terminator,
        // not at a fixed offset.
        for (int i = 0; i < names.length; i++) {
            if ((names[i] = bytes[index++]) == 0x00) break;
        }
        String deviceName = "";
        try {
            // Unfilled slots of names stay 0, so the decoded text is cut at the first NUL. If GBK
            // is unsupported the name stays empty.
            deviceName = new String(names, "GBK");
            int nameEnd = deviceName.indexOf("\0");
            if (nameEnd >= 0) {
                deviceName = deviceName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mainControl.setDeviceName(deviceName);
        mainControl.setNetworkType(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        mainControl.setLockStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));
        mainControl.setBuzzerStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], 0x00}));

        return mainControl;
    }

    /**
     * Skips two bytes, then reads lock and switch as one byte each and target and environment
     * temperature as two bytes each. The area count sits at offset 6, followed by the area bytes
     * and one pattern byte.
     */
    public static MainControl validateBytesByButton(byte[] bytes) {
        MainControl mainControl = new MainControl();
        int i = 0;
        // The value is discarded; the call only moves i past two bytes.
        ByteUtil.bytesToShort(new byte[]{bytes[i++], bytes[i++]});
        mainControl.setLockStatus(ByteUtil.bytesToShort(new byte[]{bytes[i++], 0x00}));
        mainControl.setSwitchStatus(ByteUtil.bytesToShort(new byte[]{bytes[i++], 0x00}));
        mainControl.setTargetTemperature(ByteUtil.bytesToShort(new byte[]{bytes[i++], bytes[i++]}));
        mainControl.setEnvTemperature(ByteUtil.bytesToShort(new byte[]{bytes[i++], bytes[i++]}));

        byte areaNum = bytes[i++];
        mainControl.setAreaNum(areaNum);
        // Always nine slots: the first areaNum come from input and the rest are zero. Example: a
        // count of 3 reads offsets 7 to 9 and puts pattern at 10. A count of 9 or more reads nine,
        // and a negative count reads none.
        byte[] areas = new byte[9];
        for (int j = 0; j < areas.length; j++) {
            if (j < areaNum) {
                areas[j] = bytes[i++];
            } else {
                areas[j] = (byte) 0x00;
            }

        }
        mainControl.setAreaStatus(areas);
        // The cast sign-extends the byte, unlike the 0x00 pairing used for the other one-byte
        // fields.
        mainControl.setPatternStatus((short) bytes[i++]);

        return mainControl;
    }

    /**
     * Fixed layout with each numeric field two bytes wide. Readings sit at 0 to 9, time at 10 to
     * 21, lock, pattern and wifi at 22 to 27, and nine area bytes at 28 to 36. The count follows
     * at 37, switch at 38 and 39, then DEVICE_NAME_LENGTH name bytes from 40, then network type.
     * Buzzer is not read, nothing is range-checked, and null is never returned.
     */
    public static MainControl validateBytes_(byte[] bytes) {
        MainControl mainControl = new MainControl();
        int index = 0;
        mainControl.setEnvTemperature(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setPm25(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setFormaldehyde(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setHumidity(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        mainControl.setTargetTemperature(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++],}));
        ServerTime serverTime = new ServerTime();
        serverTime.setYear(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        serverTime.setMonth(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        serverTime.setDay(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        serverTime.setHour(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        serverTime.setMinute(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        serverTime.setSecond(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        mainControl.setServerTime(serverTime);
        mainControl.setLockStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        mainControl.setPatternStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        mainControl.setWifiStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        byte[] areas = new byte[9];
        for (int i = 0; i < areas.length; i++) {
            areas[i] = bytes[index++];
        }
        mainControl.setAreaStatus(areas);
        // Here the count follows the nine area bytes and neither sizes nor limits them.
        mainControl.setAreaNum(bytes[index++]);
        mainControl.setSwitchStatus(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));
        byte[] names = new byte[CommandConstants.DEVICE_NAME_LENGTH];
        for (int i = 0; i < names.length; i++) {
            // The whole name field is consumed even when the name ends early, so network type sits
            // at a fixed offset.
            names[i] = bytes[index++];
        }
        String deviceName = "";
        try {
            deviceName = new String(names, "GBK");
            int nameEnd = deviceName.indexOf("\0");
            if (nameEnd >= 0) {
                deviceName = deviceName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mainControl.setDeviceName(deviceName);
        mainControl.setNetworkType(ByteUtil.bytesToShort(new byte[]{bytes[index++], bytes[index++]}));

        return mainControl;
    }

    /**
     * Logs the raw bytes and returns a MainControl with every field at its default.
     */
    public static MainControl validateBytesOther(byte[] bytes) {
        LogUtil.e("------>MainControl", AppApplication.showInfo(bytes));
        return new MainControl();
    }

    /**
     * No parser in this class sets it.
     */
    public List<BranchStatus> branchStatuses;

    public short envTemperature;
    public short pm25;
    public short formaldehyde;
    public short humidity;
    public short targetTemperature;
    public ServerTime serverTime;
    public short lockStatus;
    public short switchStatus;
    public short patternStatus;
    public short wifiStatus;
    public byte areaNum;
    public byte[] areaStatus;
    public String deviceName;
    public short networkType;
    /**
     * Only validateBytes reads a buzzer byte.
     */
    public short buzzerStatus;
    /**
     * No parser here sets debugStatus or version; only their setters change them.
     */
    public short debugStatus;
    public short version;

    public byte getAreaNum() {
        return areaNum;
    }

    public byte[] getAreaStatus() {
        return areaStatus;
    }

    public List<BranchStatus> getBranchStatuses() {
        return branchStatuses;
    }

    public short getBuzzerStatus() {
        return buzzerStatus;
    }

    public short getDebugStatus() {
        return debugStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public short getEnvTemperature() {
        return envTemperature;
    }

    public short getFormaldehyde() {
        return formaldehyde;
    }

    public short getHumidity() {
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

    public short getPm25() {
        return pm25;
    }

    public ServerTime getServerTime() {
        return serverTime;
    }

    public short getSwitchStatus() {
        return switchStatus;
    }

    public short getTargetTemperature() {
        return targetTemperature;
    }

    public short getVersion() {
        return version;
    }

    public short getWifiStatus() {
        return wifiStatus;
    }

    public void setAreaNum(byte areaNum) {
        this.areaNum = areaNum;
    }

    public void setAreaStatus(byte[] areaStatus) {
        this.areaStatus = areaStatus;
    }

    public void setBranchStatuses(List<BranchStatus> branchStatuses) {
        this.branchStatuses = branchStatuses;
    }

    public void setBuzzerStatus(short buzzerStatus) {
        this.buzzerStatus = buzzerStatus;
    }

    public void setDebugStatus(short debugStatus) {
        this.debugStatus = debugStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnvTemperature(short envTemperature) {
        this.envTemperature = envTemperature;
    }

    public void setFormaldehyde(short formaldehyde) {
        this.formaldehyde = formaldehyde;
    }

    public void setHumidity(short humidity) {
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

    public void setPm25(short pm25) {
        this.pm25 = pm25;
    }

    public void setServerTime(ServerTime serverTime) {
        this.serverTime = serverTime;
    }

    public void setSwitchStatus(short switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTargetTemperature(short targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public void setWifiStatus(short wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}
