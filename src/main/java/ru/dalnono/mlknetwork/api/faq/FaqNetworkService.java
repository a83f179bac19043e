package ru.dalnono.mlknetwork.api.faq;

import ru.dalnono.mlknetwork.api.faq.response.FaqCategoryResponse;
import ru.dalnono.mlknetwork.api.faq.response.FaqResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.vy;
import unnamed.wq;
import unnamed.xe;

public interface FaqNetworkService {
    @wq(a = "api/faq/default/categories")
    vy<Result<FaqCategoryResponse>> getDefaultFaqCategories();

    /**
     * Most endpoints fix platform=ANDROID in the query string; getDefaultFaqCategories does not.
     */
    @wq(a = "api/faq/default/list/all?platform=ANDROID")
    vy<Result<FaqResponse>> getDefaultFaqList();

    /**
     * categoryIdsList is a single String, so several ids must be joined by the caller before the
     * call.
     */
    @wq(a = "api/faq/default/list/forCategories?platform=ANDROID")
    vy<Result<FaqResponse>> getDefaultFaqListForCategory(@xe(a = "ids") String categoryIdsList);

    @wq(a = "api/faq/categories?platform=ANDROID")
    vy<Result<FaqCategoryResponse>> getFaqCategories();

    @wq(a = "api/faq/list/all?platform=ANDROID")
    vy<Result<FaqResponse>> getFaqList();

    @wq(a = "api/faq/list/forCategories?platform=ANDROID")
    vy<Result<FaqResponse>> getFaqListForCategory(@xe(a = "ids") String categoryIdsList);
}
