/*
 * Screen contract the pin presenter drives: bind one of three pin pad setups, toggle a progress
 * dialog, show fingerprint prompts or alerts, and close.
 */
package ru.vk.mobile.screens.settings.pin;

import ru.vk.mobile.common.views.IView;

interface ISettingsPinView extends IView {

    void bindEnableFingerprintUI();

    void bindSetUpPinUI();

    void bindResetPinUI();

    void showLoadingDialog(int messageId);
    void hideLoadingDialog();

    void onFinish();

    void showFingerprintEnableDialog();

    void showFingerprintNoReadyAlert(int messageId);
}
