/*
 * Shows a shareable medal card built from intent extras: image id, description and medal id. The
 * card slides down while a shutter sound plays. The share button reports the tap, refreshes the
 * nickname through UserViewModel and opens ShareDialog with this activity as its callback. The
 * dialog then calls wxShare, pyqShare or saveImage. Each of them snapshots the card with
 * getShareCardBitmap, which briefly prefixes the nickname to the title and swaps the share button
 * for a QR code.
 */
package com.youdao.youdaomath.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityMedalShareBinding;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.StoragePermissionManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.HashMap;

public class MedalShareActivity extends BaseActivity implements View.OnClickListener, ShareDialog.ShareDialogCallBack {
    private ActivityMedalShareBinding mBinding;
    private UserViewModel mUserViewModel;
    /**
     * Observed only once, on the first share tap; later taps reuse this same object.
     */
    private MutableLiveData<UserInfo> mUserInfo;
    /**
     * Falls back to a string resource until the observer supplies a real user name. Both empty and
     * the literal "null" count as missing.
     */
    private String mNickName;
    private String mMedalId;
    private static final String TAG = "MedalShareActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_share);
        int iconWidth = (int) getResources().getDimension(R.dimen.iv_medal_width_medal_share_activity);
        int iconHeight = (int) getResources().getDimension(R.dimen.iv_medal_height_medal_share_activity);
        mBinding.ivBtnBack.setOnClickListener(this);
        mBinding.ivBtnShare.setOnClickListener(this);
        String imageUrl = getIntent().getStringExtra("tag_medal_image_url");
        // Any extra may be absent: with an empty id no image is loaded, and with an empty
        // description the layout's default text stays.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = NetWorkHelper.URL_FILE_DOWNLOAD + imageUrl;
            Picasso.get().load(imageUrl).resize(iconWidth, iconHeight).config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444).into(mBinding.ivMedal);
        }
        String des = getIntent().getStringExtra("tag_medal_des");
        if (!TextUtils.isEmpty(des)) {
            mBinding.tvCardDes.setText(des);
        }
        mMedalId = getIntent().getStringExtra("tag_medal_id");
        initCardAnim();
    }

    private void initCardAnim() {
        //card从上至下
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
                        0, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0);
        // The card starts one full parent height above its place (Y delta -1.0 relative to parent)
        // and slides to 0 over 1500 ms.
        translateAnimation.setDuration(1500);
        mBinding.llShareCard.startAnimation(translateAnimation);
        SoundPlayer.getInstance().play(R.raw.take_picture);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
                break;
            case R.id.iv_btn_share:
                ReportHelper.report("Badge_Share", SpUserInfoUtils.getUserId(), mMedalId);
                HashMap<String, String> args = new HashMap<>();
                args.put("userId", SpUserInfoUtils.getUserId());
                args.put("badgeId", mMedalId);
                ReportHelper.YDReport("Badge_Share", args);
                goShare();
                break;
            default:
        }
    }

    private void goShare() {
        //获取昵称
        initUserInfoViewModel();
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareDialogCallBack(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        shareDialog.show(transaction, TAG);
    }

    private void initUserInfoViewModel() {
        if (mUserViewModel == null) {
            mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        }
        // The default is written only while the current value is empty or "null", so a real name
        // set by the observer is never replaced.
        if (TextUtils.isEmpty(mNickName) || TextUtils.equals(mNickName, "null")) {
            mNickName = getString(R.string.text_default_nick_name_personal_center_activity);
        }
        // On the first call an observer is registered, tied to this activity's lifecycle. On later
        // calls getUserInfo is called again, its return value is ignored, and the first observer
        // stays the only one.
        if (mUserInfo == null) {
            mUserInfo = mUserViewModel.getUserInfo();
            mUserInfo.observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo userInfo) {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUn()) && !TextUtils.equals(userInfo.getUn(), "null")) {
                        mNickName = userInfo.getUn();
                    }
                }
            });
        } else {
            mUserViewModel.getUserInfo();
        }
    }

    private Bitmap getShareCardBitmap() {
        View view = mBinding.llShareCard;
        TextView tvTitle = view.findViewById(R.id.tv_card_title);
        // Keeps the layout's title to restore it after capture. With nickname "Tom" and title "
        // got a medal", the captured card reads "Tom got a medal".
        String defaultTitle = tvTitle.getText().toString();
        String cardTitle = mNickName + defaultTitle;
        tvTitle.setText(cardTitle);
        FoxImageButton imageButton = view.findViewById(R.id.iv_btn_share);
        // The snapshot shows a QR code where the share button sits. The title and button are
        // restored right after, so the card on screen looks unchanged.
        imageButton.setBackgroundResource(R.drawable.qr_code);
        Bitmap bitmap = UiUtils.screenshotForView(view);
        tvTitle.setText(defaultTitle);
        imageButton.setBackgroundResource(R.drawable.ic_btn_share);
        return bitmap;
    }

    private String buildTransaction() {
        // The prefix plus the current milliseconds gives a distinct transaction string for
        // requests made in different milliseconds.
        return ("imgshareappdata" + System.currentTimeMillis());
    }

    @Override
    public void wxShare(IWXAPI api) {
        // A null API returns before reporting, so no share event is logged.
        if (api == null) {
            return;
        }
        ReportHelper.report("Badge_Share_WeChat_Friends", SpUserInfoUtils.getUserId(), mMedalId);
        HashMap<String, String> args = new HashMap<>();
        args.put("userId", SpUserInfoUtils.getUserId());
        args.put("badgeId", mMedalId);
        ReportHelper.YDReport("Badge_Share_WeChat_Friends", args);
        Bitmap bitmap = getShareCardBitmap();
        if (bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMsg = new WXMediaMessage();
        wxMsg.mediaObject = imageObject;
        //发送给朋友
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = wxMsg;
        // WXSceneSession sends to a chat; pyqShare uses WXSceneTimeline for Moments instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void pyqShare(IWXAPI api) {
        if (api == null) {
            return;
        }
        ReportHelper.report("Badge_Share_WeChat_Moment", SpUserInfoUtils.getUserId(), mMedalId);
        HashMap<String, String> args = new HashMap<>();
        args.put("userId", SpUserInfoUtils.getUserId());
        args.put("badgeId", mMedalId);
        ReportHelper.YDReport("Badge_Share_WeChat_Moment", args);
        Bitmap bitmap = getShareCardBitmap();
        if (bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMsg = new WXMediaMessage();
        wxMsg.mediaObject = imageObject;
        //发送给朋友圈
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = wxMsg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    @Override
    public void saveImage() {
        Bitmap bitmap = getShareCardBitmap();
        if (bitmap == null) {
            return;
        }
        // Asks for storage permission through the manager, then inserts the bitmap into the system
        // image store with fixed title and description strings.
        StoragePermissionManager.getInstance().initPermission(this);
        String result = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
        // insertImage returns the new image's URI string, or null when the insert fails.
        if (result != null) {
            CommonToast.showShortToast("保存成功");
        } else {
            CommonToast.showShortToast("保存失败");
        }
        // Only this path recycles the snapshot bitmap.
        bitmap.recycle();
    }
}
