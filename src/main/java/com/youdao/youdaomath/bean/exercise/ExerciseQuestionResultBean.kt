/*
 * Pairs a question's id with whether the answer was right.
 */
package com.youdao.youdaomath.bean.exercise

data class ExerciseQuestionResultBean(var questionId: Long, val right: Boolean)
