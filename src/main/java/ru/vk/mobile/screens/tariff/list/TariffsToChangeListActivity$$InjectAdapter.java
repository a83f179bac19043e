package ru.vk.mobile.screens.tariff.list;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that creates {@link TariffsToChangeListActivity} instances and injects their members.
 */
public final class TariffsToChangeListActivity$$InjectAdapter extends Binding<TariffsToChangeListActivity>
        implements MembersInjector<TariffsToChangeListActivity>, Provider<TariffsToChangeListActivity> {
  private Binding<TariffsToChangePresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  /**
   * The first key provides new instances, and the "members/" key injects fields into existing
   * ones.
   */
  public TariffsToChangeListActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.list.TariffsToChangeListActivity", "members/ru.vk.mobile.screens.tariff.list.TariffsToChangeListActivity", false, TariffsToChangeListActivity.class);
  }

  /**
   * Requests the bindings for the injected field and for the supertype's members.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<TariffsToChangePresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", TariffsToChangeListActivity.class, getClass().getClassLoader());
    // Requested under the "members/" key, so BaseActivity's own fields get injected too, without
    // creating a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", TariffsToChangeListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings this one depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> needed) {
    // Both bindings must be linked before get or injectMembers runs, since both use them.
    needed.add(mPresenter);
    needed.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   *
   * @return fully injected instance.
   */
  @Override
  public TariffsToChangeListActivity get() {
    TariffsToChangeListActivity rc = new TariffsToChangeListActivity();
    injectMembers(rc);
    return rc;
  }

  /**
   * Injects the field declared here, then the members of the supertype.
   */
  @Override
  public void injectMembers(TariffsToChangeListActivity object) {
    // The presenter field is set before the supertype's members are injected. Both happen before
    // get returns the instance.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
