/*
 * Retrofit declarations for the home page. One call fetches the hint, sending an update time, and
 * the other fetches the list of messages for home page dialogs; both use GET with converted
 * responses.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.livedata.HomeHintInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeHintService {
    /**
     * These paths start with a slash, so Retrofit resolves them against the host root and drops
     * any path in the base URL, unlike the other services.
     */
    String URL = "/yxt/api/homePage";

    String HOME_PAGE_DIALOG_URL = "/yxt/api/message";

    String METHOD_GET_HOME_HINT = "getHint";
    String HOME_PAGE_DIALOG_METHOD = "pullMessage";

    @GET(URL)
    Call<HomeHintInfo> getExerciseInfo(@Query("method") String method,
                                                      @Query("vipNewKnowledgeItemUpdateTime") long updateTime,
                                                      @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);

    /**
     * Sends only the method, without keyfrom.
     */
    @GET(HOME_PAGE_DIALOG_URL)
    Call<List<HomePageDialogDataModel>> getHomePageDialogData(@Query("method") String method);
}
