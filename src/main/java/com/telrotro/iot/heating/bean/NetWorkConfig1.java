package com.telrotro.iot.heating.bean;

import com.telrotro.smartheating.bean.DeviceConfig;

import java.util.Arrays;

/**
 * Description : 网络配置(二代), the network part of smartheating.bean.DeviceConfig
 * <p>
 * Layout, little-endian, offsets in bytes: 0 networkType (2), 2 dhcpStatus (2), 4 ip (4 x 1),
 * 8 subnet mask (4 x 1), 12 gateway (4 x 1), 16 dns (4 x 1), 20 Wi-Fi ssid (32, GBK, NUL padded),
 * 52 Wi-Fi password (16, GBK, NUL padded) = 68 bytes (NETWORK_CONFIG_WRITE, 34 registers); read
 * replies go on with 16 reserved bytes and at 84 the version (4, int), 88 bytes in all
 * (NETWORK_CONFIG_READ, 44 registers).
 */
public class NetWorkConfig1 {

    /** 写入的网络配置长度 */
    private static final int WRITE_LENGTH = 68;

    /**
     * Each address octet is held as an int in 0..255; the byte form narrows it to one byte.
     */
    public int ip1;
    public int ip2;
    public int ip3;
    public int ip4;
    public int subnetmask1;
    public int subnetmask2;
    public int subnetmask3;
    public int subnetmask4;
    public int gateway1;
    public int gateway2;
    public int gateway3;
    public int gateway4;
    public int dns1;
    public int dns2;
    public int dns3;
    public int dns4;
    /**
     * Both shorts are 2 bytes, little-endian, at offsets 0 and 2.
     */
    public short networkType;
    public short dhcpStatus;
    /**
     * Held without the trailing NUL.
     */
    public String wifiName;
    /**
     * Written into the 16-byte field, just as wifiName goes into the 32-byte one.
     */
    public String wifiPwd;

    /**
     * Only filled by validateBytes: the last two decimal digits of the version word.
     */
    public int hardwareSupportNetwork;

    /**
     * Parameter order follows DeviceConfig's constructor. hardwareSupportNetwork stays 0 unless
     * validateBytes sets it.
     */
    public NetWorkConfig1(short networkType, short dhcpStatus, int ip1, int ip2, int ip3, int ip4, int subnetmask1, int subnetmask2,
                          int subnetmask3, int subnetmask4, int gateway1, int gateway2, int gateway3, int gateway4,
                          int dns1, int dns2, int dns3, int dns4, String wifiName, String wifiPwd) {
        this.networkType = networkType;
        this.dhcpStatus = dhcpStatus;
        this.ip1 = ip1;
        this.ip2 = ip2;
        this.ip3 = ip3;
        this.ip4 = ip4;
        this.subnetmask1 = subnetmask1;
        this.subnetmask2 = subnetmask2;
        this.subnetmask3 = subnetmask3;
        this.subnetmask4 = subnetmask4;
        this.gateway1 = gateway1;
        this.gateway2 = gateway2;
        this.gateway3 = gateway3;
        this.gateway4 = gateway4;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.dns3 = dns3;
        this.dns4 = dns4;
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
    }

    /**
     * Parses a network (88 bytes) or device (98 bytes) config reply with DeviceConfig, whose layout this is. Returns
     * null when fewer than the 68 network bytes arrive.
     */
    public static NetWorkConfig1 validateBytes(byte[] recv) {
        // Only this length is checked here, because DeviceConfig.validateBytes receives recv
        // unchanged.
        if (recv == null || recv.length < WRITE_LENGTH) {
            return null;
        }
        DeviceConfig d = DeviceConfig.validateBytes(recv);
        NetWorkConfig1 config = new NetWorkConfig1(d.getNetworkType(), d.getDhcpStatus(), d.getIp1(), d.getIp2(), d.getIp3(),
                d.getIp4(), d.getSubnetmask1(), d.getSubnetmask2(), d.getSubnetmask3(), d.getSubnetmask4(), d.getGateway1(),
                d.getGateway2(), d.getGateway3(), d.getGateway4(), d.getDns1(), d.getDns2(), d.getDns3(), d.getDns4(),
                d.getWifiName(), d.getWifiPwd());
        // Copied separately because the constructor has no parameter for it.
        config.hardwareSupportNetwork = d.getHardwareSupportNetwork();
        return config;
    }

    /**
     * Command 18 form: DeviceConfig's 98-byte layout without the trailing device type (96 bytes).
     */
    public byte[] toBytes() {
        // Drops the last 2 bytes, the device type, so 98 bytes become 96.
        byte[] bytes = asDeviceConfig().toBytes();
        return Arrays.copyOf(bytes, bytes.length - 2);
    }

    /**
     * Point-table form (NETWORK_CONFIG_WRITE): the first 68 bytes of DeviceConfig's layout.
     */
    public byte[] toBytes_pointtable() {
        // Keeps offsets 0..67, through the end of the password field; the reserved bytes and
        // everything after them are cut.
        return Arrays.copyOf(asDeviceConfig().toBytes(), WRITE_LENGTH);
    }

    /**
     * Device type is 0, and both toBytes forms cut it off, so its value never reaches the wire.
     */
    private DeviceConfig asDeviceConfig() {
        return new DeviceConfig(networkType, dhcpStatus, ip1, ip2, ip3, ip4, subnetmask1, subnetmask2, subnetmask3,
                subnetmask4, gateway1, gateway2, gateway3, gateway4, dns1, dns2, dns3, dns4, wifiName, wifiPwd, (short) 0);
    }

    public short getDhcpStatus() {
        return dhcpStatus;
    }

    public int getDns1() {
        return dns1;
    }

    public int getDns2() {
        return dns2;
    }

    public int getDns3() {
        return dns3;
    }

    public int getDns4() {
        return dns4;
    }

    public int getGateway1() {
        return gateway1;
    }

    public int getGateway2() {
        return gateway2;
    }

    public int getGateway3() {
        return gateway3;
    }

    public int getGateway4() {
        return gateway4;
    }

    public int getHardwareSupportNetwork() {
        return hardwareSupportNetwork;
    }

    public int getIp1() {
        return ip1;
    }

    public int getIp2() {
        return ip2;
    }

    public int getIp3() {
        return ip3;
    }

    public int getIp4() {
        return ip4;
    }

    public short getNetworkType() {
        return networkType;
    }

    public int getSubnetmask1() {
        return subnetmask1;
    }

    public int getSubnetmask2() {
        return subnetmask2;
    }

    public int getSubnetmask3() {
        return subnetmask3;
    }

    public int getSubnetmask4() {
        return subnetmask4;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }
}
