/*
 * Dagger binding that creates SearchFaqPresenter and fills its injected members. attach asks the
 * linker for the FaqModel binding and for the members binding of AbsBasePresenter, and
 * getDependencies reports both so the graph can validate them. injectMembers sets mModel from its
 * binding and then lets the AbsBasePresenter binding inject the inherited fields. get builds a
 * presenter with the no-argument constructor and injects it the same way.
 */
package ru.vk.mobile.screens.faq.search;

import java.util.Set;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFaqPresenter$$InjectAdapter extends Binding<SearchFaqPresenter> implements MembersInjector<SearchFaqPresenter>, Provider<SearchFaqPresenter> {
  private Binding<ru.vk.mobile.models.faq.FaqModel> mModel;
  private Binding<ru.vk.mobile.common.presenters.AbsBasePresenter> supertype;

  public SearchFaqPresenter$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get returns a newly built presenter.
    super("ru.vk.mobile.screens.faq.search.SearchFaqPresenter", "members/ru.vk.mobile.screens.faq.search.SearchFaqPresenter", false, SearchFaqPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<ru.vk.mobile.models.faq.FaqModel>)linker.requestBinding("ru.vk.mobile.models.faq.FaqModel", SearchFaqPresenter.class, getClass().getClassLoader());
    supertype = (Binding<ru.vk.mobile.common.presenters.AbsBasePresenter>)linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SearchFaqPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchFaqPresenter get() {
    SearchFaqPresenter result = new SearchFaqPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchFaqPresenter object) {
    object.mModel = mModel.get();
    // mModel is set before the superclass members binding runs, matching the order of the two
    // requested bindings.
    supertype.injectMembers(object);
  }
}
