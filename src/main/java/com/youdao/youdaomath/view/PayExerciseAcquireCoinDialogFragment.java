/*
 * Dialog fragment that shows the coins earned in a paid exercise and, when the arguments say so, a
 * jigsaw piece, each with a Lottie enter animation started 500 ms after the view is built.
 * Arguments are read in onCreateView before the view is inflated, and tapping the root view
 * dismisses the dialog.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentPayExerciseAcquireCoinBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class PayExerciseAcquireCoinDialogFragment extends BaseDialogFragment {

    private static final String TAG = "PayExerciseAcquireCoinDialogFragment";

    private FragmentPayExerciseAcquireCoinBinding mBinding;

    /**
     *  获取到的金币
     */
    private int mAcquireCoin;

    /**
     * When true with a positive coin count, the total is shown as a doubled amount rather than a
     * plain number.
     */
    private boolean mIsDoubleCoin;

    /**
     * When true, the jigsaw animation and its label are shown next to the coins.
     */
    private boolean mHasJigsaw;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the defaults stay at 0 coins, no doubling and no jigsaw, so the
            // text reads "0".
            mAcquireCoin = bundle.getInt("tag_pay_course_user_coin_acquire",0);
            mIsDoubleCoin = bundle.getBoolean("tag_pay_exercise_is_double_coin");
            mHasJigsaw = bundle.getBoolean("tag_pay_course_user_has_jigsaw");
        }
    }


    private View initView(LayoutInflater inflater, ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_exercise_acquire_coin,viewGroup,true);

        if (mAcquireCoin > 0 && mIsDoubleCoin) {
            // Integer division splits the total: 10 coins shows "2 x 5", and an odd total such as
            // 7 shows "2 x 3". Zero or negative counts fall through to the plain number.
            mBinding.tvCoin.setText(String.valueOf("2 x " + mAcquireCoin / 2));
        } else {
            mBinding.tvCoin.setText(String.valueOf(mAcquireCoin));
        }
        initCoinAnim();

        mBinding.rlRoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    private void initCoinAnim() {
        mBinding.lottieCoin.setAnimation("lottieAnim/payCourse/pay_exercise_acquire_coin_enter.json");
        // Posted through the inherited mHandler so the animation starts 500 ms after the animation
        // file is set.
        mHandler.postDelayed(() -> {
            mBinding.lottieCoin.playAnimation();
        },500);

        // The jigsaw views are made visible only in this branch; otherwise they keep their layout
        // visibility.
        if (mHasJigsaw) {
            mBinding.lottieJigsaw.setVisibility(View.VISIBLE);
            mBinding.tvJigsaw.setVisibility(View.VISIBLE);
            mBinding.lottieJigsaw.setAnimation("lottieAnim/payCourse/pay_exercise_jigsaw_enter.json");
            mHandler.postDelayed(() -> {
                mBinding.lottieJigsaw.playAnimation();
            },500);
        }

    }

}
