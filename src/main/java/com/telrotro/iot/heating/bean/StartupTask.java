package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.TimeUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

/**
 * Description : 定时开关机指令
 */
public class StartupTask {
    private static final int TASK_ID_LENGTH = 19;
    private static final int TIME_LENGTH = 7;
    /** 任务ID */
    public Long taskId;
    /** 开机时间, 7字节 */
    public ServerTime startTime;
    /** 关机时间, 7字节 */
    public ServerTime shutdownTime;
    /** 目标温度 */
    public byte targetTemperature;
    /** 模式 */
    public byte pattern;

    public static void main(String[] args) {
        System.out.println(1);
    }

    /**
     * A null start or shutdown Date leaves that time null, and toBytes then writes zero bytes in
     * its place.
     */
    public StartupTask(Long taskId, Date startTime, Date shutdownTime, byte targetTemperature, byte pattern) {
        this.taskId = taskId;
        this.startTime = startTime == null ? null : TimeUtil.date2ServerTime(startTime);
        this.shutdownTime = shutdownTime == null ? null : TimeUtil.date2ServerTime(shutdownTime);
        this.targetTemperature = targetTemperature;
        this.pattern = pattern;
    }

    /**
     * Fills a fixed 35-byte buffer: the task id as decimal text in 19 bytes (a long's digits),
     * the start time and the shutdown time in 7 bytes each, the target temperature and the pattern.
     */
    public byte[] toBytes(){
        ByteBuffer buffer = ByteBuffer.allocate(35);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The id's digits are followed by zero bytes up to its 19; a null id is all zeros.
        buffer.put(ByteUtil.addSuffix(this.taskId == null ? "" : String.valueOf(this.taskId), TASK_ID_LENGTH));
        if(this.startTime == null) {
            // A missing time is 7 zero bytes, as wide as a present one.
            buffer.put(new byte[TIME_LENGTH]);
        } else {
            buffer.put(this.startTime.toBytes());
        }
        if(this.shutdownTime == null) {
            buffer.put(new byte[TIME_LENGTH]);
        } else {
            buffer.put(this.shutdownTime.toBytes());
        }
        buffer.put(this.targetTemperature);
        buffer.put(this.pattern);
        return buffer.array();
    }

    public byte getPattern() {
        return pattern;
    }

    public ServerTime getShutdownTime() {
        return shutdownTime;
    }

    public ServerTime getStartTime() {
        return startTime;
    }

    public byte getTargetTemperature() {
        return targetTemperature;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setPattern(byte pattern) {
        this.pattern = pattern;
    }

    public void setShutdownTime(ServerTime shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public void setStartTime(ServerTime startTime) {
        this.startTime = startTime;
    }

    public void setTargetTemperature(byte targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
