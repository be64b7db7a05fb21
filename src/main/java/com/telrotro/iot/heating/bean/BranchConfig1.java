/*
 * Holds a branch unit's configuration and runtime values and converts them to and from byte
 * frames. toBytes packs a fixed 26-byte little-endian frame from the fields set by the
 * seven-argument constructor. The two static parsers walk a received frame with one running index
 * and build one object per record after a leading count byte. validateBytes reads full 50-byte
 * records, while validateBytes_runninglight reads 4-byte records holding only the id and
 * run-lights value, and fields a parser does not read keep their default of 0.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.http.LogUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * The parsers fill objects through the setters, while toBytes reads the public fields directly, so
 * assigning either way changes what is sent.
 */
public class BranchConfig1 implements Serializable {

    /**
     * id
     */
    public short id;

    /**
     * 分机单位功率
     */
    public short unitPower;

    /**
     * 工作电流
     */
    public short workingCurrent;

    /**
     * 上极限温度
     */
    public short temperatureUltimate;

    /**
     * 上差值温度
     */
    public short temperatureDifference;

    /**
     * 加热状态
     */
    public short heatStatus;

    /**
     * lockId
     */
    public int lockId;

    /**
     * 运行状态
     */
    public short runStatus;

    /**
     * SCR上极限温度
     */
    public short scrTemperatureUltimate;

    /**
     * SCR上差值温度
     */
    public short scrTemperatureDifference;

    /**
     * 当前运行软件版本
     */
    public short softwareVersion;

    /**
     * 全功率运行时长
     */
    public int fullPowerRunningTime;

    /**
     * 半功率运行时长
     */
    public int halfPowerRunningTime;

    /**
     * 地暖最低温度
     */
    public short temperatureFloor;

    /**
     * SCR当前温度
     */
    public short scrTemperature;

    /**
     * 开关状态
     */
    public short switchState;

    /**
     * Flash重写次数
     */
    public int flashRewriteNumber;

    /**
     * 跑马灯设置
     */
    public short runLights;

    /**
     * 系统复位
     */
    public short resetSystem;

    /**
     * Neither toBytes nor either parser touches this value; only the accessor pair below reads and
     * writes it.
     */
    public short AddressEnd;

    public short getAddressEnd() { return AddressEnd; }

    public void setAddressEnd(short addressEnd) { this.AddressEnd = addressEnd; }

    /**
     * Fills only the seven fields that toBytes writes; lockId, the status values and the runtime
     * counters stay 0.
     */
    public BranchConfig1(short id, short unitPower, short workingCurrent, short temperatureUltimate, short temperatureDifference, short scrTemperatureUltimate, short scrTemperatureDifference) {
        this.id = id;
        this.unitPower = unitPower;
        this.workingCurrent = workingCurrent;
        this.temperatureUltimate = temperatureUltimate;
        this.temperatureDifference = temperatureDifference;
        this.scrTemperatureUltimate = scrTemperatureUltimate;
        this.scrTemperatureDifference = scrTemperatureDifference;
    }

    /**
     * Writes 13 shorts, 26 bytes in all: id, unitPower, workingCurrent, temperatureUltimate and
     * temperatureDifference at offsets 0–9, six copies of 0x55AA at 10–21, then the two SCR values
     * at 22–25. An id of 3 goes out as bytes 03 00.
     */
    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(26);
        //没有全局设置为LITTLE_ENDIAN的情况下非常有必要设置
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(id);
        buffer.putShort(unitPower);
        buffer.putShort(workingCurrent);
        buffer.putShort(temperatureUltimate);
        buffer.putShort(temperatureDifference);
        // The buffer size is fixed at 26, so a seventh constant here would overflow it when the
        // SCR values are written, and one fewer would move those values off offsets 22 and 24.
        buffer.putShort((short) 0x55AA);
        buffer.putShort((short) 0x55AA);
        buffer.putShort((short) 0x55AA);
        buffer.putShort((short) 0x55AA);
        buffer.putShort((short) 0x55AA);
        buffer.putShort((short) 0x55AA);
        buffer.putShort(scrTemperatureUltimate);
        buffer.putShort(scrTemperatureDifference);
        // array() hands back the whole backing array, so all 26 bytes are returned without a flip.
        return buffer.array();
    }

    /**
     * Reads one count byte, then that many 50-byte records, field by field through the shared
     * index j. The array needs at least 1 + 50 × count bytes, e.g. 101 for a count of 2, or
     * indexing throws ArrayIndexOutOfBoundsException partway through. Bytes past the last record
     * are ignored, and a count of 0 gives an empty list.
     */
    public static List<BranchConfig1> validateBytes(byte[] bytes) {
        LogUtil.e("------>BranchControl1", AppApplication.showInfo(bytes));
        List<BranchConfig1> list = new ArrayList<>();
        int j = 0;
        // Pads the count byte with three zero bytes so ByteUtil.bytesToInt can widen it; j moves
        // from 0 to 1.
        int branchCount = ByteUtil.bytesToInt(new byte[]{bytes[j++], 0x00, 0x00, 0x00});

        for (int i = 0; i < branchCount; i++) {
            BranchConfig1 branchConfig = new BranchConfig1();
            // Java evaluates array initializer elements left to right, so each bytes[j++],
            // bytes[j++] pair takes the next two bytes in frame order.
            branchConfig.setId(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            // 读取后不使用的字段
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
            // Record offsets 4–7.
            branchConfig.setLockId(ByteUtil.bytesToInt(new byte[]{bytes[j++], bytes[j++], bytes[j++], bytes[j++]}));
            branchConfig.setHeatStatus(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setRunStatus(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
            branchConfig.setUnitPower(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setWorkingCurrent(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setTemperatureUltimate(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setTemperatureDifference(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
            // Record offsets 26–29; halfPowerRunningTime is not read here and stays 0.
            branchConfig.setFullPowerRunningTime(ByteUtil.bytesToInt(new byte[]{bytes[j++], bytes[j++], bytes[j++], bytes[j++]}));
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
            branchConfig.setTemperatureFloor(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setScrTemperature(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setScrTemperatureUltimate(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setScrTemperatureDifference(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});

            // Record offsets 42–45; after the two shorts below the record ends at 50 bytes, so
            // record i + 1 starts at frame offset 1 + 50 × (i + 1).
            branchConfig.setFlashRewriteNumber(ByteUtil.bytesToInt(new byte[]{bytes[j++], bytes[j++], bytes[j++], bytes[j++]}));

            branchConfig.setRunLights(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setResetSystem(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));

            list.add(branchConfig);
        }

        return list;
    }

    /**
     * Reads one count byte, then 4 bytes per branch: the id and the run-lights value. Needs 1 + 4
     * × count bytes, e.g. 13 for three branches.
     */
    public static List<BranchConfig1> validateBytes_runninglight(byte[] bytes) {
        LogUtil.e("------>BranchControl1_runninglight", AppApplication.showInfo(bytes));
        List<BranchConfig1> list = new ArrayList<>();
        int j = 0;
        int branchCount = ByteUtil.bytesToInt(new byte[]{bytes[j++], 0x00, 0x00, 0x00});

        for (int i = 0; i < branchCount; i++) {
            BranchConfig1 branchConfig = new BranchConfig1();
            branchConfig.setId(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));
            branchConfig.setRunLights(ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}));

            list.add(branchConfig);
        }

        return list;
    }


    public BranchConfig1() {
    }

    public void setId(short id) {
        this.id = id;
    }

    public short getId() {
        return id;
    }

    public short getUnitPower() {
        return unitPower;
    }

    public short getWorkingCurrent() {
        return workingCurrent;
    }

    public short getTemperatureUltimate() {
        return temperatureUltimate;
    }

    public short getTemperatureDifference() {
        return temperatureDifference;
    }

    public short getScrTemperatureUltimate() {
        return scrTemperatureUltimate;
    }

    public short getScrTemperatureDifference() {
        return scrTemperatureDifference;
    }

    public void setUnitPower(short unitPower) {
        this.unitPower = unitPower;
    }

    public void setWorkingCurrent(short workingCurrent) {
        this.workingCurrent = workingCurrent;
    }

    public void setTemperatureUltimate(short temperatureUltimate) {
        this.temperatureUltimate = temperatureUltimate;
    }

    public void setTemperatureDifference(short temperatureDifference) {
        this.temperatureDifference = temperatureDifference;
    }

    public void setScrTemperatureUltimate(short scrTemperatureUltimate) {
        this.scrTemperatureUltimate = scrTemperatureUltimate;
    }

    public void setScrTemperatureDifference(short scrTemperatureDifference) {
        this.scrTemperatureDifference = scrTemperatureDifference;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public short getHeatStatus() {
        return heatStatus;
    }

    public void setHeatStatus(short heatStatus) {
        this.heatStatus = heatStatus;
    }

    public short getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(short runStatus) {
        this.runStatus = runStatus;
    }

    public short getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(short softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public int getFullPowerRunningTime() {
        return fullPowerRunningTime;
    }

    public void setFullPowerRunningTime(int fullPowerRunningTime) {
        this.fullPowerRunningTime = fullPowerRunningTime;
    }

    public int getHalfPowerRunningTime() {
        return halfPowerRunningTime;
    }

    public void setHalfPowerRunningTime(int halfPowerRunningTime) {
        this.halfPowerRunningTime = halfPowerRunningTime;
    }

    public short getTemperatureFloor() {
        return temperatureFloor;
    }

    public void setTemperatureFloor(short temperatureFloor) {
        this.temperatureFloor = temperatureFloor;
    }

    public short getScrTemperature() {
        return scrTemperature;
    }

    public void setScrTemperature(short scrTemperature) {
        this.scrTemperature = scrTemperature;
    }

    public short getSwitchState() {
        return switchState;
    }

    public void setSwitchState(short switchState) {
        this.switchState = switchState;
    }

    public int getFlashRewriteNumber() {
        return flashRewriteNumber;
    }

    public void setFlashRewriteNumber(int flashRewriteNumber) {
        this.flashRewriteNumber = flashRewriteNumber;
    }

    public short getRunLights() {
        return runLights;
    }

    public void setRunLights(short runLights) {
        this.runLights = runLights;
    }

    public short getResetSystem() {
        return resetSystem;
    }

    public void setResetSystem(short resetSystem) {
        this.resetSystem = resetSystem;
    }
}
