/*
 * Lets Dagger's linker build PaymentActivity instances and fill their injected fields. The linker
 * calls attach first to resolve the presenter binding and BaseActivity's member binding. get and
 * injectMembers then read those bindings, so they rely on attach having run; until then both
 * binding fields stay null.
 */
package ru.vk.mobile.screens.payment;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injection adapter that provides PaymentActivity and injects its members.
 */
public final class PaymentActivity$$InjectAdapter extends Binding<PaymentActivity>
implements MembersInjector<PaymentActivity>, Provider<PaymentActivity> {
  private Binding<PaymentPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public PaymentActivity$$InjectAdapter() {
    // The provide key is the class name, the members key adds the members/ prefix, and false marks
    // the binding as not a singleton, so each get builds a new activity.
    super("ru.vk.mobile.screens.payment.PaymentActivity", "members/ru.vk.mobile.screens.payment.PaymentActivity", false, PaymentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<PaymentPresenter>) linker.requestBinding("ru.vk.mobile.screens.payment.PaymentPresenter", PaymentActivity.class, getClass().getClassLoader());
    // This is a members-only binding for BaseActivity, so the superclass's own injected fields are
    // filled through it.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", PaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PaymentActivity get() {
    PaymentActivity result = new PaymentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentActivity object) {
    object.mPresenter = mPresenter.get();
    // The presenter is assigned first, then BaseActivity's members are injected into the same
    // object.
    supertype.injectMembers(object);
  }

}
