/*
 * Stores account data, per-user settings and app-wide timestamps in one private preferences file,
 * each value under a fixed key. Per-user values (voice, help, music, sound, eye-shield time and
 * visibility, coin limit and its shown date, bind result) use the stored user id as a key prefix,
 * so setUserId must run first for each account; every other key is shared by all users. Login, id,
 * name, head, nick name, cookies and the pad flag are written with commit and return its success
 * flag; the rest use apply and return nothing. Reads return a fixed default when a key is absent.
 */
package com.youdao.youdaomath.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.manager.EyeShieldManager;
import com.youdao.youdaomath.network.NetWorkHelper;

import java.util.HashSet;

public class SpUserInfoUtils {
    private static final String TAG = "SpDataUtils";

    private static final String USER_INFO = "user_info";

    private static final String IS_LOGIN = "isLogin";

    private static final String USER_Id = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_HEAD = "userHead";
    private static final String USER_NICK_NAME = "user_nick_name";
    private static final String COOLIE = "cookies";

    private static final String SETTING_JS_EXERCISE_VOICE = "setting_js_exercise_voice";
    private static final String SETTING_HELP = "setting_help";
    private static final String SETTING_BGM = "setting_bgm";
    private static final String SETTING_SOUND = "setting_sound";
    private static final String EYE_SHIELD_TIME = "eye_shield_time";
    private static final String NEED_SHOW_EYESHIELD = "need_show_eyeshield";

    /**
     * These countdown and exit-time keys carry no user prefix, so one saved countdown is shared
     * across accounts.
     */
    private static final String TIME_DOWN = "time_down";
    private static final String TIME_DOWN_LEAVE = "time_down_leave";
    private static final String LATEST_EXIT_TIME = "latest_exit_time";

    private static final String COIN_LIMIT = "coin_limit";
    private static final String COIN_LIMIT_SHOW_DATE = "coin_limit_show_date";

    private static final String IS_LOW_MEMORY_MODE = "is_low_memory_mode";
    private static final String LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME = "latest_show_auto_update_dialog_time";
    private static final String ENTER_APP_TIME = "enter_app_time";
    private static final String APP_ON_BACK_TIME = "app_on_back_time";

    private static final String APP_TOTAL_PAUSE_TIME = "app_total_pause_time";
    private static final String CHECK_DEVICE_HAS_NAVIGATION_BAR = "check_device_has_navigation_bar";

    private static final String WEB_PACKAGE_LATEST_VERSION_PATH = "web_package_latest_version_path";
    private static final String WEB_PACKAGE_LATEST_DOWNLOAD_ID = "web_package_latest_download_id";
    private static final String WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR = "web_package_latest_download_file_dir";

    private static final String IS_FIRST_ENTER_PEPPAPIG_HOME = "is_first_enter_peppapig_home";
    private static final String IS_FIRST_ENTER_PEPPAPIG_EXERCISE = "is_first_enter_peppapig_ercise";
    private static final String IS_BIND_SUCCEED = "is_bind_succeed";

    private static final String VIP_NEW_KNOWLEDGE_ITEM_UPDATE_TIME_STAMP = "vipNewKnowledgeItemUpdateTimestamp";

    private static final String IS_PAD = "is_pad";

    // 上一次上报启动应用时间（进入首页）
    private static final String LATEST_TIME_REPORT_START_APP_ENTER_HOMEPAGE = "latest_time_report_start_app_enter_homepage";

    /**
     * The file is opened once, when the class loads, so MyApplication.getInstance() must already
     * return the running application by then.
     */
    private static final SharedPreferences mSp = MyApplication.getInstance().getApplicationContext()
            .getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);


    /**
     * 设置用户是否登录
     */
    public static boolean setUserIsLogin(boolean isLogin) {
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded.
        return mSp.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    /**
     * 获取用户登录状态
     * @return
     */

    public static boolean isUserLogin() {
        // Returns false when the flag was never written, so a fresh install counts as logged out.
        return mSp.getBoolean(IS_LOGIN, false);
    }

    /**
     * 设置用户ID
     * @param id
     */
    public static boolean setUserId(String id) {
        return mSp.edit().putString(USER_Id, id).commit();
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        // Returns an empty string when no id is stored. Every per-user key below is built from
        // this value, so settings saved with no stored id land on the bare suffix key.
        return mSp.getString(USER_Id, "");
    }

    /**
     * 设置用户名
     * @param userName
     */

    public static boolean setUserName(String userName) {
        return mSp.edit().putString(USER_NAME, userName).commit();
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public static String getUserName() {
        return mSp.getString(USER_NAME, "");
    }

    /**
     * 获取用户头像
     * @return 用户头像
     */
    public static String getUserHead() {
        String userHead = mSp.getString(USER_HEAD, "");
        // The stored value has NetWorkHelper.URL_FILE_DOWNLOAD prepended on read. An absent or
        // empty value returns an empty string rather than the bare prefix.
        return TextUtils.isEmpty(userHead) ? "" : NetWorkHelper.URL_FILE_DOWNLOAD + userHead;
    }

    /**
     * 设置用户头像
     * @param userHead
     */
    public static boolean setUserHead(String userHead) {
        // Stores the value exactly as given. Pass only the raw part, because getUserHead adds the
        // prefix again on every read.
        return mSp.edit().putString(USER_HEAD, userHead).commit();
    }

    public static String getUserNickName() {
        return mSp.getString(USER_NICK_NAME, "");
    }

    public static boolean setUserNickName(String userNickName) {
        return mSp.edit().putString(USER_NICK_NAME, userNickName).commit();
    }

    /**
     * 设置cookie
     * @param cookies
     */
    public static boolean setCookie(HashSet<String> cookies) {
        // Replaces the whole cookie set in one write; a null argument removes the key, as the
        // SharedPreferences editor specifies.
        return mSp.edit().putStringSet(COOLIE, cookies).commit();
    }

    /**
     * 获取cookie
     * @return
     */
    public static HashSet<String> getCookies() {
        // Returns null when nothing is stored. Otherwise it returns the set held by the
        // preferences cache cast to HashSet, which callers must not modify.
        return (HashSet<String>) mSp.getStringSet(COOLIE, null);
    }

    /**
     * 设置是否需要开启jsExercise练习的语音播放
     * @param voice
     */
    public static void setSettingJsExerciseVoice(boolean voice) {
        // For example, with user id 123 the key is 123setting_js_exercise_voice, so each account
        // keeps its own switch. apply changes the in-memory value at once and writes to disk in
        // the background.
        String key = getUserId() + SETTING_JS_EXERCISE_VOICE;
        mSp.edit().putBoolean(key, voice).apply();
    }

    /**
     * 获取设置是否需要开启jsExercise练习的语音播放
     * @return
     */
    public static boolean getSettingJsExerciseVoice() {
        String key = getUserId() + SETTING_JS_EXERCISE_VOICE;
        // Defaults to true, so voice stays on until this user turns it off.
        return mSp.getBoolean(key, true);
    }

    /**
     * 设置帮助信息开关状态
     */
    public static void setSettingHelp(boolean help) {
        String key = getUserId() + SETTING_HELP;
        mSp.edit().putBoolean(key, help).apply();
    }

    /**
     * 获取帮助信息开关状态
     * @return
     */
    public static boolean getSettingHelp() {
        String key = getUserId() + SETTING_HELP;
        // Uses the same per-user key scheme as the voice switch, and also defaults to on.
        return mSp.getBoolean(key, true);
    }

    /**
     * 设置背景音乐开关状态
     * @param bgm
     */
    public static void setSettingBgm(boolean bgm) {
        String key = getUserId() + SETTING_BGM;
        mSp.edit().putBoolean(key, bgm).apply();
    }

    /**
     * 获取背景音乐开关状态
     * @return
     */
    public static boolean getSettingBgm() {
        String key = getUserId() + SETTING_BGM;
        // A per-user switch; music counts as on when it was never set.
        return mSp.getBoolean(key, true);
    }

    /**
     * 设置音效开关状态
     */
    public static void setSettingSound(boolean sound) {
        String key = getUserId() + SETTING_SOUND;
        mSp.edit().putBoolean(key, sound).apply();
    }

    /**
     * 获取音效开关状态
     * @return
     */
    public static boolean getSettingSound() {
        String key = getUserId() + SETTING_SOUND;
        // A per-user switch; sound counts as on when it was never set.
        return mSp.getBoolean(key, true);
    }

    /**
     * 设置屏幕护眼时间
     * @param eyeShieldTime
     */
    public static void setEyeShieldTime(int eyeShieldTime) {
        String key = getUserId() + EYE_SHIELD_TIME;
        // The value is written before the restart below. apply updates the in-memory map
        // immediately, so any getEyeShieldTime call made during the restart already returns the
        // new time.
        mSp.edit().putInt(key, eyeShieldTime).apply();
        // 重启护眼计时任务,令新的时间生效
        EyeShieldManager.getInstance().restartTask();
    }

    /**
     * 获取屏幕护眼时间
     *
     *  默认情况下是20分钟
     * @return
     */
    public static int getEyeShieldTime() {
        String key = getUserId() + EYE_SHIELD_TIME;
        // The default applies per user, so each new account starts at 20 until it saves its own
        // value.
        return mSp.getInt(key, 20);
    }

    /**
     * 设置护眼是否要显示
     * @param YesOrNo
     */
    public static void setNeedShowEyeShield(boolean YesOrNo) {
        String key = getUserId() + NEED_SHOW_EYESHIELD;
        mSp.edit().putBoolean(key, YesOrNo).apply();
    }

    /**
     * 获取护眼是否要显示
     * @return
     */
    public static boolean isNeedShowEyeShield() {
        String key = getUserId() + NEED_SHOW_EYESHIELD;
        // Defaults to false, so the eye shield is hidden until it is enabled for this user.
        return mSp.getBoolean(key, false);
    }

    /**
     * 获取计时开始的退出时间
     * @return
     */
    public static long getExitTimeMillis() {
        // Returns 0 when no countdown start was ever saved.
        return mSp.getLong(TIME_DOWN, 0);
    }

    /**
     * 设置计时开始的退出时间
     * @param time
     */
    public static void setExitTimeMillis(long time) {
        mSp.edit().putLong(TIME_DOWN, time).apply();
    }

    /**
     * 设置计时剩余时间
     * @param mTimeLeave
     */
    public static void setExitTimeLeave(int mTimeLeave) {
        mSp.edit().putInt(TIME_DOWN_LEAVE, mTimeLeave).apply();
    }

    /**
     * 获取剩余计时时间
     * @return
     */
    public static int getExitTimeLeave() {
        // Returns 0 when no remaining time was saved.
        return mSp.getInt(TIME_DOWN_LEAVE, 0);
    }

    /**
     * 更新上次退出app时间
     */
    public static void updateLatestExitTime() {
        // Uses wall-clock time, so changing the device clock shifts any later comparison against
        // this value.
        mSp.edit().putLong(LATEST_EXIT_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * 获取上次退出app时间
     * @return
     */
    public static long getLatestExitTime() {
        // A value of 0 means no exit has been recorded yet.
        return mSp.getLong(LATEST_EXIT_TIME, 0);
    }

    /**
     * 设置金币限制
     * @param isLimit 是否限制
     */
    public static void setCoinLimit(boolean isLimit) {
        String key = getUserId() + COIN_LIMIT;
        // Stored per user, so switching accounts also switches which limit flag is read.
        mSp.edit().putBoolean(key, isLimit).apply();
    }

    /**
     * 获取金币限制
     *
     * @return
     */
    public static boolean isCoinLimit() {
        String key = getUserId() + COIN_LIMIT;
        return mSp.getBoolean(key, false);
    }

    /**
     * 更新金币限制提示框的显示日期为当天
     */
    public static void updateCoinLimitShowDate() {
        String key = getUserId() + COIN_LIMIT_SHOW_DATE;
        // Stores today's string from DateTimeUtils.formatDate under this user's key.
        // isCoinLimitNeededShow formats the date the same way, so both methods must keep the same
        // formatter for the strings to match.
        String currentDate = DateTimeUtils.formatDate(System.currentTimeMillis());
        mSp.edit().putString(key, currentDate).apply();
    }

    /**
     * 判断是否要显示日期弹窗,每天只显示一次
     * <p>
     *     获取到的日期和当前日期不一样,就显示
     * </p>
     * @return true 显示; false 不显示
     */
    public static boolean isCoinLimitNeededShow() {
        String key = getUserId() + COIN_LIMIT_SHOW_DATE;
        String currentDate = DateTimeUtils.formatDate(System.currentTimeMillis());
        // The first call on a new day returns true, because yesterday's stored string differs from
        // today's. After updateCoinLimitShowDate runs on the same day, the strings match and it
        // returns false. With nothing stored, the default differs from any non-empty date, so it
        // returns true.
        return !TextUtils.equals(currentDate, mSp.getString(key, ""));

    }

    /**
     * 设置是否是低配版模式
     * @param isLowMemory
     */
    public static void setIsLowMemoryMode(boolean isLowMemory) {
        // A device-wide flag with no user prefix, shared by every account.
        mSp.edit().putBoolean(IS_LOW_MEMORY_MODE, isLowMemory).apply();
    }

    public static boolean isLowMemoryMode() {
        return mSp.getBoolean(IS_LOW_MEMORY_MODE, false);
    }

    /**
     * 设置最近一次显示升级弹窗的时间
     * @param showTime
     */
    public static void setLatestShowAutoUpdateDialogTime(long showTime) {
        mSp.edit().putLong(LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME, showTime).apply();
    }

    /**
     *  获取最近一次显示升级弹窗的时间
     * @return
     */
    public static long getLatestShowAutoUpdateDialogTime() {
        // Returns 0 when the dialog was never recorded as shown.
        return mSp.getLong(LATEST_SHOW_AUTO_UPDATE_DIALOG_TIME,0L);
    }

    /**
     * 设置记录用户进入app的时间
     * @param enterAppTime
     */
    public static void setEnterAppTime(long enterAppTime) {
        mSp.edit().putLong(ENTER_APP_TIME, enterAppTime).apply();
    }

    /**
     * 获取记录用户进入app的时间
     * @return
     */
    public static long getEnterAppTime() {
        // Returns 0 when no entry time was recorded.
        return mSp.getLong(ENTER_APP_TIME,0L);
    }

    /**
     * 设置记录app前后台切换的时间
     * @param backTime
     */
    public static void setAppOnBackTime(long backTime) {
        mSp.edit().putLong(APP_ON_BACK_TIME, backTime).apply();
    }

    /**
     * 获取记录app前后台切换的时间
     * @return
     */
    public static long getAppOnBackTime() {
        // Returns 0 when no switch to the background was recorded.
        return mSp.getLong(APP_ON_BACK_TIME,0L);
    }

    /**
     * 记录app处于暂停状态的总计时间
     * @param appTotalPauseTime
     */
    public static void setAppTotalPauseTime(long appTotalPauseTime) {
        // Stores whatever total the caller passes; nothing here adds to it, so callers must read
        // the old total, add to it and write the result back.
        mSp.edit().putLong(APP_TOTAL_PAUSE_TIME, appTotalPauseTime).apply();
    }

    /**
     * 获取app处于暂停状态的总计时间
     * @return
     */
    public static long getAppTotalPauseTime() {
        // Returns 0 when no pause total was stored.
        return mSp.getLong(APP_TOTAL_PAUSE_TIME,0L);
    }

    /**
     * 设置设备是否有导航栏
     * @param hasNavigationBar
     */
    public static void setHasNavigationBar(boolean hasNavigationBar) {
        mSp.edit().putBoolean(CHECK_DEVICE_HAS_NAVIGATION_BAR, hasNavigationBar).apply();
    }

    /**
     * 获取设备是否有导航栏
     * @return
     */
    public static boolean hasNavigationBar() {
        // Returns false until a check stores true.
        return mSp.getBoolean(CHECK_DEVICE_HAS_NAVIGATION_BAR,false);
    }


    /**
     * 设置web_package 最新版本的路径
     * @param versionPath
     */
    public static void setWebPackageLatestVersionPath(String versionPath) {
        mSp.edit().putString(WEB_PACKAGE_LATEST_VERSION_PATH, versionPath).apply();
    }

    /**
     * 获取web_package最新版本的路径
     * @return
     */
    public static String getWebPackageLatestVersionPath() {
        // Falls back to android_asset when no path was stored.
        return mSp.getString(WEB_PACKAGE_LATEST_VERSION_PATH,"android_asset");
    }

    /**
     * 设置web_package 最新版本的下载id
     * @param downloadId
     */
    public static void setWebPackageLatestDownloadId(long downloadId) {
        mSp.edit().putLong(WEB_PACKAGE_LATEST_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * 获取web_package 最新版本的下载id
     * @return
     */
    public static Long getWebPackageLatestDownloadId() {
        // Returns -1 when no download id was stored; the long is boxed to Long on return.
        return mSp.getLong(WEB_PACKAGE_LATEST_DOWNLOAD_ID,-1);
    }

    /**
     * 设置web_package 下载存储目录
     * @param downloadFileDir
     */
    public static void setWebPackageLatestDownloadFileDir(String downloadFileDir) {
        mSp.edit().putString(WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR, downloadFileDir).apply();
    }

    /**
     * 获取web_package 下载存储目录
     * @return
     */
    public static String getWebPackageLatestDownloadFileDir() {
        // Returns an empty string when no directory was stored.
        return mSp.getString(WEB_PACKAGE_LATEST_DOWNLOAD_FILE_DIR,"");
    }

    /**
     * 设置是否是首次进入 小猪佩奇首页
     * @param isFirst
     */
    public static void setIsFirstEnterPeppapigHome(boolean isFirst) {
        mSp.edit().putBoolean(IS_FIRST_ENTER_PEPPAPIG_HOME, isFirst).apply();
    }


    /**
     * 获取是否是首次进入 小猪佩奇首页
     * 默认是true
     * @return
     */
    public static boolean isFirstEnterPeppapigHome() {
        // Defaults to true, so the first visit is reported until the flag is saved as false.
        return mSp.getBoolean(IS_FIRST_ENTER_PEPPAPIG_HOME,true);
    }

    /**
     * 设置是否是首次进入 小猪佩奇练习页
     * @param isFirst
     */
    public static void setIsFirstEnterPeppapigExercise(boolean isFirst) {
        mSp.edit().putBoolean(IS_FIRST_ENTER_PEPPAPIG_EXERCISE, isFirst).apply();
    }

    /**
     * 获取是否是首次进入 小猪佩奇练习页
     * 默认是true
     * @return
     */
    public static boolean isFirstEnterPeppapigExercise() {
        // Defaults to true, like the home-page flag, and uses its own separate key.
        return mSp.getBoolean(IS_FIRST_ENTER_PEPPAPIG_EXERCISE,true);
    }

    /**
     * 设置是否绑定成功
     * @param bindResult
     */
    public static void setBindSucceed(boolean bindResult) {
        String key = getUserId() + IS_BIND_SUCCEED;
        // Stored per user under the user id prefix.
        mSp.edit().putBoolean(key, bindResult).apply();
    }

    /**
     * 检查是否绑定成功
     * @return
     */
    public static boolean getBindSucceed() {
        String key = getUserId() + IS_BIND_SUCCEED;
        // Defaults to true, so an account with no stored result counts as bound.
        return mSp.getBoolean(key, true);
    }


    /**
     * 设置新增知识点的更新时间戳
     * @param vipNewKnowledgeItemUpdateTimeStamp
     */
    public static void setVipNewKnowledgeItemUpdateTimeStamp(long vipNewKnowledgeItemUpdateTimeStamp) {
        mSp.edit().putLong(VIP_NEW_KNOWLEDGE_ITEM_UPDATE_TIME_STAMP, vipNewKnowledgeItemUpdateTimeStamp).apply();
    }

    /**
     * 获取新增知识点的更新时间戳
     * @return
     */
    public static long getVipNewKnowledgeItemUpdateTimeStamp() {
        // Returns 0 when no timestamp was stored.
        return mSp.getLong(VIP_NEW_KNOWLEDGE_ITEM_UPDATE_TIME_STAMP,0);
    }

    /**
     * 设置isPad信息
     * @return
     */
    public static boolean setIsPad(boolean isPad) {
        // Uses commit, unlike most neighbouring flags, so a true result means the value was
        // written to storage before returning.
        return mSp.edit().putBoolean(IS_PAD, isPad).commit();
    }

    /**
     * 获取isPad信息
     * @return
     */
    public static boolean getIsPad() {
        return mSp.getBoolean(IS_PAD, false);
    }


    /**
     * 设置记录上次上报启动应用时间（进入首页）
     * @param latestTimeReportStartAppEnterHomepage
     */
    public static void setLatestTimeReportStartAppEnterHomepage(long latestTimeReportStartAppEnterHomepage) {
        // Not user-prefixed, so one timestamp covers all accounts.
        mSp.edit().putLong(LATEST_TIME_REPORT_START_APP_ENTER_HOMEPAGE, latestTimeReportStartAppEnterHomepage).apply();
    }

    /**
     * 获取记录上次上报启动应用时间（进入首页）
     * @return latestTimeReportStartAppEnterHomepage
     */
    public static long getLatestTimeReportStartAppEnterHomepage() {
        // Returns 0 when no report time was ever stored.
        return mSp.getLong(LATEST_TIME_REPORT_START_APP_ENTER_HOMEPAGE,0);
    }


}
