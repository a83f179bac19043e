/*
 * Builds and fills SetupPinCodePresenter for the Dagger object graph. attach resolves the
 * AuthorizationModel binding and the AbsBasePresenter member binding. get and injectMembers then
 * set mModel and hand the object to the supertype binding, which fills the base class's fields.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupPinCodePresenter$$InjectAdapter extends Binding<SetupPinCodePresenter> implements MembersInjector<SetupPinCodePresenter>, Provider<SetupPinCodePresenter> {
  private Binding<AuthorizationModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public SetupPinCodePresenter$$InjectAdapter() {
    // Not a singleton, so each get makes a new presenter.
    super("ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", "members/ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", false, SetupPinCodePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", SetupPinCodePresenter.class, getClass().getClassLoader());
    // The trailing flags let the base class have no injected fields of its own.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SetupPinCodePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed, since the presenter is built with its no-argument
    // constructor.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SetupPinCodePresenter get() {
    SetupPinCodePresenter result = new SetupPinCodePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SetupPinCodePresenter object) {
    // If attach has not run, the mModel binding is still null and this throws.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }
}
