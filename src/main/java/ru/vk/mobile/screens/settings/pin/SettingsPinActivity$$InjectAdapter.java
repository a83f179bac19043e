/*
 * Builds SettingsPinActivity instances and fills their injected fields for Dagger. attach looks up
 * the presenter binding and the BaseActivity members binding. injectMembers sets mPresenter, then
 * hands the object to the BaseActivity binding for its inherited fields.
 */
package ru.vk.mobile.screens.settings.pin;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPinActivity$$InjectAdapter extends Binding<SettingsPinActivity> implements MembersInjector<SettingsPinActivity>, Provider<SettingsPinActivity> {
  private Binding<SettingsPinPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public SettingsPinActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() returns a fresh activity.
    super("ru.vk.mobile.screens.settings.pin.SettingsPinActivity", "members/ru.vk.mobile.screens.settings.pin.SettingsPinActivity", false, SettingsPinActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SettingsPinPresenter>) linker.requestBinding("ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", SettingsPinActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass, so BaseActivity's fields
    // are filled without constructing a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SettingsPinActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsPinActivity get() {
    SettingsPinActivity result = new SettingsPinActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsPinActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
