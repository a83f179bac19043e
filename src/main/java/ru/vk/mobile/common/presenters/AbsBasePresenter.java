/*
 * Shared presenter base that ties a view's lifecycle to the Injector and the event bus. onCreate
 * binds the view, registers on the bus, fills fields from extras and saved state, then restores
 * the cache. onSaveInstanceState writes state and cache back, and onDestroy drops the view and
 * unregisters. Background work runs as AsyncLoaderTask on one executor shared by all presenters.
 */
package ru.vk.mobile.common.presenters;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.background.AsyncLoaderTask;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Injector;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.utils.core.BusProvider;

/**
 * Базовый мотор (любого) слоя: Activity/Fragment/..
 * Выполняет работу:
 * - получает аргументы из Intent/Bundle
 * - сохраняет и восстанавливает состояние
 * - хранол ссылку на {@link IView}, которая реализуется Activity/Fragment/...
 */
abstract public class AbsBasePresenter<T extends IView> implements IPresenter {

    private T mView;
    /**
     * Static, so every presenter instance shares these five threads; tasks beyond five wait in the
     * pool's queue.
     */
    protected static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);

    private Injector mInjector = new Injector();

    @Override
    public void onCreate(IView view, Bundle saveState, Bundle extras) {

        mInjector.loadClassMetaData(this);

        // связываем с View
        mView = (T) view;

        // Paired with unregister in onDestroy; a presenter that never gets onDestroy stays
        // registered.
        BusProvider.getInstance().register(this);

        if (extras != null) {
            mInjector.injectArgs(this, extras);
        }
        if (saveState != null) {
            mInjector.injectSavedState(this, saveState);
        }
        mInjector.restoreCache(this);
    }

    @Override
    public void onDestroy() {
        // отсоединяемся от View
        mView = null;
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean hasView() {
        // False after onDestroy, and also while the view object still exists but reports that it
        // is no longer alive.
        return mView != null && mView.isAlive();
    }

    @Override
    public T getView() {
        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        mInjector.saveState(this, saveState);
        mInjector.saveCache(this);
    }

    /**
     * A null callback is ignored and nothing starts.
     */
    protected <R> void execute(LoaderTaskCallback<R> callback) {
        if (callback != null) {
            new AsyncLoaderTask<>(callback).executeOnExecutor(EXECUTOR);
        }
    }

    protected <R> void execute(LoaderTaskCallback<R> callback, boolean isMock) {
        if (callback != null) {
            new AsyncLoaderTask<>(callback, isMock).executeOnExecutor(EXECUTOR);
        }
    }

    protected <R> void execute(AsyncLoaderTask<R> asyncLoaderTask) {
        if (asyncLoaderTask != null) {
            asyncLoaderTask.executeOnExecutor(EXECUTOR);
        }
    }

    /** ANDROID SDK */
    protected Context getContext() {
        return VKMApp.getContext();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
