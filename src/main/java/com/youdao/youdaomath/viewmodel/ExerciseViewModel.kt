package com.youdao.youdaomath.viewmodel

import androidx.lifecycle.MutableLiveData
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel
import com.youdao.youdaomath.bean.exercise.ExerciseQuestionResultBean
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.repository.exercise.ExerciseNetWork
import org.greenrobot.eventbus.EventBus

class ExerciseViewModel : BaseViewModel(MathApplication.instance) {
    private val exerciseNetWork by lazy { ExerciseNetWork.getInstance() }
    var exerciseViewModel = MutableLiveData<ExerciseQuestionJsonDataModel>()

    /**
     * The loaded questions are delivered by assigning them to exerciseViewModel, so observers of
     * that LiveData receive them.
     */
    fun getExerciseInfo(courseId: Long, chapterId: Long, lessonId: Long) {
        launchOnlyResult(
            { exerciseNetWork.getExerciseInfo(courseId, chapterId, lessonId) },
            { exerciseViewModel.value = it }
        )
    }

    fun uploadExerciseInfo(
        courseId: Long,
        chapterId: Long,
        lessonId: Long,
        answerList: ArrayList<ExerciseQuestionResultBean>
    ) {
        // The upload response is posted on the default EventBus instead of LiveData, so only
        // registered subscribers receive it.
        launchOnlyResult(
            {
                val params = HashMap<Any, Any>()
                params["courseId"] = courseId
                params["chapterId"] = chapterId
                params["lessonId"] = lessonId
                params["answerList"] = answerList
                exerciseNetWork.uploadExerciseInfo(params)
            },
            { EventBus.getDefault().post(it) })
    }
}
