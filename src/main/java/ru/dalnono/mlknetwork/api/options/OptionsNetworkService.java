package ru.dalnono.mlknetwork.api.options;

import ru.dalnono.mlknetwork.api.options.entity.OptionDiscountVolume;
import ru.dalnono.mlknetwork.api.options.response.CheckOptionResponse;
import ru.dalnono.mlknetwork.api.options.response.MyOptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsCategoriesListResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsGroupsListResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.RemaindersResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.vy;
import unnamed.wm;
import unnamed.wq;
import unnamed.wz;
import unnamed.xd;

/**
 * Retrofit-style declaration of the options endpoints. Each call returns its payload wrapped in
 * Result.
 */
public interface OptionsNetworkService {

    @wq(a = "api/options/list")
    vy<Result<OptionsCategoriesListResponse>> getOptionsCategories();

    @wq(a = "api/options/list/{category}")
    vy<Result<OptionsGroupsListResponse>> getOptionsGroupsForCategory(
            @xd(a = "category") String category);

    @wq(a = "api/options/{option_id}")
    vy<Result<OptionsResponse>> getOption(@xd(a = "option_id") String optionId);

    /**
     * getOption, addOption and deleteOption share one path and differ only by their annotation.
     */
    @wz(a = "api/options/{option_id}")
    vy<Result<OptionsResponse>> addOption(@xd(a = "option_id") String optionId);

    @wm(a = "api/options/{option_id}")
    vy<Result<OptionsResponse>> deleteOption(@xd(a = "option_id") String optionId);

    @wq(a = "api/options/discount/volume")
    vy<Result<OptionDiscountVolume>> getOptionsDiscountVolume();

    /**
     * This path is under api/check, not api/options.
     */
    @wq(a = "api/check/option/{option_id}")
    vy<Result<CheckOptionResponse>> checkOption(@xd(a = "option_id") String optionId);

    @wq(a = "api/options/remainders")
    vy<Result<RemaindersResponse>> getOptionsRemainders();

    /**
     * Returns the subscriber's current options as a separate response type, not a filtered
     * category list.
     */
    @wq(a = "api/options/list/current")
    vy<Result<MyOptionsResponse>> getMyOptions();
}
