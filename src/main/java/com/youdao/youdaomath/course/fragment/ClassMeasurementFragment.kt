/*
 * Quiz step of an AI class: it shows a measurement loading cover, runs questions in the binding's
 * ExerciseWebView, and converts the count of right answers into zero to three stars in llStarArea,
 * mirrored in currentStar. A wrong answer blocks moving on, counts as a completed question, and
 * plays a random retry voice when sound is enabled. Completing the quiz tells a hosting
 * AiClassActivity to move to the next chain, and exerciseContinue resets the stars to zero for a
 * retry.
 */
package com.youdao.youdaomath.course.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.databinding.FragmentClassMeasurementBinding
import com.youdao.youdaomath.view.ExerciseWebView

import java.util.Random

class ClassMeasurementFragment : ExerciseFragment<NoViewModel, FragmentClassMeasurementBinding>() {
    /**
     * -1 until initView runs, then 0 to 3 matching the stars shown.
     */
    var currentStar = -1
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The empty icon string makes the cover get a null icon URL, with the measurement drawable
        // as default, level 2 and its own background.
        showLoadingView("",com.youdao.youdaomath.ui.R.drawable.math_icon_meaurement_class , "测一测", 2,com.youdao.youdaomath.ui.R.drawable.math_bg_meaurement_class)
        mBinding.clHelpContainer.visibility = View.GONE

        // Posting waits for layout so the measured width and height are known before the
        // square-screen check.
        mBinding.rlRoot.post{
            if (DensityUtils.isSquareScreen(mBinding.rlRoot.measuredWidth,mBinding.rlRoot.measuredHeight)){
                mBinding.ivHeaderBg.visibility = View.VISIBLE
                mBinding.llStarArea.background = AppCompatResources.getDrawable(mBinding.llStarArea.context,com.youdao.youdaomath.ui.R.drawable.math_bg_corner_5e301b)

            }


        }
        mBinding.llStarArea.updateStar(0)
        currentStar = 0
    }


    override fun updateIvCount(count: Int) {
        // Reads mRightAnswerCount rather than the count argument: 2 right gives 1 star, 4 gives 2
        // and 5 gives 3; any other count keeps the current stars, so 3 right still shows 1 star.
        when (mRightAnswerCount) {
            2 -> {
                mBinding.llStarArea.updateStar(1)
                currentStar = 1
            }
            4 -> {
                mBinding.llStarArea.updateStar(2)
                currentStar = 2
            }
            5 -> {
                mBinding.llStarArea.updateStar(3)
                currentStar = 3
            }
            else -> {
            }
        }
    }


    /**
     * A wrong answer counts as completed both here and in the web view, and blocks moving to the
     * next question until the answer-completion path runs.
     */
    override fun playWrongAnswerVoice() {
        mIsBlockNext = true
        mCompleteCount++
        mBinding.wvKnowledgeTraining.mExerciseCompleteCount++
        if (SpUserInfoUtils.getSettingSound()) {

            // nextInt(2) yields 0 or 1, choosing between the two retry clips.
            val r = Random().nextInt(2)
            VoicePlayer.getInstance().apply {
                setOnCompletionListener(myVoiceOnCompletionListener)
                if (r==0){
                    play(com.youdao.youdaomath.R.raw.answer_wrong_try_again)
                }else{
                    play(com.youdao.youdaomath.R.raw.answer_wrong_think_again)
                }
            }
        } else {
            // With sound off no voice completion will fire, so completion is triggered directly.
            onAnswerCompletion()
        }
        mIsAnswerGreat = true
    }

    override fun showCompleteResult() {
        super.showCompleteResult()
        // Advancing happens only when the host is AiClassActivity; any other host just sees the
        // base result.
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

    /**
     * Stars go back to zero after the base class has reset the counters and restarted the
     * questions.
     */
    override fun exerciseContinue() {
        super.exerciseContinue()
        mBinding.llStarArea.updateStar(0)
        currentStar = 0
    }

}
