/*
 * Lets the dependency graph create and fill an ActivatePromoCodePresenter. attach looks up
 * bindings for the VKModel field and for AbsBasePresenter's members, and getDependencies reports
 * both for linking. injectMembers sets the model, then passes the object to the superclass
 * binding. Each get call builds a new presenter, so no instance is shared.
 */
package ru.vk.mobile.screens.promo.activate;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link Binding} for members injection and a {@link Provider} to provide instances of
 * {@link ActivatePromoCodePresenter}. It injects fields annotated with
 * {@link unnamed.MemberAnnotation} and creates a new instance of
 * {@link ActivatePromoCodePresenter} on each {@code get()}.
 */
public final class ActivatePromoCodePresenter$$InjectAdapter
    extends Binding<ActivatePromoCodePresenter>
    implements MembersInjector<ActivatePromoCodePresenter>, Provider<ActivatePromoCodePresenter> {
  private Binding<VKModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public ActivatePromoCodePresenter$$InjectAdapter() {
    // The trailing false marks the binding as not a singleton, which matches the new instance
    // built on each get.
    super("ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", "members/ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", false, ActivatePromoCodePresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", ActivatePromoCodePresenter.class, ActivatePromoCodePresenter$$InjectAdapter.class.getClassLoader());
    // Requests members-only injection for the superclass. The flags allow it to have no injected
    // fields and resolve it as a library binding.
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", ActivatePromoCodePresenter.class, ActivatePromoCodePresenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActivatePromoCodePresenter get() {
    ActivatePromoCodePresenter result = new ActivatePromoCodePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivatePromoCodePresenter object) {
    // The model comes from its own binding on every call; the superclass fields are filled after
    // it.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }

}
