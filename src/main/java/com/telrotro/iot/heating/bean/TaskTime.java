package com.telrotro.iot.heating.bean;

import java.io.Serializable;

/**
 * Description : 任务时间(时、分), one byte each on the wire
 */
public class TaskTime implements Serializable {
    /** 时 0-23 */
    public byte hour;
    /** 分 0-59 */
    public byte minute;

    /**
     * Stored as given, with no check against the 0-23 and 0-59 ranges.
     */
    public TaskTime(byte hour, byte minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public byte getHour() {
        return hour;
    }

    public byte getMinute() {
        return minute;
    }
}
