package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Description : 服务器配置
 * <p>
 * Layout (SERVER_CONFIG, 3 registers): ip1, ip2, ip3, ip4 (1 byte each), then the port (2 bytes,
 * little-endian, unsigned) = 6 bytes, the same as the server part of AllStaticConfig.
 */
public class ServerConfig implements Serializable {

    /** ip 各段 0-255 */
    public int ip1;
    public int ip2;
    public int ip3;
    public int ip4;
    /** 端口 0-65535 */
    public int port;

    public ServerConfig() {
    }

    public ServerConfig(int ip1, int ip2, int ip3, int ip4, int port) {
        this.ip1 = ip1;
        this.ip2 = ip2;
        this.ip3 = ip3;
        this.ip4 = ip4;
        this.port = port;
    }

    /**
     * Parses the first 6 bytes as described on the class.
     */
    public static ServerConfig validateBytes(byte[] bytes) {
        ServerConfig config = new ServerConfig();
        // Masked so octets above 127 read as 128..255, not as negative values.
        config.setIp1(bytes[0] & 0xFF);
        config.setIp2(bytes[1] & 0xFF);
        config.setIp3(bytes[2] & 0xFF);
        config.setIp4(bytes[3] & 0xFF);
        // The two zero high bytes make the 2-byte port read as unsigned: 90 1F gives 8080.
        config.setPort(ByteUtil.bytesToInt(new byte[]{bytes[4], bytes[5], 0, 0}));
        return config;
    }

    /**
     * Writes the 6 bytes described on the class.
     */
    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(6);
        // Little-endian, matching the read in validateBytes.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) ip1);
        buffer.put((byte) ip2);
        buffer.put((byte) ip3);
        buffer.put((byte) ip4);
        // The cast keeps the low 16 bits; ports 32768..65535 still round-trip because
        // validateBytes reads them unsigned.
        buffer.putShort((short) port);
        return buffer.array();
    }

    /**
     * "ip1.ip2.ip3.ip4:port"
     */
    public String getAddress() {
        return ip1 + "." + ip2 + "." + ip3 + "." + ip4 + ":" + port;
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

    public int getPort() {
        return port;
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

    public void setPort(int port) {
        this.port = port;
    }
}
