package com.youdao.pgslog.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

/**
 * Gson in one place: objects to JSON text and back. Unreadable input gives null. A collection
 * given with its element's class is written as a list of that class.
 */
public class LogStatsJson {
    private static final Gson GSON = new Gson();

    public static String getString(Object obj, Type type) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Collection && type instanceof Class && !Collection.class.isAssignableFrom((Class<?>) type)) {
            type = TypeToken.getParameterized(List.class, type).getType();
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
