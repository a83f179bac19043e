/*
 * Supplies and fills SharePromoCodePresenter instances for Dagger 1. attach looks up the VKModel
 * binding and the members binding of AbsBasePresenter, getDependencies lists both as
 * members-injection needs, and get or injectMembers use them once attach has run. Until then both
 * bindings are null.
 */
package ru.vk.mobile.screens.promo.share;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharePromoCodePresenter$$InjectAdapter extends Binding<SharePromoCodePresenter> implements Provider<SharePromoCodePresenter>, MembersInjector<SharePromoCodePresenter> {
  private Binding<VKModel> mModel;
  private Binding<AbsBasePresenter> supertype;

  public SharePromoCodePresenter$$InjectAdapter() {
    // Not a singleton: every get call builds a fresh presenter and injects it.
    super("ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", "members/ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", false, SharePromoCodePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", SharePromoCodePresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", SharePromoCodePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SharePromoCodePresenter get() {
    SharePromoCodePresenter result = new SharePromoCodePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SharePromoCodePresenter object) {
    // Sets mModel first, then injects the fields inherited from AbsBasePresenter.
    object.mModel = mModel.get();
    supertype.injectMembers(object);
  }

}
