package ru.vk.mobile.screens.cards.complete;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

/**
 * Injection binding for {@code CompleteCardRegistrationActivity}.
 */
public final class CompleteCardRegistrationActivity$$InjectAdapter extends Binding<CompleteCardRegistrationActivity> implements MembersInjector<CompleteCardRegistrationActivity>, Provider<CompleteCardRegistrationActivity> {
  private Binding<CompleteCardRegistrationPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  /**
   * The key strings must match this class's fully qualified name. Moving or renaming the activity
   * means changing them here.
   */
  public CompleteCardRegistrationActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity", "members/ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity", false, CompleteCardRegistrationActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The presenter is resolved by its plain class name. BaseActivity is resolved only under the
    // members/ key, which is used solely through injectMembers.
    mPresenter = (Binding<CompleteCardRegistrationPresenter>) linker.requestBinding("ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", CompleteCardRegistrationActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", CompleteCardRegistrationActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers according to their graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public CompleteCardRegistrationActivity get() {
    // This relies on the activity keeping a public no-argument constructor.
    CompleteCardRegistrationActivity result = new CompleteCardRegistrationActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields in the given instance, then those of its supertype.
   */
  @Override
  public void injectMembers(CompleteCardRegistrationActivity object) {
    // The presenter is assigned directly, so the field must stay non-private.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
