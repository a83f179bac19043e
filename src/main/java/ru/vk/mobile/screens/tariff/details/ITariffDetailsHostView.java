/*
 * Declares the calls TariffDetailsHostPresenter makes on its host screen: setting the title and
 * showing one of two fragments with given arguments.
 */
package ru.vk.mobile.screens.tariff.details;

import android.os.Bundle;

import ru.vk.mobile.common.views.IView;

interface ITariffDetailsHostView extends IView {
	void onShowDetailsFragment(Bundle args);

	void onShowFeaturesFragment(Bundle args);

	void setTitle(String title);
}
