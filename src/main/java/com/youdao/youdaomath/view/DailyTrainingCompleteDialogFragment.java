/*
 * Shows the dialog that ends a daily practice session. It plays a sound and a voice, then runs a
 * fox Lottie animation that switches from an intro clip to an endlessly repeating loop. It
 * finishes the host activity when the complete button is pressed. The back key is routed to that
 * same button, so both ways of leaving close the dialog and the practice page together.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentDailyTrainingAllCompleteBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class DailyTrainingCompleteDialogFragment extends BaseDialogFragment
        implements View.OnClickListener {

    private FragmentDailyTrainingAllCompleteBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_daily_training_all_complete,
                container, true);

        setTitle();
        setOnClick();

        initAnim();

        View view = mBinding.getRoot();
        return view;
    }

    private void setTitle() {
        mBinding.tvTitle.setText(R.string.text_title_daily_training_complete);
    }

    private void setOnClick() {
        mBinding.tvBtnComplete.setOnClickListener(this);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent keyEvent) {
                // Back is consumed on both down and up so it never cancels the dialog by itself,
                // and it acts only on up so one press triggers the button once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        mBinding.tvBtnComplete.callOnClick();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initAnim() {
        // The sound and voice start together with the fox intro; when the intro ends, the same
        // view switches to the loop clip and repeats it without end.
        final LottieAnimationView foxView = mBinding.lottieFox;

        SoundPlayer.getInstance().play(R.raw.dialog_show_daily_training_through);
        VoicePlayer.getInstance().play(R.raw.daily_training_through);

        foxView.setAnimation("lottieAnim/throughDailyTraining/fox_show.json");
        foxView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                foxView.setAnimation("lottieAnim/throughDailyTraining/fox_loop.json");
                foxView.setRepeatCount(LottieDrawable.INFINITE);
                foxView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        foxView.playAnimation();
    }

    @Override
    public void onClick(View view) {
        // Only the complete button is handled here; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_btn_complete: {
                SoundPlayer.getInstance().play(R.raw.click_common);
                exerciseComplete();
                break;
            }
        }
    }

    /**
     * Dismisses the dialog and then finishes the hosting activity, which ends the practice page.
     */
    private void exerciseComplete() {
        dismiss();
        //结束练习页面
        getActivity().finish();
    }
}
