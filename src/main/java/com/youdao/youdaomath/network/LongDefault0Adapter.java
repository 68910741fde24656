/*
 * Gson adapter that reads a Long leniently: JSON null and blank strings become 0, numeric strings
 * are parsed, and numbers are read directly.
 */
package com.youdao.youdaomath.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 服务端的 Long 字段可能是 null 或空字符串 ""，这两种情况都解析为 0；数字字符串按数字解析。
 */
public class LongDefault0Adapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // nextNull consumes the null token; without it the reader would stay on that token.
            in.nextNull();
            return 0L;
        }
        if (token == JsonToken.STRING) {
            // Long.valueOf parses values beyond int range, so "12345678901" works, while "1.5" or
            // "abc" throws NumberFormatException.
            String value = in.nextString().trim();
            return value.isEmpty() ? 0L : Long.valueOf(value);
        }
        // nextLong throws on a number with a fraction, such as 1.5, and on an object or array
        // token.
        return in.nextLong();
    }
}
