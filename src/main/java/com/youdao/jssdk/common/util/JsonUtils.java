package com.youdao.jssdk.common.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class JsonUtils {
    private static final int CODE_OK = 0;

    /**
     * The answer of a call that succeeded: {"code": 0}. Callers add their fields to it.
     */
    public static JsonObject makeOkJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", CODE_OK);
        return jsonObject;
    }

    /**
     * The OK answer with the fields of json added (a field of json named code replaces it).
     */
    public static JsonObject makeOkJsonObject(JsonObject json) {
        JsonObject jsonObject = makeOkJsonObject();
        if (json != null) {
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                jsonObject.add(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }
}
