/*
 * Declares one Retrofit call that fetches banners wrapped in Result from an absolute URL, which
 * Retrofit uses instead of the base URL.
 */
package ru.dalnono.mlknetwork.api.banners;

import ru.dalnono.mlknetwork.api.banners.response.BannersResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BannerNetworkService {

    @GET("http://banners.example/show/p/354.json")
    Call<Result<BannersResponse>> getBanners();
}
