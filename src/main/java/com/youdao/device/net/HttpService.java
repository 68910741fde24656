package com.youdao.device.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HttpService {

    /**
     * The OAID cert of the package, answered as {"data": {"value": "<pem>"}}.
     */
    @GET("oaid/pem")
    Call<ResponseBody> getOAIDPem(@Query("packageName") String packageName);
}
