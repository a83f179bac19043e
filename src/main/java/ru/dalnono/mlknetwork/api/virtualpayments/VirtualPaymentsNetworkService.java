/*
 * Declares the Retrofit calls for the api/virtualPayments endpoint: a POST that asks for a payment
 * of a given amount, and a GET that returns a Result wrapping a VirtualPaymentsResponse. Each call
 * has an overload that also sends a widget key and adds the fixed header Mega-Use-Cookie: false.
 */
package ru.dalnono.mlknetwork.api.virtualpayments;

import ru.dalnono.mlknetwork.api.virtualpayments.response.VirtualPaymentsResponse;
import ru.dalnono.mlknetwork.common.Result;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VirtualPaymentsNetworkService {

    @POST(value = "api/virtualPayments")
    Call<ResponseBody> requestVirtualPayment(@Query(value = "amount") long amount);

    @POST(value = "api/virtualPayments")
    @Headers(value = "Mega-Use-Cookie: false")
    Call<ResponseBody> requestVirtualPayment(
            @Query(value = "amount") long amount,
            @Header(value = "X-Widget-Key") String widgetKey,
            @Header(value = "User-Agent") String autoPaymentId);

    @GET(value = "api/virtualPayments")
    Call<Result<VirtualPaymentsResponse>> getVirtualPayments();

    @GET(value = "api/virtualPayments")
    @Headers(value = "Mega-Use-Cookie: false")
    Call<Result<VirtualPaymentsResponse>> getVirtualPayments(
            @Header(value = "X-Widget-Key") String widgetKey,
            @Header(value = "User-Agent") String autoPaymentId);

}
