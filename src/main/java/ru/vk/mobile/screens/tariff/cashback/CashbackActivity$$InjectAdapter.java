/*
 * Supplies CashbackActivity instances and fills their injected fields for Dagger's linker. attach
 * resolves two bindings by key, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets mPresenter from its binding, then hands the object to the
 * BaseActivity members binding. get builds a new activity and runs the same injection, so attach
 * must have run before either call.
 */
package ru.vk.mobile.screens.tariff.cashback;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CashbackActivity$$InjectAdapter extends Binding<CashbackActivity>
    implements MembersInjector<CashbackActivity>, Provider<CashbackActivity> {
  private Binding<CashbackPresenter> mPresenter;

  private Binding<BaseActivity> supertype;

  public CashbackActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.cashback.CashbackActivity", "members/ru.vk.mobile.screens.tariff.cashback.CashbackActivity", false, CashbackActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<CashbackPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.cashback.CashbackPresenter", CashbackActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injection rather than a constructed instance,
    // so fields injected in the superclass are filled as well.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", CashbackActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CashbackActivity get() {
    CashbackActivity result = new CashbackActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CashbackActivity object) {
    object.mPresenter = mPresenter.get();
    // Superclass members are injected after this class's own field, through the same object.
    supertype.injectMembers(object);
  }
}
