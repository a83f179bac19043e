/*
 * Declares what the main screen's view must provide. This covers showing the user's login, avatar
 * and balance (or marking the balance unknown) and exposing the alerts pager, indicator and
 * container. It also covers starting other screens, some with Bundle arguments, reporting refresh
 * progress, and showing tariff details and remainders. Through ILoadingView it also includes that
 * interface's loading methods.
 */
package ru.vk.mobile.screens.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.math.BigDecimal;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import ru.vk.mobile.common.views.ILoadingView;

interface IMainView extends ILoadingView {

    void setUserLogin(String userLogin);

    void setUserAvatar(String userAvatarUrl);

    void setBalance(BigDecimal balance);

    void showBalanceCharacter(BigDecimal balance);

    void setUnknownBalance();

    void showAlertsContainer(boolean forceHide);

    void hideAlertsContainer();

    boolean isAlertsContainerHidden();

    void showPromoCodesButton(boolean show);

    CircleIndicator getAlertsIndicator();

    ViewPager getAlertsViewPager();

    View getAlertsContainer();

    void onStartPaymentScreen(Bundle bundle);

    void onStartTariffScreen(Bundle bundle);

    void onStartLockNumberScreen();

    void onStartOptionsScreen();

    void onStartOptionDetailsScreen(Bundle bundle);

    void onStartFAQScreen();

    void onStartSettingsScreen();

    void onStartCashbackScreen(Bundle bundle);

    void onOpenLink(String url);

    void onRefreshStart();

    void onRefreshComplete();

    void showTariffLoadingProgress();

    /**
     * The blocks arrive as ready-built Views, so the implementation only places them and does not
     * build them.
     */
    void showTariffDetails(List<View> templateBlocks);

    void showTariffSubscriptionFee(View templateSubscriptionFee);

    void showRemainders(List<View> remainders);

    void buildTariffLoadingErrorState();

    void showTariffExpandCollapseView();

}
