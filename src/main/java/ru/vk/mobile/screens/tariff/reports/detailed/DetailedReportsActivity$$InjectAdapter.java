/*
 * Dagger 1 binding that builds a DetailedReportsActivity and fills its injected fields. attach
 * asks the Linker for the presenter binding and the BaseActivity members binding. getDependencies
 * reports both as members-injection dependencies, and get and injectMembers use them. attach must
 * run before get or injectMembers, because both fields stay null until then.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A binding which can inject fields annotated with
 * {@link unnamed.Inject Inject}.
 */
public final class DetailedReportsActivity$$InjectAdapter extends Binding<DetailedReportsActivity> implements MembersInjector<DetailedReportsActivity>, Provider<DetailedReportsActivity> {
  private Binding<DetailedReportsPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public DetailedReportsActivity$$InjectAdapter() {
    // The first key is the provider key (the class name), and the second is the members key with a
    // "members/" prefix. The false flag makes the binding unscoped, so each get() call builds a
    // new activity.
    super("ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity", "members/ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity", false, DetailedReportsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<DetailedReportsPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", DetailedReportsActivity.class, getClass().getClassLoader());
    // With mustHaveInjections set to false and library set to true, BaseActivity's members binding
    // may have no injections of its own and still link.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", DetailedReportsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go only into injectMembersBindings, because they are used while filling fields
    // and never while constructing.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DetailedReportsActivity get() {
    DetailedReportsActivity result = new DetailedReportsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailedReportsActivity object) {
    object.mPresenter = mPresenter.get();
    // Runs after this class's own field is set, so BaseActivity's injections are applied to the
    // same object as well.
    supertype.injectMembers(object);
  }

}
