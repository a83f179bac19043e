/*
 * Callbacks through which login logic drives the screen: title texts, password field, loading
 * states, resend countdown, captcha prompt and the screen opened next, with getPassword reading
 * the typed password.
 */
package ru.vk.mobile.screens.auth.login;

import ru.vk.mobile.common.views.IView;

interface ILoginView extends IView{
	void setSmsSentTitleText(String text);
	void setEnterPasswordTitleText(String text);
	void setPassword(String password);
	void onSendNewPasswordInSMS();
	void onConfirmPasswordChange(String phone);
	void showLoading();
	void hideLoading();
	void showLoadingDialog(int textId);
	void hideLoadingDialog();
	void runPasswordSentTimeOut(long timeOut);

	void onOpenSetupPinCodeScreen();
	void onOpenMainScreen();
	void onOpenVkAuthScreen();
	void showCaptchaDialog();

	String getPassword();
}
