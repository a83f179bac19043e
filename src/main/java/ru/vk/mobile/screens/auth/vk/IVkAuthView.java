/*
 * Operations VkAuthPresenter calls on the VK sign-in screen: toggling progress, leaving the screen
 * and showing load errors.
 */
package ru.vk.mobile.screens.auth.vk;

import ru.vk.mobile.common.views.IView;

interface IVkAuthView extends IView {
    void showProgress();
    void showContent();

    void onContinue();
    void onResetAuthAndFinish();
    void breakIllegalStateAuthorization();

    void showVKUserLoadingError(String s);
}
