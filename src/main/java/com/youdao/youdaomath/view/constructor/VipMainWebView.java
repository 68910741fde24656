/*
 * Embeds the VIP web page and talks to it through JSON messages of the form {type, data}. The
 * first call to loadVipParamToJs sets up the WebView and loads the page; the page calls
 * handleMessage through the interface named _ANDROID_IO. The user-info script is sent once the
 * page reports READY, or at once if it has already done so. mIsLoaded, mIsReady and mVipParam are
 * shared between these steps. Other message types go to the listener, mostly posted to the UI
 * thread.
 */
package com.youdao.youdaomath.view.constructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Hosts the remote VIP page. It hands the page the user info and where the page was opened from,
 * and passes the page's events (rendered, pay, help, redeem code, stats, back button) to the
 * listener, the same message protocol as TeachingKitWebView.
 */
public class VipMainWebView extends WebView {

    private static final String TAG = "VipMainWebView";
    private static final String JS_CALL_TYPE = "type";
    private static final String JS_CALL_DATA = "data";
    /**
     * The global name under which the page sees JSInterface, so the page can call
     * _ANDROID_IO.handleMessage.
     */
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";

    private static final String VIP_URL = NetWorkHelper.URL_SERVER + "page-in-app/vip.html";
    /**
     * Appended to the default user agent, so the page can tell it is running inside the app.
     */
    private static final String USER_AGENT = "YMath_Android";

    private OnHandleVipInfoListener mOnHandleVipInfoListener;
    /**
     * Set on the first call to loadVipParamToJs, so the settings and loadUrl run only once.
     */
    private boolean mIsLoaded;
    /**
     * Set on the UI thread when the page sends READY; before that any script sent could not yet be
     * handled by the page.
     */
    private boolean mIsReady;
    /**
     * The newest script built; calls made before READY only replace it, so READY sends the most
     * recent user info.
     */
    private String mVipParam;

    public VipMainWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHandleVipInfoListener(OnHandleVipInfoListener listener) {
        mOnHandleVipInfoListener = listener;
    }

    /**
     * Loads the page on the first call; the parameters are sent once the page reports READY, or
     * at once when it already has.
     */
    public void loadVipParamToJs(String userInfo, int pageFrom) {
        try {
            JSONObject data = new JSONObject();
            data.put("userInfo", new JSONObject(userInfo));
            data.put("from", pageFrom);
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, JSCallType.VIP_PARAM);
            object.put(JS_CALL_DATA, data);
            // For example a pageFrom of 2 gives
            // _IO.callJS({"type":"VIP_PARAM","data":{"userInfo":{...},"from":2}}).
            mVipParam = "_IO.callJS(" + object + ")";
        } catch (JSONException e) {
            LogHelper.e(TAG, "userInfo::" + e.getMessage());
            return;
        }
        if (!mIsLoaded) {
            mIsLoaded = true;
            initJS();
        } else if (mIsReady) {
            sendVipParam();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initJS() {
        // Local file access stays on, but file URLs may not read other files or other origins.
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setUserAgentString(getSettings().getUserAgentString() + ";" + USER_AGENT);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of the page is turned on only in debuggable builds.
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // A plain WebViewClient keeps links opened by the page inside this view instead of
        // starting a browser.
        setWebViewClient(new WebViewClient());
        // Added before loadUrl, so the page's scripts can already find the interface while the
        // page is loading.
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        loadUrl(VIP_URL);
    }

    private void sendVipParam() {
        // Takes the current script now; a call that arrives later with new user info sends its own
        // script.
        final String script = mVipParam;
        // evaluateJavascript has to run on the UI thread, so it is posted even when the caller is
        // already on that thread.
        post(() -> evaluateJavascript(script, null));
    }

    class JSInterface {
        @JavascriptInterface
        public void handleMessage(String msg) throws JSONException {
            LogHelper.e(TAG, "msg::" + msg);
            JSONObject object = new JSONObject(msg);
            // A message without data gets an empty object, so the opt calls below return their
            // defaults (0, false or an empty string).
            JSONObject data = object.optJSONObject(JS_CALL_DATA);
            if (data == null) {
                data = new JSONObject();
            }
            switch (object.optString(JS_CALL_TYPE)) {
                // READY is handled even when no listener is set, because it is part of sending the
                // user info.
                case JSCallType.READY:
                    post(() -> {
                        mIsReady = true;
                        sendVipParam();
                    });
                    return;
                default:
                    break;
            }
            if (mOnHandleVipInfoListener == null) {
                return;
            }
            switch (object.optString(JS_CALL_TYPE)) {
                case JSCallType.RENDERED:
                    post(() -> mOnHandleVipInfoListener.onRendered());
                    break;
                case JSCallType.PAY: {
                    // Missing fields become 0 and false.
                    long productId = data.optLong("productId");
                    boolean isPaid = data.optBoolean("isPaid");
                    post(() -> mOnHandleVipInfoListener.onVipPayClick(productId, isPaid));
                }
                break;
                case JSCallType.HELP: {
                    String helpDes = data.optString("des");
                    post(() -> mOnHandleVipInfoListener.onVipHelpClick(helpDes));
                }
                break;
                case JSCallType.REDEEM_CODE:
                    post(() -> mOnHandleVipInfoListener.onRedeemCodeClick());
                    break;
                // Every parameter is turned into text with optString, so a number 3 is passed as
                // "3".
                case JSCallType.SEND_STATS: {
                    String eventName = data.optString("eventName");
                    HashMap<String, String> params = new HashMap<>();
                    JSONObject paramObject = data.optJSONObject("params");
                    if (paramObject != null) {
                        Iterator<String> keys = paramObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            params.put(key, paramObject.optString(key));
                        }
                    }
                    // Unlike the posted cases, this listener call and the back-button call run on
                    // the background thread that delivered the message.
                    mOnHandleVipInfoListener.onVipReport(eventName, params);
                }
                break;
                case JSCallType.BACK_BUTTON:
                    mOnHandleVipInfoListener.onBackButtonVisibleChange(data.optBoolean("visible"));
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnHandleVipInfoListener {
        void onRendered();

        void onVipPayClick(long productId, boolean isPaid);

        void onVipHelpClick(String helpDes);

        void onVipReport(String eventName, HashMap<String, String> reportParaMap);

        void onRedeemCodeClick();

        void onBackButtonVisibleChange(boolean isVisible);
    }

    /**
     * The message type strings shared with the page; the page must use exactly these values.
     */
    private interface JSCallType {
        String READY = "READY";
        String VIP_PARAM = "VIP_PARAM";
        String RENDERED = "RENDERED";
        String PAY = "PAY";
        String HELP = "HELP";
        String REDEEM_CODE = "REDEEM_CODE";
        String SEND_STATS = "SEND_STATS";
        String BACK_BUTTON = "BACK_BUTTON";
    }
}
