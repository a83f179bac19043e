/*
 * Retrofit declarations for the feedback endpoints: fetching topics and the user's inquiries, both
 * wrapped in Result, and posting a feedback body whose reply comes back as a raw ResponseBody.
 * Each method only builds a Call that the caller must execute or enqueue.
 */
package ru.dalnono.mlknetwork.api.feedback;

import ru.dalnono.mlknetwork.api.feedback.body.FeedbackRequestBody;
import ru.dalnono.mlknetwork.api.feedback.response.InquiriesResponse;
import ru.dalnono.mlknetwork.api.feedback.response.TopicsResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FeedbackNetworkService {

    @GET("api/feedback/topics")
    Call<Result<TopicsResponse>> getTopics();

    @POST("api/feedback/send")
    Call<ResponseBody> sendFeedback(@Body final FeedbackRequestBody requestBody);

    @GET("api/feedback/inquiries")
    Call<Result<InquiriesResponse>> getInquiries();
}
