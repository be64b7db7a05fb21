/*
 * Plain holder for one branch unit's id, its full- and half-power runtime counters and its highest
 * power. It is read and written only through the fields and accessors below and has no byte
 * conversion of its own.
 */
package com.telrotro.iot.heating.bean;

public class BranchRuntime {
    /**
     * 分控id
     */
    public byte id;

    /**
     * 全功率运行时长
     */
    public int fullPowerRuntime;

    /**
     * 半功率运行时长
     */
    public int halfPowerRuntime;

    /**
     * 最高功率
     */
    public short maxPower;

    public int getFullPowerRuntime() {
        return fullPowerRuntime;
    }

    public int getHalfPowerRuntime() {
        return halfPowerRuntime;
    }

    public byte getId() {
        return id;
    }

    public short getMaxPower() {
        return maxPower;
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
}
