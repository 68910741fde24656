/*
 * Shows a learning report in a web view. A logged-out user gets the view loaded with the fixed
 * SHOULD_LOGIN marker. A logged-in user goes through a network check that either overlays a
 * retryable error view or observes StudyReportViewModel. Each report payload is parsed as JSON,
 * and the fixed PLAY_MORE marker is loaded when the report field is empty or holds the text null.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityStudyReportBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.StudyReportViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyReportActivity extends BaseActivity {

    public static final String TAG = "StudyReportActivity";

    private ActivityStudyReportBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_study_report);

        mBinding.btnBack.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            finish();
        });
    }

    private void initData() {
        if (!SpUserInfoUtils.isUserLogin()) {
            mBinding.wvStudyReport.setVisibility(View.VISIBLE);
            mBinding.wvStudyReport.loadReportData("SHOULD_LOGIN");
        } else {
            checkNetWork();
        }
    }

    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            // The web view is hidden rather than removed, so a retry that finds the network can
            // show it again.
            mBinding.wvStudyReport.setVisibility(View.INVISIBLE);
            initNetWorkError();
        } else {
            mBinding.wvStudyReport.setVisibility(View.VISIBLE);
            initViewModel();
        }
    }

    private void initNetWorkError() {
        // 无网络时显示错误页，点击后重新检测网络
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        final NetWorkErrorView view = new NetWorkErrorView(this);
        // Retry re-checks first and then removes this overlay; if the device is still offline, a
        // new overlay has already been added.
        view.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(view);
        });
        mBinding.rlRoot.addView(view, params);
    }

    private void initViewModel() {
        StudyReportViewModel mViewModel = ViewModelProviders.of(this).get(StudyReportViewModel.class);
        mViewModel.getStudyReportData().observe(this, data -> {
            LogHelper.e(TAG, "data::" + data);

            // Stays empty when parsing fails or the report key is absent, because getString
            // throws; that case falls through to PLAY_MORE.
            String report = "";
            try {
                JSONObject jsonObject = new JSONObject(data);
                report = jsonObject.getString("report");
                LogHelper.e(TAG, "report::" + report);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(report) || TextUtils.equals(report, "null")) {
                mBinding.wvStudyReport.loadReportData("PLAY_MORE");
            } else {
                // The whole JSON text, not just the report field, is handed to the web view.
                mBinding.wvStudyReport.loadReportData(data);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent and re-running initData re-reads the login state each time the
        // activity is brought back with a new intent.
        setIntent(intent);
        initData();
    }
}
