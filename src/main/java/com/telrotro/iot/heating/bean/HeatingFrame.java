/*
 * Builds and parses the binary frames exchanged with a heating device. The outbound constructors
 * fill the fields in a fixed order: msgId from the current time, reserve from an MD5 of mac and
 * msgId, and last the check byte, because calculateCheck reads every other field. toBytes then
 * writes length, check, the fields and a CR LF trailer. On the way in, splitBytes walks a buffer
 * of length-prefixed frames and has validateBytes verify and slice each one at fixed widths. It
 * returns the frame whose type and msgId match the request.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.exception.FrameFormatException;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.http.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class HeatingFrame {
    /**
     * 帧头大小
     */
    public static short MIN_LENGTH = 51;
    /**
     * 基准长度
     */
    public static short BASE_DATA_LENGTH = 54;
    /**
     * 校验码key
     */
    public static short CHECK_KEY = 0xFF;
    /**
     * 报文结束\r
     */
    public static byte ENDOF_R = '\r';
    /**
     * 报文结束\n
     */
    public static byte ENDOF_N = '\n';
    /**
     * 长度
     */
    public short length;
    /**
     * 校验码
     */
    public byte check;
    /**
     * 预留md5
     */
    public byte[] reserve;
    /**
     * 设备类型
     */
    public byte deviceType = 0x10;
    /**
     * mac
     */
    public byte[] mac;
    /**
     * cpuId
     */
    public byte[] cpuId;
    /**
     * sn
     */
    public byte[] sn;
    /**
     * 功能
     */
    public byte type;
    /**
     * 消息
     */
    public byte[] msg;
    /**
     * 消息唯一id
     */
    public byte[] msgId;

    public HeatingFrame() {
    }

    /**
     * 创建帧头(上行)
     *
     * @param mac  mac
     * @param cpuId cpuId
     * @param type 帧类型
     * @param msg  帧消息
     */
    public HeatingFrame(byte[] mac, byte[] cpuId, byte[] sn, byte type, byte[] msg) {
        this.mac = mac;
        this.cpuId = cpuId;
        this.sn = sn;
        this.type = type;
        this.msg = msg;
        this.length = (short) (MIN_LENGTH + msg.length);
        // Decimal string of the epoch milliseconds, currently 13 ASCII digits, which is the width
        // validateBytes reads back.
        this.msgId = (System.currentTimeMillis() + "").getBytes();
        this.reserve = ByteUtil.calculateMD5(this.mac, this.msgId);
        // Must run last: the sum covers reserve, deviceType, mac, cpuId, sn, msgId, type and msg,
        // so each has to be set first. A null one throws NullPointerException.
        this.check = calculateCheck();
    }

    public HeatingFrame(byte[] mac, byte[] sn, byte type) {
        // Frame with an empty message, so length is 51, with GenerateFrameBytes.EMPTY_CPU_ID as
        // cpuId.
        this(mac, GenerateFrameBytes.EMPTY_CPU_ID, sn, type, new byte[0]);
    }

    /**
     * 返回一个基于原服务帧的上行帧,一般为结果响应帧
     *
     * @param frame  服务帧
     * @param result 返回结果
     */
    public HeatingFrame(HeatingFrame frame, byte result) {
        this.mac = frame.mac;
        this.cpuId = frame.getCpuId();
        this.sn = frame.sn;
        this.type = frame.type;
        this.msg = new byte[]{result};
        // One result byte, so length is 52.
        this.length = (short) (MIN_LENGTH + this.msg.length);
        // Reusing the request's type and msgId is what lets splitBytes pair this reply with that
        // request.
        this.msgId = frame.msgId;
        this.reserve = ByteUtil.calculateMD5(this.mac, this.msgId);
        this.check = calculateCheck();
    }

    /**
     * 返回一个基于原服务帧的上行帧,一般为结果响应帧
     *
     * @param frame  服务帧
     * @param result 返回结果
     */
    public HeatingFrame(HeatingFrame frame, byte[] result) {

        this.mac = frame.mac;
        this.cpuId = frame.getCpuId();
        this.sn = frame.sn;
        this.type = frame.type;
        this.msg = result;
        // The result array is stored as given. Example: a 4-byte result gives length 55.
        this.length = (short) (MIN_LENGTH + this.msg.length);
        this.msgId = frame.msgId;
        this.reserve = ByteUtil.calculateMD5(this.mac, this.msgId);
        this.check = calculateCheck();
    }

    /**
     * Used by validateBytes for parsed frames. Length and check keep their default 0 here, because
     * nothing in this constructor computes them.
     */
    public HeatingFrame(byte[] reserve, byte deviceType, byte[] mac, byte[] cpuId, byte[] sn, byte type,
                        byte[] msg, byte[] msgId) {
        this.reserve = reserve;
        this.deviceType = deviceType;
        this.mac = mac;
        this.cpuId = cpuId;
        this.sn = sn;
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
    }

    /**
     * 计算校验码, 校验码为预留字段至最后的信息内容中间所有字节的和 & CHECK_KEY
     *
     */
    private byte calculateCheck() {
        // Adds the signed bytes into an int. Masking with 0xFF afterwards gives the same low byte
        // as an unsigned sum: 0x80 and 0x81 sum to -255 signed or 257 unsigned, and both mask to
        // 0x01. Addition order is irrelevant, so it need not follow the wire order, where msgId
        // comes before type.
        int check = 0;
        for (int i = 0; i < reserve.length; i++) {
            check += reserve[i];
        }
        check += deviceType;
        for (int i = 0; i < mac.length; i++) {
            check += mac[i];
        }
        for (int i = 0; i < cpuId.length; i++) {
            check += cpuId[i];
        }
        for (int i = 0; i < sn.length; i++) {
            check += sn[i];
        }
        for (int i = 0; i < msgId.length; i++) {
            check += msgId[i];
        }
        check += type;
        for (int i = 0; i < msg.length; i++) {
            check += msg[i];
        }
        check &= CHECK_KEY;
        return (byte) check;
    }

    /**
     * 将帧数据拆分开
     *
     * @return 拆分后的数据
     */
    public static HeatingFrame splitBytes(HeatingFrame requestFrame, byte[] source) throws FrameFormatException {
        // Each frame in source is a 2-byte length, then the check byte, length bytes of fields and
        // a 2-byte trailer. Returns the first frame whose type and msgId equal requestFrame's, or
        // null when the buffer ends without a match. Throws FrameFormatException on a truncated
        // prefix, a negative length or a frame that fails validation.
        int sourceLength = source.length;
        int currentIndex = 0;
        int needLength = 0;
        while (currentIndex < sourceLength) {
            if (sourceLength - currentIndex < 2) {
                throw new FrameFormatException();
            }
            byte length_ary[] = new byte[2];
            length_ary[0] = source[currentIndex++];
            length_ary[1] = source[currentIndex++];
            // Byte order is ByteUtil's; toBytes writes this prefix little-endian.
            int frameLength = ByteUtil.bytesToShort(length_ary);
            if (frameLength < 0) {
                throw new FrameFormatException();
            }
            // After the prefix come check (1), length bytes and trailer (2), hence +3. Example:
            // length 52 at offset 0 gives currentIndex 2 and needLength 57, so bytes 2 to 56 form
            // the frame and the next prefix starts at 57.
            needLength = frameLength + currentIndex + 3;
            // If needLength runs past the end of source, copyOfRange pads the copy with zero
            // bytes, and those bytes enter the checksum.
            byte[] cpyBytes = Arrays.copyOfRange(source, currentIndex, needLength);
            HeatingFrame curResData = validateBytes(cpyBytes);
            if (curResData == null) {
                throw new FrameFormatException();
            }
            if (curResData.getType() == requestFrame.getType() && Arrays.equals(requestFrame.getMsgId(),
                    curResData.getMsgId())) {
                return curResData;
            }
            // A non-matching frame is skipped and the walk resumes at the next prefix.
            currentIndex = needLength;
        }
        return null;
    }

    /**
     * 将数据进行验证后转换为HeatingFrame
     *
     * @param bytes 待转换数据
     * @return 帧数据
     */
    public static HeatingFrame validateBytes(byte[] bytes) {
        // Expects a frame without its length prefix: check byte at 0, fields from 1, two trailing
        // bytes last. Returns null when shorter than 54 bytes or when the check fails.
        if (bytes == null || bytes.length < BASE_DATA_LENGTH) {
            return null;
        }
        int check = 0;
        // Sums bytes 1 to length-3, which is every field but neither the check byte nor the
        // trailer, matching what calculateCheck adds. The trailer's values are never examined.
        for (int i = 1; i < bytes.length - 2; i++) {
            check += bytes[i];
        }
        check &= CHECK_KEY;
        if ((byte) check != bytes[0]) {
            return null;
        }
        int currentIndex = 1;
        byte[] reserve = new byte[6];
        for (int i = 0; i < 6; i++) {
            reserve[i] = bytes[currentIndex++];
        }
        byte deviceType = bytes[currentIndex++];
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = bytes[currentIndex++];
        }
        byte[] cpuId = new byte[12];
        for (int i = 0; i < 12; i++) {
            cpuId[i] = bytes[currentIndex++];
        }
        byte[] sn = new byte[CommandConstants.SERIAL_NUMBER_LENGTH];
        for (int i = 0; i < 12; i++) {
            sn[i] = bytes[currentIndex++];
        }
        byte[] msgId = new byte[13];
        for (int i = 0; i < 13; i++) {
            msgId[i] = bytes[currentIndex++];
        }
        byte type = bytes[currentIndex++];
        // Whatever lies between the type byte and the trailer is message, so a 60-byte frame
        // yields 6 message bytes.
        int msgLength = bytes.length - BASE_DATA_LENGTH;
        byte[] msg = new byte[msgLength];
        for (int i = 0; i < msgLength; i++) {
            msg[i] = bytes[currentIndex++];
        }
        LogUtil.e("------>validateBytes", "bytes size = " + bytes.length + "   bytes->  " + AppApplication.showInfo(bytes));
        LogUtil.e("------>HeatingFrame", "msg size = " + msgLength + "   msg->  " + AppApplication.showInfo(msg));
        return new HeatingFrame(reserve, deviceType, mac, cpuId, sn, type, msg, msgId);
    }

    public byte getCheck() {
        return check;
    }

    public byte[] getCpuId() {
        return cpuId;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public short getLength() {
        return length;
    }

    public byte[] getMac() {
        return mac;
    }

    public byte[] getMsg() {
        return msg;
    }

    public byte[] getMsgId() {
        return msgId;
    }

    /**
     * 获取真实的收发消息(跳过消息前4个字节)
     *
     */
    public byte[] getRealMsg() {
        // Throws IllegalArgumentException when msg is shorter than 4 bytes; exactly 4 gives an
        // empty array.
        return Arrays.copyOfRange(msg, 4, msg.length);
    }

    public byte[] getReserve() {
        return reserve;
    }

    public byte[] getSn() {
        return sn;
    }

    public byte getType() {
        return type;
    }

    public void setCheck(byte check) {
        this.check = check;
    }

    public void setCpuId(byte[] cpuId) {
        this.cpuId = cpuId;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public void setMsg(byte[] msg) {
        this.msg = msg;
    }

    public void setMsgId(byte[] msgId) {
        this.msgId = msgId;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * 将帧转换为byte数组
     *
     * @return byte数组
     */
    public byte[] toBytes() {
        // length covers the fields only, so the buffer adds 2 for the prefix, 1 for the check byte
        // and 2 for CR LF. A 4-byte message gives length 55 and a 60-byte array. Field arrays
        // larger than length accounts for make put throw BufferOverflowException.
        ByteBuffer frameBuffer = ByteBuffer.allocate(length + 2 + 1 + 2);
        frameBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian, so length 55 goes out as 0x37 0x00.
        frameBuffer.putShort(length);
        frameBuffer.put(check);
        frameBuffer.put(reserve);
        frameBuffer.put(deviceType);
        frameBuffer.put(mac);
        frameBuffer.put(cpuId);
        frameBuffer.put(sn);
        frameBuffer.put(msgId);
        frameBuffer.put(type);
        frameBuffer.put(msg);
        frameBuffer.put(ENDOF_R);
        frameBuffer.put(ENDOF_N);
        LogUtil.e("------>HeatingFrame", "type->  " + type + "   ;msg->  " + AppApplication.showInfo(msg));
        // array() returns the whole backing array, including any tail left unwritten.
        return frameBuffer.array();
    }
}
