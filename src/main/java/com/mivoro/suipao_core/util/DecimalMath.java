/*
 * Does double arithmetic through BigDecimal built from each value's String.valueOf text, so
 * operands enter as their shortest decimal form and only the final doubleValue rounds. NaN or
 * infinite inputs make the BigDecimal constructor throw NumberFormatException.
 */
package com.mivoro.suipao_core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @describe:大数据的四则运算
 */
public class DecimalMath {
    // 加法
    public static double add(double a, double b) {
        // String.valueOf takes the shortest decimal form, so add(0.1, 0.2) gives 0.3, not
        // 0.30000000000000004.
        BigDecimal ba = new BigDecimal(String.valueOf(a));
        BigDecimal bb = new BigDecimal(String.valueOf(b));
        return ba.add(bb).doubleValue();
    }


    // 减法
    public static double subtract(double a, double b) {
        BigDecimal ba = new BigDecimal(String.valueOf(a));
        BigDecimal bb = new BigDecimal(String.valueOf(b));
        return ba.subtract(bb).doubleValue();
    }


    /**
     * Parses both strings as given: null throws NullPointerException, non-numeric text throws
     * NumberFormatException, and "1.10" minus "0.1" gives 1.0.
     */
    public static double subtractStrings(String a, String b) {
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        return ba.subtract(bb).doubleValue();
    }


    // 乘法
    public static double multiply(double a, double b) {
        // String.valueOf takes the shortest decimal form, as in add, so 0.1 enters as
        // 0.1; only the final doubleValue rounds.
        BigDecimal ba = new BigDecimal(String.valueOf(a));
        BigDecimal bb = new BigDecimal(String.valueOf(b));
        return ba.multiply(bb).doubleValue();
    }


    // 除法，结果保留scale位小数
    public static double divide(double a, double b, int scale) throws IllegalAccessException {
        // A negative scale is rejected before dividing; b equal to zero makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal ba = new BigDecimal(String.valueOf(a));
        BigDecimal bb = new BigDecimal(String.valueOf(b));
        // HALF_UP: divide(2, 3, 2) gives 0.67.
        return ba.divide(bb, scale, RoundingMode.HALF_UP).doubleValue();
    }


    public static int compare(double a, double b) {
        BigDecimal da = new BigDecimal(String.valueOf(a));
        BigDecimal db = new BigDecimal(String.valueOf(b));

        // compareTo returns a negative, zero or positive value, so exactly one of the three lines
        // below sets flag, and -2 is never returned.
        int flag = -2;

        flag = da.compareTo(db) < 0 ? -1 : flag;
        flag = da.compareTo(db) == 0 ? 0 : flag;
        flag = da.compareTo(db) > 0 ? 1 : flag;

        return flag;
    }
}
