/*
 * Shows the VIP purchase page inside a web view, filled with the logged-in user's info string.
 * onCreate reads the entry source from the intent, binds the layout and listeners, then checks
 * connectivity. When offline it overlays a retry view. When online it shows a loading dialog with
 * a 60-second timeout and, for a logged-in user, observes a user-info LiveData and hands each
 * non-empty value, together with the entry source, to the web view. Web-view callbacks end the
 * loading on render, start WeChat pay, open help and redeem-code dialogs, report events and toggle
 * the back button. A finished WeChat payment or a successful redeem reloads the user info.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityVipMainBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.constructor.VipMainWebView;
import com.youdao.youdaomath.viewmodel.UserViewModel;
import com.youdao.youdaomath.viewmodel.WXServiceViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;
import com.youdao.youdaomath.wxapi.WXPayManager;

import java.util.HashMap;

public class VipMainActivity extends BaseActivity implements
    RedeemCodeDialogFragment.OnRedeemCodeListener {
    final public static String TAG = "VipMainActivity";

    private ActivityVipMainBinding mBinding;
    private LoadingDialogLight mLoadingDialog;
    private MutableLiveData<String> mUserStringLiveData;
    private UserViewModel mUserViewModel;

    /**
     * Entry source, one of the VipPageFrom values; it is sent to the web view along with every
     * user-info update.
     */
    private int mPageFrom;

    // 该字段用于标记, 页面内容是否已经加载完毕
    // 从而确保,加载超时后不会在已渲染的页面上出现网络错误页
    private boolean mIsRendered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView must run before checkNetWork, because the error view is
        // added to mBinding.rlRoot and the observer uses mPageFrom.
        getIntentData();
        initView();
        checkNetWork();
    }

    private void getIntentData() {
        // If the extra is absent, the entry source falls back to EXERCISE_LOCK (0).
        mPageFrom = getIntent().getIntExtra("tag_enter_vip_page_from", VipPageFrom.EXERCISE_LOCK);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip_main);
        MyOnClickListener listener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(listener);
        mBinding.mvVipMain.setOnHandleVipInfoListener(new MyOnHandleVipInfoListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //微信支付成功回来需要更新服务器用户数据
        boolean isPayed = WXPayManager.isWXPaySuc();
        if (isPayed) {
            checkNetWork();
            // Clearing the flag after reloading means a later resume without a new payment does
            // not reload again.
            WXPayManager.setWXPaySuc(false);
        }
    }

    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initNetWorkError();
        } else {
            initViewModel();
        }
    }

    private void initNetWorkError() {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        NetWorkErrorView view = new NetWorkErrorView(VipMainActivity.this);
        // Retry checks the network again before removing this view, so if the device is still
        // offline a fresh error view is added first and then this one is removed, leaving exactly
        // one on screen.
        view.getBinding().ivBtnError.setOnClickListener((v) -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(view);
        });
        mBinding.rlRoot.addView(view, params);
    }

    private void initViewModel() {
        // Reset before the timeout is posted, so that the timeout judges this load and not an
        // earlier render.
        mIsRendered = false;
        showLoadingDialog();
        if (SpUserInfoUtils.isUserLogin()) {
            // The ViewModel is fetched once and reused on later reloads.
            if (mUserViewModel == null) {
                mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            }
            //如果用户登录了, 则获取用户信息
            loadAndShowUserInfo2WebView();
        }
    }

    @Override
    public void onSuccess() {
        loadAndShowUserInfo2WebView();
    }

    private void loadAndShowUserInfo2WebView() {
        // Only the first call registers an observer, bound to this activity's lifecycle. Later
        // calls call getUserInfoString again and ignore its return value, so no second observer is
        // added that would render each update twice.
        if (mUserStringLiveData == null) {
            mUserStringLiveData = mUserViewModel.getUserInfoString();
            mUserStringLiveData.observe(this, userInfo -> {
                LogHelper.e(TAG, "userInfo::" + userInfo);
                // TextUtils.isEmpty treats null and "" alike, so either leaves the web view
                // untouched.
                if (!TextUtils.isEmpty(userInfo)) {
                    //拿到用户数据进行vip页面渲染
                    mBinding.mvVipMain.loadVipParamToJs(userInfo, mPageFrom);
                    mBinding.mvVipMain.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mUserViewModel.getUserInfoString();
        }
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            if (v.getId() == R.id.iv_btn_back) {
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
            }
        }
    }

    class MyOnHandleVipInfoListener implements VipMainWebView.OnHandleVipInfoListener{
        //vip页面渲染完成, 回调
        @Override
        public void onRendered() {
            hideLoadingDialog();
            // Once this is true, the pending 60-second timeout no longer replaces the rendered
            // page with the error view.
            mIsRendered = true;
        }

        @Override
        public void onVipPayClick(long productId, boolean isPaid) {
            // Checks run in order: WeChat installed, then network. Either failure shows a toast
            // and stops.
            if (!WXPackageUtil.isWeChatAppInstalled(getApplication())) {
                CommonToast.showShortToast("请安装微信");
                return;
            }
            if(!NetWorkHelper.getInstance().isNetworkAvailable(getApplicationContext())){
                CommonToast.showShortToast("网络错误，请检查网络连接后再试");
                return;
            }
            // For a product already paid, nothing happens.
            if (!isPaid) {
                goWXPay(productId);
            }
        }

        @Override
        public void onVipHelpClick(String helpDes) {
            VipIntroductionDialogFragment fragment = new VipIntroductionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_vip_help_des", helpDes);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, TAG);
        }

        @Override
        public void onVipReport(String eventName, HashMap<String, String> reportParaMap) {
            ReportHelper.YDReport(eventName, reportParaMap);
        }

        @Override
        public void onRedeemCodeClick() {
            //收到VIP页面内的激活码兑换点击事件, 弹窗
            RedeemCodeDialogFragment fragment = new RedeemCodeDialogFragment();
            // The activity is the dialog's result listener, so its onSuccess reloads the user
            // info.
            fragment.setOnRedeemCodeResultListener(VipMainActivity.this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, RedeemCodeDialogFragment.TAG);
        }

        @Override
        public void onBackButtonVisibleChange(boolean isVisible) {
            // mHandler is created on the main thread in BaseActivity.onCreate, so the visibility
            // change runs on that thread whatever thread delivers this callback.
            mHandler.post(() -> {
                mBinding.ivBtnBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
    }

    // 调起微信支付
    private void goWXPay(long productId) {
        LogHelper.e(TAG, "productId::" + productId);
        // ViewModelProviders returns the same WXServiceViewModel for this activity on each call.
        ViewModelProviders.of(this).get(WXServiceViewModel.class).doPayVipWXPay(productId);
    }

    public void showLoadingDialog() {
        mLoadingDialog = new LoadingDialogLight(this);
        // Back while loading dismisses the dialog and closes the page. Other keys return false, so
        // their default handling goes on.
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dialog.dismiss();
                    finish();
                    return true;
                default:
                    return false;
            }
        });
        mLoadingDialog.show();
        // After 60000 ms (60 s), if onRendered has not fired, the dialog is hidden and the web
        // view is made INVISIBLE, so it keeps its layout space. The error view then offers a retry
        // through checkNetWork.
        mHandler.postDelayed(() -> {
            if (!mIsRendered) {
                hideLoadingDialog();
                mBinding.mvVipMain.setVisibility(View.INVISIBLE);
                initNetWorkError();
            }
        }, 60000);
    }

    public void hideLoadingDialog() {
        // Skipped once the activity is finishing or destroyed, so a late timeout or render
        // callback does not act on the dialog of a closing activity.
        if (!isFinishing() && !isDestroyed()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
        }
    }

    /**
     * Values for the "tag_enter_vip_page_from" intent extra.
     */
    public interface VipPageFrom {
        int EXERCISE_LOCK = 0;
        int EXERCISE_VIDEO_HELP = 1;
        int VIP_INTRODUCTION = 2;
        int HOME_PAGE = 3;
    }
}
