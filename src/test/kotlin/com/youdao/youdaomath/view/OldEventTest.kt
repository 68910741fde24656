package com.youdao.youdaomath.view

import android.widget.TextView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.utils.SpUserInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The event exercise from the home: its questions, their coins (to the daily limit), its result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldEventTest {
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
    fun eventExerciseIsDoneAndItsCoinsKept() {
        val exercise = OldHost.tap(OldHost.openHome(), R.id.iv_pj_masks) as PeppapigExerciseActivity
        val field = { name: String -> PeppapigExerciseActivity::class.java.getDeclaredField(name).apply { isAccessible = true } }
        assertTrue(AppHost.waitUntil { (field("mQuestionList").get(exercise) as List<*>?)?.size == 5 && field("mQuizId").get(exercise) != null })
        assertEquals(7031L, (field("mQuestionList").get(exercise) as List<QuestionInfo>)[0].qid)

        exercise.onExerciseReady() // as the page calls it
        for (n in 1..5) {
            exercise.onRightAnswer(n)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the coin flies to the count
        }
        assertTrue(AppHost.waitUntil { exercise.supportFragmentManager.fragments.any { it is PeppapigExerciseCompleteDialogFragment } })

        val home = OldHost.openHome() // the user as the backend now has it: 5 x 10 coins, to the limit of 40
        assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.tv_coin).text == "40" })
    }
}
