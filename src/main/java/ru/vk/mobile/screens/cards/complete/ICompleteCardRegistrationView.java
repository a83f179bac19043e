/*
 * Contract the presenter uses to drive the registration screen: switching panels and dialogs,
 * asking for confirmation, refreshing the menu, closing, and reading both amount inputs.
 */
package ru.vk.mobile.screens.cards.complete;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

interface ICompleteCardRegistrationView extends ILoadingView {

    void confirm(String description, DialogFactory.OnConfirmListener onConfirmListener);

    void setHowToText(String description);

    void showNoCardsOnRegistration();

    void invalidateOptionsMenu();

    void finish();

    String getRubText();

    String getCopText();

    void showLoadingDialog(int messageId);

    void hideLoadingDialog();
}
