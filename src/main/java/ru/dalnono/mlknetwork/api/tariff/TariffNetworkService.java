package ru.dalnono.mlknetwork.api.tariff;

import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.response.SetTariffResponse;
import ru.dalnono.mlknetwork.api.tariff.response.TariffListResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Сетевой интерфейс получения данных о тарифах
 */
public interface TariffNetworkService {

    /**
     *  Получение списка тарифов
     */
    @GET(value = "api/tariff/list")
    Call<Result<TariffListResponse>> getTariffList();


    /**
     * Получение детальной информации о тарифе
     * @param offerId - идентификатор тарифа
     */
    @GET(value = "api/tariff/{id}")
    Call<Result<Tariff>> getTariff(@Path(value = "id") String offerId);


    /**
     * Посмотреть свой текущий тариф
     */
    @GET(value = "api/tariff/current")
    Call<Result<Tariff>> getCurrentTariff();


    /**
     * Метод для смены тарифа
     */
    @POST(value = "api/tariff/current")
    Call<Result<SetTariffResponse>> setTariff(@Query(value = "tariffId") String tariffId);
}
