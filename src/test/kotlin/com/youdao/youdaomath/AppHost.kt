package com.youdao.youdaomath

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.adapter.MainListAdapter
import com.youdao.youdaomath.adapter.Special
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.databinding.MainListItemMiddleBinding
import com.youdao.youdaomath.databinding.MainListItemSpecialBinding
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.network.NetWorkConfig
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.network.NetWorkHelper
import com.youdao.ydaccount.constant.LoginConsts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the app in its host for the tests and the start command: points the app's host setting at
 * the backend stand-in and starts the activity of the manifest's launcher intent.
 */
object AppHost {
    fun startBackend(): BackendServer {
        // Animators end at once, as with the device's "animation scale off": an endless one (the
        // lesson map's pulsing hand) would keep the idling main looper busy for ever.
        ValueAnimator.setDurationScale(0f)
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the device starts the manifest's provider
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

    /** Runs the main looper for the time given, its clock advancing (animations, delays, voices). */
    fun pass(ms: Long) = repeat((ms / 100).toInt()) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    private fun lessons(map: MainActivity) = (map.findViewById<RecyclerView>(R.id.rv_main)!!.adapter as MainListAdapter?)?.data

    /** The status of the lesson on the lesson map, once the map shows it. */
    fun lessonStatus(map: MainActivity, lessonId: Int) =
        lessons(map)?.map { (it as? Special)?.lesson ?: it as? Lesson }?.firstOrNull { it?.lessonId == lessonId }?.lessonStatus

    /** Taps the lesson on the lesson map, its item bound as the list binds it; answers the screen it starts. */
    fun tapLesson(map: MainActivity, lessonId: Int): Intent? {
        check(waitUntil { lessonStatus(map, lessonId) != null })
        val rv = map.findViewById<RecyclerView>(R.id.rv_main)!!
        val adapter = rv.adapter as MainListAdapter
        val position = adapter.data.indexOfFirst { ((it as? Special)?.lesson ?: it as? Lesson)?.lessonId == lessonId }
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val binding = holder.binding!!
        binding.executePendingBindings()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        ((binding as? MainListItemMiddleBinding)?.lesson ?: (binding as MainListItemSpecialBinding).ivBg).performClick()
        waitUntil(3_000) { shadowOf(map).peekNextStartedActivity() != null }
        return shadowOf(map).nextStartedActivity
    }

    /** What a board page sends through the app's bridge (the host runs no JavaScript). */
    fun page(web: WebView, vararg messages: String) = messages.forEach {
        val bridge = shadowOf(web).getJavascriptInterface("_ANDROID_IO")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, it)
        waitUntil(300) { false }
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
