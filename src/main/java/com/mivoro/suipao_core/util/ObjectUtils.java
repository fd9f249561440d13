/*
 * Null and emptiness checks: isEmpty treats null, empty text, empty collections and maps, and
 * zero-length arrays as empty, and isNotEmpty is its negation.
 */
package com.mivoro.suipao_core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * @describe:对象判空工具类
 */
public class ObjectUtils {

    /**
     * 是否为空：null、空字符串、空集合、空Map、空数组
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Covers String, StringBuilder and other CharSequences; a string of spaces has a length
        // above zero, so it is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Any other non-array object is never empty; Array.getLength also handles primitive
        // arrays, e.g. new int[0] is empty.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
