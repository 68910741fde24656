/*
 * Shows a Cocos2d-x scene with a native overlay, in which a fox marker stands for the user's
 * exercise progress. onCreate shows a loading dialog and registers a handler with FoxJniUtils,
 * then adds the GL view and the back, progress and start controls one second later. When that
 * handler receives message 1, it hides the loading dialog and pushes the progress held in
 * mNewFoxProgress to both the native scene and FoxProgressView. onResume fetches the progress over
 * Retrofit and stores it in that same field, clamped to 0..1. The screen follows device tilt
 * between the two landscape orientations only while the system auto-rotate setting is on, and it
 * re-checks that setting whenever it changes.
 */
package com.youdao.youdaomath.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.datamodel.ExerciseFoxProgressJsonDataModel;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.ExerciseService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.FoxJniUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.FoxProgressView;
import com.youdao.youdaomath.view.constructor.LoadingDialogDark;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DailyTrainingMapActivity extends Cocos2dxActivity {
    public static final String TAG = "DailyTrainingMapActivity";
    private FoxImageButton mBtnBack;
    private FoxProgressView mFoxProgressView;
    /**
     * Target progress in 0..1, set by the network response and by the move control; it reaches the
     * screen only when moveFox runs.
     */
    private float mNewFoxProgress;
    /**
     * Last value pushed by moveFox, starting at the float default 0, so a loaded progress of
     * exactly 0 is never pushed.
     */
    private float mOldFoxProgress;
    private FoxTextButton mStartBtn;
    private MyOrientationListener mOrientationListener;
    /**
     * Created by setRotationObserver in onCreate; onResume and onDestroy use it without a null
     * check, so it must exist before the first onResume.
     */
    RotationObserver mRotationObserver;
    /**
     * Replaced on every showLoading call, so hideLoading only closes the most recent dialog.
     */
    private LoadingDialogDark mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.e(TAG, "onCreate");
        initView();
        initAudio();
        // Set during creation so the enter animation pair applies to the transition that is
        // opening this activity.
        setActivityEnterAnim();
        // Turns tilt tracking on or off for the current auto-rotate setting; the observer created
        // next keeps it in step with later changes once onResume registers it.
        setAutoOrientation();
        setRotationObserver();
    }

    private void initView() {
        addJniFoxLetter();
    }

    /**
     * The loading dialog stays up until native code sends message 1 through the handler, not until
     * the views are added.
     */
    private void addJniFoxLetter() {
        showLoading();
        // The handler is created on the main thread here, so handleMessage runs on the main thread
        // and may touch views; message 1 is the only one acted on.
        FoxJniUtils.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        hideLoading();
                        // moveFox uses mFoxProgressView, which exists only after addView has run.
                        moveFox();
                        break;
                    default:
                        break;
                }
            }
        });
        // The Timer fires on its own background thread, so the view work is posted back with
        // runOnUiThread.
        TimerTask task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        addView();
                    }
                });
            }
        };
        Timer timer = new Timer();
        // One-shot delay of 1000 ms before the GL surface and the overlay controls are attached.
        timer.schedule(task, 1000);
    }

    private void addView() {
        // The GL surface goes into the inherited mFrameLayout first, so the controls added after
        // it are drawn above it.
        mFrameLayout.addView(getGLSurfaceView());
        addBackBtn();
        addProgressImage();
        addStartBtn();
    }

    private void addBackBtn() {
        // Sizes and margins are given in dp and converted to pixels, for example 45 by 32 dp here;
        // with no gravity set, the button sits at the top-left.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UiUtils.dipToPx(45), UiUtils.dipToPx(32));
        layoutParams.setMargins(UiUtils.dipToPx(20), UiUtils.dipToPx(8), 0, 0);
        mBtnBack = new FoxImageButton(getContext());
        mBtnBack.setBackgroundResource(R.drawable.ic_back_title_activity_daily_training);
        mFrameLayout.addView(mBtnBack, layoutParams);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                // Finishing also runs onPause, which sets the exit animation.
                finish();
            }
        });
    }

    private void addProgressImage() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UiUtils.dipToPx(49), UiUtils.dipToPx(70));
        params.gravity = Gravity.BOTTOM;
        params.setMargins(UiUtils.dipToPx(24), 0, 0, UiUtils.dipToPx(29));
        mFoxProgressView = new FoxProgressView(this);
        mFrameLayout.addView(mFoxProgressView, params);
    }

    private void addStartBtn() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UiUtils.dipToPx(200), UiUtils.dipToPx(42));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setMargins(0, 0, 0, UiUtils.dipToPx(12));
        mStartBtn = new FoxTextButton(this);
        mStartBtn.setBackgroundResource(R.drawable.bg_btn_start_fox_map);
        mStartBtn.setText("开始");
        mStartBtn.setTextColor(Color.WHITE);
        mStartBtn.setGravity(Gravity.CENTER);
        mFrameLayout.addView(mStartBtn, params);
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance().play(R.raw.click_common);
                // Logged-in users go straight to training; others get a prompt whose cancel button
                // still opens training.
                if (SpUserInfoUtils.isUserLogin()) {
                    goDailyTrainingActivity();
                } else {
                    guideLogin();
                }
                // Reported on every press, after either branch has started, with whatever user id
                // is stored.
                ReportHelper.report("Mission_Start", SpUserInfoUtils.getUserId());
            }
        });
    }

    /**
     * Adds a bottom-right control that advances the target by 0.2 per press and applies it at
     * once.
     */
    private void addMoveBtn() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UiUtils.dipToPx(70), UiUtils.dipToPx(46));
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.setMargins(0, 0, 0, UiUtils.dipToPx(15));
        TextView tvMove = new TextView(this);
        tvMove.setBackgroundColor(Color.parseColor("#FDCB2E"));
        tvMove.setText("移动");
        tvMove.setTextColor(Color.WHITE);
        tvMove.setGravity(Gravity.CENTER);
        mFrameLayout.addView(tvMove, layoutParams);
        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNewFoxProgress = mNewFoxProgress + 0.2f;
                // Clamps at 1: 0.9 becomes 1.1 and then 1.0; once the target is 1.0, further
                // presses leave it unchanged, so moveFox pushes nothing.
                mNewFoxProgress = mNewFoxProgress > 1f ? 1f : mNewFoxProgress;
                moveFox();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.e(TAG, "onResume");
        MobclickAgent.onResume(this);
        // The BGM is set again on each resume, as in onCreate, before recoveryBGM is called.
        initAudio();
        recoveryBGM();
        // Runs on every resume, so coming back from training refreshes the stored target progress.
        loadExerciseProgress();
        mRotationObserver.startObserver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest intent rather
        // than the launching one.
        setIntent(intent);
        LogHelper.e(TAG, "onNewIntent");
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_daily_training, true);
    }

    private void recoveryBGM() {
        BGMPlayer.getInstance().recoveryBGM();
    }

    /**
     * Only the target value is updated here; nothing calls moveFox, so the fox moves the next time
     * moveFox runs.
     */
    private void loadExerciseProgress() {
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        ExerciseService service = retrofit.create(ExerciseService.class);
        // All three request arguments are fixed literals; no user id from SpUserInfoUtils is
        // passed.
        Call<ExerciseFoxProgressJsonDataModel> callExerciseProgress = service.getExerciseProgress("getExerciseProgress", 1554069898161605L, "K.1.0.0.android");
        callExerciseProgress.enqueue(new Callback<ExerciseFoxProgressJsonDataModel>() {
            @Override
            public void onResponse(Call<ExerciseFoxProgressJsonDataModel> call, Response<ExerciseFoxProgressJsonDataModel> response) {
                // Non-2xx responses are dropped without a message, which leaves the previous
                // target in place.
                if (!response.isSuccessful()) {
                    return;
                }
                ExerciseFoxProgressJsonDataModel exerciseFoxProgressJsonDataModel = response.body();
                float progress = exerciseFoxProgressJsonDataModel.getProgress();
                LogHelper.e("progress", "progress::" + progress);
                mNewFoxProgress = progress;
                // Clamps the reported value into 0..1: 1.3 becomes 1.0 and -0.2 becomes 0.0.
                mNewFoxProgress = mNewFoxProgress > 1f ? 1f : mNewFoxProgress;
                mNewFoxProgress = mNewFoxProgress < 0f ? 0f : mNewFoxProgress;
            }

            @Override
            public void onFailure(Call<ExerciseFoxProgressJsonDataModel> call, Throwable t) {
                // A failed request is only logged, and the target stays as it was.
                LogHelper.e("response", "t::" + t.toString());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Set in onPause so the exit animation pair covers the transition away from this activity,
        // whether it finishes or starts another one.
        setActivityExitAnim();
    }

    private void setActivityEnterAnim() {
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_no_activity);
    }

    private void setActivityExitAnim() {
        overridePendingTransition(R.anim.anim_no_activity, R.anim.anim_activity_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopObserver undoes the registration made in onResume, and disable stops the listener's
        // sensor callbacks.
        mRotationObserver.stopObserver();
        mOrientationListener.disable();
    }

    private void showLoading() {
        // A new dialog is made on each call; the key listener below lets the user leave the screen
        // while loading is still under way.
        mLoadingDialog = new LoadingDialogDark(this);
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back both closes the dialog and ends the activity, and returning true
                        // consumes the key so the dialog's own back handling does not run.
                        dialog.dismiss();
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
        mLoadingDialog.show();
    }

    private void hideLoading() {
        // Returns when no dialog was created or it is already closed, so repeated calls do
        // nothing.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog.cancel();
    }

    /**
     * Sends the target to both the native scene and the overlay view and then records it; when the
     * old and new values are equal, both sends are skipped.
     */
    private void moveFox() {
        if (mNewFoxProgress != mOldFoxProgress) {
            FoxJniUtils.setFoxProgress(mNewFoxProgress);
            mFoxProgressView.setProgress(mNewFoxProgress);
            mOldFoxProgress = mNewFoxProgress;
        }
    }

    // 手机监听部分
    private void setAutoOrientation() {
        if (mOrientationListener == null) {
            mOrientationListener = new MyOrientationListener(this);
        }
        // A missing setting reads as 0 and is treated as auto-rotate off.
        boolean autoRotateOn = (Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        //检查系统是否开启自动旋转
        if (autoRotateOn) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    private void setRotationObserver() {
        // Creating the Handler on the main thread makes onChange arrive on the main thread.
        mRotationObserver = new RotationObserver(new Handler());
    }

    /**
     * Watches the system auto-rotate setting and re-runs setAutoOrientation on each change,
     * enabling or disabling tilt tracking to match.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogHelper.e(TAG, "setAutoOrientation");
            setAutoOrientation();
        }

        public void startObserver() {
            // false means that only this exact setting URI is watched, not any URIs below it.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false,
                    this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    class MyOrientationListener extends OrientationEventListener {
        public MyOrientationListener(Context context) {
            super(context);
        }

        public MyOrientationListener(Context context, int rate) {
            super(context, rate);
        }

        /**
         * Angles are in degrees 0..359, or -1 when the device lies flat. Only 226..314 and 46..134
         * act: 270 requests landscape, 90 requests reverse landscape, and 0, 180 or -1 keep the
         * current orientation.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            LogHelper.d(TAG, "orention" + orientation);
            int nowOrientation = getResources().getConfiguration().orientation;
            if (225 < orientation && orientation < 315) {
                LogHelper.d(TAG, "设置横屏");
                //设置横屏
                if (nowOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else if (45 < orientation && orientation < 135) {
                LogHelper.d(TAG, "反向横屏");
                //设置反向横屏
                if (nowOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    /**
     * Passes the title, description and both button labels as string resources in the argument
     * Bundle.
     */
    private void guideLogin() {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", getContext().getString(R.string.text_title_tip_login));
        bundle.putString("tag_des_confirm_dialog", getContext().getString(R.string.text_des_tip_login));
        bundle.putString("tag_cancel_confirm_dialog", getContext().getString(R.string.text_btn_tip_login_cancel));
        bundle.putString("tag_confirm_confirm_dialog", getContext().getString(R.string.text_btn_tip_login_confirm));
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClick() {
                goLogin();
            }
        });
        confirmDialogFragment.setOnCancelClickListener(new ConfirmDialogFragment.OnCancelClickListener() {
            @Override
            public void onClick() {
                // Cancel still lets the user train without logging in.
                goDailyTrainingActivity();
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(fragmentTransaction, TAG);
    }

    private void goDailyTrainingActivity() {
        Intent intent = new Intent(getContext(), DailyTrainingActivity.class);
        startActivity(intent);
    }

    private void goLogin() {
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Shown with the tag "DailyTrainingMapActivity", the same string that
        // NetEaseEmailLoginDialogFragment.goTagPage switches on.
        loginDialogFragment.show(fragmentTransaction, TAG);
    }
}
