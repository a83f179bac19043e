package ru.vk.mobile.screens.tariff.reports.main;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.reports.ReportsModel;

import unnamed.kk;
import unnamed.kn;
import unnamed.kt;
import unnamed.qg;

/**
 * Supplies mModel, then the AbsBasePresenter members.
 */
public final class MainExpensesPresenter$$InjectAdapter extends kn<MainExpensesPresenter> implements kk<MainExpensesPresenter>, qg<MainExpensesPresenter> {
  private kn<ReportsModel> mModel;
  private kn<AbsBasePresenter> supertype;

  public MainExpensesPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", "members/ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", false, MainExpensesPresenter.class);
  }

  @Override
  public void attach(kt linker) {
    mModel = (kn<ReportsModel>) linker.a("ru.vk.mobile.models.reports.ReportsModel", MainExpensesPresenter.class, getClass().getClassLoader());
    // The "members/" key resolves only superclass injection, not an instance.
    supertype = (kn<AbsBasePresenter>) linker.a("members/ru.vk.mobile.common.presenters.AbsBasePresenter", MainExpensesPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<kn<?>> injectBindings, Set<kn<?>> provideBindings) {
    provideBindings.add(mModel);
    provideBindings.add(supertype);
  }

  @Override
  public MainExpensesPresenter get() {
    // Each get() returns a new presenter instance, injected before it is returned.
    MainExpensesPresenter result = new MainExpensesPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainExpensesPresenter object) {
    object.mModel = mModel.get();
    // The presenter's own field is set before the superclass members are injected.
    supertype.injectMembers(object);
  }
}
