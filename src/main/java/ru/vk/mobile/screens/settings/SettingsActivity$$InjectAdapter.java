/*
 * Dagger members injector and provider for SettingsActivity. attach must resolve the presenter and
 * BaseActivity member bindings before get or injectMembers reads them. get constructs the activity
 * and injects it. injectMembers sets mPresenter and then lets the BaseActivity binding inject
 * inherited fields.
 */
package ru.vk.mobile.screens.settings;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivity$$InjectAdapter extends Binding<SettingsActivity> implements MembersInjector<SettingsActivity>, Provider<SettingsActivity> {
    private Binding<SettingsPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    public SettingsActivity$$InjectAdapter() {
        super("ru.vk.mobile.screens.settings.SettingsActivity", "members/ru.vk.mobile.screens.settings.SettingsActivity", false, SettingsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<SettingsPresenter>) linker.requestBinding("ru.vk.mobile.screens.settings.SettingsPresenter", SettingsActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SettingsActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Only member-injection dependencies are reported, since construction uses the no-argument
     * constructor and needs no bindings.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SettingsActivity get() {
        SettingsActivity result = new SettingsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SettingsActivity object) {
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }

}
