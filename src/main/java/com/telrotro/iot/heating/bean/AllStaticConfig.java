/*
 * Decodes one packed configuration block into a tree of config beans by moving a single cursor
 * through the bytes. Variable-length sections carry a length or count byte in front, and some
 * counts fix the size of later sections. Areas with branches set how many area entries the sleep
 * and comfort sections hold. A truncated or malformed block throws inside validate; validateBytes
 * turns any such exception into null.
 */
package com.telrotro.iot.heating.bean;

import com.google.gson.Gson;
import com.telrotro.iot.heating.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class AllStaticConfig {

	/** 固件版本 */
	public byte version;
	/** 自定义名称 */
	public String name;
	/** AP配置 */
	public AP apConfig;
	/** 网络配置 */
	public NetWorkConfig netWorkConfig;
	/** 支路配置 */
	public BranchConfig branchConfig;
	/** 分区支路配置 */
	public AreaBranchConfig areaBranchConfig;
	/** 就寝方式分区配置 */
	public PatternHeatingConfig sleepPatternConfig;
	/** 舒适方式分区配置 */
	public PatternHeatingConfig comfortPatternConfig;
	/** 服务器配置 */
	public ServerConfig serverConfig;
	/** 灯光 */
	public short lightSeconds;
	/** 主机状态上传分钟 */
	public byte pushMainStatusMinutes;

	/**
	 * Demo: strips the spaces from a hex sample, parses it with validate and prints the result as
	 * JSON through Gson.
	 */
	public static void main(String[] args) {
		String hex = "0103 61 62 6305 61 70 31 32 33 70 77 64 31 32 33 34 3516 03 61 62 63 06 31 32 33 34 35 360201 dc 00 96 00 01 3c 02 dc 00 96 00 01 3c02 01 02 01 01 01 02 00 00 00 00 00 00 0001 01 01 02 02 02 01 01 02 02c0 a8 01 00 ff ff5a 0001";
		byte[] bytes = ByteUtil.hexToByteArray(hex.replace(" ", ""));
		AllStaticConfig asc = validate(bytes);
		Gson gson = new Gson();
		String jsonString = gson.toJson(asc);
		System.out.println(jsonString);
	}

	/**
	 * Fields are read strictly in wire order through the shared index j, so reordering any step
	 * shifts every field after it.
	 */
	public static AllStaticConfig validate(byte[] bytes) {
		AllStaticConfig asc = new AllStaticConfig();
		int j = 0;
		asc.setVersion(bytes[j++]);
		// Length bytes are signed: a value above 127 is negative, and new byte[] then throws
		// NegativeArraySizeException.
		byte nameLength = bytes[j++];
		byte[] nameBytes = new byte[nameLength];
		for (int i = 0; i < nameBytes.length; i++) {
			nameBytes[i] = bytes[j++];
		}
		// new String(byte[]) decodes with the platform default charset, unlike the GBK decoding in
		// AP.validateBytes.
		String name = new String(nameBytes);
		asc.setName(name);
		// AP
		byte apSsidLength = bytes[j++];
		byte[] apSsidBytes = new byte[apSsidLength];
		for (int i = 0; i < apSsidBytes.length; i++) {
			apSsidBytes[i] = bytes[j++];
		}
		// ssid
		String ssid = new String(apSsidBytes);
		// The AP password is a fixed 8 bytes with no length prefix, and no NUL trimming is done on
		// it.
		byte[] apPwdBytes = new byte[8];
		for (int i = 0; i < apPwdBytes.length; i++) {
			apPwdBytes[i] = bytes[j++];
		}
		// pwd
		String pwd = new String(apPwdBytes);
		AP ap = new AP(ssid, pwd);
		asc.setApConfig(ap);
		// 网络配置
		NetWorkConfig nc = new NetWorkConfig();
		// 网络类型
		nc.setType(bytes[j++]);
		// Only type 22 is followed by SSID and password fields, each with its own length byte; any
		// other type leaves name and password unset and adds no bytes.
		if (nc.getType() == 22) {
			// wifi
			// name 实际上ssid
			byte wifiSsidLength = bytes[j++];
			byte[] wifiSsidBytes = new byte[wifiSsidLength];
			for (int i = 0; i < wifiSsidBytes.length; i++) {
				wifiSsidBytes[i] = bytes[j++];
			}
			// ssid
			String ssidn = new String(wifiSsidBytes);
			// pwd
			byte wifiPwdLength = bytes[j++];
			byte[] wifiPwdBytes = new byte[wifiPwdLength];
			for (int i = 0; i < wifiPwdBytes.length; i++) {
				wifiPwdBytes[i] = bytes[j++];
			}
			// pwd
			String pwdn = new String(wifiPwdBytes);
			nc.setName(ssidn);
			nc.setPassword(pwdn);
		}
		asc.setNetWorkConfig(nc);
		// 支路
		byte bc1 = bytes[j++];
		BranchConfig bc = new BranchConfig();
		// A negative count makes the ArrayList constructor throw IllegalArgumentException.
		List<BranchItem> itemList = new ArrayList<>(bc1);
		// Each branch record here is 7 bytes: id, power (2), unit power (2), light and
		// temperature.
		for (int ii = 0; ii < bc1; ii++) {
			BranchItem item = new BranchItem();
			item.setId(bytes[j++]);
			byte[] p1 = new byte[2];
			p1[0] = bytes[j++];
			p1[1] = bytes[j++];
			item.setPower(ByteUtil.bytesToShort(p1));
			byte[] p2 = new byte[2];
			p2[0] = bytes[j++];
			p2[1] = bytes[j++];
			item.setUnitPower(ByteUtil.bytesToShort(p2));
			item.setLight(bytes[j++]);
			item.setTemperature(bytes[j++]);
			itemList.add(item);
		}
		bc.setItems(itemList);
		asc.setBranchConfig(bc);
		// 分区支路
		AreaBranchConfig abc = new AreaBranchConfig();
		// The count byte is followed by that many single-byte branch ids, kept as Branch objects
		// without power.
		abc.setTotalBranchNum(bytes[j++]);// 总支路
		List<Branch> branches = new ArrayList<>();
		for (int i = 0; i < abc.getTotalBranchNum(); i++) {
			branches.add(new Branch(bytes[j++]));
		}
		abc.setBranches(branches);
		// 区域
		List<AreaBranchItem> areaItems = new ArrayList<>(9);
		byte areas = 0; // 实际的有效区
		// Exactly nine area blocks are always read, each a count byte followed by that many branch
		// ids, with area ids 1 to 9.
		for (byte b = 0; b < 9; b++) {
			AreaBranchItem areaItem = new AreaBranchItem();
			areaItem.setAreaId((byte) (b + 1));
			areaItem.setNum(bytes[j++]);// 支路数
			List<Branch> areaBranches = new ArrayList<>();
			for (int x = 0; x < areaItem.getNum(); x++) {
				areaBranches.add(new Branch(bytes[j++]));
			}
			areaItem.setBranches(areaBranches);
			areaItems.add(areaItem);
			// Only areas with at least one branch are counted. For example, if areas 1 and 2 have
			// branches and the rest have 0, areas is 2, and each pattern section below holds 4
			// bytes after its pattern byte.
			if (areaItem.getNum() != 0) {
				areas++;
			}
		}
		abc.setAreaBranch(areaItems);
		asc.setAreaBranchConfig(abc);
		// 睡眠
		PatternHeatingConfig sleep = new PatternHeatingConfig();
		sleep.setPattern(bytes[j++]);
		List<Area> sleepAreas = new ArrayList<>();
		// Java evaluates arguments left to right, so the first byte of each pair is the area id
		// and the second is its priority.
		for (int r = 0; r < areas; r++) {
			// 只解析有效区域
			sleepAreas.add(new Area(bytes[j++], bytes[j++]));
		}
		sleep.setAreas(sleepAreas);
		asc.setSleepPatternConfig(sleep);

		// 舒适
		PatternHeatingConfig comfort = new PatternHeatingConfig();
		comfort.setPattern(bytes[j++]);
		List<Area> aaComfort = new ArrayList<>();
		for (int r = 0; r < areas; r++) {
			aaComfort.add(new Area(bytes[j++], bytes[j++]));
		}
		comfort.setAreas(aaComfort);
		asc.setComfortPatternConfig(comfort);
		// 服务器
		ServerConfig scf = new ServerConfig();
		// Masking with 0xFF turns each signed byte into its unsigned 0–255 value.
		scf.setIp1(bytes[j++] & 0xFF);
		scf.setIp2(bytes[j++] & 0xFF);
		scf.setIp3(bytes[j++] & 0xFF);
		scf.setIp4(bytes[j++] & 0xFF);
		byte[] p3 = new byte[4];
		p3[0] = bytes[j++];
		p3[1] = bytes[j++];
		// Two zero bytes are added to the two port bytes to make the four-byte input that
		// ByteUtil.bytesToInt takes.
		p3[2] = 0;
		p3[3] = 0;
		int port = ByteUtil.bytesToInt(p3);
		scf.setPort(port);
		asc.setServerConfig(scf);
		// 灯光
		byte[] p4 = new byte[2];
		p4[0] = bytes[j++];
		p4[1] = bytes[j++];
		asc.setLightSeconds(ByteUtil.bytesToShort(p4));
		// 状态数据上传时间
		asc.setPushMainStatusMinutes(bytes[j++]);
		return asc;
	}

	/**
	 * Any exception from validate, such as a truncated array or a negative length, is printed and
	 * gives null.
	 */
	public static AllStaticConfig validateBytes(byte[] bytes) {
		AllStaticConfig asc;
		try {
			asc = validate(bytes);
		} catch (Exception e) {
			asc = null;
			e.printStackTrace();
		}
		return asc;
	}

	public byte getVersion() {
		return version;
	}

	public void setVersion(byte version) {
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AP getApConfig() {
		return apConfig;
	}

	public void setApConfig(AP apConfig) {
		this.apConfig = apConfig;
	}

	public NetWorkConfig getNetWorkConfig() {
		return netWorkConfig;
	}

	public void setNetWorkConfig(NetWorkConfig netWorkConfig) {
		this.netWorkConfig = netWorkConfig;
	}

	public BranchConfig getBranchConfig() {
		return branchConfig;
	}

	public void setBranchConfig(BranchConfig branchConfig) {
		this.branchConfig = branchConfig;
	}

	public AreaBranchConfig getAreaBranchConfig() {
		return areaBranchConfig;
	}

	public void setAreaBranchConfig(AreaBranchConfig areaBranchConfig) {
		this.areaBranchConfig = areaBranchConfig;
	}

	public PatternHeatingConfig getSleepPatternConfig() {
		return sleepPatternConfig;
	}

	public void setSleepPatternConfig(PatternHeatingConfig sleepPatternConfig) {
		this.sleepPatternConfig = sleepPatternConfig;
	}

	public PatternHeatingConfig getComfortPatternConfig() {
		return comfortPatternConfig;
	}

	public void setComfortPatternConfig(PatternHeatingConfig comfortPatternConfig) {
		this.comfortPatternConfig = comfortPatternConfig;
	}

	public ServerConfig getServerConfig() {
		return serverConfig;
	}

	public void setServerConfig(ServerConfig serverConfig) {
		this.serverConfig = serverConfig;
	}

	public short getLightSeconds() {
		return lightSeconds;
	}

	public void setLightSeconds(short lightSeconds) {
		this.lightSeconds = lightSeconds;
	}

	public byte getPushMainStatusMinutes() {
		return pushMainStatusMinutes;
	}

	public void setPushMainStatusMinutes(byte pushMainStatusMinutes) {
		this.pushMainStatusMinutes = pushMainStatusMinutes;
	}
}
