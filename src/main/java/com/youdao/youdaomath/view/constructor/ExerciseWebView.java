/*
 * Hosts an exercise page inside a WebView and links it to native code through JSON messages in
 * both directions. Callers pass a question list to loadExerciseData, which loads the local page.
 * When the page posts READY, the question at index mExerciseCompleteCount becomes a SET_CONTENT
 * script, built either from inline content or from downloaded content. The page then asks the
 * native side for file, image and voice sources or for handwriting recognition, and each answer
 * goes back through _IO.callJS with the request's cbId as its type. Right and wrong answers,
 * render results and progress go to an optional OnExerciseStatusChangeListener, and every loading
 * path reads mExerciseCompleteCount as the shared cursor.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;

import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.manager.UpdateWebPackageManager;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.UpdateVersionManager;
import com.youdao.youdaomath.recognize.Classifier;
import com.youdao.youdaomath.recognize.Result;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.UpdateVersionFragment;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Registers itself as an annotation-style lifecycle observer of the hosting activity. The
 * constructor's context must be a BaseActivity, because it is cast to one for the lifecycle, the
 * classifier and the update dialog.
 */
public class ExerciseWebView extends WebView implements LifecycleObserver {
    /**
     * Name under which the bridge object is exposed to page scripts, so the page sends messages by
     * calling postMessage on _ANDROID_IO; removeJSInterface removes it by the same name.
     */
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";
    private static final String TAG = "ExerciseWebView";
    private static final String EXERCISE_URL_LOCAL = "web/playground_player/playground.html";

    private static final String SET_CONTENT_QUESTION_DATA_SLOT = "{SET_CONTENT_QUESTION_DATA_SLOT}";
    //    关键字
    private static final String JS_CALL_TYPE = "type";//js-》native通信标识: NOTIFY_RENDER_ERROR：渲染失败,NOTIFY_RENDER_COMPLETED：渲染完毕

    /**
     * Kept so loadUpdateVersion can reach the activity; while it is null, no update dialog is
     * shown.
     */
    private Context mContext;

    /**
     * Zero-based index of the current question in mQuestionInfoList. It rises on a right answer
     * reported through SHOW_MODAL and in loadExerciseWhenWrong, and only exerciseTryAgain resets
     * it. Once it reaches the list size, loadExercise and compileExerciseScript do nothing.
     */
    private int mExerciseCompleteCount;
    private List<QuestionInfo> mQuestionInfoList = new ArrayList<>();

    private OnExerciseStatusChangeListener mExerciseStatusChangeListener;

    /**
     * Handwriting classifier. It stays null if its constructor throws, and recognition then
     * replies with an empty array.
     */
    private Classifier mClassifier;

    /**
     * Both calls cast the context to BaseActivity, so any other context type throws
     * ClassCastException here.
     */
    public ExerciseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initRecognize();
        addObserver(context);
    }


    private void initRecognize() {
        ButterKnife.bind(this);
        // An IOException from the Classifier constructor is only logged, so the view still works
        // for questions that need no recognition.
        try {
            mClassifier = new Classifier(((BaseActivity) mContext));
            LogHelper.e(TAG, "mClassifier初始化成功::" + mClassifier.toString());
        } catch (IOException e) {
            LogHelper.e(TAG, "mClassifier初始化失败::" + e.toString());
            e.printStackTrace();
        }

    }


    private void addObserver(Context context) {
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.getLifecycle().addObserver(this);
    }

    /**
     * Called by the lifecycle when the activity is destroyed; it only logs and releases nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onActivityDestroy() {
        LogHelper.e("ExerciseWebView", "onActivityDestroy");
    }

    private void releaseStaticResource() {
        mQuestionInfoList.clear();
        mQuestionInfoList = null;
        mContext = null;
    }

    /**
     * 设置新的数据，用于新载入web页面
     */
    public void loadExerciseData(List<QuestionInfo> questionInfoList) {
        // A null or empty list is ignored, and the current questions and page stay as they are.
        if (questionInfoList == null || questionInfoList.size() == 0) {
            return;
        }
        if (mQuestionInfoList == null) {
            mQuestionInfoList = new ArrayList<>();
        } else {
            // The old list is emptied before the field points at the caller's list. The completed
            // count is not changed, so READY from the new page loads the question at the current
            // count.
            mQuestionInfoList.clear();
        }
        mQuestionInfoList = questionInfoList;
        // initJS loads the page; questions are rendered only after the page posts READY.
        initJS();
    }

    /**
     * 添加数据，追加到当前练习列表
     */
    public void addExerciseData(List<QuestionInfo> questionInfoList) {
        // A null list is ignored and an empty one appends nothing. New questions go into the list
        // currently held, which after loadExerciseData is the caller's own list object.
        if (questionInfoList == null) {
            return;
        }
        if (mQuestionInfoList == null) {
            mQuestionInfoList = new ArrayList<>();
        }
        mQuestionInfoList.addAll(questionInfoList);
    }

    /**
     * webview设置
     */
    private void initJS() {
        // WebView 允许文件访问
        getSettings().setAllowFileAccess(true);
        // 不允许file协议页面访问其他文件
        getSettings().setAllowFileAccessFromFileURLs(false);
        // 不允许file协议页面跨域访问
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 支持js
        getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        getSettings().setDomStorageEnabled(true);
        // 开启调试
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // WebViewClient就是帮助WebView去处理一些页面控制和请求通知
        setWebViewClient(new WebViewClient());
        // The bridge is registered before loadUrl so the page can find _ANDROID_IO from its first
        // script; each call of initJS registers a new JSInterface under the same name.
        addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        // This first URL is used only for the existence check below.
        String webPath = SpUserInfoUtils.getWebPackageLatestVersionPath();
        String webUrl = webPath + File.separator + EXERCISE_URL_LOCAL;
        // Only paths containing "storage" are checked on disk. If the page file is missing, the
        // preference is reset to the asset path; otherwise other package versions are cleaned up.
        if (webUrl.contains("storage")) {
            File webFile = new File(webUrl);
            if (!webFile.exists()) {
                LogHelper.e(TAG, "sd卡web资源路径不存在，重置assets资源路径");
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
            } else {
//                清理其他版本的web资源包
                UpdateWebPackageManager.cleanOtherWebPackage(false);
            }
        }
        webUrl = "file:///" + SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + EXERCISE_URL_LOCAL;
        LogHelper.e(TAG, "webUrl::" + webUrl);
        loadUrl(webUrl);
    }


    /**
     * 载入练习
     */
    public void loadExercise() {
        // Does nothing when there are no questions or all are done, e.g. count 3 with a list of 3.
        if (mQuestionInfoList == null || mExerciseCompleteCount >= mQuestionInfoList.size()) {
            return;
        }
        QuestionInfo questionInfo = mQuestionInfoList.get(mExerciseCompleteCount);
        // When isCttInR is true, the content is fetched by getCttRId; otherwise getCtt holds the
        // content text itself.
        if (questionInfo.isCttInR()) {
            LogHelper.e(TAG, "需要下载模板id::" + questionInfo.getCttRId());
            loadWithDownLoadContent(questionInfo.getCttRId());
        } else {
            LogHelper.e(TAG, "使用数据中的content::" + questionInfo.getCtt());
            compileExerciseScript(questionInfo.getCtt());
        }
    }

    /**
     * Skips the current question: the count rises first, then the next question loads the same way
     * as in loadExercise. With a list of 3 and count 2, the count becomes 3 and nothing loads. No
     * listener is told of the new count here.
     */
    public void loadExerciseWhenWrong() {
        if (mQuestionInfoList != null && mQuestionInfoList.size() > 0) {
            mExerciseCompleteCount++;
            if (mExerciseCompleteCount >= mQuestionInfoList.size()) {
                return;
            }
            QuestionInfo questionInfo = mQuestionInfoList.get(mExerciseCompleteCount);
            if (questionInfo.isCttInR()) {
                LogHelper.e(TAG, "需要下载模板id::" + questionInfo.getCttRId());
                loadWithDownLoadContent(questionInfo.getCttRId());
            } else {
                LogHelper.e(TAG, "使用数据中的content::" + questionInfo.getCtt());
                compileExerciseScript(questionInfo.getCtt());
            }
        }
    }

    /**
     * Fetches question content by id on OkHttp's background thread. A failed call, a non-success
     * status or a read error goes to notifyRenderError instead of rendering.
     */
    private void loadWithDownLoadContent(String cttRId) {
        Request request = new Request.Builder()
                .url(NetWorkHelper.URL_FILE_DOWNLOAD + cttRId)
                .build();
        NetWorkHelper.getInstance().getCacheOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyRenderError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            StringBuilder builder = new StringBuilder();
                            String line;
                            // Lines are joined with no separators, so content split across lines
                            // arrives as one string; JSON text parses the same either way.
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                            try {
                                while ((line = bufferedReader.readLine()) != null) {
                                    builder.append(line);
                                }
                            } catch (IOException e) {
                                notifyRenderError();
                                return;
                            } finally {
                                // The response is closed in finally whether reading worked or not,
                                // before the script is built.
                                response.close();
                            }
                            // Runs on the OkHttp thread; compileExerciseScript only builds the
                            // script and posts it to the UI thread.
                            compileExerciseScript(builder.toString());
                        } else {
                            response.close();
                            notifyRenderError();
                        }
                    }
                });

    }

    /**
     * 拼接js脚本，并且进行加载
     */
    private void compileExerciseScript(String content) {
        // The cursor is checked again because downloads finish later; the id comes from the
        // question at the current count when the script is built.
        if (mQuestionInfoList != null && mExerciseCompleteCount < mQuestionInfoList.size()) {
            try {

                JSONObject questionJson = new JSONObject();
                questionJson.put("id", mQuestionInfoList.get(mExerciseCompleteCount).getQid());
                // Parses the content as any JSON value. Invalid content throws JSONException,
                // which is caught below, so nothing is posted and no listener is told.
                Object questionData = new JSONTokener(content).nextValue();
                questionJson.put("data", questionData);//填充题目数据

                JSONObject configJson = new JSONObject();
                configJson.put("voiceAutoplay", SpUserInfoUtils.getSettingJsExerciseVoice());
                // soundMute is the inverse of the sound setting, so sound on sends false.
                configJson.put("soundMute", !SpUserInfoUtils.getSettingSound());

                JSONObject dataJson = new JSONObject();
                dataJson.put("question", questionJson);
                dataJson.put("config", configJson);

                JSONObject finalJson = new JSONObject();
                finalJson.put("type", "SET_CONTENT");//写死
                finalJson.put("data", dataJson);

                // Produces e.g.
                // _IO.callJS({"type":"SET_CONTENT","data":{"question":{"id":...,"data":...},"config":{"voiceAutoplay":...,"soundMute":false}}});
                // the JSON text is placed straight into the script as an object literal.
                String finalJs = "_IO.callJS(" + finalJson.toString() + ")";
                LogHelper.e(TAG, "script::" + finalJs);
                // evaluateJavascript must run on the UI thread, and this method is called from the
                // bridge and OkHttp threads, hence post.
                post(new MyEvaluateJavascriptRunnable(finalJs));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


//    loadFileSrc和loadVoiceSrc区别就是，一个返回data为本地路径，一个为网络路径

    private void loadFileSrc(final String fileUrl, final String cbId) {
        // The cache file takes the last path segment as its name, so "img/q1/a.png" is stored as
        // a.png in CACHE_DIRECTORY, and two URLs with the same last segment share one cache entry.
        String mFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        final File file = new File(NetWorkHelper.CACHE_DIRECTORY, mFileName);
        // A cached file is answered at once with its absolute path, and no request is made.
        if (file.exists()) {
            LogHelper.e(TAG, "直接使用本地文件");
            compileFileSrcScript(file.getAbsolutePath(), cbId);
        } else {
            LogHelper.e(TAG, "进行下载并且保存");
            // The request URL is URL_SERVER followed by the relative path, which the bridge has
            // already stripped of its leading slash.
            Request request = new Request.Builder()
                    .url(NetWorkHelper.URL_SERVER + fileUrl)
                    .build();

            NetWorkHelper.getInstance().getCacheOkHttpClient()
                    .newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Every failure answers the page with an empty data string, so the
                            // page's callback still fires.
                            compileFileSrcScript(null, cbId);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response.isSuccessful()) {
                                try {
                                    // The file is created before writing; if the write reports
                                    // failure, the partial file is deleted so a later request
                                    // downloads it again.
                                    file.createNewFile();
                                    boolean result = writeResponseBodyToDisk(response.body(), file);
                                    if (result) {
                                        compileFileSrcScript(file.getAbsolutePath(), cbId);
                                    } else {
                                        compileFileSrcScript(null, cbId);
                                        file.delete();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    compileFileSrcScript(null, cbId);
                                } finally {
                                    response.close();
                                }
                            } else {
                                response.close();
                                compileFileSrcScript(null, cbId);
                            }
                        }
                    });
        }
    }

    /**
     * Builds {"type": cbId, "data": path} and posts it. A null or empty path becomes "", which is
     * how failures reach the page; a JSONException is dropped and nothing is sent.
     */
    private void compileFileSrcScript(String imgUrl, String cbId) {
        try {
            JSONObject finalJson = new JSONObject();
            finalJson.put("type", cbId);
            finalJson.put("data", TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
            LogHelper.e(TAG, "compileFileSrcScript::" + finalJson.toString());
            String finalJs = "_IO.callJS(" + finalJson.toString() + ")";
            post(new MyEvaluateJavascriptRunnable(finalJs));
        } catch (JSONException e) {

        }
    }

    /**
     * /yxt/api/tts?method=tts&content=cattle
     */
    private void loadVoiceSrc(String content, String cbId) {
        // Only builds a URL and replies; nothing is downloaded here. Content "cattle" gives
        // URL_SERVER + "yxt/api/tts?method=tts&content=cattle", and Uri.encode turns a space into
        // %20.
        StringBuilder builder = new StringBuilder();
        builder.append(NetWorkHelper.URL_SERVER + "yxt/api/tts");
        builder.append("?");
        builder.append("method=tts");
        builder.append("&");
        builder.append("content=" + Uri.encode(content));
        LogHelper.e(TAG, "loadVoiceSrc::" + builder.toString());
        compileVoiceSrcScript(builder.toString(), cbId);
    }

    /**
     * Same reply shape as compileFileSrcScript, with the TTS URL as data.
     */
    private void compileVoiceSrcScript(String url, String cbId) {
        try {
            JSONObject finalJson = new JSONObject();
            finalJson.put("type", cbId);
            finalJson.put("data", TextUtils.isEmpty(url) ? "" : url);
            LogHelper.e(TAG, "compileFileSrcScript::" + finalJson.toString());
            String finalJs = "_IO.callJS(" + finalJson.toString() + ")";
            post(new MyEvaluateJavascriptRunnable(finalJs));
        } catch (JSONException e) {

        }
    }


    /**
     * 注意：虽然入参最后是string[][]，但是本地识别接收的是float[]
     * 根据json数组一条条扔进去识别，吐出字符串数组
     */
    private void compileRecognizeScript(JSONArray pathData, String cbId, String classifications) {
        // Each element of pathData is read as text, e.g. "[[1,2],[3,4]]", stripped of brackets to
        // "1,2,3,4" and parsed into {1,2,3,4} for the classifier. Results keep the input order. A
        // token that is not a number throws NumberFormatException out of postMessage.
        ArrayList<String> dataList = new ArrayList<>();
        // Without a classifier the loop is skipped and the page receives an empty array.
        if (mClassifier != null) {
            for (int i = 0; i < pathData.length(); i++) {
                String data = pathData.optString(i);
                String srcString = data.replace("[", "").replace("]", "");
                LogHelper.e(TAG, "srcString::" + srcString);
                String[] srcArr = srcString.split(",");
                float[] srcFloatArr = new float[srcArr.length];
                for (int j = 0; j < srcArr.length; j++) {
                    srcFloatArr[j] = Float.valueOf(srcArr[j]);
                }
                Result result = mClassifier.classify(srcFloatArr);
                LogHelper.e(TAG, "result::" + result.getSymbolString());
                dataList.add(result.getSymbolString());
            }
        }
        LogHelper.e(TAG, "dataList::" + dataList.toString());
        try {
            // The reply is {"type": cbId, "data": [symbol strings]}, one entry per input element.
            JSONObject finalJson = new JSONObject();
            finalJson.put("type", cbId);
            JSONArray jsonArray = new JSONArray();
            for (String string : dataList) {
                jsonArray.put(string);
            }
            finalJson.put("data", jsonArray);
            LogHelper.e(TAG, "compileFileSrcScript::" + finalJson.toString());
            String finalJs = "_IO.callJS(" + finalJson.toString() + ")";
            post(new MyEvaluateJavascriptRunnable(finalJs));
        } catch (JSONException e) {

        }
    }

    /**
     * Receives page messages on the WebView's JavaScript bridge thread, not the UI thread, which
     * is why the view change below is posted. A missing "type" reads as "" and matches no case,
     * and a missing required field makes getString or getJSONObject throw JSONException out of
     * postMessage.
     */
    class JSInterface {

        @JavascriptInterface
        public void postMessage(String message) throws JSONException {
            LogHelper.e(TAG, "msg::" + message);
            // A message that is not a JSON object throws here.
            JSONObject msgJsonObject = new JSONObject(message);
            String type = msgJsonObject.optString(JS_CALL_TYPE);
            switch (type) {
//                js-》native    表示dom渲染结果
                case JSCallType.NOTIFY_RENDER_COMPLETED:
                    LogHelper.e(TAG, "NOTIFY_RENDER_COMPLETED");
                    notifyExerciseReady();
                    break;
                case JSCallType.NOTIFY_RENDER_ERROR:
                    LogHelper.e(TAG, "NOTIFY_RENDER_ERROR");
                    // The asset path is stored before notifying, so the next initJS loads the
                    // bundled page instead of the downloaded package.
                    SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");//重置为assets路径，接下来加载其他资源时用此路径
                    notifyRenderError();
                    loadUpdateVersion();//渲染错误，弹窗提示升级
                    break;
                case JSCallType.NOTIFY_SPECIAL_CANVAS_QUESTION:
                    LogHelper.e(TAG, "NOTIFY_SPECIAL_CANVAS_QUESTION");
                    //开启硬件加速
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // setLayerType changes the view and must run on the UI thread.
                            setLayerType(LAYER_TYPE_HARDWARE, null);
                        }
                    });
                    break;
                case JSCallType.SHOW_MODAL:
                    JSONObject data = msgJsonObject.getJSONObject("data");
                    String value = data.optString("value");
                    if (TextUtils.equals(value, "right")) {
                        LogHelper.e(TAG, "notifyRightAnswer");
                        // Only a right answer moves the cursor forward, and the listener receives
                        // the new count; a wrong answer leaves it unchanged, so
                        // loadExerciseWhenWrong decides whether to skip.
                        mExerciseCompleteCount++;
                        notifyRightAnswer();
                    } else if (TextUtils.equals(value, "wrong")) {
                        LogHelper.e(TAG, "notifyWrongAnswer");
                        notifyWrongAnswer();
                    }
                    break;
//                js-》native    对本地资源进行访问
                case JSCallType.GET_FILE_SRC:
                    String imgSrcPath = msgJsonObject.getString("data");
                    // Strips only the first slash, turning "/img/a.png" into "img/a.png" for
                    // loadFileSrc; GET_IMAGE_SRC below is handled the same way.
                    imgSrcPath = imgSrcPath.replaceFirst("/", "");
                    String cbId = msgJsonObject.getString("cbId");
                    loadFileSrc(imgSrcPath, cbId);
                    break;
                case JSCallType.GET_IMAGE_SRC:
                    imgSrcPath = msgJsonObject.getString("data");
                    imgSrcPath = imgSrcPath.replaceFirst("/", "");
                    cbId = msgJsonObject.getString("cbId");
                    loadFileSrc(imgSrcPath, cbId);
                    break;
//                js-》native    获取语音链接
                case JSCallType.GET_VOICE_SRC:
                    // Here data is the text to be spoken, not a URL.
                    String voiceUrl = msgJsonObject.getString("data");
                    cbId = msgJsonObject.getString("cbId");
                    loadVoiceSrc(voiceUrl, cbId);
                    break;
                //                js-》native    手写识别    classifications识别结果，现在没什么用
                case JSCallType.HAND_WRITING_RECOGNIZE:
                    JSONObject dataJsonObject = msgJsonObject.getJSONObject("data");
                    // Expects data.imgs as an array of point arrays and data.labels as a string.
                    cbId = msgJsonObject.getString("cbId");
                    JSONArray pathData = dataJsonObject.getJSONArray("imgs");
                    String classifications = dataJsonObject.getString("labels");
                    compileRecognizeScript(pathData, cbId, classifications);
                    break;
                case JSCallType.GO_NEXT:
                    // Reports the current count without changing it.
                    notifyCompleteCountChange();
                    break;
//                js-》native    页面就绪，载入练习
                case JSCallType.READY:
                    LogHelper.e(TAG, "READY");
                    // The page sends this once it has loaded; it loads the question at the current
                    // count.
                    loadExercise();
                    break;


            }
        }
    }

    /**
     * onRightAnswer and onCompleteCountChange receive mExerciseCompleteCount. Callbacks run on the
     * thread that raised the event, either the bridge thread or an OkHttp thread, and are never
     * posted to the UI thread.
     */
    public interface OnExerciseStatusChangeListener {
        void onExerciseReady();

        void onRenderError();

        void onCompleteCountChange(int completeCount);

        void onRightAnswer(int completeCount);

        void onWrongAnswer();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns notifications off.
     */
    public void setOnExerciseStatusChangeListener(OnExerciseStatusChangeListener onExerciseStatusChangeListener) {
        mExerciseStatusChangeListener = onExerciseStatusChangeListener;
    }

    private void notifyExerciseReady() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener.onExerciseReady();
        }
    }

    private void notifyCompleteCountChange() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener.onCompleteCountChange(mExerciseCompleteCount);
        }
    }

    private void notifyRightAnswer() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener.onRightAnswer(mExerciseCompleteCount);
        }
    }

    private void notifyWrongAnswer() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener.onWrongAnswer();
        }
    }

    private void notifyRenderError() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener.onRenderError();
        }
    }

    /**
     * Replaces the list and restarts from the first question without reloading the page, so the
     * page must already be loaded. A null or empty list loads nothing.
     */
    public void exerciseTryAgain(List<QuestionInfo> questionInfoList) {
        mQuestionInfoList = questionInfoList;
        mExerciseCompleteCount = 0;
        loadExercise();
    }

    /**
     * Carries one script to the UI thread through post; the value the script returns is only
     * logged.
     */
    public class MyEvaluateJavascriptRunnable implements Runnable {
        private String myScript;

        public MyEvaluateJavascriptRunnable(String myScript) {
            this.myScript = myScript;
        }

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


    /**
     * js发送的类型  关键字
     */
    private interface JSCallType {
        String NOTIFY_RENDER_COMPLETED = "NOTIFY_RENDER_COMPLETED";
        String NOTIFY_RENDER_ERROR = "NOTIFY_RENDER_ERROR";
        String GET_FILE_SRC = "GET_FILE_SRC";
        String GET_IMAGE_SRC = "GET_IMAGE_SRC";
        String SHOW_MODAL = "SHOW_MODAL";
        String GET_VOICE_SRC = "GET_VOICE_SRC";
        /**
         * The page must send "HANDWRITING_RECOGNIZE", which lacks the underscore that the
         * constant's name has.
         */
        String HAND_WRITING_RECOGNIZE = "HANDWRITING_RECOGNIZE";
        String GO_NEXT = "GO_NEXT";
        String NOTIFY_SPECIAL_CANVAS_QUESTION = "NOTIFY_SPECIAL_CANVAS_QUESTION";
        String READY = "READY";
    }

    /**
     * 删除js的通信接口
     */
    public void removeJSInterface() {
        // Removes the bridge that initJS registered under _ANDROID_IO.
        removeJavascriptInterface(EXPOSE_JS_NAME);
    }

    /**
     * Copies the body in 4 KB chunks and returns true only when the whole body was written. With
     * an unknown length (-1), any finished copy counts, while 8192 bytes of a declared 10000
     * returns false. IOExceptions from reading, writing or closing all return false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        try {

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                if (fileSize == -1 || fileSizeDownloaded == fileSize) {
                    LogHelper.e(TAG, "文件下载成功: " + fileSizeDownloaded + " / " + fileSize);
                    return true;
                } else {
                    LogHelper.e(TAG, "文件下载失败: " + fileSizeDownloaded + " / " + fileSize);
                    return false;
                }
            } catch (IOException e) {
                return false;
            } finally {
                // Streams are closed in finally; an exception while closing is caught by the outer
                // try and also returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks UpdateVersionManager for an update and, on a result, shows UpdateVersionFragment with
     * the download URL under "tag_apk_download_url".
     */
    private void loadUpdateVersion() {
        UpdateVersionManager.checkUpdate(new UpdateVersionManager.OnCheckUpdateResultListener() {
            @Override
            public void onResult(String downloadUrl) {
                if (mContext != null) {
                    BaseActivity appCompatActivity = (BaseActivity) mContext;
                    // A fragment transaction after the activity's state is saved would throw
                    // IllegalStateException, so the dialog is skipped then.
                    if (appCompatActivity != null && !appCompatActivity.isStateSaved()) {
                        UpdateVersionFragment dialog = new UpdateVersionFragment();
                        Bundle args = new Bundle();
                        args.putString("tag_apk_download_url", downloadUrl);
                        dialog.setArguments(args);
                        FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        dialog.show(ft, "ExerciseWebView");
                    }
                }

            }
        });
    }
}
