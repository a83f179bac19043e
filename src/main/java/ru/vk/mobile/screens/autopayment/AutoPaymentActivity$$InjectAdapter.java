/*
 * Dagger 1 binding that creates and injects AutoPaymentActivity. attach looks up, by string key,
 * the presenter's binding and BaseActivity's members binding, and getDependencies reports both as
 * member-injection dependencies. get builds a new activity and runs injectMembers, which sets
 * mPresenter and then lets the BaseActivity binding fill the inherited fields. attach must run
 * first, because get and injectMembers read the fields it sets.
 */
package ru.vk.mobile.screens.autopayment;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoPaymentActivity$$InjectAdapter extends Binding<AutoPaymentActivity>
    implements MembersInjector<AutoPaymentActivity>, Provider<AutoPaymentActivity> {
  private Binding<AutoPaymentPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public AutoPaymentActivity$$InjectAdapter() {
    // The first key serves provision requests and the "members/" key serves member-only injection;
    // false marks the binding as not a singleton, so each get returns a new activity.
    super("ru.vk.mobile.screens.autopayment.AutoPaymentActivity", "members/ru.vk.mobile.screens.autopayment.AutoPaymentActivity", false, AutoPaymentActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<AutoPaymentPresenter>) linker.requestBinding("ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", AutoPaymentActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", AutoPaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override public AutoPaymentActivity get() {
    AutoPaymentActivity result = new AutoPaymentActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AutoPaymentActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
