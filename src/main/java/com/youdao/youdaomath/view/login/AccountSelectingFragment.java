/*
 * Shows a dialog that puts two accounts side by side, the one loaded for the current login and a
 * second UserInfo handed in through setUserInfo, so the user can pick one. onCreateView gets the
 * LoginViewModel, inflates the binding and works out the size deltas used by the animations.
 * onResume then reads the UserViewModel's user info once, and initUserStudyInfoView fills both
 * cards from it and from the stored second account. Each card's expand button runs a toggle
 * animation: the card grows from its default size to the extended size, the other card fades out,
 * and at full size a lazily built AccountSelectExtendContent lists ordinary and paid course
 * progress. setUserInfo has to be called before that onResume read delivers a value, or the second
 * card is never filled.
 */
package com.youdao.youdaomath.view.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentAccountSelectingBinding;
import com.youdao.youdaomath.listener.AccountSelectingFragmentListener;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.livedata.UserInfo.UserPayCourseSummaryInfo;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;

/**
 * 账号选择页面
 */
public class AccountSelectingFragment extends BaseDialogFragment {
    private static final String TAG = "AccountSelectingFragment";
    /**
     * Length in milliseconds of both the expand and the collapse animation, passed to
     * ValueAnimator.setDuration.
     */
    private static final int mExtendAnimDuration = 400;
    /**
     * Each expand method flips these flags before its animator starts, so the update and end
     * listeners read the target state, not the previous one.
     */
    public boolean mIsCurrentAccountExtend = false;
    public boolean mIsCellPhoneAccountExtend = false;
    /**
     * The extended size minus the default size, so an animator value from 0 to 1 moves each size
     * linearly between the two.
     */
    private int mDeltaWidth;
    private int mDeltaHeight;
    private int mDeltaMarginTop;

    /**
     * 当前登录的第三方用户信息
     **/
    private UserInfo mThirdPartyloginUserInfo;
    /**
     * 手机号关联的用户信息
     **/
    private UserInfo mCellPhoneUserInfo ;

    /**
     * Pixel sizes read from dimension resources and truncated to int by computeExtendSize.
     */
    private int mContentWidth;
    private int mContentHeight;
    private int mContentMarginTop;
    private int mContentExtendWidth;
    private int mContentExtendHeight;
    private int mContentExtendMarginTop;

    /**
     * Each is built on that card's first expand and then reused. It is added to its card at the
     * end of an expand and removed at the start of a collapse.
     */
    AccountSelectExtendContent mExtendContentCellPhone;
    AccountSelectExtendContent mExtendContentCurrent;

    private FragmentAccountSelectingBinding mBinding;
    /**
     * Chooses which pair of drawables the expand buttons get after each animation. The two cards
     * use opposite pairs for the same value.
     */
    public boolean isMainAccount = true;
    private LoginViewModel mLoginViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before initView, so getLoginViewModel already has a value when the click listener
        // is created with this fragment.
        initViewModel();
        return initView(inflater, container);
    }

    /**
     * 初始化View
     */
    private View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        /*初始化View*/
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_selecting, container, true);
        /*绑定事件*/
        mBinding.setOnClickListener(new AccountSelectingFragmentListener(this,getTag()));
        /*文本可滚动*/
        mBinding.selectText.setMovementMethod(ScrollingMovementMethod.getInstance());
        /*动画参数*/
        computeExtendSize();
        return mBinding.getRoot();
    }

    /**
     * 动画尺寸初始化
     */
    private void computeExtendSize() {
        /*动画相关参数*/
        mContentWidth = (int) getResources().getDimension(R.dimen.content_bind_width_default);
        mContentHeight = (int) getResources().getDimension(R.dimen.content_bind_height_default);
        mContentMarginTop = (int) getResources().getDimension(R.dimen.content_bind_margin_top_default);
        mContentExtendWidth = (int) getResources().getDimension(R.dimen.content_bind_width_default_extend);
        mContentExtendHeight = (int) getResources().getDimension(R.dimen.content_bind_height_default_extend);
        mContentExtendMarginTop = (int) getResources().getDimension(R.dimen.content_bind_margin_top_extend);

        // Example: a 300px default width and a 500px extended width give mDeltaWidth = 200, and an
        // animator value of 0.5 then gives 300 + 200 * 0.5 = 400px.
        mDeltaWidth = mContentExtendWidth - mContentWidth;
        mDeltaHeight = mContentExtendHeight - mContentHeight;
        mDeltaMarginTop = mContentExtendMarginTop - mContentMarginTop;

    }
    /**
     * A null argument skips the current card but still fills the second card from
     * mCellPhoneUserInfo. Expand buttons become visible only for non-empty paid course lists. The
     * plain study counts are shown only when both accounts are present and neither has joined a
     * paid course.
     */
    private void initUserStudyInfoView(UserInfo currentLoginUserInFo) {
        if(currentLoginUserInFo!=null) {
            mThirdPartyloginUserInfo=currentLoginUserInFo;
            // An empty name falls back to the placeholder "宝宝".
            mBinding.currentUsername.setText(TextUtils.isEmpty(currentLoginUserInFo.getUn()) ? "宝宝": currentLoginUserInFo.getUn());
            mBinding.tvLocalPayCourseInfo.setText(currentLoginUserInFo.getPayCoursePurchaseInfo());
            String currentLoginType = "当前账号";
            // User type 3 and user type 4 get their own labels; any other type keeps the generic
            // label.
            if (currentLoginUserInFo.getUserType() == 3) {
                currentLoginType = "当前邮箱账号";
            } else if (currentLoginUserInFo.getUserType() == 4) {
                currentLoginType = "当前微信账号";
            }
            mBinding.tvLocalAccountType.setText(currentLoginType);

            // Final so the click listener can capture it. The list captured here is the one the
            // expanded content is built from on the first click.
            final ArrayList<UserPayCourseSummaryInfo> currentSummaryList = currentLoginUserInFo.getPayCourseInfoList();
            if(currentSummaryList!=null&&currentSummaryList.size()>0) {
                mBinding.ivBtnCurrentAccountExtend.setVisibility(View.VISIBLE);
                mBinding.ivBtnCurrentAccountExtend.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        extendCurrentUserInfo(currentSummaryList);
                    }
                });
            }
        }
        // Reads the field as it is at this moment; if setUserInfo has not been called yet, this
        // card keeps its layout defaults.
        if(mCellPhoneUserInfo!=null) {
            mBinding.bindingUsername.setText(!TextUtils.isEmpty(mCellPhoneUserInfo.getUn())?mCellPhoneUserInfo.getUn():"宝宝");
            mBinding.tvBindPayCourseInfo.setText(mCellPhoneUserInfo.getPayCoursePurchaseInfo());
            // Shows the account's phone text, or a prompt when that text is empty.
            mBinding.selectText.setText(TextUtils.isEmpty(mCellPhoneUserInfo.getMobilePhoneText())?"选择账号为主账号":mCellPhoneUserInfo.getMobilePhoneText());
            final  ArrayList<UserPayCourseSummaryInfo> thirdPartySummaryList = mCellPhoneUserInfo.getPayCourseInfoList();
            if(thirdPartySummaryList!=null&&thirdPartySummaryList.size()>0) {
                mBinding.ivBtnBindingAccountExtend.setVisibility(View.VISIBLE);
                mBinding.ivBtnBindingAccountExtend.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        extendCellPhoneUserInfo(thirdPartySummaryList);
                    }
                });
            }
        }
        // Both accounts must be present, because the study counts are filled for both cards
        // together.
        if(mCellPhoneUserInfo!=null&&mThirdPartyloginUserInfo!=null) {
            boolean isCellPhoneUserisJoin = mCellPhoneUserInfo.getJoinPayCourse();
            boolean isCurrentisJoin = mThirdPartyloginUserInfo.getJoinPayCourse();
            if(!isCellPhoneUserisJoin&&!isCurrentisJoin) {
                mBinding.tvLocalPayCourseInfo.setVisibility(View.GONE);
                mBinding.tvBindPayCourseInfo.setVisibility(View.GONE);
                mBinding.llContentCurrentAccount.setVisibility(View.VISIBLE);
                mBinding.llContentBindingAccount.setVisibility(View.VISIBLE);
                // Counts are capped for display: 12345 finished questions show as "9999+" and 9999
                // shows as "9999". Learning days are capped the same way at 999.
                String currentAccountFinishQuesitonCount = mThirdPartyloginUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()>9999?"9999+":String.valueOf(mThirdPartyloginUserInfo.getOrdinaryCourse().getFinishQuestionNumbers());
                String currentAccountLearningDays = mThirdPartyloginUserInfo.getOrdinaryCourse().getLearningDays()>999?"999+":String.valueOf(mThirdPartyloginUserInfo.getOrdinaryCourse().getLearningDays());
                mBinding.studyCountsCurrent.setText(currentAccountFinishQuesitonCount);
                mBinding.studyDaysCurrent.setText(currentAccountLearningDays);
                // Same caps written with <=, which gives the same strings as the > form above.
                String cellPhoneFinishQuesitonCount = mCellPhoneUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()<=9999?String.valueOf(mCellPhoneUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()):"9999+";
                String bindingCellPhoneLearningDays = mCellPhoneUserInfo.getOrdinaryCourse().getLearningDays()<=999?String.valueOf(mCellPhoneUserInfo.getOrdinaryCourse().getLearningDays()):"999+";
                mBinding.studyCountsBinding.setText(cellPhoneFinishQuesitonCount);
                mBinding.studyDaysBinding.setText(bindingCellPhoneLearningDays);
            }
        }
    }
    private void initViewModel() {
        // Scoped to this fragment, so the same instance comes back for as long as the fragment
        // lives.
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    /**
     * Lets outside code such as the click listener reach the views and the view-model.
     */
    public FragmentAccountSelectingBinding getBinding() {
        return mBinding;
    }

    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.e(TAG,"setUserInfo");
        /**
         * 初始化用户信息
         * */
        if (SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG,"isUserLogin");
            final MutableLiveData<UserInfo> userInfoLiveData = ViewModelProviders.of(this).get(UserViewModel.class).getUserInfo();
            // The observer removes itself after the first value, including a null one, so each
            // onResume fills the cards at most once. Every later resume registers a fresh
            // observer.
            userInfoLiveData.observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo userInfo) {
                    if(userInfo!=null){
                       initUserStudyInfoView(userInfo);
                    }
                    userInfoLiveData.removeObserver(this);
                }
            });
        }

    }

    /**
     * Stores the second account for initUserStudyInfoView, which reads it only when the onResume
     * observer fires.
     */
    public void setUserInfo(UserInfo userInfo) {
        mCellPhoneUserInfo = userInfo;
    }

    public UserInfo getCellPhoneUserInfo() {
        return mCellPhoneUserInfo;
    }

    /**
     * Tells getExtendContent which account's ordinary course stats to put in the first row.
     */
    private interface CurrentSelectType {
        int CURRENT_USER_INFO = 1;
        int CELLPHONE_USER_INFO = 2;
    }



    /**
     * 当前登录的用户信息展开动画
     */
    private void extendCurrentUserInfo(final ArrayList<UserPayCourseSummaryInfo> mUserPayCourseSummaryInfoList) {
        // Built only once; lists passed on later clicks are ignored after the first build.
        if(mExtendContentCurrent==null){
            mExtendContentCurrent = getExtendContent(mUserPayCourseSummaryInfoList,CurrentSelectType.CURRENT_USER_INFO);
        }

        // Pivot values are in pixels and only affect scale or rotation transforms. The animation
        // below resizes the card through its layout params.
        mBinding.currentAccount.setPivotX(0);
        mBinding.currentAccount.setPivotY(0.5f);
        // Collapse path: the hidden card and summary are made visible again and the extra content
        // is detached first, so they can fade back in as the value falls from 1 to 0.
        if (mIsCurrentAccountExtend) {
            mBinding.bindingAccount.setVisibility(View.VISIBLE);
            mBinding.flContentCurrentAccount.setVisibility(View.VISIBLE);
            if(mExtendContentCurrent != null){
                mBinding.currentAccount.removeView(mExtendContentCurrent);
            }
        }

        // Expanding runs the animator from 0 to 1, collapsing from 1 to 0. The flag is flipped
        // before the animator is created.
        float start = mIsCurrentAccountExtend ? 1 : 0;
        float end = mIsCurrentAccountExtend ? 0 : 1;
        mIsCurrentAccountExtend = !mIsCurrentAccountExtend;

        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Example: with a 300px default width and a delta of 200, a value of 0.25 gives
                // 300 + 50 = 350px.
                int width = (int) (mContentWidth +mDeltaWidth *value);
                int height = (int) (mContentHeight +mDeltaHeight *value);
                int marginTop = (int) (mContentMarginTop +mDeltaMarginTop *value);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.currentAccount.getLayoutParams();
                params.width = width;
                params.height = height;
                params.topMargin = marginTop;
                mBinding.currentAccount.requestLayout();

                // The other card and this card's summary are opaque at 0 and fully transparent at
                // 1.
                mBinding.flContentCurrentAccount.setAlpha(1 - value);
                mBinding.bindingAccount.setAlpha(1 - value);

                //添加子View内容
                if (mIsCurrentAccountExtend && value == 1) {
                    // Only on an expand, at the frame where the value reaches 1: the faded views
                    // are hidden and the extra content is attached.
                    mBinding.flContentCurrentAccount.setVisibility(View.GONE);
                    mBinding.bindingAccount.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The extra content is placed at a fixed top margin from a resource and
                    // centered horizontally in the card.
                    contentParams.topMargin = (int) getResources().getDimension(R.dimen.view_account_select_extend_content_margin_top);
                    contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mBinding.currentAccount.addView(mExtendContentCurrent, contentParams);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs after the last frame, so the icon shows the state just reached. When this
                // is the main account, the current card uses the "selected" icons.
                if (isMainAccount) {
                    mBinding.ivBtnCurrentAccountExtend.setBackgroundResource(mIsCurrentAccountExtend ? R.drawable.ic_bind_account_selected_reduce : R.drawable.ic_bind_account_selected_extend);
                }else {
                    mBinding.ivBtnCurrentAccountExtend.setBackgroundResource(mIsCurrentAccountExtend ? R.drawable.ic_bind_account_reduce : R.drawable.ic_bind_account_extend);
                }
            }
        });
        animator.setDuration(mExtendAnimDuration);
        animator.start();
    }



    /**
     * Mirror of extendCurrentUserInfo with the two cards swapped. Its icon choice for
     * isMainAccount is also the reverse of the current card's.
     */
    private void extendCellPhoneUserInfo(final ArrayList<UserPayCourseSummaryInfo> mUserPayCourseSummaryInfoList) {
        if(mExtendContentCellPhone==null){
            mExtendContentCellPhone = getExtendContent(mUserPayCourseSummaryInfoList,CurrentSelectType.CELLPHONE_USER_INFO);
        }
        /** 设置缩放中心点 */
        mBinding.bindingAccount.setPivotX(1);
        mBinding.bindingAccount.setPivotY(0.5f);
        // Collapse path: the other card and this card's summary come back and the extra content is
        // detached before shrinking.
        if (mIsCellPhoneAccountExtend) {
            mBinding.currentAccount.setVisibility(View.VISIBLE);
            mBinding.flContentBindingAccount.setVisibility(View.VISIBLE);
            if (mExtendContentCellPhone != null) {
                mBinding.bindingAccount.removeView(mExtendContentCellPhone);
            }
        }

        // Same 0 to 1 or 1 to 0 direction rule as the current card, with the flag flipped before
        // the animator starts.
        float start = mIsCellPhoneAccountExtend ? 1 : 0;
        float end = mIsCellPhoneAccountExtend ? 0 : 1;
        mIsCellPhoneAccountExtend = !mIsCellPhoneAccountExtend;

        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int width = (int) (mContentWidth +mDeltaWidth *value);
                int height = (int) (mContentHeight+mDeltaHeight *value);
                int marginTop = (int) (mContentMarginTop +mDeltaMarginTop *value);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.bindingAccount.getLayoutParams();
                params.width = width;
                params.height = height;
                params.topMargin = marginTop;
                mBinding.bindingAccount.requestLayout();

                // The fade runs the same way as on the current card.
                mBinding.flContentBindingAccount.setAlpha(1 - value);
                mBinding.currentAccount.setAlpha(1 - value);

                //添加子View内容
                if (mIsCellPhoneAccountExtend && value == 1) {
                    // On reaching full size, the other card and the summary are hidden and the
                    // content is added.
                    mBinding.flContentBindingAccount.setVisibility(View.GONE);
                    mBinding.currentAccount.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentParams.topMargin = (int) getResources().getDimension(R.dimen.view_account_select_extend_content_margin_top);
                    contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mBinding.bindingAccount.addView(mExtendContentCellPhone, contentParams);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isMainAccount) {
                    mBinding.ivBtnBindingAccountExtend.setBackgroundResource(mIsCellPhoneAccountExtend ? R.drawable.ic_bind_account_reduce: R.drawable.ic_bind_account_extend);
                }else {
                    mBinding.ivBtnBindingAccountExtend.setBackgroundResource(mIsCellPhoneAccountExtend ? R.drawable.ic_bind_account_selected_reduce: R.drawable.ic_bind_account_selected_extend);
                }
            }
        });
        animator.setDuration(mExtendAnimDuration);
        animator.start();
    }

    /**
     *  生成展开后显示的普通课程与付费课程内容
     * @return ExtendContent
     */
    private AccountSelectExtendContent getExtendContent(final ArrayList<UserPayCourseSummaryInfo> mUserPayCourseSummaryInfoList,int curentSelectType) {
        // The first row holds ordinary course stats and is followed by one row per paid course
        // summary.
        ArrayList<AccountSelectExtendContent.ExtendContent> extendContents = new ArrayList<>();
        AccountSelectExtendContent.ExtendContent commonCourseContent = new AccountSelectExtendContent.ExtendContent();
        // If the chosen account or its ordinary course is null, the first row is still added, just
        // without text.
        if(curentSelectType == CurrentSelectType.CURRENT_USER_INFO){
            if(mThirdPartyloginUserInfo!=null&&mThirdPartyloginUserInfo.getOrdinaryCourse()!=null) {
                String finishQuestionCount = mThirdPartyloginUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()<=9999?String.valueOf(mThirdPartyloginUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()):"9999+";
                String learningDays = mThirdPartyloginUserInfo.getOrdinaryCourse().getLearningDays()<=999?String.valueOf(mThirdPartyloginUserInfo.getOrdinaryCourse().getLearningDays()):"999+";
                commonCourseContent.setContentLeft("练习天数:"+learningDays);
                commonCourseContent.setContentRight("完成题目:"+finishQuestionCount);
            }
        }else if(curentSelectType == CurrentSelectType.CELLPHONE_USER_INFO){
            if(mCellPhoneUserInfo!=null&&mCellPhoneUserInfo.getOrdinaryCourse()!=null) {
                String finishQuestionCount = mCellPhoneUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()<=9999?String.valueOf(mCellPhoneUserInfo.getOrdinaryCourse().getFinishQuestionNumbers()):"9999+";
                String learningDays = mCellPhoneUserInfo.getOrdinaryCourse().getLearningDays()<=999?String.valueOf(mCellPhoneUserInfo.getOrdinaryCourse().getLearningDays()):"999+";
                commonCourseContent.setContentLeft("练习天数:"+learningDays);
                commonCourseContent.setContentRight("完成题目:"+finishQuestionCount);
            }
        }

        extendContents.add(commonCourseContent);
        // Both callers pass only lists that are non-null and non-empty, so at least one paid
        // course row follows the ordinary row.
        for(int i=0;i<mUserPayCourseSummaryInfoList.size();i++){
            //付费课程信息
            UserPayCourseSummaryInfo payCourseInfo = mUserPayCourseSummaryInfoList.get(i);
            AccountSelectExtendContent.ExtendContent videoPayCourseContent = new AccountSelectExtendContent.ExtendContent();
            videoPayCourseContent.setContentLeft(payCourseInfo.getProductPayCourseName());
            videoPayCourseContent.setContentRight("当前进度："+payCourseInfo.getCurrentProgress());
            extendContents.add(videoPayCourseContent);
        }
        // getContext() is the fragment's host context; the content is built once per card and
        // cached by the caller.
        AccountSelectExtendContent extendContent = new AccountSelectExtendContent(getContext(), extendContents);
        return extendContent;
    }
}
