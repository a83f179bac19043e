/*
 * Supplies TariffFeaturesFragment instances to the Dagger object graph and fills their injected
 * field. attach resolves two bindings through the Linker: one for the presenter, and a
 * members-only one for BaseFragment. getDependencies reports both so the graph can link and check
 * them. get builds a fragment with its plain constructor and passes it to injectMembers, which
 * sets the presenter and then lets the supertype binding fill the inherited fields.
 */
package ru.vk.mobile.screens.tariff.details.features;

import java.util.Set;

import ru.vk.mobile.common.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that provides TariffFeaturesFragment instances and injects their fields.
 */
public final class TariffFeaturesFragment$$InjectAdapter extends Binding<TariffFeaturesFragment> implements MembersInjector<TariffFeaturesFragment>, Provider<TariffFeaturesFragment> {
  private Binding<TariffFeaturesPresenter> mPresenter;
  private Binding<BaseFragment> supertype;

  public TariffFeaturesFragment$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.details.features.TariffFeaturesFragment", "members/ru.vk.mobile.screens.tariff.details.features.TariffFeaturesFragment", false, TariffFeaturesFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<TariffFeaturesPresenter>)linker.requestBinding("ru.vk.mobile.screens.tariff.details.features.TariffFeaturesPresenter", TariffFeaturesFragment.class, getClass().getClassLoader());
    // Requested under its members/ key, so this binding only fills fields declared on BaseFragment
    // and never constructs one.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/ru.vk.mobile.common.BaseFragment", TariffFeaturesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed only as members-injection dependencies, because get() uses the no-argument
    // constructor and needs no provided arguments.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TariffFeaturesFragment get() {
    TariffFeaturesFragment result = new TariffFeaturesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TariffFeaturesFragment object) {
    object.mPresenter = mPresenter.get();
    // The fragment's own presenter field is set first, then the superclass fields.
    supertype.injectMembers(object);
  }

}
