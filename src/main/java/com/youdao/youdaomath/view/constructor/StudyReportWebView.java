/*
 * Shows a study-report page bundled in the app's assets and feeds it report data over a JavaScript
 * bridge. loadReportData stores the data. Before the page posts READY, it sets up the view and
 * loads the page; after READY, it sends the data at once as a SET_CONTENT message. The page can
 * also ask for the login dialog or have clicks recorded through ReportHelper.
 */
package com.youdao.youdaomath.view.constructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.StudyReportActivity;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyReportWebView extends WebView implements LifecycleObserver {

    private Context mContext;
    /**
     * Holds either one of the marker strings SHOULD_LOGIN or PLAY_MORE, or the text of a JSON
     * object with the report itself.
     */
    private String mReportData;
    private boolean mIsInited;

    private static final String TAG = "StudyReportWebView";

    /**
     * Callers pass these marker values to loadReportData instead of report JSON. They reach the
     * page as an emptyType value.
     */
    public static final String JS_SHOW_LOGIN = "SHOULD_LOGIN";
    public static final String JS_PLAY_MORE = "PLAY_MORE";

    private static final String JS_CALL_TYPE = "type";
    private static final String JS_CALL_DATA = "data";
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";

    private static final String STUDY_REPORT_URL_LOCAL = "file:///android_asset/web/studyReport/studyReport.html";

    public StudyReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept so goLogin can reach the fragment manager. goLogin casts it to StudyReportActivity.
        mContext = context;
        addObserver(context);
    }

    private void addObserver(Context context) {
        ((BaseActivity)context).getLifecycle().addObserver(this);
    }

    public void loadReportData(String data) {
        // Null or empty data returns early and leaves the stored value untouched, so the page
        // keeps its last content.
        if (TextUtils.isEmpty(data)) return;
        mReportData = data;

        if (!mIsInited) {
            initJS();
        } else {
            compileScript();
        }
    }

    private void initJS() {
        getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not reach other files or other origins.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        loadUrl(STUDY_REPORT_URL_LOCAL);
    }

    private void compileScript() {
        try {
            JSONObject object = new JSONObject();
            object.put(JS_CALL_TYPE, "SET_CONTENT");
            // Example: data PLAY_MORE yields
            // {"type":"SET_CONTENT","data":{"emptyType":"PLAY_MORE"}}. Any other text must parse
            // as a JSON object, or nothing is sent.
            if (TextUtils.equals(mReportData, JS_SHOW_LOGIN)) {
                object.put(JS_CALL_DATA, new JSONObject().put("emptyType", JS_SHOW_LOGIN));
            } else if (TextUtils.equals(mReportData, JS_PLAY_MORE)) {
                object.put(JS_CALL_DATA, new JSONObject().put("emptyType", JS_PLAY_MORE));
            } else {
                object.put(JS_CALL_DATA, new JSONObject(mReportData));
            }

            String script = "_IO.callJS(" + object.toString() + ")";
            LogHelper.e(TAG, "script::" + script);
            MyEvaluateJavascriptRunnable myEvaluateJavascriptRunnable = new MyEvaluateJavascriptRunnable(script);
            // Posted because compileScript also runs from the bridge thread, and
            // evaluateJavascript must run on the UI thread.
            this.post(myEvaluateJavascriptRunnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the login dialog with a fade transition. It must run on the UI thread, which is why
     * the LOGIN branch posts it. It also requires the view to sit in a StudyReportActivity.
     */
    private void goLogin() {
        LoginDialogFragment oneMonthCardDialog = new LoginDialogFragment();
        FragmentTransaction ft = ((StudyReportActivity)mContext).getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        oneMonthCardDialog.show(ft, "StudyReportActivity");
    }

    /**
     * Each section and its empty variant share one event name. The event is recorded twice: once
     * with the user id, and once with a map holding the same id under "userId". Unrecognised
     * values record nothing.
     */
    private void reportOnClick(String data) {
        switch (data) {
            case JSCallData.SUMMARY:
            case JSCallData.SUMMARY_EMPTY:
                ReportHelper.report("Report_Summary", SpUserInfoUtils.getUserId());
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Report_Summary", map);
                break;
            case JSCallData.CONTENT:
            case JSCallData.CONTENT_EMPTY:
                ReportHelper.report("Report_Content", SpUserInfoUtils.getUserId());
                HashMap<String, String> mapContent = new HashMap<>();
                mapContent.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Report_Content", mapContent);
                break;
            case JSCallData.POTENTIAL:
            case JSCallData.POTENTIAL_EMPTY:
                ReportHelper.report("Report_Potential", SpUserInfoUtils.getUserId());
                HashMap<String, String> mapPotential = new HashMap<>();
                mapPotential.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Report_Potential", mapPotential);
                break;
        }
    }

    class JSInterface {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void postMessage(String msg) throws JSONException {
            LogHelper.e(TAG, "msg::" + msg);
            JSONObject object = new JSONObject(msg);
            String type = object.optString(JS_CALL_TYPE);
            switch (type) {
                // The flag is set before sending, so later loadReportData calls skip reloading the
                // page.
                case JSCallType.READY: {
                    mIsInited = true;
                    compileScript();
                }
                break;
                case JSCallType.LOGIN: {
                    // Bridge calls arrive off the UI thread, so the fragment transaction is posted
                    // back to it.
                    StudyReportWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            goLogin();
                        }
                    });
                }
                break;
                case JSCallType.ON_CLICK: {
                    // Unlike the optString used for type, getString throws when data is missing.
                    // An ON_CLICK without data therefore ends the call with a JSONException and
                    // records nothing.
                    String data = object.getString(JS_CALL_DATA);
                    reportOnClick(data);
                }
                break;
            }
        }
    }

    /**
     * Each script's return value is only logged here. No listener receives it.
     */
    public class MyEvaluateJavascriptRunnable implements Runnable {

        public MyEvaluateJavascriptRunnable(String script) {
            this.myScript = script;
        }

        private String myScript;

        @Override
        public void run() {
            evaluateJavascript(myScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogHelper.e(TAG, "value::" + value);
                }
            });
        }

    }

    private interface JSCallData {
        String SUMMARY = "SUMMARY";
        String SUMMARY_EMPTY = "SUMMARY_EMPTY";
        String CONTENT = "CONTENT";
        String CONTENT_EMPTY = "CONTENT_EMPTY";
        String POTENTIAL = "POTENTIAL";
        String POTENTIAL_EMPTY = "POTENTIAL_EMPTY";
    }

    private interface JSCallType {
        String LOGIN = "LOGIN";
        String READY = "READY";
        String ON_CLICK = "ON_CLICK";
    }

}
