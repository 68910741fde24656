package com.youdao.jssdk.jsbridge.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One call from the page: {"handlerName": "...", "data": {...}, "callbackId": "..."}.
 * data is never null: a call without an object as data gets an empty one. A call without
 * callbackId expects no answer.
 */
public class Message {
    public String handlerName;
    public JsonObject data;
    public String callbackId;

    /**
     * Returns null when the text is not a JSON object.
     */
    public static Message parse(String json) {
        JsonObject object;
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        Message message = new Message();
        message.handlerName = string(object.get("handlerName"));
        message.callbackId = string(object.get("callbackId"));
        JsonElement data = object.get("data");
        message.data = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        return message;
    }

    private static String string(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
