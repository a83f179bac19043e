/*
 * Wires PaymentPresenter into Dagger 1's object graph. The constructor registers it under a
 * provider key and a "members/" key. attach asks the linker for the bindings of the four models
 * and of the AbsBasePresenter members, and getDependencies reports those same five bindings. get
 * builds a presenter with the no-argument constructor and passes it to injectMembers, which fills
 * the four package-visible fields and then lets the supertype binding fill the base class. attach
 * has to run before get or injectMembers, because the binding fields stay null until it does.
 */
package ru.vk.mobile.screens.payment.prev;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.settings.SettingsModel;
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
    private Binding<AbsBasePresenter> supertype;

    public PaymentPresenter$$InjectAdapter() {
        // The false flag marks the binding as not singleton, so each get call builds a new
        // presenter.
        super("ru.vk.mobile.screens.payment.prev.PaymentPresenter", "members/ru.vk.mobile.screens.payment.prev.PaymentPresenter", false, PaymentPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        mVKModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", PaymentPresenter.class, getClass().getClassLoader());
        mSettingsModel = (Binding<SettingsModel>) linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", PaymentPresenter.class, getClass().getClassLoader());
        mPaymentModel = (Binding<PaymentModel>) linker.requestBinding("ru.vk.mobile.models.payment.PaymentModel", PaymentPresenter.class, getClass().getClassLoader());
        mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", PaymentPresenter.class, getClass().getClassLoader());
        // The base class is requested by its members key with mustHaveInjections false and library
        // true, so linking does not fail if AbsBasePresenter has nothing to inject.
        supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", PaymentPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into the members set and none into the get set, because the
        // constructor takes no arguments and every dependency arrives through field injection.
        injectMembersBindings.add(mVKModel);
        injectMembersBindings.add(mSettingsModel);
        injectMembersBindings.add(mPaymentModel);
        injectMembersBindings.add(mAuthModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PaymentPresenter get() {
        PaymentPresenter result = new PaymentPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PaymentPresenter object) {
        object.mVKModel = mVKModel.get();
        object.mSettingsModel = mSettingsModel.get();
        object.mPaymentModel = mPaymentModel.get();
        object.mAuthModel = mAuthModel.get();
        supertype.injectMembers(object);
    }
}
