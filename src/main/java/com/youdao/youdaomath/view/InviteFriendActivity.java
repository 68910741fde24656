/*
 * Shows how many friends the user has invited, the VIP days earned, and a personal QR code, and
 * lets the user share or save an image of that card. initData observes VipViewModel's invite info.
 * The first load shows a blocking dialog; later retries show an inline spinner instead. The share
 * button opens a parent verification dialog. On success that opens ShareDialog, which calls back
 * into wxShare, pyqShare or saveImage. Each of these captures the share card view as a bitmap.
 */
package com.youdao.youdaomath.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityInviteFriendBinding;
import com.youdao.youdaomath.datamodel.InviteFriendNetWorkDataModel;
import com.youdao.youdaomath.manager.StoragePermissionManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.LoadingChrysanthemum;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.viewmodel.VipViewModel;

import java.util.HashMap;

/**
 * 邀请好友获取VIP时长
 */
public class InviteFriendActivity extends BaseActivity
        implements ShareDialog.ShareDialogCallBack, View.OnClickListener {
    private static final String TAG = "InviteFriendActivity";
    private ActivityInviteFriendBinding mBinding;
    private LoadingDialogLight mLoadingDialog;
    private LoadingChrysanthemum mLoadingChrysanthemum;
    private VipViewModel mVipViewModel;
    /**
     * A non-null value marks that the observer is already attached, which is how initData tells a
     * first load from a retry.
     */
    private MutableLiveData<InviteFriendNetWorkDataModel> mInviteFriendInfoLiveData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);

        mBinding.tvInviteFriendBtn.setOnClickListener(this);
        mBinding.ivBtnBack.setOnClickListener(this);

        //初始化页面数据
        mBinding.tvInviteFriendNum.setText("0");
        // The counters show 0 until the observer fills in the server values.
        mBinding.tvInviteFriendDay.setText("0");
        // Html.fromHtml renders the font tags, so "14" and "VIP" appear in the highlight color.
        mBinding.tvInviteFriendTips.setText(Html.fromHtml("每邀请一位好友注册，您将获得<font color=\"#ff9f00\">14</font>天<font color=\"#ff9f00\">VIP</font>时长"));
    }


    /**
     * Safe to call more than once, because both the view model and the LiveData are created only
     * if still null.
     */
    private void initData() {
        if (mVipViewModel == null) {
            mVipViewModel = ViewModelProviders.of(this).get(VipViewModel.class);
        }
        if (mInviteFriendInfoLiveData == null) {
            showLoading();
            mInviteFriendInfoLiveData = mVipViewModel.getInviteInfo();

            //获取数据和二维码，并刷新界面
            mInviteFriendInfoLiveData.observe(this, inviteFriendNetWorkDataModel -> {
                // hideLoading dismisses both the dialog and the spinner, so this works whichever
                // indicator initData showed.
                hideLoading();
                if (inviteFriendNetWorkDataModel != null) {
                    mBinding.viewInviteFriendScrollView.setVisibility(View.VISIBLE);
                    mBinding.tvInviteFriendBtn.setVisibility(View.VISIBLE);
                    // The QR code comes as a base64 string and is decoded to a bitmap for display.
                    mBinding.ivInviteFriendUserCord.setImageBitmap(UiUtils.base64ToBitmap(inviteFriendNetWorkDataModel.getQrCode()));
                    mBinding.tvInviteFriendNum.setText(String.valueOf(inviteFriendNetWorkDataModel.getInviteNum()));
                    mBinding.tvInviteFriendDay.setText(String.valueOf(inviteFriendNetWorkDataModel.getReceivedVipDays()));
                    String name = SpUserInfoUtils.getUserNickName();
                    // With no stored nickname, the fallback "宝宝" is used, giving "宝宝的专属二维码".
                    if (TextUtils.isEmpty(name)) {
                        name = "宝宝";
                    }
                    mBinding.tvInviteFriendUserName.setText(String.format("%s的专属二维码", name));
                } else {
                    //显示断网界面
                    mBinding.viewNetworkError.setVisibility(View.VISIBLE);
                    mBinding.viewInviteFriendScrollView.setVisibility(View.GONE);
                    mBinding.tvInviteFriendBtn.setVisibility(View.GONE);
                    // A null result means the load failed. Tapping the error view hides it and
                    // calls initData again, which now takes the retry branch.
                    mBinding.viewNetworkError.setOnClickListener(v -> {
                        mBinding.viewNetworkError.setVisibility(View.GONE);
                        initData();
                    });
                }
            });
        } else {
            // The returned LiveData is ignored here, so the refreshed result reaches the page only
            // through the observer registered on the first call.
            showLoadingChrysanthemum();
            mVipViewModel.getInviteInfo();
        }
    }

    /**
     * Sharing is gated behind parent verification. The share dialog is created only inside the
     * success callback, each dialog in its own fragment transaction.
     */
    private void inviteFriend() {
        //上报
        HashMap<String, String> YDReportData = new HashMap<>();
        YDReportData.put("userId", SpUserInfoUtils.getUserId());
        ReportHelper.YDReport("InvitationPage_Share_Click", YDReportData);

        //家长认证
        VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        verifyDialogFragment.setOnVerifySuccessCallBack(() -> {

            //上报
            HashMap<String, String> YDReportData1 = new HashMap<>();
            YDReportData1.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("InvitationPage_ParentVerification_Success", YDReportData1);

            //邀请好友功能，弹出分享弹窗
            ShareDialog shareDialog = new ShareDialog();
            // ShareDialog calls back into wxShare, pyqShare and saveImage on this activity.
            shareDialog.setShareDialogCallBack(this);
            FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
            fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            shareDialog.show(fragmentTransaction1, "ShareDialog");
        });
        verifyDialogFragment.show(fragmentTransaction, TAG);
    }

    //等待加载的小灯泡
    private void showLoading() {
        // A new dialog is built on every call. Back dismisses it and finishes the activity, so the
        // user can leave while the first load is pending; returning true consumes the key.
        mLoadingDialog = new LoadingDialogLight(this);
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                finish();
                return true;
            }
            return false;
        });
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // Also hides the spinner, so one call clears whichever indicator is visible.
        hideLoadingChrysanthemum();
    }

    //等待加载的小风车
    private void showLoadingChrysanthemum() {
        // The spinner is added to the root layout only once, filling it with a transparent
        // background; later calls just make it visible again.
        if (mLoadingChrysanthemum == null) {
            mLoadingChrysanthemum = new LoadingChrysanthemum(this);
            mLoadingChrysanthemum.setBackgroundTransparent();

            RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.viewRootLayout.addView(mLoadingChrysanthemum, loadingParams);
        } else {
            mLoadingChrysanthemum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, so the view stays attached for the next showLoadingChrysanthemum.
     */
    public void hideLoadingChrysanthemum() {
        if (mLoadingChrysanthemum != null) {
            mLoadingChrysanthemum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 截取分享图片
     */
    private Bitmap getShareCardBitmap() {
        // The shared image is a screenshot of the card view as currently laid out, QR code and
        // name included.
        return UiUtils.screenshotForView(mBinding.viewInviteFriendShareCard);
    }

    private String buildTransaction() {
        // Appends the current time in milliseconds to get a per-request transaction id, such as
        // the prefix followed by 1700000000000.
        return "imgshareappdata" + System.currentTimeMillis();
    }

    //分享到微信好友
    @Override
    public void wxShare(IWXAPI api) {
        // Returns silently when there is no API instance, no network (a toast is shown), or no
        // captured bitmap.
        if (api == null) {
            return;
        }

        boolean isNetworkAvailable = NetWorkHelper.getInstance().isNetworkAvailable(this);
        if (!isNetworkAvailable) {
            CommonToast.showShortToast(getString(R.string.text_tip_network_disconnect));
            return;
        }

        Bitmap bitmap = getShareCardBitmap();
        if (bitmap != null) {

            //上报
            HashMap<String, String> YDReportData = new HashMap<>();
            YDReportData.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("InvitationPage_Share_wechat", YDReportData);

            // The bitmap is wrapped as an image message; only the scene differs from pyqShare.
            WXImageObject imageObject = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction();
            req.message = msg;
            // WXSceneSession sends to a single chat, while pyqShare uses WXSceneTimeline for the
            // moments feed.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            api.sendReq(req);
        }
    }

    //分享到朋友圈
    @Override
    public void pyqShare(IWXAPI api) {
        // Same guards and message as wxShare, but with its own report event and the timeline
        // scene.
        if (api == null) {
            return;
        }

        boolean isNetworkAvailable = NetWorkHelper.getInstance().isNetworkAvailable(this);
        if (!isNetworkAvailable) {
            CommonToast.showShortToast(getString(R.string.text_tip_network_disconnect));
            return;
        }

        Bitmap bitmap = getShareCardBitmap();

        if (bitmap != null) {

            //上报
            HashMap<String, String> YDReportData = new HashMap<>();
            YDReportData.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("InvitationPage_Share_moment", YDReportData);

            WXImageObject imageObject = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

            api.sendReq(req);
        }
    }

    //保存图片
    @Override
    public void saveImage() {
        // The card is saved to the system image gallery with a fixed title and description.
        Bitmap bitmap = getShareCardBitmap();
        if (bitmap != null) {
            // The permission request is made before the insert, but the insert below runs right
            // away in the same call.
            StoragePermissionManager.getInstance().initPermission(this);

            //保存图片
            String fileUri = MediaStore.Images.Media.insertImage(
                    getContentResolver(), bitmap, "title", "description");

            // insertImage returns null when the write fails, so only a non-null URI is reported
            // and confirmed as saved.
            if (fileUri != null) {
                //上报
                HashMap<String, String> YDReportData = new HashMap<>();
                YDReportData.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("InvitationPage_Share_download", YDReportData);

                CommonToast.showShortToast("保存成功");
            } else {
                CommonToast.showShortToast("保存失败");
            }
            // The bitmap is recycled after either outcome, so it must not be used after this
            // point.
            bitmap.recycle();
        }
    }

    @Override
    public void onClick(View view) {
        // Back plays its sound and closes the page. The invite button plays the common click and
        // starts the verification flow.
        switch (view.getId()) {
            case R.id.iv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
                break;
            case R.id.tv_invite_friend_btn:
                SoundPlayer.getInstance().play(R.raw.click_common);
                inviteFriend();
                break;
        }
    }
}
