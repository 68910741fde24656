/*
 * Home screen activity that ties together user info, home hints, background music and exit
 * handling. onCreate builds the data-bound layout and stores device traits (memory class,
 * navigation bar) in SpUserInfoUtils. It also starts log tracking and the web-package update, and
 * may open the phone-binding dialog. Each onResume sets the music, refreshes user info and home
 * hints through two ViewModels, and checks for an APK update. Their LiveData are observed once and
 * re-requested on later resumes, and the observers write nickname, coins, avatar, VIP badge,
 * course tip and activity entrance into the binding. Leaving takes two back presses, and onDestroy
 * ends the whole process.
 */
package com.youdao.youdaomath.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.android.walle.WalleChannelReader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.youdao.pgslog.manager.LogConfig;
import com.youdao.pgslog.manager.YDLogTracker;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.databinding.ActivityMainBinding;
import com.youdao.youdaomath.listener.MainActivityOnClickListener;
import com.youdao.youdaomath.livedata.HomeHintInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.AppRecordManager;
import com.youdao.youdaomath.manager.SpecialDeviceManager;
import com.youdao.youdaomath.manager.StoragePermissionManager;
import com.youdao.youdaomath.manager.UpdateVersionManger;
import com.youdao.youdaomath.manager.UpdateWebPackageManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.AppStartTimeUtil;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.SystemHelper;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.login.LoginFromUserInfo;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;
import com.youdao.youdaomath.viewmodel.HomeHintViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeConfig;

public class MainActivity extends BaseActivity{
    public static final String TAG = "MainActivity";
    private ActivityMainBinding mBinding;
    /**
     * Set by the first back press and cleared by a timer after BACK_KEY_PRESSED_INTERVAL; a second
     * press while it is true finishes the activity.
     */
    boolean mBackKeyPressed = false;
    /**
     * Window in milliseconds for the second back press, passed directly to Timer.schedule.
     */
    static final int BACK_KEY_PRESSED_INTERVAL = 2000;
    private UserViewModel mUserViewModel;
    private MutableLiveData<UserInfo> mUserInfoLiveData;
    /**
     * Last avatar URL handed to Picasso, so a repeated user info with the same image does not
     * reload it; set to "" when logged out so a later login compares against an empty string
     * instead of the old URL.
     */
    private String mOldHeadPortraitUrl;
    /**
     * Latest non-null user info; null until the observer first fires, and the daily report then
     * sends an empty userType.
     */
    private UserInfo mUserInfo;
    private boolean mIsVip;
    /**
     * Avatar target size in pixels, read from dimensions in initView and passed to Picasso's
     * resize.
     */
    private static int mIcHeadPortraitWidth;
    private static int mIcHeadPortraitHeight;
    /**
     * Makes the eye-shield time be copied into preferences only once per activity instance, on the
     * first user info whose pet is not -1.
     */
    private boolean mHasUpdateEyeShieldTime;
    //保存活动上下线红点信息
    private HomeHintViewModel mHomeHintViewModel;
    private MutableLiveData<HomeHintInfo> mHomeHintInfoLiveData;
    /**
     * Timestamp from the latest course tip; stays -1 until a tip with VIP data arrives.
     */
    private long mVipNewKnowledgeItemUpdateTimestamp = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.e(TAG, "onCreate");
        AppStartTimeUtil.printAppEnterMainActivityTime();
        // Custom fragment sizing is enabled before initView inflates the layout.
        initAutoSizeConfig();
        initView();
        // Must run before onResume's setUserInfo, which reads the stored low-memory flag to choose
        // the avatar bitmap config.
        initMemoryClass();
        LogHelper.e(TAG, "width::"+UiUtils.getScreenWidthPixels(this));
        LogHelper.e(TAG, "height::"+UiUtils.getScreenHeightPixels(this));
        LogHelper.e(TAG, "density::"+UiUtils.getScreenDensity());
        LogHelper.e(TAG, "dpi::"+UiUtils.getScreenDensityDpi());
        LogHelper.e(TAG, "首页右宽::"+this.getResources().getDimension(R.dimen.rl_title_right_width_activity_main));
        LogHelper.e(TAG, "设备厂商::"+ SystemHelper.getDeviceBrand());
        LogHelper.e(TAG, "设备型号::"+SystemHelper.getSystemModel());
        LogHelper.e(TAG, "制造商::"+SystemHelper.getSystemProduct());
        StoragePermissionManager.getInstance().initPermission(this);
        initLogTracker();
        AppRecordManager.recordEnterApp();
        //自动更新webPackage
        autoUpdateWebPackage();
        // checkHasNavigationBar reads the device type this call determines, so the two calls must
        // stay in this order.
        SpecialDeviceManager.checkIfSpecialDeviceType();
        checkHasNavigationBar();
        initBindStage();

    }

    /**
     * Opens the phone-number dialog, tagged as coming from wx_login, only when a user is logged in
     * but preferences say binding has not succeeded; otherwise nothing happens.
     */
    private void initBindStage() {
        if(SpUserInfoUtils.isUserLogin() && !SpUserInfoUtils.getBindSucceed()) {

            PhoneNumberLoginDialogFragment dialog = new PhoneNumberLoginDialogFragment();
            LoginFromUserInfo.setLoginFromTag("wx_login");
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.show(fragmentTransaction, MainActivity.TAG);
        }
    }

    private void initAutoSizeConfig() {
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    private void initView(){
        // The click listener receives the binding so it can reach the views itself.
        mBinding = DataBindingUtil.setContentView(this, R.layout.old_activity_main);
        mBinding.setOnClickListener(new MainActivityOnClickListener(this, mBinding));
        mIcHeadPortraitWidth = (int) this.getResources().getDimension(R.dimen.ic_head_portrait_width_activity_main);
        mIcHeadPortraitHeight = (int) this.getResources().getDimension(R.dimen.ic_head_portrait_height_activity_main);
        // getWidth is 0 before layout, so the real content width is pushed to UiUtils after the
        // first layout pass; the listener removes itself, so this happens once.
        mBinding.rlContentMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogHelper.e(TAG, "screenWidth::"+mBinding.rlContentMain.getWidth());
                UiUtils.setScreenWidthPixels(mBinding.rlContentMain.getWidth());

                mBinding.rlContentMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Memory class is the per-app heap limit in megabytes; below 256 turns on low-memory mode,
     * e.g. 192 gives true and 512 gives false. The flag is stored in preferences, where the medal
     * screen reads it too.
     */
    private void initMemoryClass() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int memory = am.getMemoryClass();
        LogHelper.e(TAG, "memory::"+memory);
        if(memory < 256) {
            SpUserInfoUtils.setIsLowMemoryMode(true);
        } else {
            SpUserInfoUtils.setIsLowMemoryMode(false);
        }
    }

    private void checkHasNavigationBar() {
        // When SpecialDeviceManager reports type 1, no navigation bar is recorded; any other type
        // asks UiUtils.
        if(SpecialDeviceManager.getDeviceType() == 1) {
            SpUserInfoUtils.setHasNavigationBar(false);
        } else {
            SpUserInfoUtils.setHasNavigationBar(UiUtils.checkDeviceHasNavigationBar());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.e(TAG, "onResume");
        // Called on each resume, so the main music is set again after screens such as the medal
        // screen switch to their own track.
        initAudio();
        setUserInfo();
        // The APK update check runs on every resume, while the web-package update runs only once
        // in onCreate.
        autoUpdate();
        initHomeHintInfo();
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_main, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitBGMPlayer();
        // Music is stopped first, then the whole process is killed, so destroying this activity
        // ends the app rather than only this screen.
        exitProcess();
    }

    private void exitProcess() {
        // Analytics is notified before the kill.
        MobclickAgent.onKillProcess(this);//结束友盟服务；
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it; views are refreshed by onResume,
        // not here.
        setIntent(intent);
        LogHelper.e(TAG, "onNewIntent");
    }

    private void exitBGMPlayer() {
        BGMPlayer.getInstance().exitBGMPlayer();
    }

    /**
     * 设置个人信息
     */
    private void setUserInfo() {
        LogHelper.e(TAG, "setUserInfo");
        if(SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG, "isUserLogin");
            // ViewModel and LiveData are created on the first logged-in resume; later resumes call
            // getUserInfo again instead of adding a second observer.
            if(mUserViewModel == null)
                mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            if(mUserInfoLiveData == null) {
                mUserInfoLiveData = mUserViewModel.getUserInfo();
                // Observer is tied to this activity's lifecycle; null values are ignored, so the
                // screen keeps its previous content.
                mUserInfoLiveData.observe(this, userInfo -> {
                    LogHelper.e(TAG, "userInfo::" + userInfo);
                    if (userInfo != null) {
                        mUserInfo = userInfo;
                        String nickName;
                        // A null or empty nickname falls back to the default string resource.
                        if (!TextUtils.isEmpty(userInfo.getUn())) {
                            nickName = userInfo.getUn();
                        } else {
                            nickName = getString(R.string.text_default_nick_name_personal_center_activity);
                        }
                        mBinding.mainNickName.setText(nickName);
                        LogHelper.e(TAG, "mainNickName::" + nickName);
                        mBinding.tvCoin.setText(String.valueOf(userInfo.getEnergy()));
                        LogHelper.e(TAG, "tvCoin::" + userInfo.getEnergy());
                        // Avatar URL is the download prefix plus the image id from user info.
                        String headPortraitUrl = NetWorkHelper.URL_FILE_DOWNLOAD + userInfo.getImg();
                        // TextUtils.equals returns false against a null old URL, so the first user
                        // info always loads the image.
                        if (!TextUtils.equals(headPortraitUrl, mOldHeadPortraitUrl)) {
                            // Placeholder and error both show the default portrait; low-memory
                            // mode decodes as RGB_565, otherwise ARGB_4444.
                            Picasso.get().load(headPortraitUrl)
                                    .placeholder(R.drawable.ic_head_portrait_default)
                                    .error(R.drawable.ic_head_portrait_default)
                                    .resize(mIcHeadPortraitWidth, mIcHeadPortraitHeight)
                                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                                    .into(mBinding.icHeadPortrait);
                            mOldHeadPortraitUrl = headPortraitUrl;
                        }
                        // Coin limit flag is persisted on every user info update.
                        SpUserInfoUtils.setCoinLimit(userInfo.isEnergyL());
                        //同步护眼时间
                        if (!mHasUpdateEyeShieldTime) {
                            // A pet of -1 is skipped and the flag stays false, so a later update
                            // can still sync the time.
                            if (userInfo.getPet() != -1) {
                                SpUserInfoUtils.setEyeShieldTime(userInfo.getPet());
                                mHasUpdateEyeShieldTime = true;
                            }
                        }

                        // Null VIP info counts as not VIP.
                        mIsVip = userInfo.getVipInfo() != null && userInfo.getVipInfo().isVip();
                        setVipInfo(mIsVip);

                        // Image id and nickname are stored as received, even when the nickname is
                        // empty.
                        SpUserInfoUtils.setUserHead(userInfo.getImg());
                        SpUserInfoUtils.setUserNickName(userInfo.getUn());
                    }
                });
            } else {
                mUserViewModel.getUserInfo();
            }
        } else {
            LogHelper.e(TAG, "NotLogin");
            // Logged-out state shows the default nickname, zero coins, the default portrait and
            // the non-VIP badge.
            mBinding.mainNickName.setText(R.string.main_title_nickname);
            mBinding.tvCoin.setText(String.valueOf(0));
            mBinding.icHeadPortrait.setImageResource(R.drawable.ic_head_portrait_default);
            mOldHeadPortraitUrl = "";
            setVipInfo(false);
        }
        //上报数据
        long latestTimeReportStartAppReportHomepage = SpUserInfoUtils.getLatestTimeReportStartAppEnterHomepage();
        long currentTime = System.currentTimeMillis();
        // The homepage report goes out at most once per day as judged by DateTimeUtils.isSameDay:
        // e.g. last report yesterday 23:00 and a resume today 08:00 sends one, and a second resume
        // at 09:00 sends none.
        if(!DateTimeUtils.isSameDay(currentTime, latestTimeReportStartAppReportHomepage)) {
            Map<String, String> map = new HashMap<>();
            map.put("loginState", SpUserInfoUtils.isUserLogin() ? "1" : "0");
            map.put("userId", SpUserInfoUtils.getUserId());
            // On the first resume the observer may not have fired yet, so userType can be empty
            // and vipState reflects the last known mIsVip.
            map.put("userType", mUserInfo == null ? "" : ReportHelper.getLoginString(mUserInfo));
            map.put("vipState", mIsVip ? "1" : "0");
            map.put("switchButton_exercise_voice", SpUserInfoUtils.getSettingJsExerciseVoice() ? "1" : "0"); // 语音播报自动朗读算式题
            map.put("switchButton_bgm", SpUserInfoUtils.getSettingBgm() ? "1" : "0");// 背景音乐
            map.put("switchButton_sound", SpUserInfoUtils.getSettingSound() ? "1" : "0");// 音效
            map.put("switchButton_help", SpUserInfoUtils.getSettingHelp() ? "1" : "0");// 辅助工具
            map.put("eyeShield_time", "" + SpUserInfoUtils.getEyeShieldTime());// 护眼时间【时长】 int
            ReportHelper.YDReport("Start_App_Enter_HomePage", map);
            // Timestamp is saved only when a report is sent, so skipped resumes do not move it.
            SpUserInfoUtils.setLatestTimeReportStartAppEnterHomepage(currentTime);
        }
    }

    /**
     * Switches the badge between two backgrounds, labels and text sizes: 9sp for VIP, 7sp
     * otherwise.
     */
    private void setVipInfo(boolean isVip) {
        LogHelper.e(TAG, "设置VIP相关信息");
        if(isVip){
            mBinding.btnVip.setBackgroundResource(R.drawable.bg_vip_main_activity);
            mBinding.btnVip.setText("VIP会员");
            mBinding.btnVip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        } else {
            mBinding.btnVip.setBackgroundResource(R.drawable.bg_not_vip_main_activity);
            mBinding.btnVip.setText("未开通VIP");
            mBinding.btnVip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        }
    }


    @Override
    public void onBackPressed() {
        // First press shows the exit tip and arms the flag, and a Timer clears it after 2000 ms; a
        // second press inside that window takes the else branch.
        if (!mBackKeyPressed) {
            CommonToast.showShortToast(getResources().getString(R.string.main_exit_tip));
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, BACK_KEY_PRESSED_INTERVAL);
        } else {
            // Usage time is reported before finish, which leads to onDestroy and the process exit.
            AppRecordManager.reportUseAppTime(this);
            finish();
        }
    }

    public void initLogTracker() {
        // Tracker uses the application context, debug mode off, and the channel read by
        // WalleChannelReader.
        YDLogTracker.init(new LogConfig.Builder(MyApplication.getInstance().getApplicationContext())
                .setDebugMode(false)
                .setChannel(WalleChannelReader.getChannel(MyApplication.getInstance().getApplicationContext()))
                .build());
    }

    /**
     * 自动更新
     */
    private void autoUpdate() {
        UpdateVersionManger.getUpdateVersionAPK(this);

    }

    /**
     * 自动更新webPackage
     */
    private void autoUpdateWebPackage() {
        new UpdateWebPackageManager().getUpdateVersionWebPackage(this);
    }

    /**
     * 初始化首页提示信息
     */
    private void initHomeHintInfo() {
        // Same pattern as setUserInfo: the first resume creates and observes the LiveData with the
        // stored VIP knowledge timestamp; later resumes request again with the currently stored
        // timestamp.
        if(mHomeHintViewModel == null)
            mHomeHintViewModel = ViewModelProviders.of(this).get(HomeHintViewModel.class);
        if(mHomeHintInfoLiveData == null) {
            mHomeHintInfoLiveData = mHomeHintViewModel.getHomeHintInfo(SpUserInfoUtils.getVipNewKnowledgeItemUpdateTimeStamp());
            // Each value updates both the course tip and the cooperative activity entrance.
            mHomeHintInfoLiveData.observe(this, homeHintInfo -> {
                //设置课程更新小贴士
                setCurriculumVipTipInfo(homeHintInfo);
                //设置合作活动入口
                setCooperativeIpEntrance(homeHintInfo);
            });
        } else {
            mHomeHintViewModel.getHomeHintInfo(SpUserInfoUtils.getVipNewKnowledgeItemUpdateTimeStamp());
        }

    }

    /**
     * 设置课程更新小贴士
     * @param homeHintInfo
     */
    private void setCurriculumVipTipInfo(HomeHintInfo homeHintInfo) {
        // The tip becomes visible only when homeHintInfo, FreePractice and FreePracticeVip are all
        // non-null; otherwise its visibility and the timestamp field stay unchanged.
        if(homeHintInfo != null) {
            HomeHintInfo.FreePractice freePractice = homeHintInfo.getFreePractice();
            if(freePractice != null) {
                HomeHintInfo.FreePractice.FreePracticeVip freePracticeVip = freePractice.getFreePracticeVip();
                if(freePracticeVip != null) {
                    mBinding.llCurriculumVipTipInfo.setVisibility(View.VISIBLE);
                    mBinding.tvCurriculumVipTipInfo.setText(freePracticeVip.getContent());
                    // Timestamp is kept in memory only; nothing here writes it to preferences.
                    setVipNewKnowledgeItemUpdateTimestamp(freePracticeVip.getVipNewKnowledgeItemUpdateTimestamp());
                }
            }
        }
    }

    /**
     * Returns -1 until a course tip with VIP data has been received.
     */
    public long getVipNewKnowledgeItemUpdateTimestamp() {
        return mVipNewKnowledgeItemUpdateTimestamp;
    }

    private void setVipNewKnowledgeItemUpdateTimestamp(long vipNewKnowledgeItemUpdateTimestamp) {
        mVipNewKnowledgeItemUpdateTimestamp = vipNewKnowledgeItemUpdateTimestamp;
    }

    /**
     * 设置合作活动入口
     * @param homeHintInfo
     */
    private void setCooperativeIpEntrance(HomeHintInfo homeHintInfo) {
        // A null event leaves the entrance unchanged; online shows it and makes it clickable,
        // offline hides it with GONE and disables clicks.
        if(homeHintInfo != null) {
            HomeHintInfo.Event event = homeHintInfo.getEvent();
            if(event != null) {
                LogHelper.e(TAG, "活动上下线::" + event.isOnline());
                mBinding.ivPjMasks.setVisibility(event.isOnline() ? View.VISIBLE : View.GONE);
                mBinding.ivPjMasks.setClickable(event.isOnline());
            }
        }
    }

}
