/*
 * Holds a branch id and its maximum power, with Lombok-generated accessors. Built from an id
 * alone, maxPower stays 0.
 */
package com.telrotro.iot.heating.bean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class Branch {

    /** 支路ID */
    public byte id;

    /** 最大功率 */
    public short maxPower;

    public Branch() {
    }

    public Branch(byte id, short maxPower) {
        this.id = id;
        this.maxPower = maxPower;
    }

    public Branch(byte id) {
        this.id = id;
    }
}
