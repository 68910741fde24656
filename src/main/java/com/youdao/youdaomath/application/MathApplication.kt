package com.youdao.youdaomath.application

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.youdao.pgslog.manager.YDLogTracker
import com.youdao.pgslog.manager.LogConfig
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.common.IMainThread
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.devtools.DevToolsManager
import com.youdao.youdaomath.init.AccountInfoInit
import com.youdao.youdaomath.init.EnvInit
import com.youdao.youdaomath.network.NetWorkHelper
import com.youdao.youdaomath.utils.ActivityLifecycleTrace
import com.youdao.youdaomath.utils.EyeProtection
import com.youdao.youdaomath.web.util.WebViewCachePool
import com.youdao.tools.Utils

/**
 * The current version's Application. What reads the device's identity (the device id in the
 * common request info) waits for the privacy consent: initPrivacyRelated runs when the user agrees
 * (PrivacyDialogFragment) and at every later start.
 */
class MathApplication : MyApplication(), IMainThread {

    companion object {
        lateinit var instance: MathApplication
            private set

        private val ROUTE_TABLES = listOf(
            "ARouter\$\$Root\$\$app", "ARouter\$\$Interceptors\$\$app",
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi"
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaces the older version's start-up (MyApplication.onCreate, whose sign-in keys come from a
     * native library and whose SDKs the current version no longer uses), so it does not call it;
     * the older version's classes reach this object through MyApplication.getInstance(), and its
     * Home key receiver and front/back hooks (the current screen, eye shield timer, use time) are
     * registered here.
     */
    override fun onCreate() {
        instance = this
        MyApplication.mInstance = this
        MyApplication.registerHomeKeyReceiver(this)
        initAppFrontBackHelper()
        Constss.application = this
        Constss.isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        PreferenceUtil.init(this)
        // ToastUtil.stepLog writes the step log through XLog.
        XLog.init(if (Constss.isDebug) LogLevel.ALL else LogLevel.NONE)
        // Logs are stored from the start and uploaded once the privacy consent is given.
        YDLogTracker.init(LogConfig.Builder(this).build())
        registerActivityLifecycleCallbacks(ActivityLifecycleTrace)
        if (Constss.isDebug) {
            ARouter.openLog()
            DevToolsManager.initDevTools(this)
        }
        registerRouteTables()
        ARouter.init(this)
        // Debug mode is switched on after init so that init reads the route record kept above.
        if (Constss.isDebug) {
            ARouter.openDebug()
        }
        EnvInit.initEnv()
        AccountInfoInit.init()
        RetrofitClient.instance.createClient(this)
        WebViewCachePool.init(this)
        if (SpUserInfoUtils.getAgreePrivacy()) {
            initPrivacyRelated(Utils.getChannelName(this))
        }
        EyeProtection.startCountdown()
    }

    /**
     * ARouter finds the route tables by scanning the APK's dex files, which this build and its
     * host don't have; the app's tables (and ARouter's own) are handed to it through the record it
     * keeps of that scan.
     */
    private fun registerRouteTables() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, ROUTE_TABLES.map { "${Consts.ROUTE_ROOT_PAKCAGE}.$it" }.toSet())
            .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
            .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
            .apply()
    }

    override fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * The set-up that may only run after the privacy consent. The channel of the first install is
     * kept as the vendor of every later request.
     */
    fun initPrivacyRelated(channel: String?) {
        if (PreferenceUtil.getString("first_install_vendor", null) == null && channel != null) {
            PreferenceUtil.putString("first_install_vendor", channel)
        }
        EnvInit.initEnvUnsafe()
        YDLogTracker.initUnsafe(YDLogTracker.getLogConfig())
        // The older version's sign-in SDK, which its login screens use (it reads the device id).
        NetWorkHelper.getInstance().setupLoginSDK()
    }
}
