/*
 * Describes one branch unit's settings as a fixed 10-byte frame and converts it both ways. toBytes
 * writes the id, power and unit power, then five single-byte settings, in little-endian order.
 * validateBytes reads the same offsets back and rejects any array that is not exactly 10 bytes
 * long.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BranchItem implements Serializable {
    /**
     * id
     */
    public byte id;

    /**
     * 功率
     */
    public short power;

    /**
     * 单位功率
     */
    public short unitPower;

    /**
     * 跑马灯
     */
    public byte light;

    /**
     * 上极限温度
     */
    public byte temperature;

    /**
     * 上差值温度
     */
    public byte temperatureDifference;

    /**
     * SCR上极限温度
     */
    public byte scrTemperature;

    /**
     * SCR上差值温度
     */
    public byte scrTemperatureDifference;

    /**
     * Offsets are id 0, power 1–2 and unitPower 3–4, then light, temperature,
     * temperatureDifference, scrTemperature and scrTemperatureDifference at 5–9. A power of 300
     * (0x012C) is written as 2C 01.
     */
    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(10);
        //没有全局设置为LITTLE_ENDIAN的情况下非常有必要设置
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(id);
        buffer.putShort(power);
        buffer.putShort(unitPower);
        buffer.put(light);
        buffer.put(temperature);
        buffer.put(temperatureDifference);
        buffer.put(scrTemperature);
        buffer.put(scrTemperatureDifference);
        return buffer.array();
    }

    /**
     * Returns null rather than throwing when the length is not 10, so callers have to check the
     * result.
     */
    public static BranchItem validateBytes(byte[] bytes) {
        if (bytes.length != 10) {
            return null;
        }

        BranchItem branchItem = new BranchItem();
        int j = 0;
        // Single-byte fields are signed Java bytes, so a received 0xC8 is stored as -56; reading
        // it as 200 takes a mask with 0xFF.
        branchItem.setId(bytes[j++]);
        branchItem.setPower(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
        branchItem.setUnitPower(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
        branchItem.setLight(bytes[j++]);
        branchItem.setTemperature(bytes[j++]);
        branchItem.setTemperatureDifference(bytes[j++]);
        branchItem.setScrTemperature(bytes[j++]);
        branchItem.setScrTemperatureDifference(bytes[j++]);
        return branchItem;
    }

    /**
     * Sets every field that toBytes writes, so an object built here can be serialised directly.
     */
    public BranchItem(byte id, short power, short unitPower, byte light, byte temperature, byte temperatureDifference, byte scrTemperature, byte scrTemperatureDifference) {
        this.id = id;
        this.power = power;
        this.unitPower = unitPower;
        this.light = light;
        this.temperature = temperature;
        this.temperatureDifference = temperatureDifference;
        this.scrTemperature = scrTemperature;
        this.scrTemperatureDifference = scrTemperatureDifference;
    }

    public BranchItem() {
    }

    public void setId(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    public short getUnitPower() {
        return unitPower;
    }

    public byte getLight() {
        return light;
    }

    public byte getTemperature() {
        return temperature;
    }

    public byte getTemperatureDifference() {
        return temperatureDifference;
    }

    public byte getScrTemperature() {
        return scrTemperature;
    }

    public byte getScrTemperatureDifference() {
        return scrTemperatureDifference;
    }

    public void setUnitPower(short unitPower) {
        this.unitPower = unitPower;
    }

    public void setLight(byte light) {
        this.light = light;
    }

    public void setTemperature(byte temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureDifference(byte temperatureDifference) {
        this.temperatureDifference = temperatureDifference;
    }

    public void setScrTemperature(byte scrTemperature) {
        this.scrTemperature = scrTemperature;
    }

    public void setScrTemperatureDifference(byte scrTemperatureDifference) {
        this.scrTemperatureDifference = scrTemperatureDifference;
    }

    public short getPower() {
        return power;
    }

    public void setPower(short power) {
        this.power = power;
    }
}
