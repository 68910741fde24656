/*
 * Plays a contest from the lesson map through all three rounds and then checks the result screen
 * and its retry. The two earlier lessons are first marked finished through the map's
 * AiCourseViewModel, so the contest lesson can be opened. Each round waits for a new exercise
 * fragment and sends its board one wrong answer and then right answers until the fox's
 * round-success view shows. After that, the activity the contest starts must be the result screen
 * with a success flag and the expected answer string. Last, a copy of that intent with the flag
 * set to false must offer a retry that reopens the same lesson.
 */
package com.youdao.youdaomath.ringmatch

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.viewmodel.AiCourseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A contest from the lesson map: entrance, three rounds of questions against the clock, the result screen and its retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class RingMatchTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Sound and background music are off before the backend and any activity start. Every clip
        // is given 1000 ms with no preparation delay.
        SpUserInfoUtils.setAgreePrivacy(true)
        SpUserInfoUtils.setSettingSound(false)
        SpUserInfoUtils.setSettingBgm(false) // the host's media player multiplies a looping track's events
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().logout()
        // The backend is stopped on its own thread, so tearDown does not wait for it.
        Thread { backend.stop() }.start()
    }

    @Test
    fun aContestIsWonRoundByRoundAndALostOneOffersItsRetry() {
        AppHost.logIn(backend, "13800000032")
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val lessons = ViewModelProvider(map.get())[AiCourseViewModel::class.java]
        // For each earlier lesson, postSuccess is cleared to null before the call. That way the
        // wait sees this lesson's answer and not the one left by the previous loop.
        for (lesson in 110101L..110102L) { // the lessons before it, as the lesson screens finish them
            lessons.postSuccess.value = null
            lessons.postCouseFinish(11, 1101, lesson, null, isLast = true)
            assertTrue(AppHost.waitUntil { lessons.postSuccess.value != null })
        }
        // Pausing and resuming the map lets it reload the finished lessons before the contest
        // lesson is tapped.
        val match = Robolectric.buildActivity(RingMatchActivity::class.java, AppHost.tapLesson(map.pause().resume().get(), 110103)).setup().get()

        // single() fails unless the start view has exactly one touchable.
        match.findViewById<View>(R.id.sl_start)!!.touchables.single().performClick() // its button face
        // Looks the exercise up by its tag each time it is called, because each round brings its
        // own fragment.
        fun shown() = match.supportFragmentManager.findFragmentByTag(RingMatchActivity.EXERCISE) as RingMatchExerciseFragment?
        var exercise: RingMatchExerciseFragment? = null
        repeat(3) { // each round: its entrance, then questions until the fox wins it
            // The identity check (!==) makes each round wait for a fragment other than the last
            // one. AppHost.pass(100) moves time forward between polls, for up to 30_000.
            assertTrue(AppHost.waitUntil(30_000) { AppHost.pass(100); shown() != null && shown() !== exercise }) // slow under load
            exercise = shown()!!
            val board = exercise!!.mBinding.wvRingMatch
            // Each round opens with one wrong answer before the right ones.
            AppHost.page(board, """{"type":"READY"}""", """{"type":"NOTIFY_RENDER_COMPLETED"}""", """{"type":"SHOW_MODAL","data":{"value":"wrong"}}""")
            // At most five right answers are sent per round. The loop stops early once the
            // round-success view shows or the activity is finishing after the final round.
            for (question in 1..5) {
                AppHost.page(board, """{"type":"SHOW_MODAL","data":{"value":"right"}}""")
                AppHost.pass(2000) // the punch
                if (exercise!!.mBinding.clFoxRoundSuccess.visibility == View.VISIBLE || match.isFinishing) break
                // Each further question is announced as rendered before the next answer is sent.
                AppHost.page(board, """{"type":"NOTIFY_RENDER_COMPLETED"}""")
            }
        }
        assertTrue(AppHost.waitUntil { shadowOf(match).peekNextStartedActivity() != null })
        val result = shadowOf(match).nextStartedActivity
        assertEquals(RingMatchResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getBooleanExtra("tag_ring_match_is_success", false))
        // The record of answers across the three rounds, each entry an id and a count joined by
        // ":", is checked exactly as served and played.
        assertEquals("5001:2,5003:1,5001:1,5002:2,5004:1,5003:2,5001:1", result.getStringExtra("tag_pay_exercise_result_string"))
        val screen = Robolectric.buildActivity(RingMatchResultActivity::class.java, result).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_ring_match_success).visibility)
        // The same intent with the success flag turned to false opens the lost form of the screen,
        // which carries the retry button.
        val lost = Robolectric.buildActivity(RingMatchResultActivity::class.java, Intent(result).putExtra("tag_ring_match_is_success", false)).setup().get()
        lost.findViewById<View>(R.id.sl_retry)!!.touchables.single().performClick()
        // Retry must start again with the contest's own lesson id.
        assertEquals(110103L, shadowOf(lost).nextStartedActivity.getLongExtra("lessonId", 0))
    }
}
