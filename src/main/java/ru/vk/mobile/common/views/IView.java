/*
 * Calls a presenter makes on its screen to show messages, plus isAlive to check the screen.
 */
package ru.vk.mobile.common.views;

public interface IView {

    void showError(String error);

    void showError(int resId);

    void showAlert(String alert);

    void showAlert(int resId);

    void showToast(String text);

    boolean isAlive();

}
