/*
 * Dagger binding that creates PinCodePresenter instances and injects them. In attach it requests
 * the AuthorizationModel binding and the members binding of AbsBasePresenter. get() constructs the
 * presenter through its no-argument constructor and then runs injectMembers. That method first
 * sets mModel and then lets the supertype binding fill the fields declared on AbsBasePresenter.
 */
package ru.vk.mobile.screens.auth.pin.input;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for {@code ru.vk.mobile.screens.auth.pin.input.PinCodePresenter}.
 */
public final class PinCodePresenter$$InjectAdapter extends Binding<PinCodePresenter> implements MembersInjector<PinCodePresenter>, Provider<PinCodePresenter> {
  private Binding<AuthorizationModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public PinCodePresenter$$InjectAdapter() {
    // The false argument marks this binding as non-singleton, so each get() call creates a new
    // presenter.
    super("ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", "members/ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", false, PinCodePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", PinCodePresenter.class, getClass().getClassLoader());
    // The final false, true request a members-only binding for the superclass, so its @Inject
    // fields are filled without constructing an AbsBasePresenter.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", PinCodePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are declared as members-injection dependencies so the linker resolves them before
    // injectMembers is called.
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PinCodePresenter get() {
    PinCodePresenter result = new PinCodePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PinCodePresenter object) {
    // mModel must be package-visible for this assignment to compile.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }

}
