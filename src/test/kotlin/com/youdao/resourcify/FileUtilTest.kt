/*
 * Exercises FileUtil on a zip built in a temporary folder: a checksum as lowercase hex, unzipping
 * into a target folder, the total size of the unpacked files, and recursive delete. It also checks
 * that an entry whose name climbs out of the target folder makes unZip fail without writing
 * outside it. A missing file must give an empty checksum.
 */
package com.youdao.resourcify

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The checksum and unzip rules that a downloaded resource package goes through. */
class FileUtilTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Writes each name/text pair as one entry. The file name is fixed, so a test can call this
     * only once.
     */
    private fun zip(vararg entries: Pair<String, String>): File {
        val file = tmp.newFile("package.zip")
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    @Test
    fun packageIsCheckedThenUnzippedIntoItsFolder() {
        val pkg = zip("index.html" to "<html/>", "js/app.js" to "run()")
        // Computes the expected value independently, writing each byte as two lowercase hex
        // digits.
        val expected = MessageDigest.getInstance("SHA-256").digest(pkg.readBytes())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, FileUtil.getFileChecksum(pkg, "SHA-256"))

        // The target is passed as a path string ending in the separator.
        val target = tmp.newFolder("quiz").path + File.separator
        assertTrue(FileUtil.unZip(target, pkg.path))
        assertEquals("run()", File(target, "js/app.js").readText())
        // The total is 12 bytes: "<html/>" is 7 and "run()" is 5.
        assertEquals(12L, FileUtil.getFilesSize(File(target)))

        assertTrue(FileUtil.deleteFile(File(target)))
        assertFalse(File(target).exists())
    }

    @Test
    fun entryLeavingTheTargetFolderFailsTheUnzipAndAMissingFileHasNoChecksum() {
        // The "../" makes the entry resolve into the temp root, one level above quiz.
        val pkg = zip("../evil.txt" to "x")
        val target = tmp.newFolder("quiz").path + File.separator
        assertFalse(FileUtil.unZip(target, pkg.path))
        assertFalse(File(tmp.root, "evil.txt").exists())
        assertEquals("", FileUtil.getFileChecksum(File(tmp.root, "missing.zip"), "SHA-256"))
    }
}
