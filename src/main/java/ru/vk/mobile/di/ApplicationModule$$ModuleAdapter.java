package ru.vk.mobile.di;

import ru.vk.mobile.VKMApp;

import unnamed.ko;
import unnamed.kw;
import unnamed.ky;
import unnamed.qg;

public final class ApplicationModule$$ModuleAdapter extends kw<ApplicationModule> {
  /**
   * The members key is a plain string and must match ObjectBoxModule's full class name.
   */
  private static final String[] INJECTS = {"members/ru.vk.mobile.di.ObjectBoxModule",};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ApplicationModule$$ModuleAdapter() {
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(ko registry, ApplicationModule module) {
    // This key must equal the "ru.vk.mobile.VKMApp" string looked up in
    // ObjectBoxModule$$ModuleAdapter.attach. Renaming VKMApp means updating both.
    registry.a("ru.vk.mobile.VKMApp", new ProvideApplicationProvidesAdapter(module));
  }

  public static final class ProvideApplicationProvidesAdapter extends ky<VKMApp> implements qg<VKMApp> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // The type key, module name and method name are strings, so refactoring tools do not update
      // them.
      super("ru.vk.mobile.VKMApp", true, "ru.vk.mobile.di.ApplicationModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override public VKMApp get() {
      // Calls the module each time. The module always returns its single VKMApp.
      return module.provideApplication();
    }
  }
}
