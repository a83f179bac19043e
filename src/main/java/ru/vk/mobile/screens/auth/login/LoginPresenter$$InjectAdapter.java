/*
 * Dagger binding for the login presenter. attach asks the linker for the model binding and for the
 * base class's member binding, and injectMembers sets the presenter's injected field before
 * running the base class's injections. get builds an instance with the no-argument constructor and
 * then injects it, so attach must run before get or injectMembers, because both binding fields
 * stay null until then.
 */
package ru.vk.mobile.screens.auth.login;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenter$$InjectAdapter extends Binding<LoginPresenter> implements MembersInjector<LoginPresenter>, Provider<LoginPresenter> {
	private Binding<AuthorizationModel> mAuthModel;

	private Binding<AbsBasePresenter> supertype;

	public LoginPresenter$$InjectAdapter() {
		// The first key is used when the presenter is provided, the second when only its members
		// are injected; false marks the binding as not a singleton.
		super("ru.vk.mobile.screens.auth.login.LoginPresenter", "members/ru.vk.mobile.screens.auth.login.LoginPresenter", false, LoginPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", LoginPresenter.class, getClass().getClassLoader());
		// Requesting the base class's members binding lets injectMembers fill fields declared on
		// AbsBasePresenter as well.
		supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", LoginPresenter.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> injects, Set<Binding<?>> injectMembers) {
		injectMembers.add(mAuthModel);
		injectMembers.add(supertype);
	}

	@Override
	public LoginPresenter get() {
		LoginPresenter result = new LoginPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LoginPresenter object) {
		object.mAuthModel = mAuthModel.get();
		supertype.injectMembers(object);
	}

}
