/*
 * Format checks for mainland mobile numbers and ID card numbers; null gives false, and matches()
 * requires the whole string to fit.
 */
package com.mivoro.suipao_core.util;

import java.util.regex.Pattern;

/**
 * @describe:格式校验：手机号、身份证号
 */
public class Validator {

    /**
     * 大陆手机号：1开头的11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 身份证号：15位数字，或17位数字加一位数字或X
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isPhoneNumber(String phone) {
        // E.g. 13800000000 passes, while 12800000000 fails because the second digit must be 3 to
        // 9.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
