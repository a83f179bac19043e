/*
 * Turns a click on the activate button into a background call to VKModel with the entered code. A
 * progress dialog shows while the call runs, followed by either success or an error text on the
 * view. Every callback checks hasView, because the screen can go away while the call runs.
 */
package ru.vk.mobile.screens.promo.activate;

import android.os.Bundle;
import android.text.TextUtils;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.vk.VKModel;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class ActivatePromoCodePresenter extends AbsBasePresenter<IActivatePromoCodeView> {
	// models
	@Inject VKModel mModel;

	@Override public void onCreate(IView view, Bundle savedInstanceState, Bundle arguments) {
		// Injection runs after the superclass onCreate, so mModel stays unset until then.
		super.onCreate(view, savedInstanceState, arguments);
		// внедряем зависимости в объект
		DaggerInjector.inject(this);
	}

	void activatePromoCode() {
		if (hasView()) {
			// Read on the calling thread and captured as final for the background task; an empty
			// or null code starts nothing.
			final String code = getView().getPromoCode();
			// if code is not empty - activate it via model
			if (!TextUtils.isEmpty(code)) {
				execute(new LoaderTaskCallback<Void>() {

					@Override public void onPreExecute() {
						if (hasView()) {
							getView().showLoadingDialog(ru.vk.mobile.R.string.sending);
						}
					}

					@Override public Void executeInBackground() throws Throwable {

						mModel.activatePromoCode(code);
						return null;
					}

					@Override public void onSuccess(Void data) {
						if (hasView()) {
							getView().hideLoadingDialog();
							getView().onShowSuccessAndFinish();
						}
					}

					@Override public void onError(Throwable e) {
						if (hasView()) {
							getView().hideLoadingDialog();
							getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
						}
					}
				});
			}
		}
	}

}
