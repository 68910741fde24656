/*
 * Runs ResourceManager's update flow against a local HTTP server. The list endpoint returns one
 * package whose zip entry gives a URL, a size and a SHA-256, and the zip itself is served from a
 * second path. update starts the download, waits for the completion callback and then for the
 * downloaded zip to disappear. The test then checks the files on disk and the package's row in
 * ResourceDataManager's database. When the listed checksum does not match, the package is neither
 * unpacked nor recorded. Each test passes a different product name.
 */
package com.youdao.resourcify

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.youdao.resourcify.model.ResourceModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A resource package is listed by the server, downloaded, checked against its SHA-256 and unzipped. */
@RunWith(RobolectricTestRunner::class)
class ResourceManagerTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Built once per test instance. The list endpoint reports its size and, unless a test changes
     * it, its real SHA-256.
     */
    private val zipBytes = zip("pkg/index.html" to "<html>lesson</html>")
    private var listedSha256 = sha256(zipBytes)

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        // The JSON is built inside the handler, so listedSha256 is read on each request, and a
        // change made in the test body still takes effect.
        server.createContext("/intr/resource/list") { ex ->
            val json = """{"code":0,"data":[{"online":false,"product":"quiz","resourceId":"pkg",
                "resourceType":1,"updateTime":0,"version":2,
                "raw":{"type":1,"urls":[{"url":"$base/page/index.html","zipPath":"pkg/index.html"}]},
                "zip":{"md5":"","sha256":"$listedSha256","size":${zipBytes.size},"url":"$base/files/pkg.zip"}}]}"""
            reply(ex, json.toByteArray())
        }
        server.createContext("/files/pkg.zip") { ex -> reply(ex, zipBytes) }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun reply(ex: HttpExchange, body: ByteArray) {
        // Reads the whole request body before replying.
        ex.requestBody.readBytes()
        // The exact length is sent so the client receives the full body and can compute its
        // progress.
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * Unlike a plain loop, this fails the test with the given label once ten seconds pass. Each
     * pass idles the main looper so posted callbacks run.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs an update of "pkg" and returns once the download is done and its zip handled. */
    private fun update(product: String): ResourceManager {
        // Setting baseUrl sends the list request to the local server.
        val manager = ResourceManager(product).apply { baseUrl = "$base/intr/" }
        val done = AtomicBoolean()
        val failed = AtomicBoolean()
        manager.updateResource(listOf("pkg"), object : DownloadCallback {
            override fun onStart(url: String) {}
            override fun onProgress(url: String, downloadSize: Long, totalSize: Long, percent: Double) {}
            // Only a completion whose url is "-1" counts as done; any other onComplete is ignored.
            override fun onComplete(url: String, resourceModel: ResourceModel?) = done.set(url == "-1")
            // A stop is treated the same as a failure.
            override fun onFail(url: String) = failed.set(true)
            override fun onStop(url: String) = failed.set(true)
        })
        waitUntil("download finished") { done.get() || failed.get() }
        assertFalse(failed.get())
        // The completion callback alone is not the end point: the helper also waits until pkg.zip
        // is gone from basePath before returning.
        waitUntil("zip checked and removed") { !File(manager.basePath, "pkg.zip").exists() }
        return manager
    }

    /**
     * Reads the recorded version of pkg through the DAO, blocking until the call returns; null
     * means there is no row.
     */
    private fun storedVersion(manager: ResourceManager, product: String): Int? =
        runBlocking { ResourceDataManager(manager.basePath, product).database.getDao().getVersion("pkg") }

    @Test
    fun listedPackageIsDownloadedCheckedUnzippedAndRecorded() {
        val manager = update("quiz")
        // Version 2 is the version the list endpoint reports.
        waitUntil("resource recorded") { storedVersion(manager, "quiz") == 2 }
        assertEquals("<html>lesson</html>", File(manager.getFilePath("pkg/index.html")!!).readText())
    }

    private fun touchTime(manager: ResourceManager, product: String): Long? =
        runBlocking { ResourceDataManager(manager.basePath, product).database.getDao().getAll().firstOrNull()?.touchTime }

    @Test
    fun gettingAFilePathUpdatesItsTouchTime() {
        val manager = update("quiztouch")
        waitUntil("resource recorded") { storedVersion(manager, "quiztouch") == 2 }
        // The 5 ms sleep lets the next timestamp be strictly larger.
        val stored = touchTime(manager, "quiztouch")!!
        Thread.sleep(5)
        manager.getFilePath("pkg/index.html")
        // The touch time is written asynchronously, so the check polls.
        waitUntil("touch time updated") { touchTime(manager, "quiztouch")!! > stored }
    }

    @Test
    fun packageWithAWrongChecksumIsDroppedUnopened() {
        // Sixty-four zeros have the length of a hex SHA-256 but do not match the served zip.
        listedSha256 = "0".repeat(64)
        val manager = update("quizbad")
        // update still waited for the zip to be removed, so after the mismatch the zip is gone
        // without having been unpacked.
        assertFalse(File(manager.basePath, "pkg/index.html").exists())
        assertNull(storedVersion(manager, "quizbad"))
    }
}
