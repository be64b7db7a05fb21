/*
 * Holds one multi-segment heating period as start and end TaskTime; MainTimeline reads and writes
 * each as four bytes: start hour, start minute, end hour, end minute.
 */
package com.telrotro.iot.heating.bean;

import java.io.Serializable;

/**
 * Description : 多段加热中的一段(开始时间 - 结束时间)
 */
public class TaskTwoDetail implements Serializable {
    /** 开始时间 */
    public TaskTime startTime;
    /** 结束时间 */
    public TaskTime endTime;

    public TaskTwoDetail(TaskTime startTime, TaskTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TaskTime getEndTime() {
        return endTime;
    }

    public TaskTime getStartTime() {
        return startTime;
    }
}
