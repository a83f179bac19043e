/*
 * Dagger binding for the reports presenter: attach resolves the ReportsModel binding and the
 * AbsBasePresenter members binding, get creates a presenter with its no-argument constructor and
 * injects it, and injectMembers fills mModel before the superclass's members. Both bindings are
 * null until attach runs.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.reports.ReportsModel;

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
public final class MonthlyReportsPresenter$$InjectAdapter extends Binding<MonthlyReportsPresenter> implements MembersInjector<MonthlyReportsPresenter>, Provider<MonthlyReportsPresenter> {
    private Binding<ReportsModel> mModel;
    private Binding<AbsBasePresenter> supertype;

    public MonthlyReportsPresenter$$InjectAdapter() {
        // The false flag registers it as non-singleton, so each get call builds a new presenter.
        super("ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", "members/ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", false, MonthlyReportsPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        mModel = (Binding<ReportsModel>) linker.requestBinding("ru.vk.mobile.models.reports.ReportsModel", MonthlyReportsPresenter.class, getClass().getClassLoader());
        supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", MonthlyReportsPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the members-injection set, since they only fill fields, not constructor
        // arguments.
        injectMembersBindings.add(mModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MonthlyReportsPresenter get() {
        MonthlyReportsPresenter result = new MonthlyReportsPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MonthlyReportsPresenter object) {
        // Field is assigned directly, so mModel must stay non-private and in this package.
        object.mModel = mModel.get();
        supertype.injectMembers(object);
    }

}
