/*
 * Declares two form-posted Retrofit calls on the quiz path URL: one fetches the daily training
 * questions for a given cid, and the other submits a quiz result.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.DailyTrainingQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.SubmitQuickQuizResultJsonDataModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuickExerciseService {
    /**
     * 每日习题
     */
    String URL = "yxt/api/quiz";

    /**
     * method
     */
    String METHOD_GET_DAILY_TRAINING = "getQuickQuiz";
    String METHOD_SUBMIT_QUICK_QUIZ = "submitQuickQuiz";
    @FormUrlEncoded
    @POST(URL)
    Call<DailyTrainingQuestionJsonDataModel> getTrainingInfo(@Field("method") String method, @Field("cid") long cid, @Field("keyfrom") String keyfrom);

    /**
     * Sends quizId and the answers as the single string questionResult. Both calls share URL, so
     * only the method field tells them apart.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<SubmitQuickQuizResultJsonDataModel> submitQuickQuiz(@Field("method") String method,
                                                             @Field("quizId") String quizId,
                                                             @Field("questionResult") String questionResult,
                                                             @Field("keyfrom") String keyfrom);
}
