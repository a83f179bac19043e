/*
 * Contract a payment screen implements: read and write the phone and sum fields, show the avatar,
 * the loading states from ILoadingView and a loading dialog, and open the web payment, contact
 * picker, history and promised payments screens.
 */
package ru.vk.mobile.screens.payment.prev;

import android.os.Bundle;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;

interface IPaymentView extends ILoadingView {

    void setFormattedPhone(String phone);

    void setPhone(String phone);

    String getPhone();

    void setPaymentSum(String sum);

    String getPaymentSum();

    void setUserAvatar(String url);

    void showLoadingDialog(int progressTextId);

    void hideLoadingDialog();

    void onStartWebPaymentScreen(Bundle extras);

    void onStartChooseContactScreen();

    void onStartHistoryScreen();

    void onStartPromisedPaymentsScreen();

    void showSelectPhoneDialog(List<String> phones);

}
