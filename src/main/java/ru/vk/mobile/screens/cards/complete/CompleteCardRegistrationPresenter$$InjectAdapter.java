package ru.vk.mobile.screens.cards.complete;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.unipay.UnipayModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

/**
 * Injection binding for {@code CompleteCardRegistrationPresenter}.
 */
public final class CompleteCardRegistrationPresenter$$InjectAdapter extends Binding<CompleteCardRegistrationPresenter> implements MembersInjector<CompleteCardRegistrationPresenter>, Provider<CompleteCardRegistrationPresenter> {
  private Binding<UnipayModel> mUnipayModel;
  private Binding<AbsBasePresenter> supertype;

  public CompleteCardRegistrationPresenter$$InjectAdapter() {
    // Both keys are built from the fully qualified class name. Renaming or moving the presenter
    // requires changing them.
    super("ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", "members/ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", false, CompleteCardRegistrationPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // UnipayModel is resolved by its plain class name. AbsBasePresenter is resolved only under the
    // members/ key, used solely through injectMembers.
    mUnipayModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", CompleteCardRegistrationPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", CompleteCardRegistrationPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers according to their graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUnipayModel);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public CompleteCardRegistrationPresenter get() {
    // This relies on a public no-argument constructor, and a new presenter is built on every call.
    CompleteCardRegistrationPresenter result = new CompleteCardRegistrationPresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields in the given instance, then those of its supertype.
   */
  @Override
  public void injectMembers(CompleteCardRegistrationPresenter object) {
    // The field is assigned directly, so mUnipayModel must stay non-private.
    object.mUnipayModel = mUnipayModel.get();
    supertype.injectMembers(object);
  }

}
