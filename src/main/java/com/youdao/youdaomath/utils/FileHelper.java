/*
 * Reads text from assets or files, hashes files with MD5, unpacks zip archives, deletes file
 * trees, and measures and clears the cache directories. Every path comes from the application
 * context supplied by Constss, which the two path constants read once, when the class is
 * initialised. Failures are logged and returned as null or false instead of being thrown.
 */
package com.youdao.youdaomath.utils;

import android.content.Context;

import com.youdao.youdaomath.common.consts.Constss;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件读写、解压、校验与缓存清理
 */
public class FileHelper {
    private static final String TAG = "FileHelper";

    /**
     * Where the exercise board's web packages are downloaded and unpacked (external app storage).
     */
    public static final String APP_ASSETS_PATH = context().getExternalFilesDir(null) + File.separator + "web_assets";
    /**
     * The app's internal cache directory.
     */
    public static final String CACHE_PATH = context().getCacheDir().getAbsolutePath();

    private static Context context() {
        return Constss.INSTANCE.getApplication();
    }

    /**
     * 读取 assets 下的文本文件，读取失败返回 null
     */
    public static String getJsonFromAsset(String path) {
        try (InputStream in = context().getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            LogHelper.e(TAG, "getJsonFromAsset::" + e);
            return null;
        }
    }

    /**
     * 读取文件全部内容，读取失败返回 null
     */
    public static String readFileAsString(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            LogHelper.e(TAG, "readFileAsString::" + e);
            return null;
        }
    }

    /**
     * Buffers the whole stream before decoding it as UTF-8, so a multi-byte character split across
     * 8 KB chunks still decodes correctly.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * @return 文件内容的 MD5（32 位小写十六进制），文件不存在或读取失败返回 null
     */
    public static String getFileMD5(File file) {
        // A directory or a missing file returns null before anything is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, e.g. byte 0x0a gives "0a", so the 16-byte digest
                // always yields 32 characters.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            LogHelper.e(TAG, "getFileMD5::" + e);
            return null;
        }
    }

    /**
     * 把 zip 文件解压到 outputDir
     *
     * @return true 解压成功
     */
    public static boolean unZipFile(String outputDir, String zipFilePath) {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(outputDir, entry.getName());
                String basePath = new File(outputDir).getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Each entry must resolve to outputDir or beneath it. An entry such as "../x"
                // aborts the unzip with false. The added separator stops a sibling like outputDir2
                // from passing the prefix test.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are created for file entries too, since an archive need not list a
                // directory before its files.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    int len;
                    // read returns -1 at the end of the current entry, so each inner loop copies
                    // one entry.
                    while ((len = zin.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            // Any IOException returns false, and files already written stay in place.
            return true;
        } catch (IOException e) {
            LogHelper.e(TAG, "unZipFile::" + e);
            return false;
        }
    }

    /**
     * 删除 dir 所在目录下除 dir 以外的文件和文件夹；deleteSelf 为 true 时 dir 也一并删除
     *
     * @return true 全部删除成功
     */
    public static boolean deleteOtherFileUnderOneDirWithResult(File dir, boolean deleteSelf) {
        // Acts on dir's siblings. The parent is listed and every child except dir is removed, or
        // every child when deleteSelf is true. The path is made absolute first, so a bare name
        // still has a parent.
        File parent = dir.getAbsoluteFile().getParentFile();
        if (parent == null) {
            return false;
        }
        boolean result = true;
        File[] files = parent.listFiles();
        if (files != null) {
            for (File file : files) {
                // Example: for /a/v2, the siblings /a/v1 and /a/tmp are deleted and /a/v2 is kept.
                if (deleteSelf || !file.getAbsolutePath().equals(dir.getAbsolutePath())) {
                    result &= deleteFile(file);
                }
            }
        }
        return result;
    }

    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children go first because a non-empty directory cannot be deleted. A child's failure
        // makes this delete fail. A file already gone counts as deleted.
        return file.delete() || !file.exists();
    }

    /**
     * @return 应用缓存（内部与外部缓存目录）的大小，如 "1.5MB"
     */
    public static String getCacheFileSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += getFileSize(dir);
        }
        return formatSize(size);
    }

    /**
     * 清空应用缓存目录下的内容
     *
     * @return true 全部删除成功
     */
    public static boolean cleanCacheFile() {
        boolean result = true;
        for (File dir : cacheDirs()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only the contents are removed, and the cache directories themselves stay.
                    result &= deleteFile(file);
                }
            }
        }
        return result;
    }

    private static File[] cacheDirs() {
        File external = context().getExternalCacheDir();
        File internal = context().getCacheDir();
        // Without an external cache directory, only the internal one is measured or cleared.
        return external == null ? new File[]{internal} : new File[]{internal, external};
    }

    /**
     * 重命名（移动）文件
     */
    public static boolean renameFile(String fromPath, String toPath) {
        return new File(fromPath).renameTo(new File(toPath));
    }

    public static long getFileSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, and only a real file adds its
        // length.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * Steps in powers of 1024 with one decimal, e.g. 1023 bytes gives "1023B" and 1,572,864 bytes
     * gives "1.5MB".
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024f / 1024f / 1024f);
    }
}
