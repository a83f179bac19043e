/*
 * Lets the Dagger 1 runtime create and fill a SplashActivity. attach asks the linker for the
 * presenter binding and for the members binding of BaseActivity, and getDependencies reports both
 * as member-injection dependencies. injectMembers sets mPresenter and then hands the object to the
 * base-class binding. attach must run before get or injectMembers, because both binding fields
 * stay null until then.
 */
package ru.vk.mobile.screens.auth.splash;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import ru.vk.mobile.common.BaseActivity;

/**
 * Dagger 1 adapter for ru.vk.mobile.screens.auth.splash.SplashActivity
 */
public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  private Binding<SplashPresenter> mPresenter;
  private Binding<BaseActivity> baseBinding;

  public SplashActivity$$InjectAdapter() {
    // The false argument marks this binding as non-singleton, so each get builds a new activity
    // object.
    super("ru.vk.mobile.screens.auth.splash.SplashActivity", "members/ru.vk.mobile.screens.auth.splash.SplashActivity", false, SplashActivity.class);
  }

  @Override public void attach(Linker l) {
    mPresenter = (Binding<SplashPresenter>)l.requestBinding("ru.vk.mobile.screens.auth.splash.SplashPresenter", SplashActivity.class, getClass().getClassLoader());
    // The base-class members key is requested separately so that fields declared in BaseActivity
    // are injected as well.
    baseBinding = (Binding<BaseActivity>)l.requestBinding("members/ru.vk.mobile.common.BaseActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(baseBinding);
  }

  @Override public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SplashActivity object) {
    object.mPresenter = mPresenter.get();
    baseBinding.injectMembers(object);
  }

}
