/*
 * Supplies DetailedReportsPresenter instances to the Dagger object graph and fills their injected
 * fields. attach looks up each needed binding by its string key, getDependencies reports all of
 * them as member-injection dependencies, and get builds a presenter with the no-argument
 * constructor and then runs injectMembers. injectMembers sets the three model fields and then
 * hands the object to the AbsBasePresenter members binding. attach must run before get or
 * injectMembers, because both read the bindings it stores.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.reports.ReportsModel;
import ru.vk.mobile.models.settings.SettingsModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailedReportsPresenter$$InjectAdapter extends Binding<DetailedReportsPresenter> implements MembersInjector<DetailedReportsPresenter>, Provider<DetailedReportsPresenter> {
  private Binding<MainModel> mMainModel;
  private Binding<SettingsModel> mSettingsModel;
  private Binding<ReportsModel> mReportsModel;
  private Binding<AbsBasePresenter> supertype;

  public DetailedReportsPresenter$$InjectAdapter() {
    // The first key is the provider key, used to obtain a whole presenter; the second is the
    // members key, used to inject an existing one. false marks the binding as not a singleton.
    super("ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", "members/ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", false, DetailedReportsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified class name of the field's type, and the presenter class is
    // passed as the one that requires the binding.
    mMainModel = (Binding<MainModel>)linker.requestBinding("ru.vk.mobile.models.main.MainModel", DetailedReportsPresenter.class, getClass().getClassLoader());
    mSettingsModel = (Binding<SettingsModel>)linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", DetailedReportsPresenter.class, getClass().getClassLoader());
    mReportsModel = (Binding<ReportsModel>)linker.requestBinding("ru.vk.mobile.models.reports.ReportsModel", DetailedReportsPresenter.class, getClass().getClassLoader());
    // The members/ prefix asks for the superclass's field injector instead of a provider.
    supertype = (Binding<AbsBasePresenter>)linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", DetailedReportsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings for a given injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into the get set, because the constructor
    // takes no arguments.
    injectMembersBindings.add(mMainModel);
    injectMembersBindings.add(mSettingsModel);
    injectMembersBindings.add(mReportsModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DetailedReportsPresenter get() {
    DetailedReportsPresenter result = new DetailedReportsPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailedReportsPresenter object) {
    object.mMainModel = mMainModel.get();
    object.mSettingsModel = mSettingsModel.get();
    object.mReportsModel = mReportsModel.get();
    // Superclass fields are injected last, after this class's three fields.
    supertype.injectMembers(object);
  }

}
