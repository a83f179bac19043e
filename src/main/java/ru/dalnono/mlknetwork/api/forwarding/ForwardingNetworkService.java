package ru.dalnono.mlknetwork.api.forwarding;

import ru.dalnono.mlknetwork.api.forwarding.body.ResetForwardRequestBody;
import ru.dalnono.mlknetwork.api.forwarding.body.SetupForwardRequestBody;
import ru.dalnono.mlknetwork.api.forwarding.response.ForwardResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.Body;
import unnamed.Call;
import unnamed.CloseableResponse;
import unnamed.GET;
import unnamed.POST;

/**
 * Endpoint declarations for call forwarding.
 */
public interface ForwardingNetworkService {

    @GET("api/forwarding/get")
    Call<Result<ForwardResponse>> getForwarding();

    /**
     * set and reset return the raw response rather than a parsed Result, unlike get.
     */
    @POST("api/forwarding/set")
    Call<CloseableResponse> setupForwarding(@Body final SetupForwardRequestBody requestBody);

    @POST("api/forwarding/reset")
    Call<CloseableResponse> resetForwarding(@Body final ResetForwardRequestBody requestBody);
}
