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

/** The older paid course's study report page: the plan and the report of what the user did, handed to its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldStudyReportTest {
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun theReportPageGetsThePlanAndTheWatchedVideo() {
        oldLogIn(backend, "13800000168")
        val app = RuntimeEnvironment.getApplication()
        val course = PayCourseViewModel(app)
        course.joinExperienceCourse()
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        val watched = course.getSubmitVideoResult(610101)
        assertTrue(waitUntil { watched.value != null })
        val main = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup().get()
        assertTrue(waitUntil { main.findViewById<RecyclerView>(R.id.rv_course_list).adapter?.itemCount == 3 })
        tap(main.findViewById(R.id.btn_report))

        val report = Robolectric.buildActivity(PayCourseStudyReportActivity::class.java,
            started(main, PayCourseStudyReportActivity::class.java)).setup().get()
        val page = shadowOf(report.findViewById<WebView>(R.id.my_study_report))
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        val js = page.getJavascriptInterface("_ANDROID_IO")
        val post = js.javaClass.getMethod("handleMessage", String::class.java).apply { isAccessible = true }
        post.invoke(js, "{type:'READY'}") // as the report page does
        ShadowLooper.idleMainLooper()
        assertTrue(page.lastEvaluatedJavascript, "\"payKnowledgeName\":\"比多少\"" in page.lastEvaluatedJavascript) // the plan
        post.invoke(js, "{type:'SWITCH_TAB',data:'report'}")
        ShadowLooper.idleMainLooper()
        assertTrue(page.lastEvaluatedJavascript, "\"finishedItemCount\":1" in page.lastEvaluatedJavascript)
    }
}
