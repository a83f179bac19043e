/*
 * Supplies VkAuthPresenter instances to the dependency graph at run time. attach resolves bindings
 * for the three models and for the superclass members. getDependencies reports those bindings, and
 * get builds a presenter with its no-argument constructor, then fills it through injectMembers.
 * attach must run before get or injectMembers, since every binding field stays null until then.
 */
package ru.vk.mobile.screens.auth.vk;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A binding representing members of {@link VkAuthPresenter}.
 */
public final class VkAuthPresenter$$InjectAdapter extends Binding<VkAuthPresenter> implements MembersInjector<VkAuthPresenter>, Provider<VkAuthPresenter> {
  private Binding<AuthorizationModel> mAuthModel;
  private Binding<SettingsModel> mSettingsModel;
  private Binding<VKModel> mVKModel;
  private Binding<AbsBasePresenter> supertype;

  public VkAuthPresenter$$InjectAdapter() {
    super("ru.vk.mobile.screens.auth.vk.VkAuthPresenter", "members/ru.vk.mobile.screens.auth.vk.VkAuthPresenter", false, VkAuthPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", VkAuthPresenter.class, getClass().getClassLoader());
    mSettingsModel = (Binding<SettingsModel>) linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", VkAuthPresenter.class, getClass().getClassLoader());
    mVKModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", VkAuthPresenter.class, getClass().getClassLoader());
    // The "members/" key asks only for injecting AbsBasePresenter's fields into an existing
    // object, not for a new instance.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", VkAuthPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the injector and its
   * superclasses.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is added to the members set, leaving getBindings empty, because
    // construction takes no arguments and all values arrive through fields.
    injectMembersBindings.add(mAuthModel);
    injectMembersBindings.add(mSettingsModel);
    injectMembersBindings.add(mVKModel);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public VkAuthPresenter get() {
    VkAuthPresenter result = new VkAuthPresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies to the given instance.
   * @param object {@inheritDoc}
   */
  @Override
  public void injectMembers(VkAuthPresenter object) {
    // The fields are package-private in VkAuthPresenter, which lets this adapter in the same
    // package assign them directly.
    object.mAuthModel = mAuthModel.get();
    object.mSettingsModel = mSettingsModel.get();
    object.mVKModel = mVKModel.get();
    // The superclass fields are filled after this class's own three models.
    supertype.injectMembers(object);
  }

}
