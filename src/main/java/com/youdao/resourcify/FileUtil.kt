/*
 * Provides file helpers: a SHA-256 hex checksum, recursive deletion, recursive size totals and zip
 * extraction. Before extraction writes an entry, it resolves the entry's canonical path and checks
 * it against the target directory. An entry that escapes makes the whole unzip fail. Checksum,
 * delete and unzip catch their errors, print them, and return an empty string or false.
 */
package com.youdao.resourcify

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object FileUtil {

    @Throws(IOException::class)
    fun getFileChecksum(file: File?, type: String?): String = try {
        //Use SHA-256 algorithm
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")

        //Get file input stream for reading the file content
        val fis = FileInputStream(file)

        //Create byte array to read data in chunks
        val byteArray = ByteArray(1024)
        var bytesCount = 0

        //Read file data and update in message digest
        while (fis.read(byteArray).also { bytesCount = it } != -1) {
            digest.update(byteArray, 0, bytesCount)
        }

        //close the stream; We don't need it now.
        fis.close()
        //Get the hash's bytes
        val bytes: ByteArray = digest.digest()

        //Convert it to hexadecimal format
        val sb = StringBuilder()
        for (i in bytes.indices) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair; e.g.
            // 0x0a becomes 0x10a, "10a", then "0a".
            sb.append(
                ((bytes[i].toInt() and 0xff) + 0x100).toString(16).substring(1)
            )
        }

        //return complete hash
        sb.toString()
    } catch (e: Exception) {
        // Any error, including a null or missing file, yields an empty string instead of a
        // checksum.
        e.printStackTrace()
        ""
    }

    /**
     * 使用递归的方式删除文件
     * @param file File
     */
    fun deleteFile(file: File): Boolean {
        return if (file.exists()) {
            try {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    // Children go first because a directory must be empty before delete() can
                    // remove it.
                    for (d in file.listFiles()) {
                        deleteFile(d)
                    }
                    file.delete()
                }
                // The results of delete() are not checked, so true means only that no exception
                // was thrown.
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else true
    }

    fun unZip(targetPath: String, zipFilePath: String?): Boolean {
        var zipFile: ZipFile? = null
        return try {
            zipFile = ZipFile(zipFilePath)
            val entries = zipFile.entries()
            var input: BufferedInputStream?
            var output: BufferedOutputStream?
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                //判断是否是目录，如果是目录直接创建目录。
                if (entry.isDirectory) {
                    // Directory entries are only created under the target; no file is written for
                    // them.
                    resolveEntry(targetPath, entry.name).mkdirs()
                    continue
                }
                input = BufferedInputStream(zipFile.getInputStream(entry))
                //解压的目标文件
                val targetFile = resolveEntry(targetPath, entry.name)
                //如果文件的目录不存在，则先创建文件目录
                val parent = targetFile.parentFile
                // Parents are created because a file entry may come before its directory entry, or
                // without one.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                //实现文件的解压操作
                output = BufferedOutputStream(FileOutputStream(targetFile), 2048)
                try {
                    val buffer = ByteArray(2048)
                    var len = input.read(buffer, 0, buffer.size)
                    while (len != -1) {
                        output.write(buffer, 0, len)
                        len = input.read(buffer, 0, buffer.size)
                    }
                    output.flush()
                } finally {
                    output.close()
                }
                input.close()
            }
            zipFile.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Closes the archive on the failure path as well as after a normal finish.
            zipFile?.close()
        }
    }

    /**
     * Builds the output file by joining targetPath and the entry name as strings, then compares
     * canonical paths. If targetPath is empty or ends with a separator, the allowed root is
     * targetPath itself. Otherwise the root is its parent, since "out/x" plus "a.txt" gives
     * "out/xa.txt". An entry that resolves outside the root, such as "../a", throws IOException.
     */
    @Throws(IOException::class)
    private fun resolveEntry(targetPath: String, entryName: String): File {
        val file = File(targetPath + entryName)
        val base = File(targetPath).canonicalFile
        val root = if (targetPath.isEmpty() || targetPath.endsWith("/") || targetPath.endsWith(File.separator)) {
            base
        } else {
            base.parentFile ?: base
        }
        // The trailing separator stops a sibling such as "/data/outer" from passing as inside
        // "/data/out".
        val prefix = if (root.path.endsWith(File.separator)) root.path else root.path + File.separator
        val path = file.canonicalPath
        if (path != root.path && !path.startsWith(prefix)) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
        return file
    }

    /**
     * 递归求取目录文件大小
     */
    fun getFilesSize(file: File): Long {
        var count: Long = 0
        if (file.isFile) {
            return file.length()
        }
        // Missing paths also reach this line; listFiles() returns null for them, so their size
        // stays 0.
        val subFiles = file.listFiles()
        subFiles?.forEach { count += getFilesSize(it) }
        return count
    }
}
