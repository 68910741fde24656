package com.youdao.youdaomath.common.network.retrofit

import com.youdao.youdaomath.common.network.HeaderInterceptor

import okhttp3.OkHttpClient

/**
 * Makes the builder of the backend client: every request carries the account's cookies
 * (HeaderInterceptor) ahead of the interceptors RetrofitClient adds.
 */
class RetrofitHelper private constructor() {

    fun createClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor())

    companion object {
        private val sInstance = RetrofitHelper()

        @JvmStatic
        fun getInstance(): RetrofitHelper = sInstance
    }
}
