/*
 * Hosts the paid-course improvement-plan page from the server in a web view and trades JSON
 * messages with it. loadStudyReportData stores three JSON strings. Until the page has posted READY
 * through the exposed bridge, each call sets up the view and loads the page. The READY handler
 * marks the view ready and pushes the stored user info and plan. Every outgoing message is an
 * _IO.callJS call posted to the view's thread. Messages from the page reach
 * JSInterface.handleMessage, which hands events to the registered listener as "TYPE:detail"
 * strings. Report data is sent only when the page switches to the report tab.
 */
package com.youdao.youdaomath.view.constructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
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

public class PayCourseStudyReportWebView extends BaseWebView {

    private static final String TAG = "PayCourseStudyReportWebView";

    /**
     * Set only by the READY branch. Until then, every loadStudyReportData call reruns initJS and
     * reloads the page. Data stored before READY is still sent, because the READY handler reads
     * the fields.
     */
    private boolean mIsInited;
    /**
     * These hold raw JSON object text, so they can be sent again on READY and on tab switches. If
     * a string does not parse as an object, its catch block drops that one message.
     */
    private String mPayCoursePlanString;
    private String mPayCourseUserInfoString;
    private String mPayCourseReportString;

    private OnHandleStudyReportListener mOnHandleStudyReportListener;

    private static final String JS_CALL_TYPE = "type";
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";

    private static final String STUDY_REPORT_URL = NetWorkHelper.URL_SERVER + "page-in-app/improve-plan.html#plan";
    private static final String USER_AGENT = "YMath_Android";
    private static final String USER_AGENT_PAD = "YMath_Android_Pad";

    /**
     * This is the only constructor, so the view is built from layout XML. Its context must be a
     * BaseActivity because addObserver casts it.
     */
    public PayCourseStudyReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addObserver(context);
    }


    /**
     * The cast throws ClassCastException if the view sits in any other kind of context.
     */
    private void addObserver(Context context) {
        ((BaseActivity) context).getLifecycle().addObserver(this);
    }

    /**
     * All three strings are stored first, so whichever path runs next reads the new values. Before
     * READY that path loads the page; after READY it resends user info and plan at once. The
     * report string is not sent from here.
     */
    public void loadStudyReportData(String userInfo, String planString, String reportString) {
        mPayCourseUserInfoString = userInfo;
        mPayCoursePlanString = planString;
        mPayCourseReportString = reportString;

        if (!mIsInited) {
            initJS();
        } else {
            compileScript();
        }
    }

    private void initJS() {
        // Local file access stays on, but pages loaded from file URLs may not reach other files or
        // other origins.
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);

        String originUA = getSettings().getUserAgentString();
        LogHelper.e(TAG, originUA);
        LogHelper.e(TAG, String.valueOf(MyApplication.getInstance().getAppVersionName()));
        // The agent becomes the default string plus ";YMath_Android_Pad <version name>" on a pad,
        // or ";YMath_Android <version name>" otherwise. This lets the page tell pad and phone
        // builds apart.
        String myUA = SpUserInfoUtils.getIsPad() ? USER_AGENT_PAD : USER_AGENT;

        getSettings().setUserAgentString(originUA + ";" + myUA + " " + MyApplication.getInstance().getAppVersionName());
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote page debugging is on only when the app is built debuggable.
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebViewClient(new WebViewClient());
        // The page calls window._ANDROID_IO.handleMessage. The object is added before loadUrl
        // because a WebView exposes a newly added bridge object only from the next page load.
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        loadUrl(STUDY_REPORT_URL);
    }

    /**
     * User info is posted before the plan, so the page receives two separate callJS calls in that
     * order.
     */
    private void compileScript() {
        compilePayCourseUserInfoScript();
        compilePayCoursePlanScript();
    }

    private void compilePayCourseUserInfoScript() {
        try {
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, "SET_PAY_COURSE_INFO");
            object.put("data", new JSONObject(mPayCourseUserInfoString));
            // Example: user info {"a":1} yields
            // _IO.callJS({"type":"SET_PAY_COURSE_INFO","data":{"a":1}}), since JSONObject keeps
            // keys in insertion order.
            String script = "_IO.callJS(" + object.toString() + ")";
            LogHelper.e(TAG, "scriptPayCourseUserInfo::" + script);
            MyEvaluateJavascriptRunnable myEvaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            // Posting moves evaluateJavascript onto the UI thread. This is needed because
            // compileScript also runs from bridge callbacks, which arrive on a background thread.
            this.post(myEvaluateJavascriptRunnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void compilePayCoursePlanScript() {
        try {
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, "SET_PAY_COURSE_PLAN");
            object.put("data", new JSONObject(mPayCoursePlanString));
            String script = "_IO.callJS(" + object.toString() + ")";
            LogHelper.e(TAG, "scriptPayCoursePlan::" + script);
            MyEvaluateJavascriptRunnable myEvaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            this.post(myEvaluateJavascriptRunnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from the report tab switch, so the report reaches the page on demand rather than
     * at READY.
     */
    private void compilePayCourseReportScript() {
        try {
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, "SET_LEARNING_REPORT");
            object.put("data", new JSONObject(mPayCourseReportString));
            String script = "_IO.callJS(" + object.toString() + ")";
            LogHelper.e(TAG, "scriptPayCourseReport::" + script);
            MyEvaluateJavascriptRunnable myEvaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            this.post(myEvaluateJavascriptRunnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOnHandleStudyReportListener(OnHandleStudyReportListener handleStudyReportListener) {
        mOnHandleStudyReportListener = handleStudyReportListener;
    }

    public interface OnHandleStudyReportListener {
        void handleStudyReportInfo(String data);
    }

    /**
     * Each message must be a JSON object whose type field picks a branch. Unknown types match no
     * case and do nothing. Text that is not valid JSON throws before any branch runs.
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
                    LogHelper.e(TAG, "READY");
                    // The flag is set before sending, so later loadStudyReportData calls push data
                    // directly instead of reloading the page.
                    mIsInited = true;
                    if (mOnHandleStudyReportListener != null) {
                        // The listener gets the literal "READY:READY" here, because type is
                        // appended rather than data.
                        mOnHandleStudyReportListener.handleStudyReportInfo("READY:" + type);
                    }
                    compileScript();
                }
                break;
                case JSCallType.PAGE_RENDERED: {
                    LogHelper.e(TAG, "PAGE_RENDERED");
                    String data = object.optString("data");
                    if (mOnHandleStudyReportListener != null) {
                        mOnHandleStudyReportListener.handleStudyReportInfo("PAGE_RENDERED:" + data);
                    }
                }
                break;
                case JSCallType.SHOW_TOAST: {
                    LogHelper.e(TAG, "SHOW_TOAST");
                    String data = object.optString("data");
                    if (mOnHandleStudyReportListener != null) {
                        mOnHandleStudyReportListener.handleStudyReportInfo("SHOW_TOAST:" + data);
                    }
                }
                break;
                case JSCallType.SWITCH_TAB: {
                    LogHelper.e(TAG, "SWITCH_TAB");
                    String data = object.optString("data");
                    // Only the "plan" and "report" tabs are handled. Any other value is ignored,
                    // and the listener is not told.
                    switch (data) {
                        case JSCallType.PLAN: {
                            compilePayCoursePlanScript();
                            if (mOnHandleStudyReportListener != null) {
                                mOnHandleStudyReportListener.handleStudyReportInfo("SWITCH_TAB:" + data);
                            }
                        }
                        break;
                        case JSCallType.REPORT: {
                            compilePayCourseReportScript();
                            if (mOnHandleStudyReportListener != null) {
                                mOnHandleStudyReportListener.handleStudyReportInfo("SWITCH_TAB:" + data);
                            }
                        }
                        break;
                    }
                }
                break;
                case JSCallType.SHOW_INTRODUCTION: {
                    LogHelper.e(TAG, "SHOW_INTRODUCTION");
                    if (mOnHandleStudyReportListener != null) {
                        mOnHandleStudyReportListener.handleStudyReportInfo("SHOW_INTRODUCTION:" + type);
                    }
                }
                break;
            }
        }
    }

    /**
     * The script's return value arrives JSON-encoded and goes to the listener with no prefix. The
     * listener therefore sees it mixed in with the "TYPE:detail" strings.
     */
    public class MyEvaluateJavascriptRunnable implements Runnable {

        private String myScript;

        private MyEvaluateJavascriptRunnable(String script) {
            this.myScript = script;
        }

        @Override
        public void run() {
            evaluateJavascript(myScript, value -> {
                LogHelper.e(TAG, "value::" + value);
                if (mOnHandleStudyReportListener != null) {
                    mOnHandleStudyReportListener.handleStudyReportInfo(value);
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

    /**
     * These are the type values the page sends, plus the two tab names carried in the data field
     * of SWITCH_TAB.
     */
    public interface JSCallType {
        String READY = "READY";
        String PAGE_RENDERED = "PAGE_RENDERED";
        String SHOW_TOAST = "SHOW_TOAST";
        String SWITCH_TAB = "SWITCH_TAB";
        String SHOW_INTRODUCTION = "SHOW_INTRODUCTION";

        String PLAN = "plan";
        String REPORT = "report";
    }
}
