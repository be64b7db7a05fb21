/*
 * Links branches to heating areas and converts them to and from bytes. Lombok generates the
 * accessors. validateBytes reads a branch table and then area groups; toBytes writes only the area
 * groups, so its output has no leading total count or branch table.
 */
package com.telrotro.iot.heating.bean;

import lombok.Getter;
import lombok.Setter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
public class AreaBranchConfig {

    /**
     * 总支路数
     */
    public byte totalBranchNum;

    /**
     * 按分区来的支路信息
     */
    public List<AreaBranchItem> areaBranch;

    /**
     * 总支路信息
     */
    public List<Branch> branches;


    public static AreaBranchConfig validateBytes(byte[] bytes) {
        AreaBranchConfig abc = new AreaBranchConfig();
        // Byte 0 is the total branch count, and that many branch ids follow from index 1.
        byte totalBranchNum = bytes[0];
        abc.setTotalBranchNum(totalBranchNum);
        List<Branch> branches = new ArrayList<>(totalBranchNum);
        int j = 1;
        for (int i = 0; i < totalBranchNum; i++) {
            Branch b = new Branch(bytes[j++]);
            branches.add(b);
        }
        abc.setBranches(branches);
        List<AreaBranchItem> areaBranches = new ArrayList<>();
        int id = 1;
        // Whatever remains is read as area groups, each a count byte followed by its branch ids,
        // with area ids 1, 2, ... in order until the input ends. A count larger than the remaining
        // bytes throws ArrayIndexOutOfBoundsException.
        while (j < bytes.length) {
            AreaBranchItem item = new AreaBranchItem();
            byte num = bytes[j++];
            item.setNum(num);
            item.setAreaId((byte) id++);
            // A negative count byte makes this constructor throw IllegalArgumentException.
            List<Branch> branchList = new ArrayList<>(num);
            for (int i = 0; i < num; i++) {
                Branch b = new Branch(bytes[j++]);
                branchList.add(b);
            }
            item.setBranches(branchList);
            areaBranches.add(item);
        }
        abc.setAreaBranch(areaBranches);
        return abc;
    }

    /**
     * The size is one count byte plus num ids per area. For areas with num 2 and 0, that is
     * (1+2)+(1+0) = 4 bytes.
     */
    public byte[] toBytes() {
        int size = 0;
        for (AreaBranchItem item : areaBranch) {
            size++;// num
            size += item.getNum();
        }
        ByteBuffer buf = ByteBuffer.allocate(size);
        for (AreaBranchItem item : areaBranch) {
            buf.put(item.getNum());
            for (Branch b : item.getBranches()) {
                buf.put(b.getId());
            }
        }
        return buf.array();
    }
}
