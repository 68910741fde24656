/*
 * Adds exercise-screen support on top of BaseStatusFragment. On attach it sets the exercise
 * background music; on a network error it covers the root layout with an error view. Retry on that
 * view re-runs checkNetWork and removes the view. It keeps start and accumulated-time fields for
 * the current question and the whole set, and declares completion hooks for subclasses.
 * MyVoiceOnCompletionListener connects VoicePlayer's playback completion back to the fragment.
 */
package com.youdao.youdaomath.course.fragment

import android.content.Context
import android.media.MediaPlayer
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.ui.view.LoadingExerciseView
import com.youdao.youdaomath.ui.view.NetWorkErrorView
import com.youdao.youdaomath.view.ExerciseWebView

abstract class BaseExerciseStatusFragment<VM : BaseViewModel, DB : ViewBinding> :
    BaseStatusFragment<VM, DB>(), ExerciseWebView.OnExerciseStatusChangeListener {
    private var mLoadingView: LoadingExerciseView? = null
    protected var mTotalStartTime: Long = 0
    protected var mTotalSpentTime: Long = 0
    protected var mItemStartTime: Long = 0
    protected var mItemSpentTime: Long = 0
    /**
     * Returns quietly when there is no root layout. Each call adds a new full-screen error view.
     */
    override fun initNetWorkError() {
        if (getRootLayout() == null) return
        val lp =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val netWordErrorView = NetWorkErrorView(context)
        netWordErrorView.binding!!.ivBtnError.setOnClickListener {
            SoundPlayer.getInstance().play(R.raw.click_common)
            checkNetWork()
            // Removal happens after checkNetWork, so if the device is still offline,
            // BaseExerciseFragment's override has already added a fresh error view.
            getRootLayout()!!.removeView(netWordErrorView)
        }
        getRootLayout()!!.addView(netWordErrorView, lp)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initAudio()
    }

    protected open fun initAudio() {
        val player = BGMPlayer.getInstance()
        if (player != null) {
            player.setBGM(R.raw.bgm_exercise_activity, true)
        }
    }

    /**
     * 当前题目累计用时
     */
    protected open val itemSpentTime: Long
        /**
         * Time in milliseconds. With mItemSpentTime at 2000 and mItemStartTime 10 s ago, this
         * gives 12000.
         */
        protected get() = mItemSpentTime + (System.currentTimeMillis() - mItemStartTime)

    /**
     * 整组题目累计用时
     */
    protected open val totalSpentTime: Long
        /**
         * Same sum for the whole set, using the total start time and accumulated total.
         */
        protected get() = mTotalSpentTime + (System.currentTimeMillis() - mTotalStartTime)

    /**
     * 当前题目回答完毕
     */
    protected open fun onAnswerCompletion() {}
    protected open fun showCompleteResult() {}

    protected class MyVoiceOnCompletionListener(fragment: BaseExerciseFragment<*, *>) :
        MediaPlayer.OnCompletionListener {
        val fragment: BaseExerciseFragment<*, *>
        /**
         * Advances the fragment first, then detaches itself, so a later voice clip cannot trigger
         * a second advance.
         */
        override fun onCompletion(mp: MediaPlayer) {
            fragment.onAnswerCompletion()
            val voicePlayer = VoicePlayer.getInstance()
            voicePlayer.setOnCompletionListener(null)
        }

        init {
            this.fragment = fragment
        }
    }
}
