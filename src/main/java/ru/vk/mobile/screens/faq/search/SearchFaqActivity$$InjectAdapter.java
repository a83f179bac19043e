/*
 * Dagger binding that creates SearchFaqActivity and fills its injected members. attach asks the
 * linker for the SearchFaqPresenter binding and for the members binding of BaseActivity, and
 * getDependencies reports both so the graph can check them. injectMembers sets mPresenter from its
 * binding and then lets the BaseActivity binding inject the inherited fields. get builds a new
 * activity with the no-argument constructor and runs the same injection on it.
 */
package ru.vk.mobile.screens.faq.search;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFaqActivity$$InjectAdapter extends Binding<SearchFaqActivity> implements MembersInjector<SearchFaqActivity>, Provider<SearchFaqActivity> {
  private Binding<SearchFaqPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  /**
   * The first key is used when an instance is provided, the second (with the members/ prefix) when
   * members are injected into an existing object. false marks it as not a singleton, so each get
   * builds a new activity.
   */
  public SearchFaqActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.faq.search.SearchFaqActivity", "members/ru.vk.mobile.screens.faq.search.SearchFaqActivity", false, SearchFaqActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SearchFaqPresenter>)linker.requestBinding("ru.vk.mobile.screens.faq.search.SearchFaqPresenter", SearchFaqActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SearchFaqActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchFaqActivity get() {
    SearchFaqActivity result = new SearchFaqActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchFaqActivity object) {
    object.mPresenter = mPresenter.get();
    // The subclass field is set before the superclass members binding runs.
    supertype.injectMembers(object);
  }
}
