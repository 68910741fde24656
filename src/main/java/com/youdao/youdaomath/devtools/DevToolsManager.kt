/*
 * Opens a dev tools screen when the device is shaken. initDevTools stores the Application and adds
 * a process lifecycle observer that registers the accelerometer listener while the app is resumed
 * and unregisters it otherwise. On a strong enough reading the listener sets showing, vibrates and
 * starts DevToolsActivity in a new task. initDevTools must run first, since every other entry
 * point does nothing while app is null.
 */
package com.youdao.youdaomath.devtools

import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.getSystemService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.youdao.tools.Utils
import com.youdao.youdaomath.common.consts.Constss
import kotlin.math.abs

object DevToolsManager {

    /**
     * Stops repeated shakes from launching the screen again; this object sets it to true but never
     * clears it.
     */
    var showing = false
    var app: Application? = null

    fun vibrate(duration: Long = 1) {
        app?.run {
            val vibratorService = getSystemService<Vibrator>()
            vibratorService?.apply {
                // VibrationEffect exists only from API 26; older releases fall back to the plain
                // duration overload, and 255 is the maximum amplitude.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrate(VibrationEffect.createOneShot(duration, 255))
                } else {
                    vibrate(duration)
                }
            }
        }
    }

    fun startDevToolsActivity() {
        app?.let {
            val starter = Intent(app, DevToolsActivity::class.java)
            // A new task flag is required because the activity is started from an Application
            // context, not from an Activity.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(starter)
        }
    }

    private fun getSensorManager(): SensorManager? {
        app?.let {
            return it.getSystemService<SensorManager>()
        }
        return null
    }

    fun initDevTools(application: Application) {
        app = application

        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event.targetState >= Lifecycle.State.RESUMED) {
                getSensorManager()?.let(::startListing)
            } else {
                getSensorManager()?.let(::endListing)
            }
        })
    }

    // Opens the dev tools when the phone (not a pad) is shaken hard enough
    private val shakeSensorListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            val x = abs(event.values[0])
            val y = abs(event.values[1])
            val z = abs(event.values[2])

            if (!Utils.isPad(Constss.application)) {
                // Any single axis reaching 21 m/s² triggers; gravity alone gives about 9.8 on one
                // axis, so a phone lying still never opens the screen.
                if (x >= 21 || y >= 21 || z >= 21) {
                    if (showing) return
                    showing = true
                    vibrate(50)
                    app?.run {
                        val starter = Intent(this, DevToolsActivity::class.java)
                        starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this.startActivity(starter)
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    private fun startListing(sensorManager: SensorManager): Boolean {
        // Returns whether registration succeeded; the lifecycle observer ignores this result.
        return sensorManager.registerListener(
            shakeSensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    private fun endListing(sensorManager: SensorManager) {
        sensorManager.unregisterListener(shakeSensorListener)
    }
}
