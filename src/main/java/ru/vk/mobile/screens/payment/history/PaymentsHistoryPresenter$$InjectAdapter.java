/*
 * Dagger 1 binding that creates and injects PaymentsHistoryPresenter. attach resolves the
 * PaymentModel binding and the AbsBasePresenter members binding. getDependencies lists both for
 * members injection. get builds a presenter with the no-argument constructor and fills mModel
 * before running the superclass injection.
 */
package ru.vk.mobile.screens.payment.history;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.payment.PaymentModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentsHistoryPresenter$$InjectAdapter extends Binding<PaymentsHistoryPresenter>
        implements MembersInjector<PaymentsHistoryPresenter>, Provider<PaymentsHistoryPresenter> {

    private Binding<PaymentModel> mModel;
    private Binding<AbsBasePresenter> supertype;

    @SuppressWarnings("unchecked")
    public PaymentsHistoryPresenter$$InjectAdapter() {
        // Not a singleton, and get constructs a new presenter on each call.
        super("ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter",
                "members/ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter",
                false,
                PaymentsHistoryPresenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(final Linker linker) {
        mModel = (Binding<PaymentModel>) linker.requestBinding("ru.vk.mobile.models.payment.PaymentModel",
                PaymentsHistoryPresenter.class,
                getClass().getClassLoader());
        // With library true and mustHaveInjections false, the superclass is allowed to have no
        // injectable fields.
        supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter",
                PaymentsHistoryPresenter.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PaymentsHistoryPresenter get() {
        // Nothing is cached here, so two calls yield two separate presenters.
        PaymentsHistoryPresenter result = new PaymentsHistoryPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final PaymentsHistoryPresenter object) {
        // Requires attach to have run, since both bindings start out null.
        object.mModel = mModel.get();
        supertype.injectMembers(object);
    }
}
