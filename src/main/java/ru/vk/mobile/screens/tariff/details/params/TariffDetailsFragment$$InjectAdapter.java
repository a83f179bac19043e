/*
 * Provides TariffDetailsFragment objects to the Dagger graph and fills in their dependencies.
 * attach looks up the presenter binding and a members-only BaseFragment binding. getDependencies
 * declares both so that linking can verify them. get constructs the fragment directly and calls
 * injectMembers, which sets mPresenter and then delegates inherited fields to the supertype
 * binding.
 */
package ru.vk.mobile.screens.tariff.details.params;

import java.util.Set;

import ru.vk.mobile.common.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that provides TariffDetailsFragment instances and injects their fields.
 */
public final class TariffDetailsFragment$$InjectAdapter extends Binding<TariffDetailsFragment> implements MembersInjector<TariffDetailsFragment>, Provider<TariffDetailsFragment> {
  private Binding<TariffDetailsPresenter> mPresenter;
  private Binding<BaseFragment> supertype;

  public TariffDetailsFragment$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.details.params.TariffDetailsFragment", "members/ru.vk.mobile.screens.tariff.details.params.TariffDetailsFragment", false, TariffDetailsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<TariffDetailsPresenter>)linker.requestBinding("ru.vk.mobile.screens.tariff.details.params.TariffDetailsPresenter", TariffDetailsFragment.class, getClass().getClassLoader());
    // The members/ key means only BaseFragment's injectable fields are filled; no BaseFragment
    // instance is provided.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/ru.vk.mobile.common.BaseFragment", TariffDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Neither dependency is a provision dependency, since the fragment comes from its no-argument
    // constructor.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TariffDetailsFragment get() {
    TariffDetailsFragment result = new TariffDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TariffDetailsFragment object) {
    object.mPresenter = mPresenter.get();
    // The subclass field is assigned before the superclass fields are injected.
    supertype.injectMembers(object);
  }

}
