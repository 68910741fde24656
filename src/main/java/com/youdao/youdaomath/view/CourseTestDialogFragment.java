/*
 * Dialog for entering a numeric course id that is saved through TestCourseIdManager. The input
 * starts with the stored id when one is set. Confirm parses the text and stores it before
 * dismissing. Non-numeric text keeps the dialog open and changes nothing. Close dismisses without
 * saving.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentCourseTestBinding;
import com.youdao.youdaomath.manager.TestCourseIdManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class CourseTestDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    private static final String TAG = "CourseTestDialogFragment";
    private FragmentCourseTestBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_test, container, true);

        // A stored value of 0 means no id is set, so the field is left empty.
        if (TestCourseIdManager.getTestCourseId() != 0){
            mBinding.etCourseId.setText(String.valueOf(TestCourseIdManager.getTestCourseId()));
        }

        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);

        return mBinding.getRoot();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                String courseId = mBinding.etCourseId.getText().toString();
                // An empty field dismisses the dialog without changing the stored id. For example,
                // "123" is stored as 123, while "12a" throws. The break then skips dismiss and
                // leaves the dialog open with the previous id kept.
                if (!TextUtils.isEmpty(courseId)){
                    try {
                        TestCourseIdManager.setTestCourseId(Long.parseLong(courseId));
                    } catch (NumberFormatException e) {
                        break;
                    }
                }
                dismiss();
                break;
        }
    }

}
