/*
 * Dagger 1 binding that both provides and member-injects PromisedPaymentsActivity. attach must run
 * first: it asks the Linker for the presenter binding and for BaseActivity's members binding, and
 * getDependencies reports both so the graph can resolve them. get builds an activity with the
 * no-arg constructor and delegates to injectMembers, which sets mPresenter and then lets the
 * supertype binding fill BaseActivity's fields.
 */
package ru.vk.mobile.screens.payment.promised;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class PromisedPaymentsActivity$$InjectAdapter extends Binding<PromisedPaymentsActivity> implements MembersInjector<PromisedPaymentsActivity>, Provider<PromisedPaymentsActivity> {
  private Binding<PromisedPaymentsPresenter> mPresenter;
  private Binding<BaseActivity> supertype;
  public PromisedPaymentsActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call creates a new
    // activity.
    super("ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity", "members/ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity", false, PromisedPaymentsActivity.class);
  }
  @Override
  public void attach(Linker linker) {
mPresenter = (Binding<PromisedPaymentsPresenter>)linker.requestBinding("ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", PromisedPaymentsActivity.class, getClass().getClassLoader());
// The members/ key asks for field injection of BaseActivity into an existing instance rather than
// for a provider that constructs one.
supertype = (Binding<BaseActivity>)linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", PromisedPaymentsActivity.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
injectBindings.add(mPresenter);
injectBindings.add(supertype);
  }
  @Override
  public PromisedPaymentsActivity get() {
    PromisedPaymentsActivity result = new PromisedPaymentsActivity();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(PromisedPaymentsActivity object) {
    object.mPresenter = mPresenter.get();
    // The subclass field is assigned before the supertype's fields are injected.
    supertype.injectMembers(object);
  }
}
