/*
 * Runs an exercise web view in a fixed mode 2, letting callers restart from the first question,
 * jump to a given question index, or remove a question from the list held by the base class.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.util.AttributeSet

class MatchExerciseWebView(context: Context?, attrs: AttributeSet?) :
    ExerciseWebView(context!!, attrs) {
    fun reloadExercise() {
        if (mQuestionInfoList == null || mQuestionInfoList!!.size == 0) return
        mExerciseCompleteCount = 0
        loadNextExercise()
    }

    fun loadExercise(index: Int) {
        mExerciseCompleteCount = index
        if (mQuestionInfoList == null) return
        if (mExerciseCompleteCount < mQuestionInfoList!!.size) loadNextExercise()
    }

    fun removeQuestion(index: Int) {
        if (mQuestionInfoList == null) return
        if (mExerciseCompleteCount < mQuestionInfoList!!.size) mQuestionInfoList!!.removeAt(index)
    }

    /**
     * Reads always return 2; writes are ignored.
     */
    override var exerciseMode: Int
        get() = 2
        set(value) {}

    override fun destroy() {
        super.destroy()
        mExerciseStatusChangeListener = null
    }
}
