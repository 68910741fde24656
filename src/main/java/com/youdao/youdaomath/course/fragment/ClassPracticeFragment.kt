/*
 * Practice step of an AI class: shows a practice loading cover, reveals a header background on
 * square screens, and hands the binding's help button, web view and help container to
 * ExerciseFragment. Unlike the measurement step it tracks no stars, and it tells a hosting
 * AiClassActivity to move to the next chain once results are shown.
 */
package com.youdao.youdaomath.course.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.databinding.FragmentClassPracticeBinding
import com.youdao.youdaomath.view.ExerciseWebView

class ClassPracticeFragment : ExerciseFragment<NoViewModel, FragmentClassPracticeBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Empty icon string gives the cover a null icon URL; the practice drawable, level 2 and
        // practice background are used instead.
        showLoadingView("", com.youdao.youdaomath.ui.R.drawable.math_icon_practice_class, "练一练", 2,com.youdao.youdaomath.ui.R.drawable.math_bg_practice_class)

        mBinding.rlRoot.post{
            // The posted block can run after the view is torn down, so it stops before touching
            // the binding.
            if (isViewDisconnect) return@post
            if (DensityUtils.isSquareScreen(mBinding.rlRoot.measuredWidth,mBinding.rlRoot.measuredHeight)){
                mBinding.ivHeaderBg.visibility = View.VISIBLE
            }
        }
    }

    override fun showCompleteResult() {
        super.showCompleteResult()
        // Only an AiClassActivity host is told to advance.
        if (activity is AiClassActivity){
            (activity as AiClassActivity).toNextChain()
        }
    }

    override val helpBtn: ImageView get() {
        return mBinding.btnHelp as ImageView
    }

    override val exerciseView: ExerciseWebView get() {
        return mBinding.wvKnowledgeTraining
    }

    override val progressContainer: LinearLayout get() {
        return LinearLayout(mBinding.root.context)
    }

    override val helpContainer: ConstraintLayout get() {
        return mBinding.clHelpContainer
    }


}
