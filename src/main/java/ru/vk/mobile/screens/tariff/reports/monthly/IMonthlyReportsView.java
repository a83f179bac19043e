/*
 * Contract the monthly reports presenter drives: it pushes status, amounts, email, format and
 * button state into the screen, reads the typed email back, and requests format choice, loading
 * dialogs and finishing.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import java.util.List;

import ru.vk.mobile.common.views.IView;

interface IMonthlyReportsView extends IView {
	void setStatus(@StringRes int strRes, @ColorRes int colorRes);


	void setMonthlyPayment(double amount);


	void setActivationAmount(double amount);


	void setEmail(String email);


	void setDocType(String docType);


	String getEmail();


	void onShowSelectFormatDialog(List<String> formats);


	void showLoadingDialog(@StringRes int title);


	void hideLoadingDialog();


	void setActionButtonTitle(@StringRes int resId);


	void showSaveChangesButton(boolean visible);


	void invalidateButtons();


	void onFinishSuccess();
}
