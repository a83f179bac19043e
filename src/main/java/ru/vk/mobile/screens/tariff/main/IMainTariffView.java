/*
 * Screen contract for the main tariff page. On top of the loading states from ILoadingView, it
 * lets a presenter toggle sections, fill containers with prepared views, set the tariff name and
 * description, drive the refresh indicator and open follow-up screens with a Bundle of extras.
 */
package ru.vk.mobile.screens.tariff.main;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;

interface IMainTariffView extends ILoadingView {

    void onRefreshStart();

    void onRefreshComplete();

    void showChangeTariffButton(boolean isShow);

    void onOpenChangeTariffScreen(Bundle extras);

    void showRemaindersItemsContainer(boolean isShow);

    void onStartReportsScreen();

    void showTariffFullContainer(boolean isShow);

    void onOpenTariffDetailsScreen(Bundle tariffInfo);

    void addRemaindersViews(List<View> remainders);

    void addTariffBaseParamsViews(List<View> tariffParams);

    void addTariffParamsViews(List<View> tariffParams);

    void setTariffName(String tariffName);

    void setTariffDescription(String tariffDescription);
}
