/*
 * Calls the activate presenter makes on its screen: code, progress, success.
 */
package ru.vk.mobile.screens.promo.activate;

import ru.vk.mobile.common.views.IView;

interface IActivatePromoCodeView extends IView {

	String getPromoCode();

	void showLoadingDialog(int message);

	void hideLoadingDialog();

	void onShowSuccessAndFinish();
}
