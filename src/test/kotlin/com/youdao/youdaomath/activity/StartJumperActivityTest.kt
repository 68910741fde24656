/*
 * Robolectric tests of the first launch. A launch with no consent shows StartJumperActivity.
 * Agreeing stores consent and starts MainActivity, which lists lesson names from the backend's
 * courses file, and a later launch goes straight to the map. Declining finishes the screen and
 * stores nothing. A map whose backend is not listening shows a toast and no served names.
 * servedLessonNames reads the same JSON the server answers from, so the expected names follow that
 * file.
 */
package com.youdao.youdaomath.activity

import android.view.View
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The first job: privacy consent from the launcher, then the lesson map as the backend serves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class StartJumperActivityTest {

    @Test
    fun consentOpensTheLessonMapWithTheServedLessonsAndLaterStartsGoStraightThere() {
        val backend = AppHost.startBackend()
        try {
            // No consent is stored yet, so the launcher shows the consent screen.
            val start = AppHost.launch().get()
            assertTrue(start is StartJumperActivity)
            start.findViewById<View>(R.id.tv_btn_agree).performClick()
            assertTrue(SpUserInfoUtils.getAgreePrivacy())
            val next = shadowOf(start).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val served = servedLessonNames()
            // Passes when any text on the map's views matches any served lesson name.
            assertTrue(AppHost.waitUntil { AppHost.texts(main.window.decorView).any { it in served } })

            val again = AppHost.launch().get()
            // With consent stored, the launcher finishes at once and starts the map.
            assertTrue(again.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun declineClosesTheAppAndAFailingBackendIsReported() {
        // This part needs no backend, so declining is checked before any server starts.
        val start = AppHost.launch().get()
        start.findViewById<View>(R.id.tv_btn_disagree).performClick()
        assertTrue(start.isFinishing)
        assertFalse(SpUserInfoUtils.getAgreePrivacy())

        // Nothing listens on the port of a stopped server.
        val backend = AppHost.startBackend()
        // The server is started and stopped at once, so the app's requests fail as they would
        // against a closed port.
        backend.stop()
        val consent = AppHost.launch().get()
        consent.findViewById<View>(R.id.tv_btn_agree).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(consent).nextStartedActivity).setup().get()
        // Any toast counts: the test checks that a failure is reported, not its wording.
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertNotNull(main)
        assertFalse(AppHost.texts(main.window.decorView).any { it in servedLessonNames() })
    }

    /** The lesson names of the first level course in the backend stand-in's data file. */
    private fun servedLessonNames(): Set<String> {
        // The path is relative to the test's working directory. Only the first entry of
        // levelCourses is read, and every chapter's lesson names are flattened into one set.
        val course = JSONObject(File("stubs/backend/courses.json").readText()).getJSONArray("levelCourses").getJSONObject(0)
        val chapters = course.getJSONArray("chapters")
        return (0 until chapters.length()).flatMap { c ->
            val lessons = chapters.getJSONObject(c).getJSONArray("lessons")
            (0 until lessons.length()).map { lessons.getJSONObject(it).getString("lessonName") }
        }.toSet()
    }
}
