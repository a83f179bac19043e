/*
 * Dagger binding for MainActivity. attach asks the Linker for the MainPresenter binding and for
 * the members binding of BaseActivity, and getDependencies reports both as injection dependencies.
 * get creates the activity with new and fills it through injectMembers, which sets mPresenter from
 * its binding before the supertype binding injects the inherited members.
 */
package ru.vk.mobile.screens.main;

import java.util.Set;

import ru.vk.mobile.common.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
        implements MembersInjector<MainActivity>, Provider<MainActivity> {
    private Binding<MainPresenter> mPresenter;
    private Binding<BaseActivity> supertype;

    public MainActivity$$InjectAdapter() {
        super("ru.vk.mobile.screens.main.MainActivity", "members/ru.vk.mobile.screens.main.MainActivity", false,
            MainActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<MainPresenter>) linker.requestBinding("ru.vk.mobile.screens.main.MainPresenter",
            MainActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ru.vk.mobile.common.BaseActivity",
            MainActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
        injectBindings.add(mPresenter);
        injectBindings.add(supertype);
    }

    @Override
    public MainActivity get() {
        MainActivity result = new MainActivity();
        injectMembers(result);
        return result;
    }

    /**
     * attach must have run before this or get is called, because both bindings stay null until
     * then.
     */
    @Override
    public void injectMembers(MainActivity object) {
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }

}
