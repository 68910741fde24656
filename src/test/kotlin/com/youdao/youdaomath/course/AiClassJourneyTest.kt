package com.youdao.youdaomath.course

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.adapter.MainListAdapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.course.fragment.ClassMeasurementFragment
import com.youdao.youdaomath.course.fragment.ClassPracticeFragment
import com.youdao.youdaomath.course.fragment.InteractiveVideoFragment
import com.youdao.youdaomath.databinding.MainListItemMiddleBinding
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A child goes through an open lesson from the map: video, practice, test, the pass dialog, and the next lesson opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class AiClassJourneyTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        SpUserInfoUtils.setAgreePrivacy(true)
        SpUserInfoUtils.setSettingSound(false)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().logout()
        Thread { backend.stop() }.start()
    }

    /** What the board page sends through the app's bridge. */
    private fun page(web: WebView, vararg messages: String) = messages.forEach {
        val bridge = shadowOf(web).getJavascriptInterface("_ANDROID_IO")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, it)
        AppHost.waitUntil(300) { false }
    }

    private inline fun <reified F : Fragment> shown(ai: AiClassActivity): F {
        assertTrue(AppHost.waitUntil { ai.supportFragmentManager.findFragmentById(R.id.cl_fragment_container) is F })
        AppHost.waitUntil(4_000) { false } // the cover slides away
        return ai.supportFragmentManager.findFragmentById(R.id.cl_fragment_container) as F
    }

    @Test
    fun aLessonFromTheMapRunsItsChainsAndOpensTheNext() {
        AppHost.logIn(backend, "13800000031")
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val rv = map.get().findViewById<RecyclerView>(R.id.rv_main)!!
        assertTrue(AppHost.waitUntil { (rv.adapter as MainListAdapter?)?.data?.isNotEmpty() == true })
        val adapter = rv.adapter as MainListAdapter
        fun status(id: Int) = adapter.data.filterIsInstance<Lesson>().first { it.lessonId == id }.lessonStatus
        val locked = status(110102)
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(adapter.data.indexOfFirst { (it as? Lesson)?.lessonId == 110101 }))
        adapter.bindViewHolder(holder, adapter.data.indexOfFirst { (it as? Lesson)?.lessonId == 110101 })
        holder.binding!!.executePendingBindings()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        (holder.binding as MainListItemMiddleBinding).lesson.performClick()
        assertTrue(AppHost.waitUntil { shadowOf(map.get()).peekNextStartedActivity() != null })
        val ai = Robolectric.buildActivity(AiClassActivity::class.java, shadowOf(map.get()).nextStartedActivity).setup().get()

        val video = shown<InteractiveVideoFragment>(ai).mBinding.wvThinkingKnowledge
        page(video, """{"type":"READY"}""")
        assertTrue("the video and its questions reach the page", shadowOf(video).lastEvaluatedJavascript.contains("\"innerList\":{\"5001\""))
        page(video, """{"type":"PLAY_QUESTION_FEEDBACK_VOICE","data":true}""", """{"type":"VIDEO_FINISHED"}""")

        val practice = shown<ClassPracticeFragment>(ai).mBinding.wvKnowledgeTraining
        page(practice, """{"type":"READY"}""")
        repeat(2) { page(practice, """{"type":"SHOW_MODAL","data":{"value":"right"}}""", """{"type":"GO_NEXT"}""") }

        val test = shown<ClassMeasurementFragment>(ai)
        val board = test.mBinding.wvKnowledgeTraining
        page(board, """{"type":"READY"}""", """{"type":"SHOW_MODAL","data":{"value":"wrong"}}""")
        repeat(3) { page(board, """{"type":"SHOW_MODAL","data":{"value":"right"}}""", """{"type":"GO_NEXT"}""") }
        assertEquals(1, test.currentStar)

        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog() is AiClassPassDialog })
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_button_positive)!!.performClick()
        assertTrue(ai.isFinishing)
        map.pause().resume()
        assertTrue(AppHost.waitUntil { status(110102) != locked })
    }
}
