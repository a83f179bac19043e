/*
 * Screen contract that the expenses presenter drives: the list, pull-to-refresh progress, and
 * navigation to the monthly and detailed report screens.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import android.os.Bundle;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.widgets.WowRecyclerView;

interface IMainExpensesView extends ILoadingView {

    WowRecyclerView getRecyclerView();

    void onRefreshStart();

    void onRefreshComplete();

    void onStartMonthlyReportsScreen(Bundle args);

    void onStartDetailedReportsScreen();
}
