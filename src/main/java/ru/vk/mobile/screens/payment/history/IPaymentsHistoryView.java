/*
 * View contract for the payments history screen: list access plus refresh-spinner start and stop.
 */
package ru.vk.mobile.screens.payment.history;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.widgets.WowRecyclerView;

interface IPaymentsHistoryView extends ILoadingView {

    WowRecyclerView getRecyclerView();

    void onRefreshStart();

    void onRefreshComplete();
}
