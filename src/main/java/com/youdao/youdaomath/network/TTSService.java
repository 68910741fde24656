/*
 * Declares one form-posted Retrofit call that sends text content to the tts path and returns the
 * synthesized audio as a raw ResponseBody, which the caller must stream and then close.
 */
package com.youdao.youdaomath.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TTSService {
    String URL = "yxt/api/tts";

    String METHOD_TTS = "tts"; // 获取TTS语音合成音频文件

    /**
     * @param method
     * @param content
     * @param keyfrom
     * @return Call<ResponseBody>
     * responseBody.contentType()就是MediaType responseBody.byteStream()就是音频文件流
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> getTTS(@Field("method") String method, @Field("content") String content, @Field("keyfrom") String keyfrom);
}
