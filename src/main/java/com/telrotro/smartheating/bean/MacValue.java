/*
 * Mutable pair of a MAC string and an int count, with public fields, plain accessors and no logic
 * of its own.
 */
package com.telrotro.smartheating.bean;

public class MacValue {
    public int count;
    public String macStr;

    public MacValue() {
    }

    public MacValue(int count, String macStr) {
        this.count = count;
        this.macStr = macStr;
    }

    public int getCount() {
        return count;
    }

    public String getMacStr() {
        return macStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMacStr(String macStr) {
        this.macStr = macStr;
    }
}
