/*
 * Base for exercise screens hosted in an ExerciseWebView: it receives the web view's status
 * callbacks, records per-question results and manages a help button. onExerciseReady starts a
 * 60-second timer that enables help. onWrongAnswer posts a task that marks the answer imperfect,
 * plays a wrong-answer voice and enables help. onRightAnswer stores the count and posts a task
 * that records the result, plays the right-answer voice and disables help. When that voice
 * finishes, or at once when sound is off, onAnswerCompletion loads the next question or shows the
 * final result. mIsAnswerGreat is shared state: a wrong answer or a help press clears it, and it
 * is reset to true after each recorded answer.
 */
package com.youdao.youdaomath.course.fragment

import android.os.Bundle
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.view.ExerciseWebView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

abstract class BaseExerciseFragment<VM : BaseViewModel, DB : ViewBinding> :
    BaseExerciseStatusFragment<VM, DB>() {
    /**
     * Subclasses supply these views; initView dereferences them with !!, so they must be non-null
     * by then.
     */
    protected abstract val helpContainer: ConstraintLayout?
    protected abstract val helpBtn: ImageView?
    protected abstract val progressContainer: LinearLayout?
    protected abstract val exerciseView: ExerciseWebView?
    protected var mTitleItemCountList: List<ImageView>? = null
    @JvmField
    protected var mQuestionList: MutableList<QuestionInfo> = ArrayList()
    /**
     * Maps each answered question's qid to whether it was answered with no wrong attempt and no
     * help.
     */
    @JvmField
    protected var mQuestionResult =
        LongSparseArray<Boolean>()
    /**
     * Latest count from onRightAnswer; when it equals mQuestionList.size, onAnswerCompletion ends
     * the set.
     */
    @JvmField
    protected var mCompleteCount = 0
    @JvmField
    protected var mRightAnswerCount = 0
    /**
     * Pending help-enable timer. While it is non-null and not disposed, postEnableHelpTask does
     * not start another one.
     */
    private var mDisposable: Disposable? = null
    @JvmField
    protected var mHasLoadNextExercise = false //标记是否加载完下一题
    @JvmField
    protected var myVoiceOnCompletionListener: MyVoiceOnCompletionListener? =
        null
    /**
     * Set by a help press and cleared once the answer is recorded, so the delayed hide task only
     * marks the current question as imperfect.
     */
    protected var mIsClickHelpBtn = false
    private var mOnWrongAnswerRunnable: OnWrongAnswerRunnable? = null
    private var mOnCompleteCountChangeRunnable: OnCompleteCountChangeRunnable? =
        null
    @JvmField
    protected var mIsAnswerGreat = true //是否是完美答案
    protected var mIsBlockNext = false //是否屏蔽下一题
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //添加ExerciseView状态监听器
        exerciseView!!.setOnExerciseStatusChangeListener(this)

        //添加HelpBtn点击监听器
        helpBtn!!.setOnClickListener {
            SoundPlayer.getInstance().play(R.raw.click_exercise_help)
            LogHelper.e("BaseExerciseFragment", "ACTION_DOWN")
            mIsClickHelpBtn = true
            reportQuestionHelp()
            // Asks the page to show the explanation; 3000 ms later a posted task hides it again.
            exerciseView!!.evaluateJavascript(
                "_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})",
                null
            )
            mIsAnswerGreat = false
            helpBtn!!.postDelayed({
                LogHelper.e("BaseExerciseFragment", "ACTION_UP")
                // The fragment's view may be gone within the 3-second delay.
                if (isViewDisconnect) {
                    return@postDelayed
                }
                exerciseView!!.evaluateJavascript(
                    "_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})",
                    null
                )
                // If a right answer was recorded during the delay, the flag has been reset, so the
                // next question keeps its perfect state.
                if (mIsClickHelpBtn) mIsAnswerGreat = false
            }, 3000)
        }
        // Help starts disabled. Only the timer or a wrong answer enables it.
        helpBtn!!.setEnabled(false)
        // When the help setting is off, the whole container is hidden.
        if (!SpUserInfoUtils.getSettingHelp()) {
            helpContainer!!.setVisibility(View.GONE)
        }
        // Created once and reused, so each post sends the same runnable instances.
        myVoiceOnCompletionListener =
            MyVoiceOnCompletionListener(this)
        mOnWrongAnswerRunnable =
            OnWrongAnswerRunnable()
        mOnCompleteCountChangeRunnable =
            OnCompleteCountChangeRunnable()
    }

    protected open fun reportQuestionWrong() {}
    protected open fun reportQuestionHelp() {}
    protected open fun reportQuestionRight() {}
    abstract fun initViewModel()
    /**
     * When offline, shows the error view; otherwise creates the view model and shows the progress
     * and exercise views.
     */
    override fun checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(context)) showNetError() else {
            initViewModel()
            progressContainer!!.setVisibility(View.VISIBLE)
            exerciseView!!.setVisibility(View.VISIBLE)
        }
    }

    fun showNetError() {
        initNetWorkError()
        progressContainer!!.setVisibility(View.INVISIBLE)
        exerciseView!!.setVisibility(View.INVISIBLE)
    }

    protected open fun updateIvCount(completeCount: Int) {}
    /**
     * Reached from the voice completion listener or from onCompleteCountChange. With 5 questions,
     * a count of 5 detaches the voice listener and shows the result; a count of 3 arms the help
     * timer and loads the next question.
     */
    public override fun onAnswerCompletion() {
        if (mCompleteCount == mQuestionList.size) {
            VoicePlayer.getInstance().setOnCompletionListener(null)
            showCompleteResult()
        } else {
            postEnableHelpTask()
            exerciseView!!.loadExercise()
        }
        // Lifts the block on both answer runnables once the question has been handled.
        mIsBlockNext = false
    }

    protected fun setHelpBtnEnable(enable: Boolean) {
        // Any pending timer is cancelled first, so it cannot re-enable help after a wrong answer
        // has enabled it or a right answer has disabled it.
        cancelPreEnableHelpTask()
        if (enable) {
            helpBtn!!.setBackgroundResource(com.youdao.youdaomath.ui.R.drawable.iv_math_btn_help_can_press)
            helpBtn!!.setEnabled(true)
            helpBtn!!.setClickable(true)
        } else {
            helpBtn!!.setBackgroundResource(com.youdao.youdaomath.ui.R.drawable.iv_math_btn_help_cannot_press)
            helpBtn!!.setEnabled(false)
            helpBtn!!.setClickable(false)
        }
    }

    open fun playWrongAnswerVoice() {
        val random = Random()
        // nextInt(2) yields 0 or 1, so each of the two clips is chosen about half the time.
        val id = random.nextInt(2)
        VoicePlayer.getInstance()
            .play(if (id == 0) R.raw.answer_wrong_try_again else R.raw.answer_wrong_think_again)
    }

    private fun playRightAnswerVoice() {
        val voicePlayer = VoicePlayer.getInstance()
        // With sound off, no voice plays and no completion listener is set; onCompleteCountChange
        // advances instead.
        if (SpUserInfoUtils.getSettingSound()) {
            voicePlayer.setOnCompletionListener(myVoiceOnCompletionListener)
            if (mIsAnswerGreat) {
                voicePlayer.play(R.raw.answer_great)
            } else {
                voicePlayer.play(R.raw.answer_right)
            }
        }
    }

    private fun updateCoin(score: Int) {
        mIsAnswerGreat = true
    }

    protected fun cancelPreEnableHelpTask() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            LogHelper.d("BaseExerciseFragment", "cancelPreEnableHelpTask")
            mDisposable!!.dispose()
            mDisposable = null
        }
    }

    /**
     * Clears the singleton VoicePlayer's listener, which holds this fragment, so no finished clip
     * calls back into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPreEnableHelpTask()
        VoicePlayer.getInstance().setOnCompletionListener(null)
    }

    /**
     * Marks the next question as loaded and arms the help timer.
     */
    override fun onExerciseReady() {
        mHasLoadNextExercise = true
        postEnableHelpTask()
    }

    override fun onRenderError() {}
    /**
     * Only with sound off: no voice completion will arrive, so completion is posted directly.
     */
    override fun onCompleteCountChange(currentQuestionIndex: Int) {
        if (!SpUserInfoUtils.getSettingSound()) {
            mBinding.root.post { onAnswerCompletion() }
        }
    }

    /**
     * The work is posted to the root view, so it runs on the view's thread after this callback
     * returns.
     */
    override fun onRightAnswer(completeCount: Int) {
        mHasLoadNextExercise = false
        mCompleteCount = completeCount
        mBinding.root.post(mOnCompleteCountChangeRunnable)
    }

    override fun onWrongAnswer() {
        mBinding.root.post(mOnWrongAnswerRunnable)
    }

    /**
     * Returns early while a timer is still pending. The 60-second timer runs on the io scheduler
     * and delivers on the main thread.
     */
    private fun postEnableHelpTask() {
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                return
            }
        }
        LogHelper.d("BaseExerciseFragment", "postEnableHelpTask")
        mDisposable = Observable.timer(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The view may have been destroyed during the 60 seconds.
                if (isViewDisconnect) {
                    return@subscribe
                }
                setHelpBtnEnable(true)
            }
    }

    /**
     * Does nothing while mIsBlockNext is set; otherwise it marks the question imperfect and offers
     * help.
     */
    protected inner class OnWrongAnswerRunnable : Runnable {
        override fun run() {
            if (mIsBlockNext) return
            mIsAnswerGreat = false
            playWrongAnswerVoice()
            setHelpBtnEnable(true)
            reportQuestionWrong()
        }
    }

    /**
     * With 3 questions and a count of 2, it stores mQuestionList[1].qid with the current flag.
     * Counts of 0 or above the list size skip the put, and a null qid throws.
     */
    private inner class OnCompleteCountChangeRunnable : Runnable {
        override fun run() {
            if (mIsBlockNext) return

            if (mIsAnswerGreat) mRightAnswerCount++
            if (mCompleteCount <= mQuestionList.size && mCompleteCount > 0) {
                mQuestionResult.put(
                    mQuestionList[mCompleteCount - 1].qid!!,
                    mIsAnswerGreat
                )
            }
            reportQuestionRight()
            playRightAnswerVoice()
            mIsClickHelpBtn = false
            setHelpBtnEnable(false)
            updateIvCount(mCompleteCount)
            // Restarts per-question timing for the next question.
            mItemStartTime = System.currentTimeMillis()
            mItemSpentTime = 0
            // Reset last, after the flag has been counted and stored for the finished question.
            mIsAnswerGreat = true
        }

    }
}
