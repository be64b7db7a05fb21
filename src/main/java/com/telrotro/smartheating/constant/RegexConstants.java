/*
 * Offers a letter-or-digit pattern of 1 to 15 characters, two checks that show the given tips as a
 * toast and return true when input fails, and a shared two-decimal format.
 */
package com.telrotro.smartheating.constant;

import java.text.DecimalFormat;

import utils.ToastUtils;

public class RegexConstants {
    public static final String REGEX_LETTER_NUMBER = "^[0-9A-Za-z]{1,15}$"; //字母或数字,1-15位

    public static boolean isEmpty(String str, String tips) {
        if (str.length() == 0) {
            ToastUtils.showString(tips);
            return true;
        }
        return false;
    }

    /**
     * Equal values pass: 600 with max 600 returns false.
     */
    public static boolean isGt(int value, int max, String tips) {
        if (value > max) {
            ToastUtils.showString(tips);
            return true;
        }
        return false;
    }

    /**
     * 保留2位小数
     */
    public static final DecimalFormat dft = new DecimalFormat("##0.00");

}
