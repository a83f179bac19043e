/*
 * Declares Retrofit GET endpoints for three lookups: shops near a point, shops inside a
 * latitude/longitude box, and one shop's full details by id. Retrofit turns each @Query parameter
 * into a URL query argument and substitutes shopId into the {shop_id} path segment. The caller
 * executes or enqueues each returned Call.
 */
package ru.dalnono.mlknetwork.api.shop;

import ru.dalnono.mlknetwork.api.shop.entity.ShopDetailed;
import ru.dalnono.mlknetwork.api.shop.response.ShopResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Shop lookups. Every call wraps its payload in Result inside Call.
 */
public interface ShopNetworkService {

    /**
     * Sends start and offset unchanged as query values. No paging arithmetic happens on this side.
     */
    @GET(value = "api/shops/nearest/byPoint")
    Call<Result<ShopResponse>> getNearestsShopsByPoint(@Query(value = "latitude") float latitude,
                                                     @Query(value = "longitude") float longitude,
                                                     @Query(value = "start") int start,
                                                     @Query(value = "offset") int offset);

    /**
     * Sends the box as four float bounds with no paging parameters, unlike the by-point query.
     */
    @GET(value = "api/shops/nearest/bySquare")
    Call<Result<ShopResponse>> getNearestsShopsBySquare(@Query(value = "latitudeFrom") float latitudeFrom,
                                                          @Query(value = "latitudeTo") float latitudeTo,
                                                          @Query(value = "longitudeFrom") float longitudeFrom,
                                                          @Query(value = "longitudeTo") float longitudeTo);

    @GET(value = "api/shops/{shop_id}")
    Call<Result<ShopDetailed>> getShopDetailedInfo(@Path(value = "shop_id") String shopId);
}
