/*
 * View contract for showing one promo code or an empty-code state.
 */
package ru.vk.mobile.screens.promo.share;

import ru.vk.mobile.common.views.ILoadingView;

interface ISharePromoCodeView extends ILoadingView {

    void setPromoCode(String mPromCode);

    void showEmptyPromoCode();
}
