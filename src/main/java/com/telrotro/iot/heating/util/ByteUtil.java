package com.telrotro.iot.heating.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Description : 字节工具. Multi-byte numbers of the frame protocol are little-endian.
 */
public final class ByteUtil {

    /** 帧预留字段(md5)长度 */
    private static final int RESERVE_LENGTH = 6;

    private ByteUtil() {
    }

    /**
     * Reads the first two bytes as a little-endian short, e.g. E8 07 gives 2024.
     */
    public static short bytesToShort(byte[] bytes) {
        // Needs at least 2 bytes and ignores any extra. The result is signed (FF FF gives -1), so
        // callers mask with 0xFFFF for unsigned.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * Reads the first four bytes as a little-endian int, e.g. 3C 00 00 00 gives 60.
     */
    public static int bytesToInt(byte[] bytes) {
        // Needs at least 4 bytes, or ByteBuffer throws BufferUnderflowException.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * Two bytes, low byte first.
     */
    public static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    /**
     * Always 8 characters, most significant bit first, so the last character is bit 0, e.g. 5
     * gives "00000101".
     */
    public static String byte2BinaryStr(byte b) {
        // Masking stops negative bytes from sign-extending to 32 digits. OR with 0x100 forces a
        // ninth digit, and substring(1) drops it so leading zeros stay.
        return Integer.toBinaryString((b & 0xFF) | 0x100).substring(1);
    }

    /**
     * Parses a string of '0' and '1', most significant bit first, into a byte; "11111111" gives -1.
     */
    public static byte binaryStr2Byte(String binaryStr) {
        // The cast keeps only the low 8 bits, so "100000001" (257) gives 1.
        return (byte) Integer.parseInt(binaryStr, 2);
    }

    /**
     * The unsigned 16-bit value in binary without leading zeros beyond a minimum of 4 digits, most
     * significant bit first, e.g. 5 gives "0101" and 17 gives "10001".
     */
    public static String shortToBinaryStr(short value) {
        // Masking stops negative shorts from sign-extending: -1 gives sixteen '1' characters.
        return leftPadZero(Integer.toBinaryString(value & 0xFFFF), 4);
    }

    /**
     * The value in binary, most significant bit first, padded to at least 8 digits, e.g. 3 gives
     * "00000011".
     */
    public static String intToBinaryStr(int value) {
        // Not masked, so negative values give 32 digits.
        return leftPadZero(Integer.toBinaryString(value), 8);
    }

    private static String leftPadZero(String str, int minLength) {
        StringBuilder builder = new StringBuilder();
        // Strings already at or above minLength get no padding.
        for (int i = str.length(); i < minLength; i++) {
            builder.append('0');
        }
        return builder.append(str).toString();
    }

    /**
     * One hex byte, with or without a "0x" prefix, e.g. "0x90" or "90" gives (byte) 0x90. Throws
     * NumberFormatException for text that is not hex.
     */
    public static byte hexToByte(String hex) {
        String value = hex.trim();
        if (value.startsWith("0x") || value.startsWith("0X")) {
            value = value.substring(2);
        }
        return (byte) Integer.parseInt(value, 16);
    }

    /**
     * Hex text without separators, two characters per byte, e.g. "0a1B" gives 0A 1B. An odd length
     * is read as if it had a leading '0'.
     */
    public static byte[] hexToByteArray(String hex) {
        // For example, "abc" is read as "0abc" and gives 0A BC.
        String value = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] result = new byte[value.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(value.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * Upper-case hex, two characters per byte, no separators.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masked so negative bytes print as two digits rather than eight.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * "01-02-0A-0B-0C-FF" gives the 6 bytes 01 02 0A 0B 0C FF.
     */
    public static byte[] macStrToBytes(String macStr) {
        // The byte count equals the number of parts; nothing here requires 6.
        String[] parts = macStr.trim().split("-");
        byte[] mac = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return mac;
    }

    /**
     * Upper-case hex pairs joined by '-', e.g. "01-02-0A-0B-0C-FF".
     */
    public static String bytesToMacStr(byte[] mac) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            if (i > 0) {
                builder.append('-');
            }
            builder.append(String.format("%02X", mac[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Frame reserve field: the first 6 bytes of MD5(mac bytes followed by msgId bytes).
     */
    public static byte[] calculateMD5(byte[] mac, byte[] msgId) {
        // Every Java platform must provide MD5, so the checked exception is rethrown unchecked.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(mac);
            md5.update(msgId);
            // Only 6 of the 16 digest bytes are kept, to fill the reserve field.
            return Arrays.copyOf(md5.digest(), RESERVE_LENGTH);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when reserve equals calculateMD5(mac, msgId).
     */
    public static boolean checkMD5(byte[] mac, byte[] msgId, byte[] reserve) {
        // Arrays.equals also requires reserve to be exactly 6 bytes long.
        return Arrays.equals(calculateMD5(mac, msgId), reserve);
    }

    /**
     * The GBK bytes of str in a field of exactly length bytes: shorter text is followed by zero
     * bytes, longer text is cut, e.g. ("ab", 4) gives 61 62 00 00.
     */
    public static byte[] addSuffix(String str, int length) {
        return Arrays.copyOf(str.getBytes(Charset.forName("GBK")), length);
    }

    /**
     * Puts count zero shorts (2 * count zero bytes) for fields that are not sent.
     */
    public static void bufferPutShortDefault(ByteBuffer buffer, int count) {
        // A count of 3 adds 6 bytes; the buffer must have room, or BufferOverflowException is
        // thrown.
        for (int i = 0; i < count; i++) {
            buffer.putShort((short) 0);
        }
    }
}
