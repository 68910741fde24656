/*
 * Shows the items of one paid knowledge point (videos and exercises) in a horizontal list. Each
 * item opens the matching video or exercise screen. The knowledge point comes from the launching
 * intent. Every onResume checks the network, then either shows an error view or asks the view
 * models for the user's energy, the item list with its unlock state, and the course jigsaw count.
 * Observers are registered only once, on the first online resume; later resumes just call the
 * view-model getters again. The list observer feeds loadPayKnowledgeItemList, which diffs the new
 * items against the displayed list and pushes only the changes to the adapter.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayKnowledgeItemBinding;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeItemJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemState;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.LoadingChrysanthemum;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class PayKnowledgeItemActivity extends BaseActivity {
    private static final String TAG = "PayKnowledgeItemActivity";
    //定义付费知识子项类型
    public interface PayKnowledgeItemType {
        /**
         * Values matched against getPayKnowledgeItemType(); the adapter picks the video or
         * exercise layout and target screen from them.
         */
        int VIDEO = 1;
        int EXERCISE = 2;
    }
    /**
     * Values of getPayKnowledgeItemSourceType() for exercise items; VIDEO (0) is never a source
     * type here and is only sent as the report type for video clicks.
     */
    public interface PayKnowledgeItemExerciseType {
        int VIDEO = 0;
        int REVIEW_EXERCISE = 1;
        int TEST_EXERCISE = 2;
        int NORMAL_EXERCISE = 3;
        int HARD_EXERCISE = 4;
        int CHALLENGE_EXERCISE = 5;
    }

    //定义付费知识子项解锁状态
    public interface PayKnowledgeItemRiseState {
        /**
         * Compared with getRaiseState(); when LOCKED, the last item of the list is hidden.
         */
        int LOCKED = 0;
        int UNLOCK = 1;
    }

    private interface PayCourseState {
        /**
         * Values of the user's pay-part state; only these two states update the jigsaw count from
         * the course list.
         */
        int EXPERIENCE_COURSE = 2;
        int PAY_COURSE = 3;
    }

    /**
     * Intent extra key for the initial jigsaw count; missing extras default to 0.
     */
    public static final String JIGSAW_COUNT_KEY = "jigsaw_count_key";
    private PayKnowledgeInfo mPayKnowledgeInfo;
    private ActivityPayKnowledgeItemBinding mBinding;
    private MyOnMultiClickListener mOnMultiClickListener;
    private MyAdapter mPayKnowledgeListAdapter;
    private LinearLayoutManager mRecycleViewLayoutManager;
    /**
     * Items currently shown by the adapter; the adapter binds from this list, and it is replaced
     * by each diffed result.
     */
    private ArrayList<PayKnowledgeItemInfo> mOldPayKnowledgeItemList = new ArrayList<>();
    /**
     * Latest non-empty item list from the view model, before the locked item is trimmed.
     */
    private ArrayList<PayKnowledgeItemInfo> mNewPayKnowledgeItemList = new ArrayList<>();
    private PayKnowledgeItemState mPayKnowledgeItemState;
    private PayCourseViewModel mPayCourseViewModel;
    private MutableLiveData<PayKnowledgeItemJsonDataModel> mPayKnowledgeItemInfoLiveData;
    private LoadingChrysanthemum mLoadingChrysanthemum;
    /**
     * True until the first onResume finishes, so the loading spinner is shown only on the first
     * entry, not on every return from a child screen.
     */
    private boolean mFirstEnterActivity = true;
    private MutableLiveData<PayCourseJsonDataModel> mCourseLiveData;
    private int mJigsawCount;
    private MutableLiveData<UserInfo> mUserInfoLiveData;
    private UserViewModel mUserViewModel;
    private NetWorkErrorView mNetWorkErrorView;

    /**
     * Adds the spinner to rlBottom the first time, filling it, and on later calls only makes it
     * visible again.
     */
    private void showLoadingChrysanthemum() {
        if (mLoadingChrysanthemum == null) {
            mLoadingChrysanthemum = new LoadingChrysanthemum(PayKnowledgeItemActivity.this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.rlBottom.addView(mLoadingChrysanthemum, params);
        } else {
            mLoadingChrysanthemum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than removing the view, so showLoadingChrysanthemum can reuse it.
     */
    private void hideLoadingChrysanthemum() {
        if (mLoadingChrysanthemum != null) {
            mLoadingChrysanthemum.setVisibility(View.INVISIBLE);
        }
    }

    class MyOnMultiClickListener extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            // Only the back button is handled; it plays the back sound and closes the screen.
            switch (v.getId()) {
                case R.id.tv_btn_back :
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
                    default:
                        break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data must be read before initView, because initView writes mJigsawCount into
        // tvJigsawCount.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // May be null; in that case initPayKnowledgeItemInfo returns early and the list stays
        // empty.
        mPayKnowledgeInfo = getIntent().getParcelableExtra("tag_pay_knowledge_info");
        mJigsawCount = getIntent().getIntExtra(JIGSAW_COUNT_KEY, 0);
    }

    private void initView() {
        // Inflates the layout and sets the back listener and the initial jigsaw count; data
        // loading waits for onResume.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_knowledge_item);
        mOnMultiClickListener = new MyOnMultiClickListener();
        mBinding.tvBtnBack.setOnClickListener(mOnMultiClickListener);
        mBinding.tvJigsawCount.setText(String.valueOf(mJigsawCount));
        initPayKnowledgeList();
    }

    private void initPayKnowledgeList() {
        mRecycleViewLayoutManager = new LinearLayoutManager(this);
        mRecycleViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPayKnowledgeItem.setHasFixedSize(false);
        mBinding.rvPayKnowledgeItem.setLayoutManager(mRecycleViewLayoutManager);
        // Each item gets this spacing on both sides (see SpaceItemDecoration), so two neighbouring
        // items end up twice this far apart.
        int space = (int)getResources().getDimension(R.dimen.item_course_margin_left_right_pay_course_main);
        mBinding.rvPayKnowledgeItem.addItemDecoration(new SpaceItemDecoration(space));

        //解决局部刷新 ui 闪烁问题
        ((SimpleItemAnimator)mBinding.rvPayKnowledgeItem.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adds a bounce effect at the horizontal ends of the list.
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.rvPayKnowledgeItem, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // The adapter starts with zero items, because mOldPayKnowledgeItemList is empty until the
        // first diff.
        mPayKnowledgeListAdapter = new MyAdapter();
        mBinding.rvPayKnowledgeItem.setAdapter(mPayKnowledgeListAdapter);
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Left and right insets are both mSpace; for example, a space of 10px leaves 20px
            // between two items and 10px at each end.
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a video or exercise screen reloads the user
        // info, item states and jigsaw count.
        checkNetWork();
        // Cleared after the first check, so later resumes refresh without the spinner.
        mFirstEnterActivity = false;
        initAudio();
    }

    private void checkNetWork() {
        if (mFirstEnterActivity) {
            showLoadingChrysanthemum();
        }
        // When offline, hides the list and the spinner and shows the error overlay; no view-model
        // request is made.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initNetWorkError();
            hideLoadingChrysanthemum();
            mBinding.rvPayKnowledgeItem.setVisibility(View.INVISIBLE);
        } else {
            mBinding.rvPayKnowledgeItem.setVisibility(View.VISIBLE);
            // Only reached when online, so the LiveData observers are first registered on the
            // first online resume.
            initViewModel();
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView view = new NetWorkErrorView(PayKnowledgeItemActivity.this);
        // Retry rechecks the network first. If still offline, the nested initNetWorkError has
        // already swapped this view for a fresh one, so removing this view afterwards does not
        // remove the new overlay.
        view.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(view);
        });
        // Removes any earlier overlay first, so at most one error view sits in rlRoot.
        if (mNetWorkErrorView != null) {
            mBinding.rlRoot.removeView(mNetWorkErrorView);
        }
        mNetWorkErrorView = view;
        mBinding.rlRoot.addView(view, params);
    }

    private void initAudio() {
        // Sets the main background music on each resume.
        BGMPlayer.getInstance().setBGM(R.raw.bgm_main, true);
    }

    private void initViewModel() {
        // Runs the user info, item list and course list requests in turn; each one creates its
        // observer only on its first call.
        initUserInfo();
        initPayKnowledgeItemInfo();
        initPayCourseInfo();
    }

    private void initUserInfo() {
        // Skipped for logged-out users, so tvCoin keeps its layout default.
        if (SpUserInfoUtils.isUserLogin()) {
            if (mUserViewModel == null) {
                mUserViewModel = ViewModelProviders.of(PayKnowledgeItemActivity.this).get(UserViewModel.class);
            }
            // First call: keep the LiveData and observe it, showing the energy value in tvCoin.
            // Later calls only call getUserInfo() again, so no second observer is added.
            if (mUserInfoLiveData == null) {
                mUserInfoLiveData = mUserViewModel.getUserInfo();
                mUserInfoLiveData.observe(this, userInfo -> {
                    if (userInfo != null) {
                        LogHelper.e(TAG, "initUserInfo()");
                        mBinding.tvCoin.setText(String.valueOf(userInfo.getEnergy()));
                    }
                });
            } else {
                mUserViewModel.getUserInfo();
            }
        }
    }

    private void initPayKnowledgeItemInfo() {
        // Without a knowledge point from the intent, there is no id to request, so the list and
        // spinner are left as they are.
        if (mPayKnowledgeInfo == null) {
            return;
        }
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        if (mPayKnowledgeItemInfoLiveData == null) {
            // The request uses the knowledge point id from the intent; the observer below handles
            // every later emission.
            mPayKnowledgeItemInfoLiveData = mPayCourseViewModel.getPayKnowledgeItemInfo
                    (mPayKnowledgeInfo.getPayKnowledgeId());
            mPayKnowledgeItemInfoLiveData.observe(this, payKnowledgeItemJsonDataModel -> {
                PayKnowledgeItemState payKnowledgeItemState = payKnowledgeItemJsonDataModel.getPayKnowledgeUserStateWritable();
                // Keeps the previous state when a response has none, so a partial response does
                // not clear the lock state.
                if (payKnowledgeItemState != null) {
                    mPayKnowledgeItemState = payKnowledgeItemState;
                }
                List<PayKnowledgeItemInfo> payKnowledgeItemInfoList = payKnowledgeItemJsonDataModel.getPayKnowledgeItemUserStateWritables();
                // An empty or null item list keeps the previous items, so the screen never shrinks
                // to nothing on an empty response.
                if (payKnowledgeItemInfoList != null && payKnowledgeItemInfoList.size() > 0) {
                    LogHelper.e(TAG, "initPayKnowledgeItemInfo()");
                    mNewPayKnowledgeItemList.clear();
                    mNewPayKnowledgeItemList.addAll(payKnowledgeItemInfoList);
                }
                // Called even when only the state changed, so a lock-state change alone still
                // updates which items are shown.
                loadPayKnowledgeItemList();
            });
        } else {
            mPayCourseViewModel.getPayKnowledgeItemInfo(mPayKnowledgeInfo.getPayKnowledgeId());
        }
    }

    private void initPayCourseInfo() {
        // Same lazy view-model lookup as in initPayKnowledgeItemInfo; both methods share one
        // PayCourseViewModel instance.
        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }

        if (mCourseLiveData == null) {
            mCourseLiveData = mPayCourseViewModel.getPayCourseList();
            mCourseLiveData.observe(this, new Observer<PayCourseJsonDataModel>() {
                @Override
                public void onChanged(PayCourseJsonDataModel payCourseJsonDataModel) {
                    if (payCourseJsonDataModel != null) {
                        PayCourseUserInfo payInfo = payCourseJsonDataModel.getUserPayPart();
                        if (payInfo != null) {
                            List<PayCourse> payCourseList = payCourseJsonDataModel.getPayCourseUserStateWritables();
                            int userPayPartType = payInfo.getUserPayPartState();
                            // Other pay-part states leave tvJigsawCount at the value passed in the
                            // intent.
                            if (userPayPartType == PayCourseState.PAY_COURSE
                                    || userPayPartType == PayCourseState.EXPERIENCE_COURSE) {
                                getPayCourseJigsawCount(payCourseList, userPayPartType);
                            }
                        }
                    }
                }
            });
        } else {
            mPayCourseViewModel.getPayCourseList();
        }
    }

    private void getPayCourseJigsawCount (List<PayCourse> payCourseList, int userPayPartType) {
        // Uses the first course whose type equals the user's pay-part state; for example, state 3
        // picks the first course of type 3. If none matches, the label is left unchanged.
        for (PayCourse payCourse : payCourseList) {
            if (userPayPartType == payCourse.getPayCourseType()) {
                mBinding.tvJigsawCount.setText(String.valueOf(payCourse.getPuzzlePiecesCount()));
                break;
            }
        }
    }

    private void loadPayKnowledgeItemList() {
        // Nothing is shown until some response has supplied an item state, because the lock rule
        // below depends on it.
        if (mPayKnowledgeItemState == null) {
            return;
        }
        // The spinner is hidden only here or when offline, so it stays up while responses bring no
        // items.
        if (mNewPayKnowledgeItemList != null && mNewPayKnowledgeItemList.size() > 0) {
            int knowledgeState = mPayKnowledgeItemState.getRaiseState();
            //如果付费知识点的学习状态为锁定状态，则去掉最后一个 item 子项的显示
            ArrayList<PayKnowledgeItemInfo> shownList = new ArrayList<>(mNewPayKnowledgeItemList);
            if (knowledgeState == PayKnowledgeItemRiseState.LOCKED) {
                // For example, 5 items with state LOCKED show only the first 4; a single locked
                // item leaves an empty list.
                shownList.remove(shownList.size() - 1);
            }
            // Detects moves as well, so reordered items are animated instead of rebound from
            // scratch.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffKnowledgeItemCallBack
                    (mOldPayKnowledgeItemList, shownList), true);
            diffResult.dispatchUpdatesTo(mPayKnowledgeListAdapter);
            // The swap follows dispatch; the adapter reads mOldPayKnowledgeItemList, so from here
            // on it binds the trimmed list.
            mOldPayKnowledgeItemList = shownList;
            hideLoadingChrysanthemum();
        }
    }

    /**
     * 为了提高 adapter 的效率
     */
    private class DiffKnowledgeItemCallBack extends DiffUtil.Callback {
        private List<PayKnowledgeItemInfo> mOldList;
        private List<PayKnowledgeItemInfo> mNewList;

        DiffKnowledgeItemCallBack(List<PayKnowledgeItemInfo> oldList, List<PayKnowledgeItemInfo> newList) {
            this.mOldList = oldList;
            this.mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so the first diff against the initially empty old list
            // reports every item as inserted.
            return mOldList == null ? 0 : mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList == null ? 0 : mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).getPayKnowledgeItemId() ==
                    mNewList.get(newItemPosition).getPayKnowledgeItemId();
        }

        //此方法使用及其不严谨，有待改进
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Always false, so every item that matches by id gets a change notification and is
            // rebound on each update. Turning off change animations in initPayKnowledgeList stops
            // this from flickering.
            return false;
        }
    }

    /**
     * Binds mOldPayKnowledgeItemList into item cards with a top icon and label, a centre icon with
     * the item name, a studied/unstudied tag, and dashed connectors on both sides.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_pay_knowledge, parent,false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Data is bound first; the dashed connectors are then set from the position, because
            // they depend on the item count and not on the item.
            loadViewHolder(holder, position);
            int itemCount = getItemCount();
            // 首尾 item 隐藏外侧虚线
            if (itemCount == 1 && position == 0) {
                holder.mLeftDashed.setVisibility(View.INVISIBLE);
                holder.mRightDashed.setVisibility(View.INVISIBLE);
            } else if (position == 0) {
                holder.mLeftDashed.setVisibility(View.INVISIBLE);
                holder.mRightDashed.setVisibility(View.VISIBLE);
            } else if (position == itemCount - 1) {
                holder.mLeftDashed.setVisibility(View.VISIBLE);
                holder.mRightDashed.setVisibility(View.INVISIBLE);
            } else {
                holder.mLeftDashed.setVisibility(View.VISIBLE);
                holder.mRightDashed.setVisibility(View.VISIBLE);
            }
        }

        private void loadViewHolder(@NonNull MyViewHolder holder, int position) {
            // Reads from the displayed list, so the position matches the trimmed list rather than
            // the full server list.
            final PayKnowledgeItemInfo payKnowledgeItemInfo = mOldPayKnowledgeItemList.get(position);
            holder.mCenterText.setText(payKnowledgeItemInfo.getPayKnowledgeItemName());
            int payKnowledgeItemType = payKnowledgeItemInfo.getPayKnowledgeItemType();
            switch (payKnowledgeItemType) {
                case PayKnowledgeItemType.VIDEO :
                    holder.mTopImg.setBackgroundResource(R.drawable.ic_video_top_view_item_pay_knowledge);
                    holder.mTopText.setText("视频");
                    holder.mCenterImg.setBackgroundResource(R.drawable.ic_video_center_view_item_pay_knowledge);
                    // A video counts as studied once its finish count is above zero.
                    if (payKnowledgeItemInfo.getFinishCount() > 0) {
                        holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_studied);
                    } else {
                        holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_unstudied);
                    }
                    holder.mItem.setOnClickListener(v -> {
                        // When offline, the video screen does not open and a toast is shown, but
                        // the click report below is still sent.
                        if (!NetWorkHelper.getInstance().isNetworkAvailable(getBaseContext())) {
                            CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                        }else {
                            Intent intent = new Intent(PayKnowledgeItemActivity.this, PayCourseVideoActivity.class);
                            // Passes the clicked item, its position, and the whole displayed list,
                            // so the video screen knows the item's place in the sequence.
                            intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                            intent.putExtra("tag_pay_knowledge_item_position", position);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info",
                                    mOldPayKnowledgeItemList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        // 统计视频点击
                        HashMap<String,String> map = new HashMap<>();
                        map.put("userId", SpUserInfoUtils.getUserId());
                        map.put("knowledgeId", "" + payKnowledgeItemInfo.getPayKnowledgeId());
                        map.put("knowledgeItemId", "" + payKnowledgeItemInfo.getPayKnowledgeItemId());
                        // Video clicks always report type 0, while exercise clicks report their
                        // own source type.
                        map.put("type", "" + PayKnowledgeItemExerciseType.VIDEO);
                        ReportHelper.YDReport("PayCourse_Knowledge_ItemClick", map);
                    });
                    break;
                case PayKnowledgeItemType.EXERCISE :
                    // The exercise source type chooses the icons, the label and the counter that
                    // decides the studied tag. A type outside these cases sets none of them, but
                    // still gets the click handler below.
                    switch (payKnowledgeItemInfo.getPayKnowledgeItemSourceType()) {
                        case PayKnowledgeItemExerciseType.REVIEW_EXERCISE :
                            holder.mTopImg.setBackgroundResource(R.drawable.ic_review_top_view_item_pay_knowledge);
                            holder.mTopText.setText("复习");
                            holder.mCenterImg.setBackgroundResource(R.drawable.ic_review_center_view_item_pay_knowledge);
                            // Review items are marked studied by their review count; all other
                            // items use their finish count.
                            if (payKnowledgeItemInfo.getReviewCount() > 0) {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_studied);
                            } else {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_unstudied);
                            }
                            break;
                        case PayKnowledgeItemExerciseType.TEST_EXERCISE :
                            holder.mTopImg.setBackgroundResource(R.drawable.ic_test_top_view_item_pay_knowledge);
                            holder.mTopText.setText("测试");
                            holder.mCenterImg.setBackgroundResource(R.drawable.ic_test_center_view_item_pay_knowledge);
                            if (payKnowledgeItemInfo.getFinishCount() > 0) {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_studied);
                            } else {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_unstudied);
                            }
                            break;
                        // Normal and hard exercises share the same icons and label.
                        case PayKnowledgeItemExerciseType.NORMAL_EXERCISE :
                        case PayKnowledgeItemExerciseType.HARD_EXERCISE:
                            holder.mTopImg.setBackgroundResource(R.drawable.ic_exercise_top_view_item_pay_knowledge);
                            holder.mTopText.setText("练习");
                            holder.mCenterImg.setBackgroundResource(R.drawable.ic_exercise_center_view_item_pay_knowledge);
                            if (payKnowledgeItemInfo.getFinishCount() > 0) {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_studied);
                            } else {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_unstudied);
                            }
                            break;
                        case PayKnowledgeItemExerciseType.CHALLENGE_EXERCISE :
                            holder.mTopImg.setBackgroundResource(R.drawable.ic_challenge_top_view_item_pay_knowledge);
                            holder.mTopText.setText("挑战");
                            holder.mCenterImg.setBackgroundResource(R.drawable.ic_challenge_center_view_item_pay_knowledge);
                            if (payKnowledgeItemInfo.getFinishCount() > 0) {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_studied);
                            } else {
                                holder.mStudyTag.setBackgroundResource(R.drawable.ic_tag_pay_knowledge_unstudied);
                            }
                            break;
                            default :
                                break;
                    }
                    // Unlike videos, exercises open without checking the network.
                    holder.mItem.setOnClickListener(v -> {
                        Intent intent = new Intent(PayKnowledgeItemActivity.this, PayExerciseActivity.class);
                        intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                        intent.putExtra("tag_pay_knowledge_item_position", position);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info",
                                mOldPayKnowledgeItemList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        HashMap<String,String> map = new HashMap<>();
                        map.put("userId", SpUserInfoUtils.getUserId());
                        map.put("knowledgeId", "" + payKnowledgeItemInfo.getPayKnowledgeId());
                        map.put("knowledgeItemId", "" + payKnowledgeItemInfo.getPayKnowledgeItemId());
                        map.put("type", "" + payKnowledgeItemInfo.getPayKnowledgeItemSourceType());
                        ReportHelper.YDReport("PayCourse_Knowledge_ItemClick", map);
                    });
                    break;
                    default:
                        break;
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero for a null or empty list; otherwise it returns the list size.
            return mOldPayKnowledgeItemList != null && mOldPayKnowledgeItemList.size() > 0 ? mOldPayKnowledgeItemList.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * The whole item view is the click target.
             */
            View mItem;
            ImageView mTopImg;
            TextView mTopText;
            ImageView mCenterImg;
            TextView mCenterText;
            ImageView mStudyTag;
            /**
             * Connector pieces between cards; onBindViewHolder hides the outward one on the first
             * and last cards.
             */
            LinearLayout mLeftDashed;
            LinearLayout mRightDashed;

            MyViewHolder(View view) {
                super(view);
                mItem = view;
                mTopImg = view.findViewById(R.id.iv_top);
                mTopText = view.findViewById(R.id.tv_top);
                mCenterImg = view.findViewById(R.id.iv_center);
                mCenterText = view.findViewById(R.id.tv_center);
                mStudyTag = view.findViewById(R.id.iv_tag_study);
                mLeftDashed = view.findViewById(R.id.ll_dashed_left);
                mRightDashed = view.findViewById(R.id.ll_dashed_right);
            }
        }
    }
}
