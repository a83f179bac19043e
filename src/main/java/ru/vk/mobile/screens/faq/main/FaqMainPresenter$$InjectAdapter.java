/*
 * Supplies FaqMainPresenter instances to Dagger. attach resolves the FaqModel binding and
 * AbsBasePresenter's members binding. get builds a presenter with its no-argument constructor, and
 * injectMembers sets mModel before the supertype binding fills the inherited fields.
 */
package ru.vk.mobile.screens.faq.main;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.faq.FaqModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqMainPresenter$$InjectAdapter extends Binding<FaqMainPresenter> implements MembersInjector<FaqMainPresenter>, Provider<FaqMainPresenter> {
  private Binding<FaqModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public FaqMainPresenter$$InjectAdapter() {
    // These are the provide key and the members/ key; false marks the binding as not a singleton,
    // so each get returns a fresh presenter.
    super("ru.vk.mobile.screens.faq.main.FaqMainPresenter", "members/ru.vk.mobile.screens.faq.main.FaqMainPresenter", false, FaqMainPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<FaqModel>) linker.requestBinding("ru.vk.mobile.models.faq.FaqModel", FaqMainPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", FaqMainPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqMainPresenter get() {
    FaqMainPresenter result = new FaqMainPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqMainPresenter object) {
    // mModel is package-visible, which lets this same-package class assign it directly.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }
}
