/*
 * Serializable chain record with optional round and question lists; chainStatus is its only
 * mutable field.
 */
package com.youdao.youdaomath.bean.aicourse

import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.bean.ringmatch.RoundExerciseQuestionJsonDataModel
import java.io.Serializable

data class AiCourseDetailChain (
    val chainId : Long?,
    val chainType : Int?,
    var chainStatus : Int? ,
    val roundList : ArrayList<RoundExerciseQuestionJsonDataModel.RoundInfoWrapperData>? ,
    val questionList : ArrayList<QuestionInfo>?
) : Serializable {

}
