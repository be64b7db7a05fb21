package com.telrotro.smartheating.bean;

/**
 * One Wi-Fi controller as IotWifiDeviceDialog lists it: its name and MAC address.
 */
public class IotWifidevice {
    /**
     * Both fields stay null until assigned; nothing here checks them.
     */
    public String macAddress;
    public String name;

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }
}
