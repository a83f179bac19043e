/*
 * Supplies TariffDetailsHostActivity instances and fills their injected fields for Dagger's
 * linker. attach resolves the presenter binding and the BaseActivity members binding, and
 * getDependencies reports both as members-injection dependencies. injectMembers sets mPresenter,
 * then delegates to the superclass binding. get creates a new activity and runs that same
 * injection, so attach must come first.
 */
package ru.vk.mobile.screens.tariff.details;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffDetailsHostActivity$$InjectAdapter extends Binding<TariffDetailsHostActivity>
    implements MembersInjector<TariffDetailsHostActivity>, Provider<TariffDetailsHostActivity> {
  private Binding<TariffDetailsHostPresenter> mPresenter;

  private Binding<BaseActivity> supertype;

  public TariffDetailsHostActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.details.TariffDetailsHostActivity", "members/ru.vk.mobile.screens.tariff.details.TariffDetailsHostActivity", false, TariffDetailsHostActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<TariffDetailsHostPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.details.TariffDetailsHostPresenter", TariffDetailsHostActivity.class, getClass().getClassLoader());
    // The members/ key requests BaseActivity's field injection instead of an instance, so fields
    // injected in the superclass are filled too.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", TariffDetailsHostActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TariffDetailsHostActivity get() {
    TariffDetailsHostActivity result = new TariffDetailsHostActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TariffDetailsHostActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
