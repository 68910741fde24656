/*
 * Blocks the screen with an arithmetic check until the user taps the product of two random single
 * digits among six answers in a grid, or until three hours pass. Either way it tells
 * EyeShieldManager that the shield is no longer needed and finishes. onDestroy then asks the
 * manager to restart its timing. A wrong tap draws a new question and moves the right answer to a
 * different cell. The back key does nothing.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityEyeShieldBinding;
import com.youdao.youdaomath.manager.EyeShieldManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class EyeShieldActivity extends BaseActivity {
    /**
     * 内容：数字 0-9
     **/
    private String[] mNumString = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Product for the current question, in the range 1 to 81; compared with the value in the
     * tapped cell.
     */
    private int mAnswer;
    /**
     * Cell last tapped wrongly, or -1; the next grid avoids placing the answer there.
     */
    private int mClickPosition = -1;
    private List<Map<String, Integer>> mAnswerDataList;
    private TimerTask mTimerTask;
    private Timer mTimer;
    private static final String TAG = "EyeShieldActivity";
    private ActivityEyeShieldBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        startAutoDestroyTask();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_eye_shield);
        mBinding.tvAnswer.setText("?");
        refreshVerifyCode();
        mBinding.ivLottie.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.ivLottie.playAnimation();
        mBinding.gvVerify.setOnItemClickListener((parent, view, position, id) -> {
            mClickPosition = position;
            int clickNum = mAnswerDataList.get(position).get("code");
            LogHelper.e(TAG, "clickNum::" + clickNum);
            LogHelper.e(TAG, "mAnswer::" + mAnswer);
            if (clickNum == mAnswer) {
                EyeShieldManager.getInstance().setNeedShowEyeShield(false);
                finish();
            } else {
                refreshVerifyCode();
            }
        });
    }

    private void refreshVerifyCode() {
        // Question first, then adapter: getSimpleAdapter reads the mAnswer that getQuestion sets,
        // so swapping them would put the previous answer in the grid.
        mHandler.post(() -> {
            mBinding.tvQuestion.setText(getQuestion());
            mBinding.gvVerify.setAdapter(getSimpleAdapter());
        });
    }

    private String getQuestion() {
        Random random = new Random();
        // Each factor is 1 to 9 and indexes mNumString; for example, 3 and 7 give an answer of 21.
        int begin = random.nextInt(9) + 1;
        int end = random.nextInt(9) + 1;
        mAnswer = begin * end;
        return mNumString[begin] + " x " + mNumString[end];
    }

    private SimpleAdapter getSimpleAdapter() {
        String[] from = {"code"};
        int[] to = {R.id.tv_verify_code};
        Random random = new Random();
        int rightAnswerIndex = random.nextInt(6);
        if (mClickPosition != -1) {
            // After a wrong tap on cell 2, a draw of 2 is redrawn so the answer appears elsewhere;
            // the position is then reset to -1.
            while (rightAnswerIndex == mClickPosition) {
                rightAnswerIndex = random.nextInt(6);
            }
            mClickPosition = -1;
        }
        mAnswerDataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Map<String, Integer> answerMap = new HashMap<>();
            if (i != rightAnswerIndex) {
                // Wrong values come from 1 to 81 and are redrawn when they equal the answer, so
                // exactly one cell holds it.
                int num = random.nextInt(81) + 1;
                while (num == mAnswer) {
                    num = random.nextInt(81) + 1;
                }
                answerMap.put("code", num);
            } else {
                answerMap.put("code", mAnswer);
            }
            mAnswerDataList.add(answerMap);
        }
        return new SimpleAdapter(this, mAnswerDataList, R.layout.view_answer_item_eye_shield_activity, from, to);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAutoDestroyTask();
        EyeShieldManager.getInstance().restartTask();
    }

    private void startAutoDestroyTask() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                EyeShieldManager.getInstance().setNeedShowEyeShield(false);
                finish();
            }
        };
        // 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours; the task runs on the Timer's
        // own thread.
        mTimer.schedule(mTimerTask, 3 * 60 * 60 * 1000);
    }

    private void cancelAutoDestroyTask() {
        // Cancelling both stops a pending auto-close from firing after the activity is destroyed.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
