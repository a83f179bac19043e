/*
 * Creates and injects AddBankCardPresenter for the Dagger 1 object graph. attach resolves the
 * UnipayModel binding and the field injector of AbsBasePresenter, and getDependencies lists both
 * as members-injection dependencies. get constructs the presenter and runs injectMembers, which
 * sets mModel and then injects the superclass fields. Both bindings are null until attach has run.
 */
package ru.vk.mobile.screens.cards.add;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.unipay.UnipayModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddBankCardPresenter$$InjectAdapter extends Binding<AddBankCardPresenter>
        implements MembersInjector<AddBankCardPresenter>, Provider<AddBankCardPresenter> {
  private Binding<UnipayModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public AddBankCardPresenter$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so each get call builds a separate
    // presenter.
    super("ru.vk.mobile.screens.cards.add.AddBankCardPresenter", "members/ru.vk.mobile.screens.cards.add.AddBankCardPresenter", false, AddBankCardPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // UnipayModel is looked up by its class-name key. Its own binding decides whether the same
    // instance is shared.
    mModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", AddBankCardPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", AddBankCardPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddBankCardPresenter get() {
    AddBankCardPresenter result = new AddBankCardPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddBankCardPresenter object) {
    object.mModel = mModel.get();
    // AbsBasePresenter's fields are injected after mModel, through the "members/" supertype
    // binding.
    supertype.injectMembers(object);
  }

}
