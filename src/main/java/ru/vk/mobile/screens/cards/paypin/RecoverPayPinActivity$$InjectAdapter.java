/*
 * Builds a RecoverPayPinActivity and fills its injected fields through Dagger's binding API.
 * attach must run first: it looks up the presenter binding and the members-only binding of
 * BaseWebViewActivity, and the other methods then use both. get creates the activity with its
 * no-argument constructor and injects it, and injectMembers sets the presenter before handing the
 * same object to the superclass binding.
 */
package ru.vk.mobile.screens.cards.paypin;

import java.util.Set;

import ru.vk.mobile.common.BaseWebViewActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecoverPayPinActivity$$InjectAdapter extends Binding<RecoverPayPinActivity>
    implements Provider<RecoverPayPinActivity>, MembersInjector<RecoverPayPinActivity> {
  private Binding<RecoverPayPinPresenter> mPresenter;
  private Binding<BaseWebViewActivity> supertype;

  public RecoverPayPinActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity", "members/ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity", false, RecoverPayPinActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<RecoverPayPinPresenter>) linker.requestBinding("ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", RecoverPayPinActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseWebViewActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseWebViewActivity", RecoverPayPinActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count only as members-injection dependencies, so nothing is added to
    // getBindings.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecoverPayPinActivity get() {
    RecoverPayPinActivity result = new RecoverPayPinActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecoverPayPinActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
