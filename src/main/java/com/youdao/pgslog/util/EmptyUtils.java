/*
 * Checks in one call whether a value is null or an empty string, collection or map.
 */
package com.youdao.pgslog.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * True for null, an empty string, collection or map.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other non-null value, arrays and numbers included, counts as not empty.
        return false;
    }
}
