/*
 * Supplies and fills SharePromoCodeFragment instances for Dagger 1. attach looks up a binding for
 * the presenter and the members binding of BaseFragment, getDependencies reports both as
 * members-injection needs, and get or injectMembers then use them. attach must run before get or
 * injectMembers, since both bindings start out null.
 */
package ru.vk.mobile.screens.promo.share;

import java.util.Set;

import ru.vk.mobile.common.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharePromoCodeFragment$$InjectAdapter extends Binding<SharePromoCodeFragment> implements Provider<SharePromoCodeFragment>, MembersInjector<SharePromoCodeFragment> {
  private Binding<SharePromoCodePresenter> mPresenter;
  private Binding<BaseFragment> supertype;

  public SharePromoCodeFragment$$InjectAdapter() {
    // The second key is the members key, and the false flag means no singleton, so get builds a
    // new fragment on every call.
    super("ru.vk.mobile.screens.promo.share.SharePromoCodeFragment", "members/ru.vk.mobile.screens.promo.share.SharePromoCodeFragment", false, SharePromoCodeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SharePromoCodePresenter>) linker.requestBinding("ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", SharePromoCodeFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ru.vk.mobile.common.BaseFragment", SharePromoCodeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SharePromoCodeFragment get() {
    SharePromoCodeFragment result = new SharePromoCodeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SharePromoCodeFragment object) {
    // Fills the fragment's own presenter field first, then lets the BaseFragment binding inject
    // the inherited fields.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
