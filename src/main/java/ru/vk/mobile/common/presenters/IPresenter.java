/*
 * Lifecycle contract a presenter keeps with its view: bind it in onCreate with saved state and
 * extras, persist in onSaveInstanceState, and release it in onDestroy.
 */
package ru.vk.mobile.common.presenters;

import android.os.Bundle;

import ru.vk.mobile.common.views.IView;

/**
 * Базовый мотор (любого) слоя: Activity/Fragment/..
 */
public interface IPresenter<T extends IView> {

    void onCreate(T view, Bundle savedState, Bundle extras);

    void onDestroy();

    T getView();

    boolean hasView();

    void onSaveInstanceState(Bundle saveState);

}
