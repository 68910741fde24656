/*
 * Robolectric tests of what a tap on a lesson of MainActivity's map starts for a logged-in user,
 * against a backend that setUp starts for each test. setUp clears static login, network and
 * click-time state before the server starts, so nothing left by an earlier test in the same
 * process is reused. openMap waits until the map's list has its adapter. tap binds one map item by
 * hand, clicks it and returns the screen started, if any. finish posts a lesson's completion
 * through AiCourseViewModel and then refreshes MainViewModel, and status reads a lesson's status
 * from the adapter's data to see the map change.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import backend.BackendServer
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.consts.HostManager
import com.youdao.youdaomath.R
import com.youdao.youdaomath.adapter.MainListAdapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.repository.course.AiCourseNetWork
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.dialog.LearnLimitDialog
import com.youdao.youdaomath.ringmatch.RingMatchActivity
import com.youdao.youdaomath.viewmodel.AiCourseViewModel
import com.youdao.youdaomath.viewmodel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import com.youdao.youdaomath.databinding.MainListItemMiddleBinding
import com.youdao.youdaomath.databinding.MainListItemSpecialBinding
import com.youdao.youdaomath.adapter.Special
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A lesson tapped on the lesson map by a logged-in non-VIP user: an open one, a locked one, one in a VIP chapter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class MainActivityLessonTest {
    /**
     * Created anew in each setUp and stopped in tearDown; tests only read its state through
     * AppHost calls.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Stored before any activity is built, so MainActivity opens the way it does after
        // consent; with sound off and the shadow media player below, no voice blocks a test.
        SpUserInfoUtils.setAgreePrivacy(true)
        SpUserInfoUtils.setSettingSound(false)
        // The host's media player plays every voice as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Static fields are set to null by reflection, so the login managers, the phone-login
        // context and the course network client are built again against this test's application
        // and backend, rather than kept from an earlier test run in the same JVM.
        for ((type, name) in listOf(YDLoginManager::class.java to "sInstance", YDUserManager::class.java to "sInstance", PhoneLogin::class.java to "sContext", AiCourseNetWork::class.java to "mNetwork")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // A static last-click time outlives a test, so it is zeroed here; otherwise a tap in an
        // earlier test could count against the first tap of this one.
        CommonUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Started only after the reset above, so clients built from now on use this server.
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        // Logging out here means the next test starts with no stored account, whatever this one
        // did.
        RuntimeEnvironment.getApplication().logout()
        Thread { backend.stop() }.start() // stop waits on a request still in flight
    }

    private fun logIn(phone: String) = AppHost.logIn(backend, phone)

    /**
     * setup() creates, starts and resumes the activity, but the map's list fills asynchronously.
     * waitUntil returns false on timeout, so the assert fails if the adapter never appears.
     */
    private fun openMap(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        assertTrue(AppHost.waitUntil { adapter(main) != null })
        return main
    }

    /**
     * Null until MainActivity has given the list its adapter; callers poll it through waitUntil or
     * use !! once the map is open.
     */
    private fun adapter(main: MainActivity) = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_main).adapter as MainListAdapter?

    /** Binds the lesson's map item as the list does and taps it; answers the activity started. */
    private fun tap(main: MainActivity, lessonId: Int): Intent? {
        // The lookup matches both plain Lesson items and Special items that wrap a lesson, so
        // contest entries are found by their lesson id as well.
        val adapter = adapter(main)!!
        val position = adapter.data.indexOfFirst { ((it as? Special)?.lesson ?: it as? Lesson)?.lessonId == lessonId }
        val rv = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_main)
        // Creating and binding the holder directly means the item exists even when the
        // RecyclerView never laid it out, as can happen for rows off screen.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val binding = holder.binding!!
        // Applies the binding now, so the item's views and click handlers are in place before the
        // click.
        binding.executePendingBindings()
        // The emulated clock moves 2 s and 900 ms of real time also pass. A click guard measured
        // by either clock therefore sees this tap as separate from any earlier one, such as the
        // previous tap() in the same test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Thread.sleep(900)
        // Clearing first means only an activity started by this click can be returned.
        shadowOf(main).clearNextStartedActivities()
        // An ordinary lesson's button, or a contest's (special) picture.
        ((binding as? MainListItemMiddleBinding)?.lesson ?: (binding as MainListItemSpecialBinding).ivBg).performClick()
        // The result is ignored on purpose. For a locked lesson nothing starts, the wait runs its
        // full 3 s, and nextStartedActivity then returns null.
        AppHost.waitUntil(3_000) { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The cast throws if the intent has no lesson detail under this key, which makes the test fail
     * rather than return null.
     */
    private fun detail(intent: Intent) = intent.getSerializableExtra("ACTIVITY_DATA_AI_CLASS") as AiCourseDetail

    @Test
    fun aTapOpensOnlyAnOpenLessonAndFinishingOneOpensTheNextUpToTheDailyLimit() {
        logIn("13800000011")
        val main = openMap()
        // Lesson 110101 is open for this user, so its tap starts AiClassActivity with its own
        // lesson and chapter ids and a non-empty chain list.
        val opened = tap(main, 110101)!!
        assertEquals(AiClassActivity::class.java.name, opened.component!!.className)
        val detail = detail(opened)
        assertEquals(110101L, detail.lessonId)
        assertEquals(1101L, detail.chapterId)
        assertTrue(detail.chainList!!.isNotEmpty())

        assertNull("a locked lesson opens nothing", tap(main, 110102))
        val vipPage = tap(main, 110201)!!
        assertEquals("a VIP chapter opens the VIP page for a non-VIP user", HostManager.vipHost, vipPage.getStringExtra(IntentConsts.WEB_URL))

        // Finishing a lesson opens the next; the fourth lesson of the day gets the daily limit.
        val locked = status(main, 110102)
        // locked holds the status 110102 had before any finish. It is also the baseline for 110103
        // below, so both lessons must start with the same locked status.
        finish(main, 1101, 110101)
        // finish triggers an asynchronous refresh, so the test waits until the adapter's data
        // shows the new status before tapping.
        assertTrue(AppHost.waitUntil { status(main, 110102) != locked })
        assertEquals(AiClassActivity::class.java.name, tap(main, 110102)!!.component!!.className)
        finish(main, 1101, 110102)
        assertTrue(AppHost.waitUntil { status(main, 110103) != locked })
        // The third lesson of chapter 1101 is a contest item, and its tap starts RingMatchActivity
        // instead of AiClassActivity.
        assertEquals(RingMatchActivity::class.java.name, tap(main, 110103)!!.component!!.className)

        // A fourth lesson the same day, as the map asks for it: the backend answers 2003.
        ViewModelProvider(main)[AiCourseViewModel::class.java].getCourseDetail(12, 1201, 120101, 1)
        // The limit answer shows LearnLimitDialog under the tag "AskVipDialog" rather than
        // starting a lesson screen.
        assertTrue(AppHost.waitUntil { main.supportFragmentManager.findFragmentByTag("AskVipDialog") is LearnLimitDialog })
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /**
     * The first tap starts the lesson. A second tap 600 ms later on the same bound button must
     * start nothing, and the test waits 3 s before asserting that.
     */
    @Test
    fun twoQuickTapsOnALessonStartItsScreenOnce() {
        logIn("13800000011")
        val main = openMap()
        val adapter = adapter(main)!!
        // This repeats tap()'s binding but keeps hold of the button view, so the same view can be
        // clicked twice.
        val position = adapter.data.indexOfFirst { ((it as? Special)?.lesson ?: it as? Lesson)?.lessonId == 110101 }
        val holder = adapter.createViewHolder(main.findViewById(R.id.rv_main), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.binding!!.executePendingBindings()
        val lesson = (holder.binding as MainListItemMiddleBinding).lesson
        // The 2 s advance puts the first click clear of any guard left by the map's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        lesson.performClick()
        assertTrue(AppHost.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        shadowOf(main).clearNextStartedActivities()
        // The second tap 0.6 s later: past the map's double-tap guard, within the button's click interval.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        lesson.performClick()
        // The wait result is ignored on purpose: passing means the full 3 s go by with nothing
        // started.
        AppHost.waitUntil(3_000) { shadowOf(main).peekNextStartedActivity() != null }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** What the lesson screens do when a lesson is done: the lesson's finish, without a chain. */
    private fun finish(main: MainActivity, chapterId: Long, lessonId: Long) {
        val lessons = ViewModelProvider(main)[AiCourseViewModel::class.java]
        // Cleared first, so the wait below only passes on the answer to this call and not on one
        // left from an earlier finish.
        lessons.postSuccess.value = null
        // With isLast = true and no chain, this posts the lesson as done.
        lessons.postCouseFinish(11, chapterId, lessonId, null, isLast = true)
        assertTrue(AppHost.waitUntil { lessons.postSuccess.value != null })
        // The map's statuses change only after this refresh reloads the list; status() then sees
        // the new data.
        ViewModelProvider(main)[MainViewModel::class.java].refresh()
    }

    /**
     * Returns null when the adapter is not set yet or the lesson is not on the map, and waits
     * built on it treat null as a change from the stored status.
     */
    private fun status(main: MainActivity, lessonId: Int) =
        adapter(main)?.data?.map { (it as? Special)?.lesson ?: it as? Lesson }?.firstOrNull { it?.lessonId == lessonId }?.lessonStatus
}
