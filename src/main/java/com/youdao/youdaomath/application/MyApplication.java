/*
 * Runs app-wide start-up and shutdown. onCreate stores the singleton, then in order installs the
 * crash handler, sets up the login and URS SDKs, swaps in the app font, and registers a home-key
 * receiver and a foreground/background listener; after that it starts analytics and records the
 * start time. onTerminate removes the receiver and listener, cancels the eye-shield task, shuts
 * down background music and saves the exit time. When the app goes to the background, the listener
 * pauses all three audio players and the eye-shield task. When it returns, it resumes the task,
 * and in both cases it records timing through AppRecordManager.
 */
package com.youdao.youdaomath.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;

import com.meituan.android.walle.WalleChannelReader;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.umeng.analytics.MobclickAgent;
import com.youdao.youdaomath.manager.AppRecordManager;
import com.youdao.youdaomath.manager.EyeShieldManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.receiver.HomeWatcherReceiver;
import com.youdao.youdaomath.utils.AppStartTimeUtil;
import com.youdao.youdaomath.utils.JNIUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.MyCrashHandler;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.lang.reflect.Field;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    private AppFrontBackHelper mAppFrontBackHelper = new AppFrontBackHelper();

    /**
     * Set in onCreate, or by the current version's MathApplication (a subclass in this package
     * that replaces this start-up), so getInstance returns null before the application has been
     * created.
     */
    static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup call, so code reached from the calls below already finds
        // getInstance non-null.
        mInstance = this;
        setupCrashHandler();
        setupLoginSDK();
        setupURSdk();
        initTypeface();
        registerHomeKeyReceiver(this);
        initAppFrontBackHelper();

        // Analytics starts once the other setup is done, using the channel that WalleChannelReader
        // reads from the installed package.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), UMENG_APPKEY, WalleChannelReader.getChannel(getApplicationContext()), MobclickAgent.EScenarioType.E_UM_NORMAL));

        // Recorded last, so the stamp is taken after every setup step above has run.
        AppStartTimeUtil.setAppStartTime();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases what onCreate registered, in the same order, before stopping eye-shield timing
        // and background music.
        unregisterHomeKeyReceiver(this);
        mAppFrontBackHelper.unRegister(this);
        EyeShieldManager.getInstance().cancelTask();
        BGMPlayer.getInstance().exitBGMPlayer();

        // Saved last, after the players and timers are stopped.
        SpUserInfoUtils.updateLatestExitTime();
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    private void setupCrashHandler() {
        MyCrashHandler.setupDefaultHandler(this);
    }

    private void setupLoginSDK() {
        NetWorkHelper.getInstance().setupLoginSDK();
    }

    private void setupURSdk() {
        URSdk.createAPI(this, false, new NEConfig.NEConfigBuilder().product(JNIUtils.getURSdkProductFromJNI())
                .ursServerPublicKey(JNIUtils.getURSdkServerPubKeyFromJNI()).ursClientPrivateKey(JNIUtils.getURSdkClientPriKeyFromJNI()).build());
    }

    /**
     * Reads the bundled font and writes it into the static Typeface.MONOSPACE field by reflection,
     * so any view that asks for monospace draws in this font. If the field is missing or cannot be
     * written, the stack trace is printed and the platform monospace stays in place.
     */
    private void initTypeface() {
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/ymath.ttf");
        try {
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            // Needed because MONOSPACE is final; without it field.set throws
            // IllegalAccessException.
            field.setAccessible(true);
            field.set(null, mTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so unregisterHomeKeyReceiver finds the same instance that registerHomeKeyReceiver
     * created; each register call replaces it with a new receiver.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver;

    static void registerHomeKeyReceiver(Context context) {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is the broadcast the system sends when it closes system
        // dialogs, for example on a home-key press.
        IntentFilter mHomeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, mHomeFilter);
    }

    private static void unregisterHomeKeyReceiver(Context context) {
        // Skips unregistering when registration never ran, which avoids the
        // IllegalArgumentException that unregisterReceiver throws for an unknown receiver.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    void initAppFrontBackHelper() {
        // The listener is held by mAppFrontBackHelper until onTerminate calls unRegister with the
        // same application.
        mAppFrontBackHelper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                // Resumes the eye-shield timer that onBack paused, then records the time spent
                // away.
                EyeShieldManager.getInstance().resumeTask();
                LogHelper.e(TAG, "onFront");
                AppRecordManager.recordPauseAppTotalTime();
            }

            @Override
            public void onBack() {
                // Pauses music, voice and sound effects separately because each player is its own
                // singleton; none of them is resumed in onFront.
                BGMPlayer.getInstance().pauseBGM();
                VoicePlayer.getInstance().pauseVoice();
                SoundPlayer.getInstance().pauseSound();
                EyeShieldManager.getInstance().pauseTask();
                LogHelper.e(TAG, "onBack");
                AppRecordManager.recordAppOnBackTime();
            }
        });
    }

    /**
     * Returns the installed versionName, or an empty string if any exception occurs during the
     * package lookup.
     */
    public String getAppVersionName() {
        try {
            return getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
