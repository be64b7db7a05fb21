/*
 * Converts between an array of 11-byte branch records and a list of BranchRuntime objects. Each
 * record is a one-byte id, a two-byte maximum power and two four-byte runtimes. toBytes writes the
 * same fields in the same order, little-endian.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class MainControlRuntime {
    public static MainControlRuntime validateBytes(byte[] bytes) {
        // Rejects any length that is not a multiple of 11: 22 bytes yields two records, and 23
        // returns null. An empty array passes and gives an empty list.
        if (bytes.length % 11 != 0) {
            return null;
        }
        MainControlRuntime mainControlRuntime = new MainControlRuntime();
        List<BranchRuntime> branchRuntimes = new ArrayList<>();
        int lastIndex = 0;
        while (lastIndex < bytes.length) {
            BranchRuntime branchRuntime = new BranchRuntime();
            branchRuntime.setId(bytes[lastIndex++]);
            byte[] max_power = new byte[2];
            max_power[0] = bytes[lastIndex++];
            max_power[1] = bytes[lastIndex++];
            branchRuntime.setMaxPower(ByteUtil.bytesToShort(max_power));
            byte[] full_power = new byte[4];
            full_power[0] = bytes[lastIndex++];
            full_power[1] = bytes[lastIndex++];
            full_power[2] = bytes[lastIndex++];
            full_power[3] = bytes[lastIndex++];
            branchRuntime.setFullPowerRuntime(ByteUtil.bytesToInt(full_power));
            byte[] half_power = new byte[4];
            half_power[0] = bytes[lastIndex++];
            half_power[1] = bytes[lastIndex++];
            half_power[2] = bytes[lastIndex++];
            half_power[3] = bytes[lastIndex++];
            branchRuntime.setHalfPowerRuntime(ByteUtil.bytesToInt(half_power));
            branchRuntimes.add(branchRuntime);
        }
        mainControlRuntime.setBranchRuntimes(branchRuntimes);
        return mainControlRuntime;
    }

    public  byte[] toBytes(){
        // 1 + 2 + 4 + 4 bytes per branch, sized from the list so the buffer fills exactly. A null
        // list throws NullPointerException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(11*branchRuntimes.size());
        // Sets byte order for writing only; reading goes through ByteUtil's conversions.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        for (BranchRuntime branchRuntime : branchRuntimes) {
            byteBuffer.put(branchRuntime.getId());
            byteBuffer.putShort(branchRuntime.getMaxPower());
            byteBuffer.putInt(branchRuntime.getFullPowerRuntime());
            byteBuffer.putInt(branchRuntime.getHalfPowerRuntime());
        }
        return byteBuffer.array();
    }

    public List<BranchRuntime> branchRuntimes;

    public List<BranchRuntime> getBranchRuntimes() {
        return branchRuntimes;
    }

    public void setBranchRuntimes(List<BranchRuntime> branchRuntimes) {
        this.branchRuntimes = branchRuntimes;
    }
}
