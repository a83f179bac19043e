/*
 * Declares Retrofit GET calls for FAQ categories and FAQ entries, each parsed as a Result wrapping
 * a category or FAQ response. The "default" paths mirror the others. Every call except
 * getDefaultFaqCategories fixes platform=ANDROID in its path.
 */
package ru.dalnono.mlknetwork.api.faq;

import ru.dalnono.mlknetwork.api.faq.response.FaqCategoryResponse;
import ru.dalnono.mlknetwork.api.faq.response.FaqResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FaqNetworkService {
    @GET(value = "api/faq/default/categories")
    Call<Result<FaqCategoryResponse>> getDefaultFaqCategories();

    @GET(value = "api/faq/default/list/all?platform=ANDROID")
    Call<Result<FaqResponse>> getDefaultFaqList();

    /**
     * Retrofit appends the ids value after the fixed query, giving a request such as
     * list/forCategories?platform=ANDROID&ids=<value>.
     */
    @GET(value = "api/faq/default/list/forCategories?platform=ANDROID")
    Call<Result<FaqResponse>> getDefaultFaqListForCategory(@Query(value = "ids") String categoryIdsList);

    @GET(value = "api/faq/categories?platform=ANDROID")
    Call<Result<FaqCategoryResponse>> getFaqCategories();

    @GET(value = "api/faq/list/all?platform=ANDROID")
    Call<Result<FaqResponse>> getFaqList();

    @GET(value = "api/faq/list/forCategories?platform=ANDROID")
    Call<Result<FaqResponse>> getFaqListForCategory(@Query(value = "ids") String categoryIdsList);
}
