/*
 * Wires a PromisedPaymentsPresenter into the Dagger object graph. attach looks up a binding for
 * VirtualPaymentsModel and a members binding for AbsBasePresenter, and getDependencies reports
 * both. get and injectMembers then fill the mModel field and run the parent's member injection.
 * attach must run before get or injectMembers, because both read the bindings it stores.
 */
package ru.vk.mobile.screens.payment.promised;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A per-type code injector.
 */
public final class PromisedPaymentsPresenter$$InjectAdapter extends Binding<PromisedPaymentsPresenter>  implements MembersInjector<PromisedPaymentsPresenter>, Provider<PromisedPaymentsPresenter> {
  private Binding<VirtualPaymentsModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public PromisedPaymentsPresenter$$InjectAdapter() {
    // The first key names the provided type and the second, prefixed with "members/", is the key
    // for field injection only.
    super("ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", "members/ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", false, PromisedPaymentsPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<VirtualPaymentsModel>) linker.requestBinding("ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel", PromisedPaymentsPresenter.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into the parent type, not for a way to
    // construct it.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", PromisedPaymentsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PromisedPaymentsPresenter get() {
    PromisedPaymentsPresenter result = new PromisedPaymentsPresenter();
    // get builds the presenter with its no-argument constructor and then runs injectMembers, so
    // mModel and the parent's fields are set before the caller sees the object.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PromisedPaymentsPresenter object) {
    object.mModel = mModel.get();
    // The parent's fields are injected after mModel, through the AbsBasePresenter members binding
    // obtained in attach.
    supertype.injectMembers(object);
  }

}
