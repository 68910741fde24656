/*
 * Builds the About screen. initControls shows the version text, reveals the dev tools row when the
 * IS_DEV_MODE_OPEN preference is true, and attaches a click handler to every setting row. Most
 * rows open a fixed page through IntentManager.startWebViewActivity, and feedback opens
 * FeedBackFragment in a single-fragment activity. The cache row shows the cache size and clears
 * the cache after a confirmation dialog. The count field backs a hidden tap counter on the version
 * row that turns dev mode on; setListeners and readIntent do nothing.
 */
package com.youdao.youdaomath.setting.fragment

import android.os.Bundle
import android.view.View

import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.base.BaseBindingFragment
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.utils.FileHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.devtools.DevToolsManager
import com.youdao.youdaomath.fragment.FeedBackFragment
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.setting.SettingItemView

import java.io.File
import java.util.Locale

class AboutUsFragment : BaseBindingFragment() {
    /**
     * Counts taps on the version row for this fragment instance only; it is never reset.
     */
    private var count = 0
    companion object {
        /**
         * The given Bundle, possibly null, becomes the fragment's arguments unchanged.
         */
        fun newInstance(args: Bundle?) =
            AboutUsFragment().apply {
                arguments = args
            }
    }

    override fun getLayoutId() = R.layout.fragment_about_us

    override fun initControls(parseToBundle: Bundle?) {
        // The version name is a fixed literal, inserted with format into the
        // text_youdao_math_version string.
        val versionName = "5.0.10"
        rootView?.findViewById<SettingItemView>(R.id.sv_setting_about_youdao_math)?.updateItem(
            String.format(
                resources.getString(R.string.text_youdao_math_version),
                versionName
            )
        )
        // This only ever shows the dev row; the flag is saved by the six-tap handler further down.
        if (PreferenceUtil.getBoolean("IS_DEV_MODE_OPEN", false)) {
            rootView?.findViewById<View>(R.id.setting_turing_dev)?.visibility = View.VISIBLE
        }

        val sv_setting_clear_cache =
            rootView?.findViewById<SettingItemView>(R.id.sv_setting_clear_cache)
        // The size label is read once here and again only after a successful clean.
        sv_setting_clear_cache?.updateItem(FileHelper.getCacheFileSize())
        sv_setting_clear_cache?.setOnClickListener {
            if (CommonUtils.isDoubleClick()) {
                return@setOnClickListener
            }
            // A size of zero or less means there is nothing to clear, so the user gets a toast
            // instead of the dialog.
            if (FileHelper.getFileSize(File(FileHelper.CACHE_PATH)) <= 0) {
                ToastUtil.showToast("无需清理缓存")
                return@setOnClickListener
            }
            val dialog = CommonCheckDialog(context, "清理缓冲会让图片加载变慢，\n确认要清理吗？", "确认", "取消")
            // A false result from cleanCacheFile and a thrown exception both show the failure
            // toast; only success refreshes the size label.
            dialog.setPositiveButton {
                try {
                    if (FileHelper.cleanCacheFile()) {
                        sv_setting_clear_cache.updateItem(FileHelper.getCacheFileSize())

                        ToastUtil.showToast("清理缓存成功")
                    } else {
                        ToastUtil.showToast("清理缓存失败")
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast("清理缓存失败")
                    e.printStackTrace()
                }
            }
            dialog.setNegativeButton { }
            dialog.show()
        }

        rootView?.findViewById<View>(R.id.sv_setting_child_privacy_policy)?.setOnClickListener { view ->
            IntentManager.startWebViewActivity(
                view.context,
                "https://pages.example/thinking/teenager.html",
                "", false
            )
        }

        rootView?.findViewById<View>(R.id.sv_setting_feedback)?.setOnClickListener {

            val fragmentClass = FeedBackFragment::class.java.name
            IntentManager.startSingleFragmentActivity(
                fragmentClass,
                null
            )
        }

        rootView?.findViewById<View>(R.id.sv_setting_service_terms)?.setOnClickListener { view ->
            IntentManager.startWebViewActivity(
                view.context,
                "https://pages.example/thinking/service.html",
                "", false
            )
        }

        rootView?.findViewById<View>(R.id.sv_setting_privacy_policy)?.setOnClickListener { view ->
            IntentManager.startWebViewActivity(
                view.context,
                "https://pages.example/thinking/privacy.html",
                "", false
            )
        }

        rootView?.findViewById<View>(R.id.sv_setting_third_party_agreement)
            ?.setOnClickListener { view ->
                IntentManager.startWebViewActivity(
                    view.context,
                    "https://pages.example/thinking/sdk.html",
                    "", false
                )
            }

        // The URL is built when the row is clicked, so it carries the userId current at that
        // moment.
        rootView?.findViewById<View>(R.id.sv_setting_personal_information)
            ?.setOnClickListener { view ->
                IntentManager.startWebViewActivity(
                    view.context,
                    String.format(
                        Locale.CHINESE,
                        "https://userinfo.example?appId=YOUR_APP_ID&userId=%s",
                        userInfo.userId
                    )
                    ,
                    "", false
                )
            }

        rootView?.findViewById<View>(R.id.sv_harmful)
            ?.setOnClickListener { view ->
                IntentManager.startWebViewActivity(
                    view.context,
                    "https://pages.example/thinking/harmful.html",
                    "", false
                )
            }

        rootView?.findViewById<View>(R.id.sv_setting_app_icp_code)?.setOnClickListener { view ->
            IntentManager.startWebViewActivity(
                view.context,
                " https://beian.miit.gov.cn/#/home",
                "", false
            )
        }

        // startDevToolsActivity is called by reflection on the object's INSTANCE field. Any
        // failure, such as a missing class or method, is only logged at debug level and the click
        // does nothing.
        rootView?.findViewById<View>(R.id.setting_turing_dev)?.setOnClickListener {
            try {
                // app is set before the reflective call so the manager already holds the
                // application when its activity starts.
                DevToolsManager.app = Constss.application
                val clazz = Class.forName("com.youdao.youdaomath.devtools.DevToolsManager")
                clazz.getMethod("startDevToolsActivity").invoke(
                    clazz.getField("INSTANCE").get(null)
                )
            } catch (e: Exception) {
                Logcat.d("DevTools", "" + e)
            }
        }


        // six taps on the version item switch on dev mode
        rootView?.findViewById<View>(R.id.sv_setting_about_youdao_math)?.setOnClickListener {
            // Taps 1 to 5 only raise count. Tap 6 saves the flag, shows the dev row and toasts
            // "ok". Because count keeps growing, every later tap repeats those three steps.
            count++
            if (count < 6) return@setOnClickListener
            PreferenceUtil.putBoolean("IS_DEV_MODE_OPEN", true)
            rootView?.findViewById<View>(R.id.setting_turing_dev)?.visibility = View.VISIBLE
            ToastUtil.showToast("ok")

        }
    }


    /**
     * All click handlers are attached in initControls, so this has nothing to set up.
     */
    override fun setListeners() {

    }

    override fun readIntent() {

    }

}
