/*
 * Shows the end-of-exercise dialog, whose sounds and Lottie clips depend on isAllRight. initViews
 * runs the parent setup and then starts a one-shot fox intro. When the intro ends, the flower
 * starts looping and the fox switches to a looping clip. Each button plays a click sound and runs
 * its callback only if one is set, then marks the close as user-initiated and dismisses the
 * dialog.
 */
package com.youdao.youdaomath.course.dialog

import android.animation.Animator
import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog

class ExerciseFinishDialog(
    context: Context,
    title: String,
    val isAllRight: Boolean
) : CommonCheckDialog(
    context, title, "完成", "再来一次"
) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_exercise_finish
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        initFoxAnim(view)
    }

    private fun initFoxAnim(view: View?) {
        // The view must be non-null and contain both lottie_fox and lottie_flower, or this throws.
        val foxAnimView = view!!.findViewById<LottieAnimationView>(R.id.lottie_fox)
        foxAnimView.visibility = View.VISIBLE
        val flowerAnimView = view.findViewById<LottieAnimationView>(R.id.lottie_flower)
        flowerAnimView.visibility = View.VISIBLE
        // isAllRight selects either the throughExerciseGreat or the throughExerciseTryHarder asset
        // folder, and onAnimationEnd repeats the same choice for the fox loop clip.
        if (isAllRight) {
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_great)
            VoicePlayer.getInstance().play(R.raw.exercise_through_great)
            foxAnimView.setAnimation("lottieAnim/throughExerciseGreat/fox_show.json")
            flowerAnimView.setAnimation("lottieAnim/throughExerciseGreat/flower_show.json")
        } else {
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_try_harder)
            VoicePlayer.getInstance().play(R.raw.exercise_through_try_harder)
            foxAnimView.setAnimation("lottieAnim/throughExerciseTryHarder/fox_show.json")
            flowerAnimView.setAnimation("lottieAnim/throughExerciseTryHarder/flower_show.json")
        }
        // The flower is set to loop here but is not started until the fox intro ends.
        flowerAnimView.repeatCount = LottieDrawable.INFINITE
        foxAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Runs after the one-shot intro. It swaps the fox to its loop clip with infinite
            // repeat and starts the flower at the same moment.
            override fun onAnimationEnd(animation: Animator) {
                flowerAnimView.playAnimation()
                if (isAllRight) {
                    foxAnimView.setAnimation("lottieAnim/throughExerciseGreat/fox_loop.json")
                } else {
                    foxAnimView.setAnimation("lottieAnim/throughExerciseTryHarder/fox_loop.json")
                }
                foxAnimView.repeatCount = LottieDrawable.INFINITE
                foxAnimView.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The listener is attached before playback starts, so the end of the intro is always
        // caught.
        foxAnimView.playAnimation()
    }

    /**
     * isUserClickDismiss is set before dismiss(), so any dismiss handling can already see that the
     * user closed the dialog.
     */
    override var positveListener = View.OnClickListener {
        if (positiveOnClick != null) {
            SoundPlayer.getInstance().play(R.raw.click_common)
            positiveOnClick!!.invoke()
        }
        isUserClickDismiss = true
        dismiss()
    }

    /**
     * Same flow as the positive button, but it runs negativeOnClick.
     */
    override var negativeListener = View.OnClickListener {
        if (negativeOnClick != null) {
            SoundPlayer.getInstance().play(R.raw.click_common)
            negativeOnClick!!.invoke()
        }
        isUserClickDismiss = true
        dismiss()
    }


}
