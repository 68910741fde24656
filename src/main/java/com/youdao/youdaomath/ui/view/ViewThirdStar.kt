/*
 * Shows a lesson's star rating of 0 to 3. It inflates a data-bound layout into itself, then
 * updateStar shows that many Lottie star views and plays the completion animation on the newest
 * one. It also sets a progress bar to 0, 0, 50 or 100. When that animation ends, the matching
 * static star image is hidden.
 */
package com.youdao.youdaomath.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.databinding.ViewThirdStarBinding

class ViewThirdStar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * This is set in init, and every later use goes through safe calls, so a null binding just
     * skips the updates.
     */
    var mBinding: ViewThirdStarBinding? = null

    init {
        initView(context)
    }

    fun initView(context: Context) {
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_third_star, this, true)
    }

    /**
     * Values outside 0..3 match no branch and leave the stars and progress unchanged. For example,
     * 2 shows stars 1 and 2, animates only star 2 and sets progress to 50.
     */
    fun updateStar(count: Int) {
        when (count) {
            0 -> {
                mBinding?.lottieStar1?.visibility = View.GONE
                mBinding?.lottieStar2?.visibility = View.GONE
                mBinding?.lottieStar3?.visibility = View.GONE
                mBinding?.pbLessonProgress?.setProgress(0)

            }
            1 -> {
                mBinding?.lottieStar1?.visibility = View.VISIBLE
                mBinding?.lottieStar2?.visibility = View.GONE
                mBinding?.lottieStar3?.visibility = View.GONE
                playStartAnimation(mBinding?.lottieStar1, mBinding?.ivStar1)
                mBinding?.pbLessonProgress?.setProgress(0)
            }
            2 -> {
                mBinding?.lottieStar1?.visibility = View.VISIBLE
                mBinding?.lottieStar2?.visibility = View.VISIBLE
                mBinding?.lottieStar3?.visibility = View.GONE
                playStartAnimation(mBinding?.lottieStar2, mBinding?.ivStar2)
                mBinding?.pbLessonProgress?.setProgress(50)
            }
            3 -> {
                mBinding?.lottieStar1?.visibility = View.VISIBLE
                mBinding?.lottieStar2?.visibility = View.VISIBLE
                mBinding?.lottieStar3?.visibility = View.VISIBLE
                playStartAnimation(mBinding?.lottieStar3, mBinding?.ivStar3)
                mBinding?.pbLessonProgress?.setProgress(100)
            }
        }
    }

    private fun playStartAnimation(lottie: LottieAnimationView?, view: View?) {
        lottie?.visibility = View.VISIBLE
        lottie?.setImageAssetsFolder("lottieAnim/")
        lottie?.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json")
        // Listeners are cleared before one is added, so repeated calls for the same star do not
        // stack end handlers.
        lottie?.removeAllAnimatorListeners()
        lottie?.playAnimation()
        lottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE keeps the image's layout space, so the row does not shift when it
                // disappears.
                view?.visibility = INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}
