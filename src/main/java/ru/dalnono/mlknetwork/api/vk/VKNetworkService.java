/*
 * Declares two Retrofit GET calls: one fetches a promo code wrapped in Result, and one activates a
 * given code passed as a query parameter, returning the raw body.
 */
package ru.dalnono.mlknetwork.api.vk;

import ru.dalnono.mlknetwork.api.vk.entity.PromoCode;
import ru.dalnono.mlknetwork.common.Result;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VKNetworkService {

    @GET(value = "api/vk/promocode")
    Call<Result<PromoCode>> getVKPromoCode();

    @GET(value = "api/vk/promocode/activate")
    Call<ResponseBody> activatePromoCode(@Query(value = "promoCode") String promoCode);
}
