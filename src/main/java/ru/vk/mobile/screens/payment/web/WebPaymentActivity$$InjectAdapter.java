/*
 * Dagger binding that creates and fills a WebPaymentActivity. attach() asks the linker for the
 * presenter binding and for BaseActivity's members binding, and getDependencies() reports both as
 * member-injection dependencies. get() and injectMembers() then set mPresenter and delegate to the
 * supertype. attach() has to run before any injection, because both Binding fields stay null until
 * then.
 */
package ru.vk.mobile.screens.payment.web;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebPaymentActivity$$InjectAdapter extends Binding<WebPaymentActivity> implements Provider<WebPaymentActivity>, MembersInjector<WebPaymentActivity> {
  private Binding<WebPaymentPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public WebPaymentActivity$$InjectAdapter() {
    // The first key lets the activity itself be provided, the second lets its members be injected,
    // and false marks the binding as not a singleton.
    super("ru.vk.mobile.screens.payment.web.WebPaymentActivity", "members/ru.vk.mobile.screens.payment.web.WebPaymentActivity", false, WebPaymentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<WebPaymentPresenter>) linker.requestBinding("ru.vk.mobile.screens.payment.web.WebPaymentPresenter", WebPaymentActivity.class, getClass().getClassLoader());
    // The members/ prefix requests the superclass's field injector rather than a provider of
    // BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", WebPaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WebPaymentActivity get() {
    WebPaymentActivity result = new WebPaymentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WebPaymentActivity object) {
    object.mPresenter = mPresenter.get();
    // The supertype injection runs after this class's own field, so fields that BaseActivity
    // injects are filled as well.
    supertype.injectMembers(object);
  }

}
