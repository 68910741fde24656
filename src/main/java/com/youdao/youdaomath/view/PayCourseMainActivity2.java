/*
 * Shows a paid course as a horizontal, parallax-scrolling map. A fixed preparation node comes
 * first, then month nodes, and the days of one expanded month stand in place of that month. Each
 * onCreate and onResume pass asks view models for the user's coins and the course list. The course
 * observer builds the month list, chooses the expanded month and requests that month's days, and
 * the days observer calls loadList. loadList hands copies of both lists to the adapter and, on
 * first load or after a month tap, scrolls to the current day and swaps the background map. The
 * adapter maps positions to months or days through mExtendPayCoursePosition and routes taps to
 * lessons, challenge games, parent videos, dialogs or purchase, reporting most of them as
 * analytics events.
 */
package com.youdao.youdaomath.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCourseMonthItem;
import com.youdao.youdaomath.livedata.PayCourseNoteInfo;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.PayCourseIdManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.NumberUtils;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxMovingImageView;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.LoadingChrysanthemum;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 付费课程列表页
 */
public class PayCourseMainActivity2 extends BaseActivity {
    public static final String TAG = "PayCourseMainActivity2";

    //判断时第一次进入 mFirstEnterActivity = true; 刷新数据则 mFirstEnterActivity = false;
    private boolean mFirstEnterActivity = true;

    private RelativeLayout mRLRootView;
    /**
     * Container the loading spinner is added to at full size, so the spinner covers this layout
     * and not whatever lies outside it.
     */
    private RelativeLayout mRLBottomView;
    /**
     * Created lazily by the first showLoadingChrysanthemum call; after that it is only toggled
     * between VISIBLE and INVISIBLE and never removed.
     */
    private LoadingChrysanthemum mLoadingChrysanthemum;
    //三个背景图层
    private FoxMovingImageView mFmBack;
    private FoxMovingImageView mFmMiddle;
    private FoxMovingImageView mFmFront;
    /**
     * Level label whose text and clickability updateLevelInfo rewrites each time user or knowledge
     * data arrives: the trial name, "Level n", or a login prompt.
     */
    private FoxTextButton mLevelInfo;
    //知识森林
    private FoxTextButton mBtnKnowledgeForest;
    //报告按钮
    private FoxTextButton mBtnReport;
    //图层背景平行移动的比率
    private float mBackgroundScrollRate;

    //记录背景移动的偏移量
    private float mCocosBackgroundOffsetX;
    /**
     * Item count used only as the divisor of mBackgroundScrollRate, so scrolling the list by this
     * many item widths moves the middle background layer by the width it overhangs the screen.
     */
    private static final int mSupposeMaxCourseItemNum = 31;

    //点击监听
    private MyOnMultiClickListener mOnMultiClickListener;

    //课程都在RecycleView当中
    private RecyclerView mCourseList;
    /**
     * Kept as a field so loadList can pass mCourseListSmoothScroller straight to
     * startSmoothScroll.
     */
    private LinearLayoutManager mCourseListLayoutManager;
    //平滑滚动到当前天
    private MyRecyclerViewSmoothScroller mCourseListSmoothScroller;

    /**
     * Fetched once from PayCourseViewModel and observed for the activity's lifetime. A null field
     * means no observer is registered yet, and that decides whether initPayCourse subscribes or
     * only re-requests.
     */
    private MutableLiveData<PayCourseJsonDataModel> mCourseLiveData;

    /**
     * Same pattern as mCourseLiveData, for the expanded month's days. Only the first
     * initPayKnowledge call subscribes, so later requests carry their month and course id only as
     * arguments.
     */
    private MutableLiveData<PayKnowledgeJsonDataModel> mKnowledgeLiveData;

    /**
     * Single adapter instance. It reads the old lists and mExtendPayCoursePosition of this
     * activity directly rather than holding data of its own.
     */
    private MyAdapter mPayCourseListAdapter;
    //课程月份列表
    private ArrayList<PayCourseMonthItem> mOldPayCourseMonthItemList = new ArrayList<>();
    /**
     * The adapter reads only the "old" lists. Observers fill the "new" lists, and loadList
     * publishes copies of them, so clear/addAll on a "new" list reaches the adapter only through
     * loadList.
     */
    private ArrayList<PayCourseMonthItem> mNewPayCourseMonthItemList = new ArrayList<>();

    /**
     * Days of the expanded month as the adapter sees them. loadList replaces this list with a copy
     * of mNewPayKnowledgeList and never edits it in place.
     */
    private ArrayList<PayKnowledgeInfo> mOldPayKnowledgeList = new ArrayList<>();
    /**
     * Filled by the knowledge observer, sometimes with an extra completion node at the end, then
     * copied into the old list by loadList.
     */
    private ArrayList<PayKnowledgeInfo> mNewPayKnowledgeList = new ArrayList<>();
    //展开的月份, 1是体验课，默认是体验课
    private int mExtendPayCoursePosition = 1;

    private UserViewModel mUserViewModel;
    private PayCourseViewModel mPayCourseViewModel;

    //用户信息
    private MutableLiveData<UserInfo> mUserLiveData;
    //金币文字
    private TextView mTextCoin;

    //当前等级
    private int mContentLevel = -1;

    //当前的天数
    private int mCurrentDay = 1;

    //是否需要滑动
    private boolean mNeedScrollToCurrentDay = true;

    //是否接口数据都加载完成
    private boolean mDataLoaded = false;

    //2 展开第一项，3 展开最近进入的月份
    private int mUnfold;

    /**
     * Latest user part from the course model. It is null until the first model with a non-null
     * user part arrives and is kept when later models omit it; many click handlers dereference it
     * at tap time.
     */
    private PayCourseUserInfo mPayCourseUserInfo;

    //购买月数，比如说购买3个月
    private int mBuyMonth;
    //当前月数
    private int mCurrentMonth;

    //是否可以购买
    private boolean mIsPurchasable;

    /**
     * Puzzle piece count of the course whose type matches the user's state. It is shown in
     * mJigsawCountTextView and passed to the challenge and lesson screens.
     */
    private int mJigsawCount;
    /**
     * Tap target that reports a puzzle click and opens JigsawActivity.
     */
    private View mViewJigsawCount;
    private TextView mJigsawCountTextView;

    //开始展示loading菊花
    private void showLoadingChrysanthemum() {
        // The spinner is built and attached only once. Later calls just make the existing view
        // visible again, so repeated calls never stack spinners.
        if (mLoadingChrysanthemum == null) {
            mLoadingChrysanthemum = new LoadingChrysanthemum(this);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            mRLBottomView.addView(mLoadingChrysanthemum, layoutParams);
        } else {
            mLoadingChrysanthemum.setVisibility(View.VISIBLE);
        }
    }

    //隐藏loading菊花
    public void hideLoadingChrysanthemum() {

        // Does nothing while the spinner has not been created, so it may run before any show call.
        if (mLoadingChrysanthemum != null) {
            mLoadingChrysanthemum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Read by getPayCourseMonthItemList so the server's unfold rule applies only until the first
     * scroll has finished.
     */
    public boolean isFirstEnterActivity() {
        return mFirstEnterActivity;
    }

    /**
     * Called once loadList has scrolled to the expanded day. After that, later course results keep
     * the month the user expanded instead of re-applying mUnfold.
     */
    public void setFirstEnterActivity() {
        this.mFirstEnterActivity = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_course_main);

        initView();
    }

    /**
     * Order matters here. The shared click listener must exist before initTitleView and
     * updateLevelInfo attach it, and mRLBottomView and the list must be set before the spinner and
     * the data requests that use them.
     */
    private void initView() {

        //根布局
        mRLRootView = findViewById(R.id.rl_root);

        //父布局
        mRLBottomView = findViewById(R.id.rl_bottom);

        //分别是背景图片层
        mFmBack = findViewById(R.id.fm_back);
        mFmMiddle = findViewById(R.id.fm_middle);
        mFmFront = findViewById(R.id.fm_front);
        //学习报告和知识森林
        mBtnReport = findViewById(R.id.btn_report);
        mBtnKnowledgeForest = findViewById(R.id.btn_knowledge_forest);
        //拼图
        mViewJigsawCount = findViewById(R.id.view_jigsaw);
        mJigsawCountTextView = findViewById(R.id.tv_jigsaw_count);

        // Starts on the ocean map (flag 1); loadList switches the map once the expanded month is
        // known.
        changeMap(1);

        //点击监听
        initOnClickListener();

        //初始化标题栏，如返回按钮、购买按钮、金币
        initTitleView();

        //等级文字
        initLevelInfo();

        //初始化课程列表
        initCourseList();

        //开始菊花图
        showLoadingChrysanthemum();

        //数据显示
        initViewModel();
    }

    /**
     * One shared listener dispatches on view id, so each view registered here and in initTitleView
     * needs a case in onMultiClick.
     */
    private void initOnClickListener() {
        mOnMultiClickListener = new MyOnMultiClickListener();
        mBtnReport.setOnClickListener(mOnMultiClickListener);
        mBtnKnowledgeForest.setOnClickListener(mOnMultiClickListener);
        mViewJigsawCount.setOnClickListener(mOnMultiClickListener);
    }

    private void initTitleView() {

        FoxImageButton btnBack = findViewById(R.id.tv_btn_back);
        btnBack.setOnClickListener(mOnMultiClickListener);

        FoxImageButton getBtnBuyCourse = findViewById(R.id.btn_buy_course);
        getBtnBuyCourse.setOnClickListener(mOnMultiClickListener);

        mTextCoin = findViewById(R.id.tv_coin);

    }

    private void initLevelInfo() {
        mLevelInfo = findViewById(R.id.btn_level_info);
        updateLevelInfo();
    }

    /**
     * Runs on creation, when course data arrives and when knowledge data arrives. Logged in before
     * or during the trial, it shows 体验课. After purchase it shows 体验课 while the trial at position 1
     * is expanded, and otherwise "Level n" once a level is known; for example, mContentLevel 4
     * gives "Level 4". Logged out, it shows a login prompt.
     */
    private void updateLevelInfo() {
        LogHelper.e(TAG, "updateLevelInfo()");
        if (SpUserInfoUtils.isUserLogin()) {
            // 课前和体验课期间
            if (mPayCourseUserInfo != null &&
                    (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE ||
                    mPayCourseUserInfo.getUserPayPartState() == PayCourseState.EXPERIENCE_COURSE)) {
                mLevelInfo.setText("体验课");
                mLevelInfo.setClickable(false);
                //购买课程后
            } else if (mPayCourseUserInfo != null && mPayCourseUserInfo.getUserPayPartState() == PayCourseState.PAY_COURSE) {

                //有体验课，并且展开的是体验课
                if (mPayCourseUserInfo.getExperienceCourseId() > 0 && (mExtendPayCoursePosition == 1)) {
                    mLevelInfo.setText("体验课");
                    mLevelInfo.setClickable(false);
                } else {
                    // -1 means no knowledge result has arrived yet, and the label then keeps its
                    // previous text.
                    if (mContentLevel != -1) {
                        mLevelInfo.setText(String.valueOf("Level " + mContentLevel));
                        mLevelInfo.setClickable(false);
                    }
                }

            }
        } else {
            // Only this branch attaches the listener. The logged-in branches only turn
            // clickability off, and a logged-in tap that still arrives passes through the
            // btn_level_info case without action.
            mLevelInfo.setText("去登录");
            mLevelInfo.setOnClickListener(mOnMultiClickListener);
            mLevelInfo.setClickable(true);
        }
    }

    private void initCourseList() {

        //显示课程的列表,横向
        mCourseList = findViewById(R.id.rv_course_list);
        mCourseListLayoutManager = new LinearLayoutManager(this);
        mCourseListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCourseList.setHasFixedSize(false);
        mCourseList.setLayoutManager(mCourseListLayoutManager);

        mCourseListSmoothScroller = new MyRecyclerViewSmoothScroller(this);

        //滚动视差
        float parentBackgroundSize = getResources().getDimension(R.dimen.bg_map_course_width_pay_course_main);
        float itemWidth = getResources().getDimension(R.dimen.item_course_width_pay_course_main);
        // Example: a 3000px background, a 1000px screen and 200px items give (3000 - 1000) / (200
        // × 31) ≈ 0.32px of middle-layer movement per pixel of list scroll.
        mBackgroundScrollRate = (parentBackgroundSize - UiUtils.getScreenWidthPixels(this)) / (itemWidth * mSupposeMaxCourseItemNum);

        //列表滚动时按比例移动三层背景
        mCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only horizontal motion moves the map. The offset accumulates for the life of the
                // activity and drops below zero as the list scrolls toward its end, because dx is
                // positive in that direction.
                if (dx != 0) {
                    mCocosBackgroundOffsetX -= dx * mBackgroundScrollRate;
                    float offsetX = mCocosBackgroundOffsetX;
                    // The middle layer moves by the full offset, the front by 0.67 of it and the
                    // back by 0.34 of it, so the layers drift at different speeds. For an offset
                    // of -30 that is -30, about -20 and about -10.
                    mFmMiddle.translate(offsetX, 0);
                    mFmFront.translate(offsetX * 0.67f, 0);
                    mFmBack.translate(offsetX * 0.34f, 0);
                }
            }
        });

        //课程之间的距离
        int space = (int) getResources().getDimension(R.dimen.item_course_margin_left_right_pay_course_main);
        mCourseList.addItemDecoration(new SpaceItemDecoration(space));

        //设置弹簧阻尼效果，在拖动到头部和尾部的时候
        OverScrollDecoratorHelper.setUpOverScroll(mCourseList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        mPayCourseListAdapter = new MyAdapter();
        mCourseList.setAdapter(mPayCourseListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests user and course data on every return to the screen, such as after a lesson,
        // so coins, stars and locks show the latest state. On first launch this follows onCreate's
        // own request and takes the re-request branches, because the LiveData fields are already
        // set by then.
        refreshData();
    }

    public void refreshData() {
        LogHelper.e(TAG, "refreshData");
        initViewModel();
    }

    private void initViewModel() {

        // User info is independent of the course data. The course request is the one that drives
        // the follow-up knowledge request.
        initUserInfo();

        initPayCourse();
    }

    /**
     * Logged-out users get no user request at all, so the coin text stays as the layout set it.
     */
    private void initUserInfo() {
        //获取用户信息来显示金币
        if (SpUserInfoUtils.isUserLogin()) {
            if (mUserViewModel == null) {
                mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            }

            //如果为空，刷新用户信息
            if (mUserLiveData == null) {
                // The first call both requests and subscribes. The else branch only re-requests
                // and discards the returned object, so new values reach the screen only through
                // the LiveData observed here.
                mUserLiveData = mUserViewModel.getUserInfo();
                mUserLiveData.observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(@Nullable UserInfo userInfo) {
                        if (userInfo != null) {
                            // The coin label shows the user's energy value.
                            mTextCoin.setText(String.valueOf(userInfo.getEnergy()));
                        }
                    }
                });
            } else {
                mUserViewModel.getUserInfo();
            }
        }
    }

    private void initPayCourse() {
        // ViewModelProviders returns the same instance for this activity, so the lazy check only
        // saves repeated lookups.
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }

        //如果为空，刷新课程的列表
        if (mCourseLiveData == null) {
            mCourseLiveData = mPayCourseViewModel.getPayCourseList();
            mCourseLiveData.observe(this, model -> {
                // A null model only ends the loading state. The lists and the expanded month stay
                // as they were, and the previous content stays on screen.
                if (model == null) {
                    hideLoadingChrysanthemum();
                    return;
                }
                // Stored for getPayCourseMonthItemList, which reads it while building the month
                // list on first entry.
                mUnfold = model.getUnfold();
                PayCourseUserInfo userPayPart = model.getUserPayPart();

                if (userPayPart != null) {
                    mPayCourseUserInfo = userPayPart;

                    // The paid course id wins when it is positive; otherwise the trial id is used.
                    // The report button applies the same rule.
                    if (mPayCourseUserInfo.getPayCourseId() > 0) {
                        PayCourseIdManager.setPayCourseId(mPayCourseUserInfo.getPayCourseId());
                    } else {
                        PayCourseIdManager.setPayCourseId(mPayCourseUserInfo.getExperienceCourseId());
                    }
                    // Refreshed here because the label depends on the user's state that has just
                    // been stored.
                    updateLevelInfo();

                }

                List<PayCourse> payCourseUserStateWritableList = model.getPayCourseUserStateWritables();

                List<PayCourseNoteInfo> payCourseMonthWritableList = model.getPayCourseMonthWritableList();

                // A missing or empty course list leaves the month list, the expanded month and the
                // jigsaw count unchanged.
                if (payCourseUserStateWritableList != null && payCourseUserStateWritableList.size() > 0) {
                    mNewPayCourseMonthItemList.clear();

                    // getPayCourseMonthItemList can also move mExtendPayCoursePosition, so the
                    // bounds check below sees the updated value.
                    mNewPayCourseMonthItemList.addAll(getPayCourseMonthItemList(payCourseUserStateWritableList, payCourseMonthWritableList));

                    // The expanded month's days are requested only if that index exists in the new
                    // list. For example, [prep, trial] with position 1 loads the trial (month -1).
                    // Out of range, no request is made and loadList is never reached.
                    if (mExtendPayCoursePosition < mNewPayCourseMonthItemList.size()) {
                        PayCourseMonthItem payCourseMonthItem = mNewPayCourseMonthItemList.get(mExtendPayCoursePosition);
                        // mCurrentMonth must be set before the days arrive, because their observer
                        // compares it with mBuyMonth.
                        mCurrentMonth = payCourseMonthItem.getMonth();
                        initPayKnowledge(payCourseMonthItem.getMonth(), payCourseMonthItem.getPayCourseId());
                    }

                    if (mPayCourseUserInfo != null) {
                        int userPayPartState = mPayCourseUserInfo.getUserPayPartState();

                        if (userPayPartState == PayCourseState.PAY_COURSE || userPayPartState == PayCourseState.EXPERIENCE_COURSE) {

                            // Only the trial and paid states have a puzzle count to show.
                            getPayCourseJigsawCount(payCourseUserStateWritableList, userPayPartState);
                        }
                    }

                }

            });
        } else {
            //重新请求课程列表
            mPayCourseViewModel.getPayCourseList();
        }

    }

    /**
     * Takes the first course whose type equals the user's state number, so course types share the
     * PayCourseState numbering. If no course matches, mJigsawCount and its text keep their
     * previous values.
     */
    private void getPayCourseJigsawCount(List<PayCourse> payCourseUserStateWritableList, int userPayPartState) {
        for (PayCourse payCourse : payCourseUserStateWritableList) {

            if (userPayPartState == payCourse.getPayCourseType()) {
                mJigsawCount = payCourse.getPuzzlePiecesCount();

                mJigsawCountTextView.setText(String.valueOf(mJigsawCount));

                return;
            }
        }
    }

    /**
     * Builds the month list the adapter indexes: slot 0 is the preparation node, then an optional
     * trial node with month -1, then one node per bought month. It needs mPayCourseUserInfo to be
     * set already. In states other than NONE, EXPERIENCE and PAY it returns only the preparation
     * node. For example, a paid user with a trial and three bought months gets [prep, trial, month
     * 1, month 2, month 3].
     */
    private ArrayList<PayCourseMonthItem> getPayCourseMonthItemList(List<PayCourse> payCourseUserStateWritables, List<PayCourseNoteInfo> payCourseNoteInfoList) {
        //新的月份的list集合
        ArrayList<PayCourseMonthItem> lastPayCourseMonthItems = new ArrayList<>();

        PayCourseMonthItem prepareCourseMonthItem = new PayCourseMonthItem();

        //添加课前准备
        if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE) {
            prepareCourseMonthItem.setName("了解计划");
        } else {
            //课程准备期间
            prepareCourseMonthItem.setName("课前准备");
        }
        lastPayCourseMonthItems.add(prepareCourseMonthItem);

        //未参加课程或体验课期间
        if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE ||
                mPayCourseUserInfo.getUserPayPartState() == PayCourseState.EXPERIENCE_COURSE) {
            //体验课程
            PayCourseMonthItem payCourseMonthItem = new PayCourseMonthItem();
            // Trial data always comes from the first course in the list, so the list order matters
            // here.
            PayCourse payCourse = payCourseUserStateWritables.get(0);
            payCourseMonthItem.setPayCourseId(payCourse.getPayCourseId());
            payCourseMonthItem.setPayCourseType(payCourse.getPayCourseType());
            // Month -1 marks the trial. initBeforeCourseViewHolder checks for it to draw the trial
            // icon instead of a month tile.
            payCourseMonthItem.setMonth(-1);
            payCourseMonthItem.setName("体验课");
            payCourseMonthItem.setCourseUnlock(payCourse.isCourseUnlock());

            lastPayCourseMonthItems.add(payCourseMonthItem);

            // Before purchase, the trial at index 1 is always the expanded node, whatever mUnfold
            // says.
            mExtendPayCoursePosition = 1;

        } else if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.PAY_COURSE) {
            //已经购买

            if (mPayCourseUserInfo.getExperienceCourseId() > 0) {
                PayCourseMonthItem payCourseMonthItem = new PayCourseMonthItem();
                PayCourse payCourse = payCourseUserStateWritables.get(0);
                payCourseMonthItem.setPayCourseId(payCourse.getPayCourseId());
                payCourseMonthItem.setPayCourseType(payCourse.getPayCourseType());
                payCourseMonthItem.setMonth(-1);
                payCourseMonthItem.setName("体验课");
                payCourseMonthItem.setCourseUnlock(payCourse.isCourseUnlock());
                lastPayCourseMonthItems.add(payCourseMonthItem);
            }

            // Each PAY_COURSE entry appends its own months. With more than one such entry,
            // mBuyMonth and mIsPurchasable end up holding the last entry's values.
            for (PayCourse payCourse : payCourseUserStateWritables) {
                //正式课
                if (payCourse.getPayCourseType() == PayCourseState.PAY_COURSE) {

                    LogHelper.e(TAG, "getBuyMonth::" + payCourse.getBuyMonth());
                    mBuyMonth = payCourse.getBuyMonth();

                    // Applies only until the first scroll finishes, so later refreshes keep the
                    // month the user chose.
                    if (isFirstEnterActivity()) {
                        // mUnfold values other than 2 and 3 keep the current expanded position.
                        if (mUnfold == 2) {
                            mExtendPayCoursePosition = 1;
                        } else if (mUnfold == 3) {
                            //展开最近进入的月份
                            mExtendPayCoursePosition = payCourse.getLastIntoMonth();

                            // Shifts the index past the trial node. With a trial, lastIntoMonth 2
                            // becomes index 3, which is month 2 in [prep, trial, m1, m2]; without
                            // a trial, index 2 already is month 2.
                            if (mPayCourseUserInfo.getExperienceCourseId() > 0) {
                                mExtendPayCoursePosition += 1;
                            }
                            LogHelper.e(TAG, "getLastIntoMonthIndex::" + mExtendPayCoursePosition);
                        }
                    }

                    //按购买月数生成每个月的条目
                    for (int i = 1; i <= payCourse.getBuyMonth(); i++) {

                        PayCourseMonthItem payCourseMonthItem = new PayCourseMonthItem();
                        payCourseMonthItem.setPayCourseId(payCourse.getPayCourseId());
                        payCourseMonthItem.setPayCourseType(payCourse.getPayCourseType());
                        payCourseMonthItem.setMonth(i);
                        payCourseMonthItem.setName("第" + NumberUtils.toChinese(i) + "个月");
                        payCourseMonthItem.setCourseUnlock(payCourse.isCourseUnlock());

                        // Levels are taken from the note list by month order, entry i-1 for month
                        // i. A shorter list or a null entry leaves that month's level unset.
                        if (payCourseNoteInfoList != null && payCourseNoteInfoList.size() > (i - 1) && payCourseNoteInfoList.get(i - 1) != null) {
                            payCourseMonthItem.setLevel(payCourseNoteInfoList.get(i - 1).getMonthRealLevel());
                        }

                        lastPayCourseMonthItems.add(payCourseMonthItem);

                    }

                    LogHelper.e(TAG, "mIsPurchasable::" + payCourse.isPurchasable());
                    // Read together with mBuyMonth by the knowledge observer to decide whether the
                    // completion node is appended.
                    mIsPurchasable = payCourse.isPurchasable();

                }

            }
        }
        return lastPayCourseMonthItems;

    }

    //初始化当前知识点列表，当前月份
    private void initPayKnowledge(int month, long payCourseId) {

        LogHelper.e(TAG, "第" + month + "个月的数据");

        // Covers a call that arrives before initPayCourse has created the view model.
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }

        if (mKnowledgeLiveData == null) {
            mKnowledgeLiveData = mPayCourseViewModel.getPayKnowledgeInfo(month, payCourseId);
            mKnowledgeLiveData.observe(this, model -> {

                if (model == null) {
                    return;
                }

                // Every knowledge result brings a level and a day; loadList later uses mCurrentDay
                // to set the scroll target.
                mContentLevel = model.getContentLevel();

                mCurrentDay = model.getDay();

                updateLevelInfo();

                List<PayKnowledgeInfo> payKnowledgeUserStateWritableList = model.getPayKnowledgeUserStateWritables();

                if (payKnowledgeUserStateWritableList != null && payKnowledgeUserStateWritableList.size() > 0) {
                    LogHelper.e(TAG, "initPayKnowledge()");
                    mNewPayKnowledgeList.clear();

                    //如果不可以购买，并且是最后一个月
                    if (!mIsPurchasable && (mCurrentMonth == mBuyMonth)) {
                        // The completion node is appended only when the last bought month is
                        // expanded and no more months can be bought, for example buyMonth 3 with
                        // month 3 expanded and the course not purchasable.
                        LogHelper.e(TAG, "添加完成所有课程的节点");
                        //获取最后一天的知识点状态,在末尾添加一个完成所有课程的icon
                        PayKnowledgeInfo payKnowledgeInfo = new PayKnowledgeInfo();
                        payKnowledgeInfo.setAllCompleteNode(true);
                        PayKnowledgeInfo lastKnowledgeInfo = payKnowledgeUserStateWritableList.get(payKnowledgeUserStateWritableList.size() - 1);
                        // Copies the last day's state, so the node is drawn locked while that day
                        // is locked and becomes tappable once that day is unlocked or being
                        // learned.
                        payKnowledgeInfo.setPayKnowledgeState(lastKnowledgeInfo.getPayKnowledgeState());

                        // Appended to the model's own list, which is then copied into
                        // mNewPayKnowledgeList.
                        payKnowledgeUserStateWritableList.add(payKnowledgeInfo);
                    }

                    mNewPayKnowledgeList.addAll(payKnowledgeUserStateWritableList);

                    // Marks that at least one day list has arrived. loadList does nothing before
                    // that, so the month list alone never reaches the adapter.
                    mDataLoaded = true;

                    loadList();
                }
            });
        } else {
            mPayCourseViewModel.getPayKnowledgeInfo(month, payCourseId);
        }
    }

    /**
     * Swaps in copies of both lists and notifies the adapter in one step, so item counts and
     * bindings see list sizes that agree with mExtendPayCoursePosition.
     */
    public void loadList() {

        if (mDataLoaded) {
            LogHelper.e(TAG, "loadList()");

            mOldPayCourseMonthItemList = new ArrayList<>(mNewPayCourseMonthItemList);
            mOldPayKnowledgeList = new ArrayList<>(mNewPayKnowledgeList);
            mPayCourseListAdapter.notifyDataSetChanged();

            // True on first load and after a month tap; lesson, game and parent-class taps clear
            // it. The spinner is hidden and first entry is closed only inside this branch.
            if (mNeedScrollToCurrentDay) {
                //有体验课时，体验课之后的月份位置要减一
                if (mPayCourseUserInfo.getExperienceCourseId() > 0) {
                    if (mExtendPayCoursePosition == 1) {
                        changeMap(1);
                    } else {
                        // With a trial, index 2 is month 1, so (2 - 1) % 3 = 1 selects ocean.
                        // Index 3 gives 2, jungle, and index 4 gives 0, desert. This is the same
                        // month % 3 cycle the adapter uses for tiles.
                        changeMap((mExtendPayCoursePosition - 1) % 3);
                    }
                } else {
                    // Without a trial the index equals the month: month 1 gives flag 1, ocean, and
                    // month 3 gives flag 0, desert.
                    changeMap(mExtendPayCoursePosition % 3);
                }

                //滑动到展开月份的当天
                int scrollPosition = mExtendPayCoursePosition + mCurrentDay - 1;

                LogHelper.e(TAG, "mExtendPayCoursePosition::" + mExtendPayCoursePosition);
                LogHelper.e(TAG, "mCurrentDay::" + mCurrentDay);
                LogHelper.e(TAG, "scrollPosition::" + scrollPosition);

                // Days begin at the expanded month's index. For example, expanded index 2 with day
                // 4 gives position 2 + 4 - 1 = 5, the fourth day node.
                mCourseListSmoothScroller.setTargetPosition(scrollPosition);
                // The scroller's snap preference aligns the target item with the list's start
                // edge.
                mCourseListLayoutManager.startSmoothScroll(mCourseListSmoothScroller);
                // Cleared so later data results refresh the list in place without scrolling again.
                mNeedScrollToCurrentDay = false;

                //隐藏loading菊花
                hideLoadingChrysanthemum();

                //第一次进入页面结束
                setFirstEnterActivity();

            }
        }
    }

    /**
     * Opens the verification dialog as the way into buying. It is used by the buy button, the
     * preparation node and guided-purchase month nodes.
     */
    private void goPayCourseIntroduction() {

        VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        verifyDialogFragment.show(fragmentTransaction, "PayCourseIntroductionActivity");
    }

    /**
     * A two-step flow: a confirm dialog with fixed texts, whose confirm callback then opens the
     * login dialog.
     */
    private void showNeedLogin() {

        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle tagsBundle = new Bundle();
        tagsBundle.putString("tag_title_confirm_dialog", "提示");
        tagsBundle.putString("tag_des_confirm_dialog", "登录后才可查看计划和报告哦～");
        tagsBundle.putString("tag_confirm_confirm_dialog", "去登录");
        confirmDialogFragment.setArguments(tagsBundle);

        confirmDialogFragment.setOnConfirmClickListener(() -> {
            LoginDialogFragment loginDialogFragment = new LoginDialogFragment();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            loginDialogFragment.show(fragmentTransaction, "PayCourseMainActivity2");

        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(fragmentTransaction, "PayCourseMainActivity2");

    }

    /**
     * Opened by tapping an unlocked or learning completion node.
     */
    private void showAllKnowledgeComplete() {

        PayCourseAllKnowledgeCompleteDialogFragment allKnowledgeCompleteDialogFragment = new PayCourseAllKnowledgeCompleteDialogFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        allKnowledgeCompleteDialogFragment.show(fragmentTransaction, "PayCourseMainActivity2");

    }

    // NOTE: 0, 1, 2  ： 数表示的是背景地图
    private void changeMap(int flag) {
        // Flags outside 0 to 2 fall to the ocean map through default. Each call replaces all three
        // layer images, even when the map does not change.
        switch (flag) {
            case 0:
                //沙漠地图
                mFmBack.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_dessert_back));
                mFmMiddle.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_dessert_middle));
                mFmFront.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_dessert_front));
                break;

            case 1:
            default:
                //海洋地图
                mFmBack.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_ocean_back));
                mFmMiddle.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_ocean_middle));
                mFmFront.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_ocean_front));
                break;

            case 2:
                //花草地图
                mFmBack.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_jungle_back));
                mFmMiddle.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_jungle_middle));
                mFmFront.setImageDrawable(UiUtils.createBigBitmapDrawable(R.drawable.map_jungle_front));
                break;
        }
    }

    /**
     * Handles the title and bottom buttons by view id; month and day nodes get their own listeners
     * in the adapter.
     */
    class MyOnMultiClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {

                case R.id.tv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);

                    finish();

                    break;

                case R.id.btn_level_info:

                    // A tap on the label while logged in does nothing here.
                    if (!SpUserInfoUtils.isUserLogin()) {
                        SoundPlayer.getInstance().play(R.raw.click_btn_back);
                        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();

                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                        loginDialogFragment.show(fragmentTransaction, "PayCourseMainActivity2");
                    }
                    break;

                case R.id.btn_buy_course:
                    //购买课程

                    SoundPlayer.getInstance().play(R.raw.click_btn_back);

                    goPayCourseIntroduction();

                    HashMap<String, String> buyClickMap = new HashMap<>();
                    buyClickMap.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("PayCourse_Home_BuyClick", buyClickMap);
                    break;

                case R.id.btn_knowledge_forest:
                    //知识森林
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);

                    Intent intent = new Intent(PayCourseMainActivity2.this, PayCourseKnowledgeWoodsActivity.class);
                    startActivity(intent);
                    break;

                case R.id.btn_report:
                    //报告

                    // 未登录的时候
                    if (!SpUserInfoUtils.isUserLogin()) {

                        showNeedLogin();

                        return;
                    }

                    SoundPlayer.getInstance().play(R.raw.click_btn_back);

                    // Before course data with a user part has arrived there is nothing to report
                    // on, so the tap only plays the sound.
                    if (mPayCourseUserInfo == null) {
                        return;
                    }

                    Intent intent2 = new Intent(PayCourseMainActivity2.this, PayCourseStudyReportActivity.class);

                    //课前状态
                    if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE) {
                        CommonToast.showLongToast("去参加课程，生成自己的计划吧～");
                    } else {
                        // Uses the same id choice as PayCourseIdManager in the course observer and
                        // stores the result in the courseId field.
                        if (mPayCourseUserInfo.getPayCourseId() > 0) {
                            courseId = mPayCourseUserInfo.getPayCourseId();
                        } else {
                            courseId = mPayCourseUserInfo.getExperienceCourseId();
                        }

                        intent2.putExtra("courseId", courseId);

                        startActivity(intent2);

                        HashMap<String, String> reportClickMap = new HashMap<>();
                        reportClickMap.put("userId", SpUserInfoUtils.getUserId());
                        ReportHelper.YDReport("PayCourse_Home_ReportClick", reportClickMap);
                    }


                    break;

                case R.id.view_jigsaw:

                    SoundPlayer.getInstance().play(R.raw.click_btn_back);

                    HashMap<String, String> jigsawClickMap = new HashMap<>();
                    jigsawClickMap.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("PayCourse_Home_PuzzleClick", jigsawClickMap);

                    Intent payCourseUserJigsawIntent = new Intent(PayCourseMainActivity2.this, JigsawActivity.class);
                    // Passes the user info as it stands at tap time, which is null until course
                    // data with a user part has arrived.
                    payCourseUserJigsawIntent.putExtra("extra_pay_course_user_info", mPayCourseUserInfo);
                    startActivity(payCourseUserJigsawIntent);

                    break;

            }
        }
    }

    /**
     * Last course id handed to the study report screen; only the report button writes and reads
     * it.
     */
    long courseId = 0;

    //课程适配器
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * Created lazily by goParentVideo the first time a parent class is tapped.
         */
        PayCourseViewModel payCourseViewModel;
        /**
         * Observed once, on the first goParentVideo call; later taps only re-request through the
         * view model.
         */
        MutableLiveData<PayKnowledgeItemInfo> parentVideoKnowledgeInfo;

        private MyAdapter() {
            super();
        }

        // NOTE: 创建布局为主
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_course_pay_course_main, viewGroup, false);

            return new MyViewHolder(view);
        }

        //item的数量：月份数 + 展开月份的知识点数 - 展开的月份本身
        @Override
        public int getItemCount() {
            // Example: a month list [prep, trial, m1, m2] with five days gives 4 + 5 - 1 = 8
            // positions.
            return mOldPayCourseMonthItemList.size() + mOldPayKnowledgeList.size() - 1;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            //课前准备
            if (position == 0) {
                initAcquirePayCoursePlanViewHolder(holder, position);
                //展开月份之前的月份
            } else if (position > 0 && position < mExtendPayCoursePosition) {
                // For positions 1 to expanded-1, the position is the month-list index itself.
                initBeforeCourseViewHolder(holder, position);
                //已经展开的课程节点列表
            } else if (position >= mExtendPayCoursePosition && position < (mExtendPayCoursePosition + mOldPayKnowledgeList.size())) {
                //知识点课程列表
                initKnowledgeViewHolder(holder, position);
                //展开月份之后的月份
            } else if (position >= (mExtendPayCoursePosition + mOldPayKnowledgeList.size())) {

                // Example with expanded index 1 and five days: position 0 is prep, positions 1 to
                // 5 are days, and positions 6 and 7 are the months after the expanded one.
                initAfterCourseViewHolder(holder, position);
            }
        }

        /**
         * Only position 0 reaches this method, so it always draws month-list entry 0.
         */
        void initAcquirePayCoursePlanViewHolder(@NonNull MyViewHolder holder, int position) {
            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(position);

            holder.mDefaultLayer.setVisibility(View.VISIBLE);// 默认的层级
            holder.mKnowledgeLayer.setVisibility(View.INVISIBLE);// 知识的内容点
            holder.mLockLayer.setVisibility(View.INVISIBLE);// 锁的图标

            //第一个：课前准备 或 了解计划
            holder.mDefaultLayerName.setText(payCourseMonthItem.getName());
            holder.mDefaultLayerName.setVisibility(View.VISIBLE);
            holder.mDefaultLayerLevel.setVisibility(View.INVISIBLE);
            holder.mDefaultLayerNameCourseLocked.setVisibility(View.INVISIBLE);
            holder.mDefaultLayerIcon.setVisibility(View.VISIBLE);// 图标

            holder.mRootView.setBackgroundResource(R.drawable.bg_course_pay_course_main);

            //课程list背景
            holder.mDefaultLayerIcon.setBackgroundResource(R.drawable.ic_acquire_pay_course_plan);
            //点击第一个引导去购买课程
            holder.mRootView.setOnClickListener(v ->
            {
                // 去购买课程
                goPayCourseIntroduction();

                //发送统计
                HashMap<String, String> acquirePayCourseClickMap = new HashMap<>();
                acquirePayCourseClickMap.put("userId", SpUserInfoUtils.getUserId());
                // mPayCourseUserInfo is read at tap time, not at bind time.
                acquirePayCourseClickMap.put("userState", mPayCourseUserInfo.getUserPayPartState() + "");
                acquirePayCourseClickMap.put("type", "1");
                // order is the bound position, which is always 0 for this node.
                acquirePayCourseClickMap.put("order", position + "");
                ReportHelper.YDReport("PayCourse_Home_CourseClick", acquirePayCourseClickMap);
            });
        }

        /**
         * Draws a node to the left of the expanded month. The trial is the only such node with
         * month -1 and gets an icon; the others get a month tile and a level.
         */
        void initBeforeCourseViewHolder(@NonNull MyViewHolder holder, int position) {
            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(position);
            //是否需要引导购买
            boolean isGuideBuyCourse = payCourseMonthItem.isGuideBuyCourse();
            boolean isExperienceCourse = (payCourseMonthItem.getMonth() == -1);
            if (isExperienceCourse) {

                holder.mDefaultLayer.setVisibility(View.VISIBLE);// 默认的层级
                holder.mKnowledgeLayer.setVisibility(View.INVISIBLE);// 知识的内容点
                holder.mLockLayer.setVisibility(View.INVISIBLE);// 锁的图标

                //体验课名称
                holder.mDefaultLayerName.setText(payCourseMonthItem.getName());
                holder.mDefaultLayerName.setVisibility(View.VISIBLE);
                holder.mDefaultLayerLevel.setVisibility(View.INVISIBLE);
                holder.mDefaultLayerNameCourseLocked.setVisibility(View.INVISIBLE);
                holder.mDefaultLayerIcon.setVisibility(View.VISIBLE);// 图标

                holder.mRootView.setBackgroundResource(R.drawable.bg_course_pay_course_main);

                //体验课程背景
                holder.mDefaultLayerIcon.setBackgroundResource(R.drawable.ic_experience_course_pay_course_main);

            } else {
                //显示等级和名字的层级
                holder.mDefaultLayer.setVisibility(View.VISIBLE);// 默认的层级
                holder.mDefaultLayerName.setVisibility(View.INVISIBLE);
                holder.mDefaultLayerLevel.setText("Level " + payCourseMonthItem.getLevel());
                holder.mDefaultLayerLevel.setVisibility(View.VISIBLE);
                holder.mKnowledgeLayer.setVisibility(View.INVISIBLE);// 知识的内容点
                holder.mLockLayer.setVisibility(View.INVISIBLE);// 锁的图标

                LogHelper.e(TAG, "initBeforeCourseViewHolder::" + payCourseMonthItem.getName());

                holder.mDefaultLayerIcon.setVisibility(View.INVISIBLE);

                if (isGuideBuyCourse) {
                    holder.mDefaultLayerNameCourseLocked.setVisibility(View.VISIBLE);
                    holder.mDefaultLayerNameCourseLocked.setText(payCourseMonthItem.getName());
                } else {
                    holder.mDefaultLayerNameCourseLocked.setVisibility(View.INVISIBLE);
                }


                // NOTE:  课程list里面的背景
                int month = payCourseMonthItem.getMonth() % 3;
                // month % 3 cycles the tiles: months 1 and 4 use tile set 1, months 2 and 5 set 2,
                // and months 3 and 6 set 3.
                if (month == 1) {
                    holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_1_locked_pay_course_main : R.drawable.bg_month_1_unlock_pay_course_main);

                } else if (month == 2) {
                    holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_2_locked_pay_course_main : R.drawable.bg_month_2_unlock_pay_course_main);

                } else if (month == 0) {
                    holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_3_locked_pay_course_main : R.drawable.bg_month_3_unlock_pay_course_main);

                }
            }


            //点击了就展开月份
            holder.mRootView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Guided-purchase months open the purchase dialog instead of expanding.
                    if (!isGuideBuyCourse) {
                        //判断点击位置与当前展开的位置
                        if (position != mExtendPayCoursePosition && (position < mOldPayCourseMonthItemList.size())) {
                            // Before the expanded month, the adapter position equals the
                            // month-list index, so it is stored directly.
                            mExtendPayCoursePosition = position;

                            // Asks loadList to scroll to the newly expanded month's current day
                            // once its days arrive.
                            mNeedScrollToCurrentDay = true;
                            //获取点击的月份
                            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(mExtendPayCoursePosition);
                            mCurrentMonth = payCourseMonthItem.getMonth();
                            //请求某个月份的数据
                            initPayKnowledge(payCourseMonthItem.getMonth(), payCourseMonthItem.getPayCourseId());
                        }
                    } else {
                        //去购买课程

                        goPayCourseIntroduction();
                    }

                    //发送统计
                    HashMap<String, String> beforeCourseClickMap = new HashMap<>();
                    beforeCourseClickMap.put("userId", SpUserInfoUtils.getUserId());
                    beforeCourseClickMap.put("userState", mPayCourseUserInfo.getUserPayPartState() + "");
                    beforeCourseClickMap.put("type", isExperienceCourse ? "2" : "3");
                    // order is read after any change, so it is the new expanded index, or the old
                    // one if nothing expanded.
                    beforeCourseClickMap.put("order", mExtendPayCoursePosition + "");
                    ReportHelper.YDReport("PayCourse_Home_CourseClick", beforeCourseClickMap);
                }
            });
        }

        /**
         * Draws one day of the expanded month, where day index 0 is day 1. Drawing and taps depend
         * on the day's state (locked, or unlocked and learning) and on day % 7: 6 is a challenge
         * day, 0 is a parent class, and anything else is a numbered lesson. For example, index 12
         * is day 13, and 13 % 7 = 6 makes it a challenge day.
         */
        void initKnowledgeViewHolder(@NonNull MyViewHolder holder, int position) {
            //通过position获取 PayKnowledgeInfo 的数据类型
            int knowledgeItemIndex = position - mExtendPayCoursePosition;
            final PayKnowledgeInfo payKnowledgeInfo = mOldPayKnowledgeList.get(knowledgeItemIndex);
            //隐藏默认的层级
            holder.mDefaultLayer.setVisibility(View.INVISIBLE);
            //显示知识的内容点
            holder.mKnowledgeLayer.setVisibility(View.VISIBLE);

            holder.mRootView.setBackgroundResource(R.drawable.bg_course_pay_course_main);

            //如果 payKnowledgeState = 1 处于锁的情况下
            if (payKnowledgeInfo.getPayKnowledgeState() == PayKnowledgeState.LOCKED) {
                //显示锁的图标
                holder.mLockLayer.setVisibility(View.VISIBLE);
                //完成所有课程的节点
                if (payKnowledgeInfo.isAllCompleteNode()) {
                    // The completion node is checked before the day rules, so its own index never
                    // picks a challenge or parent icon.
                    holder.mKnowledgeLayerName.setText("完成");
                    holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_all_knowledge_complete_pay_course_main);
                    holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);

                } else {
                    int day = knowledgeItemIndex + 1;
                    int specialDay = day % 7;
                    // 如果现在 day % 7 = 6
                    if (specialDay == 6) {
                        holder.mKnowledgeLayerName.setText("闯关日");
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_challenge_monster_locked_pay_course_main);
                        holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);
                        // 如果现在 day % 7 = 0
                    } else if (specialDay == 0) {
                        holder.mKnowledgeLayerName.setText("家长课堂");
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_parent_classroom_locked_pay_course_main);
                        holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);

                    } else {
                        holder.mKnowledgeLayerName.setText(payKnowledgeInfo.getPayKnowledgeName());
                        //动态获取drawable
                        String locked_drawableName = "ic_num_locked_" + (day) + "_ocean";
                        Resources resources = getResources();
                        // The number icon is looked up by name at runtime; for example, day 3
                        // gives ic_num_locked_3_ocean. getIdentifier returns 0 when no such
                        // drawable exists, and setBackgroundResource(0) then clears the
                        // background. Only the ocean set is used, whatever map is showing.
                        int locked_id = resources.getIdentifier(locked_drawableName, "drawable", getPackageName());
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(locked_id);
                        holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar1.setVisibility(View.VISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.VISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.VISIBLE);
                        holder.mKnowledgeLayerStar1.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        holder.mKnowledgeLayerStar2.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        holder.mKnowledgeLayerStar3.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);
                    }

                }

                //添加用户点击进行提示
                holder.mRootView.setOnClickListener(v -> {

                    //未参加课程
                    if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.NONE_COURSE) {

                        //弹出体验课程提示
                        TipJoinExperienceCourseDialogFragment tipJoinExperienceCourseDialogFragment = new TipJoinExperienceCourseDialogFragment();

                        // A user with no course gets a dialog prompting them to join the trial.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        tipJoinExperienceCourseDialogFragment.show(fragmentTransaction, "PayCourseMainActivity2");
                        //体验课程期间
                    } else if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.EXPERIENCE_COURSE) {
                        //是否课程开课
                        PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(mExtendPayCoursePosition);

                        // During the trial, an opened course means the day is simply further ahead
                        // than the learner has reached; otherwise the trial has not started yet.
                        if (payCourseMonthItem.isCourseUnlock()) {
                            VoicePlayer.getInstance().play(R.raw.pay_course_knowledge_locked);
                            CommonToast.showShortToast("学到这里才能解锁哦～");
                        } else {
                            CommonToast.showShortToast("体验课开课后才可以解锁哦～");
                        }

                        //正式课程期间
                    } else if (mPayCourseUserInfo.getUserPayPartState() == PayCourseState.PAY_COURSE) {
                        //如果是体验课
                        if ((mPayCourseUserInfo.getExperienceCourseId() > 0) && (mExtendPayCoursePosition == 1)) {
                            // After purchase, with the trial still expanded, a tap behaves as it
                            // does during the trial period.
                            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(mExtendPayCoursePosition);

                            if (payCourseMonthItem.isCourseUnlock()) {
                                VoicePlayer.getInstance().play(R.raw.pay_course_knowledge_locked);
                                CommonToast.showShortToast("学到这里才能解锁哦～");
                            } else {
                                CommonToast.showShortToast("体验课开课后才可以解锁哦～");
                            }
                            //如果是正式课
                        } else {

                            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(mExtendPayCoursePosition);

                            if (payCourseMonthItem.isCourseUnlock()) {
                                VoicePlayer.getInstance().play(R.raw.pay_course_knowledge_locked);
                                CommonToast.showShortToast("学到这里才能解锁哦～");
                            } else {
                                VoicePlayer.getInstance().play(R.raw.pay_course_month_locked);
                                CommonToast.showShortToast("正式课开课后才可以解锁哦～");
                            }

                        }
                    }

                    //发送统计
                    HashMap<String, String> knowledgeClickMap = new HashMap<>();
                    knowledgeClickMap.put("userId", SpUserInfoUtils.getUserId());
                    knowledgeClickMap.put("knowledgeId", payKnowledgeInfo.getPayKnowledgeId() + "");

                    // The report type follows the icon rules: 1 for a lesson, 2 for a challenge
                    // day, 3 for a parent class. The completion node is classified by its own
                    // index.
                    int day = knowledgeItemIndex + 1;
                    int dayMod7 = day % 7;
                    if (dayMod7 == 6) {
                        //闯关日
                        knowledgeClickMap.put("type", "2");
                    } else if (dayMod7 == 0) {
                        //家长课堂
                        knowledgeClickMap.put("type", "3");
                    } else {
                        knowledgeClickMap.put("type", "1");
                    }
                    ReportHelper.YDReport("PayCourse_Home_KnowledgeClick", knowledgeClickMap);

                });


                //如果 payKnowledgeState = 2 处于开课的情况下 || state = 3， 在学习之后还保持开课的状态
            } else if (payKnowledgeInfo.getPayKnowledgeState() == PayKnowledgeState.UNLOCK ||
                    payKnowledgeInfo.getPayKnowledgeState() == PayKnowledgeState.LEARNING) {
                // Unlocked and learning days are drawn and handled the same way.
                holder.mLockLayer.setVisibility(View.INVISIBLE);

                //完成所有课程的节点
                if (payKnowledgeInfo.isAllCompleteNode()) {
                    holder.mKnowledgeLayerName.setText("完成");
                    holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_all_knowledge_complete_pay_course_main);
                    holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);
                    holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);
                    holder.mRootView.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            showAllKnowledgeComplete();
                        }
                    });

                } else {
                    int day = knowledgeItemIndex + 1;
                    int specialDay = day % 7;
                    // 如果现在 day % 7 = 6
                    if (specialDay == 6) {
                        holder.mKnowledgeLayerName.setText("闯关日");
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_challenge_monster_unlock_pay_course_main);
                        holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);

                        // No sword shows before any game. After a game, an intact or broken sword
                        // follows the last game's result.
                        if (payKnowledgeInfo.getGameCount() == 0) {
                            holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);
                        } else {
                            holder.mKnowledgeLayerSword.setVisibility(View.VISIBLE);
                            if (payKnowledgeInfo.isLastGameResult()) {
                                holder.mKnowledgeLayerSword.setBackgroundResource(R.drawable.ic_sword_pay_course_main);
                            } else {
                                holder.mKnowledgeLayerSword.setBackgroundResource(R.drawable.ic_sword_fracture_pay_course_main);
                            }
                        }

                        //点击监听   前往游戏
                        holder.mRootView.setOnClickListener(v -> {
                            // Opening a game leaves the scroll position alone when this screen
                            // resumes and reloads.
                            mNeedScrollToCurrentDay = false;
                            Intent intent = new Intent(PayCourseMainActivity2.this, ChallengeMonsterActivity.class);
                            intent.putExtra("tag_pay_knowledge_info", payKnowledgeInfo);
                            intent.putExtra("tag_pay_course_user_jigsaw_count", mJigsawCount);
                            startActivity(intent);

                            //发送统计
                            HashMap<String, String> challengeClickMap = new HashMap<>();
                            challengeClickMap.put("userId", SpUserInfoUtils.getUserId());
                            challengeClickMap.put("knowledgeId", payKnowledgeInfo.getPayKnowledgeId() + "");
                            challengeClickMap.put("type", "2");
                            ReportHelper.YDReport("PayCourse_Home_KnowledgeClick", challengeClickMap);
                        });

                    } else if (specialDay == 0) {
                        holder.mKnowledgeLayerName.setText("家长课堂");
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(R.drawable.ic_parent_classroom_unlock_pay_course_main);
                        holder.mKnowledgeLayerRaiseStar.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar1.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.INVISIBLE);
                        holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);

                        //家长课堂，直接请求接口
                        holder.mRootView.setOnClickListener(v -> {
                            mNeedScrollToCurrentDay = false;
                            // The network check and the video lookup happen in goParentVideo; the
                            // video screen opens only when the lookup returns a result.
                            goParentVideo(payKnowledgeInfo);

                            HashMap<String, String> parentClassClickMap = new HashMap<>();
                            parentClassClickMap.put("userId", SpUserInfoUtils.getUserId());
                            parentClassClickMap.put("knowledgeId", payKnowledgeInfo.getPayKnowledgeId() + "");
                            parentClassClickMap.put("type", "3");
                            ReportHelper.YDReport("PayCourse_Home_KnowledgeClick", parentClassClickMap);
                        });

                    } else {
                        holder.mKnowledgeLayerName.setText(payKnowledgeInfo.getPayKnowledgeName());
                        //动态获取drawable
                        String unlock_drawableName = "ic_num_unlock_" + (day) + "_ocean";
                        Resources unlock_resources = getResources();
                        // Same runtime lookup as for a locked day, with the unlock name; for
                        // example, ic_num_unlock_3_ocean.
                        int unlock_id = unlock_resources.getIdentifier(unlock_drawableName, "drawable", getPackageName());
                        holder.mKnowledgeLayerNumIcon.setBackgroundResource(unlock_id);

                        // The raise star shows only when the raise state is UNLOCK.
                        holder.mKnowledgeLayerRaiseStar.setVisibility((payKnowledgeInfo.getRaiseState() == PayKnowledgeRaiseState.UNLOCK) ? View.VISIBLE : View.INVISIBLE);

                        // A star count of 1 to 3 lights that many stars from the left; 0 or any
                        // other value leaves all three dim.
                        holder.mKnowledgeLayerStar1.setVisibility(View.VISIBLE);
                        holder.mKnowledgeLayerStar2.setVisibility(View.VISIBLE);
                        holder.mKnowledgeLayerStar3.setVisibility(View.VISIBLE);

                        //设置亮星
                        if (payKnowledgeInfo.getStarCount() == 1) {
                            holder.mKnowledgeLayerStar1.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                            holder.mKnowledgeLayerStar2.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                            holder.mKnowledgeLayerStar3.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        } else if (payKnowledgeInfo.getStarCount() == 2) {
                            holder.mKnowledgeLayerStar1.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                            holder.mKnowledgeLayerStar2.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                            holder.mKnowledgeLayerStar3.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        } else if (payKnowledgeInfo.getStarCount() == 3) {
                            holder.mKnowledgeLayerStar1.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                            holder.mKnowledgeLayerStar2.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                            holder.mKnowledgeLayerStar3.setBackgroundResource(R.drawable.ic_star_unlock_pay_course_main);
                        } else {
                            holder.mKnowledgeLayerStar1.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                            holder.mKnowledgeLayerStar2.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                            holder.mKnowledgeLayerStar3.setBackgroundResource(R.drawable.ic_star_locked_pay_course_main);
                        }

                        holder.mKnowledgeLayerSword.setVisibility(View.INVISIBLE);

                        //点击监听
                        holder.mRootView.setOnClickListener(v -> {

                            // Cleared so the reload after returning from the lesson does not
                            // scroll back to the current day.
                            mNeedScrollToCurrentDay = false;

                            Intent intent = new Intent(PayCourseMainActivity2.this, PayKnowledgeItemActivity.class);
                            // The lesson screen receives the puzzle count under a different extra
                            // key than the challenge screen.
                            intent.putExtra("jigsaw_count_key", mJigsawCount);
                            intent.putExtra("tag_pay_knowledge_info", payKnowledgeInfo);
                            startActivity(intent);

                            //发送统计
                            HashMap<String, String> knowledgeClickMap = new HashMap<>();
                            knowledgeClickMap.put("userId", SpUserInfoUtils.getUserId());
                            knowledgeClickMap.put("knowledgeId", payKnowledgeInfo.getPayKnowledgeId() + "");
                            knowledgeClickMap.put("type", "1");
                            ReportHelper.YDReport("PayCourse_Home_KnowledgeClick", knowledgeClickMap);
                        });
                    }
                }

            }

        }

        /**
         * Positions after the days map back to month indexes by subtracting the day span and
         * adding back the expanded month. For example, with five days, position 6 maps to 6 - 5 +
         * 1 = 2.
         */
        void initAfterCourseViewHolder(@NonNull MyViewHolder holder, int position) {
            //展开月份之后的月份节点
            int afterCourseItemIndex = position - mOldPayKnowledgeList.size() + 1;

            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(afterCourseItemIndex);

            //显示等级和名字的层级
            holder.mDefaultLayer.setVisibility(View.VISIBLE);// 默认的层级
            holder.mDefaultLayerName.setVisibility(View.INVISIBLE);
            holder.mDefaultLayerLevel.setText("Level " + payCourseMonthItem.getLevel());
            holder.mDefaultLayerLevel.setVisibility(View.VISIBLE);
            holder.mDefaultLayerNameCourseLocked.setVisibility(View.VISIBLE);
            holder.mKnowledgeLayer.setVisibility(View.INVISIBLE);// 知识的内容点
            holder.mLockLayer.setVisibility(View.INVISIBLE);// 锁的图标

            LogHelper.e(TAG, "initAfterCourseViewHolder::" + payCourseMonthItem.getName());
            holder.mDefaultLayerIcon.setVisibility(View.INVISIBLE);

            //是否需要引导购买
            boolean isGuideBuyCourse = payCourseMonthItem.isGuideBuyCourse();

            if (isGuideBuyCourse) {
                holder.mDefaultLayerNameCourseLocked.setVisibility(View.VISIBLE);
                holder.mDefaultLayerNameCourseLocked.setText(payCourseMonthItem.getName());

            } else {
                holder.mDefaultLayerNameCourseLocked.setVisibility(View.INVISIBLE);
            }

            // NOTE:  课程list里面的背景
            int month = payCourseMonthItem.getMonth() % 3;
            if (month == 1) {
                holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_1_locked_pay_course_main : R.drawable.bg_month_1_unlock_pay_course_main);

            } else if (month == 2) {
                holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_2_locked_pay_course_main : R.drawable.bg_month_2_unlock_pay_course_main);

            } else if (month == 0) {
                holder.mRootView.setBackgroundResource(isGuideBuyCourse ? R.drawable.bg_month_3_locked_pay_course_main : R.drawable.bg_month_3_unlock_pay_course_main);

            }


            //点击了就展开月份
            holder.mRootView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    if (!isGuideBuyCourse) {
                        //判断点击位置与当前展开的位置
                        if (position != mExtendPayCoursePosition &&
                                ((position - mOldPayKnowledgeList.size() + 1) < mOldPayCourseMonthItemList.size())) {
                            // The same mapping turns the tapped position into the month index that
                            // becomes expanded. For example, with index 1 expanded and five days,
                            // tapping position 7 expands index 3.
                            mExtendPayCoursePosition = position - mOldPayKnowledgeList.size() + 1;

                            mNeedScrollToCurrentDay = true;
                            //获取点击的月份
                            PayCourseMonthItem payCourseMonthItem = mOldPayCourseMonthItemList.get(mExtendPayCoursePosition);
                            mCurrentMonth = payCourseMonthItem.getMonth();
                            //请求某个月份的数据
                            initPayKnowledge(payCourseMonthItem.getMonth(), payCourseMonthItem.getPayCourseId());
                        }
                    } else {

                        //去购买课程
                        goPayCourseIntroduction();
                    }

                    //发送统计
                    HashMap<String, String> buyClickMap = new HashMap<>();
                    buyClickMap.put("userId", SpUserInfoUtils.getUserId());
                    buyClickMap.put("userState", mPayCourseUserInfo.getUserPayPartState() + "");
                    // Always reported as a month tap (type 3); order is the expanded index after
                    // any change.
                    buyClickMap.put("type", "3");
                    buyClickMap.put("order", mExtendPayCoursePosition + "");
                    ReportHelper.YDReport("PayCourse_Home_CourseClick", buyClickMap);
                }
            });

        }

        /**
         * Caches every sub-view of one item. Holders are reused across positions of different
         * kinds, so each bind branch sets the visibility of the layers it uses.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private View mItem;
            //这个是总布局
            private RelativeLayout mRootView;
            //默认
            private RelativeLayout mDefaultLayer;
            //默认图标显示
            private ImageView mDefaultLayerIcon;
            //需引导购买的月份名称显示
            private TextView mDefaultLayerNameCourseLocked;
            //默认名称显示( 课前准备、了解计划、体验课 )
            private TextView mDefaultLayerName;

            //默认层级等级
            private TextView mDefaultLayerLevel;

            //知识点内容
            private RelativeLayout mKnowledgeLayer;
            //知识等级图标
            private ImageView mKnowledgeLayerRaiseStar;
            //课程的编号   1
            private ImageView mKnowledgeLayerNumIcon;
            //课程名字
            private TextView mKnowledgeLayerName;
            //星星的图标
            private ImageView mKnowledgeLayerStar1;
            private ImageView mKnowledgeLayerStar2;
            private ImageView mKnowledgeLayerStar3;
            //锁的显示状态
            private ImageView mLockLayer;
            //闯关日剑的标志
            private ImageView mKnowledgeLayerSword;

            MyViewHolder(View itemView) {
                super(itemView);
                mItem = itemView;
                //根布局
                mRootView = mItem.findViewById(R.id.rl_root);

                //默认部分的布局
                mDefaultLayer = mItem.findViewById(R.id.rl_layer_default);
                //默认图标显示
                mDefaultLayerIcon = mItem.findViewById(R.id.iv_layer_default);
                //需引导购买的月份名称显示
                mDefaultLayerNameCourseLocked = mItem.findViewById(R.id.tv_layer_default_course_locked);
                //默认名称显示( 课前准备、了解计划、体验课 )
                mDefaultLayerName = mItem.findViewById(R.id.tv_layer_default);
                //默认 level 的level
                mDefaultLayerLevel = mItem.findViewById(R.id.tv_layer_level);

                //知识图层
                mKnowledgeLayerSword = mItem.findViewById(R.id.iv_sword);
                mKnowledgeLayer = mItem.findViewById(R.id.rl_layer_knowledge);
                mKnowledgeLayerRaiseStar = mItem.findViewById(R.id.iv_raise_star_knowledge);
                mKnowledgeLayerNumIcon = mItem.findViewById(R.id.iv_num_knowledge);
                mKnowledgeLayerName = mItem.findViewById(R.id.tv_name_knowledge);
                mKnowledgeLayerStar1 = mItem.findViewById(R.id.iv_star1_knowledge);
                mKnowledgeLayerStar2 = mItem.findViewById(R.id.iv_star2_knowledge);
                mKnowledgeLayerStar3 = mItem.findViewById(R.id.iv_star3_knowledge);
                mLockLayer = mItem.findViewById(R.id.iv_lock_layer_knowledge);

            }

        }

        //请求家长课堂视频信息后跳转播放
        private void goParentVideo(PayKnowledgeInfo payKnowledgeInfo) {
            // Offline taps show a toast and send no request.
            if (NetWorkHelper.getInstance().isNetworkAvailable(getApplicationContext())) {
                if (payCourseViewModel == null) {
                    payCourseViewModel = ViewModelProviders.of(PayCourseMainActivity2.this).get(PayCourseViewModel.class);
                }

                // Only the first tap subscribes; later taps re-request. Each non-null result opens
                // the video screen marked as a parent class.
                if (parentVideoKnowledgeInfo == null) {
                    parentVideoKnowledgeInfo = payCourseViewModel.getParentVideoKnowledgeItem(payKnowledgeInfo.getPayKnowledgeId());
                    parentVideoKnowledgeInfo.observe(PayCourseMainActivity2.this, payKnowledgeItemInfo -> {
                        if (payKnowledgeItemInfo != null) {
                            LogHelper.e(TAG, "goParentVideo::" + payKnowledgeItemInfo.getPayKnowledgeItemName());
                            LogHelper.e(TAG, "goParentVideo::" + payKnowledgeItemInfo.getHdVideoId());

                            Intent intent = new Intent(PayCourseMainActivity2.this, PayCourseVideoActivity.class);
                            intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                            //判断是否是家长课堂
                            intent.putExtra("tag_pay_video_is_parent", true);

                            startActivity(intent);
                        }
                    });
                } else {
                    payCourseViewModel.getParentVideoKnowledgeItem(payKnowledgeInfo.getPayKnowledgeId());
                }

            } else {
                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
            }
        }
    }

    //平滑滚动
    private class MyRecyclerViewSmoothScroller extends LinearSmoothScroller {

        private MyRecyclerViewSmoothScroller(Context context) {
            super(context);
        }

        /**
         * -1 is LinearSmoothScroller.SNAP_TO_START, so the target item ends aligned with the
         * list's left edge.
         */
        @Override
        protected int getHorizontalSnapPreference() {
            // 滑动到起始位置
            return -1;
        }

        /**
         * Vertical snapping does not move this horizontal list.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }

    }

    //列间距
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel margin applied to both sides of every item, so neighbouring items sit 2 × mSpace
         * apart and the ends get mSpace. For example, 12px gives 24px gaps.
         */
        int mSpace;

        SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //列间距
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    /**
     * User state numbers as returned by getUserPayPartState. getPayCourseType uses the same
     * numbers, and getPayCourseJigsawCount and getPayCourseMonthItemList rely on that.
     */
    private interface PayCourseState {
        int NONE_COURSE = 0;
        int PREPARE_COURSE = 1;
        int EXPERIENCE_COURSE = 2;
        int PAY_COURSE = 3;
    }

    /**
     * Day states as returned by getPayKnowledgeState. Any other value matches neither branch of
     * initKnowledgeViewHolder.
     */
    private interface PayKnowledgeState {
        //锁定
        int LOCKED = 1;
        //解锁
        int UNLOCK = 2;
        //学习中
        int LEARNING = 3;
    }

    /**
     * Compared with getRaiseState to decide whether the raise star shows.
     */
    private interface PayKnowledgeRaiseState {
        // 锁定
        int LOCKED = 0;
        // 解锁
        int UNLOCK = 1;
    }

}
