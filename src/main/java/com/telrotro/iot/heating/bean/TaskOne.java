/*
 * Serializable holder for two TaskTime values and two single-byte values, all public and also
 * reachable through getters and setters.
 */
package com.telrotro.iot.heating.bean;

import java.io.Serializable;

/**
 * Description : 定时控制分支开关指令【多指令】
 */
public class TaskOne implements Serializable {
    /** 开机时间 */
    public TaskTime startTime;
    /** 定时时间 */
    public TaskTime endTime;
    /** 开机时间 */
    public byte openTime;
    /** 关机时间 */
    public byte closeTime;


    /**
     * Stores the given references as they are, so later changes to either TaskTime object show
     * through here; null TaskTime arguments are accepted.
     */
    public TaskOne(TaskTime startTime, TaskTime endTime, byte openTime, byte closeTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.openTime = openTime;
        this.closeTime = closeTime;

    }

    public byte getCloseTime() {
        return closeTime;
    }

    public TaskTime getEndTime() {
        return endTime;
    }

    public byte getOpenTime() {
        return openTime;
    }

    public TaskTime getStartTime() {
        return startTime;
    }

    public void setCloseTime(byte closeTime) {
        this.closeTime = closeTime;
    }

    public void setEndTime(TaskTime endTime) {
        this.endTime = endTime;
    }

    public void setOpenTime(byte openTime) {
        this.openTime = openTime;
    }

    public void setStartTime(TaskTime startTime) {
        this.startTime = startTime;
    }
}
