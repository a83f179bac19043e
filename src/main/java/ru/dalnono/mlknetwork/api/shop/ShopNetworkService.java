package ru.dalnono.mlknetwork.api.shop;

import ru.dalnono.mlknetwork.api.shop.entity.ShopDetailed;
import ru.dalnono.mlknetwork.api.shop.response.ShopResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.vy;
import unnamed.wq;
import unnamed.xd;
import unnamed.xe;

/**
 * Shop lookups. Every call wraps its payload in Result inside vy.
 */
public interface ShopNetworkService {

    /**
     * start and offset are sent as given. Nothing here checks their range.
     */
    @wq(a = "api/shops/nearest/byPoint")
    vy<Result<ShopResponse>> getNearestsShopsByPoint(@xe(a = "latitude") float latitude,
                                                     @xe(a = "longitude") float longitude,
                                                     @xe(a = "start") int start,
                                                     @xe(a = "offset") int offset);

    @wq(a = "api/shops/nearest/bySquare")
    vy<Result<ShopResponse>> getNearestsShopsBySquare(@xe(a = "latitudeFrom") float latitudeFrom,
                                                          @xe(a = "latitudeTo") float latitudeTo,
                                                          @xe(a = "longitudeFrom") int longitudeFrom,
                                                          @xe(a = "longitudeTo") int longitudeTo);

    /**
     * The id goes as a String although Shop.getId is a BigDecimal, so it must be turned into text
     * first.
     */
    @wq(a = "api/shops/{shop_id}")
    vy<Result<ShopDetailed>> getShopDetailedInfo(@xd(a = "shop_id") String shopId);
}
