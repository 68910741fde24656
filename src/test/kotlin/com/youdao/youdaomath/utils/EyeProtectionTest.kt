package com.youdao.youdaomath.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.tools.PreferenceUtil
import android.view.View
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.EyeProtectionActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rest reminder: once the interval has passed on an ordinary screen, the rest screen starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class EyeProtectionTest {

    @After
    fun tearDown() {
        PreferenceUtil.remove("eye_protection_interval")
    }

    @Test
    fun theRestScreenStartsWhenTheIntervalHasPassed() {
        // The router keeps the application of its first init in the process; this test's
        // application is the one the app start hands it.
        for (router in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            router.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        ARouter.init(RuntimeEnvironment.getApplication())
        AppHost.launch()
        PreferenceUtil.putLong("eye_protection_interval", 0)
        EyeProtection.startCountdown()
        val starts = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(AppHost.waitUntil {
            starts.nextStartedActivity?.component?.className == EyeProtectionActivity::class.java.name
        })
    }

    @Test
    fun aWrongAnswerTappedOnTheRestScreenLeavesTheNewAnswerElsewhere() {
        val rest = Robolectric.buildActivity(EyeProtectionActivity::class.java).setup().get()
        val answers = listOf(R.id.answer_1, R.id.answer_2, R.id.answer_3, R.id.answer_4, R.id.answer_5, R.id.answer_6)
            .map { rest.findViewById<View>(it) }
        // Each new sum is drawn at random, its answer now and then already among its choices.
        repeat(1000) {
            val wrong = (0..5).first { !rest.mViewModel.question.get()!!.isCorrect(it) }
            answers[wrong].performClick()
            assertFalse(rest.mViewModel.question.get()!!.isCorrect(wrong))
        }
    }
}
