/*
 * Bottom dialog offering share to a WeChat chat, share to WeChat Moments, or save an image; each
 * choice is forwarded to a ShareDialogCallBack set by the host. The WeChat API is created and
 * registered with the app ID whenever the view is created, and that instance is passed to the
 * callback for both WeChat targets. The two WeChat options first check that WeChat is installed
 * and show a toast if it is not. Saving needs no such check. If no callback is set, a tap only
 * plays its click sound.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentShareBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "ShareDialog";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private ShareDialogCallBack mShareDialogCallBack;
    private FragmentShareBinding mBinding;

    private IWXAPI mWXApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration happens before the view is built so that mWXApi exists by the time any
        // share button can be tapped.
        regToWX();
        return initView(inflater, container);
    }

    private void regToWX() {
        mWXApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, false);
        mWXApi.registerApp(WX_APP_ID);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with data binding and this dialog is set as the click listener
        // for all four buttons.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_share, container, true);
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.ivBtnWxShare.setOnClickListener(this);
        mBinding.ivBtnPyqShare.setOnClickListener(this);
        mBinding.ivBtnSaveShare.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;

            case R.id.iv_btn_wx_share:
                SoundPlayer.getInstance().play(R.raw.click_common);
                wxShare();
                break;
            case R.id.iv_btn_pyq_share:
                SoundPlayer.getInstance().play(R.raw.click_common);
                pyqShare();
                break;
            case R.id.iv_btn_save_share:
                SoundPlayer.getInstance().play(R.raw.click_common);
                saveCard();
                break;
            default:
                break;
        }
    }

    /**
     * Optional; without it, the share and save taps do nothing beyond their sound.
     */
    public void setShareDialogCallBack(ShareDialogCallBack shareDialogBack){
        mShareDialogCallBack = shareDialogBack;
    }

    private void wxShare() {
        boolean isWeChatAppInstalled = WXPackageUtil.isWeChatAppInstalled(getContext());
        if (isWeChatAppInstalled){
            if(mShareDialogCallBack != null){
                // The callback receives the registered API instance and is responsible for
                // building and sending the message.
                mShareDialogCallBack.wxShare(mWXApi);
            }
        }else {
            CommonToast.showShortToast("请安装微信后再使用微信分享");
        }
    }

    private void pyqShare() {
        boolean isWeChatAppInstalled = WXPackageUtil.isWeChatAppInstalled(getContext());
        if (isWeChatAppInstalled){
            if(mShareDialogCallBack != null){
                // Same check as wxShare; only the callback method differs, so the host decides
                // which WeChat scene to target.
                mShareDialogCallBack.pyqShare(mWXApi);
            }
        }else {
            CommonToast.showShortToast("请安装微信后再使用微信分享");
        }
    }

    private void saveCard() {
        if(mShareDialogCallBack != null){
            // Save goes straight to the host, because writing an image does not need WeChat.
            mShareDialogCallBack.saveImage();
        }
    }

    /**
     * Implemented by the host that owns the content; the first two methods receive the registered
     * WeChat API instance.
     */
    public interface ShareDialogCallBack{
        void wxShare(IWXAPI wxApi);
        void pyqShare(IWXAPI wxApi);
        void saveImage();
    }
}
