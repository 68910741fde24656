/*
 * Plays the challenge exercise of a paid-course day in Robolectric. The test joins the experience
 * course through the view model, opens day 6102 directly and starts its third item, the exercise.
 * It then answers three questions through the page's JavaScript bridge and checks the complete
 * screen. The web page itself does not run: the test calls the bridge's postMessage with the
 * messages the page would send, and it advances the main looper between answers so timed effects
 * end. The user is logged in per test and out again in tearDown.
 */
package com.youdao.youdaomath.view

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.livedata.PayKnowledgeInfo
import com.youdao.youdaomath.viewmodel.PayCourseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The challenge exercise of the older paid course's day: its questions answered on the page, its coins and result on the complete screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldPayExerciseTest {
    /**
     * A fresh backend for each test, since JUnit builds a new instance per test method.
     */
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun aFinishedChallengeExerciseEarnsItsQuestionsCoins() {
        oldLogIn(backend, "13800000167")
        val app = RuntimeEnvironment.getApplication()
        val course = PayCourseViewModel(app)
        course.joinExperienceCourse()
        // The join has to be recorded before the day is opened, or the day would be opened for a
        // user without the course.
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        // The day is opened with an intent carrying only the knowledge id, without going through
        // the course list.
        val day = Robolectric.buildActivity(PayKnowledgeItemActivity::class.java, Intent(app, PayKnowledgeItemActivity::class.java)
            .putExtra("tag_pay_knowledge_info", PayKnowledgeInfo().apply { payKnowledgeId = 6102 })).setup().get()
        // Casting to the base holder type lets createViewHolder and bindViewHolder take any holder
        // the adapter makes.
        @Suppress("UNCHECKED_CAST")
        val items = day.findViewById<RecyclerView>(R.id.rv_pay_knowledge_item).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue(waitUntil { items.itemCount == 3 })
        // Builds and binds a holder for the third item with a throwaway FrameLayout as parent,
        // then clicks its view, which starts the exercise.
        items.createViewHolder(FrameLayout(app), items.getItemViewType(2)).also { items.bindViewHolder(it, 2) }.itemView.performClick()

        val exercise = Robolectric.buildActivity(PayExerciseActivity::class.java, started(day, PayExerciseActivity::class.java)).setup().get()
        val page = shadowOf(exercise.findViewById<WebView>(R.id.wv_pay_exercise))
        // Once a URL has been loaded, the page is set up and its JavaScript interface is
        // registered.
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        // The shadow hands the interface back as a plain object, so postMessage is found by
        // reflection and made accessible.
        val js = page.getJavascriptInterface("_ANDROID_IO")
        val post = js.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        for (answer in listOf("wrong", "right", "right")) { // the first question right at the second try: half its score
            post.invoke(js, "{type:'NOTIFY_RENDER_COMPLETED'}") // as the exercise page reports
            post.invoke(js, "{type:'SHOW_MODAL',data:{value:'$answer'}}")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the coin flies, the voice ends
        }
        // Finishing the last question starts the complete screen, which is awaited before it is
        // built.
        assertTrue(waitUntil { shadowOf(exercise).peekNextStartedActivity() != null })
        val done = Robolectric.buildActivity(PayExerciseCompleteActivity::class.java, started(exercise, PayExerciseCompleteActivity::class.java)).setup().get()
        assertTrue(waitUntil { done.findViewById<TextView>(R.id.tv_result_coin).text.toString() == "15" })
        assertTrue(done.findViewById<View>(R.id.ll_result_jigsaw).isShown) // the first finish of the day's item
        assertEquals("祝贺你完成勇士修炼", done.findViewById<TextView>(R.id.tv_title).text.toString()) // half right at once: not passed
    }
}
