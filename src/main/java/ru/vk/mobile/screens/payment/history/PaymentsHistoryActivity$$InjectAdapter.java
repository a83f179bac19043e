/*
 * Dagger 1 binding that builds and fills a PaymentsHistoryActivity. attach must run first: it
 * resolves the presenter binding and the BaseActivity members binding through the Linker.
 * getDependencies then reports both as members-injection dependencies. get and injectMembers use
 * them to set mPresenter and then run the superclass's field injection.
 */
package ru.vk.mobile.screens.payment.history;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentsHistoryActivity$$InjectAdapter extends Binding<PaymentsHistoryActivity>
        implements MembersInjector<PaymentsHistoryActivity>, Provider<PaymentsHistoryActivity> {

    private Binding<PaymentsHistoryPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    @SuppressWarnings("unchecked")
    public PaymentsHistoryActivity$$InjectAdapter() {
        // The first key names the provided type and the second the members-injection key; false
        // marks the binding as not a singleton.
        super("ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity",
                "members/ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity",
                false,
                PaymentsHistoryActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(final Linker linker) {
        mPresenter = (Binding<PaymentsHistoryPresenter>) linker.requestBinding("ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter",
                PaymentsHistoryActivity.class,
                getClass().getClassLoader());
        // Requested with mustHaveInjections false and library true, so BaseActivity need not
        // declare injectable fields of its own.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity",
                PaymentsHistoryActivity.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set because the activity gets only field injection,
        // not constructor arguments.
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PaymentsHistoryActivity get() {
        PaymentsHistoryActivity result = new PaymentsHistoryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final PaymentsHistoryActivity object) {
        // The own field is set before the superclass members are injected; both bindings are null
        // until attach has run.
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }
}
