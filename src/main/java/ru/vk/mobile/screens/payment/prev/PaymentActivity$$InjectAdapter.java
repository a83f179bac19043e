/*
 * Dagger binding that creates and injects PaymentActivity. attach must run first: it looks up the
 * PaymentPresenter binding and the members binding of BaseActivity, and getDependencies reports
 * both to the graph. get builds a new activity and calls injectMembers. That method sets
 * mPresenter from its binding, then lets the BaseActivity binding inject the inherited fields.
 */
package ru.vk.mobile.screens.payment.prev;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentActivity$$InjectAdapter extends Binding<PaymentActivity> implements MembersInjector<PaymentActivity>,
        Provider<PaymentActivity> {
    private Binding<PaymentPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    public PaymentActivity$$InjectAdapter() {
        // Registers the provider key and the members key. The false marks the binding as not a
        // singleton, so each get returns a new instance.
        super("ru.vk.mobile.screens.payment.prev.PaymentActivity", "members/ru.vk.mobile.screens.payment.prev.PaymentActivity",
                false, PaymentActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<PaymentPresenter>) linker.requestBinding("ru.vk.mobile.screens.payment.prev.PaymentPresenter", PaymentActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", PaymentActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(mPresenter);
        dependencies.add(supertype);
    }

    @Override
    public PaymentActivity get() {
        PaymentActivity result = new PaymentActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PaymentActivity object) {
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }
}
