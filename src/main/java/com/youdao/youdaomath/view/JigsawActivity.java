/*
 * Shows the signed-in user's course jigsaw puzzles one at a time, each with a prize box. It checks
 * login, then gets the pay-course user info, either from the launch intent or through
 * PayCourseViewModel. It then requests the puzzle list for the experience or paid course id and
 * filters it down to the puzzles that may be shown. The chosen puzzle is drawn as a RecyclerView
 * grid of piece images. showJigsawView sets the shared current-puzzle fields, and box clicks,
 * activity results and the adapter all read them. initView must run before initData, because
 * everything after it uses mBinding.
 */
package com.youdao.youdaomath.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityJigsawBinding;
import com.youdao.youdaomath.datamodel.JigsawInfoDataModel;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SPJigsawUtils;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.LoadingChrysanthemum;
import com.youdao.youdaomath.view.constructor.LoadingDialogDark;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 新拼图
 */
public class JigsawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the fragment tag when the login dialog is shown.
     */
    public static final String TAG = "JigsawActivity";
    /**
     * initView reads a Parcelable PayCourseUserInfo under this key. When it is present, the
     * course-info request is skipped and puzzles are loaded at once.
     */
    public static final String EXTRA_PAY_COURSE_USER_INFO = "extra_pay_course_user_info";
    private ActivityJigsawBinding mBinding;
    private LoadingDialogDark mLoadingDialog;
    private LoadingChrysanthemum mLoadingChrysanthemum;
    private PayCourseUserInfo mPayCourseUserInfo;
    private PayCourseViewModel mPayCourseViewModel;
    /**
     * Assigned and observed only on the first request. Later requests only call getPayCourseList
     * again and ignore its return value, so results reach the observer attached the first time.
     */
    private MutableLiveData<PayCourseJsonDataModel> mCourseLiveData;
    /**
     * Same pattern as mCourseLiveData: it is observed once, with the first course id passed in.
     */
    private MutableLiveData<JigsawInfoDataModel> mPayJigsawInfoLiveData;

    /**
     * Compared with getUserPayPartState(). Only 2 and 3 lead to a puzzle request; 0 or any other
     * value shows the join-course prompt.
     */
    private interface PayCourseState {
        int NONE_COURSE = 0;
        int EXPERIENCE_COURSE = 2;
        int PAY_COURSE = 3;
    }

    /**
     * Back board size as fractions of the screen width and height. The next four ratios size the
     * inner plank and the puzzle grid from it in initJigsawViewSize.
     */
    private final double PLANK_X_RATIO = 0.9;
    private final double PLANK_Y_RATIO = 0.82;
    /**
     * The small plank's height is this fraction of the board height. Its width is that height
     * divided by PLANK_SMALL_PLANK_HW_RATIO.
     */
    private final double PLANK_SMALL_PLANK_RATIO = 0.88;
    private final double PLANK_SMALL_PLANK_HW_RATIO = 0.69;
    /**
     * The puzzle grid's height is this fraction of the small plank's height. Its width is that
     * height divided by PLANK_JIGSAW_HW_RATIO.
     */
    private final double PLANK_JIGSAW_RATIO = 0.84;
    private final double PLANK_JIGSAW_HW_RATIO = 0.71;

    private JigsawAdapter mAdapter;
    /**
     * Filtered copy of the server list, rebuilt on each response. Paging indexes into it.
     */
    private List<JigsawInfoDataModel.PayJigsawInfo> mJigsawInfoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView creates the binding that initData and every later step depend on, so it must
        // come first.
        initView();
        initData();
    }

    /**
     * 实际数据初始化
     * 然后获取当前课程拼图
     */
    private void initData() {
        //已登录
        if (SpUserInfoUtils.isUserLogin()) {
            // Logged in: hide the prompt, show the board, then get course info if it is not
            // already held.
            mBinding.jigsawLoginLayout.setVisibility(View.GONE);
            setJigsawVisibility(View.VISIBLE);
            checkPayCourseUserInfo();
        } else {
            //未登录 直接提示去登录
            mPayCourseUserInfo = null;
            mBinding.jigsawLoginLayout.setVisibility(View.VISIBLE);
            mBinding.jigsawLoginButton.setText(getString(R.string.text_login_shop));
            mBinding.tvJigsawLoginTips.setText(getString(R.string.jigsaw_not_login_tips));
            setJigsawVisibility(View.GONE);
        }
    }

    /**
     * 已有课程信息时直接加载拼图，否则先获取课程信息
     */
    private void checkPayCourseUserInfo() {
        // Null means no intent extra and no earlier response, so course info is fetched first
        // under the spinner. Otherwise it goes straight to the puzzle request under the dialog.
        if (mPayCourseUserInfo == null) {
            showLoadingChrysanthemum();
            //获取课程信息
            loadPayCourseUserInfo();
        } else {
            showLoading();
            loadJigsawData();
        }
    }

    private void setJigsawVisibility(int visibility) {
        mBinding.jigsawView.setVisibility(visibility);
        mBinding.tvJigsawCount.setVisibility(visibility);
        mBinding.ivJigsawCountIcon.setVisibility(visibility);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be brought back through a new intent, for example after login
        // elsewhere. Re-running initData re-checks login and reloads.
        initData();
    }

    private void goLogin() {
        LoginDialogFragment fragment = new LoginDialogFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(fragmentTransaction, TAG);
    }

    private void loadJigsawData() {
        // Puzzles are only requested for state 2 (uses the experience course id) or state 3 (uses
        // the paid course id). A null info or any other state falls through to the join-course
        // prompt.
        if (mPayCourseUserInfo != null && (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.EXPERIENCE_COURSE
                || mPayCourseUserInfo.getUserPayPartState() == PayCourseState.PAY_COURSE)) {
            int state = mPayCourseUserInfo.getUserPayPartState();
            long payCourseId = 0;
            if (state == PayCourseState.EXPERIENCE_COURSE) {
                payCourseId = mPayCourseUserInfo.getExperienceCourseId();
            } else if (state == PayCourseState.PAY_COURSE) {
                payCourseId = mPayCourseUserInfo.getPayCourseId();
            }
            loadPayCourseJigsawData(payCourseId);
        } else {
            //提示去参加课程
            hideLoading();
            mBinding.jigsawLoginLayout.setVisibility(View.VISIBLE);
            mBinding.jigsawLoginButton.setText(getString(R.string.jigsaw_go_join_course));
            mBinding.tvJigsawLoginTips.setText(getString(R.string.jigsaw_not_by_course_tips));
            setJigsawVisibility(View.GONE);
        }
    }

    private void loadPayCourseUserInfo() {
        if (mPayCourseViewModel == null) {
            // The view model is fetched lazily and scoped to this activity, so both load methods
            // share one instance.
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mCourseLiveData == null) {
            mCourseLiveData = mPayCourseViewModel.getPayCourseList();
            mCourseLiveData.observe(this, dataModel -> {
                // Non-null data holds the user's pay part. Its state decides in loadJigsawData
                // whether puzzles are requested; the spinner stays up until a later hideLoading.
                if (dataModel != null) {
                    mPayCourseUserInfo = dataModel.getUserPayPart();
                    loadJigsawData();
                } else {
                    // A null result is treated as a load failure: the prompt and board are hidden
                    // and the network-error view is shown with a retry that requests course info
                    // again.
                    hideLoadingChrysanthemum();
                    mBinding.jigsawLoginLayout.setVisibility(View.GONE);
                    setJigsawVisibility(View.GONE);
                    mBinding.viewJigsawNetworkError.setVisibility(View.VISIBLE);
                    //设置再次点击
                    mBinding.viewJigsawNetworkError.getBinding().ivBtnError.setOnClickListener(view -> {
                        SoundPlayer.getInstance().play(R.raw.click_common);
                        loadPayCourseUserInfo();
                    });
                }
            });
        } else {
            mPayCourseViewModel.getPayCourseList();
        }
    }

    /**
     * 请求课程拼图数据
     */
    private void loadPayCourseJigsawData(long payCourseId) {
        // A zero or negative id is rejected with a toast, and nothing is requested.
        if (payCourseId <= 0) {
            hideLoading();
            LogHelper.e(TAG, "payCourseId < 0");
            CommonToast.showShortToast("数据加载失败");
            return;
        }
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mPayJigsawInfoLiveData == null) {
            mPayJigsawInfoLiveData = mPayCourseViewModel.getPayJigsawInfo(payCourseId);
            mPayJigsawInfoLiveData.observe(this, dataModel -> {
                hideLoading();
                if (dataModel != null && dataModel.getPayJigsawList() != null) {
                    //过滤后重新组装一份List
                    List<JigsawInfoDataModel.PayJigsawInfo> serviceData = dataModel.getPayJigsawList();
                    if (mJigsawInfoList == null) {
                        mJigsawInfoList = new ArrayList<>();
                    }
                    mJigsawInfoList.clear();
                    //要显示的index
                    int showJigsawIndex = 0;
                    boolean isNewOpen = false;
                    for (int i = 0; i < serviceData.size(); i++) {
                        JigsawInfoDataModel.PayJigsawInfo payJigsawInfo = serviceData.get(i);
                        if (payJigsawInfo.isDeleted()) {
                            //已删除
                            continue;
                        }
                        // Total piece count is columns times rows, for example 3 by 3 gives 9.
                        int jigsawSize = payJigsawInfo.getWidth() * payJigsawInfo.getHeight();
                        if (payJigsawInfo.getAcquisitionNumber() == jigsawSize || payJigsawInfo.getPrizeState() == 2) {
                            //已满 或者 已领奖
                            mJigsawInfoList.add(payJigsawInfo);
                            //已集满的宝箱，并且未领取
                            if (payJigsawInfo.getPrizeState() == 1 && !isNewOpen) {
                                isNewOpen = true;
                                //最新开启的宝箱需要显示
                                showJigsawIndex = mJigsawInfoList.size() - 1;
                            }
                            continue;
                        }
                        //未满直接显示
                        mJigsawInfoList.add(payJigsawInfo);
                        // With no unclaimed box found, the unfinished puzzle becomes the one
                        // shown. If every puzzle is received, the index stays 0.
                        if (!isNewOpen) {
                            showJigsawIndex = mJigsawInfoList.size() - 1;
                        }
                        break;
                    }
                    //开始查看拼图
                    mShowJigsawIndex = -1;
                    showJigsawView(showJigsawIndex);
                } else {
                    // A null model or null list is shown as a network error. Its retry goes back
                    // through loadJigsawData, which re-reads the course state and requests again.
                    mBinding.jigsawLoginLayout.setVisibility(View.GONE);
                    setJigsawVisibility(View.GONE);
                    mBinding.viewJigsawNetworkError.setVisibility(View.VISIBLE);
                    //设置再次点击
                    mBinding.viewJigsawNetworkError.getBinding().ivBtnError.setOnClickListener(view -> {
                        SoundPlayer.getInstance().play(R.raw.click_common);
                        loadJigsawData();
                    });
                }
            });


        } else {
            mPayCourseViewModel.getPayJigsawInfo(payCourseId);
        }
    }

    /**
     * Index into mJigsawInfoList of the puzzle on screen, or -1 before the first one is drawn.
     */
    private int mShowJigsawIndex = -1;
    private JigsawInfoDataModel.PayJigsawInfo mCurrentPayJigsawInfo;
    /**
     * Complete means all pieces collected or prize state 2. Received means prize state 2, or set
     * after a successful claim in onActivityResult. BoxClick reads both.
     */
    private boolean mCurrentJigsawIsComplete = false;
    private boolean mCurrentJigsawIsReceived = false;

    private void showJigsawView(int jigsawIndex) {
        //仅当新的拼图数据 不正确,或者了position相同 return
        if (mJigsawInfoList == null || mJigsawInfoList.isEmpty() || mJigsawInfoList.size() <= jigsawIndex) {
            return;
        }
        if (jigsawIndex == mShowJigsawIndex) {
            return;
        }
        mShowJigsawIndex = jigsawIndex;
        mBinding.jigsawImgNext.setVisibility(View.VISIBLE);
        mBinding.jigsawImgPre.setVisibility(View.VISIBLE);
        //已是最后一个则隐藏后翻按钮，已是首个则隐藏前翻按钮
        if (mShowJigsawIndex == mJigsawInfoList.size() - 1) {
            mBinding.jigsawImgNext.setVisibility(View.GONE);
        }
        if (mShowJigsawIndex == 0) {
            mBinding.jigsawImgPre.setVisibility(View.GONE);
        }

        //获取当前view的jigsawInfo
        mCurrentPayJigsawInfo = mJigsawInfoList.get(mShowJigsawIndex);
        if (mCurrentPayJigsawInfo != null && mCurrentPayJigsawInfo.getPiecesList() != null) {
            List<String> imageUrlList = new ArrayList<>();
            for (JigsawInfoDataModel.JigsawImgInfo imgInfo : mCurrentPayJigsawInfo.getPiecesList()) {
                // Each cell's URL is the download base plus the bright resource id for collected
                // pieces or the dark one for missing pieces.
                String url = NetWorkHelper.URL_FILE_DOWNLOAD;
                url += imgInfo.isAcquisition() ? imgInfo.getResourceId() : imgInfo.getDarkResourceId();
                imageUrlList.add(url);
            }
            setJigsawVisibility(View.VISIBLE);
            // A new layout manager is set on each draw, with rows (height) then columns (width),
            // because grid shape can differ between puzzles.
            mBinding.jigsawView.setLayoutManager(new JigsawLayoutManager(mCurrentPayJigsawInfo.getHeight(), mCurrentPayJigsawInfo.getWidth()));
            //设置adapter数据
            mAdapter.updateJigsaw(imageUrlList);
            mBinding.viewJigsawNetworkError.setVisibility(View.GONE);
            //修改名字，以及修改拼图碎片收集/总
            //设置标题
            mBinding.jigsawTitle.setText(mCurrentPayJigsawInfo.getPayJigsawName());
            //设置进度
            mBinding.tvJigsawCount.setText(String.format("%s/%s",
                    mCurrentPayJigsawInfo.getAcquisitionNumber(),
                    mCurrentPayJigsawInfo.getHeight() * mCurrentPayJigsawInfo.getWidth()));

            int jigsawSize = mCurrentPayJigsawInfo.getWidth() * mCurrentPayJigsawInfo.getHeight();
            // Views keep whatever the previous puzzle set, so the box title, size, guide and image
            // are reset to the closed state before this puzzle's state is applied.
            String boxTitle = getString(R.string.jigsaw_box_title_not_open);
            mBinding.jigsawBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mCurrentJigsawIsComplete = false;
            mCurrentJigsawIsReceived = false;
            mBinding.guideClickLottieView.setVisibility(View.GONE);
            mBinding.ivJigsawBox.setBackgroundResource(R.drawable.bg_jigsaw_box_close);
            //拼图集齐的状态
            if (jigsawSize == mCurrentPayJigsawInfo.getAcquisitionNumber()
                    || mCurrentPayJigsawInfo.getPrizeState() == 2) {
                mCurrentJigsawIsComplete = true;
                if (mCurrentPayJigsawInfo.getPrizeState() == 1) {
                    //集齐了，未领取的状态
                    Set<String> hasShowZoomJigsawSet = SPJigsawUtils.getClickedJigsaw();
                    if (hasShowZoomJigsawSet != null
                            && hasShowZoomJigsawSet.contains(String.valueOf(mCurrentPayJigsawInfo.getPayJigsawId()))) {
                        //已经提示过点击引导了
                        mBinding.ivJigsawBox.setBackgroundResource(R.drawable.bg_jigsaw_box_open);
                    } else {
                        mBinding.guideClickLottieView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //集齐了，领取了的状态
                    boxTitle = getString(R.string.jigsaw_box_title_open);
                    mBinding.ivJigsawBox.setBackgroundResource(R.drawable.bg_jigsaw_box_open);
                    mBinding.jigsawBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mCurrentJigsawIsReceived = true;
                }
            }
            mBinding.jigsawBoxTitle.setText(boxTitle);
        }
    }

    private void initView() {
        // May be null; checkPayCourseUserInfo then requests course info.
        mPayCourseUserInfo = getIntent().getParcelableExtra(EXTRA_PAY_COURSE_USER_INFO);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_jigsaw);
        mBinding.tvBtnBack.setOnClickListener(this);
        mBinding.jigsawLoginButton.setOnClickListener(this);
        mBinding.jigsawImgPre.setOnClickListener(this);
        mBinding.jigsawImgNext.setOnClickListener(this);
        mBinding.viewJigsawBox.setOnClickListener(this);
        mAdapter = new JigsawAdapter(this);
        mBinding.jigsawView.setAdapter(mAdapter);
        initJigsawViewSize();
    }

    /**
     * Worked example for a 1920x1080 screen: board 1728x885, small plank height 778 and width
     * 778/0.69 = 1127, grid height 653 and width 653/0.71 = 919. Each step truncates to int.
     */
    private void initJigsawViewSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenX = displayMetrics.widthPixels;
        int screenY = displayMetrics.heightPixels;

        int plankY = (int) (screenY * PLANK_Y_RATIO);
        int plankX = (int) (screenX * PLANK_X_RATIO);
        mBinding.jigsawBackBoard.getLayoutParams().width = plankX;
        mBinding.jigsawBackBoard.getLayoutParams().height = plankY;
        mBinding.jigsawBackBoard.requestLayout();

        int smallPlankY = (int) (plankY * PLANK_SMALL_PLANK_RATIO);
        int smallPlankX = (int) (smallPlankY / PLANK_SMALL_PLANK_HW_RATIO);
        mBinding.ivJigsawBackSmallPlank.getLayoutParams().width = smallPlankX;
        mBinding.ivJigsawBackSmallPlank.getLayoutParams().height = smallPlankY;
        mBinding.ivJigsawBackSmallPlank.requestLayout();

        int jigsawBoardY = (int) (smallPlankY * PLANK_JIGSAW_RATIO);
        int jigsawBoardX = (int) (jigsawBoardY / PLANK_JIGSAW_HW_RATIO);
        mBinding.jigsawView.getLayoutParams().width = jigsawBoardX;
        mBinding.jigsawView.getLayoutParams().height = jigsawBoardY;
        mBinding.jigsawView.requestLayout();
    }

    private void showLoading() {
        // A new dialog is built on every call and only the latest is kept for hideLoading.
        mLoadingDialog = new LoadingDialogDark(this);

        //加载中按返回键直接关闭页面
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else {
                return false;
            }
        });
        mLoadingDialog.show();
    }

    /**
     * Cancels the dialog and also hides the spinner, so callers can end either loading state with
     * this one call.
     */
    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        hideLoadingChrysanthemum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
                break;
            case R.id.jigsaw_img_pre:
                SoundPlayer.getInstance().play(R.raw.click_common);
                //翻页左
                if (mShowJigsawIndex > 0) {
                    showJigsawView(mShowJigsawIndex - 1);
                } else {
                    showJigsawView(mShowJigsawIndex);
                }
                break;
            case R.id.jigsaw_img_next:
                SoundPlayer.getInstance().play(R.raw.click_common);
                //翻页右
                if (mJigsawInfoList == null || mJigsawInfoList.isEmpty()) {
                    return;
                }
                // At the last index the same index is passed on, which also returns at once.
                if (mShowJigsawIndex < mJigsawInfoList.size() - 1) {
                    showJigsawView(mShowJigsawIndex + 1);
                } else {
                    showJigsawView(mShowJigsawIndex);
                }
                break;
            case R.id.view_jigsaw_box:
                SoundPlayer.getInstance().play(R.raw.click_common);
                BoxClick();
                break;
            case R.id.jigsaw_login_button:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // The shared prompt button: logged in means the not-in-course prompt is showing,
                // so it goes to the course introduction; otherwise it opens login.
                boolean isLogin = SpUserInfoUtils.isUserLogin();
                if (isLogin) {
                    //去参加课程
                    goPayCourseIntroduction();
                } else {
                    //去登录
                    goLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 盒子点击事件
     * 当拼图完成时，判断是否领取过
     * 已领取状态：跳去奖品物流页面(goPrizeOrderPage)
     * 未领取状态：弹出领奖确认窗口(goReceivePrizePage)
     */
    private void BoxClick() {
        // Acts only on complete puzzles. Unclaimed ones record the tap, open the box and ask to
        // claim; claimed ones open the logistics page. Incomplete puzzles do nothing.
        if (mCurrentPayJigsawInfo != null) {
            //未领取状态
            if (mCurrentJigsawIsComplete && !mCurrentJigsawIsReceived) {
                mBinding.guideClickLottieView.setVisibility(View.GONE);
                //记录该拼图宝箱已被点击过
                SPJigsawUtils.setClickedJigsaw(String.valueOf(mCurrentPayJigsawInfo.getPayJigsawId()));
                //设置开启
                mBinding.ivJigsawBox.setBackgroundResource(R.drawable.bg_jigsaw_box_open);
                goReceivePrizePage();
            } else if (mCurrentJigsawIsComplete) {
                //已领取状态
                goPrizeOrderPage();
            }
        }
    }

    /**
     * 前往订单详情页
     */
    private void goPrizeOrderPage() {
        if (mCurrentPayJigsawInfo != null) {
            Intent intent = new Intent(this, JigsawPrizeLogisticsActivity.class);
            // The extra holds the puzzle id from getPayJigsawId, under the product key.
            intent.putExtra("product_id", mCurrentPayJigsawInfo.getPayJigsawId());
            startActivity(intent);
        }
    }

    /**
     * 弹出验证弹窗，前往付费课程介绍
     */
    private void goPayCourseIntroduction() {
        VerifyDialogFragment fragment = new VerifyDialogFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The tag names the page the verify dialog leads to; no data is passed.
        fragment.show(fragmentTransaction, "PayCourseIntroductionActivity");
    }

    /**
     * 自定义弹窗
     */
    private void goReceivePrizePage() {
        if (mCurrentPayJigsawInfo != null) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_title_confirm_dialog",
                    getString(R.string.jigsaw_prize_fox_tips));
            bundle.putString("tag_des_confirm_dialog",
                    getString(R.string.jigsaw_prize_dialog_des));
            bundle.putString("tag_cancel_confirm_dialog",
                    getString(R.string.jigsaw_prize_got_it));
            bundle.putString("tag_confirm_confirm_dialog",
                    getString(R.string.jigsaw_prize_confirm_address));
            fragment.setArguments(bundle);
            // The confirm listener is set right after show. It reads mCurrentPayJigsawInfo when
            // confirm is tapped, not when the dialog opened.
            fragment.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
            //设置监听
            fragment.setOnConfirmClickListener(() -> {
                // Confirm opens a verify dialog carrying the puzzle id and product name for the
                // claim flow.
                VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();
                Bundle receiveBundle = new Bundle();
                receiveBundle.putLong("product_id", mCurrentPayJigsawInfo.getPayJigsawId());
                receiveBundle.putString("product_name", mCurrentPayJigsawInfo.getProductName());
                verifyDialogFragment.setArguments(receiveBundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                verifyDialogFragment.show(fragmentTransaction, "ReceiveJigsawPrizeActivity");
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with result_is_success true counts as a claim. The cached puzzle is
        // then marked received (state 2) in place, so paging back to it keeps the open state
        // without a reload, and the logistics page is opened.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra("result_is_success", false);
            if (isSuccess && mCurrentPayJigsawInfo != null) {
                //领取成功
                mCurrentPayJigsawInfo.setPrizeState(2);
                mBinding.guideClickLottieView.setVisibility(View.GONE);
                mBinding.jigsawBoxTitle.setText(R.string.jigsaw_box_title_open);
                mBinding.jigsawBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                //设置开启
                mBinding.ivJigsawBox.setBackgroundResource(R.drawable.bg_jigsaw_box_open);
                mCurrentJigsawIsReceived = true;
                goPrizeOrderPage();
            }
        }
    }

    /**
     * 显示加载动画
     */
    private void showLoadingChrysanthemum() {
        // The spinner is built once and added to the back board filling it. Later calls only make
        // it visible again.
        if (mLoadingChrysanthemum == null) {
            int w = RelativeLayout.LayoutParams.MATCH_PARENT;
            mLoadingChrysanthemum = new LoadingChrysanthemum(this);
            mLoadingChrysanthemum.setBackgroundTransparent();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
            mBinding.jigsawBackBoard.addView(mLoadingChrysanthemum, params);
        } else {
            mLoadingChrysanthemum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoadingChrysanthemum() {
        if (mLoadingChrysanthemum != null) {
            // INVISIBLE keeps the view attached, so the next show only flips visibility.
            mLoadingChrysanthemum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each cell is a bare ImageView used as the item view itself.
     */
    private class JigsawViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public JigsawViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }


    class JigsawAdapter extends RecyclerView.Adapter<JigsawViewHolder> {

        private Context context;
        private List<String> mImages = new ArrayList<>();

        public JigsawAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * Keeps the given list reference and redraws every cell, since the whole grid changes when
         * the puzzle changes.
         */
        public void updateJigsaw(List<String> images) {
            this.mImages = images;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public JigsawViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ImageView imageView = new ImageView(context);
            return new JigsawViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull JigsawViewHolder jigsawViewHolder, int i) {
            // Cell size is the grid view's size divided by columns and rows, for example 919x653
            // over 3x3 gives 306x217. Dimensions come from the activity's current puzzle.
            if (mCurrentPayJigsawInfo != null) {
                int jigsawWidth = mBinding.jigsawView.getWidth();
                int jigsawHeight = mBinding.jigsawView.getHeight();

                int jigsawWColumns = mCurrentPayJigsawInfo.getWidth();
                int jigsawHRows = mCurrentPayJigsawInfo.getHeight();

                int imageViewWidth = jigsawWidth / jigsawWColumns;
                int imageViewHeight = jigsawHeight / jigsawHRows;
                // onlyScaleDown makes Picasso shrink images larger than the cell but never enlarge
                // smaller ones.
                Picasso.get().load(mImages.get(i)).resize(imageViewWidth, imageViewHeight).onlyScaleDown().into(jigsawViewHolder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // One cell per piece URL. It is zero before the first puzzle is drawn.
            return mImages.size();
        }
    }
}
