/*
 * Holds one heating zone's id, run order, priority and branch list. AllStaticConfig builds
 * instances from (id, priority) byte pairs in its sleep and comfort pattern sections.
 */
package com.telrotro.iot.heating.bean;

import java.util.List;

public class Area {

    /**
     * 分区id
     */
    public byte id;
    /**
     * 运行顺序
     */
    public byte order;
    /**
     * 优先级
     */
    public byte priority;

    /**
     * 分区对应的支路
     */
    public List<Branch> branches;

    /**
     * Only id and priority are set; order stays 0 and branches stays null until their setters are
     * called.
     */
    public Area(byte id, byte priority) {
        this.id = id;
        this.priority = priority;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public byte getId() {
        return id;
    }

    public byte getOrder() {
        return order;
    }

    public byte getPriority() {
        return priority;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }
}
