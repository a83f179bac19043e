/*
 * Lets a pager page be told whether it is visible to the user.
 */
package ru.vk.mobile.common.views;

public interface IViewPagerItemView {
    void setUserVisibility(boolean isMenuVisible);
}
