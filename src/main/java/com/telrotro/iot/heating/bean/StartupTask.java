package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.TimeUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

/**
 * Description : 定时开关机指令
 */
public class StartupTask {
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
     * Fills a fixed 35-byte buffer: the task id as decimal text, the start time, the shutdown
     * time, the target temperature and the pattern.
     */
    public byte[] toBytes(){
        ByteBuffer buffer = ByteBuffer.allocate(35);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The id goes out as its decimal string, not as a binary long, so its byte length grows
        // with the number of digits; a null id becomes the text "null".
        buffer.put(String.valueOf(this.taskId).getBytes());
        if(this.startTime == null) {
            // A missing time writes 8 zero bytes while a present one writes 7, so the offset of
            // later fields depends on which times are set.
            buffer.putLong(0L);
        } else {
            buffer.put(this.startTime.toBytes());
        }
        if(this.shutdownTime == null) {
            buffer.putLong(0L);
        } else {
            buffer.put(this.shutdownTime.toBytes());
        }
        buffer.put(this.targetTemperature);
        buffer.put(this.pattern);
        // Whatever is left of the 35 bytes after the last write stays zero in the returned array.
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
