/*
 * Declares the Retrofit endpoints for tariff options. They cover listing categories, listing one
 * category's groups, reading, adding and deleting an option by id, and fetching discount volume,
 * an option check, remainders and the current options list. Each method returns an unexecuted
 * Call, so no request is sent until the caller executes or enqueues it. Every body is wrapped in
 * Result. The paths are relative, so they resolve against the base URL of the Retrofit instance
 * that creates this service.
 */
package ru.dalnono.mlknetwork.api.options;

import ru.dalnono.mlknetwork.api.options.entity.OptionDiscountVolume;
import ru.dalnono.mlknetwork.api.options.response.CheckOptionResponse;
import ru.dalnono.mlknetwork.api.options.response.MyOptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsCategoriesListResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsGroupsListResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.RemaindersResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OptionsNetworkService {

    @GET(value = "api/options/list")
    Call<Result<OptionsCategoriesListResponse>> getOptionsCategories();

    /**
     * The category is substituted into the path and URL-encoded by Retrofit. A category named
     * "current" therefore produces the same URL that getMyOptions requests.
     */
    @GET(value = "api/options/list/{category}")
    Call<Result<OptionsGroupsListResponse>> getOptionsGroupsForCategory(
            @Path(value = "category") String category);

    @GET(value = "api/options/{option_id}")
    Call<Result<OptionsResponse>> getOption(@Path(value = "option_id") String optionId);

    /**
     * GET, POST and DELETE share this path, and only the HTTP method separates reading, adding and
     * removing an option.
     */
    @POST(value = "api/options/{option_id}")
    Call<Result<OptionsResponse>> addOption(@Path(value = "option_id") String optionId);

    @DELETE(value = "api/options/{option_id}")
    Call<Result<OptionsResponse>> deleteOption(@Path(value = "option_id") String optionId);

    @GET(value = "api/options/discount/volume")
    Call<Result<OptionDiscountVolume>> getOptionsDiscountVolume();

    @GET(value = "api/check/option/{option_id}")
    Call<Result<CheckOptionResponse>> checkOption(@Path(value = "option_id") String optionId);

    @GET(value = "api/options/remainders")
    Call<Result<RemaindersResponse>> getOptionsRemainders();

    @GET(value = "api/options/list/current")
    Call<Result<MyOptionsResponse>> getMyOptions();
}
