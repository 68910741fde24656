/*
 * Base activity for exercise screens that starts the exercise background music and the network
 * check on creation, can show a full-screen network error overlay with retry, and shows a loading
 * overlay that slides out after 1.5 s. It also tracks time spent per item and overall: onResume
 * stores start times, onPause folds the running interval into the accumulated totals, and the time
 * getters add the current running interval to those totals. Subclasses supply rootLayout,
 * checkNetWork and an optional backBtn.
 */
package com.youdao.youdaomath.course.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.ui.view.LoadingExerciseView
import com.youdao.youdaomath.ui.view.NetWorkErrorView
import com.youdao.youdaomath.view.ExerciseWebView

abstract class BaseExerciseStatusActivity<T : BaseViewModel,
        V : ViewBinding> : BaseActivity<T, V>(), ExerciseWebView.OnExerciseStatusChangeListener {

    private var mLoadingView: LoadingExerciseView? = null

    @JvmField
    protected var mItemStartTime: Long = 0

    private var mTotalStartTime: Long = 0

    @JvmField
    protected var mItemSpentTime: Long = 0

    @JvmField
    protected var mTotalSpentTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAudio()
        // Runs inside onCreate, so whatever the subclass's checkNetWork uses must be ready once
        // BaseActivity.onCreate has returned.
        checkNetWork()
    }

    private fun initAudio() {
        val instance = BGMPlayer.getInstance()!!
        instance.setBGM(R.raw.bgm_exercise_activity, true)
    }

    fun initNetWorkError() {
        if (rootLayout == null) {
            return
        }
        // -1 is MATCH_PARENT for both sizes, so the overlay covers the whole root.
        val params = RelativeLayout.LayoutParams(-1, -1)
        val view = NetWorkErrorView(this)
        // Retry plays a click, checks again and removes this overlay; if the network is still
        // down, checkNetWork adds a new one.
        view.binding.ivBtnError.setOnClickListener {
            SoundPlayer.getInstance().play(R.raw.click_common)
            checkNetWork()
            rootLayout!!.removeView(view)
        }
        rootLayout!!.addView(view, params)
    }

    abstract fun checkNetWork()

    abstract val rootLayout: ViewGroup?


    override fun onResume() {
        super.onResume()
        // Both start times reset on every resume, so paused time is never counted.
        mTotalStartTime = System.currentTimeMillis()
        mItemStartTime = mTotalStartTime
    }

    protected fun showLoadingView(icon: String, name: String?) {
        showLoadingView(icon, R.drawable.ic_default_avatar, name)
    }

    private fun showLoadingView(icon: String, defaultSrc: Int, name: String?) {
        if (rootLayout == null) {
            return
        }
        // The loading view is built once; later calls reuse it and keep its first icon and name.
        if (mLoadingView == null) {
            val s = icon
            // An icon starting with "http" is used as is; otherwise "a/b.png" becomes
            // URL_FILE_DOWNLOAD + "a/b.png".
            val url = if (icon.startsWith("http")) "" else NetWorkHelper.URL_FILE_DOWNLOAD
            mLoadingView = LoadingExerciseView(
                    this,
                    url + s,
                    defaultSrc,
                    name,
                    1
            )
        }
        val params = RelativeLayout.LayoutParams(-1, -1)
        // The parent check stops the same view from being added twice.
        if (mLoadingView!!.parent == null) {
            rootLayout!!.addView(mLoadingView, params)
        }
        rootLayout!!.postDelayed({
            hideLoadingView()
        }, 1500L)
    }

    private fun hideLoadingView() {
        if (mLoadingView != null) {
            // Type 1 is RELATIVE_TO_SELF, so the view slides from x 0 to minus its own width,
            // leaving to the left while y stays fixed.
            val animation = TranslateAnimation(
                    1, 0.0f, 1,
                    -1.0f, 1, 0.0f, 1, 0.0f
            )
            animation.fillAfter = true
            animation.duration = 1000L
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // The view is removed only after the slide ends, and then subclasses are told
                    // through onLoadingViewHide.
                    rootLayout?.removeView(mLoadingView)
                    onLoadingViewHide()
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            mLoadingView!!.startAnimation(animation)
        }
    }

    open fun onLoadingViewHide() {}


    override fun onPause() {
        super.onPause()
        // For example, resumed at 10 000 ms and paused at 25 000 ms with 5 000 ms stored gives 20
        // 000 ms.
        mTotalSpentTime = totalSpentTime
        mItemSpentTime = itemSpentTime
    }

    open val backBtn: View?
        get() = null

    override fun onBackPressed() {
        // Back does not call super: it only clicks backBtn and does nothing when that is null.
        val backBtn = backBtn
        backBtn?.callOnClick()
    }

    protected open fun showCompleteResult() {

    }

    protected open fun onAnswerCompletion() {

    }

    protected val itemSpentTime: Long
        get() = mItemSpentTime + (System.currentTimeMillis() - mItemStartTime)

    private val totalSpentTime: Long
        get() = mTotalSpentTime + (System.currentTimeMillis() - mTotalStartTime)

    protected inner class MyVoiceOnCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer) {
            // Clears itself after the call, so each registration triggers completion only once.
            onAnswerCompletion()
            VoicePlayer.getInstance().setOnCompletionListener(null)
        }
    }


}
