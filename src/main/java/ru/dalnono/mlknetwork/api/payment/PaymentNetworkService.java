/*
 * Declares the Retrofit endpoints for payments: paying by scratch card or bank card, reading the
 * payment form's limits and web address, and paging through payment history. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. The request forms
 * from the body package go out as request bodies, and the entity classes come back wrapped in
 * Result.
 */
package ru.dalnono.mlknetwork.api.payment;

import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.payment.body.PayByCardRequestForm;
import ru.dalnono.mlknetwork.api.payment.body.PayByScratchCardRequestForm;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;
import ru.dalnono.mlknetwork.api.payment.response.PaymentHistoryResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Headers;

public interface PaymentNetworkService {

    // Payment
    @POST("api/payments/scratchCard")
    Call<ResponseBody> payByScratchCard(@Query("checkMode") boolean checkMode, @Body PayByScratchCardRequestForm form);

    /**
     * Returns the parsed Result envelope and sends no extra headers, unlike the overload below
     * that posts to the same path.
     */
    @POST("api/payments/unipay/payByCard")
    Call<Result<OkResponse>> payByCard(@Body PayByCardRequestForm form);

    /**
     * Same path as above, but the fixed header is added and the key and user agent are supplied on
     * each call; the raw ResponseBody comes back unparsed, so the caller has to read and close it.
     */
    @Headers("Mega-Use-Cookie: false")
    @POST("api/payments/unipay/payByCard")
    Call<ResponseBody> payByCard(@Body PayByCardRequestForm form, @Header("X-Widget-Key") String key, @Header("User-Agent") String ua);

    // Form
    @GET("api/payments/form/info")
    Call<Result<PaymentFormInfo>> getPaymentFormInfo();

    /**
     * Both values travel as query strings; Retrofit leaves a null argument out of the URL.
     */
    @GET("api/payments/form/url")
    Call<Result<PaymentFormUrl>> getPaymentFormUrl(@Query("phone") String phone, @Query("amount") String amount);

    // History
    @GET("api/payments/history")
    Call<Result<PaymentHistoryResponse>> getPaymentHistory(@Query("offset") int offset, @Query("size") int size);

    @GET("api/payments/info")
    Call<Result<HistoryPaymentInfo>> getPaymentHistoryInfo();
}
