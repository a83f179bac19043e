package ru.vk.mobile.screens.faq.details;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import unnamed.kk;
import unnamed.kn;
import unnamed.kt;
import unnamed.qg;

/**
 * Fills mPresenter, then passes the object to the BaseActivity adapter for inherited members.
 */
public final class FaqQuestionDetailsActivity$$InjectAdapter extends kn<FaqQuestionDetailsActivity> implements kk<FaqQuestionDetailsActivity>, qg<FaqQuestionDetailsActivity> {
  private kn<FaqQuestionDetailsPresenter> mPresenter;
  private kn<BaseActivity> supertype;

  public FaqQuestionDetailsActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity", false, FaqQuestionDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(kt linker) {
    mPresenter = (kn<FaqQuestionDetailsPresenter>) linker.a("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", FaqQuestionDetailsActivity.class, getClass().getClassLoader());
    // The "members/" key requests member injection of the superclass, not a new instance of it.
    supertype = (kn<BaseActivity>) linker.a("members/ru.vk.mobile.common.BaseActivity", FaqQuestionDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<kn<?>> getBindings, Set<kn<?>> injectMembersBindings) {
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
    // The activity's own field is set first, then the superclass members.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
