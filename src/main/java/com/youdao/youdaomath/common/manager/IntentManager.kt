/*
 * Opens app screens through ARouter by route path, passing options as extras under IntentConsts
 * keys. Most methods navigate without a context. startSimpleWebViewActivity picks a landscape or
 * portrait web route, adds a transition animation and navigates from the given context.
 * startVipActivity reuses startSimpleWebViewActivity with the application object as its context.
 */
package com.youdao.youdaomath.common.manager

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.youdaomath.common.R
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.consts.HostManager
import com.youdao.youdaomath.common.consts.IntentConsts

import java.io.Serializable

object IntentManager {

    /**
     * The landscape extra is always set to true here, whatever the caller wants. The orientation
     * choice is only available through startSimpleWebViewActivity.
     */
    fun startWebViewActivity(context: Context, url: String?, title: String?, isShowShare: Boolean) {
        ARouter.getInstance().build("/web/WebviewActivity")
                .withString(IntentConsts.WEB_URL, url)
                .withString(IntentConsts.WEB_TITLE, title)
                .withBoolean(IntentConsts.WEB_IS_SHOW_SHARE, isShowShare)
                .withBoolean(IntentConsts.WEB_IS_LANDSCAPE, true)
                .navigation()
    }

    /**
     * context comes after several defaulted parameters, so callers pass it by name, as
     * startVipActivity does. With only url and context given, the page opens in landscape, with an
     * empty title and no share button, loading indicator or back stack.
     */
    fun startSimpleWebViewActivity(url: String?,
                                   title: String? = "",
                                   isShowShare: Boolean = false,
                                   isShowLoading: Boolean = false,
                                   isLandScape: Boolean=true,
                                   isUseBackStack: Boolean=false,
                                   context: Context,
                                   extData: Serializable? = null) {
        // Example: with isLandScape = false, the portrait route is built. The same flag is still
        // sent as WEB_IS_LANDSCAPE, so the target screen sees false.
        val activityPath = if (isLandScape) "/app/CommonWebActivity" else "/app/CommonWebActivityPortrait"
        ARouter.getInstance().build(activityPath)
                .withString(IntentConsts.WEB_URL, url)
                .withString(IntentConsts.WEB_TITLE, title)
                .withBoolean(IntentConsts.WEB_IS_SHOW_SHARE, isShowShare)
                .withBoolean(IntentConsts.WEB_IS_LANDSCAPE, isLandScape)
                .withBoolean(IntentConsts.WEB_IS_USE_BACKSTACK, isUseBackStack)
                .withBoolean(IntentConsts.WEB_IS_SHOW_LOADING, isShowLoading)
                .withSerializable(IntentConsts.WEB_ETX_DATA, extData)
                .withTransition(R.anim.anim_math_right_in, R.anim.anim_math_bottom_left_out)
                .navigation(context)
    }

    fun startSettingViewActivity() {
        ARouter.getInstance().build("/main/SettingActivity")
                .navigation()
    }

    /**
     * The bundle is forwarded as given, including null. The target screen is expected to read
     * FRAGMENT_NAME to decide what to show.
     */
    fun startSingleFragmentActivity(fragmentName: String, bundle: Bundle?) {
        ARouter.getInstance().build("/main/SingleFragmentActivity")
                .withString(IntentConsts.FRAGMENT_NAME, fragmentName)
                .withBundle(IntentConsts.BUNDLE_EXT, bundle)
                .navigation()
    }

    fun startLoginActivity() {
        ARouter.getInstance().build("/main/LoginActivity")
                .navigation()
    }

    fun startVipActivity() {
        // Constss.application!! throws a NullPointerException if the application has not been
        // stored yet. The VIP page uses the defaults of startSimpleWebViewActivity: landscape,
        // with no share button.
        startSimpleWebViewActivity(url = HostManager.vipHost, isShowLoading = true, context = Constss.application!!)
    }

    fun startEyeProtectionActivity() {
        ARouter.getInstance().build("/app/EyeProtectionActivity")
                .navigation()
    }

    fun startCourseListActivity() {
        ARouter.getInstance().build("/app/CourseListActivity")
                .navigation()
    }

    fun startMainActivity() {
        ARouter.getInstance().build("/main/MainActivity")
                .navigation()
    }

}
