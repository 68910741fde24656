/*
 * Reads typed values from a page message's data object and falls back to a default instead of
 * throwing. The primitive readers go through get, which discards non-primitive values, then
 * convert with Gson's getAs methods inside a try that catches conversion failures; optJsonObject
 * accepts only an object value. Every method dereferences message, so message itself must be
 * non-null.
 */
package com.youdao.jssdk.common.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youdao.jssdk.jsbridge.entity.Message;

/**
 * Typed reads from a message's data. A missing key, a JSON null or a value of another type gives
 * the default.
 */
public class YDKMsgUtils {

    public static String optString(Message message, String key, String defaultValue) {
        JsonElement value = get(message, key);
        try {
            // Gson gives the text of a number or boolean primitive, so {"k": 5} yields "5", not
            // the default.
            return value != null ? value.getAsString() : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean optBoolean(Message message, String key, boolean defaultValue) {
        JsonElement value = get(message, key);
        try {
            // A string primitive converts by Boolean.parseBoolean, so "true" in any case gives
            // true and any other text gives false, not the default.
            return value != null ? value.getAsBoolean() : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int optInt(Message message, String key, int defaultValue) {
        JsonElement value = get(message, key);
        try {
            // A string such as "12" parses to 12, while "abc" or a boolean throws
            // NumberFormatException and yields the default.
            return value != null ? value.getAsInt() : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long optLong(Message message, String key, long defaultValue) {
        JsonElement value = get(message, key);
        try {
            return value != null ? value.getAsLong() : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double optDouble(Message message, String key, double defaultValue) {
        JsonElement value = get(message, key);
        try {
            return value != null ? value.getAsDouble() : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static JsonObject optJsonObject(Message message, String key, JsonObject defaultValue) {
        JsonElement value = message.data == null ? null : message.data.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : defaultValue;
    }

    /**
     * The value when it is a JSON primitive, else null.
     */
    private static JsonElement get(Message message, String key) {
        JsonElement value = message.data == null ? null : message.data.get(key);
        return value != null && value.isJsonPrimitive() ? value : null;
    }
}
