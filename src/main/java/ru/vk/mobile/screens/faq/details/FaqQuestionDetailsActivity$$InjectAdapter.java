/*
 * Supplies and injects FaqQuestionDetailsActivity instances for the dependency graph. attach asks
 * the linker for the presenter binding and for the BaseActivity members binding, and
 * getDependencies reports both. injectMembers fills the presenter field before letting the
 * supertype binding inject the inherited members. get builds a new activity and runs the same
 * injection, so attach must have run before either is used.
 */
package ru.vk.mobile.screens.faq.details;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class FaqQuestionDetailsActivity$$InjectAdapter extends Binding<FaqQuestionDetailsActivity> implements MembersInjector<FaqQuestionDetailsActivity>, Provider<FaqQuestionDetailsActivity> {
  private Binding<FaqQuestionDetailsPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public FaqQuestionDetailsActivity$$InjectAdapter() {
    // The first key provides an instance and the second, with the members/ prefix, injects an
    // existing one. false marks the binding as not a singleton.
    super("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity", false, FaqQuestionDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<FaqQuestionDetailsPresenter>) linker.requestBinding("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", FaqQuestionDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", FaqQuestionDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqQuestionDetailsActivity get() {
    FaqQuestionDetailsActivity result = new FaqQuestionDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqQuestionDetailsActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
