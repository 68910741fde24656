/*
 * Static accessors over PreferenceUtil for user settings and web package download state. The
 * per-user settings (background music, sound, help and exercise voice) put getUserId() in front of
 * their key, so those keys change with whatever it returns. Privacy consent, web package paths,
 * the download id and the update dialog time use fixed keys. When nothing is stored, the getters
 * return defaults: true for the settings, false for consent, "android_asset" for package paths, -1
 * for the download id, an empty string for the download directory and 0 for the dialog time.
 */
package com.youdao.youdaomath.common.businessutil;

import com.youdao.tools.PreferenceUtil;

public class SpUserInfoUtils {
    /**
     * Sentinel returned when no download id has been stored; it is public so callers can compare
     * against it.
     */
    public static final long WEB_PACKAGE_LATEST_DEFAULT_DOWNLOAD_ID = -1;
    private static final String SETTING_BGM = "setting_bgm";
    private static final String AGREE_PRIVACY = "agree_privacy";
    private static final String SETTING_JS_EXERCISE_VOICE = "setting_js_exercise_voice";
    private static final String SETTING_HELP = "setting_help";
    private static final String SETTING_SOUND = "setting_sound";
    private static final String WEB_PACKAGE_LATEST_VERSION_PATH = "web_package_latest_version_path";
    private static final String WEB_PACKAGE_LATEST_DOWNLOAD_ID = "web_package_latest_download_id";
    private static final String WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR = "web_package_latest_download_file_dir";
    private static final String LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME = "latest_show_auto_update_dialog_time";
    private static final String ZOOM_WEB_PACKAGE_LATEST_VERSION_PATH = "zoom_web_package_latest_version_path";

    public static void setSettingBgm(boolean bgm) {
        // Setter and getter must build the key the same way, getUserId() plus the suffix, or a
        // stored value will not be found.
        PreferenceUtil.putBoolean(getUserId() + SETTING_BGM, bgm);
    }

    public static boolean getSettingBgm() {
        return PreferenceUtil.getBoolean(getUserId() + SETTING_BGM, true);
    }

    public static void setAgreePrivacy(boolean agree) {
        // Stored without the user prefix, so this value is shared whatever getUserId returns.
        PreferenceUtil.putBoolean(AGREE_PRIVACY, agree);
    }

    public static boolean getAgreePrivacy() {
        // Defaults to false, so this reads true only after consent has been stored explicitly.
        return PreferenceUtil.getBoolean(AGREE_PRIVACY, false);
    }

    public static void setSettingJsExerciseVoice(boolean value) {
        PreferenceUtil.putBoolean(getUserId() + SETTING_JS_EXERCISE_VOICE, value);
    }

    public static boolean getSettingJsExerciseVoice() {
        return PreferenceUtil.getBoolean(getUserId() + SETTING_JS_EXERCISE_VOICE, true);
    }

    public static void setSettingHelp(boolean value) {
        PreferenceUtil.putBoolean(getUserId() + SETTING_HELP, value);
    }

    public static boolean getSettingHelp() {
        return PreferenceUtil.getBoolean(getUserId() + SETTING_HELP, true);
    }

    public static void setSettingSound(boolean sound) {
        PreferenceUtil.putBoolean(getUserId() + SETTING_SOUND, sound);
    }

    public static boolean getSettingSound() {
        return PreferenceUtil.getBoolean(getUserId() + SETTING_SOUND, true);
    }

    public static void setWebPackageLatestVersionPath(String webPackageLatestVersionPath) {
        PreferenceUtil.putString(WEB_PACKAGE_LATEST_VERSION_PATH, webPackageLatestVersionPath);
    }

    public static String getWebPackageLatestVersionPath() {
        // Returns "android_asset" until a path has been saved.
        return PreferenceUtil.getString(WEB_PACKAGE_LATEST_VERSION_PATH, "android_asset");
    }

    public static void setWebPackageLatestDownloadId(long latestDownloadId) {
        PreferenceUtil.putLong(WEB_PACKAGE_LATEST_DOWNLOAD_ID, latestDownloadId);
    }

    /**
     * Returns a boxed Long; compare it with WEB_PACKAGE_LATEST_DEFAULT_DOWNLOAD_ID (-1) to detect
     * that nothing was saved, and use equals rather than == if the other operand is also a Long,
     * since == on two Longs compares references.
     */
    public static Long getWebPackageLatestDownloadId() {
        return PreferenceUtil.getLong(WEB_PACKAGE_LATEST_DOWNLOAD_ID, WEB_PACKAGE_LATEST_DEFAULT_DOWNLOAD_ID);
    }

    public static void setWebPackageLatestDownloadFileDir(String latestDownloadFileDir) {
        PreferenceUtil.putString(WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR, latestDownloadFileDir);
    }

    public static String getWebPackageLatestDownloadFileDir() {
        return PreferenceUtil.getString(WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR, "");
    }

    public static void setLatestShowAutoUpdateDialogTime(long updateDialogTime) {
        PreferenceUtil.putLong(LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME, updateDialogTime);
    }

    public static long getLatestShowAutoUpdateDialogTime() {
        // Returns 0 until a time has been saved.
        return PreferenceUtil.getLong(LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME, 0);
    }

    public static void setZoomWebPackageLatestVersionPath(String zoomWebPackageLatestVersionPath) {
        PreferenceUtil.putString(ZOOM_WEB_PACKAGE_LATEST_VERSION_PATH, zoomWebPackageLatestVersionPath);
    }

    public static String getZoomWebPackageLatestVersionPath() {
        // Same "android_asset" default as the regular web package path, but kept under a separate
        // key.
        return PreferenceUtil.getString(ZOOM_WEB_PACKAGE_LATEST_VERSION_PATH, "android_asset");
    }

    /**
     * Every per-user key above is built from this value, so changing what it returns changes which
     * stored settings are read and written.
     */
    public static String getUserId() {
        return "";
    }
}
