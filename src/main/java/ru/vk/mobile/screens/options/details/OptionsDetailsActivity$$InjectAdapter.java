/*
 * Creates OptionsDetailsActivity instances and fills their injected members. attach resolves the
 * presenter binding and the BaseActivity members binding through the linker, and getDependencies
 * reports both as member-injection dependencies. injectMembers sets mPresenter, then passes the
 * object to the superclass binding. attach has to run before get or injectMembers, because both
 * binding fields stay null until then.
 */
package ru.vk.mobile.screens.options.details;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionsDetailsActivity$$InjectAdapter extends Binding<OptionsDetailsActivity> implements MembersInjector<OptionsDetailsActivity>,
		Provider<OptionsDetailsActivity> {
	private Binding<OptionsDetailsPresenter> mPresenter;
	private Binding<ru.vk.mobile.common.BaseActivity> supertype;

	public OptionsDetailsActivity$$InjectAdapter() {
		// The first key serves provision and the second serves member injection; false marks the
		// binding as not a singleton, so each get builds a new activity.
		super("ru.vk.mobile.screens.options.details.OptionsDetailsActivity", "members/ru.vk.mobile.screens.options.details.OptionsDetailsActivity",
				false, OptionsDetailsActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		mPresenter = (Binding<OptionsDetailsPresenter>) linker.requestBinding("ru.vk.mobile.screens.options.details.OptionsDetailsPresenter",
				OptionsDetailsActivity.class, getClass().getClassLoader());
		supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", OptionsDetailsActivity.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mPresenter);
		injectMembersBindings.add(supertype);
	}

	@Override
	public OptionsDetailsActivity get() {
		OptionsDetailsActivity result = new OptionsDetailsActivity();
		// get uses the no-argument constructor and then injects, so the result holds a presenter
		// but has not gone through any Android lifecycle.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(OptionsDetailsActivity object) {
		object.mPresenter = mPresenter.get();
		// The presenter is assigned first, and the superclass binding then fills the fields
		// declared on BaseActivity.
		supertype.injectMembers(object);
	}

}
