package ru.dalnono.mlknetwork.api.payment;

import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.payment.body.PayByCardRequestForm;
import ru.dalnono.mlknetwork.api.payment.body.PayByScratchCardRequestForm;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;
import ru.dalnono.mlknetwork.api.payment.response.PaymentHistoryResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ApiCall;
import unnamed.BodyParam;
import unnamed.CloseableResponse;
import unnamed.GetRequest;
import unnamed.HeaderParam;
import unnamed.PostRequest;
import unnamed.QueryParam;
import unnamed.StaticHeaders;

/**
 * Scratch-card payment sends checkMode as a query flag, while card payment carries it inside the
 * form body.
 */
public interface PaymentNetworkService {

    // Payment
    @PostRequest("api/payments/scratchCard")
    ApiCall<CloseableResponse> payByScratchCard(@QueryParam("checkMode") boolean checkMode, @BodyParam PayByScratchCardRequestForm form);

    @PostRequest("api/payments/unipay/payByCard")
    ApiCall<Result<OkResponse>> payByCard(@BodyParam PayByCardRequestForm form);

    /**
     * This posts to the same path as the overload above. It also sends the caller's X-Widget-Key
     * and User-Agent plus a fixed Mega-Use-Cookie: false header, and returns the raw response
     * instead of a parsed Result.
     */
    @StaticHeaders("Mega-Use-Cookie: false")
    @PostRequest("api/payments/unipay/payByCard")
    ApiCall<CloseableResponse> payByCard(@BodyParam PayByCardRequestForm form, @HeaderParam("X-Widget-Key") String key, @HeaderParam("User-Agent") String ua);

    // Form
    @GetRequest("api/payments/form/info")
    ApiCall<Result<PaymentFormInfo>> getPaymentFormInfo();

    /**
     * The amount is sent as a string, so the caller chooses its formatting.
     */
    @GetRequest("api/payments/form/url")
    ApiCall<Result<PaymentFormUrl>> getPaymentFormUrl(@QueryParam("phone") String phone, @QueryParam("amount") String amount);

    // History
    @GetRequest("api/payments/history")
    ApiCall<Result<PaymentHistoryResponse>> getPaymentHistory(@QueryParam("offset") int offset, @QueryParam("size") int size);

    @GetRequest("api/payments/info")
    ApiCall<Result<HistoryPaymentInfo>> getPaymentHistoryInfo();
}
