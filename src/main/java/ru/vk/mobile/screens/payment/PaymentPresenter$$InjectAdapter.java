/*
 * Builds PaymentPresenter objects and fills their injected fields for the Dagger 1 object graph.
 * attach asks the Linker for bindings of the five models and of AbsBasePresenter's own members,
 * and getDependencies reports those same six bindings so the graph can check and link them. get
 * calls the no-argument constructor and then injectMembers, which reads each model binding into
 * the presenter's package-visible fields and then hands the object to the supertype binding.
 * attach must run before get or injectMembers, because until then every Binding field is null.
 */
package ru.vk.mobile.screens.payment;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentPresenter$$InjectAdapter extends Binding<PaymentPresenter> implements MembersInjector<PaymentPresenter>, Provider<PaymentPresenter> {
  private Binding<VKModel> mVKModel;
  private Binding<SettingsModel> mSettingsModel;
  private Binding<PaymentModel> mPaymentModel;
  private Binding<AuthorizationModel> mAuthModel;
  private Binding<UnipayModel> mUnipayModel;
  private Binding<AbsBasePresenter> supertypeBinding;

  public PaymentPresenter$$InjectAdapter() {
    // The first key provides the presenter and the "members/" key injects an existing one. The
    // false flag marks the binding as not singleton, so each get() builds a new presenter.
    super("ru.vk.mobile.screens.payment.PaymentPresenter", "members/ru.vk.mobile.screens.payment.PaymentPresenter", false, PaymentPresenter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mVKModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", PaymentPresenter.class, getClass().getClassLoader());
    mSettingsModel = (Binding<SettingsModel>) linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", PaymentPresenter.class, getClass().getClassLoader());
    mPaymentModel = (Binding<PaymentModel>) linker.requestBinding("ru.vk.mobile.models.payment.PaymentModel", PaymentPresenter.class, getClass().getClassLoader());
    mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", PaymentPresenter.class, getClass().getClassLoader());
    mUnipayModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", PaymentPresenter.class, getClass().getClassLoader());
    // The "members/" key requests the injector for AbsBasePresenter's own fields, not a provider
    // of it. The two extra flags let linking succeed even when that base class has nothing to
    // inject.
    supertypeBinding = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", PaymentPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
    dependencies.add(mVKModel);
    dependencies.add(mSettingsModel);
    dependencies.add(mPaymentModel);
    dependencies.add(mAuthModel);
    dependencies.add(mUnipayModel);
    dependencies.add(supertypeBinding);
  }

  @Override public PaymentPresenter get() {
    PaymentPresenter result = new PaymentPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PaymentPresenter object) {
    object.mVKModel = mVKModel.get();
    object.mSettingsModel = mSettingsModel.get();
    object.mPaymentModel = mPaymentModel.get();
    object.mAuthModel = mAuthModel.get();
    object.mUnipayModel = mUnipayModel.get();
    // This runs after the subclass fields are set, so the fields declared in AbsBasePresenter are
    // filled on the same object.
    supertypeBinding.injectMembers(object);
  }

}
