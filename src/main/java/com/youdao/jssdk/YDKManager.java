package com.youdao.jssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The bridge between a WebView's page and the app.
 * <p>
 * Page to app: the page calls {@code window._YDK_BRIDGE.postMessage(json)} with
 * {"handlerName": "...", "data": {...}, "callbackId": "..."}. The handler of that name, taken from
 * the target's {@link JsBridgeInterface} methods, runs on the main thread.
 * <p>
 * App to page: answers and native calls are handed to the page's
 * {@code window.YDK._handleMessageFromNative(msg)}: an answer as {"responseId": callbackId,
 * "responseData": json}, a native call as {"handlerName": "...", "data": json}.
 */
public class YDKManager {
    private static final String TAG = "YDKManager";

    static final String JS_INTERFACE_NAME = "_YDK_BRIDGE";

    private static final String JS_RECEIVER = "window.YDK&&window.YDK._handleMessageFromNative";

    /** A call whose handler name is not registered gets the generic failure code of the app's answers. */
    private static final int CODE_NO_HANDLER = 43004;

    private final WebView mBridgeWebView;
    /** The app's native services, for subclasses; the manager itself registers no handler. */
    protected HandlerCallback mHandlerCallback;

    private final Map<String, BaseJsHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public YDKManager(Context context, Object target, WebView webView) {
        mBridgeWebView = webView;
        if (target != null) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(JsBridgeInterface.class)
                        && method.getParameterTypes().length == 0
                        && BaseJsHandler.class.isAssignableFrom(method.getReturnType())) {
                    try {
                        mHandlers.put(method.getName(), (BaseJsHandler) method.invoke(target));
                    } catch (ReflectiveOperationException e) {
                        Logcat.d(TAG, "handler " + method.getName() + " not registered: " + e);
                    }
                }
            }
        }
        mBridgeWebView.addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
    }

    public void setHandlerCallback(HandlerCallback handlerCallback) {
        mHandlerCallback = handlerCallback;
    }

    /**
     * Answers the call that message carried. A call without callbackId expects no answer.
     */
    public void response(Message message, JsonObject jsonObject) {
        if (message == null || message.callbackId == null) {
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseId", message.callbackId);
        answer.add("responseData", jsonObject);
        sendToPage(answer, null);
    }

    /**
     * Calls the page's handler of that name; callback gets the value the page returns.
     */
    public void callHandler(String handlerName, JsonObject data, ValueCallback<String> callback) {
        JsonObject call = new JsonObject();
        call.addProperty("handlerName", handlerName);
        call.add("data", data);
        sendToPage(call, callback);
    }

    /** The app's back button; a subclass tells the page. */
    public void onBack() {
    }

    /** The system back key; a subclass tells the page. */
    public void onBackPress() {
    }

    /** The screen came to the front or left it; a subclass tells the page. */
    public void onFocusChange(boolean isForeGround) {
    }

    private void sendToPage(JsonObject msg, final ValueCallback<String> callback) {
        final String script = JS_RECEIVER + "(" + msg + ")";
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBridgeWebView.evaluateJavascript(script, callback);
            }
        });
    }

    private void dispatch(Message message) {
        BaseJsHandler handler = message.handlerName == null ? null : mHandlers.get(message.handlerName);
        if (handler == null) {
            Logcat.d(TAG, "no handler: " + message.handlerName);
            JsonObject error = new JsonObject();
            error.addProperty("code", CODE_NO_HANDLER);
            error.addProperty("errMsg", "no handler: " + message.handlerName);
            response(message, error);
            return;
        }
        handler.handle(message);
    }

    public class JsInterface {
        /**
         * Called by the page on the WebView's bridge thread; the handler runs on the main thread.
         * Text that is not a JSON object is dropped.
         */
        @JavascriptInterface
        public void postMessage(String json) {
            final Message message = Message.parse(json);
            if (message == null) {
                Logcat.d(TAG, "not a message: " + json);
                return;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(message);
                }
            });
        }
    }
}
