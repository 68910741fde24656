/*
 * Checks what the older paid course's web pages receive. coursePage logs a phone in, joins the
 * experience course, submits one watched video and opens the course list, and each test then opens
 * one web page screen from a button. pageSays calls the Java object that the page registered as
 * _ANDROID_IO, as the page's script would, then idles the looper. Each test reads the last
 * JavaScript the screen evaluated. Each test uses its own phone, and tearDown logs out and stops
 * the backend the instance field started.
 */
package com.youdao.youdaomath.view

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.viewmodel.PayCourseViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** The older paid course's web pages (study report, knowledge woods): what the user did, handed to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldPayCoursePagesTest {
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    /** The course page of a user who joined the experience course and watched its first video. */
    private fun coursePage(phone: String): PayCourseMainActivity2 {
        oldLogIn(backend, phone)
        val course = PayCourseViewModel(RuntimeEnvironment.getApplication())
        course.joinExperienceCourse()
        // Waits until the backend's course list shows the user's part in state 2 before a video is
        // submitted.
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        val watched = course.getSubmitVideoResult(610101)
        assertTrue(waitUntil { watched.value != null })
        val main = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup().get()
        // Seven rows show that the course list has loaded for this user.
        assertTrue(waitUntil { main.findViewById<RecyclerView>(R.id.rv_course_list).adapter?.itemCount == 7 })
        return main
    }

    /** The page's interface: hands it the message as the page's script does. */
    private fun pageSays(page: ShadowWebView): (String) -> Unit {
        val js = page.getJavascriptInterface("_ANDROID_IO")
        // Made accessible so the reflective call works whatever the visibility of the interface's
        // class.
        val post = js.javaClass.getMethod("handleMessage", String::class.java).apply { isAccessible = true }
        // Idling runs the evaluations the message posts, so lastEvaluatedJavascript is current
        // when the test reads it.
        return { post.invoke(js, it); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun theReportPageGetsThePlanAndTheWatchedVideo() {
        val main = coursePage("13800000168")
        tap(main.findViewById(R.id.btn_report))

        val report = Robolectric.buildActivity(PayCourseStudyReportActivity::class.java,
            started(main, PayCourseStudyReportActivity::class.java)).setup().get()
        val page = shadowOf(report.findViewById<WebView>(R.id.my_study_report))
        // Waits for the page to load before any message is handed to it.
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        val says = pageSays(page)
        says("{type:'READY'}")
        // The evaluated script doubles as the failure message, so a failing run shows what the
        // page received.
        assertTrue(page.lastEvaluatedJavascript, "\"payKnowledgeName\":\"比多少\"" in page.lastEvaluatedJavascript) // the plan
        says("{type:'SWITCH_TAB',data:'report'}")
        // The report tab's data counts the single video submitted in coursePage.
        assertTrue(page.lastEvaluatedJavascript, "\"finishedItemCount\":1" in page.lastEvaluatedJavascript)
    }

    @Test
    fun theKnowledgeWoodsShowTheLearnedDay() {
        val main = coursePage("13800000169")
        tap(main.findViewById(R.id.btn_knowledge_forest))
        val woods = Robolectric.buildActivity(PayCourseKnowledgeWoodsActivity::class.java,
            started(main, PayCourseKnowledgeWoodsActivity::class.java)).setup().get()
        val page = shadowOf(woods.findViewById<WebView>(R.id.knowledge_woods))
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        pageSays(page)("{type:'READY'}")
        // A single substring checks both the knowledge name and its learned flag, which sit next
        // to each other in the data.
        assertTrue(page.lastEvaluatedJavascript, "\"payKnowledgeName\":\"认识数字\",\"learned\":true" in page.lastEvaluatedJavascript)
    }
}
