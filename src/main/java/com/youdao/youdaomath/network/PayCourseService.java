/*
 * Declares the Retrofit calls for the paid course: plans, monthly knowledge lists, knowledge item
 * details, exercises and challenges, and submitting results, watched videos and study time. It
 * also covers parent tests, products, trial enrolment and jigsaw info. Almost every call goes to
 * BASE_URL and names its server action through the method parameter, usually with a keyfrom tag.
 * The exception is createPayCourseOrder, which posts to its own path without a method. Reads use
 * GET with query parameters and writes use form-encoded POST, and a few calls return a raw
 * ResponseBody that the caller must parse and close.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.JigsawInfoDataModel;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseParentTestJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseProductJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitChallengeExerciseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitExerciseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitVideoJsonDataModel;
import com.youdao.youdaomath.datamodel.PayExerciseChallengeQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PayExerciseQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeItemJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeJsonDataModel;
import com.youdao.youdaomath.livedata.PayCourseOrder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds only constants and abstract calls; Retrofit builds the implementation, so each method
 * returns an unstarted Call that must be run with execute or enqueue.
 */
public interface PayCourseService {

    /**
     * 付费课
     */
    String BASE_URL = "yxt/api/improvePlan";

    /**
     * A path outside BASE_URL: createPayCourseOrder posts productId and keyfrom here with no
     * method field, so none of the method constants below apply to it.
     */
    String PAY_COURSE_CREATE_ORDER_URL = "kwx/api/app/chargeableCourse/createOrder";

    /**
     * method
     */
    String METHOD_GET_PAY_COURSE_PLAN = "getPayCoursePlan"; // 获取学习规划
    String METHOD_GET_PAY_COURSE_INFO = "getPayCourseUserInfo"; // 获取付费课程信息
    String METHOD_GET_KNOWLEDGE_MAP = "getKnowledgeMap"; // 获取知识图谱
    String METHOD_GET_PAY_KNOWLEDGE_USER_INFO = "getPayKnowledgeUserInfo"; // 按月获取知识点列表
    String METHOD_GET_PAY_KNOWLEDGE_ITEM_INFO = "getPayCourseUserItemInfo"; // 获取知识点内容信息
    /**
     * The same string as METHOD_GET_PJ_MASKS_EXERCISE in PeppapigExerciseService; the two never
     * clash because they are sent to different paths.
     */
    String METHOD_GET_PAY_EXERCISE = "getExercise"; // 获取练习册信息
    String METHOD_GET_PAY_EXERCISE_CHALLENGE = "getExerciseGame"; // 获取知识点挑战题
    /**
     * Likewise shares its string with METHOD_SUBMIT_PJ_MASKS_EXERCISE, and only the path tells the
     * two apart.
     */
    String METHOD_SUBMIT_PAY_EXERCISE = "submitExercise"; // 提交付费课练习册
    /**
     * The value sent is submitUserInfo, so search for that string when tracing study-time
     * submissions. submitPayExerciseUseTime takes payCourseId and useTime as boxed Long, and
     * Retrofit drops any field whose value is null.
     */
    String METHOD_SUBMIT_PAY_EXERCISE_USE_TIME = "submitUserInfo"; // 提交付费课学习时长
    String METHOD_SUBMIT_PAY_CHALLENGE_EXERCISE = "submitExerciseGame"; // 提交付费课挑战结果
    /**
     * submitPayCourseVideo takes payKnowledgeItemId as a boxed Long, so a null id reaches the
     * server with no payKnowledgeItemId field at all.
     */
    String METHOD_SUBMIT_PAY_COURSE_VIDEO = "submitVideo"; // 提交付费课视频情况
    String METHOD_GET_LEARNING_REPORT = "getLearningReport"; // 获取学习报告
    String METHOD_GET_PAY_COURSE_PARENT_TEST = "getEvaluationPayKnowledge"; // 获取家长测评知识点
    String METHOD_GET_PAY_COURSE_PRODUCT = "getProductPayCourse"; // 获取付费课商品列表
    String METHOD_JOIN_EXPERIENCE_COURSE = "joinExperienceCourse"; // 加入体验课
    String METHOD_GET_JIGSAW_INFO = "getJigsawInfo"; // 获取拼图信息


    /**
     * 获取学习规划
     *
     * @param method
     * @param keyfrom
     * @return
     */
    @GET(BASE_URL)
    Call<PayCourseJsonDataModel> getPayCourseInfo(@Query("method") String method, @Query("keyfrom") String keyfrom);


    /**
     * Usage:
     * 获取付费课信息
     */
    @GET(BASE_URL)
    Call<ResponseBody> getPayCourseUserInfo(@Query("method") String method);


    /**
     * Usage:
     * 获取learn-web页面的相关信息
     */
    @GET(BASE_URL)
    Call<ResponseBody> getPayCourseWebViewInfo(@Query("method") String method, @Query("payCourseId") long payCourseId);

    /**
     * 按月获取知识点列表
     *
     * @param method
     * @param month
     * @return
     */
    @GET(BASE_URL)
    Call<PayKnowledgeJsonDataModel> getPayKnowledgeUserInfo(@Query("method") String method, @Query("month") int month, @Query("payCourseId") long payCourseId, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取练习册信息
     */
    @GET(BASE_URL)
    Call<PayExerciseQuestionJsonDataModel> getPayExercise(@Query("method") String method, @Query("payKnowledgeItemId") long payKnowledgeItemId, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取付费课挑战题的信息
     */
    @GET(BASE_URL)
    Call<PayExerciseChallengeQuestionJsonDataModel> getPayExerciseChallenge(@Query("method") String method, @Query("payKnowledgeId") long payKnowledgeId, @Query("quizId") String quizId, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 提交付费课练习册
     */
    @FormUrlEncoded
    @POST(BASE_URL)
    Call<PayCourseSubmitExerciseJsonDataModel> submitPayExercise(@Field("method") String method,
                                                                 @Field("payKnowledgeItemId") long payKnowledgeItemId,
                                                                 @Field("payKnowledgeItemSourceType") int payKnowledgeItemSourceType,
                                                                 @Field("quizId") String quizId,
                                                                 @Field("strQuestionResult") String questionResult,
                                                                 @Field("keyfrom") String keyfrom);
    /**
     * Usage:
     * 提交付费课习题学习时长
     */
    @FormUrlEncoded
    @POST(BASE_URL)
    Call<ResponseBody> submitPayExerciseUseTime(@Field("method") String method, @Field("payCourseId") Long payCourseId, @Field("useTime") Long useTime);


    /**
     * Usage:
     * 根据知识点id获取该知识点的详细信息
     */
    @GET(BASE_URL)
    Call<PayKnowledgeItemJsonDataModel> getPayKnowledgeItemInfo(@Query("method") String method, @Query("payKnowledgeId") long payKnowledgeId, @Query("keyfrom") String keyfrom);

    /**
     * Usage:
     * 提交付费课的挑战练习册
     */
    @FormUrlEncoded
    @POST(BASE_URL)
    Call<PayCourseSubmitChallengeExerciseJsonDataModel> submitPayChallengeExercise(@Field("method") String method,
                                                                                   @Field("payKnowledgeId") long payKnowledgeId,
                                                                                   @Field("quizId") String quizId,
                                                                                   @Field("strQuestionResult") String questionResult,
                                                                                   @Field("keyfrom") String keyfrom);

    /**
     * Usage:
     * 提交网课课讲观看情况
     */
    @FormUrlEncoded
    @POST(BASE_URL)
    Call<PayCourseSubmitVideoJsonDataModel> submitPayCourseVideo(@Field("method") String method, @Field("payKnowledgeItemId") Long payKnowledgeItemId, @Field("keyfrom") String keyfrom);

    /**
     * 创建付费课订单
     */
    @FormUrlEncoded
    @POST(PAY_COURSE_CREATE_ORDER_URL)
    Call<PayCourseOrder> createPayCourseOrder(@Field("productId") String productId, @Field("keyfrom") String keyfrom);

    /**
     * Usage:
     * 获取家长测评知识点
     */
    @GET(BASE_URL)
    Call<PayCourseParentTestJsonDataModel> getPayCourseParentTest(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Sends only method and keyfrom, so no argument narrows the product list. The reply is decoded
     * as PayCourseProductJsonDataModel.
     */
    @GET(BASE_URL)
    Call<PayCourseProductJsonDataModel> getPayCourseProduct(@Query("method") String method, @Query("keyfrom") String keyfrom);

    /**
     * Posts only method and keyfrom and returns the raw ResponseBody, so the caller must read the
     * result itself and close the body.
     */
    @FormUrlEncoded
    @POST(BASE_URL)
    Call<ResponseBody> joinExperienceCourse(@Field("method") String method, @Field("keyfrom") String keyfrom);


    /**
     * Fetches jigsaw info for one course by payCourseId, passed in the query string.
     */
    @GET(BASE_URL)
    Call<JigsawInfoDataModel> getJigsawInfo(@Query("method") String method, @Query("payCourseId") long payCourseId);

}
