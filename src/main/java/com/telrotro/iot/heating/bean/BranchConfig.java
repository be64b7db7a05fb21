/*
 * Holds the detailed per-branch configuration list and converts it to and from fixed 10-byte
 * records. Each record is decoded field by field here and encoded by BranchItem.toBytes.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;
import lombok.Getter;
import lombok.Setter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
public class BranchConfig {

    /**
     * 支路配置详情列表
     */
    public List<BranchItem> items;

    public BranchConfig(List<BranchItem> items) {
        this.items = items;
    }

    public static BranchConfig validateBytes(byte[] bytes) {
        // Input must be whole 10-byte records: 20 bytes give two items, 15 give null, and an empty
        // array gives an empty list.
        if (bytes.length % 10 != 0) {
            return null;
        }
        BranchConfig bc = new BranchConfig();
        List<BranchItem> items = new ArrayList<>();
        int j = 0;
        // Record layout: id, power (2), unit power (2), light, temperature, temperature
        // difference, SCR temperature, and SCR temperature difference. This is longer than the
        // 7-byte records read in AllStaticConfig.validate.
        while (j < bytes.length) {
            BranchItem bi = new BranchItem();
            bi.setId(bytes[j++]);
            byte[] p1 = new byte[2];
            p1[0] = bytes[j++];
            p1[1] = bytes[j++];
            bi.setPower(ByteUtil.bytesToShort(p1));
            byte[] p2 = new byte[2];
            p2[0] = bytes[j++];
            p2[1] = bytes[j++];
            bi.setUnitPower(ByteUtil.bytesToShort(p2));
            bi.setLight(bytes[j++]);
            bi.setTemperature(bytes[j++]);
            bi.setTemperatureDifference(bytes[j++]);
            bi.setScrTemperature(bytes[j++]);
            bi.setScrTemperatureDifference(bytes[j++]);
            items.add(bi);
        }
        bc.setItems(items);
        return bc;
    }

    public byte[] toBytes() {
        // Exactly 10 bytes are reserved per item, so each BranchItem.toBytes result must fit in 10
        // bytes or the put overflows.
        ByteBuffer byteBuffer = ByteBuffer.allocate(items.size() * 10);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < items.size(); i++) {
            byteBuffer.put(items.get(i).toBytes());
        }
        return byteBuffer.array();
    }

    public BranchConfig() {
        super();
    }
}
