/*
 * Hosts an interactive course video page in a WebView: it loads a local HTML bundle, sends the
 * first question's content once the page reports READY, and handles messages the page posts back
 * through a JavaScript interface. Control runs loadExerciseData → initJS → page load → page posts
 * READY → loadExercise → compileExerciseScript → evaluateJavascript on the UI thread. State shared
 * across these steps includes the question list, the interaction video type (which the question
 * content can switch to excellence), the knowledge item id that keys saved playback time and
 * segment, and flags for a finished video and a quit from the page. On destroy it either clears
 * saved progress, or asks the page where playback stopped, saves that, and logs a quit or
 * completion record before calling the parent's destroy. While the view is attached to a window, a
 * connectivity receiver shows a toast when the device is on mobile data or offline.
 */
package com.youdao.youdaomath.course.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;
import com.youdao.tools.Utils;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils;
import com.youdao.youdaomath.common.consts.Constss;
import com.youdao.youdaomath.common.consts.HostManager;
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager;
import com.youdao.youdaomath.common.media.SoundPlayer;
import com.youdao.youdaomath.common.media.VoicePlayer;
import com.youdao.youdaomath.common.network.course.NetWorkHelper;
import com.youdao.youdaomath.common.utils.LogHelper;
import com.youdao.youdaomath.common.utils.PackageUtils;
import com.youdao.youdaomath.common.utils.SpVideoRecordUtil;
import com.youdao.youdaomath.common.utils.ToastUtil;
import com.youdao.youdaomath.view.ExerciseWebView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 课程中的互动视频组件，
 */
public class CourseInteractiveWebView extends ExerciseWebView {

    private static final String TAG = "CourseInteractiveExerciseWebView";
    /**
     * Placeholder put into the question's "data" field. After serialization, the quoted token is
     * replaced by the raw ctt text, so the content lands in the script as JSON rather than as an
     * escaped string.
     */
    private static final String SET_CONTENT_QUESTION_DATA_SLOT = "{SET_CONTENT_QUESTION_DATA_SLOT}";
    // 暴露给js的对象名称
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";
    /**
     * Key in each message posted by the page that names the event; missing keys give an empty
     * string, which no case matches.
     */
    private static final String JS_CALL_TYPE = "type";

    public static final String TYPE_INTERACTIVE_VIDEO_CUBE = "cube";                //魔方部落
    public static final String TYPE_INTERACTIVE_VIDEO_PAY_COURSE = "paycourse";     //看课
    public static final String TYPE_INTERACTIVE_VIDEO_EXCELLENCE = "excellence";    //优+

    /**
     * 可以忽略的视频剩余时间，若在离视频结束少于这个时间退出视频互动，则将其看作看完
     */
    public static final long VIDEO_IGNORABLE_LEFT_TIME_MS = 10 * 1000;

    /**
     * Replaced by loadExerciseData; compileExerciseScript reads only index 0.
     */
    private List<QuestionInfo> mQuestionInfoList = new ArrayList<>();

    /**
     * Holds one of the TYPE_INTERACTIVE_VIDEO_* values. It is sent to the page in the config and
     * selects the report key and which progress fields are saved. setVideoType can only change it
     * to excellence.
     */
    private String mInteractionVideoType = TYPE_INTERACTIVE_VIDEO_PAY_COURSE;
    private InteractiveVideoListener mListener;

    //视频是否播放完成
    private boolean mIsVideoFinished;
    //退出报点原因上报的参数
    private int mQuestionType;
    /**
     * Both this and mQuestionType are filled from the page's reply in onWebViewDestroy. They are
     * read only by the excellence branches of the quit reports.
     */
    private int mVideoSource;
    /**
     * Key for progress stored through SpVideoRecordUtil; 0 means no key, so saving and clearing
     * are skipped, though getConfigJson still reads stored values for it.
     */
    private long mPayKnowledgeItemId;
    private Disposable mDisposable;
    /**
     * Created and registered in onAttachedToWindow, unregistered in onDetachedFromWindow.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;
    private IntentFilter mIntentFilter;
    /**
     * 是否由 h5 点击返回键退出
     */
    private boolean mQuitFromH5;


    /**
     * Reacts to connectivity broadcasts: it stays silent on any available non-mobile network,
     * warns about carrier data on mobile, and warns that the network is unavailable otherwise.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // A null active network means there is no connection, so it takes the unavailable
            // branch.
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ToastUtil.INSTANCE.showToast("当前使用的是运营商流量");
                }
            } else {
                ToastUtil.INSTANCE.showToast("当前网络不可用");
            }
        }
    }


    public CourseInteractiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty list is ignored, so the previous list stays and no page is loaded. Otherwise
     * the list is replaced and the page is loaded; the content itself is sent only after the page
     * posts READY.
     */
    @Override
    public void loadExerciseData(List<QuestionInfo> list) {
        if (list != null && list.size() != 0) {
            if (mQuestionInfoList == null) {
                mQuestionInfoList = new ArrayList<>();
            } else {
                mQuestionInfoList.clear();
            }
            mQuestionInfoList.addAll(list);
            justInitJS();
        }
    }

    /**
     * Must be called before the page posts READY to affect the config; setVideoType may still
     * override it with excellence.
     */
    public void setInteractionVideoType(String type) {
        mInteractionVideoType = type;
    }

    public void justInitJS() {
        initJS();
    }


    /**
     * Configures the WebView, exposes the bridge, and loads the playground page from the stored
     * web package path, falling back to the asset path when a storage copy is missing.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initJS() {
        getSettings().setAllowFileAccess(true);
        //不允许file对外部file进行访问
        getSettings().setAllowFileAccessFromFileURLs(false);
        //不允许file对任意来源进行访问
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 打开js支持
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote debugging is turned on only when the app is built with the debuggable flag.
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        setWebViewClient(getMWebViewClient());
        // Appends ";YMath_Android", plus "_Pad" on tablets, then a space and the app version name,
        // so the page can identify the client.
        String userAgent = getSettings().getUserAgentString() + ";" + "YMath_Android" + (Utils.isPad(Constss.INSTANCE.getApplication()) ? "_Pad" : "") + " " + PackageUtils.INSTANCE.getAppVersionName(Constss.INSTANCE.getApplication());
        getSettings().setUserAgentString(userAgent);
        LogHelper.INSTANCE.i(TAG, "userAgent = " + userAgent);
        // The page calls postMessage on the object exposed under EXPOSE_JS_NAME.
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        String url = SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + "web/playground.html";

        // A path containing "storage" is treated as a downloaded copy. If its page file is
        // missing, the stored path is reset to the asset path so the URL built below points at the
        // bundled page; otherwise cleanOtherWebPackage(false) runs.
        if (url.contains("storage")) {
            if (!new File(url).exists()) {
                LogHelper.INSTANCE.e(TAG, "sd卡web资源路径不存在，重置assets资源路径");
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
            } else {
                UpdateWebPackageManager.cleanOtherWebPackage(false);
            }
        }

        String env = HostManager.INSTANCE.getServerHostDesc();

        // Reads the stored path again because it may have just been reset, then adds the server
        // environment as the env query parameter.
        String webUrl = "file:///" + SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + "web/playground.html" + "?env=" + env;
        // A non-empty custom URL replaces the built one completely, including the env parameter.
        if (!TextUtils.isEmpty(getCUSTOM_MODIFY_URL())) {
            webUrl = getCUSTOM_MODIFY_URL();
        }
        LogHelper.INSTANCE.e(TAG, "webUrl::" + webUrl);

        loadUrl(webUrl);
    }

    /**
     * Bridge object whose methods the page calls; it extends the parent bridge and passes
     * unhandled types on to it.
     */
    class JSInterface extends ExerciseWebView.JSInterface {
        JSInterface() {
            super();
        }

        /**
         * Called by the page on the WebView's JavaScript bridge thread, not the UI thread, which
         * is why the voice playback below is posted.
         */
        @JavascriptInterface
        @Override
        public void postMessage(final String msg) {

            try {
                LogHelper.INSTANCE.e(TAG, "msg::" + msg);
                JSONObject msgJson = new JSONObject(msg);
                String type = msgJson.optString(JS_CALL_TYPE);

                // The listener is told every type, including unknown ones, before any handling and
                // even if the handling later fails.
                if (mListener != null) {
                    mListener.onStatusCallback(type);
                }
                int condition = -1;

                switch (type) {
                    case JSCallType.READY:
                        condition = 0;
                        break;
                    case JSCallType.GO_BACK_CLICK:
                        condition = 1;
                        break;
                    case JSCallType.VIDEO_PLAY_CLICK:
                        condition = 2;
                        break;
                    case JSCallType.VIDEO_FINISHED:
                        condition = 3;
                        break;
                    case JSCallType.PLAY_QUESTION_FEEDBACK_VOICE:
                        condition = 4;
                        break;

                    default:

                }

                // READY, GO_BACK_CLICK and VIDEO_PLAY_CLICK return early and never reach
                // super.postMessage; VIDEO_FINISHED, the feedback voice and all other types fall
                // through to it.
                if (condition == 0) {
                    LogHelper.INSTANCE.e(TAG, JSCallType.READY);
                    loadExercise();
                    return;
                } else if (condition == 1) {
                    // Set before finishing so onWebViewDestroy skips the quit reports for a back
                    // press made on the page. The cast assumes the view's context is an Activity.
                    mQuitFromH5 = true;
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    ((Activity) getContext()).finish();
                    return;
                } else if (condition ==2) {
                    if( NetWorkHelper.getInstance().isMobile( getContext() )  ){
                        ToastUtil.INSTANCE.showToast("当前使用的是运营商流量");
                    }
                    return;
                } else if (condition == 3) {
                    // Clears saved time and segment so the next open starts from the beginning.
                    mIsVideoFinished = true;
                    if (mPayKnowledgeItemId != 0) {
                        SpVideoRecordUtil.setLastPlayTime(mPayKnowledgeItemId, 0);
                        SpVideoRecordUtil.setLastPlaySegment(mPayKnowledgeItemId, "");
                    }
                } else if (condition == 4) {
                    // getBoolean throws if "data" is missing or not a boolean; the catch below
                    // reports it, and super.postMessage is then skipped.
                    boolean isRight = msgJson.getBoolean("data");

                    // Hops to the UI thread before playing the voice.
                    post(() -> {
                        playAnswerVoice(isRight);
                    });

                }

                super.postMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
                MobclickAgent.reportError(getContext(), e);
            }

        }
    }

    /**
     * 播放反馈声音
     */
    private void playAnswerVoice(boolean isRight) {
        // Plays nothing when the sound setting is off. A right answer plays one clip; a wrong one
        // plays a random clip.
        VoicePlayer player = VoicePlayer.getInstance();
        if (!SpUserInfoUtils.getSettingSound()) {
            return;
        }
        if (isRight) {
            player.play(R.raw.answer_right);
        } else {
            playWrongAnswerVoice();
        }
    }

    /**
     * 随机播放错误反馈音
     */
    private void playWrongAnswerVoice() {
        // nextInt(2) returns 0 or 1, so each wrong-answer clip has an equal chance.
        int index = new Random().nextInt(2);
        int id;
        if (index == 0) {
            id = R.raw.answer_wrong_try_again;
        } else {
            id = R.raw.answer_wrong_think_again;
        }
        VoicePlayer.getInstance().play(id);
    }

    /**
     * Triggered by READY. An empty list is a no-op, and parsing errors from the question content
     * are reported instead of thrown.
     */
    @Override
    public void loadExercise() {
        if (mQuestionInfoList == null || mQuestionInfoList.size() == 0) {
            return;
        }

        try {

            compileExerciseScript();

        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(getContext(), e);
        }
    }

    /**
     * Builds a SET_CONTENT call for the first question only, then runs it on the UI thread.
     */
    private void compileExerciseScript() {
        QuestionInfo item = mQuestionInfoList.get(0);
        JsonObject questionJson = getQuestionJson(item);
        // Runs before getConfigJson so the config carries the possibly updated video type.
        setVideoType(item);
        JsonObject configJson = getConfigJson();
        JsonObject dataJson = getDataJson(questionJson, configJson);
        JsonObject scriptJson = new JsonObject();
        scriptJson.addProperty("type", "SET_CONTENT");
        scriptJson.add("data", dataJson);
        String script = "_IO.callJS(" + scriptJson.toString() + ")";
        // Example: the serialized script contains "data":"{SET_CONTENT_QUESTION_DATA_SLOT}", and
        // with ctt [{"type":"X"}] it becomes "data":[{"type":"X"}].
        script = script.replace("\"" + SET_CONTENT_QUESTION_DATA_SLOT + "\"", item.getCtt());
        LogHelper.INSTANCE.e(TAG, "script::" + script);
        post(new MyEvaluateJavascriptRunnable(script));
    }

    /**
     * The ctt must be a JSON array whose first element is an object with a string "type", or Gson
     * throws; loadExercise catches that. The split-mode type is the only one that changes the
     * field.
     */
    private void setVideoType(QuestionInfo item) {
        JsonObject asJsonObject = new JsonParser().parse(item.getCtt()).getAsJsonArray().get(0).getAsJsonObject();
        String type = asJsonObject.get("type").getAsString();
        if ("InteractionVideoQuestion_SplitMode".equals(type)) {
            setInteractionVideoType(TYPE_INTERACTIVE_VIDEO_EXCELLENCE);
        }
    }


    private JsonObject getDataJson(JsonObject question, JsonObject config) {
        JsonObject data = new JsonObject();
        data.add("question", question);
        data.add("config", config);
        return data;
    }

    /**
     * Flags sent to the page: voice autoplay and mute follow user settings, while clientReady is
     * false and videoAutoplay is true. Resume time and segment come from the progress saved under
     * mPayKnowledgeItemId.
     */
    private JsonObject getConfigJson() {
        JsonObject config = new JsonObject();
        config.addProperty("voiceAutoplay", SpUserInfoUtils.getSettingJsExerciseVoice());
        config.addProperty("soundMute", !SpUserInfoUtils.getSettingSound());
        config.addProperty("interactionVideoType", mInteractionVideoType);
        config.addProperty("clientReady", false);
        config.addProperty("videoAutoplay", true);
        config.addProperty("userId", SpUserInfoUtils.getUserId());
        config.addProperty("videoResumeTime", SpVideoRecordUtil.getLastPlayTime(mPayKnowledgeItemId));
        config.addProperty("videoSegment", SpVideoRecordUtil.getLastPlaySegment(mPayKnowledgeItemId));
        return config;
    }

    /**
     * Builds the question object; the content goes in later through the placeholder. Inner
     * questions are keyed by qid as a string, so a repeated qid keeps only the last entry.
     * getInnerList must not return null.
     */
    private JsonObject getQuestionJson(QuestionInfo item) {
        JsonObject questionJson = new JsonObject();
        questionJson.addProperty("id", item.getQid());
        questionJson.addProperty("data", SET_CONTENT_QUESTION_DATA_SLOT);
        questionJson.addProperty("name", item.getName());

        List<QuestionInfo> innerList = item.getInnerList();
        JsonObject innerListJson = new JsonObject();
        for (QuestionInfo info : innerList) {
            String qid = String.valueOf(info.getQid());
            JsonObject content = new JsonObject();
            content.addProperty("content", info.getCtt());
            content.addProperty("contentResourceId", info.getCttRId());
            content.addProperty("contentInResource", false);
            innerListJson.add(qid, content);
        }
        questionJson.add("innerList", innerListJson);

        return questionJson;
    }

    /**
     * Wraps a script so that post can run evaluateJavascript on the UI thread; the result is only
     * logged.
     */
    public class MyEvaluateJavascriptRunnable implements Runnable {
        private String myScript;

        public MyEvaluateJavascriptRunnable(String scripts) {
            myScript = scripts;
        }

        @Override
        public void run() {
            LogHelper.INSTANCE.i(TAG, "MyEvaluateJavascriptRunnable::" + myScript);
            evaluateJavascript(myScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogHelper.INSTANCE.e(TAG, "value::" + value);
                }
            });

        }
    }

    /**
     * Registers a new receiver on each attach, paired with the unregister in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        // 注册广播
        getContext().registerReceiver(mNetworkChangeReceiver, mIntentFilter);

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the error is logged instead of propagating.
            getContext().unregisterReceiver(mNetworkChangeReceiver);
        } catch (Exception e) {
            LogHelper.INSTANCE.e(TAG, "解除注册出错 :" + e.getMessage());
        }


    }

    /**
     * 上报退出的题目
     *
     * @param qid                题目id
     * @param videoInterruptTime 视频播放的时间
     * @param duration           视频总时长
     */
    private void reportQuitQuestion(long qid, long videoInterruptTime, long duration) {
        // Builds and logs a quit-during-question record. Example: interrupt time 30 and duration
        // 120 give quit_time "30000" and quit_percentage "25", using integer division.
        Map<String, String> map = new HashMap<>();
        String key = "";
        map.put("question_id", String.valueOf(qid));
        map.put("user_id", SpUserInfoUtils.getUserId());
        map.put("quit_time", String.valueOf(videoInterruptTime * 1000));
        map.put("quit_percentage", String.valueOf(videoInterruptTime * 100 / duration));
        // The key depends on the video type; only excellence adds question_type, and any unknown
        // type uses the pay course key.
        switch (mInteractionVideoType) {
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_CUBE:
                key = "cube_videotestquit";
                break;
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_EXCELLENCE:
                map.put("question_type", String.valueOf(mQuestionType));
                key = "expaycourse_videotestquit";
                break;
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_PAY_COURSE:
            default:
                key = "paycourse_videotestquit";
                break;
        }
        LogHelper.INSTANCE.i(TAG, "REPORT::key=" + key + "|| reportValue=" + map.toString());
    }


    /**
     * 上报观看完成
     *
     * @param videoInterruptTime 视频播放的时间
     * @param duration           视频总时长
     */
    private void reportVideoComplete(long videoInterruptTime, long duration) {
        // Only the cube type adds quit_percentage; every other type uses the pay course key.
        Map<String, String> map = new HashMap<>();
        String key = "";
        map.put("user_id", SpUserInfoUtils.getUserId());
        map.put("quit_time", String.valueOf(videoInterruptTime * 1000));
        switch (mInteractionVideoType) {
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_CUBE:
                key = "cube_videocomplete";
                map.put("quit_percentage", String.valueOf(videoInterruptTime * 100 / duration));
                break;
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_PAY_COURSE:
            default:
                key = "paycourse_videocomplete";
                break;
        }
        LogHelper.INSTANCE.i(TAG, "REPORT::key=" + key + "|| reportValue=" + map.toString());
    }


    /**
     * 上报退出的视频
     *
     * @param videoInterruptTime 视频播放的时间
     * @param duration           视频总时长
     */
    private void reportQuitVideo(long videoInterruptTime, long duration) {
        // Only excellence adds video_source; the percentage uses the same integer division as
        // reportQuitQuestion.
        Map<String, String> map = new HashMap<>();
        String key = "";
        map.put("user_id", SpUserInfoUtils.getUserId());
        map.put("quit_time", String.valueOf(videoInterruptTime * 1000));
        map.put("quit_percentage", String.valueOf(videoInterruptTime * 100 / duration));
        switch (mInteractionVideoType) {
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_CUBE:
                key = "cube_videoquit";
                break;
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_EXCELLENCE:
                //视频来源
                map.put("video_source", String.valueOf(mVideoSource));
                key = "expaycourse_videoquit";
                break;
            case CourseInteractiveWebView.TYPE_INTERACTIVE_VIDEO_PAY_COURSE:
            default:
                key = "paycourse_videoquit";
                break;
        }
        LogHelper.INSTANCE.i(TAG, "REPORT::key=" + key + "|| reportValue=" + map.toString());

    }


    /**
     * A finished video clears saved progress and destroys at once. Otherwise
     * super.onWebViewDestroy waits inside the callback, so the page is still alive to answer the
     * query.
     */
    @Override
    protected void onWebViewDestroy() {
        if (mIsVideoFinished) {
            //如果视频播放完成，将观看记录清空
            if (mPayKnowledgeItemId != 0) {
                SpVideoRecordUtil.setLastPlayTime(mPayKnowledgeItemId, 0);
                SpVideoRecordUtil.setLastPlaySegment(mPayKnowledgeItemId, "");
            }
            super.onWebViewDestroy();
        } else {
            getInterruptInfo(result -> {
                try {
                    // The result is the script's return value. If it is not a JSON object, parsing
                    // throws and the error is logged, but the destroy below still runs.
                    JSONObject jsonObject = new JSONObject(result);
                    long breakpointQId = jsonObject.optLong("breakpointQId");
                    long videoInterruptTime = jsonObject.optLong("videoInterruptTime");
                    long duration = jsonObject.optLong("videoDuration");
                    String videoSegment = jsonObject.optString("videoSegment");
                    mVideoSource = jsonObject.optInt("videoSource");
                    mQuestionType = jsonObject.optInt("questionType");
                    // The video counts as finished only outside a question, with a known duration,
                    // and with at most 10 seconds left. Example: breakpoint 0, duration 300 and
                    // interrupt 292 leave 8, which counts as finished; a duration of 0 or a
                    // nonzero breakpoint never does.
                    mIsVideoFinished = ((0 == breakpointQId) && duration > 0 && (duration - videoInterruptTime) <= (VIDEO_IGNORABLE_LEFT_TIME_MS / 1000));
                    if (mPayKnowledgeItemId != 0) {
                        // Saves 0 when the video is finished so it does not resume near the end.
                        // The segment is saved only for an unfinished excellence video and is not
                        // cleared here.
                        SpVideoRecordUtil.setLastPlayTime(mPayKnowledgeItemId, mIsVideoFinished ? 0 : videoInterruptTime);
                        if (mInteractionVideoType.equals(TYPE_INTERACTIVE_VIDEO_EXCELLENCE) && !mIsVideoFinished) {
                            SpVideoRecordUtil.setLastPlaySegment(mPayKnowledgeItemId, videoSegment);
                        }
                    }
                    // Skips reports when the page's back button caused the exit; otherwise a
                    // nonzero breakpoint means the user left during a question.
                    if (!mQuitFromH5) {
                        //上报退出题目或者视频环节的数据
                        if (0 != breakpointQId) {
                            reportQuitQuestion(breakpointQId, videoInterruptTime, duration);
                        } else {
                            // Excellence videos are never reported as complete; even when finished
                            // they go to reportQuitVideo.
                            if (mIsVideoFinished && !mInteractionVideoType.equals(TYPE_INTERACTIVE_VIDEO_EXCELLENCE)) {
                                //优+的类型在这不做观看完成记录和上报
                                reportVideoComplete(videoInterruptTime, duration);
                            } else {
                                reportQuitVideo(videoInterruptTime, duration);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.INSTANCE.e(TAG, "getInterruptInfo failed:" + e.getMessage());
                }
                super.onWebViewDestroy();
            });
        }
    }

    @Override
    protected void onWebViewStop() {
        super.onWebViewStop();
        // Tells the page the app stopped (status 1); onWebViewStart sends 2.
        changeAppStatusScript(1);
    }

    @Override
    protected void onWebViewStart() {
        super.onWebViewStart();
        changeAppStatusScript(2);
    }

    /**
     * Example script: _IO.callJS({"type":"CHANGE_APP_STATUS","data":1}), posted to the UI thread.
     */
    private void changeAppStatusScript(int status) {
        JsonObject scriptJson = new JsonObject();
        scriptJson.addProperty("type", "CHANGE_APP_STATUS");
        scriptJson.addProperty("data", status);
        String script = "_IO.callJS(" + scriptJson.toString() + ")";
        LogHelper.INSTANCE.e(TAG, "script::" + script);
        post(new MyEvaluateJavascriptRunnable(script));
    }

    /**
     * type回调
     */
    public void setInteractiveVideoListener(InteractiveVideoListener listener) {
        // The listener receives every message type posted by the page, before this view handles
        // it.
        this.mListener = listener;
    }


    public interface InteractiveVideoListener {
        void onStatusCallback(String type);
    }

    /**
     * Unlike the other scripts this is not posted, so it must be called on the UI thread. The
     * callback gets the page's reply, a JSON string with the breakpoint question, times, segment,
     * source and question type.
     */
    private void getInterruptInfo(ValueCallback<String> callback) {
        JsonObject scriptJson = new JsonObject();
        scriptJson.addProperty("type", "GET_VIDEO_AND_QUESTION_INFO");
        String script = "_IO.callJS(" + scriptJson.toString() + ")";
        LogHelper.INSTANCE.d(TAG, "script::" + script);
        evaluateJavascript(script, callback);
    }

    /**
     * Adds video event names to the parent's types. Only VIDEO_FINISHED, VIDEO_PLAY_CLICK and
     * PLAY_QUESTION_FEEDBACK_VOICE have handling here; VIDEO_ERROR and VIDEO_READY go straight to
     * super.postMessage.
     */
    public interface JSCallType extends ExerciseWebView.JSCallType {
        //视频播放完成
        String VIDEO_FINISHED = "VIDEO_FINISHED";
        //发生错误
        String VIDEO_ERROR = "VIDEO_ERROR";
        //视频准备ok
        String VIDEO_READY = "VIDEO_READY";
        //视屏点击事件
        String VIDEO_PLAY_CLICK = "VIDEO_PLAY_CLICK";
        //播放音乐
        String PLAY_QUESTION_FEEDBACK_VOICE = "PLAY_QUESTION_FEEDBACK_VOICE";

    }

    public long getmPayKnowledgeItemId() {
        return mPayKnowledgeItemId;
    }

    /**
     * Set this before the page posts READY so the config carries the saved resume time and
     * segment; 0 turns off saving and clearing of progress.
     */
    public void setmPayKnowledgeItemId(long mPayKnowledgeItemId) {
        this.mPayKnowledgeItemId = mPayKnowledgeItemId;
    }
}
