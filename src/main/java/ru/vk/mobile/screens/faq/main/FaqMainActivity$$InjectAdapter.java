/*
 * Supplies FaqMainActivity instances to Dagger and fills their injected fields. attach must run
 * first, to resolve the presenter binding and BaseActivity's members binding. injectMembers then
 * sets mPresenter and lets the supertype binding fill the fields declared in BaseActivity.
 */
package ru.vk.mobile.screens.faq.main;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqMainActivity$$InjectAdapter extends Binding<FaqMainActivity> implements MembersInjector<FaqMainActivity>, Provider<FaqMainActivity> {
  private Binding<FaqMainPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public FaqMainActivity$$InjectAdapter() {
    // The first key is used when the type itself is provided, the members/ key for field injection
    // only, and false means no single instance is cached.
    super("ru.vk.mobile.screens.faq.main.FaqMainActivity", "members/ru.vk.mobile.screens.faq.main.FaqMainActivity", false, FaqMainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<FaqMainPresenter>) linker.requestBinding("ru.vk.mobile.screens.faq.main.FaqMainPresenter", FaqMainActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", FaqMainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only for member injection, so getBindings is left empty.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqMainActivity get() {
    FaqMainActivity result = new FaqMainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqMainActivity object) {
    // mPresenter is package-visible, which lets this same-package class assign it directly.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
