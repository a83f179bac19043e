/*
 * Creates and injects AddBankCardActivity for the Dagger 1 object graph. attach looks up a
 * provider binding for the presenter and a members binding for BaseWebViewActivity, and
 * getDependencies reports both as members-injection dependencies. get builds the activity with its
 * no-argument constructor and then runs injectMembers, which fills mPresenter and passes the
 * object to the superclass binding. attach must run before get or injectMembers, because both
 * fields stay null until it does.
 */
package ru.vk.mobile.screens.cards.add;

import java.util.Set;

import ru.vk.mobile.common.BaseWebViewActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddBankCardActivity$$InjectAdapter extends Binding<AddBankCardActivity>
        implements MembersInjector<AddBankCardActivity>, Provider<AddBankCardActivity> {
  private Binding<AddBankCardPresenter> mPresenter;
  private Binding<BaseWebViewActivity> supertype;

  public AddBankCardActivity$$InjectAdapter() {
    // The first key lets others request the activity itself, and the "members/" key requests only
    // its field injection. The false flag marks the binding as not a singleton, so every get call
    // returns a new instance.
    super("ru.vk.mobile.screens.cards.add.AddBankCardActivity", "members/ru.vk.mobile.screens.cards.add.AddBankCardActivity", false, AddBankCardActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<AddBankCardPresenter>) linker.requestBinding("ru.vk.mobile.screens.cards.add.AddBankCardPresenter", AddBankCardActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector, not a provider of a
    // BaseWebViewActivity.
    supertype = (Binding<BaseWebViewActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseWebViewActivity", AddBankCardActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddBankCardActivity get() {
    AddBankCardActivity result = new AddBankCardActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddBankCardActivity object) {
    object.mPresenter = mPresenter.get();
    // Superclass fields are injected after this class's own field, through the supertype binding.
    supertype.injectMembers(object);
  }

}
