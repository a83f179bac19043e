/*
 * Retrofit declarations for call forwarding: one GET returns the current settings wrapped in
 * Result, and two POSTs set up or reset forwarding from a request body and return the raw
 * response. Each method only builds a Call for the caller to execute.
 */
package ru.dalnono.mlknetwork.api.forwarding;

import ru.dalnono.mlknetwork.api.forwarding.body.ResetForwardRequestBody;
import ru.dalnono.mlknetwork.api.forwarding.body.SetupForwardRequestBody;
import ru.dalnono.mlknetwork.api.forwarding.response.ForwardResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ForwardingNetworkService {

    @GET("api/forwarding/get")
    Call<Result<ForwardResponse>> getForwarding();

    @POST("api/forwarding/set")
    Call<ResponseBody> setupForwarding(@Body final SetupForwardRequestBody requestBody);

    @POST("api/forwarding/reset")
    Call<ResponseBody> resetForwarding(@Body final ResetForwardRequestBody requestBody);
}
