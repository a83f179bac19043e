/*
 * Dagger binding that creates and injects MainExpensesPresenter. attach looks up the ReportsModel
 * binding and the members binding of AbsBasePresenter. get constructs the presenter and runs
 * injectMembers, which sets mModel and then injects inherited fields. Each get call builds a new
 * presenter, because the binding is not marked singleton.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.reports.ReportsModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class MainExpensesPresenter$$InjectAdapter extends Binding<MainExpensesPresenter> implements MembersInjector<MainExpensesPresenter>, Provider<MainExpensesPresenter> {
  private Binding<ReportsModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public MainExpensesPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", "members/ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", false, MainExpensesPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<ReportsModel>) linker.requestBinding("ru.vk.mobile.models.reports.ReportsModel", MainExpensesPresenter.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass, not for a way to construct
    // it.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", MainExpensesPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> provideBindings) {
    provideBindings.add(mModel);
    provideBindings.add(supertype);
  }

  @Override
  public MainExpensesPresenter get() {
    MainExpensesPresenter result = new MainExpensesPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainExpensesPresenter object) {
    // The model is assigned first; the supertype binding then fills fields declared in
    // AbsBasePresenter.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }
}
