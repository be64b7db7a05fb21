/*
 * Holds one area's branch ids and serializes them as a count byte followed by one id byte per
 * branch.
 */
package com.telrotro.iot.heating.bean;

import lombok.Getter;
import lombok.Setter;

import java.nio.ByteBuffer;
import java.util.List;

@Setter
@Getter
public class AreaBranchItem {

    /** 区域名称，不一定有 */
    public String areaName;
    /** 区域id */
    public byte areaId;
    /** 支路总数 */
    public byte num;
    /** 支路id列表 */
    public List<Branch> branches;

    public AreaBranchItem(List<Branch> branches) {
        // The count is the list size cast to byte, so more than 127 branches wraps negative.
        num = (byte) branches.size();
        this.branches = branches;
    }

    public byte[] toBytes() {
        // One byte for num plus one per branch; 3 branches give 4 bytes.
        ByteBuffer b = ByteBuffer.allocate(branches.size() + 1);
        b.put(num);
        for (Branch br : branches) {
            b.put(br.getId());
        }
        return b.array();
    }

    public AreaBranchItem() {
        super();
    }
}
