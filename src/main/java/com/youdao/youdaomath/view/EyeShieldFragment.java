/*
 * Dialog that lets the user pick an eye-shield time limit from a wheel and saves it. The wheel
 * labels and mEyeShieldTime are parallel by index, so a picker position maps directly to minutes.
 * The dialog opens on the position of the value stored in SpUserInfoUtils. Confirming sends the
 * value through UserViewModel, then stores it locally and closes only if the update reports
 * success. The choice is also reported through both ReportHelper calls.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentEyeShieldBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 内容：护眼时间设置提示框
 */

public class EyeShieldFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * 内容：护眼时间列表
     **/
    private static int[] mEyeShieldTime = new int[]{10, 20, 30, 40, 50, 60, 10000};

    /**
     * Index 1, which is 20 minutes, used when the stored time matches no entry.
     */
    private static int DEFAULT_SELECTED_POSITION = 1;

    private static final String TAG = "DailyTrainingActivity";

    private FragmentEyeShieldBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated with attachToRoot true, and the root it returns is handed back
        // to onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eye_shield, container, true);
        setOnClick();
        setWheelPicker();
        return mBinding.getRoot();
    }

    private void setOnClick() {
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
    }

    private void setWheelPicker() {
        List<String> data = getPickerList();
        mBinding.wheelPicker.setData(data);
        // Spacing comes from a dimension resource, truncated to whole pixels.
        mBinding.wheelPicker.setItemSpace((int) getResources().getDimension(R.dimen.wheelPicker_item_space_eye_shield_dialog_fragment));
        mBinding.wheelPicker.setSelectedItemPosition(getSelectedItemPosition());
    }

    private int getSelectedItemPosition() {
        int eyeShieldTime = SpUserInfoUtils.getEyeShieldTime();
        LogHelper.e(TAG, "eyeShieldTime::" + eyeShieldTime);
        // Linear search for the stored value; for example, 40 returns 3, while a value such as 15
        // falls through to the default.
        for (int i = 0; i < mEyeShieldTime.length; i++) {
            if (eyeShieldTime == mEyeShieldTime[i]) {
                return i;
            }
        }
        return DEFAULT_SELECTED_POSITION;
    }

    /**
     * Order must match mEyeShieldTime: each label's index is the index of its minutes, and the
     * last label pairs with 10000.
     */
    private List<String> getPickerList() {
        List<String> data = new ArrayList<>();
        data.add("10分钟");
        data.add("20分钟");
        data.add("30分钟");
        data.add("40分钟");
        data.add("50分钟");
        data.add("60分钟");
        data.add("无限制");
        return data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                saveEyeShieldTime();
                break;
        }
    }

    private void saveEyeShieldTime() {
        int currentItemPosition = mBinding.wheelPicker.getCurrentItemPosition();
        // The wheel position indexes mEyeShieldTime directly, which relies on both lists having
        // seven entries.
        int eyeShieldTime = mEyeShieldTime[currentItemPosition];
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // A null result is ignored. Only a true result saves the time locally and closes the
        // dialog; a false result keeps it open and shows a toast.
        userViewModel.updateEyeShield(eyeShieldTime).observe(this, success -> {
            if (success == null) {
                return;
            }
            if (success) {
                SpUserInfoUtils.setEyeShieldTime(eyeShieldTime);
                dismiss();
            } else {
                CommonToast.showShortToast("更新护眼时间失败");
            }
        });
        // Reports go out as soon as the request is started, before its outcome is known, so they
        // are sent even when the update fails.
        ReportHelper.report("Time_Limit", SpUserInfoUtils.getUserId(), eyeShieldTime + "");

        HashMap map = new HashMap<>();
        map.put("userId", SpUserInfoUtils.getUserId());
        map.put("eyeShieldTime", eyeShieldTime + "");
        ReportHelper.YDReport("Time_Limit", map);
    }
}
