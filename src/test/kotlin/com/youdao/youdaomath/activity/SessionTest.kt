/*
 * A Robolectric test of how the app ends a login. First a stored login gets a fresh session cookie
 * on launch. A new backend that knows no such login makes the launch log out with a toast. A
 * session replaced by a later login shows RemoteLoginDialog, whose button logs out and starts
 * LoginActivity. A session cookie the server does not know logs the user out on a lesson tap. The
 * steps run in one test because each builds on the cookie and login state left by the step before.
 * map() opens MainActivity and waits for its list, and tapLesson binds the first plain lesson and
 * clicks it.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import android.webkit.CookieManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.youdao.youdaomath.adapter.MainListAdapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.databinding.MainListItemMiddleBinding
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.dialog.RemoteLoginDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A stored login at start, a login replaced on another device (2001) and an expired session (1401). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13800000023"
    /**
     * Nullable because the test swaps in a new server partway through; tearDown stops whichever
     * one is current, if any.
     */
    private var backend: BackendServer? = null

    @After
    fun tearDown() {
        app.logout()
        backend?.stop()
    }

    @Test
    fun storedLoginIsRefreshedAtStartAndTheBackendsSessionCodesEndIt() {
        SpUserInfoUtils.setAgreePrivacy(true)
        backend = AppHost.startBackend()
        // The stored cookie is read after this login, so the launch below can be seen to replace
        // it.
        AppHost.logIn(backend!!, phone)
        val users = YDUserManager.getInstance(app)
        val session = users.sessionCookie
        AppHost.launch()
        // Passes only once the launch has swapped in a different, non-null cookie.
        assertTrue(AppHost.waitUntil { users.sessionCookie != session && users.sessionCookie != null })
        assertTrue(userInfo.isLoggedIn)

        // A new account server knows no login of this device.
        backend!!.stop()
        // A second server is started and, per the test's own note, has no record of the login from
        // the first one.
        backend = AppHost.startBackend()
        AppHost.launch()
        assertTrue(AppHost.waitUntil { !YDLoginManager.getInstance(app).isLogin })
        // The launch ends the login with this toast text.
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast())
        assertFalse(userInfo.isLoggedIn)

        // The backend's 2001 and 1401.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The base URL is read before the next login, so the cookie lookups below use the new
        // server's address.
        val url = backend!!.baseUrl()
        AppHost.logIn(backend!!, phone)
        // The session name=value pair is taken from the cookie header, split on "; ", before the
        // second login replaces it.
        val replaced = CookieManager.getInstance().getCookie(url).split("; ").first { it.startsWith(BackendServer.SESSION_COOKIE) }
        // The same account logs in on another device; this one still holds the old session.
        AppHost.logIn(backend!!, phone)
        // Putting the earlier pair back makes this device's requests carry the session that the
        // second login replaced.
        CookieManager.getInstance().setCookie(url, replaced)
        tapLesson(map())
        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog() is RemoteLoginDialog })
        // Cleared before the dialog's button is pressed, so the check below sees only what that
        // press starts.
        shadowOf(app).clearNextStartedActivities()
        // Pressing the dialog's action logs out at once, both in user info and in the login
        // manager, and then starts LoginActivity from the application.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_action).performClick()
        assertFalse(userInfo.isLoggedIn)
        assertFalse(YDLoginManager.getInstance(app).isLogin)
        assertTrue(AppHost.waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })

        AppHost.logIn(backend!!, phone)
        // The session cookie value is one the server never issued.
        CookieManager.getInstance().setCookie(url, BackendServer.SESSION_COOKIE + "=gone")
        val main = map()
        tapLesson(main)
        assertTrue(AppHost.waitUntil { !userInfo.isLoggedIn })
        shadowOf(app).clearNextStartedActivities()
        // A tap while logged out sends the user to the login screen.
        tapLesson(main)
        assertTrue(AppHost.waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
    }

    /**
     * setup() creates and resumes the screen, and the assert waits for the asynchronously set
     * adapter before returning the activity.
     */
    private fun map() = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        .also { main -> assertTrue(AppHost.waitUntil { adapter(main) != null }) }

    private fun adapter(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_main).adapter as MainListAdapter?

    /** Binds the first lesson's map item as the list does and taps its button. */
    private fun tapLesson(main: MainActivity) {
        val adapter = adapter(main)!!
        // Only plain Lesson items match, so Special entries are skipped; the map must hold at
        // least one plain lesson.
        val position = adapter.data.indexOfFirst { it is Lesson }
        val holder = adapter.createViewHolder(main.findViewById(R.id.rv_main), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val binding = holder.binding as MainListItemMiddleBinding
        binding.executePendingBindings()
        // The emulated clock moves 2 s before the click, so no earlier click in the same test
        // counts against this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        binding.lesson.performClick()
    }
}
