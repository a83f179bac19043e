/*
 * Creates LoginActivity instances and fills their injected members for Dagger. attach asks the
 * Linker for the LoginPresenter binding and for the members binding of BaseActivity, and
 * getDependencies reports both as member-injection dependencies. get constructs a new activity and
 * passes it to injectMembers, which sets mPresenter and then lets the superclass binding fill
 * BaseActivity's fields. attach has to run before get or injectMembers, because both binding
 * fields stay null until then.
 */
package ru.vk.mobile.screens.auth.login;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements MembersInjector<LoginActivity>, Provider<LoginActivity> {
  private Binding<LoginPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.auth.login.LoginActivity", "members/ru.vk.mobile.screens.auth.login.LoginActivity", false, LoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<LoginPresenter>) linker.requestBinding("ru.vk.mobile.screens.auth.login.LoginPresenter", LoginActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.mPresenter = mPresenter.get();
    // BaseActivity's own injected members are filled after mPresenter, through the supertype
    // binding obtained in attach.
    supertype.injectMembers(object);
  }

}
