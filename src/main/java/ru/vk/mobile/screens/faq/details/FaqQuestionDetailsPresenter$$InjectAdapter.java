/*
 * Supplies and injects FaqQuestionDetailsPresenter instances. attach requests the FaqModel binding
 * and the AbsBasePresenter members binding from the linker, and getDependencies lists both as
 * members-injection dependencies. injectMembers sets mModel before injecting the inherited members
 * through the supertype binding. get builds the presenter with its no-argument constructor and
 * injects it the same way, so attach has to run first.
 */
package ru.vk.mobile.screens.faq.details;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.faq.FaqModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class FaqQuestionDetailsPresenter$$InjectAdapter extends Binding<FaqQuestionDetailsPresenter> implements MembersInjector<FaqQuestionDetailsPresenter>, Provider<FaqQuestionDetailsPresenter> {
  private Binding<FaqModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public FaqQuestionDetailsPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", false, FaqQuestionDetailsPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mModel = (Binding<FaqModel>) linker.requestBinding("ru.vk.mobile.models.faq.FaqModel", FaqQuestionDetailsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", FaqQuestionDetailsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because constructing the presenter needs no arguments; only member
    // injection depends on the two bindings.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqQuestionDetailsPresenter get() {
    FaqQuestionDetailsPresenter result = new FaqQuestionDetailsPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqQuestionDetailsPresenter object) {
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }
}
