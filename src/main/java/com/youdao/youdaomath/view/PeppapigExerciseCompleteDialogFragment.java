/*
 * Dialog shown when an exercise in PeppapigExerciseActivity is finished. It plays a praise voice
 * clip and, for a logged-in user, watches user info so that a coin-limit dialog can be shown when
 * needed. Its complete button reports the event and then exits and finishes the host activity.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentPeppapigExerciseCompleteBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.HashMap;

/**
 * 练习册小猪佩奇完成dialogFragment
 */
public class PeppapigExerciseCompleteDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "PeppapigExerciseCompleteDialogFragment";

    private FragmentPeppapigExerciseCompleteBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initViewModel();
        return initView(inflater, container);
    }

    private void initViewModel() {
        // Guests skip the user-info query, so the coin-limit dialog never shows for them.
        if (SpUserInfoUtils.isUserLogin()) {
            UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            viewModel.getUserInfo().observe(this, (userInfo) -> {
                if (userInfo != null) {
                    // Both the isEnergyL flag and SpUserInfoUtils' show check must pass; the limit
                    // is recorded before showing, and showCoinLimitDialog then stores the show
                    // date.
                    if (userInfo.isEnergyL() && SpUserInfoUtils.isCoinLimitNeededShow()) {
                        SpUserInfoUtils.setCoinLimit(true);
                        showCoinLimitDialog();
                    }
                }
            });
        }
    }

    private View initView(LayoutInflater inflater,
                          @Nullable ViewGroup container) {
        // Binds the layout and plays the clip each time the view is created.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_peppapig_exercise_complete, container, true);
        setOnClick();
        VoicePlayer.getInstance().play(R.raw.exercise_through_great);
        return mBinding.getRoot();
    }

    private void setOnClick() {
        mBinding.tvBtnComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_complete:
                SoundPlayer.getInstance().play(R.raw.click_common);
                exerciseComplete();
                HashMap<String, String> reportMap = new HashMap<>();
                String userId = SpUserInfoUtils.getUserId();
                reportMap.put("userId", userId);
                ReportHelper.YDReport("peppaexercise_finish", reportMap);
                break;
            default:
                break;
        }
    }

    private void exerciseComplete() {
        // The host must be a PeppapigExerciseActivity; the cast throws ClassCastException
        // otherwise.
        PeppapigExerciseActivity peppapigExerciseActivity = (PeppapigExerciseActivity) getActivity();
        if (peppapigExerciseActivity != null) {
            // Dismissing after the host's state is saved would throw IllegalStateException, so
            // that step is skipped; the activity is still exited and finished, which removes the
            // dialog with it.
            if (!peppapigExerciseActivity.isStateSaved()) {
                dismiss();
            }
            peppapigExerciseActivity.exitExerciseActivity();
            peppapigExerciseActivity.finish();
        }
    }

    private void showCoinLimitDialog() {
        FragmentActivity activity = getActivity();
        // Nothing is shown when there is no BaseActivity host or its state is already saved, and
        // in that case the show date is not updated either.
        if (activity != null && activity instanceof BaseActivity) {
            if (((BaseActivity) activity).isStateSaved()) {
                return;
            }
            CoinLimitDialogFragment fragment = new CoinLimitDialogFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The coin-limit dialog is tagged with this fragment's TAG.
            fragment.show(transaction, TAG);
            SpUserInfoUtils.updateCoinLimitShowDate();
        }
    }

}
