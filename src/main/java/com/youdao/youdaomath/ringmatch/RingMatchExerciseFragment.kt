/*
 * Runs one round of the ring match in an ExerciseWebView and reports each outcome to
 * RingMatchActivity. Questions come from the fragment arguments and are handed to the web view in
 * onViewCreated. Each onExerciseReady starts the activity's challenge timer. A right answer or a
 * timeout goes through challengeResult, which records a QuestionResult in the activity's list and
 * reports the running streak through updateStatus. onAnimationEnd then either leaves the page on a
 * round success or failure, or loads the next question, wrapping to the start when the list runs
 * out.
 */
package com.youdao.youdaomath.ringmatch

import android.os.Bundle
import android.view.View
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.bean.ringmatch.QuestionResult
import com.youdao.youdaomath.bean.ringmatch.RoundExerciseQuestionJsonDataModel
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentRingMatchExerciseBinding
import com.youdao.youdaomath.ui.ringmatch.RingMatchListener
import com.youdao.youdaomath.view.ExerciseWebView

class RingMatchExerciseFragment :
    BaseRingMatchFragment<NoViewModel, FragmentRingMatchExerciseBinding>(),
    ExerciseWebView.OnExerciseStatusChangeListener, RingMatchListener {
    /**
     * Index of the current question in mQuestionList. It is reset to 0 once it reaches the list
     * size.
     */
    private var mFinishCount: Int = 0
    private var mIsExerciseReady: Boolean = false
    private var mResult: Result? = null
    private var mRoundInfoWrapperData: RoundExerciseQuestionJsonDataModel.RoundInfoWrapperData? =
        null
    private var mQuestionList: MutableList<QuestionInfo> = ArrayList<QuestionInfo>()
    private lateinit var mVoicePlayer: VoicePlayerUnMute
    private val TAG = "RingMatch"
    @Volatile
    private var mCurrentQuestionResult = -1

    override fun layoutId(): Int {
        // A fresh Result is made each time the layout id is requested, which resets the streak to
        // not-right with a count of 0.
        mResult = Result()
        return R.layout.fragment_ring_match_exercise
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.clLayout.radius = AdaptScreenUtils.pt2Px(46f).toFloat()
        mBinding.wvRingMatch.hasClientReady = true
        mBinding.wvRingMatch.loadExerciseData(mQuestionList)
        mBinding.wvRingMatch.setOnExerciseStatusChangeListener(this)
        mVoicePlayer = VoicePlayerUnMute()
    }

    override fun initControls(bundle: Bundle?): Unit {
        getBundle()
    }


    fun getBundle() {
        // Without arguments, or without the parcel under that key, mQuestionList stays empty.
        val bundle: Bundle = arguments ?: return
        mRoundInfoWrapperData =
            bundle.getParcelable<RoundExerciseQuestionJsonDataModel.RoundInfoWrapperData>("tag_exercise_question_info")
        if (mRoundInfoWrapperData == null) return
        mQuestionList = mRoundInfoWrapperData!!.questions
    }

    /**
     * Resets the per-question result to -1. It then posts startChallenge to the main thread, using
     * the question's timeComplete as the limit, or 15000 when timeComplete is zero or less.
     */
    override fun onExerciseReady() {
        mCurrentQuestionResult = -1
        mIsExerciseReady = true
        mBinding.root.post(Runnable {
            mActivity.startChallenge(
                if (mQuestionList[mFinishCount].timeComplete > 0) mQuestionList[mFinishCount].timeComplete else 15000,
                this
            )
        })
    }

    override fun onCompleteCountChange(count: Int) {
    }

    override fun onRightAnswer(count: Int) {
        ToastUtil.stepLog(TAG, count.toString())
        mBinding.root.post {
            // A right answer with no earlier attempt gives 1. A right answer after onWrongAnswer
            // has set 0 gives 2.
            mCurrentQuestionResult = if (mCurrentQuestionResult == -1) {
                1
            } else {
                2
            }
            challengeResult(true)
        }
    }

    private fun challengeResult(isAnswerRight: Boolean) {
        ToastUtil.stepLog(TAG, isAnswerRight.toString())
        // Drops a second outcome for the same question, for example a timeout that arrives after a
        // right answer was already handled.
        if (!mIsExerciseReady) {
            return
        }
        // The bounds check only guards the list index. The streak is still updated and reported
        // below even when nothing is recorded.
        if (mFinishCount < mQuestionList.size && mFinishCount >= 0) {
            val questionResult: MutableList<QuestionResult> = mActivity.questionResult
            val result = QuestionResult()
            result.payKnowledgeId = mQuestionList[mFinishCount].qid
            result.setResult(mCurrentQuestionResult)
            questionResult.add(result)
        }
        mIsExerciseReady = false
        setResult(isAnswerRight)
        mActivity.updateStatus(mResult!!.isAnswerRight, mResult!!.count)
    }

    // counts consecutive right answers; any other outcome restarts the count at 1
    private fun setResult(answerRight: Boolean) {
        ToastUtil.stepLog(TAG, "setResult" + answerRight)
        if (mResult == null) {
            mResult = Result()
            mResult!!.isAnswerRight = answerRight
            if (mResult != null) mResult!!.count += 1
        } else {
            // The count grows only while answers stay right. For example, right, right, wrong,
            // right gives counts 1, 2, 1, 1, and two wrong answers in a row also give 1.
            if (mResult!!.isAnswerRight == answerRight && mResult!!.isAnswerRight) {
                mResult!!.count += 1
            } else {
                mResult!!.isAnswerRight = answerRight
                mResult!!.count = 1
            }
        }
    }

    /**
     * Only marks the question. The outcome is reported later by onRightAnswer, as 2, or by
     * onTimeout.
     */
    override fun onWrongAnswer() {
        mCurrentQuestionResult = 0
    }

    override fun onTimeout() {
        mCurrentQuestionResult = 0
        challengeResult(false)
    }

    /**
     * challengeStatus 1 ends the round as won and 2 ends it as lost. Any other value continues the
     * round with the next question.
     */
    override fun onAnimationEnd(isAnswerRight: Boolean, challengeStatus: Int) {
        if (challengeStatus == 1) {
            // When currentRound equals maxRound - 1, the success page follows after 500 ms.
            // Otherwise the fox animation and sound play, and the next page follows 500 ms after
            // the sound ends.
            if (mActivity.currentRound == mActivity.maxRound - 1) {
                mBinding.root.postDelayed(
                    { onNextPage("challenge_success") }, 500
                )
                return
            }
            mBinding.clFoxRoundSuccess.visibility = View.VISIBLE
            mVoicePlayer.play(R.raw.ring_match_fox_round_success)
            mBinding.lvFoxRoundSuccess.playAnimation()
            mVoicePlayer.setOnCompletionListener {
                // Clearing the listener inside itself keeps it from firing again on a later play.
                mVoicePlayer.setOnCompletionListener(null)
                mBinding.root.postDelayed({ onNextPage() }, 500)
            }
            return
        } else if (challengeStatus == 2) {
            onNextPage("challenge_fail")
            return
        }
        mFinishCount++
        ToastUtil.stepLog(TAG, "nextQuestion: " + mFinishCount + " " + mQuestionList.size)
        // Past the last question, the exercise is reloaded from index 0, so a round keeps looping
        // over its questions.
        if (mFinishCount >= mQuestionList.size) {
            mFinishCount = 0
            mBinding.wvRingMatch.reloadExercise()
            mBinding.wvRingMatch.clientReady()
        } else {
            // A right answer loads the next question with loadExercise, while a timeout uses
            // loadExerciseWhenWrong.
            if (isAnswerRight) {
                mBinding.wvRingMatch.loadExercise()
                mBinding.wvRingMatch.clientReady()
            } else {
                mBinding.wvRingMatch.loadExerciseWhenWrong()
                mBinding.wvRingMatch.clientReady()
            }
        }
    }

    /**
     * Skips the current question without recording a result. It returns false when no question is
     * ready, so a call made during loading or after an outcome does nothing.
     */
    fun nextQuestion(): Boolean {
        if (!mIsExerciseReady) {
            return false
        }
        mIsExerciseReady = false
        mFinishCount++
        ToastUtil.stepLog(TAG, "nextQuestion: " + mFinishCount + " " + mQuestionList.size)
        if (mFinishCount >= mQuestionList.size) {
            mFinishCount = 0
            mBinding.wvRingMatch.reloadExercise()
            mBinding.wvRingMatch.clientReady()
        } else {
            mBinding.wvRingMatch.loadExerciseWhenWrong()
            mBinding.wvRingMatch.clientReady()
        }
        return true
    }

    override fun onDestroyView() {
        mBinding.wvRingMatch.destroy()
        super.onDestroyView()
        // Clearing the completion listener stops a sound that finishes after the view is gone from
        // posting onNextPage.
        mVoicePlayer.setOnCompletionListener(null)
    }

    override fun onRenderError() {
    }

    /**
     * Holds the current streak: whether the last reported outcome was right, and how many right
     * answers in a row led to it.
     */
    private class Result {
        var isAnswerRight:Boolean = false
        var count:Int = 0
    }
}
