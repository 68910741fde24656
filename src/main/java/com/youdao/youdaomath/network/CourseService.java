/*
 * Retrofit declarations for course data. The older calls post forms to the course endpoint and
 * return raw bodies for the caller to parse. The knowledge list and item calls use GET with query
 * parameters on the systematic-course endpoint, and the Retrofit converter builds their models.
 * Each call names its server operation in a method parameter meant to take one of the METHOD_
 * constants, and each sends keyfrom.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.KnowledgeItemListJsonDataModel;
import com.youdao.youdaomath.datamodel.KnowledgeJsonDataModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseService {
    long cid = 1591134671462857L;
    /**
     * These paths have no leading slash, so Retrofit appends them to the path of the base URL.
     */
    String URL = "yxt/api/course";
    String URL_NEW = "yxt/api/systematicCourse";

    String METHOD_GET_PERSONALIZED_COURSE = "getPersonalizedCourse";
    String METHOD_SET_SYNCED_MANUAL_VERSION = "setSyncedManualVersion";
    String METHOD_GET_STUDY_REPORT = "getStudyReport";
    String METHOD_GET_KNOWLEDGE_LIST = "getVipKnowledgeList";
    String METHOD_GET_KNOWLEDGE_ITEM_LIST = "getVipKnowledgeItemList";

    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> getPersonalizedCourseInfo(@Field("method") String method,
                                                 @Field(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> setSyncedManualVersion(@Field("method") String method,
                                              @Field("cid") long cid,
                                              @Field("v") int v,
                                              @Field(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> getStudyReport(@Field("method") String method,
                                      @Field("userId") String userId,
                                      @Field("courseId") long courseId,
                                      @Field(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    @GET(URL_NEW)
    Call<KnowledgeJsonDataModel> getKnowledgeList(@Query("method") String method,
                                                  @Query("courseId") long courseId,
                                                  @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    @GET(URL_NEW)
    Call<KnowledgeItemListJsonDataModel> getKnowledgeItemList(@Query("method") String method,
                                                              @Query("knowledgeId") long knowledgeId,
                                                              @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);
}
