/*
 * Drives a small multiplication quiz that the view binds to through question. A tapped choice goes
 * to onChosen; a correct tap sets resultFlow to true, which nothing here resets, and a wrong tap
 * swaps in a freshly randomised Question.
 */
package com.youdao.youdaomath.viewmodel

import androidx.databinding.ObservableField
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class EyeProtectionViewModel : BaseViewModel(MathApplication.instance) {
    var question = ObservableField(Question())
    /**
     * Captured once, this serves only as a receiver for copy, since all three constructor
     * arguments are replaced there.
     */
    private val currentQuestion: Question = question.get()!!
    val resultFlow = MutableStateFlow(false)

    fun onChosen(index: Int) {
        if (question.get()?.isCorrect(index) == true) {
            resultFlow.value = true
        } else {
            // Passing the chosen index as prevClick keeps the new answer out of that slot.
            question.set(
                currentQuestion.copy(
                    index,
                    Question.getRandomArgs(),
                    Question.getRandomChoices()
                )
            )
        }
    }

}
