/*
 * Builds OptionsListPresenter objects and injects their fields. attach resolves the OptionsModel,
 * MainModel and AbsBasePresenter-members bindings by string key, and getDependencies lists them as
 * members dependencies. get creates a fresh presenter with the no-argument constructor on each
 * call and then injects it. injectMembers assigns mModel and mMainModel before running the
 * superclass injection. attach has to run first, because the bindings are null before it does.
 */
package ru.vk.mobile.screens.options.list;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

/**
 * Dagger injector
 */
public final class OptionsListPresenter$$InjectAdapter extends Binding<OptionsListPresenter> implements MembersInjector<OptionsListPresenter>, Provider<OptionsListPresenter> {
  private Binding<MainModel> mMainModel;
  private Binding<OptionsModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public OptionsListPresenter$$InjectAdapter() {
    // The false marks the binding as non-singleton. The members key is used when injecting a
    // presenter that already exists.
    super("ru.vk.mobile.screens.options.list.OptionsListPresenter", "members/ru.vk.mobile.screens.options.list.OptionsListPresenter", false, OptionsListPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<OptionsModel>) linker.requestBinding("ru.vk.mobile.models.options.OptionsModel", OptionsListPresenter.class, getClass().getClassLoader());
    mMainModel = (Binding<MainModel>) linker.requestBinding("ru.vk.mobile.models.main.MainModel", OptionsListPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", OptionsListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(mMainModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OptionsListPresenter get() {
    OptionsListPresenter result = new OptionsListPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OptionsListPresenter object) {
    // Each get on these bindings supplies whatever instance the object graph provides; the
    // presenter does not create its models itself.
    object.mModel = mModel.get();
    object.mMainModel = mMainModel.get();
    supertype.injectMembers(object);
  }

}
