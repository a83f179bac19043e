/*
 * Builds SettingsPresenter instances for Dagger and fills their three injected model fields, then
 * hands off to the AbsBasePresenter members binding so the superclass fields are injected too. The
 * Linker must call attach before get or injectMembers, because the four Binding fields stay null
 * until then. getDependencies reports those same bindings so the graph can link them.
 */
package ru.vk.mobile.screens.settings;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects dependencies into members of {@link SettingsPresenter}.
 */
public final class SettingsPresenter$$InjectAdapter extends Binding<SettingsPresenter> implements MembersInjector<SettingsPresenter>, Provider<SettingsPresenter> {
	private Binding<AuthorizationModel> mAuthModel;

	private Binding<SettingsModel> mSettingsModel;

	private Binding<VKModel> mVKModel;

	private Binding<AbsBasePresenter> supertype;

	public SettingsPresenter$$InjectAdapter() {
		// The first key names the provided type and the second the members-injection key; false
		// marks the binding as not a singleton, so each get call creates a new presenter.
		super("ru.vk.mobile.screens.settings.SettingsPresenter", "members/ru.vk.mobile.screens.settings.SettingsPresenter", false, SettingsPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", SettingsPresenter.class, getClass().getClassLoader());
		mSettingsModel = (Binding<SettingsModel>) linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", SettingsPresenter.class, getClass().getClassLoader());
		mVKModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", SettingsPresenter.class, getClass().getClassLoader());
		// The superclass is requested by its members/ key with mustHaveInjections false and
		// library true, so AbsBasePresenter is not required to declare injected members of its
		// own.
		supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SettingsPresenter.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All four bindings go into the members-injection set and none into the get set, since the
		// presenter itself comes from a no-arg constructor.
		injectMembersBindings.add(mAuthModel);
		injectMembersBindings.add(mSettingsModel);
		injectMembersBindings.add(mVKModel);
		injectMembersBindings.add(supertype);
	}

	@Override
	public SettingsPresenter get() {
		// Every call returns a fresh presenter, built with the no-arg constructor and then
		// member-injected.
		SettingsPresenter result = new SettingsPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(SettingsPresenter object) {
		object.mAuthModel = mAuthModel.get();
		object.mSettingsModel = mSettingsModel.get();
		object.mVKModel = mVKModel.get();
		// Superclass members are injected after the subclass fields, and each model comes from its
		// own binding's get.
		supertype.injectMembers(object);
	}

}
