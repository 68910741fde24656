/*
 * Shows the screen that follows a finished paid-course video or exercise item, submits that
 * result, and offers buttons for where to go next. onCreate reads the intent extras, binds the
 * layout and gets the view model. initContent then picks the title, voice clip and fox animation
 * from the item type and source type, starts one submit request and sends an analytics report. The
 * submit LiveData is handled once: its result shows or hides the jigsaw and coin rows, may open
 * the coin dialog, and calls a per-type refresh method that wires the left and right buttons.
 * Every forward button passes the item, its position in mPayKnowledgeItemList and the whole list
 * to the next activity, then finishes this one.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayExerciseCompleteBinding;
import com.youdao.youdaomath.datamodel.PayCourseSubmitExerciseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitVideoJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemState;
import com.youdao.youdaomath.livedata.PayKnowledgeItemUserState;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  付费系统练习完成页面
 */
public class PayExerciseCompleteActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the tag of the coin dialog fragment.
     */
    private static final String TAG = "PayExerciseCompleteActivity";

    private ActivityPayExerciseCompleteBinding mBinding;
    private MyOnClickListener mOnClickListener;

    private PayCourseViewModel mViewModel;

    private VoicePlayer mVoicePlayer;

    /**
     * Read from the intent; initContent shows nothing and submits nothing when it is null.
     */
    private PayKnowledgeItemInfo mPayKnowledgeItemInfo;//付费系统 知识点详情
    private ArrayList<PayKnowledgeItemInfo> mPayKnowledgeItemList;//整个付费系统 知识点列表
    /**
     * Index into mPayKnowledgeItemList; the navigation buttons move it before starting the next
     * activity and step it back when they cannot leave.
     */
    private int mPayKnowledgePosition;//当前知识点位置
    private boolean mIsParentVideo;//是否是详情页-顶部视频按钮带过来的视频
    /**
     * Passed unchanged to the exercise submit request, together with mResultString.
     */
    private String mQuizId;//quizId（仅练习）
    private String mResultString;//答题结果（仅练习）
    /**
     * Overwritten by whichever submit result arrives, then shown in the coin row and the coin
     * dialog.
     */
    private int mAcquireCoin;

    /**
     * When true, the exercise result skips the per-source-type button setup and shows the
     * consolidate buttons instead.
     */
    private boolean mIsConsolidateExercise;//是否是巩固练习

    //挑战任务专属
    private boolean mNeedPlayChallengeExerciseVoice;
    /**
     * Pass mark for getRealAccuracy, compared with >=: an accuracy of 60 or 75 takes the passed
     * branch, 59 takes the other one.
     */
    private int ChallengeExerciseAccuracy = 60;
    /**
     * Created only when the level-up voice has to wait for the clip that is already playing.
     */
    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps run in a fixed order: initContent needs the intent data, the binding, the view
        // model and the voice player, so it must come last.
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        initViewModel();
        initAudio();

        initContent();
    }

    private void getIntentData() {
        // Absent boolean and int extras fall back to false and 0; absent parcelable extras come
        // back null, and only the item info is checked for null later.
        mIsConsolidateExercise = getIntent().getBooleanExtra("tag_pay_course_is_consolidate_exercise",false);
        mIsParentVideo = getIntent().getBooleanExtra("tag_pay_video_is_parent",false);
        mPayKnowledgeItemInfo = getIntent().getParcelableExtra("tag_pay_knowledge_item_info");
        LogHelper.e(TAG,"mPayKnowledgePosition::"+mPayKnowledgePosition);
        mQuizId = getIntent().getStringExtra("tag_pay_knowledge_item_quiz_id");
        mResultString = getIntent().getStringExtra("tag_pay_exercise_result_string");
        mPayKnowledgePosition = getIntent().getIntExtra("tag_pay_knowledge_item_position",0);
        mPayKnowledgeItemList = getIntent().getParcelableArrayListExtra("tag_pay_knowledge_item_list_info");
    }

    private void initView() {
        // Only the back button gets a listener here; the confirm buttons are wired once the submit
        // result arrives.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_exercise_complete);
        mOnClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(mOnClickListener);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
    }

    private void initAudio() {
        mVoicePlayer = VoicePlayer.getInstance();
    }

    private void initContent() {
        // Without item info the screen stays empty apart from the back button, and no request or
        // report is sent.
        if(mPayKnowledgeItemInfo == null){
            return;
        }
        //根据系统知识点类型划分（1 视频，2 练习）
        int payKnowledgeType = mPayKnowledgeItemInfo.getPayKnowledgeItemType();
        // Item type 1 is a video and 2 an exercise; any other value runs neither branch, so
        // nothing is submitted and nothing is reported.
        switch(payKnowledgeType){
            case 1:
                mBinding.tvTitle.setText("当前视频学习已完成");
                mVoicePlayer.play(R.raw.pay_course_video_complete);
                mBinding.lottieFox.setAnimation("lottieAnim/payCourse/fox_pay_exercise_complete.json");
                // A repeat count of -1 keeps the fox animation looping until the screen closes.
                mBinding.lottieFox.setRepeatCount(-1);
                mBinding.lottieFox.playAnimation();
                // The request starts after the title and voice are set, so the screen is already
                // filled while the server replies.
                submitVideo();

                HashMap<String, String> map1 = new HashMap<>();
                map1.put("userId", SpUserInfoUtils.getUserId());
                map1.put("knowledgeId", ""+mPayKnowledgeItemInfo.getPayKnowledgeId());
                map1.put("knowledgeItemId", ""+mPayKnowledgeItemInfo.getPayKnowledgeItemId());
                // Video completions are always reported as type 0, while the exercise branch below
                // reports its source type number directly.
                map1.put("type", "0");// 0 视频，1 复习练习，2 阶段测试，3 普通练习 4 巩固练习 5 挑战任务
                ReportHelper.YDReport("PayCourse_Knowledge_ExerciseComplete", map1);
                break;
            case 2:
                //根据练习类型划分
                int exerciseType = mPayKnowledgeItemInfo.getPayKnowledgeItemSourceType();
                // Source types are 1 review, 2 test, 3 and 4 normal practice, and 5 challenge;
                // other values leave the title and fox unset but are still submitted and reported.
                switch(exerciseType){
                    case 1:
                        mBinding.tvTitle.setText("今日复习已完成");
                        mVoicePlayer.play(R.raw.pay_exercise_complete);
                        mBinding.lottieFox.setAnimation("lottieAnim/payCourse/fox_pay_exercise_complete.json");
                        mBinding.lottieFox.setRepeatCount(-1);
                        mBinding.lottieFox.playAnimation();
                        break;
                    case 3:
                    case 4:
                        mBinding.tvTitle.setText("当前练习已完成，你真棒！");
                        mVoicePlayer.play(R.raw.pay_exercise_complete);
                        mBinding.lottieFox.setAnimation("lottieAnim/payCourse/fox_pay_exercise_complete.json");
                        mBinding.lottieFox.setRepeatCount(-1);
                        mBinding.lottieFox.playAnimation();
                        break;
                    case 2:
                        mBinding.tvTitle.setText("太棒了！今日测试已完成！");
                        mVoicePlayer.play(R.raw.pay_test_complete);
                        mBinding.lottieFox.setAnimation("lottieAnim/payCourse/fox_pay_exercise_complete.json");
                        mBinding.lottieFox.setRepeatCount(-1);
                        mBinding.lottieFox.playAnimation();
                        break;
                    case 5:
                        // The challenge case uses its own animation view and sets no title or
                        // voice here; refreshChallengeExerciseContent picks both once the accuracy
                        // is known.
                        mBinding.lottieFoxChallenge.setAnimation("lottieAnim/payCourse/fox_pay_challenge_complete.json");
                        mBinding.lottieFoxChallenge.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // When the one-shot intro ends, the same view switches to the loop
                                // asset and repeats it without end.
                                mBinding.lottieFoxChallenge.setAnimation("lottieAnim/payCourse/fox_pay_challenge_complete_loop.json");
                                mBinding.lottieFoxChallenge.setRepeatCount(-1);
                                mBinding.lottieFoxChallenge.playAnimation();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        mBinding.lottieFoxChallenge.playAnimation();
                        break;
                }
                // Runs for every exercise source type, including ones the switch above did not
                // handle.
                submitExercise();

                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                map.put("knowledgeId", ""+mPayKnowledgeItemInfo.getPayKnowledgeId());
                map.put("knowledgeItemId", ""+mPayKnowledgeItemInfo.getPayKnowledgeItemId());
                map.put("type", ""+mPayKnowledgeItemInfo.getPayKnowledgeItemSourceType());// 0 视频，1 复习练习，2 阶段测试，3 普通练习 4 巩固练习 5 挑战任务
                ReportHelper.YDReport("PayCourse_Knowledge_ExerciseComplete", map);
                break;
        }
    }

    private void submitVideo() {
        // The request is keyed only by the item id; the LiveData returned is observed once below.
        final MutableLiveData<PayCourseSubmitVideoJsonDataModel> result = mViewModel.getSubmitVideoResult(mPayKnowledgeItemInfo.getPayKnowledgeItemId());
        // Observing with this activity as owner means the callback runs only while the screen is
        // active and on the main thread.
        result.observe(PayExerciseCompleteActivity.this, new Observer<PayCourseSubmitVideoJsonDataModel>() {
            @Override
            public void onChanged(@Nullable PayCourseSubmitVideoJsonDataModel payCourseSubmitVideoJsonDataModel) {
                if(payCourseSubmitVideoJsonDataModel != null){
                    //显示拼图
                    if(payCourseSubmitVideoJsonDataModel.isNewPayJigsawPiece()){
                        mBinding.llResultJigsaw.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.llResultJigsaw.setVisibility(View.GONE);
                    }
                    mAcquireCoin = payCourseSubmitVideoJsonDataModel.getAcquireGoldCoins();
                    //显示金币（金币为0则不显示）
                    if(mAcquireCoin > 0){
                        mBinding.llResultCoin.setVisibility(View.VISIBLE);
                        mBinding.tvResultCoin.setText(String.valueOf(mAcquireCoin));
                        //直接全屏展示获取金币弹窗
                        showAcquireCoinView(mAcquireCoin,payCourseSubmitVideoJsonDataModel.isNewPayJigsawPiece());
                    }else{
                        mBinding.llResultCoin.setVisibility(View.GONE);
                    }

                    //【回放】（固定左侧按钮）
                    mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
                    mBinding.btnConfirmLeft.setText("回放");
                    mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            SoundPlayer.getInstance().play(R.raw.click_common);
                            // Replay needs a network connection; without one a toast is shown and
                            // the screen stays open.
                            if (!NetWorkHelper.getInstance().isNetworkAvailable(getBaseContext())) {
                                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                            }else{
                                Intent intent = new Intent(PayExerciseCompleteActivity.this, PayCourseVideoActivity.class);
                                intent.putExtra("tag_pay_knowledge_item_info", mPayKnowledgeItemInfo);
                                // A video started from the detail page's top button carries only
                                // the parent flag, while a list video carries its position and the
                                // list so replay can continue along the list.
                                if(!mIsParentVideo){
                                    intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info", mPayKnowledgeItemList);
                                    intent.putExtras(bundle);
                                }else{
                                    intent.putExtra("tag_pay_video_is_parent", true);
                                }
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    //【继续学习】
                    if(!mIsParentVideo){
                        initConfirmRightBtn(false);
                    }
                }
                // The observer is removed after its first callback, null or not, so later values
                // from the same LiveData are not handled.
                result.removeObserver(this);
            }
        });
    }

    private void submitExercise() {
        // Sends the item id, the source type, the quiz id and the answer string taken from the
        // intent.
        final MutableLiveData<PayCourseSubmitExerciseJsonDataModel> result =
                mViewModel.getSubmitExerciseResult(mPayKnowledgeItemInfo.getPayKnowledgeItemId(),
                        mPayKnowledgeItemInfo.getPayKnowledgeItemSourceType(),
                        mQuizId,
                        mResultString);
        result.observe(PayExerciseCompleteActivity.this, new Observer<PayCourseSubmitExerciseJsonDataModel>() {
            @Override
            public void onChanged(@Nullable PayCourseSubmitExerciseJsonDataModel payCourseSubmitExerciseJsonDataModel) {
                if(payCourseSubmitExerciseJsonDataModel != null){
                    //根据是否是巩固练习来进行划分
                    if(mIsConsolidateExercise){
                        //巩固练习
                        refreshConsolidateExerciseContent();
                    }else{
                        //根据不同类型练习来划分
                        int exerciseType = mPayKnowledgeItemInfo.getPayKnowledgeItemSourceType();
                        // These source type numbers match the ones in initContent; a type outside
                        // them leaves both confirm buttons unset.
                        switch(exerciseType){
                            case 1:
                                refreshReviewExerciseContent(payCourseSubmitExerciseJsonDataModel);
                                break;
                            case 3:
                            case 4:
                                refreshNormalExerciseContent(payCourseSubmitExerciseJsonDataModel);
                                break;
                            case 2:
                                refreshTestExerciseContent(payCourseSubmitExerciseJsonDataModel);
                                break;
                            case 5:
                                refreshChallengeExerciseContent(payCourseSubmitExerciseJsonDataModel);
                                break;
                        }
                    }

                    // The jigsaw and coin rows are updated after the buttons, the same way for
                    // every exercise type.
                    if(payCourseSubmitExerciseJsonDataModel.isNewPayJigsawPiece()){
                        mBinding.llResultJigsaw.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.llResultJigsaw.setVisibility(View.GONE);
                    }
                    mAcquireCoin = payCourseSubmitExerciseJsonDataModel.getAcquireGoldCoins();
                    //显示金币（金币为0则不显示）
                    if(mAcquireCoin > 0){
                        mBinding.llResultCoin.setVisibility(View.VISIBLE);
                        mBinding.tvResultCoin.setText(String.valueOf(mAcquireCoin));
                        //直接全屏展示获取金币弹窗
                        showAcquireCoinView(mAcquireCoin,payCourseSubmitExerciseJsonDataModel.isNewPayJigsawPiece());
                    }else{
                        mBinding.llResultCoin.setVisibility(View.GONE);
                    }

                }
                // Removed after the first callback, as in submitVideo, so one request is handled
                // once.
                result.removeObserver(this);
            }
        });
    }

    /**
     * 【巩固页面】
     * 【重新闯关】
     * 【继续巩固】
     */
    private void refreshConsolidateExerciseContent() {
        //【继续巩固】（返回巩固页面）
        mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
        // Finishing returns to the screen that opened this one, which here is the consolidate
        // page.
        mBinding.btnConfirmLeft.setText("继续巩固");
        mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        //【重新闯关】（进入闯关页面）
        mBinding.btnConfirmRight.setVisibility(View.VISIBLE);
        mBinding.btnConfirmRight.setText("重新闯关");
        mBinding.btnConfirmRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The challenge is singleTask: the one already open, with its day, comes back to
                // the front and the pages above it close.
                Intent intent = new Intent(PayExerciseCompleteActivity.this, ChallengeMonsterActivity.class);
                startActivity(intent);
            }
        });
    }

    private void refreshReviewExerciseContent(PayCourseSubmitExerciseJsonDataModel payCourseSubmitExerciseJsonDataModel) {
        //【左侧固定按钮】（返回知识点详情页）
        mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
        // Review results always keep the rest button on the left; only the right button depends on
        // the level-up state.
        mBinding.btnConfirmLeft.setText("休息一下");
        mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoundPlayer.getInstance().play(R.raw.click_common);
                finish();
            }
        });
        //【右侧按钮】（根据知识点是否升级决定是否展示【继续学习】）
        PayKnowledgeItemState itemState = payCourseSubmitExerciseJsonDataModel.getPayKnowledgeUserStateWritable();
        if(itemState != null){
            int raiseState = itemState.getRaiseState();
            // A raise state of 1 lets the right button advance onto the list's final entry as
            // well; any other value, or no state, does not.
            if(raiseState == 1){
                initConfirmRightBtn(true);
            }else{
                initConfirmRightBtn(false);
            }
        }else{
            initConfirmRightBtn(false);
        }
    }

    private void refreshNormalExerciseContent(PayCourseSubmitExerciseJsonDataModel payCourseSubmitExerciseJsonDataModel) {
        //【左侧变动按钮】（知识点升级展示【高难挑战】，不升级展示【休息一下】）
        PayKnowledgeItemState itemState = payCourseSubmitExerciseJsonDataModel.getPayKnowledgeUserStateWritable();
        if(itemState != null){
            int raiseState = itemState.getRaiseState();
            if(raiseState == 1){
                // The completion clip started in initContent may still be playing; then the
                // challenge invitation waits for it to finish, otherwise it plays at once.
                if(mVoicePlayer.isPlaying()){
                    myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();
                    mVoicePlayer.setOnCompletionListener(myVoiceOnCompletionListener);
                }else{
                    mVoicePlayer.play(R.raw.join_pay_chanllenge_exercise);
                }

                mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
                mBinding.btnConfirmLeft.setText("你可以参加高难挑战，来试试吧！");
                mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        SoundPlayer.getInstance().play(R.raw.click_common);
                        //进入列表中最后一个知识点（高难挑战）
                        mPayKnowledgePosition = mPayKnowledgeItemList.size() - 1;
                        PayKnowledgeItemInfo info = mPayKnowledgeItemList.get(mPayKnowledgeItemList.size() - 1);
                        Intent intent = new Intent(PayExerciseCompleteActivity.this, PayExerciseActivity.class);
                        intent.putExtra("tag_pay_knowledge_item_info", info);
                        intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info", mPayKnowledgeItemList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                });
                //【右侧按钮】（继续学习）
                initConfirmRightBtn(true);
            }else{
                // Without a level-up the left button is the rest button that simply closes this
                // screen.
                mBinding.btnConfirmLeft.setVisibility(View.GONE);
                mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
                mBinding.btnConfirmLeft.setText("休息一下");
                mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        SoundPlayer.getInstance().play(R.raw.click_common);
                        finish();
                    }
                });
                //【右侧按钮】（继续学习）
                initConfirmRightBtn(false);
            }
        }else{
            // A missing state is handled like a raise state other than 1.
            mBinding.btnConfirmLeft.setVisibility(View.GONE);
            mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
            mBinding.btnConfirmLeft.setText("休息一下");
            mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    finish();
                }
            });
            //【右侧按钮】（继续学习）
            initConfirmRightBtn(false);
        }
    }

    private void refreshTestExerciseContent(PayCourseSubmitExerciseJsonDataModel payCourseSubmitExerciseJsonDataModel) {
        // The stars use the item user state from getPayKnowledgeItemUserStateWritable, while the
        // right button below reads the raise state from getPayKnowledgeUserStateWritable.
        startTestExerciseStarAnim(payCourseSubmitExerciseJsonDataModel.getPayKnowledgeItemUserStateWritable());
        //【左侧固定按钮】（返回知识点详情页）
        mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
        // Tests keep the rest button on the left; the right button follows the same raise-state
        // rule as review.
        mBinding.btnConfirmLeft.setText("休息一下");
        mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoundPlayer.getInstance().play(R.raw.click_common);
                finish();
            }
        });
        //【右侧按钮】（根据知识点是否升级决定是否展示【继续学习】）
        PayKnowledgeItemState itemState = payCourseSubmitExerciseJsonDataModel.getPayKnowledgeUserStateWritable();
        if(itemState != null){
            int raiseState = itemState.getRaiseState();
            if(raiseState == 1){
                initConfirmRightBtn(true);
            }else{
                initConfirmRightBtn(false);
            }
        }else{
            initConfirmRightBtn(false);
        }
    }

    private void refreshChallengeExerciseContent(PayCourseSubmitExerciseJsonDataModel payCourseSubmitExerciseJsonDataModel) {
        // With no user state the title stays empty, no voice plays and no button is shown.
        PayKnowledgeItemUserState itemState = payCourseSubmitExerciseJsonDataModel.getPayKnowledgeItemUserStateWritable();
        if(itemState != null){
            int accuracy = itemState.getRealAccuracy();
            // The accuracy picks both the title and the voice clip; the challenge never gets a
            // right button.
            if(accuracy >= ChallengeExerciseAccuracy){
                mBinding.tvTitle.setText("祝贺你完成高难挑战，成为真正的无敌勇士");
                mVoicePlayer.play(R.raw.pay_challenge_exercise_through);
            }else{
                mBinding.tvTitle.setText("祝贺你完成勇士修炼");
                mVoicePlayer.play(R.raw.pay_challenge_exercise_not_through);
            }

            //【左侧固定按钮】（返回知识点详情页）
            mBinding.btnConfirmLeft.setVisibility(View.VISIBLE);
            // The only way forward from a challenge result is back to the detail page.
            mBinding.btnConfirmLeft.setText("休息一下");
            mBinding.btnConfirmLeft.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    finish();
                }
            });
        }
    }

    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener{
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Plays the challenge invitation once the previous clip has finished.
            mVoicePlayer.play(R.raw.join_pay_chanllenge_exercise);
            // The listener clears itself so that later clips do not replay the invitation.
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    private void initConfirmRightBtn(boolean isLast){
        // The right button shows when there is an entry ahead, but the final entry counts only
        // when isLast is true; with 5 items position 2 always shows it, position 3 shows it only
        // with isLast true, and position 4 never does.
        if((isLast && mPayKnowledgePosition < mPayKnowledgeItemList.size() - 1)
                || mPayKnowledgePosition < mPayKnowledgeItemList.size() - 2){
            mBinding.btnConfirmRight.setVisibility(View.VISIBLE);
            mBinding.btnConfirmRight.setText("继续学习");
            mBinding.btnConfirmRight.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    //进入下一个知识点
                    mPayKnowledgePosition++;
                    PayKnowledgeItemInfo info = mPayKnowledgeItemList.get(mPayKnowledgePosition);
                    int payKnowledgeType = info.getPayKnowledgeItemType();
                    switch(payKnowledgeType){
                        case 1:
                            // The next video needs a network connection; otherwise a toast is
                            // shown and the position returns to its old value so a later tap tries
                            // the same item again.
                            if (!NetWorkHelper.getInstance().isNetworkAvailable(getBaseContext())) {
                                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                                mPayKnowledgePosition--;
                            }else{
                                Intent intent = new Intent(PayExerciseCompleteActivity.this, PayCourseVideoActivity.class);
                                intent.putExtra("tag_pay_knowledge_item_info", info);
                                intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info", mPayKnowledgeItemList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case 2:
                            // An exercise starts without checking the network.
                            Intent intent = new Intent(PayExerciseCompleteActivity.this, PayExerciseActivity.class);
                            intent.putExtra("tag_pay_knowledge_item_info", info);
                            intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info", mPayKnowledgeItemList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            // Item types other than video and exercise are not opened, and the
                            // position is restored.
                            mPayKnowledgePosition--;
                            break;
                    }
                }
            });
        }
    }

    private void startTestExerciseStarAnim(PayKnowledgeItemUserState state) {
        // No state means no stars of either kind are shown.
        if(state == null){
            return;
        }
        LogHelper.e(TAG,"startTestExerciseStarAnim::"+state.getStarCount());
        // A star count of 1, 2 or 3 shows the three static stars and plays that many animated
        // stars over them.
        if(state.getStarCount() == 1){
            mBinding.ivStar1.setVisibility(View.VISIBLE);
            mBinding.ivStar2.setVisibility(View.VISIBLE);
            mBinding.ivStar3.setVisibility(View.VISIBLE);

            mBinding.lottieStar1.setVisibility(View.VISIBLE);
            mBinding.lottieStar1.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar1.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            mBinding.lottieStar1.playAnimation();
        }else if(state.getStarCount() == 2){
            mBinding.ivStar1.setVisibility(View.VISIBLE);
            mBinding.ivStar2.setVisibility(View.VISIBLE);
            mBinding.ivStar3.setVisibility(View.VISIBLE);

            mBinding.lottieStar1.setVisibility(View.VISIBLE);
            mBinding.lottieStar1.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar1.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            mBinding.lottieStar1.playAnimation();

            mBinding.lottieStar2.setVisibility(View.VISIBLE);
            mBinding.lottieStar2.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar2.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            // The second star starts 200 ms after the first; in the three-star case the third
            // starts at 400 ms, so they appear one after another.
            new Handler().postDelayed(() -> mBinding.lottieStar2.playAnimation(),200);
        }else if(state.getStarCount() == 3){
            mBinding.ivStar1.setVisibility(View.VISIBLE);
            mBinding.ivStar2.setVisibility(View.VISIBLE);
            mBinding.ivStar3.setVisibility(View.VISIBLE);

            mBinding.lottieStar1.setVisibility(View.VISIBLE);
            mBinding.lottieStar1.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar1.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            mBinding.lottieStar1.playAnimation();

            mBinding.lottieStar2.setVisibility(View.VISIBLE);
            mBinding.lottieStar2.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar2.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            new Handler().postDelayed(() -> mBinding.lottieStar2.playAnimation(),200);

            mBinding.lottieStar3.setVisibility(View.VISIBLE);
            mBinding.lottieStar3.setImageAssetsFolder("lottieAnim/");
            mBinding.lottieStar3.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json");
            new Handler().postDelayed(() -> mBinding.lottieStar3.playAnimation(),400);
        }else{
            // Any other count, for example 0, shows only the three static stars without animation.
            mBinding.ivStar1.setVisibility(View.VISIBLE);
            mBinding.ivStar2.setVisibility(View.VISIBLE);
            mBinding.ivStar3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取金币
     * 是否是双倍金币：双倍辅导奖励金币（是/否（false））
     * @param goinNum
     */
    private void showAcquireCoinView(int goinNum,boolean isNewPayJigsawPiece) {
        //全屏弹窗
        PayExerciseAcquireCoinDialogFragment dialog = new PayExerciseAcquireCoinDialogFragment();
        // The dialog reads the coin count, the double-coin flag and the jigsaw flag from these
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("tag_pay_course_user_coin_acquire", goinNum);
        // Double coins are never requested from this screen.
        bundle.putBoolean("tag_pay_exercise_is_double_coin", false);
        bundle.putBoolean("tag_pay_course_user_has_jigsaw", isNewPayJigsawPiece);

        dialog.setArguments(bundle);

        //弹窗的显示效果
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The dialog fades in and is added under TAG through this transaction.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(ft, TAG);
    }

    @Override
    protected void onPause() {
        // Pausing the voice stops the completion clip or the challenge invitation from playing
        // while the screen is hidden.
        super.onPause();
        mVoicePlayer.pause();
        VoicePlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        // The voice player is shut down when the screen is destroyed.
        super.onDestroy();
        mVoicePlayer.exitPlayer();
        VoicePlayer.getInstance().exitPlayer();
    }

    /**
     * Handles only the back button registered in initView.
     */
    private class MyOnClickListener extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            switch(v.getId()){
                //关闭/返回
                case R.id.iv_btn_back:
                    // Back plays its click sound and closes this screen without any further
                    // navigation.
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
            }
        }
    }
}
