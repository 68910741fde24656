/*
 * Shows a teaching-kit page in a web view, with a buy button that starts out unclickable. When
 * online, the web view loads the page and passes kit data back through
 * MyOnHandleTeachingKitInfoListener. Non-empty data is stored in TeachingKitDataManager, and then,
 * on the UI thread, the button gets its enabled background and becomes clickable. Tapping buy
 * opens VerifyDialogFragment and sends a purchase report with the user id. Background music is
 * paused on each resume, and the web view is detached and torn down on destroy.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityTeachingKitBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.manager.TeachingKitDataManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.constructor.TeachingKitWebView;

import java.util.HashMap;

public class TeachingKitActivity extends BaseActivity {

    public static final String TAG = "TeachingKitActivity";

    private ActivityTeachingKitBinding mBinding;

    private MyOnClickListener mOnClickListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teaching_kit);
        mOnClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(mOnClickListener);
        mBinding.btnBuyNow.setOnClickListener(mOnClickListener);
        // Stays unclickable until handleTeachingKitInfo receives non-empty data.
        mBinding.btnBuyNow.setClickable(false);
        checkNetWork();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored; each new intent only re-runs the network check and reloads
        // the page.
        checkNetWork();
    }

    // 进入页面时网络判断
    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            // The page and the buy button are both hidden while offline and shown again when a
            // later check succeeds.
            mBinding.mvTeachingKit.setVisibility(View.INVISIBLE);
            mBinding.btnBuyNow.setVisibility(View.INVISIBLE);
            initNetWorkError();
        } else {
            mBinding.mvTeachingKit.setVisibility(View.VISIBLE);
            mBinding.btnBuyNow.setVisibility(View.VISIBLE);
            mBinding.mvTeachingKit.loadTeachingKitData(new MyOnHandleTeachingKitInfoListener());
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        final NetWorkErrorView view = new NetWorkErrorView(this);
        // Retry re-checks first and then removes this overlay; if the device is still offline, a
        // new overlay is already in place.
        view.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(view);
        });
        mBinding.rlRoot.addView(view, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background music is paused on every resume.
        BGMPlayer.getInstance().pauseBGM();
    }

    private void goChooseTeachingKit() {
        VerifyDialogFragment fragment = new VerifyDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, "ChooseTeachingKitActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitWebView();
    }

    /**
     * Tear-down order: detach the view from its parent, disable JavaScript and remove the JS
     * interface, clear history, load about:blank, remove child views, and destroy last, since the
     * view must not be used after destroy.
     */
    private void exitWebView() {
        LogHelper.e(TAG, "exitWebView");
        ViewParent viewParent = mBinding.mvTeachingKit.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(mBinding.mvTeachingKit);
        }
        mBinding.mvTeachingKit.getSettings().setJavaScriptEnabled(false);
        mBinding.mvTeachingKit.removeJSInterface();
        mBinding.mvTeachingKit.clearHistory();
        mBinding.mvTeachingKit.loadUrl("about:blank");
        mBinding.mvTeachingKit.removeAllViews();
        mBinding.mvTeachingKit.destroy();
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    TeachingKitActivity.this.finish();
                    break;
                case R.id.btn_buy_now:
                    // The buy tap plays the same click_btn_back sound as the back branch, then
                    // opens the verify dialog and sends the purchase report.
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    goChooseTeachingKit();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("math_labo_purchase", map);
                    break;
                default:
                    break;
            }
        }
    }

    class MyOnHandleTeachingKitInfoListener implements TeachingKitWebView.OnHandleTeachingKitInfoListener {

        @Override
        public void handleTeachingKitInfo(String teachingKitData) {
            // The button update is posted with runOnUiThread; empty data leaves the button
            // unclickable and nothing is stored.
            if (!TextUtils.isEmpty(teachingKitData)) {
                TeachingKitDataManager.setTeachingKitData(teachingKitData);
                TeachingKitActivity.this.runOnUiThread(() -> {
                    mBinding.btnBuyNow.setBackgroundResource(R.drawable.bg_btn_enable_buy_now_teaching_kit);
                    mBinding.btnBuyNow.setClickable(true);
                });
            }
        }
    }
}
