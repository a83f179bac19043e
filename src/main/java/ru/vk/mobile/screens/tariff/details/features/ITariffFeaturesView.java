/*
 * Contract through which the features presenter pushes one formatted text block into its screen.
 */
package ru.vk.mobile.screens.tariff.details.features;

import ru.vk.mobile.common.views.IView;

public interface ITariffFeaturesView extends IView {

    void setValueText(String text);

}
