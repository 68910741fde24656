package com.youdao.youdaomath

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.network.NetWorkConfig
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.network.NetWorkHelper
import com.youdao.ydaccount.constant.LoginConsts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app in its host for the tests and the start command: points the app's host setting at
 * the backend stand-in and starts the activity of the manifest's launcher intent.
 */
object AppHost {
    fun startBackend(): BackendServer {
        // Animators end at once, as with the device's "animation scale off": an endless one (the
        // lesson map's pulsing hand) would keep the idling main looper busy for ever.
        ValueAnimator.setDurationScale(0f)
        return BackendServer().start().also { pointAt(it.baseUrl()) }
    }

    /** What the developer tools' host switch does, then the client is made again as at start. */
    fun pointAt(baseUrl: String) {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(NetWorkConfig.HOST_KEY, baseUrl).commit()
        LoginConsts.baseUrl = baseUrl.removeSuffix("/")
        RetrofitClient.instance.createClient(app)
        NetWorkHelper.getInstance().cookieRetrofit // the older version's client follows the setting
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** Runs the main looper until the condition holds (requests run on other threads meanwhile). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /** Logs in by phone code on the app's login screen, with the code the backend sent. */
    fun logIn(backend: BackendServer, phone: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vm = login.mViewModel
        vm.phoneNum.set(phone)
        vm.getVerificationCode(login)
        check(waitUntil { backend.smsCodeFor(phone) != null })
        vm.verificationCode.set(backend.smsCodeFor(phone))
        vm.isContractChecked.set(true)
        vm.login(login)
        check(waitUntil { userInfo.isLoggedIn && login.isFinishing })
    }

    /** The texts of the visible text views under the root, in order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }
}
