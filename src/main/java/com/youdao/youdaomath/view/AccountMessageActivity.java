/*
 * Account page that shows how the user signed in and whether a phone number is bound. Each
 * onResume checks the network: offline adds an error overlay whose retry button repeats the check,
 * and online fetches user info through UserViewModel while a loading overlay covers the screen.
 * The content stays hidden until a non-null UserInfo arrives, and then setUserType fills it by
 * login type. A null result brings the error overlay back, and the observer is detached in
 * onDestroy.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityAccountMessageBinding;
import com.youdao.youdaomath.listener.AccountMessageActivityListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.LoadingChrysanthemum;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.UserViewModel;

// 个人中心 —— 账号
public class AccountMessageActivity extends BaseActivity {

    private ActivityAccountMessageBinding mBinding;

    // wrapper class
    private UserViewModel mUserViewModel;
    /**
     * Kept so onDestroy can detach mLiveDataObserver from the same LiveData it was attached to.
     */
    private MutableLiveData<UserInfo> mUserInfoLiveData;
    private Observer<UserInfo> mLiveDataObserver;
    private LoadingChrysanthemum mLoadingChrysanthemum;
    /**
     * The error overlay currently on screen, if any; tracked so a repeated failure replaces it
     * instead of stacking a second one.
     */
    private NetWorkErrorView mNetWorkErrorView;

    // clz TAG
    public static final String TAG = "AccountMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    // initView
    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_message);
        // Hidden until user info has loaded, so the empty account page never shows behind the
        // overlays.
        mBinding.bsvContent.setVisibility(View.GONE);
        mBinding.setOnClickListener(new AccountMessageActivityListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page fetches the account data again or shows
        // the error again.
        checkNetWork();
    }

    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)){
            initNetWorkError();
        } else {
            initViewModel();
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(view -> {
            // play sound
            SoundPlayer.getInstance().play(R.raw.click_common);
            // The check runs before this overlay is removed. If the device is still offline,
            // initNetWorkError has already swapped in a new overlay, and this line then removes
            // only the old one.
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        if (mNetWorkErrorView != null) {
            mBinding.rlRoot.removeView(mNetWorkErrorView);
        }
        mNetWorkErrorView = netWorkErrorView;
        mBinding.rlRoot.addView(netWorkErrorView, lp);
    }

    // init viewModel
    private void initViewModel() {
        // A logged-out user gets neither the loading overlay nor a fetch, so the content stays
        // hidden.
        if (SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG, "isUserLogin");
            showLoadingChrysanthemum();
            if (mUserViewModel == null) {
                mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            }

            // The view model and observer are built once and reused on later resumes. Observing
            // again with the same observer and the same owner does not register it twice.
            if (mLiveDataObserver == null) {
                mLiveDataObserver = userInfo -> {
                    if (userInfo != null) {
                        hideLoadingChrysanthemum();
                        setUserType(userInfo);
                        mBinding.bsvContent.setVisibility(View.VISIBLE);
                    } else {
                        // A null UserInfo counts as a failed load: the error overlay is shown and
                        // the spinner is hidden.
                        initNetWorkError();
                        hideLoadingChrysanthemum();
                    }
                };
            }

            mUserInfoLiveData = mUserViewModel.getUserInfo();

            // observe
            mUserInfoLiveData.observe(this, mLiveDataObserver);

        }
    }


    private void setUserType(UserInfo userInfo) {
        int userType = userInfo.getUserType();
        // Codes come from Account_Key; any other value, including OtherType, leaves the labels as
        // the layout has them.
        switch (userType) {
            // cellPhone
            case Account_Key.CellPhone:
                mBinding.ivTitleLoginType.setText("手机号");
                // An empty phone number shows a placeholder; otherwise only the first 11
                // characters are shown.
                mBinding.ivTitleUsername.setText(TextUtils.isEmpty(userInfo.getMobilePhone()) ? "000xxxx0000"
                        : userInfo.getMobilePhone().substring(0, 11));
                // Only phone login hides rlAddressArea; the email and WX branches keep it and call
                // setBoundCellPhone instead.
                mBinding.rlAddressArea.setVisibility(View.GONE);
                break;
            case Account_Key.NetEase:
                mBinding.ivTitleLoginType.setText("邮箱");
                mBinding.ivTitleUsername.setText(!TextUtils.isEmpty(userInfo.getUid()) ? userInfo.getUid()
                        : getString(R.string.text_default_nick_name_personal_center_activity));
                setBoundCellPhone(userInfo.getMobilePhone());
                break;
            case Account_Key.WX:
                mBinding.ivTitleLoginType.setText("微信");
                mBinding.ivTitleUsername.setText(!TextUtils.isEmpty(userInfo.getAccountNickname()) ? userInfo.getAccountNickname()
                        : getString(R.string.text_default_nick_name_personal_center_activity));
                setBoundCellPhone(userInfo.getMobilePhone());
                break;
        }
    }

    private void setBoundCellPhone(String mobilePhone) {
        // With no bound phone nothing changes, so the layout's not-bound icon, arrow and hint stay
        // visible. With a phone, those three are hidden and the first 11 characters of the number
        // are shown instead.
        if (!TextUtils.isEmpty(mobilePhone)) {
            mBinding.icNotBind.setVisibility(View.GONE);
            mBinding.ivArrowArea.setVisibility(View.GONE);
            mBinding.cellphoneNotBind.setVisibility(View.GONE);
            mBinding.tvHideCellphone.setVisibility(View.VISIBLE);
            mBinding.tvHideCellphone.setText(mobilePhone.substring(0, 11));
        }
    }

    private void showLoadingChrysanthemum() {
        // The overlay is created and added to rlRoot on first use only; later calls just make the
        // same view visible again.
        if (mLoadingChrysanthemum == null) {
            mLoadingChrysanthemum = new LoadingChrysanthemum(this);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.rlRoot.addView(mLoadingChrysanthemum, lp);
        } else {
            mLoadingChrysanthemum.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingChrysanthemum() {
        if (mLoadingChrysanthemum != null) {
            // INVISIBLE keeps the view in rlRoot, so showLoadingChrysanthemum can reuse it.
            mLoadingChrysanthemum.setVisibility(View.INVISIBLE);
        }
    }

    // data class
    public interface Account_Key {

        /**
         * Values are compared with UserInfo.getUserType(); setUserType has a branch only for 2, 3
         * and 4.
         */
        int OtherType = 1;  // not use
        int CellPhone = 2;
        int NetEase = 3;
        int WX = 4;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // remove observer
        if (mUserInfoLiveData != null && mLiveDataObserver != null) {
            // Reached only if a logged-in resume ran initViewModel; otherwise both fields are
            // still null.
            mUserInfoLiveData.removeObserver(mLiveDataObserver);
        }
    }
}
