/*
 * Runs one lesson from start to finish under Robolectric against a local backend. It logs in,
 * opens a lesson from the map, and then plays the part of each web board by sending it the JSON
 * messages its page would send. That carries the lesson from the interactive video through
 * practice to the measurement test. shown() is the gate between stages: it waits until the
 * fragment container holds the expected fragment type. The test ends by confirming the pass dialog
 * and checking that the map's status for the following lesson differs from the one read before the
 * lesson began.
 */
package com.youdao.youdaomath.course

import android.content.Intent
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.course.fragment.ClassMeasurementFragment
import com.youdao.youdaomath.course.fragment.ClassPracticeFragment
import com.youdao.youdaomath.course.fragment.InteractiveVideoFragment
import com.youdao.youdaomath.dialog.AiClassPassDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** A child goes through an open lesson from the map: video, practice, test, the pass dialog, and the next lesson opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class AiClassJourneyTest {
    /**
     * Created fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // These settings come before the backend and any activity start. The media provider gives
        // every clip 1000 ms of length and no preparation delay, so video and voice playback can
        // complete under the shadow player.
        SpUserInfoUtils.setAgreePrivacy(true)
        SpUserInfoUtils.setSettingSound(false)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().logout()
        // Stopping runs on its own thread, so tearDown returns without waiting for the server to
        // shut down.
        Thread { backend.stop() }.start()
    }

    /**
     * F is reified so the `is F` check works at run time. The first wait must succeed, or the test
     * fails here. The fragment is then looked up again after the pause, so what is returned is
     * whatever the container holds once the cover is gone.
     */
    private inline fun <reified F : Fragment> shown(ai: AiClassActivity): F {
        assertTrue(AppHost.waitUntil { ai.supportFragmentManager.findFragmentById(R.id.cl_fragment_container) is F })
        // The condition never holds, so this call is used only as a pause for its full 4_000
        // timeout.
        AppHost.waitUntil(4_000) { false } // the cover slides away
        return ai.supportFragmentManager.findFragmentById(R.id.cl_fragment_container) as F
    }

    @Test
    fun aLessonFromTheMapRunsItsChainsAndOpensTheNext() {
        AppHost.logIn(backend, "13800000031")
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val opened = AppHost.tapLesson(map.get(), 110101)
        // Read before the lesson is played, so the last assertion compares against this value and
        // not a fixed status.
        val locked = AppHost.lessonStatus(map.get(), 110102)
        val ai = Robolectric.buildActivity(AiClassActivity::class.java, opened).setup().get()

        val video = shown<InteractiveVideoFragment>(ai).mBinding.wvThinkingKnowledge
        AppHost.page(video, """{"type":"READY"}""")
        // The page answers READY with JavaScript holding the lesson data; the check looks for the
        // question list keyed by the served question 5001.
        assertTrue("the video and its questions reach the page", shadowOf(video).lastEvaluatedJavascript.contains("\"innerList\":{\"5001\""))
        AppHost.page(video, """{"type":"PLAY_QUESTION_FEEDBACK_VOICE","data":true}""", """{"type":"VIDEO_FINISHED"}""")

        val practice = shown<ClassPracticeFragment>(ai).mBinding.wvKnowledgeTraining
        AppHost.page(practice, """{"type":"READY"}""")
        // Two rounds of a right answer followed by GO_NEXT finish the practice stage, after which
        // the test fragment should replace it.
        repeat(2) { AppHost.page(practice, """{"type":"SHOW_MODAL","data":{"value":"right"}}""", """{"type":"GO_NEXT"}""") }

        val test = shown<ClassMeasurementFragment>(ai)
        val board = test.mBinding.wvKnowledgeTraining
        // One wrong answer is given before the three right ones, and with that history the test
        // expects currentStar to be 1.
        AppHost.page(board, """{"type":"READY"}""", """{"type":"SHOW_MODAL","data":{"value":"wrong"}}""")
        repeat(3) { AppHost.page(board, """{"type":"SHOW_MODAL","data":{"value":"right"}}""", """{"type":"GO_NEXT"}""") }
        assertEquals(1, test.currentStar)

        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog() is AiClassPassDialog })
        // The positive button of the pass dialog must finish the lesson activity, which the next
        // assertion checks.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_button_positive)!!.performClick()
        assertTrue(ai.isFinishing)
        // Pausing and resuming the map gives it the chance to reload, and the wait polls until
        // lesson 110102 no longer shows the status recorded before.
        map.pause().resume()
        assertTrue(AppHost.waitUntil { AppHost.lessonStatus(map.get(), 110102) != locked })
    }
}
