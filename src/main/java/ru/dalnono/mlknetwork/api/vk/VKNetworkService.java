package ru.dalnono.mlknetwork.api.vk;

import ru.dalnono.mlknetwork.api.vk.entity.PromoCode;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ro;
import unnamed.vy;
import unnamed.wq;
import unnamed.xe;

public interface VKNetworkService {

    @wq(a = "api/vk/promocode")
    vy<Result<PromoCode>> getVKPromoCode();

    /**
     * Shares the promocode path prefix and passes the code under the "promoCode" name.
     */
    @wq(a = "api/vk/promocode/activate")
    vy<ro> activatePromoCode(@xe(a = "promoCode") String promoCode);
}
