/*
 * Fetches a lesson's exercise questions and submits the answers, along two separate paths. The
 * newer path hands ExerciseNetWork calls to BaseViewModel.launchOnlyResult as a request block and
 * a result block. Fetched questions land in the public exerciseViewModel LiveData, while an upload
 * result is posted on the default EventBus. The older path calls the Retrofit ExerciseService
 * directly with enqueue and keeps one lazily created LiveData per request type. When a submission
 * reports new medals, that path chains a MedalService request before it posts anything.
 */
package com.youdao.youdaomath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel
import com.youdao.youdaomath.bean.exercise.ExerciseQuestionResultBean
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.datamodel.DoExerciseResultJsonDataModel
import com.youdao.youdaomath.datamodel.MedalJsonDataModel
import com.youdao.youdaomath.livedata.Medal
import com.youdao.youdaomath.network.ExerciseService
import com.youdao.youdaomath.network.MedalService
import com.youdao.youdaomath.network.NetWorkHelper
import com.youdao.youdaomath.repository.exercise.ExerciseNetWork
import com.youdao.youdaomath.utils.LogHelper
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Made by the current screens without arguments, by the older ones' ViewModelProviders with the application. */
class ExerciseViewModel @JvmOverloads constructor(application: Application = MathApplication.instance) : BaseViewModel(application) {
    /**
     * The singleton is fetched on the first call to either newer request method, not when the
     * ViewModel is constructed.
     */
    private val exerciseNetWork by lazy { ExerciseNetWork.getInstance() }
    /**
     * Only getExerciseInfo's result block writes this, and each successful fetch replaces the
     * previous value.
     */
    var exerciseViewModel = MutableLiveData<ExerciseQuestionJsonDataModel>()

    fun getExerciseInfo(courseId: Long, chapterId: Long, lessonId: Long) {
        // The three ids go to ExerciseNetWork unchanged.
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
        // No LiveData carries the upload result; whatever the request returns is posted on the
        // default EventBus, so only subscribers registered there for that type receive it.
        launchOnlyResult(
            {
                // The map is built inside the request block and keyed by the parameter names, and
                // ExerciseNetWork receives the whole map as its single argument.
                val params = HashMap<Any, Any>()
                params["courseId"] = courseId
                params["chapterId"] = chapterId
                params["lessonId"] = lessonId
                params["answerList"] = answerList
                exerciseNetWork.uploadExerciseInfo(params)
            },
            { EventBus.getDefault().post(it) })
    }

    /*
     * Older version (view.ExerciseActivity): questions of one knowledge item and the submission of
     * its answers, through network.ExerciseService. Each getter creates its LiveData on first use,
     * starts a new request on every call and returns the same instance. A non-2xx status or a
     * network failure only logs and posts nothing.
     */
    private var questionList: MutableLiveData<ExerciseQuestionJsonDataModel>? = null
    private var doExerciseResult: MutableLiveData<DoExerciseResultJsonDataModel>? = null

    fun getQuestionList(knowledgeItemId: Long): MutableLiveData<ExerciseQuestionJsonDataModel> {
        // Reusing the instance lets an observer attached after an earlier call still see later
        // questions. If two calls overlap, the value left behind is whichever response arrives
        // last.
        val liveData = questionList ?: MutableLiveData<ExerciseQuestionJsonDataModel>().also { questionList = it }
        // The service proxy is created on every call from the shared cookieRetrofit, and
        // METHOD_GET_EXERCISE and KEY_FROM are fixed arguments.
        NetWorkHelper.getInstance().cookieRetrofit.create(ExerciseService::class.java)
            .getExerciseInfo(ExerciseService.METHOD_GET_EXERCISE, knowledgeItemId, NetWorkHelper.KEY_FROM)
            .enqueue(object : Callback<ExerciseQuestionJsonDataModel> {
                override fun onResponse(
                    call: Call<ExerciseQuestionJsonDataModel>,
                    response: Response<ExerciseQuestionJsonDataModel>
                ) {
                    if (!response.isSuccessful) {
                        return
                    }
                    // A 2xx response without a body sets the value to null, so observers of this
                    // LiveData can receive null.
                    liveData.value = response.body()
                }

                override fun onFailure(call: Call<ExerciseQuestionJsonDataModel>, t: Throwable) {
                    LogHelper.e(TAG, "onFailure::$t")
                }
            })
        return liveData
    }

    /**
     * result is "qid:true,qid:false,..." as view.ExerciseActivity builds it. When new medals were
     * earned, posting waits for the medal catalogue so observers get the result with its
     * obtained-medal list filled in.
     */
    fun getDoExerciseResult(
        knowledgeItemId: Long,
        result: String,
        finish: Boolean,
        knowledgeId: Long
    ): MutableLiveData<DoExerciseResultJsonDataModel> {
        val liveData = doExerciseResult ?: MutableLiveData<DoExerciseResultJsonDataModel>().also { doExerciseResult = it }
        NetWorkHelper.getInstance().cookieRetrofit.create(ExerciseService::class.java)
            .doExercise(ExerciseService.METHOD_DO_EXERCISE, knowledgeItemId, result, finish, knowledgeId, NetWorkHelper.KEY_FROM)
            .enqueue(object : Callback<DoExerciseResultJsonDataModel> {
                override fun onResponse(
                    call: Call<DoExerciseResultJsonDataModel>,
                    response: Response<DoExerciseResultJsonDataModel>
                ) {
                    if (!response.isSuccessful) {
                        return
                    }
                    // Unlike getQuestionList, a successful response with no body posts nothing
                    // here.
                    val body = response.body() ?: return
                    // If newMedals has, say, two entries, posting waits for loadObtainMedals. A
                    // null or empty list posts the body immediately, with obtainMedalList as
                    // received.
                    if (!body.newMedals.isNullOrEmpty()) {
                        loadObtainMedals(body, liveData)
                    } else {
                        liveData.value = body
                    }
                }

                override fun onFailure(call: Call<DoExerciseResultJsonDataModel>, t: Throwable) {
                    LogHelper.e(TAG, "onFailure::$t")
                }
            })
        return liveData
    }

    /**
     * The result is posted only if the catalogue request succeeds and returns medals.
     */
    private fun loadObtainMedals(
        result: DoExerciseResultJsonDataModel,
        liveData: MutableLiveData<DoExerciseResultJsonDataModel>
    ) {
        NetWorkHelper.getInstance().cookieRetrofit.create(MedalService::class.java)
            .getMedals(MedalService.METHOD_GET_MEDALS, NetWorkHelper.KEY_FROM)
            .enqueue(object : Callback<MedalJsonDataModel> {
                override fun onResponse(call: Call<MedalJsonDataModel>, response: Response<MedalJsonDataModel>) {
                    if (!response.isSuccessful) {
                        return
                    }
                    val medalList = response.body()?.medals
                    if (!medalList.isNullOrEmpty()) {
                        val obtainMedalList = ArrayList<Medal>()
                        // Catalogue medals are flagged as obtained in place, once for each new
                        // medal with the same mid.
                        for (userMedal in result.newMedals) {
                            // Example: newMedals mids [3, 3] against a catalogue holding one medal
                            // with mid 3 put that same medal object into the list twice.
                            for (medal in medalList) {
                                if (medal.mid == userMedal.mid) {
                                    medal.isObtain = true
                                    obtainMedalList.add(medal)
                                }
                            }
                        }
                        // The list follows newMedals order. A new medal whose mid is absent from
                        // the catalogue adds nothing, so the posted list can be empty.
                        result.obtainMedalList = obtainMedalList
                        liveData.value = result
                    }
                }

                override fun onFailure(call: Call<MedalJsonDataModel>, t: Throwable) {
                    LogHelper.e(TAG, "onFailure::$t")
                }
            })
    }

    companion object {
        private const val TAG = "ExerciseViewModel"
    }
}
