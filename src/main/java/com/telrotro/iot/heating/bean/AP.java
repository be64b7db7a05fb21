package com.telrotro.iot.heating.bean;

import com.telrotro.iot.heating.constant.CommandConstants;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AP {

	public String name;
	public String password;

	public AP(String name, String password) {
		this.name = name;
		this.password = password;
	}

	public static void main(String[] args) {
		byte[] bytes = new byte[] { 5, 'A', 'B', 'C', 'D', 'E', '1', '2', '3', '4', '5', '6', '7', '8' };
		AP ap = AP.validateBytes(bytes);
		System.out.println(ap);
	}

	public static AP validateBytes(byte[] bytes) {
		AP ap = new AP();
		int count = CommandConstants.AP_NAME_LENGTH;
		int j = 0;
		byte[] bufName = new byte[count];
		for (int i = 0; i < count; i++) {
			bufName[i] = bytes[j++];
		}
		String name = "";
		try {
			String nameStr = new String(bufName, "GBK");
			int nameEnd = nameStr.indexOf("\u0000");
			name = nameEnd < 0 ? nameStr : nameStr.substring(0, nameEnd);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		ap.setName(name);
		count = CommandConstants.AP_PWD_LENGTH;
		byte[] bufpwd = new byte[count];
		for (int i = 0; i < count; i++) {
			bufpwd[i] = bytes[j++];
		}
		String pwd = "";
		try {
			String pwdStr = new String(bufpwd, "GBK");
			int pwdEnd = pwdStr.indexOf("\u0000");
			pwd = pwdEnd < 0 ? pwdStr : pwdStr.substring(0, pwdEnd);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ap.setPassword(pwd);
		return ap;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public byte[] toBytes() {
		ByteBuffer nameB = ByteBuffer.allocate(CommandConstants.AP_NAME_LENGTH);
		try {
			nameB.put(name.getBytes("GBK"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ByteBuffer pwdB = ByteBuffer.allocate(CommandConstants.AP_PWD_LENGTH);
		try {
			pwdB.put(password.getBytes("GBK"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ByteBuffer b = ByteBuffer.allocate(CommandConstants.AP_NAME_LENGTH + CommandConstants.AP_PWD_LENGTH);
		b.order(ByteOrder.LITTLE_ENDIAN);// 设置字节序
		b.put(nameB.array());
		b.put(pwdB.array());
		return b.array();
	}

	public AP() {
		super();
	}
}
