package ru.dalnono.mlknetwork.api.tariff;

import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.response.SetTariffResponse;
import ru.dalnono.mlknetwork.api.tariff.response.TariffListResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.vy;
import unnamed.wq;
import unnamed.wz;
import unnamed.xd;
import unnamed.xe;

/**
 * Сетевой интерфейс получения данных о тарифах
 */
public interface TariffNetworkService {

    /**
     *  Получение списка тарифов
     */
    @wq(a = "api/tariff/list")
    vy<Result<TariffListResponse>> getTariffList();


    /**
     * Получение детальной информации о тарифе
     * @param offerId - идентификатор тарифа
     */
    @wq(a = "api/tariff/{id}")
    vy<Result<Tariff>> getTariff(@xd(a = "id") String offerId);


    /**
     * Посмотреть свой текущий тариф
     */
    @wq(a = "api/tariff/current")
    vy<Result<Tariff>> getCurrentTariff();


    /**
     * Метод для смены тарифа
     */
    @wz(a = "api/tariff/current")
    vy<Result<SetTariffResponse>> setTariff(@xe(a = "tariffId") String tariffId);
}
