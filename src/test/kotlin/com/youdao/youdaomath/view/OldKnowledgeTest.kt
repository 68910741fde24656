package com.youdao.youdaomath.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.youdaomath.view.constructor.KnowledgeGroupItemView
import com.youdao.youdaomath.view.constructor.KnowledgeItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Knowledge: a knowledge point's item, its exercise, the coins (to the daily limit) and a medal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldKnowledgeTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
        SpUserInfoUtils.setSettingSound(false)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun exerciseOfAnItemEarnsCoinsToTheLimitAndAMedal() {
        val knowledge = OldHost.tap(OldHost.openHome(), R.id.btn_curriculum) as FragmentActivity
        val group = OldHost.find<KnowledgeGroupItemView>(knowledge.window.decorView) { "10以内加减法" in AppHost.texts(it) }
        OldHost.resetClickTime()
        group.performClick()
        AppHost.waitUntil { knowledge.supportFragmentManager.fragments.any { it is KnowledgeItemFragment } }
        val list = knowledge.supportFragmentManager.fragments.filterIsInstance<KnowledgeItemFragment>().single()
        val item = OldHost.find<KnowledgeItemView>(list.requireView()) { "10以内加法" in AppHost.texts(it) }
        OldHost.resetClickTime()
        item.performClick()
        val exercise = Robolectric.buildActivity(ExerciseActivity::class.java, shadowOf(knowledge).nextStartedActivity).setup().get()
        val questions = ExerciseActivity::class.java.getDeclaredField("mQuestionList").apply { isAccessible = true }
        assertTrue(AppHost.waitUntil { (questions.get(exercise) as List<*>?)?.size == 5 })
        assertEquals(7001L, (questions.get(exercise) as List<QuestionInfo>)[0].qid)

        exercise.onExerciseReady() // as the page calls it; the help video of a question is for VIPs
        AppHost.waitUntil { exercise.findViewById<View>(R.id.iv_btn_video_help).isShown }
        OldHost.resetClickTime()
        exercise.findViewById<View>(R.id.iv_btn_video_help).performClick()
        AppHost.waitUntil { exercise.supportFragmentManager.findFragmentByTag("VipMainActivity") != null }
        assertTrue(exercise.supportFragmentManager.findFragmentByTag("VipMainActivity") is VerifyDialogFragment)

        exercise.onWrongAnswer()
        for (n in 1..5) { // the first one after a wrong try: half its coins
            exercise.onRightAnswer(n)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the coin flies to the count
        }
        Thread.sleep(500) // the result reaches the backend before the completion dialog asks for the user
        val fragments = { exercise.supportFragmentManager.fragments.map<androidx.fragment.app.Fragment, Class<*>> { it.javaClass } }
        assertTrue(AppHost.waitUntil { CoinLimitDialogFragment::class.java in fragments() && MedalItemDialogFragment::class.java in fragments() })
        assertTrue(ExerciseCompleteDialogFragment::class.java in fragments())

        val home = OldHost.openHome() // the user as the backend now has it: 4 x 10 + 5 coins, to the limit of 40
        assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.tv_coin).text == "40" })
    }
}
