package ru.dalnono.mlknetwork.api.unipay;

import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.unipay.body.AutoPaymentRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.DeleteCardRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.EditCardRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.ModifyCardsLimitsRequestBody;
import ru.dalnono.mlknetwork.api.unipay.response.AutoPaymentsResponse;
import ru.dalnono.mlknetwork.api.unipay.response.CardsResponse;
import ru.dalnono.mlknetwork.api.unipay.response.CheckCardRegistrationFinishResponse;
import ru.dalnono.mlknetwork.api.unipay.response.UnipayErrorTextResponse;
import ru.dalnono.mlknetwork.api.unipay.response.WebUrlResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Сетевые запросы для механизма проведения платежей через платежный сервис Unipay
 */
public interface UnipayNetworkService {

    /**
     * Удаление автопополнения по счету.
     *
     * @see AutoPaymentRequestBody.DeleteBuilder
     */
    @POST("api/payments/unipayRemoveAutoPayment")
    Call<Result<OkResponse>> deleteAutoPayment(@Body AutoPaymentRequestBody requestBody);

    /**
     * Редактирование автопополнения.
     *
     * @see AutoPaymentRequestBody.EditBuilder
     */
    @POST("api/payments/unipayEditAutoPayment")
    Call<Result<OkResponse>> modifyAutoPayment(@Body AutoPaymentRequestBody requestBody);

    /**
     * Завершение привязки платежной карты (call card registration)
     *
     * @param checkAmount сумма, передаваемая в параметре amount
     */
    @GET("api/payments/unipayFinishCardRegistration")
    Call<Result<OkResponse>> completeCardRegistration(@Query("amount") String checkAmount);

    /**
     * Получение url для процедуры привязки карты.
     */
    @GET("api/payments/unipayCardUrl")
    Call<Result<WebUrlResponse>> createCard();

    /**
     * Получить список привязанных карт.
     */
    @GET("api/payments/unipayCardList")
    Call<Result<CardsResponse>> getCards();

    /**
     * Получить список привязанных карт с передачей ключа в заголовке X-Widget-Key
     * и указанного UserAgent, без использования cookie.
     *
     * @param sessionCookie значение заголовка X-Widget-Key
     * @param userAgent     значение заголовка User-Agent
     */
    @GET("api/payments/unipayCardList")
    @Headers("Mega-Use-Cookie: false")
    Call<Result<CardsResponse>> getCards(@Header("X-Widget-Key") String sessionCookie,
                                         @Header("User-Agent") String userAgent);

    /**
     * Получить список привязанных карт с фильтрацией по статусу.
     *
     * @param statusId статус искомых карт
     */
    @GET("api/payments/unipay/cards")
    Call<ResponseBody> getCardsForStatus(@Query("statusId") String statusId);

    /**
     * Отмена процесса регистрации карты (call cancel card registration)
     */
    @GET("api/payments/unipayCancelCardRegistration")
    Call<Result<OkResponse>> cancelCardRegistration();

    /**
     * Удаление привязанной карты
     */
    @POST("api/payments/unipayRemoveCard")
    Call<Result<OkResponse>> deleteCard(@Body DeleteCardRequestBody requestBody);

    /**
     * Получение списка автоматических платежей.
     */
    @GET("api/payments/unipayAutoPaymentList")
    Call<Result<AutoPaymentsResponse>> getAutoPayments();

    /**
     * Получить ссылку на форму восстановления 2 пин-кода
     */
    @GET("api/payments/unipayRecoveryPayPin")
    Call<Result<WebUrlResponse>> recoverPayPin();

    /**
     * Получение описания ошибки
     *
     * @param code код ошибки
     */
    @GET("api/payments/unipay/errorText")
    Call<Result<UnipayErrorTextResponse>> getUnipayErrorText(@Query("code") String code);

    /**
     * Редактирование привязанной карты: сделать карту основной или дополнительной. 2PIN идёт в теле
     * запроса.
     */
    @POST("api/payments/unipayEditCard")
    Call<Result<OkResponse>> setCardDefault(@Body EditCardRequestBody editRequest,
                                            @Query("default") boolean isDefaultCard);

    /**
     * Изменение данных банковской карты
     */
    @POST("api/payments/unipayEditCard")
    Call<Result<OkResponse>> editCard(@Body EditCardRequestBody editRequest);

    /**
     * Изменение лимитов банковской карты
     */
    @POST("api/payments/unipay/card/limit")
    Call<Result<OkResponse>> editCardLimits(@Body ModifyCardsLimitsRequestBody requestBody);

    /**
     * Проверка завершения процесса привязки карты (call check finish card registration)
     */
    @GET("api/payments/unipayCheckFinishCardRegistration")
    Call<Result<CheckCardRegistrationFinishResponse>> checkCardRegistrationFinish();

    /**
     * Удаление временного пароля.
     */
    @POST("api/payments/removeTempPass")
    Call<ResponseBody> removeTempPass();
}
