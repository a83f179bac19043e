/*
 * Builds OptionsDetailsPresenter instances and fills their injected fields for the Dagger 1
 * runtime. The linker first calls attach, which looks up bindings by string key for the two models
 * and for the AbsBasePresenter member injector. getDependencies then reports those bindings, and
 * get or injectMembers use them. Fields are therefore null until attach has run, so get and
 * injectMembers depend on that order. get calls the no-argument constructor and then injects
 * members. Injection sets both model fields and then hands the object to the superclass binding.
 */
package ru.vk.mobile.screens.options.details;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionsDetailsPresenter$$InjectAdapter extends Binding<OptionsDetailsPresenter> implements Provider<OptionsDetailsPresenter>, MembersInjector<OptionsDetailsPresenter> {
  private Binding<OptionsModel> mModel;
  private Binding<MainModel> mMainModel;
  private Binding<AbsBasePresenter> supertype;

  public OptionsDetailsPresenter$$InjectAdapter() {
    // The first key is used when a presenter is requested and the second when only its fields are
    // injected. The false flag makes the binding non-singleton, so each get() returns a new
    // presenter.
    super("ru.vk.mobile.screens.options.details.OptionsDetailsPresenter", "members/ru.vk.mobile.screens.options.details.OptionsDetailsPresenter", false, OptionsDetailsPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<OptionsModel>) linker.requestBinding("ru.vk.mobile.models.options.OptionsModel", OptionsDetailsPresenter.class, getClass().getClassLoader());
    mMainModel = (Binding<MainModel>) linker.requestBinding("ru.vk.mobile.models.main.MainModel", OptionsDetailsPresenter.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so its own injected fields are filled
    // through this binding.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", OptionsDetailsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings are added as member-injection dependencies and getBindings is left
    // untouched, because the presenter is built with a no-argument constructor.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(mMainModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OptionsDetailsPresenter get() {
    OptionsDetailsPresenter result = new OptionsDetailsPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OptionsDetailsPresenter object) {
    object.mModel = mModel.get();
    object.mMainModel = mMainModel.get();
    supertype.injectMembers(object);
  }

}
