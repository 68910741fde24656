/*
 * Holds one process-wide Retrofit built over an OkHttpClient configured from NetWorkConfig, and
 * hands out API service proxies from it. createClient must run first, with the application
 * context. It sets timeouts, enables HTTP DNS for hot domains if any, adds configured interceptors
 * and, when cookies are enabled, a cookie jar with the pre and bridge interceptors.
 * setOkHttpClient later rebuilds the shared Retrofit around another client. The Retrofit lives in
 * the companion, so every instance shares it.
 */
package com.youdao.youdaomath.common.network

import android.content.Context

import com.google.gson.GsonBuilder
import com.netease.httpdns.HttpDnsService
import com.netease.httpdns.configuration.DnsOptions
import com.netease.httpdns.log.DNSLog
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.network.retrofit.RetrofitHelper
import com.youdao.youdaomath.common.network.utils.GsonTypeAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * application createClient after run
 */
class RetrofitClient {
    private object SingletonHolder{
        val instance= RetrofitClient()
    }


    companion object{
        val instance: RetrofitClient
            get() = SingletonHolder.instance
        /**
         * Reading it before createClient or setOkHttpClient has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var retrofit: Retrofit
    }

    /**
     * Proxies come from whichever Retrofit was built last, so proxies made before setOkHttpClient
     * keep using the old client.
     */
    fun <T> create(service: Class<T>?): T {
        val t = retrofit.create(service!!)
        if (null == t){
            throw RuntimeException("Api service is null!")
        }
        return t
    }

    /**
     * replace the okHttpClient
     */
    private fun buildRetrofit(okHttpClient: OkHttpClient) {
        // Unlike createClient, this registers only the Gson converter, so String and primitive
        // responses are then handled by Gson rather than the scalars converter.
        retrofit = Retrofit.Builder()
            .baseUrl(NetWorkConfig.getInstance().baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient) {
        buildRetrofit(okHttpClient)
    }

    /**
     * the method must be call before all the request.
     * @param context must application
     */
    fun createClient(context: Context) {
        // Connect and read time out after 10 seconds. A zero write timeout means OkHttp never
        // times out writes.
        val clientBuilder: OkHttpClient.Builder = RetrofitHelper.getInstance().createClientBuilder()
            .connectTimeout(
                10L,
                TimeUnit.SECONDS
            )
            .readTimeout(
                10L,
                TimeUnit.SECONDS
            )
            .writeTimeout(
                0L,
                TimeUnit.MILLISECONDS
            )
        // HttpDnsService is initialized and OKHttpDns installed only when the hot domain list is
        // non-empty. Otherwise the builder keeps whatever DNS it already had.
        val domainList = NetWorkConfig.getInstance().hotDomainList
        // hot domain
        if (!domainList.isEmpty()) {
            DNSLog.setDEBUG(Constss.isDebug)
            val options = DnsOptions.Builder()
            options.setHotNameList(domainList)
                .setHttpTimeOut(12000)
                .setOpenIpv6Request(true)
            HttpDnsService.getInstance().init(context.applicationContext, options.build())
            clientBuilder.dns(OKHttpDns.getInstance())
        }
        // Configured interceptors are added before the cookie-related ones, so they see each
        // request first.
        for (interceptor in NetWorkConfig.getInstance().interceptorList) {
            clientBuilder.addInterceptor(interceptor)
        }
        // add cookie
        if (NetWorkConfig.getInstance().isCookie) {
            // With cookies on, YDBridgeInterceptor runs as a network interceptor. It moves the
            // cookie-mock header's value into Cookie and keeps one entry per cookie name.
            val handler = ForwardingCookieHandler(context.applicationContext)
            val container = YDCookieJarContainer()
            container.setCookieJar(JavaNetCookieJar(handler))
            clientBuilder.cookieJar(container)
                .addInterceptor(YDPreInterceptor())
                .addNetworkInterceptor(YDBridgeInterceptor())
        }
        clientBuilder.build()
        // Retrofit asks converter factories in order. Scalars takes String and primitives, and the
        // Gson factory with GsonTypeAdapterFactory accepts every other type.
        retrofit = Retrofit.Builder()
            .baseUrl(NetWorkConfig.getInstance().baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                        .create()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientBuilder.build())
            .build()
    }
}
