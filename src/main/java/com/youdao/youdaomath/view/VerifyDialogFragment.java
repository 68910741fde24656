/*
 * Guards navigation behind a check where the user taps two digits in order. Each round picks two
 * different digits from 1 to 9, shows them in the question, and fills a nine-cell grid with 1 to 9
 * in random positions. The first tap is recorded and the next tap on a different cell is judged. A
 * correct pair calls the optional callback, opens the page chosen by this fragment's tag, and
 * dismisses. A wrong pair starts a new round with a shake, and the third wrong pair just
 * dismisses.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentVerifyBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.NumberUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.FoxCheckableButton;

import java.util.Random;

/**
 * 验证弹框
 */

public class VerifyDialogFragment extends BaseDialogFragment {

    private static final String TAG = "VerifyDialogFragment";

    /**
     * This is the request code for ReceiveJigsawPrizeActivity. The result goes to the host
     * activity when one is attached, otherwise to this fragment.
     */
    private final int RECEIVE_JIGSAW_PRIZE_REQUEST_CODE = 1;

    private FragmentVerifyBinding mBinding;

    private MyAdapter mAdapter;

    /**
     * Maps each grid position (0 to 8) to the digit shown there. It is rebuilt on every round.
     */
    private SparseIntArray mAnswerList;
    private int mAnswer1;
    private int mAnswer2;

    /**
     * A value of -1 means no cell is selected; refreshAdapter resets both positions each round.
     */
    private int mAnswer1Position = -1;
    private int mAnswer2Position = -1;
    /**
     * False while waiting for the first tap. True once a first cell is chosen and the next tap
     * will be judged.
     */
    private boolean mChooseAnswer2;

    /**
     * Counts wrong pairs across rounds. Nothing in this class resets it, so the limit of three
     * applies to the dialog's whole life.
     */
    private int mWrongAnswerTimes;//答错的次数

    /**
     * Optional callback, invoked only on a correct pair; it must be set before the user answers.
     */
    private OnVerifySuccessCallBack mCallBack;

    private int mVipPageFrom;//跳转至VIP页面来源

    private long mProductId;
    private String mProductName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getIntentData();
        LogHelper.e(TAG, "onCreateView");
        return initView(inflater, container);
    }

    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to 0 and null, and these values are forwarded as they are to
            // VipMainActivity or ReceiveJigsawPrizeActivity.
            mVipPageFrom = bundle.getInt("tag_enter_vip_page_from");
            mProductName = bundle.getString("product_name");
            mProductId = bundle.getLong("product_id");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.old_fragment_verify, container, false);
        // The array and the adapter must exist before refreshContent, which fills the array and
        // notifies the adapter.
        mAnswerList = new SparseIntArray();
        mAdapter = new MyAdapter();
        mBinding.gvVerify.setAdapter(mAdapter);
        refreshContent();

        setOnClickListener();

        return mBinding.getRoot();
    }

    public void setOnVerifySuccessCallBack(OnVerifySuccessCallBack callBack) {
        mCallBack = callBack;
    }

    private void refreshContent() {
        // getQuestion must run before refreshAdapter, because it sets mAnswer1 and mAnswer2, which
        // refreshAdapter places into the grid.
        mBinding.tvQuestion.setText(Html.fromHtml(getQuestion()));
        refreshAdapter();
    }

    //问题题目
    private String getQuestion() {
        Random r = new Random();
        // nextInt(9) + 1 gives a digit from 1 to 9. The second digit is redrawn until it differs
        // from the first, so the pair is always two distinct digits.
        mAnswer1 = r.nextInt(9) + 1;
        mAnswer2 = r.nextInt(9) + 1;
        while (mAnswer2 == mAnswer1) {
            mAnswer2 = r.nextInt(9) + 1;
        }
        // The instruction is grey and the two target digits are orange. Each digit is formatted by
        // NumberUtils.toChinese before being joined into HTML for tvQuestion.
        return "<font color='#a09b92'>按顺序依次点击：</font><font color='#fea602'>" + NumberUtils.toChinese(mAnswer1, true) + "、" + NumberUtils.toChinese(mAnswer2, true) + "</font>";
    }

    //刷新选择答案的GridView
    private void refreshAdapter() {
        Random r = new Random();
        // Two distinct grid positions, each from 0 to 8, hold the two answer digits.
        int answer1Index = r.nextInt(9);
        int answer2Index = r.nextInt(9);

        while (answer2Index == answer1Index) {
            answer2Index = r.nextInt(9);
        }

        mAnswerList.clear();
        mAnswerList.put(answer1Index, mAnswer1);
        mAnswerList.put(answer2Index, mAnswer2);

        int temp;

        // The other seven positions are filled with digits not yet in the grid.
        for (int index = 0; index < 9; index++) {
            if (index == answer1Index || index == answer2Index) {
                continue;
            } else {
                temp = r.nextInt(9);
                // temp is drawn from 0 to 8 and incremented before the check, so candidates run
                // from 1 to 9, and a digit already in the grid is redrawn. Example: with answers 3
                // and 7, a draw of 2 becomes 3, which is taken, so it is redrawn. A draw of 5 then
                // becomes 6, which is free, so 6 is stored. The grid ends as an arrangement of 1
                // to 9.
                while (mAnswerList.indexOfValue(++temp) != -1) {
                    temp = r.nextInt(9);//不允许出现重复的数字
                }
                mAnswerList.put(index, temp);
            }
        }

        // Clears the selections from the previous round so that the next tap counts as the first.
        mAnswer1Position = -1;
        mAnswer2Position = -1;
        mChooseAnswer2 = false;

        // Rebinding also unchecks every cell, because getView resets the checked state.
        mAdapter.notifyDataSetChanged();
    }

    private void setOnClickListener() {
        //关闭键
        mBinding.ivBtnClose.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
            dismiss();
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // This is nine once refreshAdapter has run.
            return mAnswerList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final MyAdapter.ViewHolder holder;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.old_view_item_verify, null);
                holder = new MyAdapter.ViewHolder();
                holder.mFoxCheckableButton = view.findViewById(R.id.tv_verify_code);
                view.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) view.getTag();
            }
            // Position i is used directly as the SparseIntArray key; this works because the keys
            // are exactly 0 to 8.
            holder.mFoxCheckableButton.setText(String.valueOf(mAnswerList.get(i)));
            holder.mFoxCheckableButton.setChecked(false);

            // The listener is reattached on each bind, so it captures the current position and
            // holder.
            view.setOnClickListener(v -> {
                if (!mChooseAnswer2) {
                    mAnswer1Position = i;
                    holder.mFoxCheckableButton.setChecked(true);
                    mChooseAnswer2 = true;
                } else {
                    // A second tap on the first chosen cell is ignored, and the round keeps
                    // waiting for a different cell.
                    if (i != mAnswer1Position) {//第二次选择答案不能跟第一次重复
                        holder.mFoxCheckableButton.setChecked(true);
                        mAnswer2Position = i;
                        // Order matters: the first tap must show mAnswer1 and the second mAnswer2.
                        // Tapping the right digits in reverse order counts as wrong.
                        if (mAnswerList.get(mAnswer1Position) == mAnswer1 && mAnswerList.get(mAnswer2Position) == mAnswer2) {//答题正确
                            if (mCallBack != null)
                                mCallBack.onSuccess();

                            // Navigation starts before dismiss, while the fragment still has its
                            // context.
                            goTagActivity();//答题正确跳转页面
                            dismiss();
                        } else {//答题错误
                            mWrongAnswerTimes++;

                            // Example: the first and second wrong pairs bring the count to 1 and
                            // 2, and each starts a new round. The third brings it to 3 and closes
                            // the dialog without navigating.
                            if (mWrongAnswerTimes < 3) {//答错三次以下刷新重新回答，否则over
                                // Posted rather than run inline, so the new round and the shake
                                // happen after the current click handling returns.
                                mHandler.post(() -> {
                                    refreshContent();
                                    shakeDialog();
                                });
                            } else {
                                dismiss();
                            }
                        }
                    }
                }
            });

            return view;
        }

        private class ViewHolder {
            FoxCheckableButton mFoxCheckableButton;
        }
    }

    public interface OnVerifySuccessCallBack {
        void onSuccess();
    }

    //答题正确 跳转页面
    private void goTagActivity() {
        // With no tag, or a tag not listed below, a correct answer only calls the callback and
        // dismisses.
        if (getTag() == null) return;
        switch (getTag()) {
            case "PersonalCenterActivity":
                goPersonalCenter();
                break;
            case "StudyReportActivity":
                goStudyReport();
                break;
            case "ChooseTeachingKitActivity":
                goChooseTeachingKit();
                break;
            case "PayCourseIntroductionActivity":
                goPayCourseIntroduction();
                break;
            case "VipMainActivity":
                goVipCenter();
                break;
            case "ReceiveJigsawPrizeActivity":
                goReceivePrizePage();
                break;
        }
    }

    private void goReceivePrizePage() {
        Intent intent = new Intent(getContext(), ReceiveJigsawPrizeActivity.class);
        intent.putExtra("product_id", mProductId);
        intent.putExtra("product_name", mProductName);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, RECEIVE_JIGSAW_PRIZE_REQUEST_CODE);
        } else {
            startActivityForResult(intent, RECEIVE_JIGSAW_PRIZE_REQUEST_CODE);
        }

    }

    private void goPersonalCenter() {
        startActivity(new Intent(getContext(), PersonalCenterActivity.class));
    }

    private void goStudyReport() {
        startActivity(new Intent(getContext(), StudyReportActivity.class));
    }

    private void goChooseTeachingKit() {
        startActivity(new Intent(getContext(), ChooseTeachingKitActivity.class));
    }

    private void goPayCourseIntroduction() {
        startActivity(new Intent(getContext(), PayCourseIntroductionActivity.class));
    }

    private void goVipCenter() {
        Intent intent = new Intent(getContext(), VipMainActivity.class);
        intent.putExtra("tag_enter_vip_page_from", mVipPageFrom);
        startActivity(intent);
    }

    private void shakeDialog() {
        // The offsets are absolute pixels: the dialog moves from 10 px left to 10 px right over 50
        // ms. It then repeats once in reverse, giving a shake of about 100 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, -10f, Animation.ABSOLUTE, 10f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(50);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        mBinding.rlDialog.startAnimation(translateAnimation);
    }

}
