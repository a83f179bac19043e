package ru.vk.mobile.screens.auth.vk;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A binding representing members of {@link VkAuthActivity}.
 */
public final class VkAuthActivity$$InjectAdapter extends Binding<VkAuthActivity> implements MembersInjector<VkAuthActivity>, Provider<VkAuthActivity> {
  /**
   * Points at the single VkAuthPresenter field. The supertype covers fields declared in
   * BaseActivity.
   */
  private Binding<VkAuthPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public VkAuthActivity$$InjectAdapter() {
    super("ru.vk.mobile.screens.auth.vk.VkAuthActivity", "members/ru.vk.mobile.screens.auth.vk.VkAuthActivity", false, VkAuthActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<VkAuthPresenter>) linker.requestBinding("ru.vk.mobile.screens.auth.vk.VkAuthPresenter", VkAuthActivity.class, getClass().getClassLoader());
    // The "members/" key requests the injector for BaseActivity's own fields rather than a
    // provider of BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", VkAuthActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the injector and its
   * superclasses.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public VkAuthActivity get() {
    VkAuthActivity result = new VkAuthActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies to the given instance.
   * @param object {@inheritDoc}
   */
  @Override
  public void injectMembers(VkAuthActivity object) {
    // The subclass field is set first, then injection is delegated up the hierarchy so inherited
    // fields are filled too.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
