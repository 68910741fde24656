/*
 * Runs the course list against BackendServer with a logged-in user. A free lesson opens
 * ExerciseActivity, messages sent through the board's bridge finish it, and the list then shows
 * one pass; a VIP lesson opens the VIP web page. setUp marks privacy agreed, turns sound off,
 * gives the shadow MediaPlayer fixed media info, clears the account SDK's static singletons and
 * starts the backend; tearDown logs out and stops it. The tap helper binds one list item by hand
 * and clicks it.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.HostManager
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.course.activity.ExerciseActivity
import com.youdao.youdaomath.databinding.CourseListItemBinding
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

/** Free practice: the course list, a free lesson's exercise with the lesson's questions and its pass counted, a VIP lesson's gate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class CourseListActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        SpUserInfoUtils.setAgreePrivacy(true)
        SpUserInfoUtils.setSettingSound(false)
        // Every data source gets a 1000 ms duration and no preparation delay, so media the screens
        // play can prepare in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        for ((type, name) in listOf(YDLoginManager::class.java to "sInstance", YDUserManager::class.java to "sInstance", PhoneLogin::class.java to "sContext")) {
            // Nulls the static instances, so the login below builds new managers with no earlier
            // state.
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().logout()
        // The backend is stopped on another thread, so tearDown does not wait for it to finish.
        Thread { backend.stop() }.start()
    }

    /** Binds the lesson's item as the list does and taps it; answers the activity started. */
    private fun tap(list: CourseListActivity, lessonId: Int): Intent? {
        val rv = list.findViewById<RecyclerView>(R.id.rv_course_list)
        val adapter = rv.adapter as CourseListAdapter
        // indexOfFirst gives -1 if the lesson is missing, so the test waits for the list data
        // before its first tap.
        val position = adapter.data.indexOfFirst { (it as? Lesson)?.lessonId == lessonId }
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val binding = holder.binding as CourseListItemBinding
        binding.executePendingBindings()
        // Zeroes CommonUtils' static sLastClickTime by reflection before each click, so both taps
        // in the test start from the same click-time state.
        CommonUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Cleared first, so the intent returned is the one this click started and not an earlier
        // one.
        shadowOf(list).clearNextStartedActivities()
        binding.container.performClick()
        AppHost.waitUntil(3_000) { shadowOf(list).peekNextStartedActivity() != null }
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun aFreeLessonOpensItsExerciseWithTheLessonsQuestionsAndAVipLessonOpensTheVipPage() {
        AppHost.logIn(backend, "13800000021")
        val list = Robolectric.buildActivity(CourseListActivity::class.java).setup().get()
        assertTrue(AppHost.waitUntil {
            (list.findViewById<RecyclerView>(R.id.rv_course_list).adapter as CourseListAdapter?)?.data?.any { (it as? Lesson)?.lessonId == 210101 } == true
        })

        val opened = tap(list, 210101)!!
        assertEquals(ExerciseActivity::class.java.name, opened.component!!.className)
        // The lesson id travels as a long extra named lessonId.
        assertEquals(210101L, opened.getLongExtra("lessonId", 0))
        val exercise = Robolectric.buildActivity(ExerciseActivity::class.java, opened).setup().get()
        assertTrue(AppHost.waitUntil { exercise.mViewModel.exerciseViewModel.value?.questions?.isNotEmpty() == true })
        // The quiz id is the lesson id as a string.
        assertEquals("210101", exercise.mViewModel.exerciseViewModel.value!!.quizId)
        // five answered, the first after a wrong try: four right pass, and the backend counts the pass
        val board = exercise.findViewById<WebView>(R.id.wv_knowledge_training)
        // READY, then one wrong answer before the right ones that follow.
        AppHost.page(board, """{"type":"READY"}""", """{"type":"SHOW_MODAL","data":{"value":"wrong"}}""")
        // Each round marks the answer right and moves to the next question; five rounds end the
        // exercise.
        repeat(5) { AppHost.page(board, """{"type":"SHOW_MODAL","data":{"value":"right"}}""", """{"type":"GO_NEXT"}""") }
        // Polls the list rather than the exercise: passCnt == 1 on the list's item is the
        // backend's count after the exercise.
        assertTrue(AppHost.waitUntil { (list.findViewById<RecyclerView>(R.id.rv_course_list).adapter as CourseListAdapter).data.any { (it as? Lesson)?.lessonId == 210101 && it.passCnt == 1 } })

        val vipPage = tap(list, 210201)!!
        // This user is not VIP, so the started intent carries HostManager.vipHost as its WEB_URL.
        assertEquals("a VIP lesson opens the VIP page for a non-VIP user", HostManager.vipHost, vipPage.getStringExtra(IntentConsts.WEB_URL))
    }
}
