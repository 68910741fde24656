/*
 * Shows a paid course's study report in a web view, fed by three chained requests made through
 * PayCourseViewModel. The user info result triggers the plan request, and the plan result triggers
 * the report request. The report result hands all three strings to the web view. A loading dialog
 * with a one-minute timeout covers the wait, and it is dismissed when the page sends a
 * "PAGE_RENDERED" message. Messages from the page arrive as "type:content" strings and drive the
 * toast, the plan explanation dialog, the title text and the visibility of the web view and back
 * button.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseStudyReportBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.constructor.PayCourseStudyReportWebView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Owns the web view for its lifetime and tears it down in onDestroy; mTimer and task are shared by
 * showLoading, hideLoading and cancelTask.
 */
public class PayCourseStudyReportActivity extends BaseActivity {
    public static final String TAG = "PayCourseStudyReportActivity";

    private ActivityPayCourseStudyReportBinding mBinding;
    private MyOnClickListener mOnClickListener;
    private PayCourseViewModel mPayCourseViewModel;
    private MutableLiveData<String> mPayCourseUserLiveData;
    private MutableLiveData<String> mPayCoursePlanLiveData;
    private MutableLiveData<String> mPayCourseReportLiveData;
    private String mPayCourseUserInfoString;
    private String mPayCoursePlanString;
    private String mPayCourseReportString;
    private long mCourseId;
    private LoadingDialogLight mLoadingDialog;
    private TimerTask task;
    private Timer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "courseId" extra gives 0, which is then passed unchanged to both the plan and
        // report requests.
        mCourseId = getIntent().getLongExtra("courseId", 0);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_course_study_report);
        mOnClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(mOnClickListener);
        mBinding.myStudyReport.setOnHandleStudyReportListener(new MyOnHandleStudyReportInfoListener());
        checkNetWork();
    }

    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            // Offline, the report web view is hidden and an error overlay is added instead; no
            // request is made until the overlay's retry button succeeds.
            mBinding.myStudyReport.setVisibility(View.INVISIBLE);
            initNetWorkError();
        } else {
            // The timeout starts before the first request, so the whole three-step chain plus page
            // rendering must finish within one minute.
            showLoading();
            initViewModel();
        }
    }

    private void initViewModel() {
        initPayCourseUserInfo();
    }

    private void initPayCourseUserInfo() {
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mPayCourseUserLiveData == null) {
            mPayCourseUserLiveData = mPayCourseViewModel.getPayCourseUserInfo();
            // Empty or null values are ignored, so the plan request starts only once a non-empty
            // user info string arrives.
            mPayCourseUserLiveData.observe(this, payCourseUserInfoString -> {
                if (!TextUtils.isEmpty(payCourseUserInfoString)) {
                    LogHelper.e(TAG, "payCourseUserInfoString::" + payCourseUserInfoString);
                    this.mPayCourseUserInfoString = payCourseUserInfoString;
                    initPayCoursePlan();
                }
            });
        } else {
            // On later calls the LiveData is already observed, so the request is only issued again
            // and no second observer is attached.
            mPayCourseViewModel.getPayCourseUserInfo();
        }
    }

    private void initPayCoursePlan() {
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mPayCoursePlanLiveData == null) {
            mPayCoursePlanLiveData = mPayCourseViewModel.getPayCoursePlanInfo("getPayCoursePlan", mCourseId);
            mPayCoursePlanLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String payCoursePlanString) {
                    if (!TextUtils.isEmpty(payCoursePlanString)) {
                        LogHelper.e(TAG, "payCoursePlanString::" + payCoursePlanString);
                        PayCourseStudyReportActivity.this.mPayCoursePlanString = payCoursePlanString;
                        // Ordering matters: the report step reads mPayCourseUserInfoString and
                        // mPayCoursePlanString, which are set by the two earlier observers.
                        initPayCourseReport();
                    }
                }
            });
        } else {
            mPayCourseViewModel.getPayCoursePlanInfo("getPayCoursePlan", mCourseId);
        }
    }

    private void initPayCourseReport() {
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mPayCourseReportLiveData == null) {
            mPayCourseReportLiveData = mPayCourseViewModel.getPayCourseWebViewInfo("getLearningReport", mCourseId);
            mPayCourseReportLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String payCourseReportString) {
                    if (!TextUtils.isEmpty(payCourseReportString)) {
                        LogHelper.e(TAG, "payCourseReportString::" + payCourseReportString);
                        PayCourseStudyReportActivity.this.mPayCourseReportString = payCourseReportString;
                        // The three strings go to the web view together, and only here, after
                        // every step has produced a non-empty value.
                        mBinding.myStudyReport.loadStudyReportData(mPayCourseUserInfoString, mPayCoursePlanString, mPayCourseReportString);
                    }
                }
            });
        } else {
            mPayCourseViewModel.getPayCourseWebViewInfo("getLearningReport", mCourseId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so background music stays paused while this
        // screen is visible.
        BGMPlayer.getInstance().pauseBGM();
    }

    /**
     * Opens a ConfirmDialogFragment whose title and description are passed through the argument
     * keys that the fragment reads; it is triggered by a "SHOW_INTRODUCTION" page message.
     */
    private void showTits() {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", "计划说明");
        bundle.putString("tag_des_confirm_dialog", "学习计划会根据每个孩子在学习过程中的反馈进行动态调整。即使是学习同等级内容的孩子，我们也会根据孩子每日做题呈现的接收知识能力、理解能力以及对应知识的掌握程度的不同，做出计划的动态调整，以制定最匹配个体学习的专属计划。");
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(ft, "PayCourseStudyReportActivity");
    }

    /**
     * 错误的内容布局
     */
    private void initNetWorkError() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView networkErrorView = new NetWorkErrorView(this);
        // Retry re-runs the network check first; if the device is still offline, that check adds a
        // fresh overlay before this one is removed, so exactly one overlay stays.
        networkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(networkErrorView);
        });
        mBinding.rlRoot.addView(networkErrorView, layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitWebView();
    }

    private void exitWebView() {
        LogHelper.e(TAG, "exitWebView");
        // The timeout is cancelled before teardown so that its UI callback cannot touch the web
        // view after it is destroyed.
        cancelTask();
        ViewParent parent = mBinding.myStudyReport.getParent();
        if (parent != null) {
            //把要删除的webview父布局传过来，强转为ViewGroup后，调用removeView删除。
            ((ViewGroup) parent).removeView(mBinding.myStudyReport);
        }
        // 关闭JS并移除JS接口
        mBinding.myStudyReport.getSettings().setJavaScriptEnabled(false);
        // The JS interface is removed before the blank page loads, so the page being unloaded can
        // no longer call back into the activity.
        mBinding.myStudyReport.removeJSInterface();
        //停止之后清理内存
        mBinding.myStudyReport.clearHistory();
        mBinding.myStudyReport.loadUrl("about:blank");
        mBinding.myStudyReport.removeAllViews();
        mBinding.myStudyReport.destroy();
    }

    private void showLoading() {
        mLoadingDialog = new LoadingDialogLight(this);
        // Back while loading closes the dialog, stops the timeout and leaves the screen, rather
        // than just dismissing the dialog.
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideLoading();
                PayCourseStudyReportActivity.this.finish();
                return true;
            }
            return false;
        });
        mLoadingDialog.show();
        //  Timer设置 1min 倒计时任务
        Timer timer = new Timer();
        // A new Timer is created on every call because a cancelled Timer cannot schedule again,
        // and a retry after a timeout calls showLoading a second time.
        mTimer = timer;
        task = new TimerTask() {
            @Override
            public void run() {
                LogHelper.e(TAG, "前端加载超时");
                // TimerTask runs on the Timer's own thread, so all view changes are posted to the
                // UI thread.
                runOnUiThread(() -> {
                    hideLoading();
                    mBinding.myStudyReport.setVisibility(View.GONE);
                    initNetWorkError();
                    cancelTask();
                });
            }
        };
        // 1min后执行超时任务
        timer.schedule(task, 60 * 1000);
    }

    /**
     * Cancels both the pending task and its Timer thread; it is safe to call repeatedly and before
     * showLoading has ever run.
     */
    private void cancelTask() {
        if (task != null) {
            task.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void hideLoading() {
        // Cancelling first ensures that a page which rendered in time never later shows the
        // timeout error overlay.
        cancelTask();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    // 处理网页发来的"类型:内容"消息
    class MyOnHandleStudyReportInfoListener implements PayCourseStudyReportWebView.OnHandleStudyReportListener {
        @Override
        public void handleStudyReportInfo(String msgBody) {
            if (!TextUtils.isEmpty(msgBody)) {
                // View updates are posted to the UI thread before the message is parsed.
                PayCourseStudyReportActivity.this.runOnUiThread(() -> {
                    String[] messageArray = msgBody.split(":");
                    if (messageArray.length >= 2) {
                        String messageTitle = messageArray[0];
                        switch (messageTitle) {
                            case "SHOW_TOAST":
                                CommonToast.showShortToast(messageArray[1]);
                                break;
                            case "SHOW_INTRODUCTION":
                                showTits();
                                break;
                            case "READY":
                                mBinding.ivBtnBack.setVisibility(View.VISIBLE);
                                // The web view is revealed only when the page says it is ready,
                                // not when the data is loaded into it.
                                mBinding.myStudyReport.setVisibility(View.VISIBLE);
                                break;
                            case "PAGE_RENDERED":
                                hideLoading();
                                break;
                            case "SWITCH_TAB":
                                mBinding.tvTitle.setText(messageArray[1]);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles clicks on the back button only; any other view id is ignored.
     */
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_btn_back) {
                //播放音效
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
            }
        }
    }
}
