package ru.vk.mobile.screens.tariff.list;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.tariff.TariffModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Binding that creates {@link TariffsToChangePresenter} instances and injects their members.
 */
public final class TariffsToChangePresenter$$InjectAdapter extends Binding<TariffsToChangePresenter>
        implements MembersInjector<TariffsToChangePresenter>, Provider<TariffsToChangePresenter> {
  /**
   * One binding per injected field of the presenter, plus one for the members of AbsBasePresenter.
   */
  private Binding<TariffModel> mModel;
  private Binding<MainModel> mMainModel;
  private Binding<AbsBasePresenter> supertype;

  public TariffsToChangePresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", "members/ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", false, TariffsToChangePresenter.class);
  }

  /**
   * Requests the bindings for the injected fields and for the supertype's members.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mModel = (Binding<TariffModel>) linker.requestBinding("ru.vk.mobile.models.tariff.TariffModel", TariffsToChangePresenter.class, getClass().getClassLoader());
    mMainModel = (Binding<MainModel>) linker.requestBinding("ru.vk.mobile.models.main.MainModel", TariffsToChangePresenter.class, getClass().getClassLoader());
    // Requested under the "members/" key, so only the base class fields are injected and no
    // AbsBasePresenter is created.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", TariffsToChangePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings this one depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> needed) {
    // All three must be linked before get or injectMembers runs, since both call into them.
    needed.add(mModel);
    needed.add(mMainModel);
    needed.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   *
   * @return fully injected instance.
   */
  @Override
  public TariffsToChangePresenter get() {
    // Relies on the presenter's public no-argument constructor.
    TariffsToChangePresenter rc = new TariffsToChangePresenter();
    injectMembers(rc);
    return rc;
  }

  /**
   * Injects the fields declared here, then the members of the supertype.
   */
  @Override
  public void injectMembers(TariffsToChangePresenter object) {
    // Both models are set before the base class members are injected.
    object.mModel = mModel.get();
    object.mMainModel = mMainModel.get();
    supertype.injectMembers(object);
  }
}
