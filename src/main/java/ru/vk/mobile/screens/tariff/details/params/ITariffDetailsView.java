/*
 * Contract that exposes the list widget and the hosting activity, both of which the details
 * presenter needs to install its adapter.
 */
package ru.vk.mobile.screens.tariff.details.params;

import android.support.v7.widget.RecyclerView;

import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.views.IView;

public interface ITariffDetailsView extends IView {

    RecyclerView getRecyclerView();
    BaseActivity getBaseActivity();

}
