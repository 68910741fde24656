/*
 * Plays the paid course's challenge day end to end against a local backend. challenge logs a user
 * in, joins the experience course, and submits five videos so the challenge day opens. It then
 * stakes the challenge from the course map, feeds answers through the exercise page's JavaScript
 * bridge, and idles the clock past the time limit. Each test follows the started intents from
 * screen to screen, building every next activity from the intent the previous one started, and
 * checks coins, labels and buttons. Messages go through bridge in the order the page would send
 * them, with READY first.
 */
package com.youdao.youdaomath.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.viewmodel.PayCourseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The older paid course's challenge, from the course map's challenge day: its stake, the exercise against the clock, a won challenge's coins, a lost one's exercises to consolidate and another try. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldChallengeMonsterTest {
    /**
     * JUnit creates a new instance for each test, so each test starts its own backend, which
     * tearDown passes to oldLogOut.
     */
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun aLostChallengeSpendsItsStakeOffersTheDaysExerciseAndIsTriedAgain() {
        // One wrong answer loses the challenge; monster stays a controller so its activity can
        // receive the retry intent later.
        val (monster, exercise) = challenge("13800000166", "wrong")
        // After a loss, the exercise screen's next started intent must be the consolidate screen.
        val consolidate = Robolectric.buildActivity(ChallengeMonsterConsolidateActivity::class.java,
            waitStarted(exercise, ChallengeMonsterConsolidateActivity::class.java)).setup().get()
        assertEquals("别灰心,勤加练习会大大提高成功率！", consolidate.findViewById<TextView>(R.id.tv_des_top).text.toString()) // 15 coins left
        assertEquals("比多少复习", consolidate.findViewById<TextView>(R.id.tv_btn_knowledge1).text.toString())
        assertEquals("two exercises, no third button", View.GONE, consolidate.findViewById<View>(R.id.tv_btn_knowledge3).visibility)
        tap(consolidate.findViewById(R.id.tv_btn_knowledge1))
        val review = Robolectric.buildActivity(PayExerciseActivity::class.java, started(consolidate, PayExerciseActivity::class.java)).setup().get()
        val post = bridge(review.findViewById(R.id.wv_pay_exercise))
        // One round for each of the two review exercises, each answered right.
        repeat(2) {
            post("{type:'NOTIFY_RENDER_COMPLETED'}"); post("{type:'SHOW_MODAL',data:{value:'right'}}")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the coin flies, the voice ends
        }
        // The completion screen starts only after the last answer's delayed work runs, so the test
        // waits for it instead of taking it at once.
        assertTrue(waitUntil { shadowOf(review).peekNextStartedActivity() != null })
        val done = Robolectric.buildActivity(PayExerciseCompleteActivity::class.java, started(review, PayExerciseCompleteActivity::class.java)).setup().get()
        // The right button's label is set once the result arrives, so it is awaited.
        assertTrue(waitUntil { done.findViewById<TextView>(R.id.btn_confirm_right).text.toString() == "重新闯关" })
        tap(done.findViewById(R.id.btn_confirm_right))
        val retry = started(done, ChallengeMonsterActivity::class.java) // no day of its own: the open challenge is brought back
        val app = RuntimeEnvironment.getApplication()
        // Single-task launch mode lets the open challenge activity be reused, so the intent is
        // delivered with newIntent rather than by building a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.resolveActivity(retry, 0)!!.activityInfo.launchMode)
        monster.newIntent(retry)
        tap(monster.get().findViewById(R.id.iv_lottie_go))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val again = Robolectric.buildActivity(ChallengeMonsterExerciseActivity::class.java,
            started(monster.get(), ChallengeMonsterExerciseActivity::class.java)).setup().get()
        val questions = ChallengeMonsterExerciseActivity::class.java.getDeclaredField("mQuestionList").apply { isAccessible = true }
        // The retry's questions are read by reflection from the private mQuestionList; two are
        // expected.
        assertTrue(waitUntil { (questions.get(again) as List<*>?)?.size == 2 })
    }

    @Test
    fun aChallengeLostWithTenCoinsLeftIsTriedAgain() {
        val exercise = challenge("13800000187", "wrong").second // 15 coins left
        var consolidate = Robolectric.buildActivity(ChallengeMonsterConsolidateActivity::class.java,
            waitStarted(exercise, ChallengeMonsterConsolidateActivity::class.java)).setup().get()
        // The review goes straight through a PayCourseViewModel, not the UI; getQuestionList must
        // finish first because the submit passes its quizId.
        val review = PayCourseViewModel(RuntimeEnvironment.getApplication())
        review.getQuestionList(610601L)
        assertTrue(waitUntil { review.quizId.value != null })
        val reviewed = review.getSubmitExerciseResult(610601L, 1, review.quizId.value, "8001:true,8002:false") // the second right at the second try: 15 coins, 30 in all
        assertTrue(waitUntil { reviewed.value != null })
        repeat(2) { // lost again: 20, then 10 coins left
            tap(consolidate.findViewById(R.id.iv_lottie_try_again))
            val again = Robolectric.buildActivity(ChallengeMonsterExerciseActivity::class.java,
                started(consolidate, ChallengeMonsterExerciseActivity::class.java)).setup().get()
            val post = bridge(again.findViewById(R.id.mv_exercise))
            // Same order as in challenge: READY, then one render and a wrong answer.
            for (message in listOf("{type:'READY'}", "{type:'NOTIFY_RENDER_COMPLETED'}", "{type:'SHOW_MODAL',data:{value:'wrong'}}")) post(message)
            ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES) // the time runs out
            // Each loss starts a new consolidate screen, and the variable is replaced so the next
            // try and the coin check use the latest one.
            consolidate = Robolectric.buildActivity(ChallengeMonsterConsolidateActivity::class.java,
                waitStarted(again, ChallengeMonsterConsolidateActivity::class.java)).setup().get()
        }
        // After the third loss, 10 coins are left and trying again still starts an exercise.
        assertEquals("10", consolidate.findViewById<TextView>(R.id.tv_coin).text.toString())
        tap(consolidate.findViewById(R.id.iv_lottie_try_again))
        // started asserts the started class, so this call is itself the check.
        started(consolidate, ChallengeMonsterExerciseActivity::class.java)
    }

    @Test
    fun aWonChallengeGivesTwiceItsStakeBack() {
        // Two right answers win the challenge.
        val exercise = challenge("13800000186", "right", "right").second
        val success = Robolectric.buildActivity(ChallengeMonsterSuccessActivity::class.java,
            waitStarted(exercise, ChallengeMonsterSuccessActivity::class.java)).setup().get()
        assertEquals("35", success.findViewById<TextView>(R.id.tv_coin).text.toString()) // 25, 10 staked, 20 won
        // The won dialog is tagged with the activity's class name; its own tv_coin shows the stake
        // doubled.
        val won = success.supportFragmentManager.findFragmentByTag("ChallengeMonsterSuccessActivity")!!
        assertEquals("2 x 10", won.requireView().findViewById<TextView>(R.id.tv_coin).text.toString())
        tap(success.findViewById(R.id.tv_btn_back))
        // The back button finishes the success screen.
        assertTrue(success.isFinishing)
    }

    /** Opens the course map's challenge day, stakes its challenge, answers its questions as the exercise page reports them, and lets the time run out. */
    private fun challenge(phone: String, vararg answers: String): Pair<ActivityController<ChallengeMonsterActivity>, ChallengeMonsterExerciseActivity> {
        oldLogIn(backend, phone)
        ShadowMediaPlayer.setCreateListener { _, player -> player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) } // as a device: start() unprepared is an error, no crash
        val app = RuntimeEnvironment.getApplication()
        val course = PayCourseViewModel(app)
        course.joinExperienceCourse()
        // The join is awaited until the course list reports part state 2, before any video is
        // submitted.
        assertTrue(waitUntil { course.payCourseList.value?.userPayPart?.userPayPartState == 2 })
        for (video in listOf(610101L, 610201L, 610301L, 610401L, 610501L)) { // a day opens when the one before is watched: 25 coins
            val watched = PayCourseViewModel(app).getSubmitVideoResult(video)
            assertTrue(waitUntil { watched.value != null })
        }
        val map = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup().get()
        val days = adapterOf(map.findViewById(R.id.rv_course_list))
        // The wait covers both the row count and the label, since rows are bound after the list
        // arrives.
        assertTrue(waitUntil { days.itemCount == 7 && "闯关日" in AppHost.texts(row(days, 6)) }) // the sixth day
        row(days, 6).findViewById<View>(R.id.rl_root).performClick()
        val monster = Robolectric.buildActivity(ChallengeMonsterActivity::class.java, started(map, ChallengeMonsterActivity::class.java)).setup()
        // Waiting for 25 makes sure the coin balance has loaded before the stake is placed.
        assertTrue(waitUntil { monster.get().findViewById<TextView>(R.id.tv_coin).text.toString() == "25" })
        tap(monster.get().findViewById(R.id.iv_lottie_go))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the "ready, go" voice
        val exercise = Robolectric.buildActivity(ChallengeMonsterExerciseActivity::class.java,
            started(monster.get(), ChallengeMonsterExerciseActivity::class.java)).setup().get()
        val post = bridge(exercise.findViewById(R.id.mv_exercise))
        post("{type:'READY'}") // as the exercise page reports, with no idling in between: the host's looper runs the countdown out at once
        // Each vararg answer is sent as a render-completed message followed by a modal carrying
        // that answer; with no answers, only READY is sent.
        for (answer in answers) for (message in listOf("{type:'NOTIFY_RENDER_COMPLETED'}", "{type:'SHOW_MODAL',data:{value:'$answer'}}")) post(message)
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES) // the time runs out
        // monster is returned as a controller so a caller can deliver a new intent to the same
        // activity.
        return monster to exercise
    }

    /** What the exercise page, once loaded, sends through the app's bridge. */
    private fun bridge(web: WebView): (String) -> Unit {
        val page = shadowOf(web)
        // The interface is only taken once the web view has loaded a URL.
        assertTrue(waitUntil { page.lastLoadedUrl != null })
        assertFalse("a file page beside the bridge reaches no other origin", web.settings.allowUniversalAccessFromFileURLs)
        // The interface object is looked up by the name it is registered under; the test holds it
        // only as an Object, so postMessage is invoked reflectively.
        val js = page.getJavascriptInterface("_ANDROID_IO")
        val post = js.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        // The returned lambda posts synchronously, on the test thread.
        return { post.invoke(js, it) }
    }

    private fun waitStarted(screen: ChallengeMonsterExerciseActivity, next: Class<*>): Intent {
        // peek leaves the intent queued while waiting; nextStartedActivity then takes it, and its
        // component class is checked against next.
        assertTrue(waitUntil { shadowOf(screen).peekNextStartedActivity() != null })
        return shadowOf(screen).nextStartedActivity.also { assertEquals(next.name, it.component?.className) }
    }
}
