/*
 * Plays the intro between rounds of a ring match. It starts with a collision sound and entrance
 * slides for the left panel, fox, right panel and enemy. When the left slide ends, it picks the
 * enemy, round banner and round voice from mActivity.currentRound and maxRound. It then grows the
 * round banner and VS badge from 1pt to full size over 1000 ms. When the badge animator ends, the
 * round voice plays, and its completion calls onNextPage. Every animation and animator is kept in
 * a list so onDestroyView can cancel it. mIsDestroy guards each callback that could fire after the
 * view is gone.
 */
package com.youdao.youdaomath.ringmatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentRingMatchRoundBinding

class RingMatchRoundFragment : BaseRingMatchFragment<NoViewModel, FragmentRingMatchRoundBinding>() {

    /**
     * Set in onDestroyView and checked first in every listener, so a late callback returns before
     * touching mBinding or starting sound.
     */
    private var mIsDestroy = false
    /**
     * Zero means no round voice was chosen; only currentRound 0, 1 or 2 assigns one, and the VS
     * end handler skips play while it is zero.
     */
    private var mRoundVoiceRes = 0
    private var mVoicePlayer: VoicePlayer = VoicePlayer()
    /**
     * Both lists exist only so onDestroyView can cancel everything started here.
     */
    private var mAnimationList = arrayListOf<Animation>()
    private var mAnimatorList = arrayListOf<Animator>()

    /**
     * This player is separate from the collision player, and its completion is what moves on to
     * the next page.
     */
    private var mRoundVoicePlayer: VoicePlayerUnMute = VoicePlayerUnMute()

    companion object {
        val TAG = "RingMatchRoundFragment"
    }

    override fun layoutId(): Int = R.layout.fragment_ring_match_round

    override fun initControls(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVoicePlayer.play(R.raw.ring_match_round_collision)

        val leftEntranceAnimation = AnimationUtils.loadAnimation(context, com.youdao.youdaomath.ui.R.anim.anim_ring_match_left_enter)
        val rightEntranceAnimation = AnimationUtils.loadAnimation(context, com.youdao.youdaomath.ui.R.anim.anim_ring_match_right_enter)
        leftEntranceAnimation.interpolator = OvershootInterpolator()
        rightEntranceAnimation.interpolator = OvershootInterpolator()
        mBinding.ivLeft.startAnimation(leftEntranceAnimation)
        // The fox reuses the left panel's Animation instance and the enemy reuses the right one,
        // so each pair slides in together under a single listener.
        mBinding.ivRoundFox.startAnimation(leftEntranceAnimation)
        mBinding.ivRight.startAnimation(rightEntranceAnimation)
        mBinding.ivRoundEnemy.startAnimation(rightEntranceAnimation)
        mAnimationList.add(leftEntranceAnimation)
        mAnimationList.add(rightEntranceAnimation)

        // Sets the enemy image before the slide so the right enemy is visible while entering;
        // onAnimationEnd sets it again together with the banner.
        setEnemyImage()
        leftEntranceAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (mIsDestroy) {
                    return
                }

                // Example: currentRound 1 with maxRound 2 is the last round, so it gets the
                // round-3 banner and the final voice; with maxRound 3 it gets the round-2 banner
                // and the round-two voice. Any maxRound at or below 2 takes the final branch.
                when (mActivity.currentRound) {
                    0 -> {
                        mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_squirrel)
                        mBinding.ivRound.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_1)
                        mRoundVoiceRes = R.raw.ring_match_round_one
                    }
                    1 -> {
                        mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_pig)
                        if (mActivity.maxRound <= 2) {
                            mBinding.ivRound.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_3)
                            mRoundVoiceRes = R.raw.ring_match_round_final
                        } else {
                            mBinding.ivRound.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_2)
                            mRoundVoiceRes = R.raw.ring_match_round_two
                        }
                    }
                    2 -> {
                        mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_bear)
                        mBinding.ivRound.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_3)
                        mRoundVoiceRes = R.raw.ring_match_round_final
                    }
                    else -> {
                    }
                }
                // All four size animators start together with equal durations; only the one from
                // startRoundVSHeightAnimation carries an end listener, which triggers the voice.
                startRoundVSWidthAnimation()
                startRoundVSHeightAnimation()
                startRoundWidthAnimation()
                startRoundHeightAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }

    private fun startRoundHeightAnimation() {
        val animator = ValueAnimator()
        // Animates from pt2Px(1f) to pt2Px(43f) pixels, so the banner grows from almost nothing to
        // its full height.
        animator.setIntValues(AdaptScreenUtils.pt2Px(1f), AdaptScreenUtils.pt2Px(43f))
        animator.duration = 1000
        animator.addUpdateListener { animation ->
            if (mIsDestroy) {
                animation.cancel()
                return@addUpdateListener
            }
            val value = animation.animatedValue as Int
            val layoutParams = (mBinding.ivRound.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.height = value
            // Assigning layoutParams back is what makes the view lay out again with the new size;
            // mutating the object alone would not.
            mBinding.ivRound.layoutParams = layoutParams
        }
        animator.start()
        mAnimatorList.add(animator)
    }

    private fun startRoundWidthAnimation() {
        val animator = ValueAnimator()
        animator.setIntValues(AdaptScreenUtils.pt2Px(1f), AdaptScreenUtils.pt2Px(134f))
        animator.duration = 1000
        animator.addUpdateListener { animation ->
            if (mIsDestroy) {
                animation.cancel()
                return@addUpdateListener
            }
            val value = animation.animatedValue as Int
            val layoutParams = (mBinding.ivRound.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.width = value
            mBinding.ivRound.layoutParams = layoutParams
        }
        animator.start()
        mAnimatorList.add(animator)
    }

    /**
     * Despite the name, this writes the VS badge's width, from 1pt up to 106pt, and its end is the
     * trigger for the round voice.
     */
    private fun startRoundVSHeightAnimation() {
        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(AdaptScreenUtils.pt2Px(1f), AdaptScreenUtils.pt2Px(106f))
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation: ValueAnimator? ->
            if (mIsDestroy) {
                animation!!.cancel()
                return@addUpdateListener
            }
            val value = animation!!.animatedValue as Int
            val layoutParams = (mBinding.ivRoundVs.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.width = value
            mBinding.ivRoundVs.layoutParams = layoutParams
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after a cancel as well. This covers both the cancel in
            // the update listener and the one in onDestroyView, and in both cases the mIsDestroy
            // check returns before any voice plays.
            override fun onAnimationEnd(animation: Animator) {
                LogHelper.i(TAG, "onAnimationEnd")
                if (mIsDestroy) {
                    return
                }
                super.onAnimationEnd(animation)
                LogHelper.i(TAG, "start voice: mRoundVoiceRes = $mRoundVoiceRes")
                ToastUtil.stepLog(TAG, "mRoundVoiceRes$mRoundVoiceRes")
                if (mRoundVoiceRes != 0) {
                    mRoundVoicePlayer.play(mRoundVoiceRes)
                }
                // The listener removes itself before calling onNextPage, so the page advances once
                // even if the player reports completion again.
                mRoundVoicePlayer.setOnCompletionListener {
                    LogHelper.i(TAG, "onNextPage tag = $tag")
                    mRoundVoicePlayer.setOnCompletionListener(null)
                    onNextPage()
                }
            }
        })
        valueAnimator.start()
        mAnimatorList.add(valueAnimator)
    }

    /**
     * Despite the name, this writes the VS badge's height, from 1pt up to 69pt; it has no end
     * listener.
     */
    private fun startRoundVSWidthAnimation() {
        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(AdaptScreenUtils.pt2Px(1f), AdaptScreenUtils.pt2Px(69f))
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation: ValueAnimator? ->
            if (mIsDestroy) {
                animation!!.cancel()
                return@addUpdateListener
            }
            val value = animation!!.animatedValue as Int
            val layoutParams = (mBinding.ivRoundVs.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.height = value
            mBinding.ivRoundVs.layoutParams = layoutParams
        }
        valueAnimator.start()
        mAnimatorList.add(valueAnimator)
    }

    /**
     * Chooses the enemy image shown during the entrance slide; any currentRound other than 0, 1 or
     * 2 keeps the layout's image.
     */
    private fun setEnemyImage() {
        when (mActivity.currentRound) {
            0 -> {
                mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_squirrel)
            }
            1 -> {
                mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_pig)
            }
            2 -> {
                mBinding.ivRoundEnemy.setImageResource(com.youdao.youdaomath.ui.R.drawable.ic_ring_match_round_bear)
            }
            else -> {
            }
        }
    }

    /**
     * mIsDestroy is set before the loops cancel the animators, so the onAnimationEnd that a cancel
     * fires sees the flag and skips the voice and onNextPage.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mRoundVoicePlayer.exitPlayer()
        mVoicePlayer.exitPlayer()
        mIsDestroy = true
        for (anim in mAnimationList) {
            anim.cancel()
        }
        for (anim in mAnimatorList) {
            anim.cancel()
        }
    }

}
