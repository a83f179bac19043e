/*
 * Declares the calls CashbackPresenter makes on the cashback screen: the total amount, the period
 * start, the choice between the empty and list states, and the history rows.
 */
package ru.vk.mobile.screens.tariff.cashback;

import android.view.View;

import java.util.Date;
import java.util.List;

import ru.vk.mobile.common.views.IView;

interface ICashbackView extends IView {
	void setCashbackTotalAmount(double amount);

	void setCashbackHistoryStartDate(Date startDate);

	void showCashbackEmptyHistory();

	void showCashbackHistory();

	void addCashbackHistoryItems(List<View> historyItems);
}
