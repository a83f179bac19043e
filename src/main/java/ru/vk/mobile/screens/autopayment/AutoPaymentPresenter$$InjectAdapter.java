/*
 * Dagger binding that creates AutoPaymentPresenter instances and fills their injected fields. The
 * linker calls attach to resolve bindings for UnipayModel, AuthorizationModel and the members
 * binding of AbsBasePresenter, and getDependencies reports all three. get builds a presenter with
 * the no-argument constructor and runs injectMembers on it, which reads each resolved binding.
 * attach must therefore run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package ru.vk.mobile.screens.autopayment;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.unipay.UnipayModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A class for dependency injection
 */
public final class AutoPaymentPresenter$$InjectAdapter extends Binding<AutoPaymentPresenter> implements MembersInjector<AutoPaymentPresenter>, Provider<AutoPaymentPresenter> {
    private Binding<UnipayModel> mModel;
    private Binding<AuthorizationModel> mAuthModel;
    private Binding<AbsBasePresenter> supertype;

    public AutoPaymentPresenter$$InjectAdapter() {
        // The first key is the one used to provide the presenter and the second is the key for
        // member injection only; false marks the binding as not a singleton.
        super("ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", "members/ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", false, AutoPaymentPresenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mModel = (Binding<UnipayModel>) linker.requestBinding("ru.vk.mobile.models.unipay.UnipayModel", AutoPaymentPresenter.class, getClass().getClassLoader());
        mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", AutoPaymentPresenter.class, getClass().getClassLoader());
        // The superclass is requested under its "members/" key, so injectMembers can later fill
        // the fields AbsBasePresenter declares.
        supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", AutoPaymentPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the member-injection set and none into the provision set, because the
        // presenter's constructor takes no arguments.
        injectMembersBindings.add(mModel);
        injectMembersBindings.add(mAuthModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AutoPaymentPresenter get() {
        AutoPaymentPresenter result = new AutoPaymentPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AutoPaymentPresenter object) {
        object.mModel = mModel.get();
        object.mAuthModel = mAuthModel.get();
        // This class's own fields are set first, then the superclass binding injects the inherited
        // ones.
        supertype.injectMembers(object);
    }
}
