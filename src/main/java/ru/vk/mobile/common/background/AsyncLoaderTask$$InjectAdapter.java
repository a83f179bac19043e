/*
 * Injection adapter that fills the two injected fields of AsyncLoaderTask. attach resolves the
 * authorization model and application bindings by type-name key, and getDependencies reports them
 * as members-injection dependencies. injectMembers then copies their current values into a task,
 * so attach must run before injectMembers.
 */
package ru.vk.mobile.common.background;

import java.util.Set;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.models.auth.AuthorizationModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;

public final class AsyncLoaderTask$$InjectAdapter extends Binding<AsyncLoaderTask> implements MembersInjector<AsyncLoaderTask> {
  private Binding<AuthorizationModel> mAuthModel;
  private Binding<VKMApp> mContext;

  /**
   * The provide key is null, so this binding only injects into instances that already exist. It is
   * also marked as not a singleton.
   */
  public AsyncLoaderTask$$InjectAdapter() {
    super(null, "members/ru.vk.mobile.common.background.AsyncLoaderTask", false, AsyncLoaderTask.class);
  }

  @Override
  public void attach(Linker linker) {
    mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", AsyncLoaderTask.class, getClass().getClassLoader());
    mContext = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", AsyncLoaderTask.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAuthModel);
    injectMembersBindings.add(mContext);
  }

  @Override
  public void injectMembers(AsyncLoaderTask object) {
    object.mAuthModel = mAuthModel.get();
    object.mContext = mContext.get();
  }
}
