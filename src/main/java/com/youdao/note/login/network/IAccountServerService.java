package com.youdao.note.login.network;

import android.graphics.Bitmap;

import com.youdao.note.login.LoginSdk;
import com.youdao.note.login.network.converter.BitmapConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IAccountServerService {

    class Instance {
        /**
         * volatile so the unlocked null check in initClientIfNeed sees a fully built client.
         */
        private static volatile YNoteHttpClient mHttpClient;
        /**
         * Set by each getCellPhoneBindService call and read by the interceptor when a request is
         * sent, so a later call changes the cookies used by services created earlier.
         */
        private static HashSet<String> mMyBindCookie;
        private static Object INS_LOCK = new Object();

        private static void initClientIfNeed() {
            if (mHttpClient == null) {
                synchronized (INS_LOCK) {
                    if (mHttpClient == null) {
                        // The cookie jar is built once with the shared client, so all login and
                        // verification-code services share one cookie store.
                        mHttpClient = new YNoteHttpClient(new CookieJar() {

                            private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                            @Override
                            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                                for (Cookie cookie : cookies) {
                                    // Forwards only the first K12_URS_VERIFY cookie in the list to
                                    // LoginSdk; the break stops the scan there.
                                    if (cookie.name().equals("K12_URS_VERIFY")) {
                                        LoginSdk.getInstance().setVCodeCookie(cookie.value());
                                        break;
                                    }
                                }
                                // put replaces the host's whole list. If one response sets A and a
                                // later one sets only B, only B is sent afterwards.
                                cookieStore.put(url.host(), cookies);
                            }

                            @Override
                            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                                // Keyed by host alone, so every path and scheme on a host gets the
                                // same cookies; an unseen host gets an empty list.
                                List<Cookie> cookies = cookieStore.get(url.host());
                                return cookies != null ?
                                        cookies : new ArrayList<Cookie>();
                            }
                        });
                    }
                }
            }
        }

        public static IAccountServerService getVCodeService() {
            initClientIfNeed();
            IAccountServerService service;
            String domain = "http://" + LoginSdk.getInstance().getConfigurationData().getHost();
            service = new Retrofit.Builder()
                    .baseUrl(domain)
                    .addConverterFactory(BitmapConverterFactory.create())
                    .client(mHttpClient.mOkClient)
                    .build().create(IAccountServerService.class);
            return service;
        }

        public static IAccountServerService getLoginService() {
            initClientIfNeed();
            IAccountServerService service;
            String domain = "http://" + LoginSdk.getInstance().getConfigurationData().getHost();
            service = new Retrofit.Builder()
                    .baseUrl(domain)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(mHttpClient.mOkClient)
                    .build().create(IAccountServerService.class);
            return service;
        }


        public static IAccountServerService getCellPhoneBindService(HashSet<String> cookie) {
            initClientIfNeed();
            IAccountServerService service;
            mMyBindCookie = cookie;
            // A separate client without the shared cookie jar, so only the interceptor's headers
            // carry cookies here.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new AddCookiesInterceptor()).build();
            String domain = "http://" + LoginSdk.getInstance().getConfigurationData().getHost();
            service = new Retrofit.Builder()
                    .baseUrl(domain)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build().create(IAccountServerService.class);
            return service;
        }


        public static class AddCookiesInterceptor implements Interceptor {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                if (mMyBindCookie != null) {
                    for (String cookie : mMyBindCookie) {
                        // Each stored cookie string becomes its own Cookie header, added on the
                        // network interceptor level just before sending.
                        builder.addHeader("Cookie", cookie);
                    }
                }
                Response response = chain.proceed(builder.build());
                return response;
            }
        }
    }

    /**
     * Streams the image and sends the verification value in the K12_URS_VERIFY header.
     */
    @Streaming
    @GET("/login/acc/urs/verify/get?product=K12")
    Call<Bitmap> getLoginVerificationCodeImage(@Header("K12_URS_VERIFY") String verifyCode);

    @FormUrlEncoded
    @POST()
    Call<String> login(@Url String urls, @Header("lo") String lo, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST()
    Call<String> loginWithCellphone(@Url String url, @Field("cellphoneToken") String cellPhoneToken, @Field("cellphoneAppId") String cellPhoneAppId);

    /**
     * Meant to be called through getCellPhoneBindService so the caller's cookies are attached.
     */
    @FormUrlEncoded
    @POST()
    Call<String> bindWithCellphone(@Url String url, @Field("method") String method, @Field("token") String token, @Field("appId") String appId);


}
