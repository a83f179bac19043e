/*
 * Supplies RecoverPayPinPresenter instances to Dagger and injects their fields. attach resolves
 * the UnipayModel binding and the members-only binding for AbsBasePresenter, and it must run
 * before get or injectMembers, which read those bindings. get builds the presenter with its
 * no-argument constructor, then injectMembers sets mModel from its binding and lets the superclass
 * binding fill inherited fields.
 */
package ru.vk.mobile.screens.cards.paypin;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.unipay.UnipayModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecoverPayPinPresenter$$InjectAdapter extends Binding<RecoverPayPinPresenter>
    implements Provider<RecoverPayPinPresenter>, MembersInjector<RecoverPayPinPresenter> {
  private Binding<UnipayModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public RecoverPayPinPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", "members/ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", false, RecoverPayPinPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", RecoverPayPinPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", RecoverPayPinPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members set; constructor injection needs nothing, so getBindings stays
    // untouched.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecoverPayPinPresenter get() {
    RecoverPayPinPresenter result = new RecoverPayPinPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecoverPayPinPresenter object) {
    // The subclass field is set before the supertype's fields.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }

}
