package com.youdao.pgslog.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Gson in one place: objects to JSON text and back. Unreadable input gives null.
 */
public class LogStatsJson {
    private static final Gson GSON = new Gson();

    public static String getString(Object obj, Type type) {
        if (obj == null) {
            return null;
        }
        return GSON.toJson(obj, type);
    }

    public static <T> T getObj(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T getObj(JsonElement json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
