/*
 * Hosts the knowledge-tree H5 page and exchanges JSON messages with it. loadKnowledgeWoodsData
 * stores a listener and the tree data. On the first call it configures the WebView and loads the
 * page. The page's READY message, received through JSInterface, sets mIsInited and pushes the
 * data; later calls push the data directly. Page messages and script results are forwarded to the
 * listener as strings, and the view observes the hosting activity's lifecycle.
 */
package com.youdao.youdaomath.view.constructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识树WebView
 */
public class PayCourseKnowledgeWoodsWebView extends BaseWebView {

    private static final String TAG = PayCourseKnowledgeWoodsWebView.class.getSimpleName();
    /**
     * These tokens, followed by the app version, are appended to the default user agent; the pad
     * variant is chosen by SpUserInfoUtils.getIsPad.
     */
    private static final String USER_AGENT = "YMath_Android";
    private static final String USER_AGENT_PAD = "YMath_Android_Pad";
    /**
     * Global name under which JSInterface is visible to the page's scripts.
     */
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";

    /** 知识树H5地址 */
    private static final String STUDY_REPORT_URL = NetWorkHelper.URL_SERVER + "page-in-app/improve-plan.html#woods";


    /**
     * Raw JSON object text of the tree. It is kept so that it can be sent once the page reports
     * READY.
     */
    private String mWoodsData;
    private OnHandleKnowledgeWoodsListener mOnHandleKnowledgeWoodsListener;

    /**
     * Set only when the page reports READY. Until then, loadKnowledgeWoodsData reconfigures the
     * WebView and reloads the page on every call.
     */
    private boolean mIsInited;

    public interface OnHandleKnowledgeWoodsListener {
        void handleKnowledgeWoodsInfo(String value);
    }

    public PayCourseKnowledgeWoodsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 绑定生命周期
        addObserver(context);
    }

    /**
     * The cast requires the context to be a BaseActivity; any other context throws
     * ClassCastException during construction.
     */
    private void addObserver(Context context) {
        ((BaseActivity)context).getLifecycle().addObserver(this);
    }

    /**
     * 刷新知识树数据
     */
    public void loadKnowledgeWoodsData(OnHandleKnowledgeWoodsListener onHandleKnowledgeWoodsListener, String woodsData) {
        // Each call replaces the previous listener and data. If the page is not ready yet, the
        // data waits in mWoodsData until READY arrives.
        mOnHandleKnowledgeWoodsListener = onHandleKnowledgeWoodsListener;
        mWoodsData = woodsData;
        if(!mIsInited) {
            initJS();
        } else {
            compileScript();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initJS() {
        // File access is allowed, but file URLs may not read other files or other origins.
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 设置user-agent
        String originUA = getSettings().getUserAgentString();
        String userAgent = SpUserInfoUtils.getIsPad() ? USER_AGENT_PAD : USER_AGENT;
        // The result is the default user agent, then ";", then the tag, a space and the version
        // name, for example "<default>;YMath_Android <versionName>".
        getSettings().setUserAgentString(originUA + ";" + userAgent + " " + MyApplication.getInstance().getAppVersionName());
        // 启用javaScript
        getSettings().setJavaScriptEnabled(true);
        // 设置localStorage
        getSettings().setDomStorageEnabled(true);
        // 设置缓存模式
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 可调试构建下启动webView调试模式
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        setWebViewClient(new WebViewClient());
        // 暴露JS接口
        this.addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        LogHelper.e(TAG, "STUDY_REPORT_URL::"+STUDY_REPORT_URL);
        // After this load, the page's READY message triggers the first data push.
        loadUrl(STUDY_REPORT_URL);
    }


    /** JavaScript 回调类型 */
    public interface JSCallType {
        /** 页面准备就绪 */
        String READY = "READY";
        /** 页面渲染完成 */
        String PAGE_RENDERED = "PAGE_RENDERED";
        /** 移动端设置导航条标题 */
        String SET_TITLE = "SET_TITLE";
        /** 知识树为空 */
        String NO_KNOWLEDGE_TREE = "NO_KNOWLEDGE_TREE";
    }

    private static final String JS_CALL_TYPE = "type";
    private static final String value_setKnowledgeMap = "SET_KNOWLEDGE_MAP";

    /**
     * 截断H5传递过来的消息
     */
    class JSInterface {
        @JavascriptInterface
        public void handleMessage(String msg) throws JSONException {
            LogHelper.e(TAG, "msg::" + msg);
            JSONObject response = new JSONObject(msg);
            String type = response.optString(JS_CALL_TYPE);
            switch (type) {
                case JSCallType.READY:
                    // Marking the page ready here makes later loadKnowledgeWoodsData calls push
                    // data directly. The listener then receives the string "READY:READY".
                    mIsInited = true;
                    LogHelper.e(TAG, "READY");
                    compileScript();
                    if(mOnHandleKnowledgeWoodsListener != null) {
                        mOnHandleKnowledgeWoodsListener.handleKnowledgeWoodsInfo(JSCallType.READY + ":" + JSCallType.READY);
                    }
                    break;
                case JSCallType.SET_TITLE:
                    String title = response.optString("data");
                    if(mOnHandleKnowledgeWoodsListener != null) {
                        mOnHandleKnowledgeWoodsListener.handleKnowledgeWoodsInfo(JSCallType.SET_TITLE + ":" + title);
                    }
                    break;
                case JSCallType.PAGE_RENDERED:
                    LogHelper.e(TAG, "PAGE_RENDERED");
                    String knowledgeName = response.optString("data");
                    if(mOnHandleKnowledgeWoodsListener != null) {
                        mOnHandleKnowledgeWoodsListener.handleKnowledgeWoodsInfo(JSCallType.PAGE_RENDERED + ":" + knowledgeName);
                    }
                    break;
                case JSCallType.NO_KNOWLEDGE_TREE:
                    String userId = response.optString("data");
                    // An empty or missing data field is replaced by the type name. For example,
                    // {"type":"NO_KNOWLEDGE_TREE"} reaches the listener as
                    // "NO_KNOWLEDGE_TREE:NO_KNOWLEDGE_TREE".
                    if(TextUtils.isEmpty(userId)) {
                        userId = JSCallType.NO_KNOWLEDGE_TREE;
                    }
                    if(mOnHandleKnowledgeWoodsListener != null) {
                        mOnHandleKnowledgeWoodsListener.handleKnowledgeWoodsInfo(JSCallType.NO_KNOWLEDGE_TREE + ":" + userId);
                    }
                    break;
            }
        }
    }

    /**
     * 编译JS脚本
     */
    private void compileScript() {
        // Nothing is sent when there is no data. If the data is not a valid JSON object, the
        // JSONException is caught and printed, and nothing is sent either.
        if(TextUtils.isEmpty(mWoodsData)) {
            return;
        }
        try {
            JSONObject msg = new JSONObject();
            msg.put(JS_CALL_TYPE, value_setKnowledgeMap);
            msg.put("data", new JSONObject(mWoodsData));

            // Worked example: the data {"a":1} produces the script
            // _IO.callJS({"type":"SET_KNOWLEDGE_MAP","data":{"a":1}}).
            final String compileFileSrcScript = "_IO.callJS(" + msg.toString() + ")";
            LogHelper.e(TAG, "compileFileSrcScript::" + compileFileSrcScript);
            // Posting moves the call onto the view's UI thread. This is needed because
            // compileScript is also reached from handleMessage, which runs on a background thread.
            post(new MyEvaluateJavascriptRunnable(compileFileSrcScript));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"type":"BACK"} to the page. Unlike the data push, it does not check whether the page
     * has reported READY.
     */
    public void mapBack() {
        try {
            JSONObject msg = new JSONObject();
            msg.put(JS_CALL_TYPE, "BACK");

            final String compileFileSrcScript = "_IO.callJS(" + msg.toString() + ")";
            post(new MyEvaluateJavascriptRunnable(compileFileSrcScript));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public class MyEvaluateJavascriptRunnable implements Runnable {
        private String myScript;

        private MyEvaluateJavascriptRunnable(String script) {
            myScript = script;
        }
        @Override
        public void run() {
            // The callback receives the script's result JSON-encoded, for example "null" when
            // callJS returns nothing. It is forwarded raw, so the listener receives these values
            // mixed with the "TYPE:value" strings.
            evaluateJavascript(myScript, value -> {
                LogHelper.e(TAG, "value::" + value);
                if(mOnHandleKnowledgeWoodsListener != null) {
                    mOnHandleKnowledgeWoodsListener.handleKnowledgeWoodsInfo(value);
                }
            });
        }
    }

    public void removeJSInterface() {
        // Once removed, the page can no longer send messages to handleMessage.
        removeJavascriptInterface(EXPOSE_JS_NAME);
    }
}
