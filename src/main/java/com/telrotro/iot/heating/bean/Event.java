/*
 * Decodes a device event frame whose first byte selects the layout. Types 1 and 2 carry one branch
 * number with two temperatures, and any other type carries a list of branch numbers. taskId, mac
 * and secondType are not filled by the parser and are set afterwards through their setters.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class Event {

    /**
     * 事件类型
     */
    public int eventType;

    /**
     * 子类型
     */
    public int secondType;


    /**
     * eventType 不为 1、2 时的分机编号列表
     */
    public List<Integer> branchesNum;


    /**
     * eventType = 1, 2 时的分机编号
     */
    public int branchNum;


    /**
     * eventType = 1, 2 最高温度
     */
    public int maxTemperature;

    /**
     * eventType = 1, 2 分机温度
     */
    public int branchTemperature;

    public String taskId;

    public String mac;




    /**
     * Needs at least 1 byte, and at least 5 for types 1 and 2, or indexing throws. Each single
     * byte is a signed Java byte widened to int, so 0xFF becomes -1.
     */
    public static Event validateBytes(byte[] bytes) {
        Event event = new Event();
        event.setEventType(bytes[0]);

        if (event.getEventType() == 1 || event.getEventType() == 2) {
            event.setBranchNum(bytes[1]);
            event.setMaxTemperature(bytes[2]);
            event.setBranchTemperature(ByteUtil.bytesToShort(new byte[]{bytes[3], bytes[4]}));
        } else {
            // Every byte after the type becomes one list entry, so a 1-byte frame of type 3 gives
            // an empty list; branchNum and both temperatures stay 0 on this path.
            List<Integer> branchesNum = new ArrayList<>();
            for (int i = 1; i < bytes.length; i++) {
                branchesNum.add((int) bytes[i]);
            }
            event.setBranchesNum(branchesNum);
        }
        return event;
    }


    public int getBranchNum() {
        return branchNum;
    }

    public int getBranchTemperature() {
        return branchTemperature;
    }

    public List<Integer> getBranchesNum() {
        return branchesNum;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMac() {
        return mac;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }


    public int getSecondType() {
        return secondType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBranchNum(int branchNum) {
        this.branchNum = branchNum;
    }

    public void setBranchTemperature(int branchTemperature) {
        this.branchTemperature = branchTemperature;
    }

    public void setBranchesNum(List<Integer> branchesNum) {
        this.branchesNum = branchesNum;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
