/*
 * A dialog with no arguments or state: it inflates its layout and dismisses when the root layout
 * is tapped.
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
import com.youdao.youdaomath.databinding.FragmentAllKnowledgeCompletePayCourseMainBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class PayCourseAllKnowledgeCompleteDialogFragment extends BaseDialogFragment {
    private static final String TAG = "PayExerciseAcquireCoinDialogFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        FragmentAllKnowledgeCompletePayCourseMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_knowledge_complete_pay_course_main, container, true);
        // A tap anywhere on the root layout closes the dialog, through OnMultiClickListener's
        // onMultiClick callback.
        binding.rlRoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
