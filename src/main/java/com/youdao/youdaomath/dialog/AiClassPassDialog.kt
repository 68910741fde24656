/*
 * Shows a course-completion dialog on top of CommonCheckDialog that can reveal earned stars with
 * staggered Lottie animations and an optional ad image. initViews first runs the base setup, then
 * the star animation when stars is non-negative, then the ad setup from Constss.adConfig. Both
 * button listeners play a click sound only when their callback is set, then mark the dismissal as
 * user-initiated and close the dialog.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.recognize.ImageUtil
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog

/**
 * @description 学完课弹窗
 *
 */
class AiClassPassDialog(context: Context, val stars : Int): CommonCheckDialog(context,"恭喜完成本次课时!","回到首页","") {

    override fun initViews(view: View?) {
        super.initViews(view)
        // A negative count skips the star row entirely; zero still makes the three static star
        // images visible but starts no animation.
        if (stars >= 0) {
            showStarAnim(stars)
        }
        initAd(view)
    }
    override fun getLayoutId(): Int = R.layout.dialog_aiclass_pass

    private fun showStarAnim(stars : Int) {
        findViewById<ImageView>(R.id.iv_star1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_star2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_star3).visibility = View.VISIBLE
        // Values outside 1..3 play nothing. For stars = 3, star1 plays at once, star2 after 200 ms
        // and star3 after 400 ms, both delays posted on star1's view.
        when (stars) {
            1 -> {
                val starOne = findViewById<LottieAnimationView>(R.id.lottie_star1).apply {
                    this.visibility = View.VISIBLE
                    playStartAnimation(this)
                }
            }
            2 -> {
                val starOne = findViewById<LottieAnimationView>(R.id.lottie_star1).apply {
                    this.visibility = View.VISIBLE
                    playStartAnimation(this)
                }
                starOne.postDelayed({
                    findViewById<LottieAnimationView>(R.id.lottie_star2).apply {
                        this.visibility = View.VISIBLE
                        playStartAnimation(this)
                    }
                }, 200)
            }
            3 -> {
                val starOne = findViewById<LottieAnimationView>(R.id.lottie_star1).apply {
                    this.visibility = View.VISIBLE
                    playStartAnimation(this)
                }
                starOne.postDelayed({
                    findViewById<LottieAnimationView>(R.id.lottie_star2).apply {
                        this.visibility = View.VISIBLE
                        playStartAnimation(this)
                    }
                }, 200)
                starOne.postDelayed({
                    findViewById<LottieAnimationView>(R.id.lottie_star3).apply {
                        this.visibility = View.VISIBLE
                        playStartAnimation(this)
                    }
                }, 400)
            }
        }
    }

    /**
     * Every star loads the same animation file, and the image assets folder is set so the file's
     * image references resolve under lottieAnim/.
     */
    private fun playStartAnimation(lottie: LottieAnimationView?) {
        lottie?.visibility = View.VISIBLE
        lottie?.setImageAssetsFolder("lottieAnim/")
        lottie?.setAnimation("lottieAnim/payCourse/star_pay_exercise_complete.json")
        lottie?.playAnimation()
    }
    override var negativeListener =
        View.OnClickListener {
            if (negativeOnClick != null) {
                SoundPlayer.getInstance().play(R.raw.click_common)
                negativeOnClick!!()
            }
            // The flag is set whether or not a callback exists, and before dismiss(), so it is
            // already in place when dismissal runs.
            isUserClickDismiss = true
            dismiss()
        }
    override var positveListener =
        View.OnClickListener {
            if (positiveOnClick != null) {
                SoundPlayer.getInstance().play(R.raw.click_common)
                positiveOnClick!!()
            }
            isUserClickDismiss = true
            dismiss()
        }

    private fun initAd(contentView: View?){
        val iv_ad = contentView?.findViewById<ImageView>(R.id.iv_dialog_ad)

        Constss.adConfig?.run {
            this.courseComplete?.run {
                iv_ad?.visibility = View.VISIBLE
                val imageUrl = this.imageUrl
                imageUrl?.run {
                    ImageUtil.loadPicOrGif(iv_ad?.context, this, iv_ad, 0)
                }
                // An ad_show event with the location and ad id is logged each time the views are
                // initialised with a course-complete ad.
                uploadMapLog("ad_show", "", HashMap<String, String>().apply {
                    put("ad_location", "课程完成页")
                    put("ad_id", this@run.id.toString())
                })
                // Returning Unit keeps the chain non-null so the elvis fallback does not hide the
                // ad; if adConfig or courseComplete is null, the chain yields null and the image
                // is hidden.
                Unit
            }
        } ?: run { iv_ad?.visibility = View.GONE }
        // The listener is attached even when the ad is hidden, and it re-reads the config at click
        // time rather than using the values seen above.
        iv_ad?.setOnClickListener {
            Constss.adConfig?.run {
                this.courseComplete?.run {
                    this.jumpAd(iv_ad.context, "课程完成页")
                    null
                }
            }
        }
    }
}
