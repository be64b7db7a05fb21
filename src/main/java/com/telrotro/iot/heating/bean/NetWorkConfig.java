package com.telrotro.iot.heating.bean;

import java.nio.ByteBuffer;

/**
 * Description : 网络配置(一代)
 * <p>
 * Layout, as in AllStaticConfig: type (1 byte; 11 wired, 22 Wi-Fi); only for type 22 follow the
 * ssid length (1 byte), the ssid, the password length (1 byte) and the password, in the platform
 * default encoding.
 */
public class NetWorkConfig {
    /** 无线 (有线为 11) */
    private static final byte TYPE_WIFI = 22;

    /** 网络类型 */
    public byte type;
    /** wifi名称(ssid) */
    public String name;
    /** wifi密码 */
    public String password;

    public NetWorkConfig() {
    }

    public NetWorkConfig(byte type) {
        this.type = type;
    }

    public NetWorkConfig(byte type, String name, String password) {
        this.type = type;
        this.name = name;
        this.password = password;
    }

    /**
     * Parses the layout described on the class. Name and password are "" unless the type is Wi-Fi.
     */
    public static NetWorkConfig validateBytes(byte[] bytes) {
        // There are no length checks, so callers must pass the type byte and, for Wi-Fi, as many
        // bytes as each length byte announces.
        NetWorkConfig nc = new NetWorkConfig();
        int j = 0;
        nc.setType(bytes[j++]);
        String name = "";
        String password = "";
        if (nc.getType() == TYPE_WIFI) {
            // The length byte sets the array size, and exactly that many bytes follow it.
            byte[] nameBytes = new byte[bytes[j++]];
            for (int i = 0; i < nameBytes.length; i++) {
                nameBytes[i] = bytes[j++];
            }
            // Decoded with the platform default charset, the same one getBytes uses in toBytes.
            name = new String(nameBytes);
            byte[] pwdBytes = new byte[bytes[j++]];
            for (int i = 0; i < pwdBytes.length; i++) {
                pwdBytes[i] = bytes[j++];
            }
            password = new String(pwdBytes);
        }
        nc.setName(name);
        nc.setPassword(password);
        return nc;
    }

    /**
     * Writes the layout described on the class; any type other than Wi-Fi sends the type byte only.
     */
    public byte[] toBytes() {
        // Wired and any other type carry no ssid or password, so name and password are not sent.
        if (type != TYPE_WIFI) {
            return new byte[]{type};
        }
        byte[] nameBytes = name.getBytes();
        byte[] pwdBytes = password.getBytes();
        ByteBuffer buffer = ByteBuffer.allocate(1 + 1 + nameBytes.length + 1 + pwdBytes.length);
        buffer.put(type);
        // Each length prefix holds the encoded byte count, not the character count.
        buffer.put((byte) nameBytes.length);
        buffer.put(nameBytes);
        buffer.put((byte) pwdBytes.length);
        buffer.put(pwdBytes);
        return buffer.array();
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public byte getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
