/*
 * Dagger binding for the reports activity: attach looks up the presenter binding and the
 * BaseActivity members binding, get builds an activity with its no-argument constructor and
 * injects it, and injectMembers sets mPresenter before letting the supertype binding fill
 * inherited fields. attach must run before get or injectMembers, since both bindings start null.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A binding representing a field injection.
 * <p/>
 * It delegates to its supertype binding, which ensures that the
 * supertype's members are injected too.
 *
 * @see MembersInjector#injectMembers
 */
public final class MonthlyReportsActivity$$InjectAdapter extends Binding<MonthlyReportsActivity> implements MembersInjector<MonthlyReportsActivity>, Provider<MonthlyReportsActivity> {
    private Binding<MonthlyReportsPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    public MonthlyReportsActivity$$InjectAdapter() {
        // Registers under the provide key and the members key, as a non-singleton binding for this
        // class.
        super("ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsActivity", "members/ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsActivity", false, MonthlyReportsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<MonthlyReportsPresenter>) linker.requestBinding("ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", MonthlyReportsActivity.class, getClass().getClassLoader());
        // Superclass members lookup; the trailing flags let it resolve even if BaseActivity
        // declares no injected fields.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", MonthlyReportsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MonthlyReportsActivity get() {
        MonthlyReportsActivity result = new MonthlyReportsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MonthlyReportsActivity object) {
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }

}
