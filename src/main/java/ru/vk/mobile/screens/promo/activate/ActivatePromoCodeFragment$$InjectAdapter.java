/*
 * Lets the dependency graph create and fill an ActivatePromoCodeFragment. attach resolves bindings
 * for the presenter field and for BaseFragment's members, and getDependencies reports both so the
 * graph can link them. injectMembers assigns the presenter, then hands the object to the
 * superclass binding. get builds a fresh fragment on every call.
 */
package ru.vk.mobile.screens.promo.activate;

import java.util.Set;

import ru.vk.mobile.common.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link Binding} for members injection and a {@link Provider} to provide instances of
 * {@link ActivatePromoCodeFragment}. It injects fields annotated with
 * {@link unnamed.MemberAnnotation} and creates a new instance of
 * {@link ActivatePromoCodeFragment} on each {@code get()}.
 */
public final class ActivatePromoCodeFragment$$InjectAdapter
    extends Binding<ActivatePromoCodeFragment>
    implements MembersInjector<ActivatePromoCodeFragment>, Provider<ActivatePromoCodeFragment> {
  private Binding<ActivatePromoCodePresenter> mPresenter;
  private Binding<BaseFragment> supertype;

  public ActivatePromoCodeFragment$$InjectAdapter() {
    // The arguments are the provide key and the members key; false marks the binding as not a
    // singleton.
    super("ru.vk.mobile.screens.promo.activate.ActivatePromoCodeFragment", "members/ru.vk.mobile.screens.promo.activate.ActivatePromoCodeFragment", false, ActivatePromoCodeFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<ActivatePromoCodePresenter>) linker.requestBinding("ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", ActivatePromoCodeFragment.class, ActivatePromoCodeFragment$$InjectAdapter.class.getClassLoader());
    // The members key asks for field injection only. The last two flags say the superclass may
    // have no injections and that this is a library lookup.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ru.vk.mobile.common.BaseFragment", ActivatePromoCodeFragment.class, ActivatePromoCodeFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActivatePromoCodeFragment get() {
    ActivatePromoCodeFragment result = new ActivatePromoCodeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivatePromoCodeFragment object) {
    // This class's own fields go first; the superclass binding then fills BaseFragment's members.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
