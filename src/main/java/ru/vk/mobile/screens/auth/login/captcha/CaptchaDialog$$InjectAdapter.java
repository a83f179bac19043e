/*
 * Dagger binding for the captcha dialog. attach resolves the model binding, and injectMembers
 * assigns it to the dialog's injected field. get constructs the dialog with its no-argument
 * constructor and then injects it, so attach must have run first or the model binding is still
 * null.
 */
package ru.vk.mobile.screens.auth.login.captcha;

import java.util.Set;

import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaptchaDialog$$InjectAdapter extends Binding<CaptchaDialog> implements MembersInjector<CaptchaDialog>, Provider<CaptchaDialog> {
	private Binding<AuthorizationModel> mModel;

	public CaptchaDialog$$InjectAdapter() {
		super("ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog", "members/ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog", false, CaptchaDialog.class);
	}

	@Override
	public void attach(Linker linker) {
		mModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", CaptchaDialog.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> injects, Set<Binding<?>> injectMembers) {
		// Declared as a member-injection dependency so the graph can check it before injection.
		injectMembers.add(mModel);
	}

	@Override
	public CaptchaDialog get() {
		CaptchaDialog result = new CaptchaDialog();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CaptchaDialog object) {
		object.mModel = mModel.get();
	}

}
