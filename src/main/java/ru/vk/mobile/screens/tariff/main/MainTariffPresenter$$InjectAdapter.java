/*
 * A Dagger binding that builds MainTariffPresenter and fills its fields. attach asks the linker
 * for the TariffModel binding and for the members-only binding of AbsBasePresenter.
 * getDependencies reports both as member-injection dependencies. get creates the presenter with
 * its no-arg constructor, and injectMembers then sets mTariffModel and passes the object to the
 * supertype binding. attach must run before get or injectMembers, because both fields stay null
 * until it does.
 */
package ru.vk.mobile.screens.tariff.main;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.tariff.TariffModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainTariffPresenter$$InjectAdapter extends Binding<MainTariffPresenter> implements MembersInjector<MainTariffPresenter>, Provider<MainTariffPresenter> {
  private Binding<TariffModel> mTariffModel;
  private Binding<AbsBasePresenter> supertype;

  public MainTariffPresenter$$InjectAdapter() {
    // The third argument, false, leaves the binding unscoped, so each get call builds a new
    // presenter.
    super("ru.vk.mobile.screens.tariff.main.MainTariffPresenter", "members/ru.vk.mobile.screens.tariff.main.MainTariffPresenter", false, MainTariffPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mTariffModel = (Binding<TariffModel>)linker.requestBinding("ru.vk.mobile.models.tariff.TariffModel", MainTariffPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>)linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", MainTariffPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTariffModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainTariffPresenter get() {
    MainTariffPresenter result = new MainTariffPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainTariffPresenter object) {
    object.mTariffModel = mTariffModel.get();
    supertype.injectMembers(object);
  }

}
