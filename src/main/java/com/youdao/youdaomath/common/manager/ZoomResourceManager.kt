/*
 * Decides which copy of the quiz web package the app loads: a downloaded copy under the resource
 * manager's static path, or the one bundled in assets. The choice is stored as a path in
 * SpUserInfoUtils. checkResVersion downloads the package. On success it stores the download path,
 * and comVersion then checks the versions and may switch back to "android_asset". getIndexPath
 * turns the stored path into a file URL. If the downloaded index.html is missing, it falls back to
 * assets first.
 */
package com.youdao.youdaomath.common.manager

import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.tencent.bugly.crashreport.CrashReport
import com.youdao.commoninfo.Env
import com.youdao.resourcify.DownloadCallback
import com.youdao.resourcify.ResourceManager
import com.youdao.resourcify.model.ResourceModel
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.consts.HostManager
import com.youdao.youdaomath.common.network.NetWorkConfig
import com.youdao.youdaomath.utils.FileHelper
import com.youdao.youdaomath.common.utils.LogHelper

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import zlc.season.claritypotion.ClarityPotion

object ZoomResourceManager {
    const val TAG = "ZoomResourceManager"
    const val product = "ThinkingQuestion"
    /**
     * Created once in init, from the product name and the agent's keyFrom value.
     */
    private val manager: ResourceManager

    private var basePath: String

    const val versionFilePath = "quiz/version.json"
    const val indexPath = "/quiz/index.html"


    init {
        val keyFrom = Env.agent().keyFrom()
        manager = ResourceManager(product, keyFrom)
        val externalFilesDir = ClarityPotion.clarityPotion.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The app's external Downloads directory followed by the product name.
        basePath = externalFilesDir?.absolutePath+"/"+ product
    }


    fun checkResVersion(){
        checkZoomRes()
    }

     fun getIndexPath(): String {
       val path =   "/"+SpUserInfoUtils.getZoomWebPackageLatestVersionPath() +  "/quiz/index.html"

         val baseIndex :String
         if(!path.contains("android_asset") && !File(path).exists()){
             Log.d(TAG, "getIndexPath: 文件丢失")
             // The stored path is reset before the URL is rebuilt, so this call and later calls
             // both use assets. The missing file is then reported to Bugly.
             SpUserInfoUtils.setZoomWebPackageLatestVersionPath("android_asset")
             baseIndex = "file:///"+ SpUserInfoUtils.getZoomWebPackageLatestVersionPath() + "/quiz/index.html"
             val exception = Exception("getIndexPath: 文件丢失$path")
             CrashReport.postCatchedException(exception)
         }else{
             baseIndex = "file://"+path
         }
        return baseIndex
    }




    /**
     * The host decides where packages come from. A release host uses the production assets URL,
     * "custom" uses the current network base URL, and anything else uses the test assets URL.
     */
    private fun checkZoomRes(){
        // A custom host (the host setting of the developer tools) serves the resource packages too.
        manager.baseUrl = if (HostManager.isReleaseHost) "https://assets.example/"
            else if (HostManager.getServerHostDesc() == "custom") NetWorkConfig.getInstance().baseUrl else "https://assets-test.example/"
        Log.d(TAG, "checkZoomRes: ")
        // Only the single resource id "-1" is requested.
        val resourceIds = mutableListOf<String>().apply {
            add("-1")
        }
        manager.debug = Constss.isDebug

        manager.updateResource(resourceIds, object: DownloadCallback {
            override fun onStart(id: String) {

            }

            override fun onProgress(id: String, total: Long, current: Long, percent: Double) {
                Log.d(TAG, "onProgress: $id ${(percent*100).toInt()}")
            }

            override fun onComplete(id: String, model: ResourceModel?) {
                Log.d(TAG, "onComplete: ${model?.resourceId} ${model?.version.toString()}")
                // The download path must be stored before comVersion runs.
                // getCurrWebPackageVersion reads version.json from whatever path is stored, so
                // without this step it would still read the old location.
                SpUserInfoUtils.setZoomWebPackageLatestVersionPath(manager.getStaticBasePath())
                comVersion()

            }

            // On failure only a log line is written, so the stored path stays as it was.
            override fun onFail(url: String) {
                Log.d(TAG, "onFail: $url")
            }

            override fun onStop(id: String) {

            }

        })

    }

    /**
     * The stored path stays on the downloaded copy only when the bundled version is not newer and
     * the current version is non-empty. Every other case sets "android_asset".
     */
    fun comVersion() {
        val defaultVersion: String? = getDefaultWebPackageVersion()
        val version: String? = getCurrWebPackageVersion()
        if (UpdateWebPackageManager.compareVersion(defaultVersion, version) > 0) { //如果磁盘中的文件版本低于assets里面的版本，则使用assets里面的版本
            Log.d(TAG, "设置默认路径，defaultVersion=$defaultVersion version=$version")
            SpUserInfoUtils.setZoomWebPackageLatestVersionPath("android_asset")
        } else { //使用磁盘中的文件或者上一个版本文件地址
            // An empty version, or a missing downloaded version.json, means the bundled copy is used.
            if (!TextUtils.isEmpty(version) && File(manager.getStaticBasePath() + File.separator + versionFilePath).exists()){
                Log.d(TAG, "使用最新路径，defaultVersion=$defaultVersion version=$version")
                SpUserInfoUtils.setZoomWebPackageLatestVersionPath(manager.getStaticBasePath())
            }else {
                Log.d(TAG, "设置默认路径")
                SpUserInfoUtils.setZoomWebPackageLatestVersionPath("android_asset")
            }
        }
    }



    /**
     * A downloaded file is read only when the stored path contains "storage". An empty path,
     * "android_asset" or any other value reads the bundled version.json instead.
     */
    fun getCurrWebPackageVersion(): String? {
        var currVersion = ""
        val path : String?
        path  =  SpUserInfoUtils.getZoomWebPackageLatestVersionPath()

        var vJson :String?

          path.apply {
              vJson = if(!TextUtils.isEmpty(this)  ){
                    if(path!!.contains("storage")){
                        val sdPath = SpUserInfoUtils.getZoomWebPackageLatestVersionPath() + File.separator + versionFilePath
                        if(File(sdPath).exists()){
                            FileHelper.readFileAsString(sdPath)
                        } else{
                            Log.d(TAG, "保存的web资源路径为SD卡，但是资源被删除或者篡改，重新下载")
                            // Side effect: a missing downloaded file also resets the stored path
                            // to assets.
                            SpUserInfoUtils.setZoomWebPackageLatestVersionPath("android_asset")
                            FileHelper.getJsonFromAsset(versionFilePath)
                        }

                    }else {
                       val jsonFromAsset = FileHelper.getJsonFromAsset(versionFilePath)
                        jsonFromAsset
                    }
                }else {
                    FileHelper.getJsonFromAsset(versionFilePath)
                }
            }


        // Null or empty text is replaced with an object whose version is empty, so the method
        // returns "" instead of failing to parse.
        val versionJson = if (TextUtils.isEmpty(vJson)) "{\"version\":\"\"}\n" else vJson
        try {
            val jsonObject = JSONObject(versionJson!!)
            // optString returns "" when the version key is absent. Invalid JSON is caught below,
            // which also leaves "".
            currVersion = jsonObject.optString("version")
            LogHelper.e(TAG, "version::$currVersion")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return currVersion
    }

    /**
     * 获取assets中默认的web包版本
     */
    private fun getDefaultWebPackageVersion(): String? {
        var defaultVersion = ""
        // The bundled version.json is always read from assets, whatever path is stored.
        val versionJson = FileHelper.getJsonFromAsset(versionFilePath)
        try {
            val jsonObject = JSONObject(versionJson!!)
            // As with the current version, a missing key or malformed JSON leaves the result as
            // "".
            defaultVersion = jsonObject.optString("version")
            LogHelper.e(
                TAG,
                "default version::$defaultVersion"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return defaultVersion
    }
}
