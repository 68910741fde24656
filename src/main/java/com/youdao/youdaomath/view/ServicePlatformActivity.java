/*
 * Shows a page where the user can copy either a fixed account name or, for VIP users, a contact's
 * WeChat ID, with a QR code for that contact, and then jump to WeChat; when the user comes back,
 * it asks whether following worked. Each onResume first shows that return dialog if WeChat was
 * launched, then checks the network: when offline it adds an error overlay, and when online it
 * runs initUserInfo, whose observer switches between the buy-VIP button and the VIP QR area and
 * starts initQrCode for VIPs. A copy click goes through showCopyServicePlatformDialog,
 * copyServicePlatform and goWeChat. The mIsCopyVipService and mHasGoWeChat fields carry the user's
 * choice across the trip to WeChat, so showAskDialogIfNeeded can report the matching outcome.
 */
package com.youdao.youdaomath.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityServicePlatformBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.ServicePlatformVipQrCodeInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.entrance.EntranceManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.UserViewModel;
import com.youdao.youdaomath.viewmodel.WXServiceViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

import java.util.HashMap;

public class ServicePlatformActivity extends BaseActivity {
    public static final String TAG = "ServicePlatformActivity";
    private ActivityServicePlatformBinding mBinding;

    private WXServiceViewModel mWXServiceViewModel;
    /**
     * Kept after the first lookup so the QR observer is registered once; later calls only invoke
     * the view model getter again.
     */
    private MutableLiveData<ServicePlatformVipQrCodeInfo> mServicePlatformVipQrCodeInfo;
    private String mVipWXName;
    private String mVipWXId;
    /**
     * URL of the last QR image handed to Picasso; an emission with the same URL skips reloading
     * the image.
     */
    private String mOldVipQrCodeUrl;

    /**
     * Set only after WeChat's launcher activity was started, and cleared by showAskDialogIfNeeded
     * on the next onResume, so the return dialog appears once per trip.
     */
    private boolean mHasGoWeChat;
    /**
     * Remembers which copy button opened the dialog; copyServicePlatform and the return dialog
     * read it later, after the click handler has finished.
     */
    private boolean mIsCopyVipService;

    private UserViewModel mUserViewModel;
    private MutableLiveData<UserInfo> mUserInfoLiveData;
    /**
     * The overlay currently attached to rlRoot, kept so a repeated offline check can remove it
     * before adding a new one.
     */
    private NetWorkErrorView mNetWorkErrorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_platform);
        MyOnMultiClickListener onMultiClickListener = new MyOnMultiClickListener();
        mBinding.ivBtnBack.setOnClickListener(onMultiClickListener);
        mBinding.tvBtnCopyServicePlatformQrCode.setOnClickListener(onMultiClickListener);
        mBinding.rlBtnVip.setOnClickListener(onMultiClickListener);
        mBinding.tvBtnCopyVipQrCode.setOnClickListener(onMultiClickListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Handles all four buttons registered in initView.
     */
    private class MyOnMultiClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    ServicePlatformActivity.this.finish();
                    break;

                case R.id.tv_btn_copy_service_platform_qr_code:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("Service_Platform_Save",params);
                    // false selects the account-name copy; the VIP button below passes true.
                    showCopyServicePlatformDialog(false);
                    break;

                case R.id.rl_btn_vip:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goPayVip();
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("service_platform_buy_vip",params2);
                    break;

                case R.id.tv_btn_copy_vip_qr_code:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    HashMap<String, String> params3 = new HashMap<>();
                    params3.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("wechat_number_Save",params3);
                    showCopyServicePlatformDialog(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come before checkNetWork: on returning from WeChat, the ask dialog should appear
        // even if the network is now down.
        showAskDialogIfNeeded();
        checkNetWork();
    }

    private void checkNetWork() {
        boolean isNetWorkAvailable = NetWorkHelper.getInstance().isNetworkAvailable(this);
        if (!isNetWorkAvailable) {
            // An overlay is added each time the page resumes offline; a previous overlay is
            // removed first so they do not stack.
            initNetWorkError();
        } else {
            initUserInfo();
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            // If still offline, checkNetWork builds a replacement overlay and first removes this
            // one through mNetWorkErrorView, so the removeView below then has nothing to remove;
            // if online, this removal hides the overlay.
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        if (mNetWorkErrorView != null) {
            mBinding.rlRoot.removeView(mNetWorkErrorView);
        }
        mNetWorkErrorView = netWorkErrorView;
        mBinding.rlRoot.addView(netWorkErrorView, params);
    }

    /**
     * Logged-out users get the same non-VIP layout as logged-in non-VIPs, without any request.
     */
    private void initUserInfo() {
        boolean userLogin = SpUserInfoUtils.isUserLogin();
        if (userLogin) {
            if (mUserViewModel == null) {
                mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            }
            // On the first resume the observer is attached; on later resumes only getUserInfo is
            // called again, and its return value is discarded, so the LiveData obtained first
            // stays the one observed.
            if (mUserInfoLiveData == null) {
                mUserInfoLiveData = mUserViewModel.getUserInfo();
                mUserInfoLiveData.observe(this, userInfo -> {
                    LogHelper.e(TAG, "userInfo::" + userInfo);
                    // A null user info or null VIP info counts as non-VIP, so the buy button is
                    // shown.
                    if (userInfo != null && userInfo.getVipInfo() != null && userInfo.getVipInfo().isVip()) {
                        mBinding.rlBtnVip.setVisibility(View.INVISIBLE);
                        mBinding.tvBtnCopyVipQrCode.setVisibility(View.VISIBLE);
                        mBinding.ivWxVipQrCode.setVisibility(View.VISIBLE);
                        // Called on every VIP emission; initQrCode itself guards against
                        // registering its observer twice.
                        initQrCode();
                    } else {
                        mBinding.rlBtnVip.setVisibility(View.VISIBLE);
                        mBinding.tvBtnCopyVipQrCode.setVisibility(View.INVISIBLE);
                        mBinding.ivWxVipQrCode.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                mUserViewModel.getUserInfo();
            }
        } else {
            mBinding.rlBtnVip.setVisibility(View.VISIBLE);
            mBinding.tvBtnCopyVipQrCode.setVisibility(View.INVISIBLE);
            mBinding.ivWxVipQrCode.setVisibility(View.INVISIBLE);
        }
    }

    private void initQrCode() {
        if (mWXServiceViewModel == null) {
            mWXServiceViewModel = ViewModelProviders.of(this).get(WXServiceViewModel.class);
        }
        if (mServicePlatformVipQrCodeInfo == null) {
            mServicePlatformVipQrCodeInfo = mWXServiceViewModel.getServicePlatformVipQrCodeInfo();
            mServicePlatformVipQrCodeInfo.observe(this, servicePlatformVipQrCodeInfo -> {
                if (servicePlatformVipQrCodeInfo != null) {
                    mVipWXName = servicePlatformVipQrCodeInfo.getWechatName();
                    mVipWXId = servicePlatformVipQrCodeInfo.getWechatId();
                    // The QR value from the server is appended to the download base URL to form
                    // the image address.
                    String vipQrCodeUrl = NetWorkHelper.URL_FILE_DOWNLOAD
                            + servicePlatformVipQrCodeInfo.getQrCode();

                    // Compares with the previous URL so that repeated emissions, for example on
                    // each resume, do not reload the same image; the first emission always loads,
                    // because mOldVipQrCodeUrl starts null.
                    if (!TextUtils.equals(vipQrCodeUrl, mOldVipQrCodeUrl)) {
                        // The image is decoded as an 85 dp square; in low-memory mode it uses
                        // RGB_565, otherwise ARGB_4444.
                        int size = UiUtils.dipToPx(85);
                        Picasso.get()
                                .load(vipQrCodeUrl)
                                .resize(size, size)
                                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                                .into(mBinding.ivWxVipQrCode);
                        mOldVipQrCodeUrl = vipQrCodeUrl;
                    }
                }
            });
        } else {
            mWXServiceViewModel.getServicePlatformVipQrCodeInfo();
        }
    }


    /**
     * @param isCopyVipService true copy vip qr code service；false copy service platform qr code service
     */
    private void showCopyServicePlatformDialog(boolean isCopyVipService) {
        // Stored in a field because the copy and the return dialog happen after this method
        // returns.
        mIsCopyVipService = isCopyVipService;
        CopyServicePlatformOrCodeDialogFragment dialog = new CopyServicePlatformOrCodeDialogFragment();
        Bundle bundle = new Bundle();
        // false marks this as the first dialog rather than the one shown after coming back from
        // WeChat.
        bundle.putBoolean("tag_is_wx_come_back_copy_service_or_code", false);
        bundle.putBoolean("tag_is_copy_vip_service", mIsCopyVipService);
        // May still be null if no QR info has arrived, for example for non-VIP users.
        bundle.putString("tag_vip_service_name", mVipWXName);
        dialog.setArguments(bundle);
        dialog.setOnBtnClickListener(new CopyServicePlatformOrCodeDialogFragment.OnBtnClickListener() {
            @Override
            public void onBtnCopyClick() {
                copyServicePlatform();
                dialog.dismiss();
            }

            @Override
            public void onBtnCopyConfirmClick() {
                // 在这里我们不处理这个逻辑
            }

            @Override
            public void onBtnCopyAgainClick() {
                // 在这里我们不处理这个逻辑
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(fragmentTransaction,
                ServicePlatformActivity.class.getSimpleName());
    }

    private void copyServicePlatform(){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip;
        // The VIP case copies the WeChat ID received with the QR info; otherwise a fixed account
        // name is copied.
        if (mIsCopyVipService) {
            clip = ClipData.newPlainText("Label", mVipWXId);
        } else {
            clip = ClipData.newPlainText("Label", "有道数学服务号");
        }
        // Without a clipboard service nothing is copied, but the toast and the WeChat jump below
        // still happen.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        boolean isWeChatAppInstalled = WXPackageUtil.isWeChatAppInstalled(getApplicationContext());
        if (isWeChatAppInstalled) {
            CommonToast.showShortToast("微信号已复制，正在跳转到微信～");
            // A Handler built this way posts to the current thread's looper, here the main thread;
            // after 500 ms WeChat opens and the toast is cancelled.
            new Handler().postDelayed(() -> {
                goWeChat(getApplicationContext());
                CommonToast.mShortToast.cancel();
            }, 500);
        } else {
            CommonToast.showShortToast("微信号已复制，但是检查到您手机没有安装微信～");
        }
    }

    /**
     * Opens WeChat's launcher activity directly by component name; the caller passes the
     * application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside
     * an Activity.
     */
    private void goWeChat(Context context) {
        try {
            Intent wechatIntent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wechatIntent.setComponent(cmp);
            context.startActivity(wechatIntent);
            mHasGoWeChat = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onResume; the flag is cleared before the dialog is built, so resuming again does
     * not show a second dialog.
     */
    private void showAskDialogIfNeeded() {
        if (mHasGoWeChat) {
            mHasGoWeChat = false;
            CopyServicePlatformOrCodeDialogFragment dialog = new CopyServicePlatformOrCodeDialogFragment();
            Bundle bundle = new Bundle();
            // true tells the dialog it is the return prompt, so it offers confirm and copy-again
            // instead of copy.
            bundle.putBoolean("tag_is_wx_come_back_copy_service_or_code", true);
            bundle.putBoolean("tag_is_copy_vip_service", mIsCopyVipService);
            bundle.putString("tag_vip_service_name", mVipWXName);
            dialog.setArguments(bundle);
            dialog.setOnBtnClickListener(new CopyServicePlatformOrCodeDialogFragment.OnBtnClickListener() {
                @Override
                public void onBtnCopyClick() {
                    // 这里我们不处理这个逻辑
                }

                @Override
                public void onBtnCopyConfirmClick() {
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", SpUserInfoUtils.getUserId());
                    // Which success event is reported depends on which copy button started the
                    // trip.
                    if (!mIsCopyVipService) {
                        ReportHelper.YDReport("suc_follow_wechat",params);
                    } else {
                        ReportHelper.YDReport("suc_follow_number",params);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onBtnCopyAgainClick() {
                    // Copying again also relaunches WeChat when it is installed, which sets
                    // mHasGoWeChat again, so the prompt returns on the next resume.
                    copyServicePlatform();
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", SpUserInfoUtils.getUserId());
                    // The same failure event is reported whether the VIP ID or the account name
                    // was copied.
                    ReportHelper.YDReport("fail_follow_wechat",params);
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.show(fragmentTransaction,
                    ServicePlatformActivity.class.getSimpleName());
        }
    }

    /**
     * Opens the VIP page through the entrance manager, tagging this page as the source.
     */
    private void goPayVip() {
        EntranceManager
                .getInstance()
                .getTicket(this)
                .setComeFromTag(ServicePlatformActivity.class.getSimpleName())
                .setEntranceTag(VipMainActivity.class.getSimpleName())
                .setTagActivity(VipMainActivity.class)
                .enterVipActivity(2);
    }

}
