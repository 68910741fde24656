/*
 * Shows the course purchase screen and picks one of three layouts from the user's course state,
 * which it fetches through PayCourseViewModel. Each onResume checks connectivity. When offline it
 * hides the content and shows a retry overlay; when online it requests the product data again, and
 * the LiveData observer then calls refreshContent. refreshContent shows a web page for users with
 * no course, or native step panels for trial or paid users, and each path ends in
 * initPayCourseBtnContent, which fills the price area and sets up the button listeners. The chosen
 * product, price and start time are kept in fields and passed to the order screen when a logged-in
 * user taps buy. The loading dialog opened in onCreate is closed in four cases: when going
 * offline, when a fetch returns null, when a native layout is drawn, or when the web page reports
 * that it has rendered.
 */
package com.youdao.youdaomath.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseIntroductionBinding;
import com.youdao.youdaomath.datamodel.PayCourseProductJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCoursePriceInfo;
import com.youdao.youdaomath.livedata.PayCourseProductInfo;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.AmountUtils;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCourseIntroductionActivity extends BaseActivity {

    public static final String TAG = "PayCourseIntroductionActivity";

    /**
     * Key read from each JSON message the page sends through JSInterface. If a message lacks it,
     * optString returns an empty type and the message is ignored.
     */
    private static final String JS_CALL_TYPE = "type";
    /**
     * Global name under which JSInterface is exposed to the page script, so the page calls
     * _ANDROID_IO.handleMessage with a JSON string.
     */
    private static final String EXPOSE_JS_NAME = "_ANDROID_IO";
    /**
     * Loaded only in the no-course layout. The part after # is a route inside the page, appended
     * to the server base address.
     */
    private static final String PAY_COURSE_INTRODUCTION_URL = NetWorkHelper.URL_SERVER + "page-in-app/improve-plan.html#/product";
    /**
     * Appended to the WebView's default user agent after a semicolon, so requests from this screen
     * carry it in their user agent.
     */
    private static final String USER_AGENT = "YMath_Android";

    /**
     * Compared both with the user's pay-part state and with each course entry's type.
     * refreshContent ignores any other state value and leaves the screen as it was.
     */
    private interface PayCourseState {
        //没有课程状态
        int NONE_COURSE = 0;
        //体验课程状态
        int EXPERIENCE_COURSE = 2;
        //正式课程状态
        int PAY_COURSE = 3;
    }

    /**
     * Compared with the data model's getState in initPayCourseContent. Only IN_COURSE and
     * FINISH_AT_LEAST_ONE_TEST get their own step-one text; every other value falls through to the
     * go-to-test branch.
     */
    private interface MyCourseState {
        //未制定计划
        int NO_PLAN = 0;
        //未加入本期
        int NOT_JOIN_COURSE = 1;
        //未进行测试
        int NOT_TEST = 2;
        //完成家长测
        int FINISH_PARENT_TEST = 3;
        //完成至少1次测评
        int FINISH_AT_LEAST_ONE_TEST = 4;
        //正式课程期间
        int IN_COURSE = 5;
    }

    /**
     * Values of the type field in messages from the page.
     */
    private interface JSCallType {

        String PAGE_RENDERED = "PAGE_RENDERED";
    }

    /**
     * Selects the price that initPayCourseBtnContent shows: NORMAL shows the active price, RENEW
     * the renewal price, and CONTINUED no price but a coming-soon label.
     */
    private interface PayCourseBtnType {
        //用户第1次付费
        int NORMAL = 0;
        //用户续费
        int RENEW = 1;
        //付费课敬请期待
        int CONTINUED = 2;
    }

    private PayCourseViewModel mViewModel;
    private ActivityPayCourseIntroductionBinding mBinding;

    /**
     * Observed only on the first initViewModel call. Later calls just ask the view model to fetch
     * again, and the observer that is already registered receives the result.
     */
    private MutableLiveData<PayCourseProductJsonDataModel> mLiveData;

    private LoadingDialogLight mLoadingDialog;

    /**
     * Latest non-null data pushed by the LiveData. Every layout method and the button setup read
     * from it.
     */
    private PayCourseProductJsonDataModel mPayCourseProductJsonDataModel;
    /**
     * Course entry picked from the data model's list by type; when several entries match, the last
     * one wins. It supplies the teacher QR id, chat id, level, and the flags that decide the
     * button type.
     */
    private PayCourse mPayCourse;
    /**
     * Set to the first entry of the start-time list, but only when the list is non-empty and the
     * picked course is in study state. It is passed to the order screen and keeps its default of 0
     * if it was never set.
     */
    private long mCourseStartTime;
    /**
     * Price value taken from the chosen price info. It is sent to the order screen together with
     * mPayCourseProductInfo.
     */
    private int mPrice;
    private PayCourseProductInfo mPayCourseProductInfo;
    /**
     * The error overlay currently attached, kept so that a newer overlay can replace it instead of
     * stacking on top.
     */
    private NetWorkErrorView mNetWorkErrorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the loading dialog shows and before onResume starts
        // reading mBinding.
        initView();
        // Opened once here. The offline path, a null fetch, the native layouts and the
        // page-rendered message are what close it.
        showLoadingDialog();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_course_introduction);
        MyOnClickListener onClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(onClickListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent when an existing instance is brought back
        // instead of being recreated.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        LogHelper.e(TAG,"onResume");
        super.onResume();
        // Runs on every resume, so coming back from the test, order or login screens fetches the
        // data again and rebuilds the layout.
        checkNetWork();
    }

    /**
     * When offline, hides the web page, buy bar and native content, shows the retry overlay and
     * closes the loading dialog. When online, starts a fetch or repeats it.
     */
    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            mBinding.mvPayCourseIntroduction.setVisibility(View.INVISIBLE);
            mBinding.llBuyCourse.setVisibility(View.INVISIBLE);
            mBinding.llContent.setVisibility(View.INVISIBLE);
            initNetWorkError();
            hideLoadingDialog();
        } else {
            initViewModel();
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        // Retry checks the network first. If still offline, that check has already swapped in a
        // fresh overlay and removed this one, so the removal afterwards does nothing. If online,
        // it removes this overlay.
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        // Removing the earlier overlay keeps only one on screen across repeated offline resumes.
        if (mNetWorkErrorView != null) {
            mBinding.rlRoot.removeView(mNetWorkErrorView);
        }
        mNetWorkErrorView = netWorkErrorView;
        mBinding.rlRoot.addView(netWorkErrorView,lp);
    }

    private void initViewModel() {
        if (null == mViewModel) {
            mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (null == mLiveData) {
            mLiveData = mViewModel.getPayCourseProduct();
            // On null the dialog is closed and the current layout is left untouched. On data, the
            // copy is stored before refreshContent reads it.
            mLiveData.observe(this, jsonDataModel -> {
                if (null != jsonDataModel) {
                    LogHelper.e(TAG,"jsonDataModel");
                    mPayCourseProductJsonDataModel = jsonDataModel;
                    refreshContent();
                } else {
                    hideLoadingDialog();
                }
            });
        } else {
            // The observer from the first call is still registered, so only a new fetch is
            // triggered and the return value is not needed.
            mViewModel.getPayCourseProduct();
        }
    }

    /**
     * Dispatches on the pay-part state: 0 leads to the web-page layout, 2 to the trial layout and
     * 3 to the paid layout. Missing data, missing user info or any other value changes nothing.
     */
    private void refreshContent() {
        if (null == mPayCourseProductJsonDataModel) return;
        PayCourseUserInfo payCourseUserInfo = mPayCourseProductJsonDataModel.getUserPayPart();
        if (null == payCourseUserInfo) return;
        // This branch leaves the loading dialog open. JSInterface closes it once the page sends
        // PAGE_RENDERED.
        if (payCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE) {
            //无课程
            initNoneCourseContent();
        } else if (payCourseUserInfo.getUserPayPartState() == PayCourseState.EXPERIENCE_COURSE) {
            //体验课程
            initExperienceCourseContent();
            hideLoadingDialog();
        } else if (payCourseUserInfo.getUserPayPartState() == PayCourseState.PAY_COURSE) {
            //付费课程
            initPayCourseContent();
            hideLoadingDialog();
        }
    }

    /**
     * Shows the web page with the buy bar for users without a course, and hides the native step
     * panels.
     */
    private void initNoneCourseContent() {
        LogHelper.e(TAG,"initNoneCourseContent");
        mBinding.mvPayCourseIntroduction.setVisibility(View.VISIBLE);
        // File access is turned on, but pages loaded from file URLs may not read other files or
        // other origins.
        mBinding.mvPayCourseIntroduction.getSettings().setAllowFileAccess(true);
        mBinding.mvPayCourseIntroduction.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.mvPayCourseIntroduction.getSettings().setAllowUniversalAccessFromFileURLs(false);
        String ua = mBinding.mvPayCourseIntroduction.getSettings().getUserAgentString();
        // For example, a default agent A becomes A;YMath_Android.
        mBinding.mvPayCourseIntroduction.getSettings().setUserAgentString(ua + ";" + USER_AGENT);
        mBinding.mvPayCourseIntroduction.getSettings().setJavaScriptEnabled(true);
        mBinding.mvPayCourseIntroduction.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every visit fetch the page from the network instead of the cache.
        mBinding.mvPayCourseIntroduction.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of WebView content is on only when the installed app carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Setting a plain WebViewClient makes link navigation load inside this WebView instead of
        // being handed to another app.
        mBinding.mvPayCourseIntroduction.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the bridge exists by the time the page script runs.
        mBinding.mvPayCourseIntroduction.addJavascriptInterface(new JSInterface(), EXPOSE_JS_NAME);
        mBinding.mvPayCourseIntroduction.loadUrl(PAY_COURSE_INTRODUCTION_URL);

        mBinding.llBuyCourse.setVisibility(View.VISIBLE);
        // The buy-now button is hidden in this layout, while the buy bar around it stays visible.
        mBinding.btnBuyNow.setVisibility(View.GONE);
        mBinding.llContent.setVisibility(View.INVISIBLE);
        if (null != mPayCourseProductJsonDataModel.getPayCourseUserStateWritables() && mPayCourseProductJsonDataModel.getPayCourseUserStateWritables().size() > 0) {
            // Keeps the last entry whose type is paid; if none matches, the field is not assigned
            // here.
            for (PayCourse payCourse : mPayCourseProductJsonDataModel.getPayCourseUserStateWritables()) {
                if (payCourse.getPayCourseType() == PayCourseState.PAY_COURSE) {
                    mPayCourse = payCourse;
                }
            }
        }
        //初始化付费课
        initPayCourseBtnContent(PayCourseBtnType.NORMAL,true,true,true);
    }

    /**
     * Bridge the page calls with a JSON string such as {"type":"PAGE_RENDERED"}, which closes the
     * loading dialog. WebView calls it on a background thread, not the UI thread. Text that is not
     * valid JSON throws JSONException; an unknown or missing type does nothing.
     */
    class JSInterface {
        @JavascriptInterface
        public void handleMessage(String msg) throws JSONException {
            LogHelper.e(TAG,"msg::" + msg);
            JSONObject jsonObject = new JSONObject(msg);
            String type = jsonObject.optString(JS_CALL_TYPE);
            switch (type) {
                case JSCallType.PAGE_RENDERED:
                    //关闭加载框
                    hideLoadingDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Trial layout: hides the web page and buy bar and shows the native steps. Step one is hidden,
     * so the teacher and official-account panels are titled first and second step.
     */
    private void initExperienceCourseContent() {
        LogHelper.e(TAG,"initExperienceCourseContent");
        mBinding.mvPayCourseIntroduction.setVisibility(View.INVISIBLE);
        mBinding.llBuyCourse.setVisibility(View.INVISIBLE);
        mBinding.btnJoinExperienceCourse.setVisibility(View.GONE);
        mBinding.llContent.setVisibility(View.VISIBLE);
        if (null != mPayCourseProductJsonDataModel.getPayCourseUserStateWritables() && mPayCourseProductJsonDataModel.getPayCourseUserStateWritables().size() > 0) {
            for (PayCourse payCourse : mPayCourseProductJsonDataModel.getPayCourseUserStateWritables()) {
                // Keeps the last entry whose type is trial.
                if (payCourse.getPayCourseType() == PayCourseState.EXPERIENCE_COURSE) {
                    mPayCourse = payCourse;
                }
            }
        }
        //设置当前本期名称、开课时间
        String planCurrentName = mPayCourseProductJsonDataModel.getExperienceCourseCurrentPlan();
        List<Long> startTimeList = mPayCourseProductJsonDataModel.getCourseStartTimeList();
        // The start date is appended only when the list is non-empty and the picked course is in
        // study state. For example, a plan name P gives P, three spaces, a start-time label, then
        // the date from formatPointDate.
        if (null != startTimeList && startTimeList.size() > 0 && null != mPayCourse && mPayCourse.isStudyState()) {
            mCourseStartTime = startTimeList.get(0);
            planCurrentName = planCurrentName + "   本期开课时间：" + DateTimeUtils.formatPointDate(mCourseStartTime);
        }
        mBinding.tvCurrentPlan.setText(planCurrentName);

        //step1
        mBinding.rlStep1.setVisibility(View.GONE);
        //step2
        mBinding.rlStep2.setVisibility(View.VISIBLE);
        mBinding.tvTitleStep2.setText("第一步");
        mBinding.tvNameStep2.setText("添加辅导老师");
        mBinding.tvStep2Des1.setText("手把手全程指导");
        mBinding.tvStep2Des2.setText("获取正式课程最新优惠");
        // The teacher QR and copy button are set only when a trial entry was found. The QR address
        // is the file-download base directly followed by the entry's QR id.
        if (null != mPayCourse) {
            int corWidth = (int) getResources().getDimension(R.dimen.teacher_or_code_width_pay_course_introduction_activity);
            int corHeight = (int) getResources().getDimension(R.dimen.teacher_or_code_height_pay_course_introduction_activity);

            String url = NetWorkHelper.URL_FILE_DOWNLOAD +mPayCourse.getTeacherQrId();
            final String weixinNum = mPayCourse.getWechatId();
            Picasso.get()
                    .load(url)
                    .resize(corWidth,corHeight)
                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                    .into(mBinding.ivOrCodeTeacherStep2);
            // Copies the entry's chat id and may switch to WeChat; see copyWX.
            mBinding.btnCopyServicePlatFormStep2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    copyWX(weixinNum);
                }
            });
        }
        //step3
        mBinding.rlStep3.setVisibility(View.VISIBLE);
        mBinding.tvTitleStep3.setText("第二步");
        mBinding.tvNameStep3.setText("关注公众号");
        mBinding.tvStep3Des1.setText("获取原版学习资料");
        mBinding.llStep3Des2.setVisibility(View.VISIBLE);
        mBinding.tvStep3Des2.setText("参与最新课程免费体验");
        int corWidth = (int) getResources().getDimension(R.dimen.teacher_or_code_width_pay_course_introduction_activity);
        int corHeight = (int) getResources().getDimension(R.dimen.teacher_or_code_height_pay_course_introduction_activity);
        // The bundled official-account QR is loaded through Picasso as an android.resource URI, so
        // it gets the same resize and bitmap config as the remote teacher QR.
        Uri uri = resourceIdToUri(getBaseContext(), R.drawable.qr_code_service_platform);
        Picasso.get()
                .load(uri)
                .resize(corWidth,corHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(mBinding.ivOrCodeTeacherStep3);
        mBinding.btnCopyTeacherStep3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                copyWX("示例课堂公众号");
            }
        });

        // Normal price with the bubble allowed. The trial button is left without a listener here,
        // while buy gets one.
        initPayCourseBtnContent(PayCourseBtnType.NORMAL,true,false,true);
    }

    /**
     * Paid-course layout with the same native panels as the trial layout, but with the official
     * account first and the teacher second. The button type is chosen from the picked course's
     * flags.
     */
    private void initPayCourseContent() {
        LogHelper.e(TAG,"initPayCourseContent");
        mBinding.mvPayCourseIntroduction.setVisibility(View.INVISIBLE);
        mBinding.llBuyCourse.setVisibility(View.INVISIBLE);
        mBinding.btnJoinExperienceCourse.setVisibility(View.GONE);
        mBinding.llContent.setVisibility(View.VISIBLE);
        if (null != mPayCourseProductJsonDataModel.getPayCourseUserStateWritables() && mPayCourseProductJsonDataModel.getPayCourseUserStateWritables().size() > 0) {
            for (PayCourse payCourse : mPayCourseProductJsonDataModel.getPayCourseUserStateWritables()) {
                if (payCourse.getPayCourseType() == PayCourseState.PAY_COURSE) {
                    mPayCourse = payCourse;
                }
            }
        }
        //设置当前本期名称、开课时间
        String planCurrentName = mPayCourseProductJsonDataModel.getFormalCourseCurrentPlan();
        List<Long> startTimeList = mPayCourseProductJsonDataModel.getCourseStartTimeList();
        if (null != startTimeList && startTimeList.size() > 0 && null != mPayCourse && mPayCourse.isStudyState()) {
            mCourseStartTime = startTimeList.get(0);
            planCurrentName = planCurrentName + "   本期开课时间：" + DateTimeUtils.formatPointDate(mCourseStartTime);
        }
        mBinding.tvCurrentPlan.setText(planCurrentName);

        //step1
        mBinding.rlStep1.setVisibility(View.GONE);
        mBinding.tvTitleStep1.setText("第一步");
        // Step-one text depends on the course state. With state 5 and level 3 the text reads L3
        // and the button is disabled. With state 4 it offers a retest. Any other state asks for a
        // first test. The first two need mPayCourse and otherwise leave step one unchanged.
        if (mPayCourseProductJsonDataModel.getState() == MyCourseState.IN_COURSE) {
            //正式课状态
            if (null != mPayCourse) {
                initStep1Content("当前评测等级 L"
                        + mPayCourse.getDetermineLevel(), false, "已定级");
            }
        } else if (mPayCourseProductJsonDataModel.getState() == MyCourseState.FINISH_AT_LEAST_ONE_TEST) {
            //完成至少1次测评
            if (null != mPayCourse) {
                initStep1Content("当前评测等级 L"
                        + mPayCourse.getDetermineLevel(), true, "重新测评");
            }
        } else {
            initStep1Content("准确定位学习等级"
                    , true, "去测评");
        }
        //step2
        mBinding.rlStep2.setVisibility(View.VISIBLE);
        mBinding.tvTitleStep2.setText("第一步");
        mBinding.tvNameStep2.setText("关注公众号");
        mBinding.tvStep2Des1.setText("及时查收学习报告");
        mBinding.tvStep2Des2.setText("享用原版学习资料");
        int corWidth = (int) getResources().getDimension(R.dimen.teacher_or_code_width_pay_course_introduction_activity);
        int corHeight = (int) getResources().getDimension(R.dimen.teacher_or_code_height_pay_course_introduction_activity);
        Uri uri = resourceIdToUri(getBaseContext(), R.drawable.qr_code_service_platform);
        Picasso.get()
                .load(uri)
                .resize(corWidth,corHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(mBinding.ivOrCodeTeacherStep2);
        mBinding.btnCopyServicePlatFormStep2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                copyWX("示例课堂公众号");
            }
        });
        //step3
        mBinding.rlStep3.setVisibility(View.VISIBLE);
        mBinding.tvTitleStep3.setText("第二步");
        mBinding.tvNameStep3.setText("添加辅导老师");
        mBinding.tvStep3Des1.setText("针对性问题答疑与指导");
        mBinding.llStep3Des2.setVisibility(View.INVISIBLE);
        // Everything below, including the button setup, runs only when a paid entry was found.
        // Without one, the price area keeps whatever an earlier call set.
        if (null != mPayCourse) {
            corWidth = (int) getResources().getDimension(R.dimen.teacher_or_code_width_pay_course_introduction_activity);
            corHeight = (int) getResources().getDimension(R.dimen.teacher_or_code_height_pay_course_introduction_activity);

            String url = NetWorkHelper.URL_FILE_DOWNLOAD +mPayCourse.getTeacherQrId();
            final String weixinNum = mPayCourse.getWechatId();
            Picasso.get()
                    .load(url)
                    .resize(corWidth,corHeight)
                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                    .into(mBinding.ivOrCodeTeacherStep3);
            mBinding.btnCopyTeacherStep3.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    copyWX(weixinNum);
                }
            });
            //设置展示哪种按钮
            if (mPayCourse.isCourseUnlock()) {
                //开课了
                if (mPayCourse.isPurchasable()) {
                    //可购买
                    if (mPayCourse.isStudyState()) {
                        //续费
                        initPayCourseBtnContent(PayCourseBtnType.RENEW,true,false,true);
                    } else {
                        //第一次
                        initPayCourseBtnContent(PayCourseBtnType.NORMAL,false,false,true);
                    }
                } else {
                    //不可购买
                    initPayCourseBtnContent(PayCourseBtnType.CONTINUED,false,false,false);
                }
            } else {
                //未开课
                initPayCourseBtnContent(PayCourseBtnType.CONTINUED,false,false,false);
            }
        }
    }

    /**
     * Fills step one's description and button text. When clickable, the button opens the parent
     * test screen; otherwise it is made unclickable and gets the greyed background.
     */
    private void initStep1Content(String des, boolean clickable,String btnDes) {
        mBinding.tvStep1Des1.setText(des);
        mBinding.btnTestStep1.setText(btnDes);
        if (clickable) {
            mBinding.btnTestStep1.setClickable(true);
            mBinding.btnTestStep1.setBackgroundResource(R.drawable.bg_content_btn_pay_course_introduction_activity);
            mBinding.btnTestStep1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(PayCourseIntroductionActivity.this,PayCourseParentTest.class);
                    startActivity(intent);
                }
            });
        } else {
            mBinding.btnTestStep1.setClickable(false);
            mBinding.btnTestStep1.setBackgroundResource(R.drawable.bg_btn_test_level_unclickable_pay_course_introduction);
        }

    }

    /**
     * Fills the price area from the first product in the list and sets up the trial and buy
     * buttons. NORMAL and RENEW store the product and price for goPayCourseOrder. With an empty
     * product list or no price info, those fields and the price texts keep their earlier values.
     */
    private void initPayCourseBtnContent(int type, boolean showJoinBubble, boolean clickableExperienceBtn, boolean clickableBuyBtn) {
        switch (type) {
            case PayCourseBtnType.NORMAL:
                if (mPayCourseProductJsonDataModel.getProductPayCourseList().size() > 0) {
                    mPayCourseProductInfo = mPayCourseProductJsonDataModel.getProductPayCourseList().get(0);
                    PayCoursePriceInfo payCoursePriceInfo = mPayCourseProductInfo.getActivePriorityPrice();
                    if (null != payCoursePriceInfo) {
                        mPrice = payCoursePriceInfo.getV();
                        //设置价格
                        mBinding.tvPricePayCourse.setVisibility(View.VISIBLE);
                        // The value is formatted by AmountUtils.changeF2Y and shown after a ¥
                        // sign. If formatting throws, the price text keeps its previous content.
                        try {
                            String strPrice = AmountUtils.changeF2Y(Long.valueOf(mPrice));
                            mBinding.tvPricePayCourse.setText(String.valueOf("¥" + strPrice));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置按钮描述
                        mBinding.tvDesPricePayCourse.setVisibility(View.VISIBLE);
                        mBinding.tvDesPricePayCourse.setText(payCoursePriceInfo.getButtonText());
                        //设置Bubble描述
                        if (!showJoinBubble || TextUtils.isEmpty(payCoursePriceInfo.getBubbleText())) {
                            mBinding.tvBubbleDesPayCourse.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.tvBubbleDesPayCourse.setVisibility(View.VISIBLE);
                            mBinding.tvBubbleDesPayCourse.setText(payCoursePriceInfo.getBubbleText());
                        }
                    }
                }
                break;
            case PayCourseBtnType.RENEW:
                if (mPayCourseProductJsonDataModel.getProductPayCourseList().size() > 0) {
                    mPayCourseProductInfo = mPayCourseProductJsonDataModel.getProductPayCourseList().get(0);
                    // Uses the renewal price; the rest of this branch mirrors NORMAL.
                    PayCoursePriceInfo payCoursePriceInfo = mPayCourseProductInfo.getRenewalActivePriorityPrice();
                    if (null != payCoursePriceInfo) {
                        mPrice = payCoursePriceInfo.getV();
                        //设置价格
                        mBinding.tvPricePayCourse.setVisibility(View.VISIBLE);
                        try {
                            String strPrice = AmountUtils.changeF2Y(Long.valueOf(mPrice));
                            mBinding.tvPricePayCourse.setText(String.valueOf("¥" + strPrice));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置按钮描述
                        mBinding.tvDesPricePayCourse.setVisibility(View.VISIBLE);
                        mBinding.tvDesPricePayCourse.setText(payCoursePriceInfo.getButtonText());
                        //设置Bubble描述
                        if (!showJoinBubble || TextUtils.isEmpty(payCoursePriceInfo.getBubbleText())) {
                            mBinding.tvBubbleDesPayCourse.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.tvBubbleDesPayCourse.setVisibility(View.VISIBLE);
                            mBinding.tvBubbleDesPayCourse.setText(payCoursePriceInfo.getBubbleText());
                        }
                    }
                }
                break;
            // Hides all price texts, shows a coming-soon label and gives buy the disabled
            // background. The stored product and price are not changed here.
            case PayCourseBtnType.CONTINUED:
                mBinding.tvPricePayCourse.setVisibility(View.INVISIBLE);
                mBinding.tvDesPricePayCourse.setVisibility(View.INVISIBLE);
                mBinding.tvBubbleDesPayCourse.setVisibility(View.INVISIBLE);

                mBinding.tvToBeContinued.setVisibility(View.VISIBLE);
                mBinding.tvToBeContinued.setText("敬请期待");
                mBinding.btnBuyNow.setBackgroundResource(R.drawable.bg_btn_buy_course_unclickable_pay_course_introduction);
                break;
            default:
                break;
        }

        if (clickableExperienceBtn) {
            // setOnClickListener also marks the view clickable again, which undoes an earlier
            // setClickable(false).
            mBinding.btnJoinExperienceCourse.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Logged-out users get the login prompt; logged-in users get the join-trial
                    // dialog.
                    if (!SpUserInfoUtils.isUserLogin()) {
                        //未登录则导流登录
                        guideUserLogin();
                    } else {
                        //已登录则弹出加入体验课弹框
                        showJoinExperienceCourseDialog();
                    }
                    // The click is reported with the user id whichever branch ran.
                    Map<String, String> properties = new HashMap<>(16);
                    properties.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("PayCourse_Purchase_TrialClick", properties);
                }
            });
        } else{
            mBinding.btnJoinExperienceCourse.setClickable(false);
        }

        if (clickableBuyBtn) {
            // Buying needs a logged-in user. Otherwise the login prompt shows, and nothing here
            // resumes the purchase after login.
            mBinding.btnBuyNow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    if (!SpUserInfoUtils.isUserLogin()) {
                        //未登录则导流登录
                        guideUserLogin();
                    } else {
                        goPayCourseOrder();
                    }
                }
            });
        } else {
            mBinding.btnBuyNow.setClickable(false);
        }
    }

    /**
     * Does nothing until a NORMAL or RENEW call has stored a product. The start time sent is 0 if
     * no date was ever set.
     */
    private void goPayCourseOrder() {
        if (null != mPayCourseProductInfo) {
            Intent onlineIntent = new Intent(this, PayCourseOrderActivity.class);
            onlineIntent.putExtra("tag_pay_course_product_info", mPayCourseProductInfo);
            onlineIntent.putExtra("tag_pay_course_product_price",mPrice);
            onlineIntent.putExtra("tag_pay_course_start_time",mCourseStartTime);
            startActivity(onlineIntent);
        }
    }

    /**
     * Builds a confirm dialog from four string resources passed under the tag keys. Confirm opens
     * the login dialog; cancel only dismisses.
     */
    private void guideUserLogin() {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog"
                , getString(R.string.text_title_tip_login_pay_course_introduction));
        bundle.putString("tag_des_confirm_dialog"
                ,getString(R.string.text_des_tip_login_pay_course_introduction));
        bundle.putString("tag_cancel_confirm_dialog"
                ,getString(R.string.text_btn_tip_login_cancel_pay_course_introduction));
        bundle.putString("tag_confirm_confirm_dialog"
                ,getString(R.string.text_btn_tip_login_confirm_pay_course_introduction));
        confirmDialogFragment.setArguments(bundle);

        confirmDialogFragment.setOnConfirmClickListener(() -> goLogin());
        confirmDialogFragment.setOnCancelClickListener(confirmDialogFragment::dismiss);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(ft, TAG);
    }

    private void goLogin() {
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginDialogFragment.show(ft, TAG);
    }

    /**
     * Only the back button uses this listener; a click plays the back sound and closes the screen.
     */
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_btn_back) {
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
            }
        }
    }

    private static final String ANDROID_RESOURCE = "android.resource://";
    /**
     * 将资源id转换成android.resource://形式的Uri地址。
     * @param context 上下文
     * @param resourceId 资源Id
     * @return 资源id映射的Uri
     */
    private static Uri resourceIdToUri(@NonNull Context context ,int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName()
                + "/" + resourceId);
    }

    /**
     * Copies the text when a clipboard service exists. If WeChat is installed, it shows a toast
     * and opens WeChat after 500 ms; otherwise the toast says the app is missing.
     */
    private void copyWX(String weixinNum) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", weixinNum);
        // 把数据集设置（复制）到剪贴板
        if (null != clipboard) {
            clipboard.setPrimaryClip(clipData);
        }
        Context context = getBaseContext();
        if (WXPackageUtil.isWeChatAppInstalled(context)) {
            CommonToast.showShortToast("复制微信号成功，正在跳转微信～");
            // The delay keeps the toast on screen before the switch, and the toast is cancelled
            // right after WeChat is started.
            new Handler().postDelayed(() -> {
                goWeChat(context);
                CommonToast.mShortToast.cancel();
            }, 500L);
        } else {
            CommonToast.showShortToast("复制微信号成功，但是检查到您手机没有安装微信～");
        }
    }

    /**
     * Opens WeChat's launcher screen by explicit component. NEW_TASK is needed because the caller
     * passes the base context, not an activity. A missing activity is caught and only logged.
     */
    private void  goWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only from the trial button, and only for logged-in users.
     */
    private void showJoinExperienceCourseDialog() {
        JoinExperienceCourseDialogFragment joinExperienceCourseDialogFragment = new JoinExperienceCourseDialogFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        joinExperienceCourseDialogFragment.show(ft, TAG);
    }

    /**
     * Creates a new dialog on each call, and the field keeps only the newest one.
     */
    public void showLoadingDialog() {
        mLoadingDialog = new LoadingDialogLight(this);
        mLoadingDialog.show();
    }

    /**
     * Closes only a dialog that exists and is still showing, so the several paths that call this
     * do nothing extra once it is closed.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

}
