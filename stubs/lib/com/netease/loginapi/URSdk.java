/*
 * Registers each product's config with a fresh random 16-byte hex id and key, then turns each Api
 * call into a form POST through one shared OkHttp client. The answer's code picks onSuccess or
 * onError, and both are posted to the main looper. An error type of 1 marks an error the server
 * answered; -1 marks one with no usable answer. createAPI must run before any call, or forms go
 * out without product and id.
 */
package com.netease.loginapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.youdao.ydaccount.constant.LoginConsts;

import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for NetEase's URS account SDK, which no public registry serves. It forwards SMS codes
 * and password logins to the account server (LoginConsts.baseUrl), which issues and checks the
 * codes and hands out the login token:
 * POST /urs/sms/acquire (mobile, product, id), POST /urs/sms/verify (mobile, code, product, id),
 * POST /urs/login (username, password, product, id); each answers {"code":0[,"token":..]} or
 * {"code":n,"msg":..[,"unlockCode":..,"number":..]}. createAPI makes the install's id and key
 * here. Callbacks come on the main thread; with no answer the error code is -1.
 */
public class URSdk {
    private static final Map<String, NEConfig> CONFIGS = new HashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void createAPI(Context context, boolean debug, NEConfig config) {
        SecureRandom random = new SecureRandom();
        config.id = hex(random, 16);
        config.key = hex(random, 16);
        synchronized (CONFIGS) {
            CONFIGS.put(config.getProduct(), config);
        }
    }

    public static NEConfig getConfig(String product) {
        synchronized (CONFIGS) {
            return CONFIGS.get(product);
        }
    }

    public static Customize customize(URSAPICallback callback) {
        return new Customize(callback);
    }

    private static String hex(SecureRandom random, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    public static class Customize {
        private final URSAPICallback callback;

        Customize(URSAPICallback callback) {
            this.callback = callback;
        }

        public Customize setProgress(Object progress) {
            return this;
        }

        public Api build() {
            return new Api(callback);
        }
    }

    public static class Api {
        private final URSAPICallback callback;

        Api(URSAPICallback callback) {
            this.callback = callback;
        }

        public void aquireSmsCode(String mobile, URSCaptchaConfiguration captcha) {
            Map<String, String> form = new HashMap<>();
            form.put("mobile", mobile);
            post(URSAPI.AQUIRE_SMS_CODE, "/urs/sms/acquire", form, null);
        }

        public void vertifySmsCode(String mobile, String code, Object tag) {
            Map<String, String> form = new HashMap<>();
            form.put("mobile", mobile);
            form.put("code", code);
            post(URSAPI.VERTIFY_SMS_CODE, "/urs/sms/verify", form, tag);
        }

        public void requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captcha) {
            Map<String, String> form = new HashMap<>();
            form.put("username", username);
            form.put("password", password);
            post(URSAPI.LOGIN, "/urs/login", form, null);
        }

        /** Sends the form with the only configured product; a token in the answer is kept in it. */
        private void post(final URSAPI api, String path, Map<String, String> form, final Object tag) {
            final NEConfig config;
            synchronized (CONFIGS) {
                // CONFIGS is a HashMap, so with more than one product registered, the config used
                // here is whichever one iteration yields first.
                config = CONFIGS.isEmpty() ? null : CONFIGS.values().iterator().next();
            }
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            if (config != null) {
                body.add("product", config.getProduct()).add("id", config.getId());
            }
            Request request;
            try {
                request = new Request.Builder().url(LoginConsts.baseUrl + path).post(body.build()).build();
            } catch (IllegalArgumentException e) {
                fail(api, -1, -1, "bad server address", tag);
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(api, -1, -1, e.toString(), tag);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final JSONObject json = new JSONObject(response.body().string());
                        response.close();
                        // A body without a code field falls back to the HTTP status, so even a 200
                        // answer lacking code is reported as an error with code 200, since 200 is
                        // not 0.
                        final int code = json.optInt("code", response.code());
                        if (code != 0) {
                            final Object description = json.has("unlockCode")
                                    ? new SmsUnlockCode(json.optString("unlockCode"), json.optString("number"))
                                    : new URSErrorInfo(code, json.optString("msg"));
                            MAIN.post(() -> callback.onError(api, 1, code, json.optString("msg"), description, tag));
                            return;
                        }
                        if (json.has("token") && config != null) {
                            config.token = json.optString("token");
                        }
                        MAIN.post(() -> callback.onSuccess(api, json, tag));
                    } catch (Exception e) {
                        // A body that is not JSON lands here and is reported with type -1 and the
                        // HTTP status.
                        fail(api, -1, response.code(), e.toString(), tag);
                    }
                }
            });
        }

        private void fail(final URSAPI api, final int type, final int code, final String msg, final Object tag) {
            MAIN.post(() -> callback.onError(api, type, code, msg, new URSErrorInfo(code, msg), tag));
        }
    }
}
