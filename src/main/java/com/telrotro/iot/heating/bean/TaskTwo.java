/*
 * Carries a list of TaskTwoDetail entries together with its entry count held as a short.
 */
package com.telrotro.iot.heating.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 多指令合并为单条指令 构造器
 */
public class TaskTwo implements Serializable {

    /** 指令条数 */
    public short totals;
    public List<TaskTwoDetail> taskTwoDetailList;

    /**
     * The list must not be null. totals is its size at this moment, so a list later grown or
     * swapped through setTaskTwoDetailList leaves totals unchanged until setTotals is called.
     */
    public TaskTwo(List<TaskTwoDetail> taskTwoDetailList) {
        this.taskTwoDetailList = taskTwoDetailList;
        this.totals = (short)taskTwoDetailList.size();
    }

    public List<TaskTwoDetail> getTaskTwoDetailList() {
        return taskTwoDetailList;
    }

    public short getTotals() {
        return totals;
    }

    public void setTaskTwoDetailList(List<TaskTwoDetail> taskTwoDetailList) {
        this.taskTwoDetailList = taskTwoDetailList;
    }

    public void setTotals(short totals) {
        this.totals = totals;
    }
}
