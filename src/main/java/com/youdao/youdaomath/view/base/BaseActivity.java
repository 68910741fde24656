/*
 * Base for the app's activities. onCreate creates a handler that holds the activity weakly, for
 * subclasses to post work on, hides the system bars and re-hides them on every system-UI
 * visibility change, and sets the enter transition. mStateSaved becomes true after
 * onSaveInstanceState or onStop and false after onCreate or onResume, and isStateSaved exposes it.
 * onResume restores background music, notifies the two analytics trackers and may open the
 * eye-shield screen. onPause notifies the trackers and sets the exit transition, and onDestroy
 * runs GCManager.gc in low-memory mode. Through AutoSize's CustomAdapt, screens scale against a
 * 640 dp or 360 dp design size.
 */
package com.youdao.youdaomath.view.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.youdao.pgslog.manager.YDLogTracker;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.manager.EyeShieldManager;
import com.youdao.youdaomath.manager.GCManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.SystemHelper;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.EyeShieldActivity;
import com.youdao.youdaomath.view.SplashActivity;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseActivity extends AppCompatActivity implements CustomAdapt{
    private static final String TAG = "BaseActivity";
    //解决leak
    public static class MyHandler extends Handler {
        WeakReference<BaseActivity> activityWeakReference;

        MyHandler(BaseActivity baseActivity) {
            activityWeakReference = new WeakReference<>(baseActivity);
        }
    }
    protected MyHandler mHandler;

    private boolean mStateSaved; //页面是否状态被保存

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the subclass's own onCreate code runs, since subclasses call super first
        // and then may post on it.
        mHandler = new MyHandler(this);
        //隐藏虚拟按键
        setVirtualButton();
        setActivityEnterAnim();
        mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateSaved = true;
    }

    private void setVirtualButton() {
        hideVirtualButton();
        // Runs again whenever the bars reappear, for example after a swipe, so immersive mode is
        // restored each time.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideVirtualButton();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BGMPlayer.getInstance().recoveryBGM();
        MobclickAgent.onResume(this);
        YDLogTracker.onResume(this);
        // Posted rather than run inline, so the eye-shield check runs after onResume returns.
        showEyeShieldIfNeeded();
        mStateSaved = false;
    }

    @Override
    protected void onPause() {
        YDLogTracker.onPause(this);
        super.onPause();
        MobclickAgent.onPause(this);
        // Called in onPause so the exit animation applies when this activity is left or finished.
        setActivityExitAnim();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SpUserInfoUtils.isLowMemoryMode()) {
            GCManager.gc();
        }
    }

    private void setActivityEnterAnim() {
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_no_activity);
    }

    private void setActivityExitAnim() {
        overridePendingTransition(R.anim.anim_no_activity, R.anim.anim_activity_exit);
    }

    // 修改虚拟按键状态
    protected void hideVirtualButton() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, so older devices keep their
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Each flag is looked up by name through SystemHelper. Casting a null result to
                // int unboxes null and throws NullPointerException, which the catch logs, leaving
                // the bars as they were.
                Object flagLayoutHideNavigation = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
                Object flagLayoutFullscreen = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
                Object flagHideNavigation = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
                Object flagFullscreen = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
                Object flagImmersiveSticky = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
                Object flagLayoutStable = SystemHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");

                SystemHelper.invokeInstanceMethod(
                        getWindow().getDecorView(),
                        "setSystemUiVisibility",
                        new Class[]{int.class},
                        new Object[]{(int) flagLayoutHideNavigation | (int) flagLayoutFullscreen | (int) flagHideNavigation | (int) flagFullscreen | (int) flagImmersiveSticky | (int) flagLayoutStable}
                );
            } catch (NullPointerException e) {
                Log.e(TAG, "hideVirtualButton", e);
            }
        }
    }

    private void showEyeShieldIfNeeded() {
        // The splash screen never triggers the eye-shield screen.
        if(this instanceof SplashActivity) {
            return;
        }
        mHandler.post(()->{
            if(EyeShieldManager.getInstance().isNeedShowEyeShield()) {
                startActivity(new Intent(getBaseContext(), EyeShieldActivity.class));
            }
        });
    }

    /**
     * True from onSaveInstanceState or onStop until the next onResume.
     */
    public boolean isStateSaved(){
        return mStateSaved;
    }

    @Override
    public boolean isBaseOnWidth() {
        return UiUtils.isScaleBaseOnScreenWidth();
    }

    @Override
    public float getSizeInDp() {
        // A 640 dp design size when scaling by width, otherwise 360 dp.
        return UiUtils.isScaleBaseOnScreenWidth()?640:360;
    }
}
