/*
 * Gathers shared constants for the app: device identity bytes, a label lookup for command frame
 * types, area and priority label lists, error message strings, short name strings, timing and
 * range numbers, a port and a device type code. The two identity getters read stored strings
 * through SpUtil on every call and fall back to fixed arrays when the stored string is empty, so
 * their result changes once a value has been saved.
 */
package com.telrotro.smartheating.constant;

import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.util.SpUtil;

import java.util.Arrays;
import java.util.List;

public class ConstantsValue {
    /**
     * Reads the stored MAC string through SpUtil and converts it with ByteUtil.macStrToBytes; when
     * the stored string is empty it returns the fixed six-byte array below instead.
     */
    public static final byte[] getMacValue() {
        if (SpUtil.getMacStr().length() > 0) {
            return ByteUtil.macStrToBytes(SpUtil.getMacStr());
        } else {
            // A new array is built on each call, so a caller that modifies the returned fallback
            // doesn't affect later calls.
            return new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06};
        }
    }

    /**
     * Returns the stored serial string's bytes in the platform default charset, with no length
     * check; an empty string yields a zero-filled array of 12 bytes.
     */
    public static final byte[] getSnValue() {
        if (SpUtil.getSnStr().length() > 0) {
            return SpUtil.getSnStr().getBytes();
        } else {
            return new byte[12];
        }

    }

    /**
     * Maps a command frame type byte to its display label; a byte that matches none of the five
     * CommandConstants values yields an empty string, never null.
     */
    public static final String frameTypeValue(byte b) {
        String result = "";
        switch (b) {
            // Java requires these CommandConstants case labels to be distinct compile-time
            // constants.
            case CommandConstants.CLICK_BUTTON: {
                result = "虚拟按钮（0x10）";
                break;
            }
            case CommandConstants.SET_DEVICE_TIME: {
                result = "设置主控时间（0x11）";
                break;
            }
            case CommandConstants.MAIN_WRITE: {
                result = "写入主控点位表（0x90）";
                break;
            }
            case CommandConstants.BRANCH_READ: {
                result = "读取分控点位表（0x93）";
                break;
            }
            case CommandConstants.MAIN_READ: {
                result = "读取主控点位表（0x83）";
                break;
            }
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Index 0 is an empty string, so area numbers 1 to 9 index straight in, e.g. AREA_NAME.get(3)
     * is 区域三; the list from Arrays.asList has a fixed size, so add or remove throws.
     */
    public static List<String> AREA_NAME = Arrays.asList("", "区域一", "区域二", "区域三", "区域四", "区域五", "区域六", "区域七", "区域八", "区域九");
    /**
     * Unlike AREA_NAME there is no empty first slot: index 0 holds 优先级1 and index 4 holds 优先级5.
     */
    public static List<String> PRIORITY = Arrays.asList("优先级1", "优先级2", "优先级3", "优先级4", "优先级5");

    public static final String MSG_ID = "msgId";

    public static final String PATTERN_HINT = "patternHint";

    public static final String NO_READ_DATA = "终端2s未响应数据或网络断开";

    public static final String DATA_ARRAY_INDEXOUTOF = "数据格式错误越界";

    public static final String NETWORK_HINT = "请确定已连接到路由器或主控网络";

    public static final String DATA_ERROR = "未知错误";
    public static final String TIMEOUT = "终端超时未响应";
    public static final String ERROR_RESPONSE = "响应字节出现错误";
    public static final String DATA_ERROR_FORMAT = "数据格式异常";
    public static final String MD5_CHECK = "解密未通过";
    public static final String ERROR_MSGID = "msgId不同";

    public static final String ESP_DEFAULT = "EZSHARE";
    public static final int CONNECTIONTIME = 200;
    public static final int CONNECTIONTIME100 = 100;
    public static final int CONNECTIONTIME150 = 150;

    public static final int AWAITNTIME = 200;
    public static final int SCAEEN_SAVER_MIX = 10;
    public static final int SCAEEN_SAVER_MAX = 600;

    public static final int REPORTED_STATE_INTERVAL_MIX = 10;
    public static final int REPORTED_STATE_INTERVAL_MAX = 60;
    /**
     * 最小目标温度
     */
    public static final int MIN_TARGETTEMPERATURE = 50;
    /**
     * 最大目标温度
     */
    public static final int MAX_TARGETTEMPERATURE = 400;

    public static final String DEVICETYPE = "16";

    public static final String DEVICE_NAME = "deviceName";
    public static final String IP_SEGMENT = "ipSegment";

    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_NAME = "acctountName";
    public static final String ACCOUNT_ROLE = "accountRole";
    public static final String ACCOUNT_NICK = "accountNick";
    public static final String HOUSEID = "houseId";
    public static final String HOUSENAME = "houseName";
    public static final String VIRTUALHOUSE_ESTATEID = "42E58C194F0024B655F4995F9BD4FF20";
    public static final String TEST_IP = "192.168.4.1";
    public static final String MAC_STR = "mac_str";
    public static final String SN_STR = "sn_str";

    public static final String DOC_VERSION = "v3.0.2";
    /**
     * 当前固件版本 1
     */
    public static final int RFIRMWARE_VERSION = 1;
    /**
     * 当前固件版本 4
     */
    public static final int RFIRMWARE_VERSION4 = 4;
    /**
     * 当前固件版本 5
     */
    public static final int RFIRMWARE_VERSION_ = 5;
    public static final int PORT = 5000;
    public static final String WIFINAME = "wifiName";
    public static final String IP = "ip";

    /**
     * 角色－施工方
     */
    public static final String ROLE_CONSTRUCTION = "0";
    /**
     * 角色－安装方
     */
    public static final String ROLE_INSTALL = "1";

    /**
     * 角色－用户（控温点管理员）
     */
    public static final String ROLE_USER2 = "2";

    /**
     * 角色－用户（非管理员）
     */
    public static final String ROLE_USER3 = "3";

    /**
     * 角色－运维管理
     */
    public static final String ROLE_MAINTAIN_MANAGER = "6";


    /**
     * 关
     */
    public static final int BTN_CLOSE = 600;
    /**
     * 开
     */
    public static final int BTN_OPEN = 601;
    /**
     * 减
     */
    public static final int BTN_MINUS = 602;
    /**
     * 加
     */
    public static final int BTN_ADD = 603;
    /**
     * 太阳
     */
    public static final int BTN_SUN = 604;
    /**
     * 月亮
     */
    public static final int BTN_MOON = 605;
    /**
     * 锁
     */
    public static final int BTN_LOCK = 606;
    /**
     * 长按锁
     */
    public static final int BTN_LONG_LOCK = 608;
    /**
     * 开锁
     */
    public static final int BTN_UNLOCK = 607;
    /**
     * 长按开锁
     */
    public static final int BTN_LONG_UNLOCK = 609;
}
