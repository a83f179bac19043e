/*
 * Lets the success presenter set the screen's title, subtitle and closing action.
 */
package ru.vk.mobile.screens.result;

import ru.vk.mobile.common.views.IView;

interface ISuccessOperationView extends IView {
    void setOperationTitle(String title);
    void setSubTitle(String subTitle);
    void setAction(SuccessOperationActivity.Action extra);
}
