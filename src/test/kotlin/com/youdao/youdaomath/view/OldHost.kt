package com.youdao.youdaomath.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.listener.OnMultiClickListener
import com.youdao.youdaomath.utils.SpUserInfoUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The older version in its host, for its tests: the backend stand-in, a login, its home. */
object OldHost {
    fun start(): BackendServer {
        // The host's media player plays every sound as one second of silence; music off.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        SpUserInfoUtils.setSettingBgm(false)
        com.youdao.youdaomath.common.businessutil.SpUserInfoUtils.setAgreePrivacy(true)
        for ((type, name) in listOf(YDLoginManager::class.java to "sInstance", YDUserManager::class.java to "sInstance", PhoneLogin::class.java to "sContext")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the device starts the manifest's provider
        return AppHost.startBackend()
    }

    fun stop(backend: BackendServer) {
        SpUserInfoUtils.setUserIsLogin(false)
        RuntimeEnvironment.getApplication().logout()
        Thread { backend.stop() }.start() // stop waits on a request still in flight
    }

    /**
     * The older phone login needs the absent native library's keys: the account signs in on the
     * current login screen, and its cookies are stored as the older login stores its result.
     */
    fun logIn(backend: BackendServer, phone: String = "13800000015") {
        AppHost.logIn(backend, phone)
        SpUserInfoUtils.setUserIsLogin(true)
        SpUserInfoUtils.setUserId(userInfo.userId)
        SpUserInfoUtils.setCookie(hashSetOf(userInfo.cookies))
        SpUserInfoUtils.setBindSucceed(true)
        SpUserInfoUtils.setSettingBgm(false) // the settings are kept per user
    }

    fun openHome(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Home buttons drop a tap within 500 ms (wall clock) of the last one. */
    fun resetClickTime() =
        OnMultiClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** Taps the view and starts the screen it opens (the home also asks for permissions). */
    fun tap(activity: Activity, id: Int): Activity {
        resetClickTime()
        activity.findViewById<View>(id).performClick()
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.last { it.component != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** Waits for a view of the type that matches under the root. */
    inline fun <reified T : View> find(root: View, crossinline match: (T) -> Boolean): T {
        var found: T? = null
        AppHost.waitUntil { found = views(root).filterIsInstance<T>().firstOrNull { match(it) }; found != null }
        return found ?: throw AssertionError("no ${T::class.java.simpleName} under $root")
    }

    fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
}
