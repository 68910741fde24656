package com.youdao.youdaomath.view

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The older paid course's challenge: its stake, the exercise against the clock, a won challenge's coins and a lost one's exercises to consolidate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldChallengeMonsterTest {
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun aLostChallengeSpendsItsStakeAndOffersTheDaysExercise() {
        val exercise = challenge("13800000166", "wrong")
        val consolidate = Robolectric.buildActivity(ChallengeMonsterConsolidateActivity::class.java,
            waitStarted(exercise, ChallengeMonsterConsolidateActivity::class.java)).setup().get()
        assertEquals("糟糕,金币用完了!", consolidate.findViewById<TextView>(R.id.tv_des_top).text.toString())
        assertEquals("比多少练习", consolidate.findViewById<TextView>(R.id.tv_btn_knowledge1).text.toString())
        assertEquals("two exercises, no third button", View.GONE, consolidate.findViewById<View>(R.id.tv_btn_knowledge3).visibility)
        tap(consolidate.findViewById(R.id.tv_btn_knowledge1))
        started(consolidate, PayExerciseActivity::class.java)
    }

    @Test
    fun aWonChallengeGivesTwiceItsStakeBack() {
        val exercise = challenge("13800000186", "right", "right")
        val success = Robolectric.buildActivity(ChallengeMonsterSuccessActivity::class.java,
            waitStarted(exercise, ChallengeMonsterSuccessActivity::class.java)).setup().get()
        assertEquals("20", success.findViewById<TextView>(R.id.tv_coin).text.toString()) // 10 staked, 20 won
        val won = success.supportFragmentManager.findFragmentByTag("ChallengeMonsterSuccessActivity")!!
        assertEquals("2 x 10", won.requireView().findViewById<TextView>(R.id.tv_coin).text.toString())
        tap(success.findViewById(R.id.tv_btn_back))
        assertTrue(success.isFinishing)
    }

    /** Stakes the day's challenge, answers its questions as the exercise page reports them, and lets the time run out. */
    private fun challenge(phone: String, vararg answers: String): ChallengeMonsterExerciseActivity {
        oldLogIn(backend, phone)
        ShadowMediaPlayer.setCreateListener { _, player -> player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) } // as a device: start() unprepared is an error, no crash
        val app = RuntimeEnvironment.getApplication()
        val course = PayCourseViewModel(app)
        course.joinExperienceCourse()
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        for (video in listOf(610101L, 610201L)) { // two first watches earn the 10 coins a challenge stakes
            val watched = PayCourseViewModel(app).getSubmitVideoResult(video)
            assertTrue(waitUntil { watched.value != null })
        }
        val day = PayKnowledgeInfo().apply { payKnowledgeId = 6102 }
        val monster = Robolectric.buildActivity(ChallengeMonsterActivity::class.java,
            Intent(app, ChallengeMonsterActivity::class.java).putExtra("tag_pay_knowledge_info", day)).setup().get()
        assertTrue(waitUntil { monster.findViewById<TextView>(R.id.tv_coin).text.toString() == "10" })
        tap(monster.findViewById(R.id.iv_lottie_go))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the "ready, go" voice
        val exercise = Robolectric.buildActivity(ChallengeMonsterExerciseActivity::class.java,
            started(monster, ChallengeMonsterExerciseActivity::class.java)).setup().get()
        val page = shadowOf(exercise.findViewById<WebView>(R.id.mv_exercise))
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        val js = page.getJavascriptInterface("_ANDROID_IO")
        val post = js.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        post.invoke(js, "{type:'READY'}") // as the exercise page reports, with no idling in between: the host's looper runs the countdown out at once
        for (answer in answers) for (message in listOf("{type:'NOTIFY_RENDER_COMPLETED'}", "{type:'SHOW_MODAL',data:{value:'$answer'}}")) post.invoke(js, message)
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES) // the time runs out
        return exercise
    }

    private fun waitStarted(screen: ChallengeMonsterExerciseActivity, next: Class<*>): Intent {
        assertTrue(waitUntil { shadowOf(screen).peekNextStartedActivity() != null })
        return shadowOf(screen).nextStartedActivity.also { assertEquals(next.name, it.component?.className) }
    }
}
