/*
 * Retrofit converter base that reads the whole response body as one string and hands it to the
 * subclass's parserJson to build the result.
 */
package com.youdao.youdaomath.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class BaseResponseConverter<T> implements Converter<ResponseBody, T> {

    public abstract T parserJson(String json);

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        return parserJson(json);
    }
}
