/*
 * Hooks for AsyncLoaderTask: executeInBackground does the work off the main thread, and its result
 * or thrown error is passed to onSuccess or onError.
 */
package ru.vk.mobile.common.background;

/**
 * The AsyncTask delegate
 */
public interface LoaderTaskCallback<T> {
    void onPreExecute();

    T executeInBackground() throws Throwable;

    void onSuccess(T response);

    void onError(Throwable e);
}
