/*
 * Turns JSON text into an object of the given class through Gson.
 */
package com.youdao.ydaccount.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T getObj(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
