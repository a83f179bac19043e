/*
 * Dagger binding that builds PinCodeActivity and fills its injected fields. Linking happens in
 * attach, which looks up the presenter binding and the members binding of BaseActivity. After
 * that, get() or injectMembers() can supply values, first to this class's own field and then,
 * through the supertype binding, to the fields declared on BaseActivity.
 */
package ru.vk.mobile.screens.auth.pin.input;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for {@code ru.vk.mobile.screens.auth.pin.input.PinCodeActivity}.
 */
public final class PinCodeActivity$$InjectAdapter extends Binding<PinCodeActivity> implements MembersInjector<PinCodeActivity>, Provider<PinCodeActivity> {
  private Binding<PinCodePresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public PinCodeActivity$$InjectAdapter() {
    // Arguments are the provider key, the members-injection key, a non-singleton flag and the
    // class to bind.
    super("ru.vk.mobile.screens.auth.pin.input.PinCodeActivity", "members/ru.vk.mobile.screens.auth.pin.input.PinCodeActivity", false, PinCodeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<PinCodePresenter>) linker.requestBinding("ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", PinCodeActivity.class, getClass().getClassLoader());
    // The trailing false, true ask for a members-only binding of the superclass, so its own
    // @Inject fields are filled by the same injection pass.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", PinCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are listed as members-injection dependencies, which lets the linker
    // resolve them before injectMembers runs.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PinCodeActivity get() {
    PinCodeActivity result = new PinCodeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PinCodeActivity object) {
    // Each call gets a fresh value from the presenter binding, so a new PinCodePresenter is
    // created for each activity injected.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
