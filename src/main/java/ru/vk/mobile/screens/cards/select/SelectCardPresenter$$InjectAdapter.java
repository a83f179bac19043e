/*
 * Dagger binding that builds the card-selection presenter and fills its injected model. attach
 * resolves the model binding and the base presenter's members binding, getDependencies lists both,
 * and get constructs the presenter with its no-arg constructor, then runs injectMembers. attach
 * has to run first, since the other methods use the bindings it stores.
 */
package ru.vk.mobile.screens.cards.select;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.unipay.UnipayModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that provides {@link SelectCardPresenter} instances and injects their members.
 */
public final class SelectCardPresenter$$InjectAdapter
    extends Binding<SelectCardPresenter>
    implements MembersInjector<SelectCardPresenter>, Provider<SelectCardPresenter>
{
  private Binding<UnipayModel> mUnipayModel;
  private Binding<AbsBasePresenter> supertype;

  public SelectCardPresenter$$InjectAdapter() {
    // The first key is the provider key and the second is the members-injection key. The false
    // value marks the binding as not a singleton, so each get returns a new presenter.
    super("ru.vk.mobile.screens.cards.select.SelectCardPresenter", "members/ru.vk.mobile.screens.cards.select.SelectCardPresenter", false, SelectCardPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUnipayModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", SelectCardPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SelectCardPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUnipayModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectCardPresenter get() {
    SelectCardPresenter result = new SelectCardPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectCardPresenter object) {
    // Superclass members are injected after the model field.
    object.mUnipayModel = mUnipayModel.get();
    supertype.injectMembers(object);
  }

}
