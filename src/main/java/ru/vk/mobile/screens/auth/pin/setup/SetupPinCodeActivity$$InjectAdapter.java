/*
 * Builds and fills SetupPinCodeActivity for the Dagger object graph: attach resolves the presenter
 * binding and the BaseActivity member binding, and only then can get or injectMembers run.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupPinCodeActivity$$InjectAdapter extends Binding<SetupPinCodeActivity> implements MembersInjector<SetupPinCodeActivity>, Provider<SetupPinCodeActivity> {
  private Binding<SetupPinCodePresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public SetupPinCodeActivity$$InjectAdapter() {
    // The provide key and the members key both name this class, and false marks it as not a
    // singleton, so each get returns a new activity.
    super("ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity", "members/ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity", false, SetupPinCodeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SetupPinCodePresenter>) linker.requestBinding("ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", SetupPinCodeActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's injected fields, not for a way to build one.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SetupPinCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed, since the activity is built with its no-argument
    // constructor.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SetupPinCodeActivity get() {
    SetupPinCodeActivity result = new SetupPinCodeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SetupPinCodeActivity object) {
    // If attach has not run, the binding fields are still null and this throws.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
