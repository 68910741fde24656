/*
 * Runs QR-code login: login asks the server for a QR code and token and hands the code and its
 * content to the login manager. getCookie then polls the login-status endpoint with that token
 * until the server returns the login cookies or the code expires. Polling runs every 2 seconds for
 * the first 120 seconds and every 5 seconds after that, up to the 300-second validity. The fields
 * token, pollingTimeInSeconds, canNextRequest and disposable carry this state across ticks and
 * restarts, and each request arms a 5-second timeout on the main thread that its response
 * callbacks remove. The static doQRCodeAuth is a separate path that sends a scan-authorization
 * request with the current user's cookies.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.json.JSONObject;

public class QRCodeLogin extends BaseLogin {

    private Context context;
    private Disposable disposable;

    /**
     * Delay after which a timeout runnable fires unless the matching response has removed it
     * first.
     */
    private static final long REQUEST_TIME_OUT = 5000L;

    /**
     * 切换轮询策略之前的轮询时长（秒）
     */
    private static final long QR_CODE_POLLING_CHANGE_SECONDS = 120L;

    /**
     * 二维码的有效期
     */
    private static final long QR_CODE_VALIDITY_SECONDS = 300L;

    /**
     * Keeps at most one status request in flight: a tick that arrives while a request is pending
     * is skipped, and only the response callbacks set this back to true.
     */
    private boolean canNextRequest = true;
    /**
     * Bound to the main looper, so both timeout runnables run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable getStatsTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports a network error without releasing the manager's reference; the polling
            // subscription is left running.
            YDLoginManager.getInstance(context).deliverErrorWithoutReleaseRef(new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR));
        }
    };

    private final Runnable getQrCodeTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // A timeout on the QR-code request is reported through the QR-code failure callback,
            // not the login error path.
            YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR));
        }
    };

    /**
     * Starts at 2 and becomes 5 in changePollingStrategy; login resets it to 2 for each new
     * attempt.
     */
    private long pollingTimeInSeconds = 2L;
    /**
     * Token from the QR-code response, reused when polling restarts at the slower rate.
     */
    private String token;
    /**
     * Set by cancel and checked only when the QR-code response arrives, so a response that comes
     * after cancel is dropped.
     */
    private boolean cancelled;

    /**
     * Failure codes handed to OnQRCodeAuthListener.onAuthFailure; doQRCodeAuth itself passes
     * NETWORK_ERROR and UNKNOWN_ERROR, and other failures pass on the server's code.
     */
    public static class QRCodeLoginConst {
        public static final int RESULT_SUCCESS = 0;
        public static final int NETWORK_ERROR = -1;
        public static final int COOKIE_ERROR = -2;
        public static final int TOKEN_INVALID = -3;
        public static final int UNKNOWN_ERROR = -4;
    }

    public interface OnQRCodeAuthListener {
        void onAuthFailure(int errorCode);
        void onAuthSuccess();
    }

    @Override
    public void login(Activity activity) {
        pollingTimeInSeconds = 2;
        cancelled = false;
        context = activity.getApplicationContext();
        // getParams is used without a null check, so the manager's params must be set before
        // login.
        String app = YDLoginManager.getInstance(context).getParams().getApp();
        String sn = YDLoginManager.getInstance(context).getParams().getSN();
        boolean genUrl = YDLoginManager.getInstance(context).getParams().getGenUrl();
        Map<String, String> params = new HashMap<>();
        params.put("app",app);
        params.put("sn", sn);
        params.put("genUrl", String.valueOf(genUrl));
        // The timeout is armed before the request; both response callbacks remove it.
        mainHandler.postDelayed(getQrCodeTimeoutRunnable, REQUEST_TIME_OUT);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.GET_QR_CODE_URL, null, params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                mainHandler.removeCallbacks(getQrCodeTimeoutRunnable);
                // A response after cancel is discarded, so no code is delivered and polling does
                // not start.
                if (cancelled) {
                    return;
                }
                try {
                    byte[] data = ydNetworkResponse.data;
                    Map<String, String> headers = ydNetworkResponse.headers;
                    String jsonString = new String(data, HttpHeaderParser.parseCharset(headers, "UTF-8"));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // A missing data object leaves obj null; the next line then throws, and the
                    // catch reports a QR-code failure.
                    JSONObject obj = jsonObject.optJSONObject("data");
                    String qrCode = obj.optString("qrcode");
                    String qrCodeUrl = obj.optString("content");
                    token = obj.optString("token");
                    YDLoginManager.getInstance(context).deliverGetQRCodeSuccess(qrCode, qrCodeUrl);
                    // Polling starts only after the QR code has been handed to the manager.
                    getCookie(token);
                } catch (Exception e) {
                    e.printStackTrace();
                    YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }

            }

            @Override
            public void onError(LoginException e) {
                mainHandler.removeCallbacks(getQrCodeTimeoutRunnable);
                YDLoginManager.getInstance(context).deliverGetQRCodeFailure(e);
            }
        });
    }

    /**
     * 获取cookie：每 pollingTimeInSeconds 秒轮询一次
     *      二维码有效期: QR_CODE_VALIDITY_SECONDS
     *      切换轮询策略的时长: QR_CODE_POLLING_CHANGE_SECONDS
     */
    private void getCookie(final String token) {

        // interval emits 0, 1, 2 and so on, one per period, with the first after a full period, so
        // count n arrives at about (n + 1) times pollingTimeInSeconds seconds.
        disposable = Observable.interval(pollingTimeInSeconds, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long count) throws Exception {
                        // At 2 s, 120 / 2 = 60, so the 61st tick switches to 5 s; at 5 s, (300 -
                        // 120) / 5 = 36, so the 37th tick of the second subscription ends polling
                        // as expired. takeUntil passes the matching tick to the consumer before
                        // this test runs, so that tick can still send a request.
                        if (pollingTimeInSeconds == 2
                                && count == QR_CODE_POLLING_CHANGE_SECONDS / pollingTimeInSeconds) {
                            //2秒轮询时，count = QR_CODE_POLLING_CHANGE_SECONDS / 2；5秒轮询时，count = (QR_CODE_VALIDITY_SECONDS - QR_CODE_POLLING_CHANGE_SECONDS) / 5。总时长300s
                            changePollingStrategy();
                            // changePollingStrategy has already disposed this subscription and
                            // started a new one; returning true also completes this stream.
                            return true;
                        } else if (pollingTimeInSeconds == 5
                                && count == (QR_CODE_VALIDITY_SECONDS - QR_CODE_POLLING_CHANGE_SECONDS) / pollingTimeInSeconds) {
                            // The second stage has reached its count, so the code is treated as
                            // expired.
                            cancelPolling();
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips this tick while the previous status request has not answered.
                        if (!canNextRequest) {
                            return;
                        }

                        canNextRequest = false;
                        // A timeout is armed for each request; both callbacks remove it.
                        mainHandler.postDelayed(getStatsTimeoutRunnable, REQUEST_TIME_OUT);
                        Map<String, String> params = new HashMap<>();
                        params.put("token",token);
                        params.put("app", YDLoginManager.getInstance(context).getParams().getApp());
                        params.put("sn", YDLoginManager.getInstance(context).getParams().getSN());
                        LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_STAT_URL_COMMON, null, params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                            @Override
                            public void onSuccess(YDNetworkResponse s) {
                                canNextRequest = true;
                                mainHandler.removeCallbacks(getStatsTimeoutRunnable);
                                // Disposing here stops further ticks; if the subscription is
                                // already disposed, for example by cancel or expiry, the response
                                // is ignored.
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                    try {
                                        // DICT-PC is read as a plain header, while DICT_LOGIN and
                                        // DICT_SESS come from Set-Cookie values.
                                        Header header = LoginLoader.getHeaderByName(s.allHeaders, "DICT-PC");
                                        String dictPc = null;
                                        if (header != null) {
                                            dictPc = header.getValue();
                                        }
                                        String dictLogin = LoginLoader.parseSetCookie(s.allHeaders, "DICT_LOGIN");
                                        String dictSess = LoginLoader.parseSetCookie(s.allHeaders, "DICT_SESS");

                                        // All three values are required; if any is missing the
                                        // attempt ends with an unknown error and polling does not
                                        // resume.
                                        if (TextUtils.isEmpty(dictPc) || TextUtils.isEmpty(dictLogin) || TextUtils.isEmpty(dictSess)) {
                                            YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                                            return;
                                        }

                                        // Stores the three session values, with the other
                                        // arguments null, before the login-info refresh below.
                                        YDUserManager.getInstance(context).update(null, null, dictPc, dictSess, dictLogin, null);

                                        LoginLoader.refreshLoginInfoInfo(context, new YDLoginManager.NetworkListener<String>() {
                                            @Override
                                            public void onSuccess(String s) {
                                                YDLoginManager.getInstance(context).deliverSuccess(s);
                                            }

                                            @Override
                                            public void onError(LoginException e) {
                                                //刷新登录信息失败，登出
                                                YDUserManager.getInstance(context).logout();
                                                YDLoginManager.getInstance(context).deliverError(e);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                                    }
                                }
                            }

                            @Override
                            public void onError(LoginException e) {
                                canNextRequest = true;
                                mainHandler.removeCallbacks(getStatsTimeoutRunnable);
                                // SERVER_ERROR_1 is ignored, so polling simply continues with the
                                // next tick; any other error is reported while the subscription
                                // keeps running.
                                if (LoginException.ERROR_CODE.SERVER_ERROR_1.toString().equals(e.getLoginErrorCode())) {
                                    return;
                                }

                                YDLoginManager.getInstance(context).deliverErrorWithoutReleaseRef(e);
                            }
                        });
                    }
                });
    }
 
     @Override
     public void cancel() {
         // cancelled only affects a pending QR-code response; a status response already in flight
         // finds the subscription disposed and is dropped.
         cancelled = true;
         if (disposable != null) {
            disposable.dispose();
         }
     }
 
     /**
      * 改变轮询策略
      */
     private void changePollingStrategy() {
        // Set before getCookie so the new interval uses 5 seconds and the predicate's second
        // branch applies.
        pollingTimeInSeconds = 5;
         if (disposable != null) {
             disposable.dispose();
         }
         // Restarts with the stored token, and the tick counter starts again from 0.
         getCookie(token);
     }

    /**
     * 停止请求
     */
    private void cancelPolling() {
        // Expiry is reported through the QR-code failure callback with QR_CODE_EXPIRED before
        // polling stops.
        YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.QR_CODE_EXPIRED));
        cancel();
    }

    /**
     * 扫码登录
     */
    public static void doQRCodeAuth(final Context context, Map<String, String> params, final OnQRCodeAuthListener authListener) {
        // Sends the caller's params with the current user's cookie header.
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.SHARE_LOGIN_URL_COMMON, YDUserManager.getInstance(context).getCookieHeader(), params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                try {
                    byte[] data = response.data;
                    String jsonString = new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // getInt throws when code is missing, and the catch reports that as
                    // UNKNOWN_ERROR.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        if (authListener != null) {
                            authListener.onAuthSuccess();
                        }
                    } else {
                        JSONObject obj = jsonObject.optJSONObject("data");
                        // The failure code prefers data.ecode and falls back to code: code 5 with
                        // data {"ecode": 7} reports 7, and code 5 without data reports 5.
                        int ecode = code;
                        if (obj != null) {
                            ecode = obj.optInt("ecode", code);
                        }
                        if (authListener != null) {
                            authListener.onAuthFailure(ecode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (authListener != null) {
                        authListener.onAuthFailure(QRCodeLoginConst.UNKNOWN_ERROR);
                    }
                }
            }

            @Override
            public void onError(LoginException e) {
                if (authListener != null) {
                    // Transport failures are all reported as NETWORK_ERROR, whatever the
                    // exception's own code.
                    authListener.onAuthFailure(QRCodeLoginConst.NETWORK_ERROR);
                }
            }
        });
    }
}
