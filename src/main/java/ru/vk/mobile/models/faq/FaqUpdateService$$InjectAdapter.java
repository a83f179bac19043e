/*
 * Dagger binding that builds FaqUpdateService and fills its package-private mModel field. attach
 * must run first, since it resolves the FaqModel binding that get and injectMembers read.
 * getDependencies reports that binding only as a members dependency, because the service is made
 * with its no-argument constructor.
 */
package ru.vk.mobile.models.faq;

import java.util.Set;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A binding representing members of {@link FaqUpdateService}.
 */
public final class FaqUpdateService$$InjectAdapter extends Binding<FaqUpdateService> implements MembersInjector<FaqUpdateService>, Provider<FaqUpdateService> {
  private Binding<FaqModel> mModel;

  public FaqUpdateService$$InjectAdapter() {
    // Keys are the class name and its members form; false marks the binding as not singleton, so
    // each get builds a new service.
    super("ru.vk.mobile.models.faq.FaqUpdateService", "members/ru.vk.mobile.models.faq.FaqUpdateService", false, FaqUpdateService.class);
  }

  /**
   * Used internally to link bindings/providers together
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mModel = (Binding<FaqModel>) linker.requestBinding("ru.vk.mobile.models.faq.FaqModel", FaqUpdateService.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
  }

  /**
   * Returns a provided instance
   */
  @Override
  public FaqUpdateService get() {
    FaqUpdateService result = new FaqUpdateService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code object}
   */
  @Override
  public void injectMembers(FaqUpdateService object) {
    object.mModel = mModel.get();
  }

}
