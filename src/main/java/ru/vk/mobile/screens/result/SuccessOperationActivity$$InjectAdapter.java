/*
 * Dagger members injector and provider for SuccessOperationActivity. attach resolves two bindings
 * from the linker, the presenter and BaseActivity's members, and must run before get or
 * injectMembers, which read them. get builds the activity with its no-argument constructor and
 * then injects it. injectMembers fills the presenter field and then hands the same object to the
 * BaseActivity binding, so inherited fields are injected too.
 */
package ru.vk.mobile.screens.result;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessOperationActivity$$InjectAdapter extends Binding<SuccessOperationActivity> implements MembersInjector<SuccessOperationActivity>, Provider<SuccessOperationActivity> {
    private Binding<SuccessOperationPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    /**
     * The false flag marks the binding as not a singleton, so each get call returns a new
     * activity.
     */
    public SuccessOperationActivity$$InjectAdapter() {
        super("ru.vk.mobile.screens.result.SuccessOperationActivity", "members/ru.vk.mobile.screens.result.SuccessOperationActivity", false, SuccessOperationActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<SuccessOperationPresenter>) linker.requestBinding("ru.vk.mobile.screens.result.SuccessOperationPresenter", SuccessOperationActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity", SuccessOperationActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SuccessOperationActivity get() {
        SuccessOperationActivity result = new SuccessOperationActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SuccessOperationActivity object) {
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }

}
