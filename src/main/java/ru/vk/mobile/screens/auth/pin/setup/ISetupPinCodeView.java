/*
 * Declares the calls the PIN setup presenter makes on its screen: progress, fingerprint prompts
 * and leaving.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import ru.vk.mobile.common.views.IView;

interface ISetupPinCodeView extends IView {

    void showLoadingDialog(int res);

    void hideLoadingDialog();

    void showFingerprintEnableDialog();

    void showFingerprintNoReadyAlert(int res);

    void onStartMainScreen();
}
