package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 时间线任务(主控定时加热)
 * <p>
 * Layout, read (command 49 reply) and written (command 19) alike: active (1 byte; 0 off, 1 on,
 * and in a read reply 2 means no task), task type (1 byte; 1 cyclic, 2 multi-segment), target
 * temperature (2 bytes little-endian, tenths of a degree), then the task body. Type 1: start hour,
 * start minute, end hour, end minute, open minutes, close minutes (1 byte each). Other types:
 * segment count (2 bytes little-endian), then per segment start hour, start minute, end hour, end
 * minute (1 byte each).
 */
public class MainTimeline implements Serializable {
    /** 任务类型: 循环加热 (其余为多段加热) */
    private static final byte TASK_TYPE_ONE = 1;

    /** 激活状态 0x01 激活 */
    public byte active;
    /** 任务类型 */
    public byte taskType;
    /** 目标温度, 0.1℃ */
    public short targetTemperature;
    /** 循环加热任务, taskType 为 1 时有效 */
    public TaskOne taskOne;
    /** 多段加热任务, taskType 不为 1 时有效 */
    public TaskTwo taskTwo;

    /**
     * Parses the layout described on the class; returns null when the bytes are shorter than the
     * header or than the body its task type and segment count call for.
     */
    public static MainTimeline validateBytes(byte[] bytes) {
        // The 4-byte header (active, type, temperature) must be present before any field is read.
        if (bytes == null || bytes.length < 4) {
            return null;
        }
        MainTimeline timeline = new MainTimeline();
        // j is the read cursor, and each bytes[j++] takes one byte, so the order of these reads is
        // the wire order.
        int j = 0;
        timeline.active = bytes[j++];
        timeline.taskType = bytes[j++];
        // Array elements are evaluated left to right, so the low byte comes first: E8 03 gives
        // 1000, that is 100.0 degrees.
        timeline.targetTemperature = ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]});
        // Every type other than 1, including 0 and unknown values, takes the segment path.
        if (timeline.getTaskType() == TASK_TYPE_ONE) {
            // The cyclic body is always 6 bytes, so a complete cyclic reply is 10 bytes.
            if (bytes.length < j + 6) {
                return null;
            }
            TaskTime start = new TaskTime(bytes[j++], bytes[j++]);
            TaskTime end = new TaskTime(bytes[j++], bytes[j++]);
            timeline.taskOne = new TaskOne(start, end, bytes[j++], bytes[j++]);
        } else {
            if (bytes.length < j + 2) {
                return null;
            }
            // Masked so the count reads as unsigned 0..65535; FF FF gives 65535, not -1.
            int totals = ByteUtil.bytesToShort(new byte[]{bytes[j++], bytes[j++]}) & 0xFFFF;
            // Each segment takes 4 bytes, so 3 segments need 4 + 2 + 12 = 18 bytes. A count of 0
            // gives an empty list.
            if (bytes.length < j + totals * 4) {
                return null;
            }
            List<TaskTwoDetail> details = new ArrayList<>(totals);
            for (int i = 0; i < totals; i++) {
                TaskTime start = new TaskTime(bytes[j++], bytes[j++]);
                TaskTime end = new TaskTime(bytes[j++], bytes[j++]);
                details.add(new TaskTwoDetail(start, end));
            }
            timeline.taskTwo = new TaskTwo(details);
        }
        return timeline;
    }

    /**
     * Writes the layout described on the class. The segment count written is the list size.
     */
    public byte[] toBytes() {
        int bodyLength;
        // Must mirror validateBytes: 6 body bytes for the cyclic type, otherwise 2 count bytes
        // plus 4 per segment.
        if (taskType == TASK_TYPE_ONE) {
            bodyLength = 6;
        } else {
            bodyLength = 2 + taskTwo.getTaskTwoDetailList().size() * 4;
        }
        ByteBuffer buffer = ByteBuffer.allocate(4 + bodyLength);
        // Little-endian so the temperature and the segment count match bytesToShort on the read
        // side.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(active);
        buffer.put(taskType);
        buffer.putShort(targetTemperature);
        if (taskType == TASK_TYPE_ONE) {
            buffer.put(taskOne.getStartTime().getHour());
            buffer.put(taskOne.getStartTime().getMinute());
            buffer.put(taskOne.getEndTime().getHour());
            buffer.put(taskOne.getEndTime().getMinute());
            buffer.put(taskOne.getOpenTime());
            buffer.put(taskOne.getCloseTime());
        } else {
            List<TaskTwoDetail> details = taskTwo.getTaskTwoDetailList();
            buffer.putShort((short) details.size());
            for (TaskTwoDetail detail : details) {
                buffer.put(detail.getStartTime().getHour());
                buffer.put(detail.getStartTime().getMinute());
                buffer.put(detail.getEndTime().getHour());
                buffer.put(detail.getEndTime().getMinute());
            }
        }
        return buffer.array();
    }

    public byte getActive() {
        return active;
    }

    public short getTargetTemperature() {
        return targetTemperature;
    }

    public TaskOne getTaskOne() {
        return taskOne;
    }

    public TaskTwo getTaskTwo() {
        return taskTwo;
    }

    public byte getTaskType() {
        return taskType;
    }
}
