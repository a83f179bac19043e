/*
 * Gives empty defaults for the three hooks, so subclasses implement executeInBackground and
 * override only the hooks they need.
 */
package ru.vk.mobile.common.background;

public abstract class AbsLoaderTaskCallback<T> implements LoaderTaskCallback<T> {
  @Override
  public void onPreExecute() {

  }

  @Override
  public void onSuccess(T response) {

  }

  @Override
  public void onError(Throwable e) {

  }
}
