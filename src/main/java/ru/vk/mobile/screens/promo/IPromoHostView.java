/*
 * View contract for the promo host screen; adds nothing to IView.
 */
package ru.vk.mobile.screens.promo;

import ru.vk.mobile.common.views.IView;

public interface IPromoHostView extends IView {
}
