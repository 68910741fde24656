/*
 * Before each test, logs a user into a local backend through OldHost; after each test, stops the
 * backend. report opens PersonalCenterActivity, taps the study-report entry, and reads the report
 * web view's private mReportData by reflection once it is set. The first test compares that data
 * before and after an exercise result is submitted through ExerciseViewModel. The second opens the
 * account row of SettingActivity and waits for the phone number and login type to show.
 */
package com.youdao.youdaomath.view

import android.widget.TextView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.view.constructor.StudyReportWebView
import com.youdao.youdaomath.viewmodel.ExerciseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study report of the personal center and the account message of the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldAccountTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    private fun report(): String? {
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        val view = OldHost.tap(center, R.id.tv_study_report).findViewById<StudyReportWebView>(R.id.wv_study_report)
        val data = StudyReportWebView::class.java.getDeclaredField("mReportData").apply { isAccessible = true }
        // The wait's result is not asserted, so a report that never arrives comes back as null and
        // fails in the caller.
        AppHost.waitUntil { data.get(view) != null }
        return data.get(view) as String?
    }

    @Test
    fun studyReportShowsWhatWasLearnt() {
        // With nothing learnt yet, the report data is the bare marker PLAY_MORE.
        assertEquals("PLAY_MORE", report())
        // The answers string lists question ids 7001 to 7005, each marked right, joined by commas
        // as in "7001:true,7002:true".
        val result = ExerciseViewModel().getDoExerciseResult(10101, (7001..7005).joinToString(",") { "$it:true" }, true, 101)
        assertTrue(AppHost.waitUntil { result.value != null })
        val data = report()!!
        // The data itself is the failure message, so a mismatch shows the whole report.
        assertTrue(data, "\"knowledgeItemName\":\"10以内加法\"" in data && "\"energy\":40" in data)
    }

    @Test
    fun accountMessageShowsThePhoneLogin() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val account = OldHost.tap(settings, R.id.rl_setting_account)
        assertTrue(AppHost.waitUntil { account.findViewById<TextView>(R.id.iv_title_username).text == "13800000015" })
        assertEquals("手机号", account.findViewById<TextView>(R.id.iv_title_login_type).text)
    }
}
