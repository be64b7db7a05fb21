/*
 * Holds a date and time as six short fields and converts it to and from other forms. parse copies
 * the fields out of a Calendar, and toBytes packs them into seven little-endian bytes.
 * validateBytes builds a new instance from a twelve-byte array that carries each field in two
 * bytes.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

/**
 * Description : 服务器端时间
 */
public class ServerTime implements Serializable {
    /** 年 */
    public short year;
    /** 月 */
    public short month;
    /** 日 */
    public short day;
    /** 时 */
    public short hour;
    /** 分 */
    public short minute;
    /** 秒 */
    public short second;

    public static ServerTime parse(Calendar cl) {
        // Calendar months run 0 to 11, so one is added: March gives MONTH 2 and is stored as 3.
        // The byte casts are widened back to short by the constructor call, and the Calendar must
        // not be null.
        return new ServerTime((short)cl.get(Calendar.YEAR), (byte)(cl.get(Calendar.MONTH) + 1),
                (byte)cl.get(Calendar.DAY_OF_MONTH), (byte)cl.get(Calendar.HOUR_OF_DAY),
                (byte)cl.get(Calendar.MINUTE), (byte)cl.get(Calendar.SECOND));
    }

    public ServerTime(short year, short month, short day, short hour, short minute, short second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public ServerTime(){}

    public short getDay() {
        return day;
    }

    public short getHour() {
        return hour;
    }

    public short getMinute() {
        return minute;
    }

    public short getMonth() {
        return month;
    }

    public short getSecond() {
        return second;
    }

    public short getYear() {
        return year;
    }

    public void setDay(short day) {
        this.day = day;
    }

    public void setHour(short hour) {
        this.hour = hour;
    }

    public void setMinute(short minute) {
        this.minute = minute;
    }

    public void setMonth(short month) {
        this.month = month;
    }

    public void setSecond(short second) {
        this.second = second;
    }

    public void setYear(short year) {
        this.year = year;
    }
    /**
     * The output is always 7 bytes: the year as two little-endian bytes, then month, day, hour,
     * minute and second as one byte each, keeping only each short's low byte.
     */
    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(7);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Year 2024 is 0x07E8 and is written as E8 07.
        buffer.putShort(year);
        buffer.put((byte)month);
        buffer.put((byte)day);
        buffer.put((byte)hour);
        buffer.put((byte)minute);
        buffer.put((byte)second);
        return buffer.array();
    }

    /**
     * Returns null unless data is exactly 12 bytes, and data itself must not be null. Each
     * consecutive byte pair, as decoded by ByteUtil.bytesToShort, becomes one field, year first
     * and second last.
     */
    public static ServerTime validateBytes(byte[] data) {
        if(data.length != 12) {
            return null;
        } else {
            ServerTime result = new ServerTime();
            result.setYear(ByteUtil.bytesToShort(new byte[] {data[0], data[1]}));
            result.setMonth(ByteUtil.bytesToShort(new byte[] {data[2], data[3]}));
            result.setDay(ByteUtil.bytesToShort(new byte[] {data[4], data[5]}));
            result.setHour(ByteUtil.bytesToShort(new byte[] {data[6], data[7]}));
            result.setMinute(ByteUtil.bytesToShort(new byte[] {data[8], data[9]}));
            result.setSecond(ByteUtil.bytesToShort(new byte[] {data[10], data[11]}));
            return result;
        }
    }
}
