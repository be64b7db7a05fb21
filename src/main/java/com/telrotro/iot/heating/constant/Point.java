/*
 * Pairs a data index with a data length, both held as short.
 */
package com.telrotro.iot.heating.constant;

/**
 * Description : sdk说明点位
 */
public class Point {
    /** 数据索引 */
    public short index;
    /** 数据长度 */
    public short length;

    /**
     * Takes ints and narrows them to short, so values above 32767 wrap to negatives.
     */
    public Point(int index, int length) {
        this.index = (short)index;
        this.length = (short)length;
    }

    public short getIndex() {
        return index;
    }

    public short getLength() {
        return length;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setLength(short length) {
        this.length = length;
    }
}
