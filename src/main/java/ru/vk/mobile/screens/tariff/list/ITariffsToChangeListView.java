/*
 * Screen contract the tariff-change presenter drives. It exposes the list to attach an adapter to,
 * toggles the refresh spinner, shows progress and confirmation dialogs, and reports a finished
 * switch.
 */
package ru.vk.mobile.screens.tariff.list;

import android.support.v7.widget.RecyclerView;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

interface ITariffsToChangeListView extends ILoadingView {
    RecyclerView getRecyclerView();
    void onRefreshStart();
    void onRefreshComplete();
    void showLoadingDialog(int message);
    void hideLoadingDialog();
    void showConfirmationDialog(String message, DialogFactory.OnConfirmListener listener);
    void onFinishSuccess(String name, String dateFrom);
}
