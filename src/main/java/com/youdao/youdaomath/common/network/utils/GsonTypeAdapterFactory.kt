/*
 * Plugs into Gson as a factory that wraps the normal adapter only for int, long, double, float and
 * String, boxed or primitive. Every other type gets null, so Gson keeps looking for an adapter.
 * Writing is handed unchanged to the wrapped adapter.
 */
package com.youdao.youdaomath.common.network.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lets the backend's answers be lenient: a null or empty string where a number is expected reads
 * as 0, and a null string reads as "".
 */
class GsonTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // getDelegateAdapter skips this factory, so the wrapper can call the adapter Gson would
        // otherwise have used without recursing into itself.
        val delegate = gson.getDelegateAdapter(this, type)
        val zero: Any = when (rawType) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> 0
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> 0L
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> 0.0
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> 0f
            String::class.java -> ""
            else -> return null
        }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return zero as T
                }
                // A quoted number such as "12" is rebuilt as a JSON primitive and parsed by the
                // delegate, giving 12. A blank string such as "  " gives the zero, e.g. 0L for a
                // Long field.
                if (rawType != String::class.java && reader.peek() == JsonToken.STRING) {
                    val text = reader.nextString()
                    if (text.isBlank()) return zero as T
                    return delegate.fromJsonTree(com.google.gson.JsonPrimitive(text))
                }
                return delegate.read(reader)
            }
        }
    }
}
