package ru.dalnono.mlknetwork.api.main;

import ru.dalnono.mlknetwork.api.main.entity.AlertsResponse;
import ru.dalnono.mlknetwork.api.main.entity.AppConfig;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MainNetworkService {

    @GET(value = "api/main/balance")
    Call<Result<AtOurExpense>> getAtOurExpense();

    @GET(value = "api/main/alerts")
    Call<Result<AlertsResponse>> getAlerts();

    @GET(value = "api/main/config")
    Call<Result<AppConfig>> getAppConfig();
}
