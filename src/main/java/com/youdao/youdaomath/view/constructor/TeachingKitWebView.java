/*
 * Loads the server's teaching-kit box page in a web view and talks to it over a JavaScript bridge.
 * loadTeachingKitData saves the listener and, until the page has posted READY, sets up the view
 * and loads the page. On READY the view sends GET_PRODUCT. The script's return value reaches the
 * listener only if it contains the text "product". The page can also ask for the network status,
 * which is answered with a message whose type is the callback id the page supplied.
 */
package com.youdao.youdaomath.view.constructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleObserver;

import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TeachingKitWebView extends WebView implements LifecycleObserver {

    private Context mContext;
    private boolean mIsInited;
    private OnHandleTeachingKitInfoListener mOnHandleTeachingKitInfoListener;

    private static final String TAG = "TeachingKitWebView";
    private static final String JS_CALL_TYPE = "type";
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";

    private static final String TEACHING_KIT_URL = NetWorkHelper.URL_SERVER + "page-in-app/box.html";
    private static final String USER_AGENT = "YMath_Android";

    public TeachingKitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        addObserver(context);
    }

    private void addObserver(Context context) {
        ((BaseActivity) context).getLifecycle().addObserver(this);
    }

    public void loadTeachingKitData(OnHandleTeachingKitInfoListener listener) {
        // The listener is replaced on every call, even after READY, so the newest one receives the
        // product result.
        mOnHandleTeachingKitInfoListener = listener;

        if (!mIsInited) {
            initJS();
        }
    }

    private void initJS() {
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);

        String originUA = getSettings().getUserAgentString();
        // Stops the suffix being appended twice when setup runs again on the same settings. For
        // example, an agent already ending in ";YMath_Android" is left as is.
        if (originUA == null || !originUA.endsWith(";" + USER_AGENT)) {
            getSettings().setUserAgentString(originUA + ";" + USER_AGENT);
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The cache is bypassed, so every load fetches the box page from the server.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        loadUrl(TEACHING_KIT_URL);
    }

    /**
     * Sends a bare GET_PRODUCT request. The answer comes back as the script's return value in
     * MyEvaluateJavascriptRunnable, not through the bridge.
     */
    private void compileGetProdutScript() {
        try {
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, "GET_PRODUCT");
            LogHelper.e(TAG, "compileFileSrcScript::" + object.toString());
            String script = "_IO.callJS(" + object.toString() + ")";
            MyEvaluateJavascriptRunnable evaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            this.post(evaluateJavascriptRunnable);
        } catch (JSONException ignore) {
        }
    }

    private void compileWifiStatusScript(String cbId) {
        try {
            // the page's callback id is sent back as the message type
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, cbId);
            // The reply is "wifi" whenever a network is available and "other_network" otherwise.
            // Example for cbId "a1": _IO.callJS({"type":"a1","data":"wifi"}).
            object.put(JSCallData.DATA, NetWorkHelper.getInstance().isNetworkAvailable(mContext) ? "wifi" : "other_network");
            LogHelper.e(TAG, "compileFileSrcScript::" + object.toString());
            String script = "_IO.callJS(" + object.toString() + ")";
            MyEvaluateJavascriptRunnable evaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            // Posted so evaluateJavascript runs on the UI thread, since this method is called from
            // the bridge thread.
            this.post(evaluateJavascriptRunnable);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Each message must be a JSON object whose type field picks a branch. Unknown types are
     * ignored, and invalid JSON throws before any branch runs.
     */
    class JSInterface {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void handleMessage(String msg) throws JSONException {
            LogHelper.e(TAG, "msg::" + msg);
            JSONObject object = new JSONObject(msg);
            String type = object.optString(JS_CALL_TYPE);
            switch (type) {
                case JSCallType.READY: {
                    // After this is set, loadTeachingKitData only swaps the listener and does not
                    // reload the page.
                    mIsInited = true;
                    compileGetProdutScript();
                }
                break;
                case JSCallType.GET_NETWORK_STATUS: {
                    // getString throws when cbId is missing, so no status reply is sent for that
                    // message.
                    String cbId = object.getString(JSCallData.CB_ID);
                    compileWifiStatusScript(cbId);
                }
                break;
                case JSCallType.SEND_STATS: {

                }
                break;
            }
        }
    }

    public interface OnHandleTeachingKitInfoListener {
        void handleTeachingKitInfo(String data);
    }

    public class MyEvaluateJavascriptRunnable implements Runnable {

        private String myScript;

        private MyEvaluateJavascriptRunnable(String script) {
            this.myScript = script;
        }

        @Override
        public void run() {
            evaluateJavascript(myScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogHelper.e(TAG, "value::" + value);
                    // This is a plain substring test on the raw JSON-encoded result. Any result
                    // containing "product" is passed whole to the listener, and all other results
                    // are only logged.
                    if (value.contains(JSCallData.PRODUCT)) {
                        if (mOnHandleTeachingKitInfoListener != null) {
                            mOnHandleTeachingKitInfoListener.handleTeachingKitInfo(value);
                        }
                    }
                }
            });
        }

    }

    /**
     * As with any WebView bridge removal, the page keeps seeing _ANDROID_IO until the next page
     * load.
     */
    public void removeJSInterface() {
        removeJavascriptInterface(EXPOSE_JS_NAME);
    }

    private interface JSCallData {
        String CB_ID = "cbId";

        String DATA = "data";

        String PRODUCT = "product";
    }

    private interface JSCallType {
        String READY = "READY";
        String GET_NETWORK_STATUS = "GET_NETWORK_STATUS";
        String SEND_STATS = "SEND_STATS";
    }
}
