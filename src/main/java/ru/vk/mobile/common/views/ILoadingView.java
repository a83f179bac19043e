/*
 * Adds to IView the switch between the loading, content and error-layout states.
 */
package ru.vk.mobile.common.views;

public interface ILoadingView extends IView {

    void showLoading();

    void showContent();

    void showErrorLayout(String errorText);
}
