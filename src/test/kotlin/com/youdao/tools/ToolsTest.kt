/*
 * Checks small helpers under Robolectric: the verification-code pattern, the large-screen check,
 * the MD5 hex format, and that PreferenceUtil reads and writes the default shared preferences.
 * PreferenceUtil keeps its store in a static field, so each test's end clears that field and the
 * next init starts fresh.
 */
package com.youdao.tools

import android.content.Context
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @After
    fun resetPreferences() {
        // Sets the private static sPreferences to null by reflection, so a store set up by
        // PreferenceUtil.init in one test does not carry into the next.
        PreferenceUtil::class.java.getDeclaredField("sPreferences").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun verificationCodeIsFourToSixDigits() {
        assertTrue(Utils.isVerificationCode("1234"))
        // A leading zero counts as a digit: six characters, all digits, so the code is accepted.
        assertTrue(Utils.isVerificationCode("012345"))
        assertFalse(Utils.isVerificationCode("123"))
        assertFalse(Utils.isVerificationCode("1234567"))
        assertFalse(Utils.isVerificationCode("12a4"))
        // Empty and null input are both refused rather than throwing, since a throw would fail the
        // test.
        assertFalse(Utils.isVerificationCode(""))
        assertFalse(Utils.isVerificationCode(null))
    }

    @Test
    fun padIsALargeScreen() {
        // setQualifiers changes the running configuration, so the same app context reports a
        // normal screen first and an xlarge one after.
        RuntimeEnvironment.setQualifiers("normal")
        assertFalse(Utils.isPad(app))
        RuntimeEnvironment.setQualifiers("xlarge")
        assertTrue(Utils.isPad(app))
    }

    /** The device id is saved as the MD5 of a 15-digit IMEI: 32 lower-case hex digits. */
    @Test
    fun md5IsLowerCaseHexWithLeadingZeros() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtils.convertToMD5Format(""))
        // The digest of "a" begins with 0, so this checks that the leading zero is kept and the
        // output stays 32 characters.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", StringUtils.convertToMD5Format("a"))
    }

    /** The dev tools' switches write the default preferences; the app reads them here. */
    @Test
    fun preferencesAreTheStoreTheDevSwitchesWrite() {
        PreferenceUtil.init(app)
        // Written directly through PreferenceManager with a synchronous commit, so the read below
        // sees it only if PreferenceUtil uses the same default store.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("enable_web_console_force", true).commit()
        assertTrue(PreferenceUtil.getBoolean("enable_web_console_force", false))

        PreferenceUtil.putLong("eye_protection_interval", 20)
        assertEquals(20L, PreferenceManager.getDefaultSharedPreferences(app).getLong("eye_protection_interval", 10))
        // After remove, the default 10 comes back, which shows the key was deleted rather than
        // overwritten.
        PreferenceUtil.remove("eye_protection_interval")
        assertEquals(10L, PreferenceUtil.getLong("eye_protection_interval", 10))
    }
}
