package ru.dalnono.mlknetwork.api.bonus;

import ru.dalnono.mlknetwork.api.bonus.body.ActivateBonusRequestBody;
import ru.dalnono.mlknetwork.api.bonus.body.PostBonusStatusRequestBody;
import ru.dalnono.mlknetwork.api.bonus.entity.BonusStatus;
import ru.dalnono.mlknetwork.api.bonus.response.ActivateBonusResponse;
import ru.dalnono.mlknetwork.api.bonus.response.BonusHistoryResponse;
import ru.dalnono.mlknetwork.api.bonus.response.BonusRewardsResponse;
import ru.dalnono.mlknetwork.api.bonus.response.PostBonusStatusResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Интерфейс для работы с сетью по поводу бонусов МЛК.
 */
public interface BonusNetworkService {

    /**
     * Path values for getBonusRewards: TYPE_MAIN requests "main" and TYPE_ALL requests "rewards".
     * Any other string is put into the path as given, since nothing here checks it.
     */
    String TYPE_MAIN = "main";
    String TYPE_ALL = "rewards";

    /**
     * Запрос бонусов МЛК.
     * Доступные типы бонусов указаны в фабричных полях:
     * {@link #TYPE_MAIN}, {@link #TYPE_ALL}.
     *
     * @param type тип бонусов, который нужно получить
     * @return ответ с сетью с бонусами МЛК
     */
    @GET("api/bonus/{type}")
    Call<Result<BonusRewardsResponse>> getBonusRewards(@Path("type") String type);

    /**
     * Запрос на активацию бонусов МЛК для себя.
     *
     * @param body тело запроса на сервер
     * @return ответ с сети на результат активации бонуса
     */
    @POST("api/bonus/activate")
    Call<Result<ActivateBonusResponse>> activateBonusSelf(@Body ActivateBonusRequestBody body);

    /**
     * Запрос на активацию бонусов МЛК для другого номера телефона.
     *
     * @param body тело запроса на сервер
     * @return ответ с сети на результат активации бонуса
     */
    @POST("api/bonus/activate/another")
    Call<Result<ActivateBonusResponse>> activateBonusAnother(@Body ActivateBonusRequestBody body);

    /**
     * Запрос на получение статуса участника МЛК.
     *
     * @return ответ с сети на запрос статуса бонуса МЛК
     */
    @GET("api/bonus/status")
    Call<Result<BonusStatus>> getBonusStatus();

    /**
     * Запрос на получение истории бонусов участника МЛК.
     *
     * @param offset начиная какого бонуса грузить из списка
     * @param size   количество бонусов, которое нужно получить
     * @return ответ с сети с историей бонусов участника МЛК
     */
    @GET("api/bonus/history")
    Call<Result<BonusHistoryResponse>> getBonusHistory(@Query("offset") int offset,
                                                       @Query("size") int size);

    /**
     * Запрос на изменение статуса бонуса.
     *
     * @return ответ с сети на запрос об изменении статуса бонуса
     */
    @POST(value = "/api/bonus/status")
    Call<Result<PostBonusStatusResponse>> postBonusStatus(@Body PostBonusStatusRequestBody body);

}
