/*
 * Contract between the payment screen's view and the code that drives it. Setters push phone, sum,
 * avatar, card and auto-payment state into the UI. Getters read back the current phone, sum and
 * card pay PIN. The onStart methods ask the view to open other screens, mostly with a Bundle of
 * extras. Beyond ILoadingView it adds a loading dialog chosen by string resource id, a phone
 * chooser, a confirm prompt with a callback, and a result message after which the screen finishes.
 */
package ru.vk.mobile.screens.payment;

import android.os.Bundle;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;

interface IPaymentView extends ILoadingView {

    void setPayPinRequired(boolean required);

    void setUserAvatar(String url);

    void setPhone(String phone);

    void setPaymentSum(String paymentSum);

    void setFormattedPhone(String formattedPhone);

    void showBankCardView(int currentBankCardImgId, String lastCardNumbers, BankCardStatus bankCardStatus);

    void showAddNewCardView();

    String getPhone();

    String getPaymentSum();

    String getCardPayPin();

    void onStartWebPaymentScreen(Bundle extras);

    void onShowResultDialogAndFinish(String message);

    void showLoadingDialog(int messageStringId);

    void hideLoadingDialog();

    void showSelectPhoneDialog(List<String> phones);

    void onStartSelectCardActivity(Bundle extras);

    void onStartPromisedPaymentsScreen();

    void onStartAddNewCardScreen(Bundle extras);

    void onStartAutoPayScreen(Bundle extras);

    void setAutoPaymentsEnabled(boolean enabled);

    void setAutoPaymentsAvailable(boolean enabled);

    void onStartChooseContactScreen();

    void onStartHistoryScreen();

    void onStartRecoverPayPinScreen(Bundle extras);

    void confirm(String message, DialogFactory.OnConfirmListener listener);
}
