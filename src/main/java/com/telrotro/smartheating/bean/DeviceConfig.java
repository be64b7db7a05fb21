package com.telrotro.smartheating.bean;

import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.http.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import utils.AppLog;

/**
 * Network, Wi-Fi and version settings of one device, decoded from a received byte frame by
 * validateBytes and encoded for sending by toBytes.
 */
public class DeviceConfig implements Serializable {

    /**
     * Each address octet is held as an int in 0..255 so values above 127 stay positive; toBytes
     * narrows them back to one byte each.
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
    public short networkType;
    public short dhcpStatus;
    /**
     * Stored without the trailing NUL; toBytes appends one before encoding.
     */
    public String wifiName;
    public String wifiPwd;
    public short deviceType;

    /**
     * Filled only by validateBytes, from the last two-digit group of the version word; toBytes
     * never writes it.
     */
    public int hardwareSupportNetwork;
    public String softwareVersion;

    public DeviceConfig() {
    }

    public DeviceConfig(short networkType, short dhcpStatus, int ip1, int ip2, int ip3, int ip4, int subnetmask1, int subnetmask2,
                        int subnetmask3, int subnetmask4, int gateway1, int gateway2, int gateway3, int gateway4,
                        int dns1, int dns2, int dns3, int dns4, String wifiName, String wifiPwd, short deviceType) {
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
        this.deviceType = deviceType;
    }

    /**
     * 将接收到的byte数组解析为设备配置
     *
     * @param recv 接收到的数据
     * @return 解析得到的设备配置
     */
    public static DeviceConfig validateBytes(byte[] recv) {
        // Logs the whole received frame before any parsing.
        LogUtil.e("------>DeviceConfig", AppApplication.showInfo(recv));
        // 数据不足时以0补齐到完整配置长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 98));
        DeviceConfig config = new DeviceConfig();
        //0.网络类型
        byte[] byte11 = new byte[2];
        byte11[0] = recv[0];
        byte11[1] = recv[1];
        // Byte order of a two-byte field is whatever ByteUtil.bytesToShort uses, and it must match
        // the little-endian layout that toBytes writes.
        int networkType = ByteUtil.bytesToShort(byte11);
        config.setNetworkType((short) networkType);
        //1.DHCP状态
        byte[] byte12 = new byte[2];
        byte12[0] = recv[2];
        byte12[1] = recv[3];
        int DHCPStatus = ByteUtil.bytesToShort(byte12);
        config.setDhcpStatus((short) DHCPStatus);

        //2.~9.本机ip地址掩码网关DNS
        config.setIp1(recv[4] & 0xff);
        config.setIp2(recv[5] & 0xff);
        config.setIp3(recv[6] & 0xff);
        config.setIp4(recv[7] & 0x0ff);

        config.setSubnetmask1(recv[8] & 0x0ff);
        config.setSubnetmask2(recv[9] & 0x0ff);
        config.setSubnetmask3(recv[10] & 0x0ff);
        config.setSubnetmask4(recv[11] & 0x0ff);

        config.setGateway1(recv[12] & 0x0ff);
        config.setGateway2(recv[13] & 0x0ff);
        config.setGateway3(recv[14] & 0x0ff);
        config.setGateway4(recv[15] & 0x0ff);

        config.setDns1(recv[16] & 0x0ff);
        config.setDns2(recv[17] & 0x0ff);
        config.setDns3(recv[18] & 0x0ff);
        config.setDns4(recv[19] & 0x0ff);

        //10.WIFI_SSID / STRING / 32 / WifiName
        byte[] byte13 = new byte[32];
        // Running offset; the fields from here on are read back to back, so each field's length
        // moves every later one.
        int waitPos = 20;
        for (int w = 0; w < 32; w++) {
            byte13[w] = recv[waitPos];
            waitPos++;
        }
        String wifiName = "";
        try {
            wifiName = new String(byte13, "GBK");
            // The SSID field is a fixed 32 bytes padded with NULs; the text is cut at the first
            // NUL, and if no NUL is found all 32 decoded characters are kept.
            int nameEnd = wifiName.indexOf("\0");
            if (nameEnd >= 0) {
                wifiName = wifiName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        config.setWifiName(wifiName);

        //11.WIFI_PASSWORD / STRING / 16 / WifiPassword
        byte[] byte14 = new byte[16];
        for (int w = 0; w < 16; w++) {
            byte14[w] = recv[waitPos];
            waitPos++;
        }
        String wifiPwd = "";
        try {
            wifiPwd = new String(byte14, "GBK");
            // Same cut as the SSID, over the fixed 16-byte field.
            int pwdEnd = wifiPwd.indexOf("\0");
            if (pwdEnd >= 0) {
                wifiPwd = wifiPwd.substring(0, pwdEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        config.setWifiPwd(wifiPwd);

        //12.备用4个字节 / 4
        byte[] byte15 = new byte[4];
        byte15[0] = recv[waitPos++];
        byte15[1] = recv[waitPos++];
        byte15[2] = recv[waitPos++];
        byte15[3] = recv[waitPos++];
        // The reserved fields from here on are read only to move the offset forward; their values
        // are never stored.
        int reserv4 = ByteUtil.bytesToInt(byte15);
        //13.备用2个字节 / 2
        byte[] byte16 = new byte[2];
        byte16[0] = recv[waitPos++];
        byte16[1] = recv[waitPos++];
        int reserv5 = ByteUtil.bytesToShort(byte16);
        //14.备用4个字节 / 4
        byte[] byte17 = new byte[4];
        byte17[0] = recv[waitPos++];
        byte17[1] = recv[waitPos++];
        byte17[2] = recv[waitPos++];
        byte17[3] = recv[waitPos++];
        int reserv6 = ByteUtil.bytesToInt(byte17);

        //15.备用2个字节 / 2
        byte[] byte18 = new byte[2];
        byte18[0] = recv[waitPos++];
        byte18[1] = recv[waitPos++];
        int reserv7 = ByteUtil.bytesToShort(byte18);

        //16.备用2个字节 / 2
        byte[] byte19 = new byte[2];
        byte19[0] = recv[waitPos++];
        byte19[1] = recv[waitPos++];
        int reserv8 = ByteUtil.bytesToShort(byte19);

        //17.备用2个字节 / 2
        byte[] byte20 = new byte[2];
        byte20[0] = recv[waitPos++];
        byte20[1] = recv[waitPos++];
        int reserv9 = ByteUtil.bytesToShort(byte20);

        //18.版本号 / 4
        byte[] byte21 = new byte[4];
        byte21[0] = recv[waitPos++];
        byte21[1] = recv[waitPos++];
        byte21[2] = recv[waitPos++];
        byte21[3] = recv[waitPos++];
        // Read from offset 78.
        int version = ByteUtil.bytesToInt(byte21);


        String softwareVersion = "";

        int hardwareSupportNetwork = 0;

        if (true) {
            // 版本号补齐为8位，每两位为一段，最后一段同时作为hardwareSupportNetwork
            String strVersion = "" + version;
            AppLog.e("version" , "version = " + strVersion);
            if (strVersion.length() < 8) {
                for (int i = strVersion.length(); i < 8; i++) {
                    strVersion = "0" + strVersion;
                }
            }
            for (int i = 0; i < 4; i++) {
                String childVersion = strVersion.substring(i * 2, (i + 1) * 2);
                // A negative version keeps its minus sign inside the first two-digit group, and
                // Integer.parseInt then throws NumberFormatException on a group such as "-1"
                // followed by a digit.
                int childVersionValue = Integer.parseInt(childVersion);
                if (i == 0 || i == 1 || i == 2) {
                    softwareVersion += childVersionValue + ".";
                } else if (i == 3) {
                    softwareVersion += childVersionValue;
                    hardwareSupportNetwork = childVersionValue;
                }

            }

        }

        config.setSoftwareVersion(softwareVersion);
        config.setHardwareSupportNetwork(hardwareSupportNetwork);

        //20.备用2个字节 / 2
        byte[] byte22 = new byte[2];
        byte22[0] = recv[waitPos++];
        byte22[1] = recv[waitPos++];
        int reserv11 = ByteUtil.bytesToShort(byte22);

        //21.备用2个字节 / 2
        byte[] byte23 = new byte[2];
        byte23[0] = recv[waitPos++];
        byte23[1] = recv[waitPos++];
        int reserv12 = ByteUtil.bytesToShort(byte23);

        //22.备用4个字节 / 4
        byte[] byte24 = new byte[4];
        byte24[0] = recv[waitPos++];
        byte24[1] = recv[waitPos++];
        byte24[2] = recv[waitPos++];
        byte24[3] = recv[waitPos++];
        int reserv13 = ByteUtil.bytesToInt(byte24);

        //23.设备类型
        byte[] byte25 = new byte[2];
        byte25[0] = recv[waitPos++];
        byte25[1] = recv[waitPos++];
        // The device type is the last field, at offsets 96..97, which is why the frame is padded
        // to 98 bytes.
        int deviceType = ByteUtil.bytesToShort(byte25);

        config.setDeviceType((short) deviceType);
        return config;
    }


    public short getDeviceType() {
        return deviceType;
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

    public String getSoftwareVersion() {
        return softwareVersion;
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

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public void setDhcpStatus(short dhcpStatus) {
        this.dhcpStatus = dhcpStatus;
    }

    public void setDns1(int dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(int dns2) {
        this.dns2 = dns2;
    }

    public void setDns3(int dns3) {
        this.dns3 = dns3;
    }

    public void setDns4(int dns4) {
        this.dns4 = dns4;
    }

    public void setGateway1(int gateway1) {
        this.gateway1 = gateway1;
    }

    public void setGateway2(int gateway2) {
        this.gateway2 = gateway2;
    }

    public void setGateway3(int gateway3) {
        this.gateway3 = gateway3;
    }

    public void setGateway4(int gateway4) {
        this.gateway4 = gateway4;
    }

    public void setHardwareSupportNetwork(int hardwareSupportNetwork) {
        this.hardwareSupportNetwork = hardwareSupportNetwork;
    }

    public void setIp1(int ip1) {
        this.ip1 = ip1;
    }

    public void setIp2(int ip2) {
        this.ip2 = ip2;
    }

    public void setIp3(int ip3) {
        this.ip3 = ip3;
    }

    public void setIp4(int ip4) {
        this.ip4 = ip4;
    }

    public void setNetworkType(short networkType) {
        this.networkType = networkType;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSubnetmask1(int subnetmask1) {
        this.subnetmask1 = subnetmask1;
    }

    public void setSubnetmask2(int subnetmask2) {
        this.subnetmask2 = subnetmask2;
    }

    public void setSubnetmask3(int subnetmask3) {
        this.subnetmask3 = subnetmask3;
    }

    public void setSubnetmask4(int subnetmask4) {
        this.subnetmask4 = subnetmask4;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    /**
     * Builds the 98-byte little-endian frame in the same field order that validateBytes reads.
     */
    public byte[] toBytes() {
        byte[] wifiNameByte = new byte[0];
        // The appended NUL marks where the text ends inside the fixed-width field.
        String def = wifiName + "\0";
        try {
            wifiNameByte = def.getBytes("GBK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] wifiPwdByte = new byte[0];

        String defwifiPwd = wifiPwd + "\0";

        try {
            wifiPwdByte = defwifiPwd.getBytes("GBK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Field sizes add up to 98 bytes; the layout matches validateBytes field for field.
        ByteBuffer buffer = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + 4 + 32 + 16 + 4 + 2 + 4 + 2 + 2 + 2 + 4 + 2 + 2 + 4 + 2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(networkType);
        buffer.putShort(dhcpStatus);
        // Only when dhcpStatus is 0 are the 16 address bytes written; any other value writes 8
        // default shorts (16 bytes), keeping every later offset fixed.
        if (dhcpStatus == 0) {
            buffer.put((byte) ip1);
            buffer.put((byte) ip2);
            buffer.put((byte) ip3);
            buffer.put((byte) ip4);
            buffer.put((byte) subnetmask1);
            buffer.put((byte) subnetmask2);
            buffer.put((byte) subnetmask3);
            buffer.put((byte) subnetmask4);
            buffer.put((byte) gateway1);
            buffer.put((byte) gateway2);
            buffer.put((byte) gateway3);
            buffer.put((byte) gateway4);
            buffer.put((byte) dns1);
            buffer.put((byte) dns2);
            buffer.put((byte) dns3);
            buffer.put((byte) dns4);
        } else {
            ByteUtil.bufferPutShortDefault(buffer, 8);
        }

        // If the GBK bytes plus the NUL are longer than 32, the extra bytes shift every later
        // field, and the buffer can overflow with BufferOverflowException.
        buffer.put(wifiNameByte);
        if (wifiNameByte.length < 32) {
            for (int i = 0; i < 32 - wifiNameByte.length; i++) {
                // Each pass adds one zero byte until the field reaches 32 bytes.
                buffer.put("\0".getBytes());
            }
        }
        // Same rule as the SSID field, with a 16-byte width.
        buffer.put(wifiPwdByte);
        if (wifiPwdByte.length < 16) {
            for (int i = 0; i < 16 - wifiPwdByte.length; i++) {
                buffer.put("\0".getBytes());
            }
        }
        // 14 default shorts (28 bytes) fill the reserved fields and the version field; the version
        // is not sent back.
        ByteUtil.bufferPutShortDefault(buffer, 14);
        buffer.putShort(deviceType);
        return buffer.array();
    }
}
