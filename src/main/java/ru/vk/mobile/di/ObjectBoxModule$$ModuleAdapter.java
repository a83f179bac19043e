/*
 * Registers ObjectBoxModule with the object graph and publishes its BoxStore binding. Because
 * INCLUDES names ApplicationModule, the VKMApp binding it needs is in the same graph. attach looks
 * that binding up, getDependencies reports it so validation checks it, and get passes its value to
 * provideBoxStore. newModule lets the graph build the module itself through the no-arg
 * constructor.
 */
package ru.vk.mobile.di;

import io.objectbox.BoxStore;

import java.util.Set;

import ru.vk.mobile.VKMApp;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import javax.inject.Provider;

public final class ObjectBoxModule$$ModuleAdapter extends ModuleAdapter<ObjectBoxModule> {
  /**
   * Lists AuthorizationModel's members as an injection root of this module.
   */
  private static final String[] INJECTS = {"members/ru.vk.mobile.models.auth.AuthorizationModel",};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {ApplicationModule.class,};

  public ObjectBoxModule$$ModuleAdapter() {
    super(ObjectBoxModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public ObjectBoxModule newModule() {
    return new ObjectBoxModule();
  }

  @Override public void getBindings(BindingsGroup registry, ObjectBoxModule module) {
    registry.contributeProvidesBinding("io.objectbox.BoxStore", new ProvideBoxStoreProvidesAdapter(module));
  }

  public static final class ProvideBoxStoreProvidesAdapter extends ProvidesBinding<BoxStore> implements Provider<BoxStore> {
    private final ObjectBoxModule module;
    private Binding<VKMApp> application;

    public ProvideBoxStoreProvidesAdapter(ObjectBoxModule module) {
      // Singleton binding: provideBoxStore runs once, and the same BoxStore is returned
      // afterwards.
      super("io.objectbox.BoxStore", true, "ru.vk.mobile.di.ObjectBoxModule", "provideBoxStore");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Set during linking; get relies on this field having been filled first.
      application = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ObjectBoxModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override public BoxStore get() {
      return module.provideBoxStore(application.get());
    }
  }
}
