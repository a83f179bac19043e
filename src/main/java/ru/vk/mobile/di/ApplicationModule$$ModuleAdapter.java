/*
 * Registers ApplicationModule with the Dagger object graph and publishes a single binding, keyed
 * by the VKMApp class name, whose provider calls provideApplication. No newModule is defined here,
 * so an ApplicationModule instance has to be passed in when the graph is built.
 */
package ru.vk.mobile.di;

import ru.vk.mobile.VKMApp;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import javax.inject.Provider;

public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = {"members/ru.vk.mobile.di.ObjectBoxModule",};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ApplicationModule$$ModuleAdapter() {
    // The flags are overrides false, complete true and library true; INJECTS lists
    // ObjectBoxModule's members as an injection root.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup registry, ApplicationModule module) {
    registry.contributeProvidesBinding("ru.vk.mobile.VKMApp", new ProvideApplicationProvidesAdapter(module));
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<VKMApp> implements Provider<VKMApp> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // True marks the binding as singleton, so provideApplication runs once and its result is
      // reused.
      super("ru.vk.mobile.VKMApp", true, "ru.vk.mobile.di.ApplicationModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override public VKMApp get() {
      return module.provideApplication();
    }
  }
}
