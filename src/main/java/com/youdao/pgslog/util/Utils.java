/*
 * Static helpers for cache files on external storage, byte and Base64 conversion, MD5 hex hashing,
 * event-id generation and device-model cleanup. Cache files live in a per-app, per-name directory
 * that getExternalDir creates on demand; createCacheFile makes a data file and a matching _result
 * file there, and trimToMaxFileItems prunes the oldest once the directory fills. Streams opened
 * here are released through closeQuietly, which ignores close failures.
 */
package com.youdao.pgslog.util;

import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Pair;

import com.youdao.pgslog.manager.YDLogTracker;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class Utils {
    /**
     * Fields are timestamp, upload time, name and nanoTime. For example, timestamp 1000, upload
     * time "5", name "a" and nanoTime 42 give "1000_5_a_42"; the nanoTime part keeps files created
     * in the same millisecond apart.
     */
    private static final String FILE_CACHE_FORMAT = "%s_%s_%s_%s";
    private static final String BASE_PATH = "/Youdao/LogStats/";

    /**
     * Returns false on any failure, including a missing source; the destination is created or
     * truncated, and an empty source copies nothing and returns true.
     */
    public static boolean copyFile(File srcFile, File desFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(srcFile);
            os = new FileOutputStream(desFile);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.close();
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        return true;
    }

    /**
     * Replaces any previous content and encodes with the platform default charset.
     */
    public static boolean writeStringToFile(String content, File file) {
        FileOutputStream outputStream = null;
        try {
            if (!file.exists())
                file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * Once the directory holds maxFileItems or more entries, it deletes exactly the two oldest by
     * last-modified time, however far over the limit it is. With a limit of 10, twelve files leave
     * ten, while fifteen leave thirteen. The data and _result files from one createCacheFile call
     * share a last-modified time, so these two oldest usually form such a pair.
     */
    public static void trimToMaxFileItems(String name, int maxFileItems) {
        File ydDir = getExternalDir(name);
        File[] files = ydDir.listFiles();
        if (files != null && files.length >= maxFileItems) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    long o1LastModify = o1.lastModified();
                    long o2LastModify = o2.lastModified();
                    return o1LastModify < o2LastModify ? -1 : (o1LastModify == o2LastModify ? 0 : 1);
                }
            });
            files[0].delete();
            files[1].delete();
        }
    }

    /**
     * Both names share the timestamp, upload time and nanoTime and differ only by _result after
     * the name, so either file can be found from the other; existing files are left untouched, and
     * creation failures propagate as IOException.
     */
    public static Pair<File, File> createCacheFile(String name, String uploadTime) throws IOException {
        long currentTimestamp = System.currentTimeMillis();
        long nanoTime = System.nanoTime();
        String cacheFile = String.format(FILE_CACHE_FORMAT, currentTimestamp, uploadTime, name, nanoTime);
        File file = new File(getExternalDir(name), cacheFile);
        if (!file.exists()) {
            file.createNewFile();
            file.setLastModified(currentTimestamp);
        }
        String resultCacheFile = String.format(FILE_CACHE_FORMAT, currentTimestamp, uploadTime, name + "_result", nanoTime);
        File resultFile = new File(getExternalDir(name), resultCacheFile);
        if (!resultFile.exists()) {
            resultFile.createNewFile();
            resultFile.setLastModified(currentTimestamp);
        }
        return new Pair<File, File>(file, resultFile);
    }

    /**
     * Builds the directory Youdao/LogStats/<package>/<path> under external storage, creating any
     * missing levels; the mkdir results are not checked before the File is returned.
     */
    private static File getExternalDir(String path) {
        File appDir = new File(Environment.getExternalStorageDirectory(), BASE_PATH + YDLogTracker.getLogConfig().getContext().getPackageName());
        if (!appDir.exists() || !appDir.isDirectory()) {
            appDir.mkdirs();
        }
        File pathDir = new File(appDir, path);
        if (!pathDir.exists()) {
            pathDir.mkdir();
        }
        return pathDir;
    }

    /**
     * The DEFAULT flag makes Android's encoder break the output into lines.
     */
    public static String fileToBase64String(File file) throws Exception {
        return Base64.encodeToString(fileToByteArray(file), Base64.DEFAULT);
    }

    public static byte[] fileToByteArray(File file) throws IOException {
        InputStream isrc = new FileInputStream(file);
        try {
            return streamToByteArray(isrc);
        } finally {
            closeQuietly(isrc);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Reads to end of stream but does not close it; the caller keeps ownership.
     */
    public static byte[] streamToByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Returns 32 lowercase hex characters, or null if MD5 or UTF-8 is unavailable.
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero so each byte takes two digits, e.g. 0x0a yields
            // "0a" rather than "a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Returns null when action is absent, null or empty; otherwise the first 8 hex characters of
     * MD5(action + current second) followed by '-' and a random UUID, so two ids differ even for
     * the same action within the same second.
     */
    public static String generatePGSId(Map<String, String> params) {
        if (params.containsKey("action")) {
            String action = params.get("action");
            if (action == null || action.equals("")) {
                return null;
            } else {
                String tmp = stringToMD5(action + DateUtil.currentDateTime());
                if (tmp != null && tmp.length() >= 8) {
                    return tmp.substring(0, 8) + "-" + UUID.randomUUID();
                }
            }
        }
        return null;
    }

    /**
     * Same id scheme for org.json objects; optString returns "" for a missing key, so an absent
     * action also yields null.
     */
    public static String generatePGSId(JSONObject params) {
        if (params == null)
            return null;
        String action = params.optString("action");
        if (action == null || action.equals("")) {
            return null;
        } else {
            String tmp = stringToMD5(action + DateUtil.currentDateTime());
            if (tmp != null && tmp.length() >= 8) {
                return tmp.substring(0, 8) + "-" + UUID.randomUUID();
            }
        }
        return null;
    }

    public static String getDeviceModel() {
        return escapeSource(Build.MODEL);
    }

    /**
     * For example "Pixel 7 Pro" becomes "Pixel_7_Pro" and "Moto G(5)" becomes "Moto_G5".
     */
    private static String escapeSource(String source) {
        StringBuilder escaped = new StringBuilder();
        for (char c : source.toCharArray()) {
            // Test the common cases first; spaces become '_', other characters are dropped.
            if (c >= 'a' && c <= 'z')
                escaped.append(c);
            else if (c >= 'A' && c <= 'Z')
                escaped.append(c);
            else if (c >= '0' && c <= '9')
                escaped.append(c);
            else if (c == '.' || c == '_' || c == '-' || c == '/')
                escaped.append(c);
            else if (c == ' ')
                escaped.append('_');
        }

        return escaped.toString();
    }

}
