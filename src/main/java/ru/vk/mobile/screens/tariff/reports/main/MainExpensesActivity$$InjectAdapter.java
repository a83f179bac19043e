/*
 * Dagger binding that builds and injects MainExpensesActivity. attach resolves the presenter
 * binding and the BaseActivity members binding by their string keys. get constructs the activity
 * and calls injectMembers, which sets mPresenter and then lets the supertype binding fill
 * inherited fields. attach must run before get or injectMembers, because both bindings stay null
 * until then.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class MainExpensesActivity$$InjectAdapter extends Binding<MainExpensesActivity> implements MembersInjector<MainExpensesActivity>, Provider<MainExpensesActivity> {
  private Binding<MainExpensesPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public MainExpensesActivity$$InjectAdapter() {
    // The first key names the activity as a provided type and the members/ key names its field
    // injection; false marks the binding as not a singleton.
    super("ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity", "members/ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity", false, MainExpensesActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<MainExpensesPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", MainExpensesActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", MainExpensesActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> provideBindings) {
    provideBindings.add(mPresenter);
    provideBindings.add(supertype);
  }

  @Override
  public MainExpensesActivity get() {
    MainExpensesActivity result = new MainExpensesActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainExpensesActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
