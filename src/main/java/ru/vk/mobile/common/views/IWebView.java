/*
 * Loading view that exposes its WebView, opens URLs in custom tabs and reports refresh start and
 * completion.
 */
package ru.vk.mobile.common.views;

import android.webkit.WebView;

public interface IWebView extends ILoadingView {

    WebView getWebView();

    void onOpenFormUrlInCustomTabs(String url);

    void onRefreshComplete();

    void onRefreshStart();

}
