/*
 * Drives the older paid-course screens in Robolectric against the backend from
 * AppHost.startBackend(). Each test logs a test user in and tearDown logs it out. Each test builds
 * an activity from the intent the previous screen started, taps through it, and passes the next
 * started intent on, so the flow moves screen by screen as the app would. Asynchronous results are
 * awaited in waitUntil conditions. Some conditions pause and resume a screen so that its resume
 * reloads. Backend state is read directly, as with the list of old order ids.
 */
package com.youdao.youdaomath.view

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.texts
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

/** The older paid courses: joining the experience course from the introduction, an unpaid course order, and the to-be-continued screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldPayCourseTest {
    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * backend.
     */
    private val backend = AppHost.startBackend()

    /**
     * Runs after every test, passed or failed, so a logged-in user never carries over into the
     * next test.
     */
    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun theToBeContinuedScreenGoesBack() { // nothing opens it: started as the manifest has it
        // Every media file the shadow player opens gets a 1000 ms duration and no preparation
        // delay, so the sound can be prepared without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // its back sound
        // setup() runs create, start and resume, so the back button's listener is in place before
        // the tap.
        val screen = Robolectric.buildActivity(PayCourseToBeContinueActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.tv_btn_back))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun experienceCourseIsJoinedAndTheCourseOrderStaysUnpaid() {
        oldLogIn(backend, "13800000164")
        // Registers a package under the WeChat package name in the shadow package manager, so any
        // check for WeChat on the device finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val courses = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup()
        val main = courses.get()
        val list = adapterOf(main.findViewById(R.id.rv_course_list))
        // The condition joins the row count and the first row's text, so it passes only once the
        // list holds the backend's data rather than an empty or partial list.
        assertTrue(waitUntil { list.itemCount == 7 && "了解计划" in texts(row(list, 0)) }) // no course yet
        tap(main.findViewById(R.id.btn_buy_course))
        // The parent check has to be passed before the introduction opens; it is identified by the
        // introduction's TAG.
        passParentCheck(main, PayCourseIntroductionActivity.TAG)

        // The introduction is built from the intent the main screen started, so it gets that
        // intent's extras as the app would pass them.
        val introduction = Robolectric.buildActivity(PayCourseIntroductionActivity::class.java,
            started(main, PayCourseIntroductionActivity::class.java)).setup()
        val intro = introduction.get()
        // The price comes from the backend, so the test waits until it is shown with two decimals.
        assertTrue(waitUntil { intro.findViewById<TextView>(R.id.tv_price_pay_course).text.toString() == "¥999.00" })
        tap(intro.findViewById(R.id.btn_join_experience_course))
        // The cast fails the test if the fragment under that TAG is not the join dialog.
        val join = intro.supportFragmentManager.findFragmentByTag(PayCourseIntroductionActivity.TAG) as JoinExperienceCourseDialogFragment
        tap(join.requireView().findViewById(R.id.tv_btn_copy_wx))
        // Pausing and resuming on every poll makes the introduction reload, so its content shows
        // once the backend has recorded the join.
        assertTrue(waitUntil { introduction.pause().resume(); intro.findViewById<View>(R.id.ll_content).isShown })

        // The course list refreshes on resume; after the join its rows are the experience course's
        // days.
        courses.pause().resume()
        val days = adapterOf(main.findViewById(R.id.rv_course_list))
        assertTrue(waitUntil { days.itemCount == 7 && "认识数字" in texts(row(days, 1)) }) // the experience course's first day is open

        // Buy now on the same introduction screen leads on to the order screen.
        tap(intro.findViewById(R.id.btn_buy_now))
        val order = Robolectric.buildActivity(PayCourseOrderActivity::class.java, started(intro, PayCourseOrderActivity::class.java)).setup().get()
        assertEquals("价格：    ¥999.00", order.findViewById<TextView>(R.id.tv_price).text.toString())
        tap(order.findViewById(R.id.btn_pay_now))
        // Paying creates exactly one order on the backend; nothing marks it paid, so it stays an
        // unpaid order.
        assertTrue(waitUntil { backend.oldOrderIds().size == 1 })
    }

    @Test
    fun aWatchedVideoOfTheJoinedCourseIsReportedForCoinsAndAJigsawPiece() {
        oldLogIn(backend, "13800000165")
        // The join goes straight through the view model, so the test starts with the course
        // already joined and skips the dialog.
        PayCourseViewModel(RuntimeEnvironment.getApplication()).joinExperienceCourse() // as the join dialog does
        val main = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup().get()
        val days = adapterOf(main.findViewById(R.id.rv_course_list))
        assertTrue(waitUntil { days.itemCount == 7 && "认识数字" in texts(row(days, 1)) })
        // Clicking the row's root view opens that day's item screen.
        row(days, 1).findViewById<View>(R.id.rl_root).performClick()

        val day = Robolectric.buildActivity(PayKnowledgeItemActivity::class.java, started(main, PayKnowledgeItemActivity::class.java)).setup().get()
        val items = adapterOf(day.findViewById(R.id.rv_pay_knowledge_item))
        // The first day holds a single item, the video that is played below.
        assertTrue(waitUntil { items.itemCount == 1 })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo( // on Wi-Fi the video plays at once
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        row(items, 0).performClick()
        val player = Robolectric.buildActivity(PayCourseVideoActivity::class.java, started(day, PayCourseVideoActivity::class.java)).setup()
        val video = player.get()
        // Each poll advances the main looper by a second, so playback runs on to its end and the
        // video screen starts its next screen.
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shadowOf(video).peekNextStartedActivity() != null }) // played to its end
        player.pause() // as its finish does
        // Drains every started intent until none is left, so a second complete screen would make
        // the list longer and fail the check below.
        val opened = generateSequence { shadowOf(video).nextStartedActivity }.toList()
        assertEquals(listOf(PayExerciseCompleteActivity::class.java.name), opened.map { it.component?.className }) // one complete screen
        val done = Robolectric.buildActivity(PayExerciseCompleteActivity::class.java, opened[0]).setup().get()
        assertTrue(waitUntil { done.findViewById<TextView>(R.id.tv_result_coin).text.toString() == "5" })
        assertTrue(done.findViewById<View>(R.id.ll_result_jigsaw).isShown)
    }

    @Test
    fun continuingWithoutNetworkKeepsThePlaceOfTheNextVideo() {
        oldLogIn(backend, "13800000171")
        val app = RuntimeEnvironment.getApplication()
        val course = PayCourseViewModel(app)
        course.joinExperienceCourse()
        // The join has to be on the view model's course list before the complete screen asks the
        // backend about the course.
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        // Builds the day's three items locally; only their ids and item type are set.
        val videos = listOf(610101L, 610201L, 610301L).map { PayKnowledgeItemInfo().apply { payKnowledgeItemId = it; payKnowledgeItemType = 1 } }
        val done = Robolectric.buildActivity(PayExerciseCompleteActivity::class.java, Intent(app, PayExerciseCompleteActivity::class.java) // a day of three videos, the first watched
            .putExtra("tag_pay_knowledge_item_info", videos[0]).putParcelableArrayListExtra("tag_pay_knowledge_item_list_info", ArrayList(videos))).setup().get()
        assertTrue(waitUntil { done.findViewById<TextView>(R.id.btn_confirm_right).text.toString() == "继续学习" })
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network makes the device look offline to the complete screen.
        network.setActiveNetworkInfo(null)
        tap(done.findViewById(R.id.btn_confirm_right)) // offline: only a toast
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        tap(done.findViewById(R.id.btn_confirm_right))
        // Position 1 is the second video: the first, at 0, was watched, so even after the failed
        // offline tap, continuing points at the next one.
        assertEquals(1, started(done, PayCourseVideoActivity::class.java).getIntExtra("tag_pay_knowledge_item_position", -1))
    }
}
