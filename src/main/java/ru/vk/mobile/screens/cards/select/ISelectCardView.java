/*
 * Contract the card-selection presenter drives: it shows card rows, toggles refresh and progress
 * indicators, sets the title, and either returns the chosen card or opens the registration or
 * add-card screens.
 */
package ru.vk.mobile.screens.cards.select;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

public interface ISelectCardView extends ILoadingView,
                                         SwipeRefreshLayout.OnRefreshListener {

  void displayCards(List<View> cardViews);

  void onRefreshStart();

  void onRefreshComplete();

  void showLoadingDialog(int msg);

  void hideLoadingDialog();

  void onCompleteWithSelectedCard(Bundle args);

  void onStartCompleteCardRegistrationScreen();

  void onStartAddNewCardScreen(Bundle args);

  void setTitle(String title);
}
