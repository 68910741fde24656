/*
 * Checks that confirming the eye-protection dialog stores the chosen interval locally and also
 * updates the logged-in user on the backend. The user first gets a value of 45 on the backend, and
 * the dialog is opened with 30. The value the dialog hands back through its result is then
 * compared with EyeProtection.interval and polled from getUser() until it appears. The stored
 * interval key is removed at the end.
 */
package com.youdao.youdaomath.dialog

import androidx.fragment.app.FragmentActivity
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.utils.EyeProtection
import com.youdao.youdaomath.viewmodel.vip.loginTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Setting the rest interval from the settings screen's dialog stores it and tells the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class EyeProtectionSettingDialogTest {

    @Test
    fun theConfirmedIntervalIsStoredAndSentToTheBackend() {
        val backend = AppHost.startBackend()
        try {
            loginTo(backend, "13800000012")
            // Sets the backend's value before the dialog opens, so the later poll waits for the
            // dialog's own update to arrive.
            runBlocking(Dispatchers.IO) { UserInfoRepository.updateUser(hashMapOf("protectEyeTime" to "45")) }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val result = EyeProtectionSettingDialog.show(activity.supportFragmentManager, "eye_protection_setting_dialog", 30)
            // Lets the fragment transaction run, so the dialog can be found by its tag and has a
            // view.
            ShadowLooper.idleMainLooper()
            val dialog = activity.supportFragmentManager.findFragmentByTag("eye_protection_setting_dialog") as EyeProtectionSettingDialog
            dialog.requireView().findViewById<android.view.View>(R.id.confirm).performClick()
            ShadowLooper.idleMainLooper()
            // Read only after the confirm click and a second idle, so the result has been posted
            // by then.
            val chosen = result.value
            assertNotNull(chosen)
            assertEquals(chosen, EyeProtection.interval)
            assertTrue(AppHost.waitUntil {
                runBlocking(Dispatchers.IO) { UserInfoRepository.getUser() }.data.protectEyeTime == chosen
            })
        } finally {
            // Removing the stored interval keeps it from carrying into other tests in the same
            // process.
            PreferenceUtil.remove("eye_protection_interval")
            backend.stop()
        }
    }
}
