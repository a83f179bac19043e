/*
 * Lets the Dagger 1 runtime build a SplashPresenter. get uses the no-argument constructor and then
 * injectMembers, which sets mAuthModel and delegates to the members binding of AbsBasePresenter.
 * Both bindings come from attach, which must run before get or injectMembers. getDependencies
 * reports them as member-injection dependencies.
 */
package ru.vk.mobile.screens.auth.splash;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;

/**
 * Dagger 1 adapter for ru.vk.mobile.screens.auth.splash.SplashPresenter
 */
public final class SplashPresenter$$InjectAdapter extends Binding<SplashPresenter> implements MembersInjector<SplashPresenter>, Provider<SplashPresenter> {
  private Binding<AuthorizationModel> mAuthModel;
  private Binding<AbsBasePresenter> baseBinding;

  public SplashPresenter$$InjectAdapter() {
    // The false argument marks the binding as non-singleton, so each get returns a fresh
    // presenter.
    super("ru.vk.mobile.screens.auth.splash.SplashPresenter", "members/ru.vk.mobile.screens.auth.splash.SplashPresenter", false, SplashPresenter.class);
  }

  @Override public void attach(Linker l) {
    // The model is keyed by its class name. Whatever module provides that key decides whether it
    // is shared.
    mAuthModel = (Binding<AuthorizationModel>)l.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", SplashPresenter.class, getClass().getClassLoader());
    // The base-class members key makes the fields declared in AbsBasePresenter get injected too.
    baseBinding = (Binding<AbsBasePresenter>)l.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SplashPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAuthModel);
    injectMembersBindings.add(baseBinding);
  }

  @Override public SplashPresenter get() {
    SplashPresenter result = new SplashPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SplashPresenter object) {
    object.mAuthModel = mAuthModel.get();
    // The own field is set first, then base-class fields through the separate binding.
    baseBinding.injectMembers(object);
  }

}
