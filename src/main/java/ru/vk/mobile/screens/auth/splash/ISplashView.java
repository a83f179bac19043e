package ru.vk.mobile.screens.auth.splash;

import ru.vk.mobile.common.views.IView;

/**
 * Splash screen view
 */
 interface ISplashView extends IView {
    /**
     * Start animation
     */
    void playStartScene();

    /**
     * Show progress
     */
    void showProgress();

    /**
     * Hide progress
     */
    void hideProgress();

    /**
     * Show action message
     */
    void showMessage(SplashActivity.ActionType type);

    /**
     * Hide message
     */
    void hideMessage();

    /**
     * Show error message
     */
    void showErrorMessage(String text);

    /**
     * Hide error message
     */
    void hideErrorMessage();

    /**
     * Show action button
     */
    void showAction(SplashActivity.ActionType type);

    /**
     * Hide action button
     */
    void hideAction();

    /**
     * Move to intro screen
     */
    void onOpenIntroScreen();

    /**
     * Move to login screen
     */
    void onOpenLoginScreen();

    /**
     * Move to pin screen
     */
    void onOpenPinCodeScreen();
}
