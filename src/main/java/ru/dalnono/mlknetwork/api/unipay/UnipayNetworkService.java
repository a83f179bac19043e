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

import unnamed.Body;
import unnamed.Call;
import unnamed.CloseableResponse;
import unnamed.GetRequest;
import unnamed.Headers;
import unnamed.HeaderParam;
import unnamed.PostRequest;
import unnamed.QueryParam;

/**
 * Сетевые запросы для механизма проведения платежей через платежный сервис Unipay
 */
public interface UnipayNetworkService {

    /**
     * Удаление автопополнения по счету.
     *
     * @see AutoPaymentRequestBody.DeleteBuilder
     */
    @PostRequest("api/payments/unipayRemoveAutoPayment")
    Call<Result<OkResponse>> deleteAutoPayment(@Body AutoPaymentRequestBody requestBody);

    /**
     * Редактирование автопополнения.
     *
     * @see AutoPaymentRequestBody.EditBuilder
     */
    @PostRequest("api/payments/unipayEditAutoPayment")
    Call<Result<OkResponse>> modifyAutoPayment(@Body AutoPaymentRequestBody requestBody);

    /**
     * Завершение привязки платежной карты (call card registration)
     *
     * @param checkAmount сумма, передаваемая в параметре amount
     */
    @GetRequest("api/payments/unipayFinishCardRegistration")
    Call<Result<OkResponse>> completeCardRegistration(@QueryParam("amount") String checkAmount);

    /**
     * Получение url для процедуры привязки карты.
     */
    @GetRequest("api/payments/unipayCardUrl")
    Call<Result<WebUrlResponse>> createCard();

    /**
     * Получить список привязанных карт.
     */
    @GetRequest("api/payments/unipayCardList")
    Call<Result<CardsResponse>> getCards();

    /**
     * Получить список привязанных карт с передачей ключа в заголовке X-Widget-Key
     * и указанного UserAgent, без использования cookie.
     *
     * @param sessionCookie значение заголовка X-Widget-Key
     * @param userAgent     значение заголовка User-Agent
     */
    @GetRequest("api/payments/unipayCardList")
    @Headers("Mega-Use-Cookie: false")
    Call<Result<CardsResponse>> getCards(@HeaderParam("X-Widget-Key") String sessionCookie,
                                         @HeaderParam("User-Agent") String userAgent);

    /**
     * Получить список привязанных карт с фильтрацией по статусу.
     *
     * @param statusId статус искомых карт
     */
    @GetRequest("api/payments/unipay/cards")
    Call<CloseableResponse> getCardsForStatus(@QueryParam("statusId") String statusId);

    /**
     * Отмена процесса регистрации карты (call cancel card registration)
     */
    @GetRequest("api/payments/unipayCancelCardRegistration")
    Call<Result<OkResponse>> cancelCardRegistration();

    /**
     * Удаление привязанной карты
     */
    @PostRequest("api/payments/unipayRemoveCard")
    Call<Result<OkResponse>> deleteCard(@Body DeleteCardRequestBody requestBody);

    /**
     * Получение списка автоматических платежей.
     */
    @GetRequest("api/payments/unipayAutoPaymentList")
    Call<Result<AutoPaymentsResponse>> getAutoPayments();

    /**
     * Получить ссылку на форму восстановления 2 пин-кода
     */
    @GetRequest("api/payments/unipayRecoveryPayPin")
    Call<Result<WebUrlResponse>> recoverPayPin();

    /**
     * Получение описания ошибки
     *
     * @param code код ошибки
     */
    @GetRequest("api/payments/unipay/errorText")
    Call<Result<UnipayErrorTextResponse>> getUnipayErrorText(@QueryParam("code") String code);

    /**
     * Редактирование привязанной карты: сделать карту основной или дополнительной.
     */
    @PostRequest("api/payments/unipayEditCard")
    Call<Result<OkResponse>> setCardDefault(@Body EditCardRequestBody editRequest,
                                            @QueryParam("payPin") String payPin,
                                            @QueryParam("default") boolean isDefaultCard);

    /**
     * Изменение данных банковской карты
     */
    @PostRequest("api/payments/unipayEditCard")
    Call<Result<OkResponse>> editCard(@Body EditCardRequestBody editRequest);

    /**
     * Изменение лимитов банковской карты
     */
    @PostRequest("api/payments/unipay/card/limit")
    Call<Result<OkResponse>> editCardLimits(@Body ModifyCardsLimitsRequestBody requestBody);

    /**
     * Проверка завершения процесса привязки карты (call check finish card registration)
     */
    @GetRequest("api/payments/unipayCheckFinishCardRegistration")
    Call<Result<CheckCardRegistrationFinishResponse>> checkCardRegistrationFinish();

    /**
     * Удаление временного пароля.
     */
    @PostRequest("api/payments/removeTempPass")
    Call<CloseableResponse> removeTempPass();
}
