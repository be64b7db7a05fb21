package com.telrotro.iot.heating.bean;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 模式(就寝/舒适)分区加热配置
 * <p>
 * Layout of the command 80 payload and the command 81 reply: pattern (1 byte; 1 sleep, 2 comfort),
 * area count (1 byte), then per area in running order: id, order, priority (1 byte each).
 */
public class PatternHeatingConfig {

    /** 模式 */
    public byte pattern;
    /** 分区, 按运行顺序 */
    public List<Area> areas;

    /**
     * Starts with an empty list, so toBytes on a fresh instance writes a count of 0.
     */
    public PatternHeatingConfig() {
        this.areas = new ArrayList<>();
    }

    /**
     * Parses the layout described on the class into a mutable list; a count of 0 gives an empty
     * list.
     */
    public static PatternHeatingConfig validateBytes(byte[] bytes) {
        PatternHeatingConfig config = new PatternHeatingConfig();
        int j = 0;
        config.setPattern(bytes[j++]);
        // Masked so that counts above 127 read as 128..255 rather than as negative values.
        int count = bytes[j++] & 0xFF;
        List<Area> areas = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            byte id = bytes[j++];
            byte order = bytes[j++];
            byte priority = bytes[j++];
            // Order is set after construction because Area's constructor takes only id and
            // priority.
            Area area = new Area(id, priority);
            area.setOrder(order);
            areas.add(area);
        }
        config.setAreas(areas);
        return config;
    }

    /**
     * Writes the layout described on the class, areas in list order.
     */
    public byte[] toBytes() {
        // 2 header bytes plus 3 per area, so 4 areas give 14 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(2 + areas.size() * 3);
        buffer.put(pattern);
        buffer.put((byte) areas.size());
        for (Area area : areas) {
            buffer.put(area.getId());
            buffer.put(area.getOrder());
            buffer.put(area.getPriority());
        }
        return buffer.array();
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void setPattern(byte pattern) {
        this.pattern = pattern;
    }
}
