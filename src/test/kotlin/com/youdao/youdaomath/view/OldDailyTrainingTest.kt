/*
 * Tests daily training against a local backend, with a user logged in and sound off. The first
 * test opens training from the home and waits for its nine questions. It then calls the activity's
 * page callbacks directly in page order: ready, one wrong answer, then the complete count from 1
 * to 9 with a three-second idle after each. It expects the medal and completion dialogs and a home
 * coin count of 40. The second enables auto-rotate with an accelerometer present, and checks that
 * the training map holds a sensor listener while open and none after it is destroyed.
 */
package com.youdao.youdaomath.view

import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import android.widget.TextView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.utils.SpUserInfoUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/** Daily training from the home: its nine questions, the result sent, the completion dialog, the training's medal and coins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldDailyTrainingTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
        // Set before each test; tearDown does not set it back.
        SpUserInfoUtils.setSettingSound(false)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun aTrainingDoneEarnsItsMedalAndCoins() {
        // The cast fails the test at once if the button opens any other screen.
        val training = OldHost.tap(OldHost.openHome(), R.id.btn_daily_training) as DailyTrainingActivity
        val questions = DailyTrainingActivity::class.java.getDeclaredField("mQuestionList").apply { isAccessible = true }
        // mQuestionList is private, so it is read by reflection until a list of nine arrives.
        assertTrue(AppHost.waitUntil { (questions.get(training) as List<*>?)?.size == 9 })
        training.onExerciseReady() // as the page calls it
        training.onWrongAnswer()
        for (n in 1..9) {
            training.onCompleteCountChange(n)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the coin flies to the count
        }
        // A function rather than a value, so each call lists the fragments present at that moment.
        val fragments = { training.supportFragmentManager.fragments.map<androidx.fragment.app.Fragment, Class<*>> { it.javaClass } }
        assertTrue(AppHost.waitUntil { MedalItemDialogFragment::class.java in fragments() })
        // Checked without waiting, since it must already be present once the medal dialog is.
        assertTrue(DailyTrainingCompleteDialogFragment::class.java in fragments())

        val home = OldHost.openHome() // 8 x 10 + 5 coins, to the daily limit of 40
        assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.tv_coin).text == "40" })
    }

    @Test
    fun leavingTheTrainingMapWithAutoRotateOnStopsTheOrientationSensor() {
        val app = RuntimeEnvironment.getApplication()
        // ACCELEROMETER_ROTATION set to 1 turns auto-rotate on in the emulated settings; the next
        // lines add an accelerometer so there is a sensor to listen to.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val map = Robolectric.buildActivity(DailyTrainingMapActivity::class.java).setup()
        val back = DailyTrainingMapActivity::class.java.getDeclaredField("mBtnBack").apply { isAccessible = true }
        assertTrue(AppHost.waitUntil { back.get(map.get()) != null }) // the map's buttons come a second after it opens
        // A listener is registered by the time the map's buttons exist.
        assertTrue(sensors.listeners.isNotEmpty())
        // The whole shutdown runs before the check, so it shows only that the listener is gone
        // after destroy, not which step removed it.
        map.pause().stop().destroy()
        assertTrue(sensors.listeners.isEmpty())
    }
}
