/*
 * Dagger binding for MainTariffActivity. attach resolves the MainTariffPresenter binding and the
 * members binding of BaseActivity, and getDependencies reports both as needs of member injection.
 * injectMembers fills mPresenter and then hands the object to BaseActivity's injection. get builds
 * an instance with the no-argument constructor and injects it.
 */
package ru.vk.mobile.screens.tariff.main;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * {@link Binding} for {@link MainTariffActivity}.
 */
public final class MainTariffActivity$$InjectAdapter
        extends Binding<MainTariffActivity>
        implements MembersInjector<MainTariffActivity>, Provider<MainTariffActivity> {
  private Binding<MainTariffPresenter> mPresenter;

  private Binding<BaseActivity> supertype;

  public MainTariffActivity$$InjectAdapter() {
    // Arguments are the provide key, the members key, a non-singleton flag and the class that
    // requires the binding.
    super("ru.vk.mobile.screens.tariff.main.MainTariffActivity", "members/ru.vk.mobile.screens.tariff.main.MainTariffActivity", false, MainTariffActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<MainTariffPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.main.MainTariffPresenter", MainTariffActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", MainTariffActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only into the member set, because building the object uses the no-argument
    // constructor and needs no bindings.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainTariffActivity get() {
    MainTariffActivity result = new MainTariffActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainTariffActivity object) {
    object.mPresenter = mPresenter.get();
    // Delegating to the supertype binding fills the @Inject fields declared on BaseActivity.
    supertype.injectMembers(object);
  }

}
