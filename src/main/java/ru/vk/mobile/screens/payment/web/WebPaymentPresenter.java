/*
 * Drives the payment screen. On create it attaches a WebViewClient and a JavaScript bridge to the
 * view's WebView and loads the form's URL. The client turns page start, page finish and main-frame
 * errors into the loading, content and error layouts, using two flags that are shared across
 * callbacks. After each finished page it sends the page HTML to the bridge, which opens the form
 * URL externally when the parsed body is empty. Links ending in .pdf are handed off the same way.
 */
package ru.vk.mobile.screens.payment.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.vk.mobile.R;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;

import unnamed.HtmlParser;

public class WebPaymentPresenter extends AbsBasePresenter<IWebPaymentView> {

    /**
     * When this is still null after the base onCreate, nothing is attached or loaded.
     */
    @Arg("form")
    @State("form")
    private PaymentFormUrl mForm;

    /**
     * Set by a main-frame error and cleared at the next page start, so onPageFinished keeps the
     * error layout instead of showing the content.
     */
    private boolean mIsErrorReceived;


    /**
     * True from a swipe refresh until the next page finishes. While it is set, page start skips
     * the full-screen progress layout.
     */
    private boolean mManualRefresh;

    final private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mIsErrorReceived = false;

            if (hasView() && !mManualRefresh) {
                getView().showLoading();
            }
        }



        @Override
        public void onPageFinished(WebView view, String url) {
            if (hasView()) {

                getView().onRefreshComplete();

                if (!mIsErrorReceived) {
                    getView().showContent();
                }

                mManualRefresh = false;


                // Runs after the layout switch. The script sends the whole document's HTML to the
                // HtmlProcessor bridge that onCreate registered.
                view.loadUrl("javascript:window.HtmlProcessor.processHtml('<html>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Failures of subresources such as images or scripts are ignored, so one broken asset
            // does not replace the whole page with the error layout.
            if (!request.isForMainFrame()) return;

            mIsErrorReceived = true;

            if (hasView()) {
                getView().onRefreshComplete();
                getView().showErrorLayout(getString(R.string.service_not_available));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            boolean result;

            // Example: a path ending in /doc/receipt.pdf, even with a query string, has the last
            // segment receipt.pdf. It is handed to the view and the WebView does not load it. A
            // URL with no path gives null and loads normally.
            String lastSegment = uri.getLastPathSegment();
            if (lastSegment != null && lastSegment.endsWith(".pdf")) {
                getView().onOpenFormUrlInCustomTabs(url);
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    };

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle arguments) {
        super.onCreate(view, savedState, arguments);

        if (mForm == null) return;

        if (hasView()) {
            // The client and the bridge are registered before loadUrl, so the first page's
            // callbacks and its script call reach them.
            getView().getWebView().setWebViewClient(mWebViewClient);
            getView().getWebView().addJavascriptInterface(new ProcessHtmlResultJavaScripInterface(), "HtmlProcessor");
            getView().getWebView().loadUrl(mForm.getWebUrl());
        }
    }

    /**
     * The view calls this just before it reloads, so the next onPageStarted sees the flag.
     */
    void setRefreshing() {
        mManualRefresh = true;
    }


    /**
     * Hands over the original form URL rather than the current page URL. The view then opens it
     * and finishes the screen.
     */
    private void runCustomTabs(){

        if (hasView()){
            getView().onOpenFormUrlInCustomTabs(mForm.getWebUrl());
        }

    }

    /**
     * Exposed to page scripts under the name HtmlProcessor. Only methods annotated with
     * JavascriptInterface can be called from the page.
     */
    @SuppressWarnings("UnusedDeclaration")
    private class ProcessHtmlResultJavaScripInterface {

        /**
         * This function is called via JS after WebView finish parsing HTML result
         *
         * @param html a page HTML content
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHtml(final String html) {

            // open the form externally when the rendered page body is empty
            final boolean isEmptyDiv = HtmlParser.parse(html).getBody().isEmpty();

            if (isEmptyDiv) {
                runCustomTabs();
            }
        }
    }

}
