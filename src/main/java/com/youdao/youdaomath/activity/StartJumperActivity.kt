/*
 * Launch gate: it sets the low-memory flag, refreshes the login cookie for a logged-in user, and
 * then either passes the uri extra to MainActivity and finishes, or shows PrivacyDialogFragment
 * when privacy consent is missing. The uri comes from readIntent and is copied unchanged into the
 * MainActivity intent. The activity is an EventBus subscriber only between onStart and onStop.
 */
package com.youdao.youdaomath.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.ActivityStartJumperBinding
import com.youdao.youdaomath.fragment.PrivacyDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartJumperActivity : BaseActivity<NoViewModel, ActivityStartJumperBinding>() {
    /**
     * Uri extra from the launching intent; it may be null, and MainActivity then receives a null
     * uri extra.
     */
    var uri: String? = null

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the activity is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_start_jumper
    }

    override fun statusBarColorId(): Int {
        return 0
    }

    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun readIntent() {
        uri = intent.getStringExtra("uri")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before either branch, so the memory check and cookie refresh also happen while the
        // privacy dialog is showing.
        initMemoryClass()
        if (SpUserInfoUtils.getAgreePrivacy()) {
            startActivity(Intent(this, MainActivity::class.java).apply { putExtra("uri", uri) })
            finish()
        } else {
            // The dialog is placed inside cl_loading. commitAllowingStateLoss does not throw if
            // the state has already been saved.
            val dialogFragment = PrivacyDialogFragment.newInstance(null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.cl_loading, dialogFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun initMemoryClass() {
        refreshCookie()
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryClass = activityManager.memoryClass
            LogHelper.e("init", "memory::$memoryClass")
            // Heap limit in MB: a device reporting 192 counts as low-memory, and 256 or more does
            // not. MainBgViewHolder reads this flag to pick its sample size.
            Constss.isLowMemoryDevice = (memoryClass < 256)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshCookie() {
        if (YDLoginManager.getInstance(this).isLogin) {
            YDLoginManager.getInstance(this).refreshCookie(
                null,
                object : YDLoginManager.CookieListener {
                    override fun onSuccess() {}

                    // On failure, both the login manager session and the app session are cleared,
                    // and a CookieExpire event is logged.
                    override fun onFailure() {
//                auto登录失败之后
                        ToastUtil.showToast("登录已过期")
                        YDLoginManager.getInstance(this@StartJumperActivity).logout()
                        this@StartJumperActivity.logout()
                        YDCommonLogManager.getInstance()
                            .logOnlyName(this@StartJumperActivity, "CookieExpire")
                    }

                    override fun onFailureAndLoggedIn() {
                    }
                })
        }
    }

    private fun showPrivacy() {
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
    }

    companion object {
        const val STATE_INIT = 1 //初始态
        const val STATE_TO_FIRST_LOGIN = 2
        const val STATE_START_MAIN_GUIDE = 3
        const val STATE_END_MAIN_GUIDE = 4

        const val MATH_GUIDE_STATE_KEY = "math_guide_state_key"
    }
}
