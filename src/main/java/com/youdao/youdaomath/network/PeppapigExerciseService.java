/*
 * Declares the Retrofit calls for two exercise events, each on its own path. URL covers family
 * info, unlock state, the medal handbook, exercises, result submission, info updates, light state
 * and sharing. URL_PJ_MASKS covers only fetching and submitting exercises. Each call names the
 * server action in its method parameter and sends keyfrom, and both exercise pairs decode into the
 * same question and result models.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.PeppapigExerciseQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigExerciseResultJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigFamilyMedalJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigInfoJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigShareJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigStateJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigUpdateJsonDataModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PeppapigExerciseService {

    /**
     * Usage:
     * 小猪佩奇小王国
     */
    String URL = "yxt/api/EPBHLittleKingdom";
    /**
     * Actions on this path are picked by plain strings such as getExercise and submitExercise,
     * which PayCourseService also sends to its own BASE_URL; the path alone keeps them apart.
     */
    String URL_PJ_MASKS = "yxt/api/event/PJMasks";

    /**
     * method
     */
    String METHOD_GET_PEPPAPIG_INFO = "getPPigInfo";//获取小猪佩奇家族信息
    String METHOD_UPDATE_PEPPAPIG_INFO = "updatePPigInfo";//更新小猪佩奇家族信息
    String METHOD_GET_PEPPAPIG_EXERCISE = "getPPigExercise";
    String METHOD_SUBMIT_PEPPAPIG_EXERCISE = "submitPPigExercise";
    String METHOD_GET_PEPPAPIG_FAMILY_MEDAL = "getIllustratedHandbook";
    String METHOD_GET_PEPPAPIG_STATE = "getPPigState";
    /**
     * sharePeppapig, like updatePeppapigInfo, posts only method and keyfrom, so what the server
     * does depends on the method string alone.
     */
    String METHOD_SHARE_PEPPAPIG = "share";
    /**
     * updatePeppapigFamilyLightState returns a raw ResponseBody, unlike the other calls on URL, so
     * the caller must read it and close it.
     */
    String METHOD_UPDATE_PEPPAPIG_FAMILY_LIGHT_STATE = "updateLightState";

    String METHOD_GET_PJ_MASKS_EXERCISE = "getExercise";
    String METHOD_SUBMIT_PJ_MASKS_EXERCISE = "submitExercise";

    /**
     * Usage:
     * 获取小猪佩奇家族信息
     */
    @GET(URL)
    Call<PeppapigInfoJsonDataModel> getPeppapigInfo(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取小猪佩奇家族解锁状态
     */
    @POST(URL)
    Call<PeppapigStateJsonDataModel> getPeppapigState(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取小猪佩奇家族解锁图鉴
     */
    @GET(URL)
    Call<PeppapigFamilyMedalJsonDataModel> getPeppapigFamilyMedal(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取小猪佩奇习题
     */
    @GET(URL)
    Call<PeppapigExerciseQuestionJsonDataModel> getPeppapigExercise(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 提交小猪佩奇习题
     */
    @FormUrlEncoded
    @POST(URL)
    Call<PeppapigExerciseResultJsonDataModel> submitPeppapigExercise(@Field("method") String method,
                                                                     @Field("quizId") String quizId,
                                                                     @Field("questionResult") String questionResult,
                                                                     @Field("keyfrom") String keyfrom);

    /**
     * Usage:
     * 更新小猪佩奇家族信息
     */
    @FormUrlEncoded
    @POST(URL)
    Call<PeppapigUpdateJsonDataModel> updatePeppapigInfo(@Field("method") String method, @Field("keyfrom") String keyfrom);

    /**
     * Usage:
     * 更新小猪佩奇家族图鉴亮灯状态
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> updatePeppapigFamilyLightState(@Field("method") String method, @Field("keyfrom") String keyfrom);

    /**
     * Usage:
     * 分享小猪佩奇家族信息
     */
    @FormUrlEncoded
    @POST(URL)
    Call<PeppapigShareJsonDataModel> sharePeppapig(@Field("method") String method, @Field("keyfrom") String keyfrom);


    /**
     * Usage:
     * 获取PJ Masks习题
     */
    @GET(URL_PJ_MASKS)
    Call<PeppapigExerciseQuestionJsonDataModel> getPJMasksExercise(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Posts quizId and questionResult with the same field names and result model as
     * submitPeppapigExercise, but to URL_PJ_MASKS.
     */
    @FormUrlEncoded
    @POST(URL_PJ_MASKS)
    Call<PeppapigExerciseResultJsonDataModel> submitPJMasksExercise(@Field("method") String method,
                                                                    @Field("quizId") String quizId,
                                                                    @Field("questionResult") String questionResult,
                                                                    @Field("keyfrom") String keyfrom);
}
