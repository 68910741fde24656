/*
 * Runs a local HTML exercise page in a WebView and feeds it questions one at a time through a
 * JavaScript bridge. The host calls loadExerciseData, which stores the list and calls initJs to
 * configure the view, register JSInterface and load the page. Once the page loads it posts READY,
 * and loadExercise/loadNextExercise send the current question as a SET_CONTENT message, using
 * either inline content or a downloaded template. Later page messages reach
 * JSInterface.postMessage and are dispatched by type to listener callbacks, file download with a
 * disk cache, TTS URL building or handwriting classification. Each reply goes back as an
 * "_IO.callJS(...)" script posted to the view's thread. mQuestionInfoList and
 * mExerciseCompleteCount are the shared state: the counter indexes the current question and
 * advances on a "right" answer.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import com.umeng.analytics.MobclickAgent
import com.youdao.tools.Utils
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.recognize.Classifier
import com.youdao.youdaomath.utils.FileHelper
import com.youdao.youdaomath.common.utils.JsonUtil
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.PackageUtils
import com.youdao.youdaomath.web.view.BaseWebView
import com.youdao.youdaomath.web.view.CommonWebView
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * info 练习WebView
 */

open class ExerciseWebView constructor(context: Context, attrs: AttributeSet?)
    : CommonWebView(context, attrs), LifecycleObserver {

    /**
     * Questions for the current session; index mExerciseCompleteCount picks the one sent to the
     * page. It can become null through releaseStaticResource or exerciseTryAgain(null), so readers
     * check for null first.
     */
    var mQuestionInfoList: MutableList<QuestionInfo>? = ArrayList()
    /**
     * Index of the current question and count of right answers. It is reset to 0 by
     * loadExerciseData and exerciseTryAgain. Example: with 3 questions and 2 right answers it is
     * 2, so loadExercise sends the third; at 3 nothing is loaded.
     */
    var mExerciseCompleteCount = 0
    var mExerciseStatusChangeListener: OnExerciseStatusChangeListener? = null
    /**
     * When non-empty, initJs loads this URL instead of the local playground page.
     */
    open var CUSTOM_MODIFY_URL = ""
    /**
     * Sent as "clientReady" in every SET_CONTENT config; only clientReady() sets it to true.
     */
    open var hasClientReady = false

    /**
     * Sent as "mode" in the SET_CONTENT config; holds MODE_NORMAL or MODE_CHALLENGE.
     */
    open var exerciseMode = MODE_NORMAL


    /**
     * Pending file-source tasks; created lazily on the UI thread and replaced with a fresh queue
     * for each question.
     */
    private var mLoadFileQueue: Queue<LoadFileTask>? = null

    // 识别工具
    private var mClassifier: Classifier? = null

    /**
     * Both steps cast the context to BaseActivity, so this view must be inflated inside one; a
     * failed cast is not caught by initRecognize's IOException handler.
     */
    init {
        initRecognize()
        addObserver(context)
    }


    /**
     * Reads always return null; writes go to the parent's property.
     */
    override var loadUrl: String?
        get() = null
        set(value) {
            super.loadUrl = value
        }

    /**
     * Every read builds a new JSInterface; initJs registers one of them under EXPOSE_JS_NAME.
     */
    val jSInterface: JSInterface
        get() = JSInterface()

    /**
     * If the Classifier constructor throws IOException, mClassifier stays null and
     * compileRecognizeScript then replies with an empty array.
     */
    private fun initRecognize() {
        try {
            mClassifier = Classifier(mContext as BaseActivity<*,*>)
            LogHelper.i(TAG, "mClassifier初始化成功::$mClassifier")
        } catch (e: IOException) {
            LogHelper.e(TAG, "mClassifier初始化失败::$e")
            e.printStackTrace()
        }

    }

    /**
     * Adds this view to the activity's lifecycle observers for as long as that lifecycle keeps it.
     */
    private fun addObserver(context: Context) {
        (context as BaseActivity<*,*>).lifecycle.addObserver(this)
    }

    /**
     * Empties the list in place before dropping the reference, so any other holder of the same
     * list object also sees it empty.
     */
    private fun releaseStaticResource() {
        mQuestionInfoList!!.clear()
        mQuestionInfoList = null
    }

    /**
     * 加载练习题数据集
     *
     * @param questionInfoList 填充数据集
     */
    open fun loadExerciseData(questionInfoList: MutableList<QuestionInfo>?) {
        // Null or empty input is ignored: the previous list, counter and loaded page stay as they
        // were.
        if (questionInfoList == null || questionInfoList.isEmpty()) {
            return
        }

        // The old list is cleared in place and then replaced by the caller's list object itself,
        // not a copy, so later changes the caller makes to that list show up here.
        if (mQuestionInfoList == null) {
            mQuestionInfoList = ArrayList()
        } else {
            mQuestionInfoList!!.clear()
        }
        mQuestionInfoList = questionInfoList
        mExerciseCompleteCount = 0
        // Reloads the page; the first question is only sent after the page posts READY.
        initJs()
    }

    /**
     * Appends without resetting the counter or reloading the page, so added questions are reached
     * as the counter advances.
     */
    fun addExerciseData(questionInfoList: List<QuestionInfo>?) {
        if (questionInfoList == null) {
            return
        }
        if (mQuestionInfoList == null) {
            mQuestionInfoList = ArrayList()
        }
        mQuestionInfoList!!.addAll(questionInfoList)
    }

    override fun initJs() {
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Remote WebView debugging is enabled only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webViewClient = mWebViewClient
        val userAgentString = settings.userAgentString
        val isPad = Utils.isPad(Constss.application)
        // Result has the form "<default agent>;YMath_Android <versionName>", or YMath_Android_Pad
        // on tablets.
        val userAgent = userAgentString +  ";" + (if (isPad) USER_AGENT_PAD else USER_AGENT) + " " + PackageUtils.getAppVersionName(Constss.application)
        settings.userAgentString = userAgent
        LogHelper.i(TAG, "userAgent = $userAgent")

        // The page reaches postMessage through the window object named by EXPOSE_JS_NAME.
        addJavascriptInterface(jSInterface, EXPOSE_JS_NAME)

        var webUrl: String
        // Only a path on external storage is checked. If its page file is missing, the saved path
        // falls back to "android_asset" so the bundled page is used; if it exists, other
        // downloaded packages are cleaned.
        val webPath = SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + EXERCISE_URL_LOCAL
        if(webPath.contains("storage")) {
            val webFile = File(webPath)
            if (!webFile.exists()) {
                LogHelper.e(TAG, "sd卡web资源路径不存在，重置assets资源路径")
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset")
            } else {
                UpdateWebPackageManager.cleanOtherWebPackage(false)
            }
        }
        if (TextUtils.isEmpty(CUSTOM_MODIFY_URL)) {
            webUrl = "file:///" +
                    SpUserInfoUtils.getWebPackageLatestVersionPath() +
                    File.separator +
                    EXERCISE_URL_LOCAL + "?env=prod"
        } else {
            webUrl = CUSTOM_MODIFY_URL
        }
        LogHelper.i(TAG, "webUrl::$webUrl")
        loadUrl(webUrl)
    }

    /**
     * 加载练习
     */
    open fun loadExercise() {
        // Does nothing once every question has been sent, for example when the counter equals the
        // list size.
        if (mQuestionInfoList == null) {
            return
        }
        if (mExerciseCompleteCount < mQuestionInfoList!!.size) {
            loadNextExercise()
        }
    }

    protected fun loadNextExercise() {
        // Each question starts with a new, empty file-task queue.
        mLoadFileQueue = LinkedBlockingQueue()
        val questionInfo = mQuestionInfoList!![mExerciseCompleteCount]
        // A question either carries its content in ctt or names a template by cttRId that has to
        // be downloaded first.
        if (questionInfo.isCttInR) {
            LogHelper.i(TAG, "需要下载模板id::" + questionInfo.cttRId)
            loadWithDownLoadContent(questionInfo.cttRId)
        } else {
            LogHelper.i(TAG, "使用数据中的content::" + questionInfo.ctt)
            compileExerciseScript(questionInfo.ctt)
        }
    }

    fun loadExerciseWhenWrong() {
        if (mQuestionInfoList == null) {
            return
        }
        // Skips to the next question without counting a right answer. With 3 questions and counter
        // 2, 3 > 3 is false, so the last question never advances.
        if (mQuestionInfoList!!.size > mExerciseCompleteCount + 1) {
            mExerciseCompleteCount++
            loadNextExercise()
        }
    }

    /**
     * 使用contentResId 下载模板内容
     *
     * @param contentResId 模板文件id
     */
    private fun loadWithDownLoadContent(contentResId: String) {
        // The callbacks run on an OkHttp worker thread; compileExerciseScript posts its script
        // back to the view's thread.
        val request = Request.Builder().url(NetWorkHelper.URL_FILE_DOWNLOAD + contentResId).build()
        val okHttpClient = NetWorkHelper.getInstance().getCacheOkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                //请求失败
                e.printStackTrace()
                // A failed download only notifies the listener; there is no retry.
                notifyRenderError()
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-success response sends nothing to the page and does not notify the
                // listener.
                if (response.isSuccessful && response.body != null) {
                    //可以在这里流读取了
                    val resultBuilder = StringBuilder()
                    var line: String?
                    val bufferedReader = BufferedReader(InputStreamReader(response.body!!.byteStream()))
                    try {
                        bufferedReader.apply {
                            // readLine drops line breaks, so the lines are joined without
                            // newlines. That is harmless for JSON, and on an IOException the
                            // partial text is still passed on.
                            while (readLine().also { line = it } != null) resultBuilder.append(line)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    compileExerciseScript(resultBuilder.toString())
                }
                response.close()
            }
        })
    }

    /**
     * 填充练习模板
     *
     * @param content 模板html文本
     */
    private fun compileExerciseScript(content: String) {
        // Re-checked here because a download can finish after the list was replaced or exhausted.
        if (mQuestionInfoList == null || mExerciseCompleteCount >= mQuestionInfoList!!.size) {
            return
        }
        try {
            val quesObj = JSONObject()
            quesObj.put("id", mQuestionInfoList!![mExerciseCompleteCount].qid)
            // nextValue parses the content into a JSON value, so it is embedded as structured data
            // rather than a quoted string. Invalid content throws JSONException, caught below, and
            // then nothing is sent.
            quesObj.put("data", JSONTokener(content).nextValue())


                val configObj = JSONObject()
                configObj.put("voiceAutoplay", SpUserInfoUtils.getSettingJsExerciseVoice())
                // soundMute is the inverse of the sound setting: sound on gives false.
                configObj.put("soundMute", !SpUserInfoUtils.getSettingSound()) //声音是否关闭
                configObj.put("mode", exerciseMode)
                configObj.put("clientReady", hasClientReady)

            val dataObj = JSONObject()
            dataObj.put("question", quesObj)
            dataObj.put("config", configObj)

            val typeObj = JSONObject()
            typeObj.put("type", "SET_CONTENT")
            typeObj.put("data", dataObj)

            // The script has the form
            // _IO.callJS({"type":"SET_CONTENT","data":{"question":{...},"config":{...}}}).
            val script = "_IO.callJS($typeObj)"
            LogHelper.i(TAG, "script::$script")
            // evaluateJavascript must run on the UI thread, while callers include OkHttp and
            // JavaScript bridge threads, so the call is posted.
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    private fun loadFileSrcWithPermission(url: String, cbId: String) {
        // Posting keeps every access to mLoadFileQueue on the UI thread.
        post {
            LogHelper.i(TAG, "url = $url,cbId = $cbId")
            if(mLoadFileQueue == null) {
                mLoadFileQueue = LinkedBlockingQueue()
            }
            val task = LoadFileTask(url, cbId)
            mLoadFileQueue!!.add(task)
            // Adds the task and drains at once. Each task only starts an asynchronous download or
            // replies from cache, so the queue is normally empty again when this returns.
            executeQueue(mLoadFileQueue!!.poll())

        }
    }

    private inner class LoadFileTask(private val url: String, private val cbId: String) : Runnable {
        override fun run() {
            loadFileSrc(url, cbId)
        }
    }

    /**
     * Runs tasks one after another by recursion until poll returns null.
     */
    private fun executeQueue(executeTask: LoadFileTask?) {
        if(executeTask == null) {
            return
        }
        executeTask.run()
        executeQueue(mLoadFileQueue!!.poll())
    }

    private fun loadFileSrc(url: String, cbId: String) {
        // Example: "img/a/b.png" gives "b.png", used as the cache file name and as the fallback
        // download id.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        var srcUrl: String
        try {
            val baseUrl = URL(NetWorkHelper.URL_SERVER)
            // postMessage strips the leading "/" from the path so that it resolves under
            // URL_SERVER's path instead of replacing it at the host root.
            val srcURL = URL(baseUrl, url)
            srcUrl = srcURL.toString()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            srcUrl = NetWorkHelper.URL_FILE_DOWNLOAD + fileName
        }

        val file = File(NetWorkHelper.WEB_CACHE_DIRECTORY, fileName)
        // A cached file is answered with its absolute local path, without any network call.
        if (file.exists()) {
            LogHelper.i(TAG, "文件已存在，直接使用本地文件")
            compileFileSrcScript(file.absolutePath, cbId)
        } else {
            val finalSrcUrl = srcUrl
            LogHelper.i(TAG, "进行下载并且保存 url = $srcUrl")
            val request = Request.Builder().url(srcUrl).build()
            val okHttpClient = NetWorkHelper.getInstance().getCacheOkHttpClient()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // On network failure the page gets the remote URL and loads it itself.
                    compileFileSrcScript(finalSrcUrl, cbId)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful && response.body != null) {
                        try {
                            // Writing to a "_temp" name and renaming afterwards keeps a partly
                            // written file from ever appearing under the final name, which
                            // file.exists() would treat as cached.
                            val tempFile = File(NetWorkHelper.WEB_CACHE_DIRECTORY, "${fileName}_temp")
                            tempFile.createNewFile()

                            val writeResult = writeResponseBodyToDisk(response.body, tempFile)
                            if (writeResult) {
                                FileHelper.renameFile(tempFile.absolutePath, file.absolutePath)
                                compileFileSrcScript(file.absolutePath, cbId)
                            } else {
                                // On a short or failed write the page falls back to the remote URL
                                // and the temp file is removed.
                                compileFileSrcScript(finalSrcUrl, cbId)
                                tempFile.delete()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            LogHelper.e(TAG, "下载文件读写出现异常 =" + e.message)
                            compileFileSrcScript(finalSrcUrl, cbId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            compileFileSrcScript(finalSrcUrl, cbId)
                        }

                    } else {
                        LogHelper.e(TAG, "response code =" + response.code)
                        // Closed here on this branch; on success the body stream is closed inside
                        // writeResponseBodyToDisk.
                        response.close()
                        compileFileSrcScript(finalSrcUrl, cbId)
                    }
                }
            })
        }

    }

    /**
     * cbId becomes the "type", so the page routes the reply to the callback that asked for it.
     */
    private fun compileFileSrcScript(fileUrl: String, cbId: String) {
        try {
            val typeObj = JSONObject()
            typeObj.put("type", cbId)
            typeObj.put("data", if (TextUtils.isEmpty(fileUrl)) "" else fileUrl)
            LogHelper.i(TAG, "compileFileSrcScript::$typeObj")
            val script = "_IO.callJS($typeObj)"
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The text is appended as given to the content parameter. The page receives URL_SERVER +
     * "yxt/api/tts?method=tts&content=<text>" and fetches the audio itself.
     */
    private fun loadVoiceSrc(dataUrl: String, cbId: String) {
        val builder = StringBuilder()
        builder.append(NetWorkHelper.URL_SERVER + TTSService.URL)
        builder.append("?method=" + TTSService.METHOD_TTS + "&")
        builder.append("content=$dataUrl")
        LogHelper.i(TAG, "loadVoiceSrc::$builder")
        val voiceUrl = builder.toString()
        compileVoiceSrcScript(voiceUrl, cbId)

    }

    /**
     * 停止tts播放
     */
    open fun compileShutUpTTS() {
        // Sends SHUT_UP to stop TTS playback; onWebViewStop calls this.
        try {
            val typeObj = JSONObject()
            typeObj.put(JS_CALL_TYPE, "SHUT_UP")
            LogHelper.i(TAG, "compileFileSrcScript::$typeObj")

            val script = "_IO.callJS($typeObj)"
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Same reply shape as compileFileSrcScript: the callback id in "type" and the URL in "data".
     */
    private fun compileVoiceSrcScript(fileUrl: String, cbId: String) {
        try {
            val typeObj = JSONObject()
            typeObj.put(JS_CALL_TYPE, cbId)
            typeObj.put("data", if (TextUtils.isEmpty(fileUrl)) "" else fileUrl)
            LogHelper.i(TAG, "compileFileSrcScript::$typeObj")

            val script = "_IO.callJS($typeObj)"
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Wraps a script so it can be posted to the UI thread; the JavaScript result is only logged.
     */
    inner class MyEvaluateJavascriptRunnable(private val myScript: String) : Runnable {

        override fun run() {
            LogHelper.i(TAG, "MyEvaluateJavascriptRunnable::$myScript")
            evaluateJavascript(myScript) { value -> LogHelper.i(TAG, "value::$value") }
        }
    }

    /**
     * Runs on the bridge thread. Each entry comes as text like "[0.5,1,0]", is stripped of
     * brackets, split and parsed into floats [0.5, 1.0, 0.0], then classified. A non-number
     * throws, postMessage's catch-all takes it, and no reply is sent.
     */
    private fun compileRecognizeScript(imgArr: JSONArray, cbId: String, labels: String) {
        val questionDataList = ArrayList<String?>()
        if (mClassifier != null) {
            // Results are added in input order, so reply index i matches input image i.
            for (i in 0..imgArr.length() - 1) {
                var srcString = imgArr.optString(i)
                //删掉 ‘[’ 和 ‘]’
                srcString = srcString.replace("[", "")
                srcString = srcString.replace("]", "")
                LogHelper.i(TAG, "srcString::$srcString")

                // dropLastWhile drops trailing empty pieces, such as the one a trailing comma
                // would leave.
                val srcList =
                    srcString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val srcArray = srcList.toTypedArray()

                val dataList = srcArray.map { it.toFloat() }.toTypedArray().toFloatArray()

                val singleResult = mClassifier!!.classify(dataList)
                LogHelper.i(TAG, "result::" + singleResult.symbolString)
                questionDataList.add(singleResult.symbolString)
            }
        }
        LogHelper.i(TAG, "dataList::$questionDataList")

        try {
            val typeObj = JSONObject()
            typeObj.put(JS_CALL_TYPE, cbId)
            val dataArray = JSONArray()
            for (str in questionDataList) {
                dataArray.put(str)
            }
            typeObj.put("data", dataArray)

            LogHelper.i(TAG, "compileFileSrcScript::$typeObj")
            val script = "_IO.callJS($typeObj)"
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun setOnExerciseStatusChangeListener(listener: OnExerciseStatusChangeListener?) {

        mExerciseStatusChangeListener = listener
    }


    /**
     * Each notify method forwards only when a listener is set; after onWebViewDestroy clears it,
     * late events are dropped.
     */
    private fun notifyExerciseReady() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener!!.onExerciseReady()
        }
    }

    private fun notifyCompleteCountChange() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener!!.onCompleteCountChange(mExerciseCompleteCount)
        }
    }

    private fun notifyRightAnswer() {
        if (mExerciseStatusChangeListener != null) {
            // The counter is already incremented here, so the first right answer reports 1.
            mExerciseStatusChangeListener!!.onRightAnswer(mExerciseCompleteCount)
        }
    }

    private fun notifyWrongAnswer() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener!!.onWrongAnswer()
        }
    }

    private fun notifyRenderError() {
        if (mExerciseStatusChangeListener != null) {
            mExerciseStatusChangeListener!!.onRenderError()
        }
    }

    /**
     * Restarts at question 0 without reloading the page, unlike loadExerciseData, so the page must
     * already be loaded. A null list makes loadExercise do nothing.
     */
    fun exerciseTryAgain(questionInfoList: MutableList<QuestionInfo>?) {
        mQuestionInfoList = questionInfoList
        mExerciseCompleteCount = 0
        loadExercise()
    }

    fun removeJSInterface() {
        // Unregisters the bridge name that initJs registered.
        removeJavascriptInterface(EXPOSE_JS_NAME)
    }

    /**
     * Writes the response body to the given file; false if the write fails or the size does not match
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?, file: File): Boolean {
        try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // contentLength is -1 when unknown, and then the size check is skipped. Example:
                // declared 1000 bytes but 800 read gives false.
                val fileReader = ByteArray(4096)
                val fileSize = body!!.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                var fileSizeDownloaded: Long = 0
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                }
                outputStream.flush()
                if (fileSize != -1L && fileSizeDownloaded != fileSize) {
                    LogHelper.e(TAG, "文件下载失败: $fileSizeDownloaded / $fileSize")
                    return false
                }
                LogHelper.i(TAG, "文件下载成功: $fileSizeDownloaded / $fileSize")
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                LogHelper.e(TAG, "读写异常 e:" + e.message)
                return false
            } finally {
                // Exceptions from closing the streams reach the outer catch and also return false.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogHelper.e(TAG, "读写异常 e:" + e.message)
            return false
        }
    }

    /**
     * Interacts with JS
     */
    open inner class JSInterface {

        /**
         * @param msg small data amount source str
         */
        @JavascriptInterface
        open fun postMessage(msg: String) {
            // Runs on the WebView's bridge thread, not the UI thread. Every message is JSON with a
            // "type" and, depending on it, "data" and "cbId". Any exception, including a missing
            // key read with getString, is reported through MobclickAgent and the message is
            // dropped.
            try {
                LogHelper.i(TAG, "msg::$msg")
                val jObj = JSONObject(msg)
                val type = jObj.optString(JS_CALL_TYPE)

                when (type) {
                    JSCallType.NOTIFY_RENDER_ERROR -> {
                        LogHelper.e(TAG, "NOTIFY_RENDER_ERROR")
                        // Falls back to the bundled assets so the next initJs loads the built-in
                        // page instead of the downloaded one.
                        SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset")
                        notifyRenderError()
                        loadUpdateVersion()
                    }
                    // Only reports the counter; the host has to call loadExercise to show the next
                    // question.
                    JSCallType.GO_NEXT -> notifyCompleteCountChange()
                    JSCallType.SHOW_MODAL -> {
                        val data = jObj.getJSONObject("data")
                        val result = data.optString("value")
                        if (TextUtils.equals(result, "right")) {
                            LogHelper.i(TAG, "notifyRightAnswer")
                            // Incremented before the callback and on the bridge thread; a "wrong"
                            // result leaves the counter unchanged.
                            mExerciseCompleteCount++
                            notifyRightAnswer()
                        } else if (TextUtils.equals(result, "wrong")) {
                            LogHelper.e(TAG, "notifyWrongAnswer")
                            notifyWrongAnswer()
                        }
                    }
                    JSCallType.NOTIFY_RENDER_COMPLETED -> {
                        LogHelper.i(TAG, "NOTIFY_RENDER_COMPLETED")
                        notifyExerciseReady()
                    }
                    // The page posts READY after it loads, which triggers sending the current
                    // question.
                    JSCallType.READY -> {
                        LogHelper.i(TAG, "READY")
                        loadExercise()
                    }
                    JSCallType.GET_FILE_SRC -> {
                        // replaceFirst removes the first "/", so "/img/a.png" becomes "img/a.png".
                        // getString throws on a missing key here, while the image branch's
                        // optString yields "".
                        val getFileSrc = jObj.getString("data").replaceFirst("/".toRegex(), "")
                        val getFileSrcCb = jObj.getString("cbId")
                        loadFileSrcWithPermission(getFileSrc, getFileSrcCb)
                    }
                    JSCallType.GET_IMAGE_SRC -> {
                        val getImageSrc = jObj.optString("data").replaceFirst("/".toRegex(), "")
                        val getImageCb = jObj.optString("cbId")
                        loadFileSrcWithPermission(getImageSrc, getImageCb)
                    }
                    JSCallType.GET_VOICE_SRC -> {
                        val getVoiceData = jObj.getString("data")
                        val getVoiceCb = jObj.getString("cbId")
                        loadVoiceSrc(getVoiceData, getVoiceCb)
                    }
                    JSCallType.HAND_WRITING_RECOGNIZE -> {
                        // Expects data.imgs as an array of point lists and data.labels as a
                        // string; cbId routes the reply.
                        val recognizeData = jObj.getJSONObject("data")
                        val recognizeCb = jObj.getString("cbId")
                        val recognizeArr = recognizeData.getJSONArray("imgs")
                        val labelString = recognizeData.getString("labels")

                        compileRecognizeScript(recognizeArr, recognizeCb, labelString)
                    }
                    JSCallType.SEND_STATS -> {
                        // Reads the event name and extra parameters and only logs them.
                        val reportData = jObj.getJSONObject("data")
                        val reportKey = reportData.optString("name")
                        val reportValue = JsonUtil.toStringMap(reportData.optJSONObject("extraParam"))
                        LogHelper.i(TAG, "REPORT::key=$reportKey|| reportValue=$reportValue")
                    }
                    JSCallType.NOTIFY_SPECIAL_CANVAS_QUESTION -> {
                        LogHelper.i(TAG, "NOTIFY_SPECIAL_CANVAS_QUESTION")
                        // Switches this view to a hardware layer, posted so it runs on the UI
                        // thread.
                        post(Runnable { setLayerType(LAYER_TYPE_HARDWARE, null) })
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MobclickAgent.reportError(mContext, e)
            }

        }
    }

    private fun loadUpdateVersion() {

        post {
        }
    }

    override fun onWebViewStop() {
        super.onWebViewStop()
        // Stopping the view also stops any TTS playback on the page.
        compileShutUpTTS()
    }

    override fun onWebViewDestroy() {
        // Order: parent cleanup, pause the page, drop the listener so no callbacks arrive during
        // teardown, then destroy the WebView.
        super.onWebViewDestroy()

        pauseRead()
        mExerciseStatusChangeListener = null
        destroy()
    }

    fun pauseRead() {
        compileVoiceScript("PAUSE_PLAYGROUND")
    }

    fun resumeRead() {
        compileVoiceScript("RESUME_PLAYGROUND")
    }

    fun clientReady() {
        // The flag is set after the message is posted, so only later SET_CONTENT configs carry
        // clientReady true.
        compileVoiceScript("CLIENT_READY")
        hasClientReady = true
    }

    /**
     * Sends a type-only message such as {"type":"PAUSE_PLAYGROUND"} to the page.
     */
    private fun compileVoiceScript(srcStr: String) {
        try {
            val typeObj = JSONObject()
            typeObj.put("type", srcStr)

            val script = "_IO.callJS($typeObj)"
            post(MyEvaluateJavascriptRunnable(script))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun showErrorDialog(downloadUrl: String?) {
    }

    /**
     * Values of the "type" field the page sends; the handwriting value has no underscore between
     * HAND and WRITING.
     */
    interface JSCallType : BaseWebView.JSCallType {
        companion object {
            const val READY = "READY"
            const val GO_NEXT = "GO_NEXT"
            const val NOTIFY_RENDER_ERROR = "NOTIFY_RENDER_ERROR"
            const val NOTIFY_RENDER_COMPLETED = "NOTIFY_RENDER_COMPLETED"
            const val SHOW_MODAL = "SHOW_MODAL"
            const val GET_FILE_SRC = "GET_FILE_SRC"
            const val HAND_WRITING_RECOGNIZE = "HANDWRITING_RECOGNIZE"
            const val SEND_STATS = "SEND_STATS"
            const val GET_IMAGE_SRC = "GET_IMAGE_SRC"
            const val GET_VOICE_SRC = "GET_VOICE_SRC"
            const val NOTIFY_SPECIAL_CANVAS_QUESTION = "NOTIFY_SPECIAL_CANVAS_QUESTION"
        }
    }

    /**
     * Callbacks for the host screen; all of them run on whichever thread triggered them, mostly
     * the bridge or OkHttp thread.
     */
    interface OnExerciseStatusChangeListener {
        fun onExerciseReady()

        fun onCompleteCountChange(completeCount: Int)

        fun onRightAnswer(answerCount: Int)

        fun onWrongAnswer()

        fun onRenderError()
    }

    interface TTSService {

        companion object {
            /**
             * Path appended to URL_SERVER when building TTS URLs.
             */
            const val URL = "yxt/api/tts"
            const val METHOD_TTS = "tts"
        }
    }

    companion object {
        const val TAG = "ExerciseWebView"

        /**
         * Relative to the saved web package root.
         */
        const val EXERCISE_URL_LOCAL = "web" + "/" + "playground.html"

        const val MODE_NORMAL = 1
        const val MODE_CHALLENGE = 2

        /**
         * Name the page uses to call postMessage.
         */
        const val EXPOSE_JS_NAME = "_ANDROID_IO"
        const val JS_CALL_TYPE = "type"

        const val SET_CONTENT_QUESTION_DATA_SLOT = "{SET_CONTENT_QUESTION_DATA_SLOT}"
        const val USER_AGENT = "YMath_Android"

        const val USER_AGENT_PAD = "YMath_Android_Pad"
    }

}
