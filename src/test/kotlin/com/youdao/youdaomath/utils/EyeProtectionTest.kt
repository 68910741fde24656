package com.youdao.youdaomath.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.activity.EyeProtectionActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
}
