/*
 * Creates SettingsPinPresenter objects for Dagger and injects them. attach resolves the
 * AuthorizationModel binding and the AbsBasePresenter members binding. injectMembers sets mModel
 * and then lets the superclass binding fill inherited fields, and get() does both on a new
 * instance.
 */
package ru.vk.mobile.screens.settings.pin;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPinPresenter$$InjectAdapter extends Binding<SettingsPinPresenter> implements MembersInjector<SettingsPinPresenter>, Provider<SettingsPinPresenter> {
  private Binding<AuthorizationModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public SettingsPinPresenter$$InjectAdapter() {
    // Not a singleton binding: every get() constructs a new presenter.
    super("ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", "members/ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", false, SettingsPinPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", SettingsPinPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SettingsPinPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies are listed because the presenter is built with its
    // no-argument constructor.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsPinPresenter get() {
    SettingsPinPresenter result = new SettingsPinPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsPinPresenter object) {
    // mModel must be set before any presenter method that uses it runs, such as setPinCode or
    // verifyPinCode.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }

}
