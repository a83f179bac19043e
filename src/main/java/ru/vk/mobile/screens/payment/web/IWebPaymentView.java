/*
 * Gives a presenter the screen's WebView, its pull-to-refresh indicator toggles and a way to hand
 * a URL off externally.
 */
package ru.vk.mobile.screens.payment.web;

import android.webkit.WebView;

import ru.vk.mobile.common.views.ILoadingView;

interface IWebPaymentView extends ILoadingView {

    WebView getWebView();

    void onOpenFormUrlInCustomTabs(String url);

    void onRefreshStart();
    void onRefreshComplete();
}
