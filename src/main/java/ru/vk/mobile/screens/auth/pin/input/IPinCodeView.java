package ru.vk.mobile.screens.auth.pin.input;

import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;

/**
 * Screen contract for PIN-code login, driven by PinCodePresenter.
 */
interface IPinCodeView extends IView {
    /**
     * Настраивает экземпляр {@link Configuration.ConfigurationBuilder} для возможности получения колбэков от PinPadView и создает
     * корректный экземпляр {@link PinPadView}
     *
     * @param configurationBuilder частично готовый билдер {@link Configuration}
     */
    void setPinPadConfiguration(Configuration.ConfigurationBuilder configurationBuilder);

    /**
     * Завершает раутинг авторизации
     */
    void finishAndStartLogin();

    /**
     * Показывает диалог с капчей
     */
    void showCaptchaDialog();


    /**
     * Сбрасывает вьюху с пинкодом в дефолтное состояние
     */
    void resetPinView();

    /**
     * Shows a progress dialog whose title is the given string resource id.
     */
    void showLoadingDialog(int titleId);

    void hideLoadingDialog();

    /**
     * Opens the main screen once login has succeeded.
     */
    void onStartMainScreen();
}
