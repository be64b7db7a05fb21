/*
 * Models the per-branch maximum-power table as a list of Branch objects and converts it to and
 * from a byte array. validateBytes reads one two-byte value per branch, numbering branches by
 * position; toBytes writes only the powers, so a branch's id is implied by its place in the list.
 */
package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class AllBranchInfo {

	/**
	 * 支路信息
	 */
	public List<Branch> branches;

	public AllBranchInfo(List<Branch> branches) {
		this.branches = branches;
	}

	/**
	 * An odd length gives null; an empty array gives an empty list. For 4 bytes, the pairs [0,1]
	 * and [2,3] become branches 1 and 2, each decoded by ByteUtil.bytesToShort.
	 */
	public static AllBranchInfo validateBytes(byte[] bytes) {
		if (bytes.length % 2 != 0) {
			return null;
		}
		AllBranchInfo abc = new AllBranchInfo();
		List<Branch> branches = new ArrayList<>();
		int j = 0;
		byte id = 1;
		while (j < bytes.length) {
			Branch bi = new Branch();
			// The id is a byte, so after 127 branches the counter wraps to -128.
			bi.setId(id++);
			byte[] pbs = new byte[2];
			pbs[0] = bytes[j++];
			pbs[1] = bytes[j++];
			short maxPower = ByteUtil.bytesToShort(pbs);
			bi.setMaxPower(maxPower);
			branches.add(bi);
		}
		abc.setBranches(branches);
		return abc;
	}

	public List<Branch> getBranches() {
		return branches;
	}

	public void setBranches(List<Branch> branches) {
		this.branches = branches;
	}

	/**
	 * 各支路最大功率转为小端byte[]
	 */
	public byte[] toBytes() {
		// Two bytes per branch in little-endian order, so three branches give a 6-byte array;
		// branches must be set, not null.
		ByteBuffer byteBuffer = ByteBuffer.allocate(branches.size() * 2);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		for (Branch branch : branches) {
			byteBuffer.putShort(branch.getMaxPower());
		}
		return byteBuffer.array();
	}

	public AllBranchInfo() {
		super();
	}
}
