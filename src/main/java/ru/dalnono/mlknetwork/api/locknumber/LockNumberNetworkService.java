package ru.dalnono.mlknetwork.api.locknumber;

import ru.dalnono.mlknetwork.api.locknumber.body.LockNumberRequestBody;
import ru.dalnono.mlknetwork.api.locknumber.entity.LockNumberStatus;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ApiCall;
import unnamed.BodyParam;
import unnamed.CloseableResponse;
import unnamed.GetRequest;
import unnamed.PostRequest;
import unnamed.QueryValue;

/**
 * Интерфейс обращения к Api блокировки номера
 */
public interface LockNumberNetworkService
{
    /**
     * These paths are used as annotation values, so they must stay compile-time constants.
     */
    String GET_STATUS = "api/locknumber/status";
    String LOCK = "api/locknumber/lock";
    String UNLOCK = "api/locknumber/unlock";
    /**
     * Both lock and unlock send this flag as a query value alongside the body.
     */
    String PARAM_CHECK_MODE = "checkMode";

    @GetRequest(value = GET_STATUS)
    ApiCall<Result<LockNumberStatus>> getStatus(
    );


    /**
     * Заблокировать номер
     */
    @PostRequest(value = LOCK)
    ApiCall<CloseableResponse> lock(
            @QueryValue(value = PARAM_CHECK_MODE) boolean checkMode
            , @BodyParam LockNumberRequestBody body
    );


    /**
     * Разблокировать номер
     */
    @PostRequest(value = UNLOCK)
    ApiCall<CloseableResponse> unlock(
            @QueryValue(value = PARAM_CHECK_MODE) boolean checkMode
            , @BodyParam LockNumberRequestBody body
    );


}
