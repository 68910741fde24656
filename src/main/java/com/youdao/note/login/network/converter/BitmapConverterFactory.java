/*
 * A Retrofit converter factory that claims only the return type Bitmap and decodes the response
 * body with BitmapFactory.
 */
package com.youdao.note.login.network.converter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Decodes an image answer (the captcha) into a Bitmap.
 */
public final class BitmapConverterFactory extends Converter.Factory {

    public static BitmapConverterFactory create() {
        return new BitmapConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered factory for any other type, so this
        // factory can sit beside other converters.
        if (type != Bitmap.class) {
            return null;
        }
        return new Converter<ResponseBody, Bitmap>() {
            @Override
            public Bitmap convert(ResponseBody body) throws IOException {
                try {
                    // decodeStream returns null for bytes it cannot decode, so a call can succeed
                    // with a null Bitmap. The body is closed either way.
                    return BitmapFactory.decodeStream(body.byteStream());
                } finally {
                    body.close();
                }
            }
        };
    }
}
