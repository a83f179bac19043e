/*
 * Screen actions the presenter calls to end the card-adding flow.
 */
package ru.vk.mobile.screens.cards.add;

import ru.vk.mobile.common.views.IWebView;

interface IAddBankCardView extends IWebView {
    void onClose();
    void onCloseWithResult(String text);
    void onStartCompleteRegistrationScreen();
}
