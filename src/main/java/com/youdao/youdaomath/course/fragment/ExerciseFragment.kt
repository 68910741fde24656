/*
 * Shared base for AI-class exercise steps: reads the question chain and course ids from the
 * fragment arguments, loads the chain's questions into the exercise web view, and starts the
 * page's scripts only once the loading cover has gone. Teardown releases the voice and sound
 * players and cancels the pending help task. exerciseContinue resets the answer counters and
 * replays the same questions.
 */
package com.youdao.youdaomath.course.fragment

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.youdao.youdaomath.bean.aicourse.AiCourseDetailChain
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.utils.LogHelper

abstract class ExerciseFragment<VM : BaseViewModel, DB : ViewBinding> :
    BaseExerciseFragment<VM, DB>() {

    var questionData: AiCourseDetailChain? = null
    private var courseId: Long? = 0
    private var chapterId: Long? = 0
    private var lessonId: Long? = 0
    private var lessonName: String? = "0"
    private var lessonIcon: String? = "0"

    override fun readIntent() {
        super.readIntent()
        arguments?.let {
            // Null when the argument is missing, which leaves initControls with nothing to load.
            questionData = it.getSerializable("tag_exercise_question_info") as AiCourseDetailChain?
            courseId = it.getLong("courseId", 0)
            chapterId = it.getLong("chapterId", 0)
            lessonId = it.getLong("lessonId", 0)
            lessonName = it.getString("lessonName")
            lessonIcon = it.getString("lessonIcon")

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }


    override fun initViewModel() {

    }


    override fun initControls(savedInstanceState: Bundle?) {

        val questionList = questionData?.questionList
        // A null or empty list loads nothing and leaves mQuestionList unchanged.
        if (questionList != null && questionList.size > 0) {
            LogHelper.e(tag, "size::${questionList.size}")
            exerciseView!!.loadExerciseData(questionList)
            mQuestionList = questionList
        }
    }

    open fun onExerciseChange() {
        exerciseView!!.compileShutUpTTS()
    }


    override fun beforeDestroy() {
        super.beforeDestroy()
        // Both player singletons are shut down and the completion listener is dropped when the
        // view is torn down.
        VoicePlayer.getInstance().exitPlayer()
        SoundPlayer.getInstance().exitPlayer()
        myVoiceOnCompletionListener = null
        cancelPreEnableHelpTask()
    }


    /**
     * Starting the page's scripts only after the cover is gone keeps questions from running behind
     * it; a detached view skips this.
     */
    override fun onLoadingViewHide() {
        super.onLoadingViewHide()
        if (isViewDisconnect) return

        //动画结束后，启动网页js
        exerciseView!!.clientReady()
    }


    /**
     * Clears the completion count, right-answer count and recorded results before replaying
     * mQuestionList, and disables the help button again.
     */
    open fun exerciseContinue() {
        mCompleteCount = 0
        mRightAnswerCount = 0
        mQuestionResult.clear()
        exerciseView!!.exerciseTryAgain(mQuestionList)
        mIsAnswerGreat = true
        setHelpBtnEnable(false)
    }

}
