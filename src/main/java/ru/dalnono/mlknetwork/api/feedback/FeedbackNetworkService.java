package ru.dalnono.mlknetwork.api.feedback;

import ru.dalnono.mlknetwork.api.feedback.body.FeedbackRequestBody;
import ru.dalnono.mlknetwork.api.feedback.response.InquiriesResponse;
import ru.dalnono.mlknetwork.api.feedback.response.TopicsResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.Body;
import unnamed.Call;
import unnamed.CloseableResponse;
import unnamed.GET;
import unnamed.POST;

/**
 * Retrofit-style endpoint declarations for feedback. Paths are relative, so they resolve against
 * the client's base URL.
 */
public interface FeedbackNetworkService {

    @GET("api/feedback/topics")
    Call<Result<TopicsResponse>> getTopics();

    /**
     * Unlike the two GET calls, the send result is not wrapped in Result.
     */
    @POST("api/feedback/send")
    Call<CloseableResponse> sendFeedback(@Body final FeedbackRequestBody requestBody);

    @GET("api/feedback/inquiries")
    Call<Result<InquiriesResponse>> getInquiries();
}
