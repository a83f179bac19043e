/*
 * Supplies OptionsListActivity instances and fills their injected members. attach looks up the
 * presenter binding and the BaseActivity members binding by string key, and getDependencies
 * reports both. injectMembers sets mPresenter and then hands the object to the supertype binding.
 * attach must run before get or injectMembers, because both bindings stay null until it does.
 */
package ru.vk.mobile.screens.options.list;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

/**
 * Dagger injector
 */
public final class OptionsListActivity$$InjectAdapter extends Binding<OptionsListActivity> implements MembersInjector<OptionsListActivity>, Provider<OptionsListActivity> {
  private Binding<OptionsListPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public OptionsListActivity$$InjectAdapter() {
    // The false marks the binding as non-singleton, so each get builds a new activity. The second
    // key is the members-only key, used when injecting an activity that already exists.
    super("ru.vk.mobile.screens.options.list.OptionsListActivity", "members/ru.vk.mobile.screens.options.list.OptionsListActivity", false, OptionsListActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<OptionsListPresenter>) linker.requestBinding("ru.vk.mobile.screens.options.list.OptionsListPresenter", OptionsListActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", OptionsListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OptionsListActivity get() {
    OptionsListActivity result = new OptionsListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OptionsListActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
