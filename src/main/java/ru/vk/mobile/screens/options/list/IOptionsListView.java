/*
 * Contract through which the options-list presenter drives its screen. Through it the presenter
 * reaches the list widget, toggles the swipe-refresh spinner, shows modal progress and
 * confirmation dialogs, and opens the success, details or support screens.
 */
package ru.vk.mobile.screens.options.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

interface IOptionsListView extends ILoadingView {

    RecyclerView getRecyclerView();

    void onRefreshStart();

    void onRefreshComplete();

    void showLoadingDialog(int message);

    void hideLoadingDialog();

    void showConfirmationDialog(String message, DialogFactory.OnConfirmListener listener);

    void onFinishSuccess(String optionName, boolean turnedOn);

    void onOpenOptionsDetailsScreen(Bundle args);

    void onOpenSupportScreen();
}
