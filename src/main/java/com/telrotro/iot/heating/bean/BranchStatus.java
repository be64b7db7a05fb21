/*
 * Carries one entry of the branch status queue and maps it to and from a fixed 13-byte
 * little-endian frame. The constructor, toBytes and validateBytes all cover the same seven fields.
 * halfPowerRuntime lies outside the frame and is reached only through its accessors.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * description : 分机状态队列
 */
public class BranchStatus {

    /**
     * 分机id
     */
    public byte id;

    /**
     * 分机状态
     */
    public byte branchStatus;

    /**
     * 启动状态
     */
    public byte status;

    /**
     * 分机核心模块温度
     */
    public short temperature;

    /**
     * 分机功率
     */
    public short maxPower;

    /**
     * 分机运行时间（全功率）
     */
    public int fullPowerRuntime;

    /**
     * 变量没用
     * @deprecated
     */
    @Deprecated
    public int halfPowerRuntime;

    /**
     * 分机SCR模块温度
     */
    public short scrTemperature;

    /**
     * halfPowerRuntime is not a parameter, so objects made here or by validateBytes start with it
     * at 0.
     */
    public BranchStatus(byte id, byte branchStatus, byte status, short temperature, short maxPower, int fullPowerRuntime, short scrTemperature) {
        this.id = id;
        this.branchStatus = branchStatus;
        this.status = status;
        this.temperature = temperature;
        this.maxPower = maxPower;
        this.fullPowerRuntime = fullPowerRuntime;
        this.scrTemperature = scrTemperature;
    }

    /**
     * Writes id, branchStatus and status at offsets 0–2, temperature at 3–4, maxPower at 5–6,
     * fullPowerRuntime at 7–10 and scrTemperature at 11–12, totalling 3 + 2 + 2 + 4 + 2 = 13
     * bytes, the size allocated.
     */
    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(13);
        //没有全局设置为LITTLE_ENDIAN的情况下非常有必要设置
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(id);
        buffer.put(branchStatus);
        buffer.put(status);
        buffer.putShort(temperature);
        buffer.putShort(maxPower);
        buffer.putInt(fullPowerRuntime);
        buffer.putShort(scrTemperature);
        return buffer.array();
    }

    /**
     * Returns null for any length other than 13. Otherwise it decodes with the same fixed offsets
     * that toBytes writes, and the three leading bytes pass through unchanged as signed bytes.
     */
    public static BranchStatus validateBytes(byte[] bytes) {
        if (bytes.length != 13) {
            return null;
        }

        return new BranchStatus(bytes[0], bytes[1], bytes[2],
                ByteUtil.bytesToShort(new byte[]{bytes[3], bytes[4]}),
                ByteUtil.bytesToShort(new byte[]{bytes[5], bytes[6]}),
                ByteUtil.bytesToInt(new byte[]{bytes[7], bytes[8], bytes[9], bytes[10]}),
                ByteUtil.bytesToShort(new byte[]{bytes[11], bytes[12]})
        );
    }

    public byte getBranchStatus() {
        return branchStatus;
    }

    public int getFullPowerRuntime() {
        return fullPowerRuntime;
    }

    public int getHalfPowerRuntime() {
        return halfPowerRuntime;
    }

    public short getScrTemperature() {
        return scrTemperature;
    }

    public void setScrTemperature(short scrTemperature) {
        this.scrTemperature = scrTemperature;
    }

    public byte getId() {
        return id;
    }

    public short getMaxPower() {
        return maxPower;
    }

    public byte getStatus() {
        return status;
    }

    public short getTemperature() {
        return temperature;
    }

    public void setBranchStatus(byte branchStatus) {
        this.branchStatus = branchStatus;
    }


    public void setFullPowerRuntime(int fullPowerRuntime) {

        this.fullPowerRuntime = fullPowerRuntime;
    }

    public void setHalfPowerRuntime(int halfPowerRuntime) {
        this.halfPowerRuntime = halfPowerRuntime;
    }

    public void setId(byte id) {

        this.id = id;
    }

    public void setMaxPower(short maxPower) {

        this.maxPower = maxPower;
    }

    public void setStatus(byte status) {

        this.status = status;
    }

    public void setTemperature(short temperature) {

        this.temperature = temperature;
    }
}
