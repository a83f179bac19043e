/*
 * Declares the screen contract a presenter drives for promised payments: loading and error states
 * inherited from ILoadingView, a modal progress dialog, ready-made row views for fixed values and
 * active payments, text setters for amounts, and show/hide pairs for each section.
 */
package ru.vk.mobile.screens.payment.promised;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

interface IPromisedPaymentsView extends ILoadingView {

	void showLoadingDialog(int textId);

	void hideLoadingDialog();

	void addFixedValues(List<View> fixedValues);

	void addActivePromisedPayments(List<View> promisedItems);

	void setActivePaymentsTotalAmount(String text);

	void setActivateCharge(String amount);

	void setAvailableSum(String amount);

	void showActiveVirtualPayments();

	void hideActiveVirtualPayments();

	void showActivateChargeContainer();

	void hideActivateChargeContainer();

	void showActivateSumEditContainer();

	void hideActivateSumEditContainer();

	void showActivateFixedContainer();

	void hideActivateFixedContainer();

	void showPaidServiceView();

	void hidePaidServiceView();

	void onOpenSuccessOperationScreen(Bundle data);

	void onConfirmActivation(long amount, DialogFactory.OnConfirmListener listener);

	void showPromisedPaymentsNotAvailable();

	/**
	 * The activity's implementation returns null when the sum field is empty, never an empty
	 * string.
	 */
	String getSum();
}
