/*
 * Chooses what the cashback screen shows from a CashbackInfo stored under the key "cashback" for
 * both arguments and saved state. After the base onCreate, it does nothing when no view is
 * attached or the info is null. It takes the empty layout only when the total is zero and the
 * history list is empty; otherwise it takes the full layout.
 */
package ru.vk.mobile.screens.tariff.cashback;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.models.payment.entity.CashbackInfo;
import ru.vk.mobile.screens.tariff.main.viewholder.CashbackItemViewHolder;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;

import unnamed.ListUtils;

public class CashbackPresenter extends AbsBasePresenter<ICashbackView> {
	@Arg("cashback")
	@State("cashback")
	CashbackInfo mCashbackInfo;

	@Override
	public void onCreate(IView view, Bundle savedInstanceState, Bundle extrasBundle) {
		super.onCreate(view, savedInstanceState, extrasBundle);

		if (hasView() && mCashbackInfo != null) {
			// Example: a total of 0 with two history items still takes the full layout, and a
			// total of 150 with no items also takes it, showing no rows.
			if (mCashbackInfo.getTotalCashback() == 0 && ListUtils.isEmpty(mCashbackInfo.getCashbackHistoryList()))
				bindEmptyCashbackUI();
			else
				bindCashbackUI();
		}
	}

	private void bindCashbackUI() {
		getView().setCashbackTotalAmount(mCashbackInfo.getTotalCashback());
		getView().setCashbackHistoryStartDate(mCashbackInfo.getStartHistoryDate());
		getView().showCashbackHistory();

		// One CashbackItemViewHolder is made per entry, and each bound View is collected in list
		// order; the activity then swaps its rows for these.
		List<View> cashbackItems = new ArrayList<>(mCashbackInfo.getCashbackHistoryList().size());
		for (HistoryPaymentItem historyCashbackItem : mCashbackInfo.getCashbackHistoryList()) {
			CashbackItemViewHolder viewHolder = new CashbackItemViewHolder(getContext());
			cashbackItems.add(viewHolder.bind(historyCashbackItem));
		}

		getView().addCashbackHistoryItems(cashbackItems);
	}

	private void bindEmptyCashbackUI() {
		// Zero is passed directly, which matches the condition that chose this branch.
		getView().setCashbackTotalAmount(0);
		getView().setCashbackHistoryStartDate(mCashbackInfo.getStartHistoryDate());
		getView().showCashbackEmptyHistory();
	}
}
