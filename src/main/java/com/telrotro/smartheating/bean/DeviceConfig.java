/*
 * Holds a device's network settings and converts them from and into a fixed-layout byte frame.
 * validateBytes walks the received array with one running offset, field by field, and fills a new
 * instance through its setters. It also splits a packed version number into softwareVersion and
 * hardwareSupportNetwork. toBytes goes the other way: it writes a little-endian ByteBuffer with
 * the network type, the DHCP flag, the addresses (sent from the fields only when dhcpStatus is 0),
 * the zero-terminated GBK Wi-Fi name and password, and the device type last. The two
 * version-derived fields are filled only by validateBytes, and toBytes never writes them.
 */
package com.telrotro.smartheating.bean;

import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.http.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import utils.AppLog;

public class DeviceConfig implements Serializable {

    /**
     * Address octets, together with the mask, gateway and DNS octets below, each hold one byte of
     * a dotted address. validateBytes stores them as 0 to 255, and toBytes sends only their low 8
     * bits.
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
     * Read and written as the first 16-bit value of the frame.
     */
    public short networkType;
    /**
     * toBytes sends the four address groups from the fields only when this is 0. Any other value
     * makes it write ByteUtil.bufferPutShortDefault output in their place.
     */
    public short dhcpStatus;
    /**
     * Decoded from GBK and cut at the first NUL byte; toBytes adds one NUL back before encoding.
     */
    public String wifiName;
    public String wifiPwd;
    /**
     * Taken from the last two bytes of the layout, which is byte offset 96 when the name and
     * password fields are 32 and 16 bytes as labelled.
     */
    public short deviceType;

    /**
     * Equals the last two-digit group of the packed version number and is set only by
     * validateBytes.
     */
    public int hardwareSupportNetwork;
    public String softwareVersion;

    public DeviceConfig() {
    }

    /**
     * Sets every field except hardwareSupportNetwork and softwareVersion, which stay 0 and null.
     */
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
        // Logs the input before padding, so the log reflects the length actually received.
        LogUtil.e("------>DeviceConfig", AppApplication.showInfo(recv));
        // 数据不足时以0补齐到完整配置长度
        recv = Arrays.copyOf(recv, Math.max(recv.length, 98));
        // After the zero padding, recv holds at least 98 bytes, the layout length when the name
        // and password fields are 32 and 16 bytes. A short frame therefore decodes missing numbers
        // as 0 and missing strings as empty instead of throwing, and bytes past the layout are
        // ignored.
        DeviceConfig config = new DeviceConfig();
        //0.网络类型
        byte[] networkTypeBytes = new byte[2];
        networkTypeBytes[0] = recv[0];
        networkTypeBytes[1] = recv[1];
        // The first two bytes form networkType. ByteUtil.bytesToShort decides the byte order for
        // this and every later multi-byte field.
        int networkType = ByteUtil.bytesToShort(networkTypeBytes);
        config.setNetworkType((short) networkType);
        //1.DHCP状态
        byte[] dhcpStatusBytes = new byte[2];
        dhcpStatusBytes[0] = recv[2];
        dhcpStatusBytes[1] = recv[3];
        int DHCPStatus = ByteUtil.bytesToShort(dhcpStatusBytes);
        config.setDhcpStatus((short) DHCPStatus);

        //2.~9.本机ip地址掩码网关DNS
        config.setIp1(recv[4] & 0xff);
        // Masking with 0xff turns the signed Java byte into 0..255. For example, byte 0xC0 is -64
        // but is stored as 192; without the mask, octets above 127 would come out negative.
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
        byte[] wifiNameBytes = new byte[CommandConstants.WIFI_NAME_LENGTH];
        // offset starts after the 20 fixed bytes (two shorts plus 16 address octets) and every
        // read from here on advances it. Each field's position therefore depends on the widths of
        // all earlier fields.
        int offset = 20;
        for (int w = 0; w < CommandConstants.WIFI_NAME_LENGTH; w++) {
            wifiNameBytes[w] = recv[offset];
            offset++;
        }
        String wifiName = "";
        try {
            // The whole fixed-width field is decoded first and then cut at the first NUL. A name
            // that fills every byte has no NUL and is kept whole, and if GBK were unavailable the
            // name stays empty.
            wifiName = new String(wifiNameBytes, "GBK");
            int nameEnd = wifiName.indexOf("\0");
            if (nameEnd >= 0) {
                wifiName = wifiName.substring(0, nameEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        config.setWifiName(wifiName);

        //11.WIFI_PASSWORD / STRING / 16 / WifiPassword
        byte[] wifiPwdBytes = new byte[CommandConstants.WIFI_PWD_LENGTH];
        // The password follows the name directly and continues the same offset.
        for (int w = 0; w < CommandConstants.WIFI_PWD_LENGTH; w++) {
            wifiPwdBytes[w] = recv[offset];
            offset++;
        }
        String wifiPwd = "";
        try {
            // Decoded and trimmed the same way as the name.
            wifiPwd = new String(wifiPwdBytes, "GBK");
            int pwdEnd = wifiPwd.indexOf("\0");
            if (pwdEnd >= 0) {
                wifiPwd = wifiPwd.substring(0, pwdEnd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        config.setWifiPwd(wifiPwd);

        //12.备用4个字节 / 4
        byte[] reserv4Bytes = new byte[4];
        // The reserved blocks are still read so that offset moves past them; their values are not
        // stored in config.
        reserv4Bytes[0] = recv[offset++];
        reserv4Bytes[1] = recv[offset++];
        reserv4Bytes[2] = recv[offset++];
        reserv4Bytes[3] = recv[offset++];
        int reserv4 = ByteUtil.bytesToInt(reserv4Bytes);
        //13.备用2个字节 / 2
        byte[] reserv5Bytes = new byte[2];
        reserv5Bytes[0] = recv[offset++];
        reserv5Bytes[1] = recv[offset++];
        int reserv5 = ByteUtil.bytesToShort(reserv5Bytes);
        //14.备用4个字节 / 4
        byte[] reserv6Bytes = new byte[4];
        reserv6Bytes[0] = recv[offset++];
        reserv6Bytes[1] = recv[offset++];
        reserv6Bytes[2] = recv[offset++];
        reserv6Bytes[3] = recv[offset++];
        int reserv6 = ByteUtil.bytesToInt(reserv6Bytes);

        //15.备用2个字节 / 2
        byte[] reserv7Bytes = new byte[2];
        reserv7Bytes[0] = recv[offset++];
        reserv7Bytes[1] = recv[offset++];
        int reserv7 = ByteUtil.bytesToShort(reserv7Bytes);

        //16.备用2个字节 / 2
        byte[] reserv8Bytes = new byte[2];
        reserv8Bytes[0] = recv[offset++];
        reserv8Bytes[1] = recv[offset++];
        int reserv8 = ByteUtil.bytesToShort(reserv8Bytes);

        //17.备用2个字节 / 2
        byte[] reserv9Bytes = new byte[2];
        reserv9Bytes[0] = recv[offset++];
        reserv9Bytes[1] = recv[offset++];
        int reserv9 = ByteUtil.bytesToShort(reserv9Bytes);

        //18.版本号 / 4
        byte[] versionBytes = new byte[4];
        // Four bytes of packed version, read as one int.
        versionBytes[0] = recv[offset++];
        versionBytes[1] = recv[offset++];
        versionBytes[2] = recv[offset++];
        versionBytes[3] = recv[offset++];
        int version = ByteUtil.bytesToInt(versionBytes);


        String softwareVersion = "";

        int hardwareSupportNetwork = 0;

        if (true) {
            // 版本号补齐为8位，每两位为一段，最后一段同时作为hardwareSupportNetwork
            String strVersion = "" + version;
            AppLog.e("version" , "version = " + strVersion);
            // Left-pads the decimal text to 8 digits so it splits into four two-digit groups, e.g.
            // 1020304 becomes 01020304.
            if (strVersion.length() < 8) {
                for (int i = strVersion.length(); i < 8; i++) {
                    strVersion = "0" + strVersion;
                }
            }
            for (int i = 0; i < 4; i++) {
                String childVersion = strVersion.substring(i * 2, (i + 1) * 2);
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
        byte[] reserv11Bytes = new byte[2];
        // Further reserved blocks after the version, read only to keep offset aligned with
        // deviceType.
        reserv11Bytes[0] = recv[offset++];
        reserv11Bytes[1] = recv[offset++];
        int reserv11 = ByteUtil.bytesToShort(reserv11Bytes);

        //21.备用2个字节 / 2
        byte[] reserv12Bytes = new byte[2];
        reserv12Bytes[0] = recv[offset++];
        reserv12Bytes[1] = recv[offset++];
        int reserv12 = ByteUtil.bytesToShort(reserv12Bytes);

        //22.备用4个字节 / 4
        byte[] reserv13Bytes = new byte[4];
        reserv13Bytes[0] = recv[offset++];
        reserv13Bytes[1] = recv[offset++];
        reserv13Bytes[2] = recv[offset++];
        reserv13Bytes[3] = recv[offset++];
        int reserv13 = ByteUtil.bytesToInt(reserv13Bytes);

        //23.设备类型
        byte[] deviceTypeBytes = new byte[2];
        deviceTypeBytes[0] = recv[offset++];
        deviceTypeBytes[1] = recv[offset++];
        int deviceType = ByteUtil.bytesToShort(deviceTypeBytes);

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
     * Builds a frame of the same total length validateBytes reads: 20 bytes, plus the name and
     * password widths, plus 30. Any position left unwritten stays zero because ByteBuffer.allocate
     * zero-fills.
     */
    public byte[] toBytes() {
        byte[] wifiNameByte = new byte[0];
        // The appended NUL is the terminator validateBytes cuts at. The encoded name plus this
        // byte must fit in WIFI_NAME_LENGTH, because a longer one gets no padding and shifts every
        // later field.
        String def = wifiName + "\0";
        try {
            // If encoding fails, the array stays empty and the padding below fills the whole name
            // field with zeros.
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
        // Capacity is the sum of every field width in the layout, in the same order validateBytes
        // reads them.
        ByteBuffer buffer = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + 4 + CommandConstants.WIFI_NAME_LENGTH + CommandConstants.WIFI_PWD_LENGTH + 4 + 2 + 4 + 2 + 2 + 2 + 4 + 2 + 2 + 4 + 2);
        // Little-endian: a networkType of 1 is written as bytes 01 00.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(networkType);
        buffer.putShort(dhcpStatus);
        // Static addresses are sent only when dhcpStatus is 0. Each int is narrowed to its low 8
        // bits, so 192 goes out as 0xC0.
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
            // With DHCP on, the address area is written by ByteUtil.bufferPutShortDefault instead
            // of from the fields.
            ByteUtil.bufferPutShortDefault(buffer, 8);
        }

        buffer.put(wifiNameByte);
        // Adds one zero byte per missing position so the password starts exactly WIFI_NAME_LENGTH
        // bytes after the name field begins. For example, a name encoding to 5 bytes including its
        // NUL gets WIFI_NAME_LENGTH minus 5 zeros.
        if (wifiNameByte.length < CommandConstants.WIFI_NAME_LENGTH) {
            for (int i = 0; i < CommandConstants.WIFI_NAME_LENGTH - wifiNameByte.length; i++) {
                buffer.put("\0".getBytes());
            }
        }
        buffer.put(wifiPwdByte);
        if (wifiPwdByte.length < CommandConstants.WIFI_PWD_LENGTH) {
            for (int i = 0; i < CommandConstants.WIFI_PWD_LENGTH - wifiPwdByte.length; i++) {
                buffer.put("\0".getBytes());
            }
        }
        // The reserved and version region is written by ByteUtil.bufferPutShortDefault, so
        // softwareVersion and hardwareSupportNetwork are not sent; deviceType follows as the final
        // short.
        ByteUtil.bufferPutShortDefault(buffer, 14);
        buffer.putShort(deviceType);
        // Returns the whole backing array at its full allocated length, whatever position the
        // writes reached.
        return buffer.array();
    }
}
