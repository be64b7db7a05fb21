/*
 * Serializable record of one device's identity and address: MAC and serial number, each kept as
 * raw bytes and as text, plus an IP address and its segment, a device name and a Wi-Fi name. It
 * has no logic of its own. Fields are public and the accessors read and write them directly, so
 * this class does not keep the byte and text forms of MAC and serial in step.
 */
package com.telrotro.smartheating.bean;

import java.io.Serializable;

public class Equipment implements Serializable {
    /**
     * setMac and getMac pass the array reference itself, so later changes to the caller's array
     * show through this object; sn behaves the same way.
     */
    public byte[] mac;
    public String macStr;
    public byte[] sn;
    public String snStr;
    public String ip;
    public String ipSegment;
    public String deviceName;
    public String wifiName;

    public Equipment() {
    }

    public Equipment(byte[] mac, String macStr, byte[] sn, String snStr, String ip, String ipSegment, String deviceName, String wifiName) {
        this.mac = mac;
        this.macStr = macStr;
        this.sn = sn;
        this.snStr = snStr;
        this.ip = ip;
        this.ipSegment = ipSegment;
        this.deviceName = deviceName;
        this.wifiName = wifiName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public String getIpSegment() {
        return ipSegment;
    }

    public byte[] getMac() {
        return mac;
    }

    public String getMacStr() {
        return macStr;
    }

    public byte[] getSn() {
        return sn;
    }

    public String getSnStr() {
        return snStr;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpSegment(String ipSegment) {
        this.ipSegment = ipSegment;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public void setMacStr(String macStr) {
        this.macStr = macStr;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public void setSnStr(String snStr) {
        this.snStr = snStr;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
