/*
 * Runs a web-based exercise session: the ExerciseWebView reports readiness, right and wrong
 * answers and completion counts through listener callbacks, and this class turns them into voice
 * feedback, help-button state and per-question results. Answer callbacks are posted to the UI
 * thread as reusable runnables, and a right answer records in mQuestionResult whether the question
 * was solved with no wrong answer and no help. With sound on, the end of the right-answer voice
 * calls onAnswerCompletion through MyVoiceOnCompletionListener; with sound off,
 * onCompleteCountChange calls it directly. initView must run before any answer callback, because
 * it creates the runnables and the voice listener.
 */
package com.youdao.youdaomath.course.activity

import android.animation.AnimatorSet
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

abstract class BaseExerciseActivity<T : BaseViewModel, V : ViewBinding> : BaseExerciseStatusActivity<T, V>() {

    protected var mTitleItemCountList: List<ImageView>? = null

    @JvmField
    protected var mQuestionList: MutableList<QuestionInfo> = ArrayList()

    @JvmField
    protected var mIsAnswerGreat = true

    @JvmField
    protected var mHasLoadNextExercise = false

    @JvmField
    protected var mCompleteCount = 0

    protected var mIsClickHelpBtn = false

    protected var mCoin = 0

    @JvmField
    protected var mRightAnswerCount = 0

    @JvmField
    protected var mQuestionResult: LongSparseArray<Boolean> = LongSparseArray()

    protected var myVoiceOnCompletionListener: MyVoiceOnCompletionListener? = null

    /**
     * Set in initView; a wrong-answer callback arriving earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnWrongAnswerRunnable: OnWrongAnswerRunnable

    private lateinit var mOnCompleteCountChangeRunnable: OnCompleteCountChangeRunnable

    private var mCoinAnimatorSet: AnimatorSet? = null

    private var mDisposable: Disposable? = null

    open fun initView() {
        exerciseView.setOnExerciseStatusChangeListener(this)
        // A help press shows the explanation in the page, reports it and marks the question as not
        // clean; 3000 ms later the explanation is hidden again.
        helpBtn.setOnClickListener {
            SoundPlayer.getInstance().play(R.raw.click_exercise_help)
            LogHelper.e(tag, "ACTION_DOWN")
            mIsClickHelpBtn = true
            reportQuestionHelp()
            exerciseView.evaluateJavascript("_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})", null);
            mIsAnswerGreat = false
            helpBtn.postDelayed({
                LogHelper.e(tag, "ACTION_UP")
                exerciseView.evaluateJavascript("_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})", null);
                // A right answer inside the 3 s window clears mIsClickHelpBtn, so this delayed
                // task leaves the next question's flag untouched.
                if (mIsClickHelpBtn) {
                    mIsAnswerGreat = false
                }
            }, 3000)
        }
        // Help starts disabled and is enabled only by the 60 s timer or by a wrong answer.
        helpBtn.isEnabled = false
        if (!SpUserInfoUtils.getSettingHelp()) {
            helpContainer.visibility = View.GONE
        }

        myVoiceOnCompletionListener = MyVoiceOnCompletionListener()
        mOnWrongAnswerRunnable = OnWrongAnswerRunnable()
        mOnCompleteCountChangeRunnable = OnCompleteCountChangeRunnable()
    }

    protected abstract val helpBtn: ImageView

    protected abstract val progressContainer: LinearLayout

    protected abstract val exerciseView: ExerciseWebView

    protected abstract val helpContainer: ConstraintLayout

    protected abstract val showCoin: ImageView

    protected abstract val ivAnimCoin: ImageView

    protected abstract val ivAnimCoinEnd: ImageView

    protected abstract val tag: String

    /**
     * Runs from BaseExerciseStatusActivity.onCreate and again from the error overlay's retry
     * button.
     */
    override fun checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            showNetError()
        } else {
            initViewModel()
            progressContainer.visibility = View.VISIBLE
            exerciseView.visibility = View.VISIBLE
        }
    }

    abstract fun initViewModel()

    fun showNetError() {
        initNetWorkError()
        progressContainer.visibility = View.INVISIBLE
        exerciseView.visibility = View.INVISIBLE
    }

    override fun onAnswerCompletion() {
        // With 5 questions, a count of 5 shows the result and a count of 3 loads the next
        // exercise; the voice listener is cleared first so it cannot trigger completion again.
        if (mCompleteCount == mQuestionList.size) {
            VoicePlayer.getInstance().setOnCompletionListener(null)
            showCompleteResult()
        } else {
            postEnableHelpTask()
            exerciseView.loadExercise()
        }
    }

    protected open fun reportQuestionHelp() {}
    protected open fun reportQuestionWrong() {

    }

    protected open fun reportQuestionRight() {

    }

    protected fun setHelpBtnEnable(enable: Boolean) {
        // Cancelling any pending timer first keeps it from re-enabling the button after it has
        // been disabled here.
        cancelPreEnableHelpTask()
        if (enable) {
            helpBtn.setBackgroundResource(com.youdao.youdaomath.ui.R.drawable.iv_math_btn_help_can_press)
            helpBtn.isEnabled = true
            helpBtn.isClickable = true
        } else {
            helpBtn.setBackgroundResource(com.youdao.youdaomath.ui.R.drawable.iv_math_btn_help_cannot_press)
            helpBtn.isEnabled = false
            helpBtn.isClickable = false
        }
    }


    private fun playWrongAnswerVoice() {
        val random = Random()
        // nextInt(2) yields 0 or 1, choosing between the two prompts with equal chance.
        val nextInt = random.nextInt(2)
        val soundId = if (nextInt == 0) {
            R.raw.answer_wrong_try_again
        } else {
            R.raw.answer_wrong_think_again
        }
        val instance = VoicePlayer.getInstance()
        instance.play(soundId)
    }


    private fun playRightAnswerVoice() {
        val instance = VoicePlayer.getInstance()
        val settingSound = SpUserInfoUtils.getSettingSound()
        // The completion listener is set before playing, so the end of this voice drives
        // onAnswerCompletion; with sound off, onCompleteCountChange does that instead.
        if (settingSound) {
            instance.setOnCompletionListener(myVoiceOnCompletionListener)
            if (mIsAnswerGreat) {
                instance.play(R.raw.answer_great)
            } else {
                instance.play(R.raw.answer_right)
            }
        }

    }

    private fun playCoinAnim() {
        ivAnimCoin.visibility = View.VISIBLE
        val mCoinAnimatorSet = mCoinAnimatorSet
        mCoinAnimatorSet!!.start();
    }

    private fun updateCoin(coin_count: Int) {
        mIsAnswerGreat = true
    }

    // Enables the help button once 60 seconds pass without it being enabled otherwise.
    private fun postEnableHelpTask() {
        // At most one timer exists; if one is still pending it is kept rather than restarted, and
        // its result is observed on the main thread because it changes views.
        if (mDisposable == null || mDisposable!!.isDisposed) {
            LogHelper.i(tag, "postEnableHelpTask")
            mDisposable = Observable.timer(60, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        setHelpBtnEnable(true)
                    }
        }
    }

    protected fun cancelPreEnableHelpTask() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            LogHelper.i(tag, "cancelPreEnableHelpTask")
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the timer cannot touch the button of a destroyed
        // activity.
        cancelPreEnableHelpTask()
        super.onDestroy()
        VoicePlayer.getInstance().setOnCompletionListener(null)
    }

    override fun onRenderError() {

    }

    override fun onExerciseReady() {
        mHasLoadNextExercise = true
        postEnableHelpTask()
    }


    override fun onCompleteCountChange(completeCount: Int) {
        // Only acts when sound is off; otherwise the right-answer voice's completion listener
        // advances the session.
        if (!SpUserInfoUtils.getSettingSound()) {
            runOnUiThread {
                onAnswerCompletion()
            }
        }
    }


    override fun onRightAnswer(completeCount: Int) {
        mHasLoadNextExercise = false
        // The count is stored before posting, since the runnable reads mCompleteCount on the UI
        // thread.
        mCompleteCount = completeCount
        runOnUiThread(mOnCompleteCountChangeRunnable)
    }

    override fun onLoadingViewHide() {
        super.onLoadingViewHide()
    }

    override fun onWrongAnswer() {
        runOnUiThread(mOnWrongAnswerRunnable)
    }

    protected open fun updateIvCount(completeCount: Int) {

    }

    protected inner class OnWrongAnswerRunnable : Runnable {
        override fun run() {
            // Enables help at once after a mistake, without waiting for the 60 s timer.
            mIsAnswerGreat = false
            playWrongAnswerVoice()
            setHelpBtnEnable(true);
            reportQuestionWrong()
        }
    }

    private inner class OnCompleteCountChangeRunnable : Runnable {
        override fun run() {
            if (mIsAnswerGreat) {
                mRightAnswerCount++
            }
            // The guard keeps the index within the list: a count of 3 stores the result for
            // mQuestionList[2], while 0 or a count above the size stores nothing.
            if (mCompleteCount <= mQuestionList.size && mCompleteCount > 0) {
                mQuestionResult.put(mQuestionList[mCompleteCount - 1].qid, mIsAnswerGreat)
            }
            reportQuestionRight()
            playRightAnswerVoice()
            mIsClickHelpBtn = false
            setHelpBtnEnable(false)
            updateIvCount(mCompleteCount)
            // Restarts per-item timing for the next question.
            mItemStartTime = System.currentTimeMillis()
            mItemSpentTime = 0L
            // Reset last, because the steps above read the old value.
            mIsAnswerGreat = true
        }
    }
}
