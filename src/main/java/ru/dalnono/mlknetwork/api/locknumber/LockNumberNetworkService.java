/*
 * Declares the Retrofit calls for the number-lock API. One GET fetches the current lock status,
 * parsed into Result<LockNumberStatus>. Two POSTs lock or unlock the number; each sends a
 * LockNumberRequestBody and returns the raw response body unparsed.
 */
package ru.dalnono.mlknetwork.api.locknumber;

import ru.dalnono.mlknetwork.api.locknumber.body.LockNumberRequestBody;
import ru.dalnono.mlknetwork.api.locknumber.entity.LockNumberStatus;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Интерфейс обращения к Api блокировки номера
 */
public interface LockNumberNetworkService
{
    String GET_STATUS = "api/locknumber/status";
    String LOCK = "api/locknumber/lock";
    String UNLOCK = "api/locknumber/unlock";
    /**
     * Name of the query parameter that both lock and unlock add to every request, as true or
     * false.
     */
    String PARAM_CHECK_MODE = "checkMode";

    @GET(value = GET_STATUS)
    Call<Result<LockNumberStatus>> getStatus(
    );


    /**
     * Заблокировать номер
     */
    @POST(value = LOCK)
    Call<ResponseBody> lock(
            @Query(value = PARAM_CHECK_MODE) boolean checkMode
            , @Body LockNumberRequestBody body
    );


    /**
     * Разблокировать номер
     */
    @POST(value = UNLOCK)
    Call<ResponseBody> unlock(
            @Query(value = PARAM_CHECK_MODE) boolean checkMode
            , @Body LockNumberRequestBody body
    );


}
