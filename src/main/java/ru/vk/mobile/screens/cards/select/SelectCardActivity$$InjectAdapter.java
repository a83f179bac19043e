/*
 * Dagger binding for the card-selection activity: attach looks up the presenter binding and the
 * base activity's members binding, getDependencies reports both, and injectMembers fills the
 * presenter field before delegating inherited injection. attach must run before get or
 * injectMembers, since both read the fields it sets.
 */
package ru.vk.mobile.screens.cards.select;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that provides {@link SelectCardActivity} instances and injects their members.
 */
public final class SelectCardActivity$$InjectAdapter
    extends Binding<SelectCardActivity>
    implements MembersInjector<SelectCardActivity>, Provider<SelectCardActivity>
{
  private Binding<SelectCardPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public SelectCardActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.cards.select.SelectCardActivity", "members/ru.vk.mobile.screens.cards.select.SelectCardActivity", false, SelectCardActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SelectCardPresenter>) linker.requestBinding("ru.vk.mobile.screens.cards.select.SelectCardPresenter", SelectCardActivity.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's member injector rather than a provider of the
    // superclass, and it is applied after the activity's own field in injectMembers.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SelectCardActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectCardActivity get() {
    // The activity is created with its no-arg constructor and then injected, so an instance
    // returned here already has its presenter set.
    SelectCardActivity result = new SelectCardActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectCardActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
