/*
 * Retrofit declarations for exercises. Questions for a knowledge item and the exercise progress
 * are fetched by GET, and an answer is submitted by a form POST. Fetching questions uses the
 * systematic-course endpoint, while the other two calls use the exercise endpoint. All three calls
 * return converter-built models and send keyfrom.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.DoExerciseResultJsonDataModel;
import com.youdao.youdaomath.datamodel.ExerciseFoxProgressJsonDataModel;
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExerciseService {

    String URL = "yxt/api/exercise";
    String URL_NEW = "yxt/api/systematicCourse";

    String METHOD_GET_EXERCISE = "getVipQuestionList";
    String METHOD_DO_EXERCISE = "doExercise";
    String METHOD_GET_EXERCISE_PROGRESS = "getExerciseProgress";

    /**
     * The same knowledge item id is sent as knowledgeItemId here but as kid in doExercise.
     */
    @GET(URL_NEW)
    Call<ExerciseQuestionJsonDataModel> getExerciseInfo(@Query("method") String method,
                                                    @Query("knowledgeItemId") long kid,
                                                    @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    /**
     * Field values are sent as text, with booleans as true or false and longs in decimal, for
     * example finish=true&kid=42.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<DoExerciseResultJsonDataModel> doExercise(@Field("method") String method,
                                                   @Field("eid") long eid,
                                                   @Field("questionResult") String result,
                                                   @Field("finish") boolean finish,
                                                   @Field("kid") long kid,
                                                   @Field(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    @GET(URL)
    Call<ExerciseFoxProgressJsonDataModel> getExerciseProgress(@Query("method") String method,
                                                               @Query("courseId") long cid,
                                                               @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);
}
