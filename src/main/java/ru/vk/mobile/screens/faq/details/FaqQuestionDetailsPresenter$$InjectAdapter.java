package ru.vk.mobile.screens.faq.details;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.faq.FaqModel;

import unnamed.kk;
import unnamed.kn;
import unnamed.kt;
import unnamed.qg;

/**
 * Injects mModel, then delegates inherited members to the AbsBasePresenter adapter.
 */
public final class FaqQuestionDetailsPresenter$$InjectAdapter extends kn<FaqQuestionDetailsPresenter> implements kk<FaqQuestionDetailsPresenter>, qg<FaqQuestionDetailsPresenter> {
  private kn<FaqModel> mModel;
  private kn<AbsBasePresenter> supertype;

  public FaqQuestionDetailsPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", false, FaqQuestionDetailsPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(kt linker) {
    mModel = (kn<FaqModel>) linker.a("ru.vk.mobile.models.faq.FaqModel", FaqQuestionDetailsPresenter.class, getClass().getClassLoader());
    supertype = (kn<AbsBasePresenter>) linker.a("members/ru.vk.mobile.common.presenters.AbsBasePresenter", FaqQuestionDetailsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<kn<?>> getBindings, Set<kn<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqQuestionDetailsPresenter get() {
    // Each get() builds and injects a new presenter.
    FaqQuestionDetailsPresenter result = new FaqQuestionDetailsPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqQuestionDetailsPresenter object) {
    // The presenter's own field is set before the superclass members.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }
}
