/*
 * Runs the web-based card-adding flow. It loads a start URL into the view's WebView, watches each
 * navigation, and decides from the result URL how the screen should close. prepareUrl reads the
 * OK_URL and CANCEL_URL parameters from the start URL. The WebViewClient sends each navigation to
 * processUrl, which opens unrelated links outside the form or reads RESULT from redirects to those
 * URLs. On success, a background task reloads the cards and compares the active count with
 * mPreviousActiveCardsCount. On failure, it fetches an error text. mIsErrorReceived and
 * mManualRefresh are shared between the client callbacks to choose the loading, content or error
 * layout.
 */
package ru.vk.mobile.screens.cards.add;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateCardsEvent;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.models.unipay.entity.CardAddingResultStatus;
import ru.vk.mobile.utils.core.BusProvider;
import ru.dalnono.mlknetwork.api.unipay.response.CardsResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.ListUtils;
import javax.inject.Inject;

public class AddBankCardPresenter extends AbsBasePresenter<IAddBankCardView> {

    /**
     * The RESULT value that counts as success. It is compared without regard to case.
     */
    private static final String OK_STATUS = "0";

    @Inject
    UnipayModel mModel;

    @Arg("url")
    @State("url")
    private String mUrl;

    @Arg("count")
    @State("count")
    private int mPreviousActiveCardsCount;

    @State("cancel_url")
    private String mCancelUrl;
    @State("ok_url")
    private String mOkUrl;

    private boolean mIsErrorReceived;
    private boolean mManualRefresh;

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle initialExtras) {
        super.onCreate(view, savedState, initialExtras);
        DaggerInjector.inject(this);

        // Nothing loads without a URL or an attached view. The client is set before loadUrl so the
        // first page's start and finish callbacks reach this presenter.
        if (mUrl != null && hasView()) {
            // The OK and cancel prefixes must be known before any redirect arrives. Otherwise
            // those redirects would count as unknown URLs and be opened outside the form.
            prepareUrl();
            getView().getWebView().setWebViewClient(mWebViewClient);
            getView().getWebView().loadUrl(mUrl);
        }
    }

    private void prepareUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            // For example, a start URL of form?OK_URL=ok&CANCEL_URL=cancel gives mOkUrl "ok" and
            // mCancelUrl "cancel". A missing parameter stays null, and that prefix then never
            // matches.
            mOkUrl = uri.getQueryParameter("OK_URL");
            mCancelUrl = uri.getQueryParameter("CANCEL_URL");
        }
    }

    /**
     * Returning true stops the WebView from loading the URL. False lets it load, for example for
     * the start URL itself or an empty URL.
     */
    private boolean processUrl(String url) {
        boolean processed = false;
        if (!TextUtils.isEmpty(url)) {
            // Because unknown URLs are filtered out first, the branch below sees only the start
            // URL or a URL beginning with an OK or cancel prefix.
            if (isUnknownUrl(url)) {
                processUnknownUrl(url);
                processed = true;
            } else if ((mCancelUrl != null && url.startsWith(mCancelUrl))
                    || (mOkUrl != null && url.startsWith(mOkUrl))) {
                if (hasView()) {
                    getView().showLoading();
                }

                Uri uri = Uri.parse(url);
                // The outcome comes only from RESULT, whichever prefix matched. For example,
                // "ok?RESULT=0" succeeds, "cancel?RESULT=5" fails with code "5", and a URL with no
                // RESULT just closes the screen.
                final String code = uri.getQueryParameter("RESULT");
                if (TextUtils.isEmpty(code)) {
                    // result is unknown
                    if (hasView()) {
                        getView().onClose();
                    }
                } else if (OK_STATUS.equalsIgnoreCase(code)) {
                    processSuccessResult();
                } else {
                    processFailResult(code);
                }
                processed = true;
            }
        }
        return processed;
    }

    private void processFailResult(final String result) {
        execute(new LoaderTaskCallback<String>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public String executeInBackground() throws Throwable {
                // The failure code is turned into a message off the main thread. If that lookup
                // throws, onError closes the screen without a message.
                return mModel.getUnipayErrorText(result);
            }

            @Override
            public void onSuccess(String result) {
                if (hasView()) {
                    getView().onCloseWithResult(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    getView().onClose();
                }
            }
        });
    }

    private void processSuccessResult() {
        execute(new LoaderTaskCallback<CardAddingResultStatus>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public CardAddingResultStatus executeInBackground() throws Throwable {
                CardsResponse cardsResponse = mModel.loadCardsInfo();
                // The order decides the status. Any card still on registration wins. DONE requires
                // the active list to have grown, for example from 2 before to 3 now. Everything
                // else, including an empty active list, gives LATER.
                if (!ListUtils.isEmpty(cardsResponse.getCardsOnRegistration())) {
                    return CardAddingResultStatus.ON_REGISTRATION;
                } else if (!ListUtils.isEmpty(cardsResponse.getActiveCards())
                        && cardsResponse.getActiveCards().size() > mPreviousActiveCardsCount) {
                    return CardAddingResultStatus.DONE;
                } else {
                    return CardAddingResultStatus.LATER;
                }
            }

            @Override
            public void onSuccess(CardAddingResultStatus cardAddingResultStatus) {
                if (hasView()) {
                    // The update event is posted only while a view is attached, and before any of
                    // the three outcomes closes the screen.
                    updateCards();
                    switch (cardAddingResultStatus) {
                        case ON_REGISTRATION:
                            // The registration screen is started before this screen finishes.
                            getView().onStartCompleteRegistrationScreen();
                            getView().onClose();
                            break;
                        case DONE:
                            getView().onClose();
                            break;
                        case LATER:
                            getView().onCloseWithResult(getString(R.string.title_card_will_add_in_15_minutes));
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (hasView()) {
                    // A failed card reload keeps the screen open on the error layout, from which
                    // the user can retry.
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), error));
                }
            }
        });
    }

    private void updateCards() {
        BusProvider.getInstance().post(new OnUpdateCardsEvent());
    }

    /**
     * Set by the activity just before a pull-to-refresh reload, and cleared when the page
     * finishes.
     */
    void setRefreshing() {
        mManualRefresh = true;
    }

    private boolean isUnknownUrl(String url) {
        // The start URL matches ignoring case, but the prefixes are case-sensitive. With mOkUrl
        // "ok", the URL "ok?RESULT=0" is known, while "page/terms" is unknown.
        return !url.equalsIgnoreCase(mUrl) && (mOkUrl == null || !url.startsWith(mOkUrl))
                && (mCancelUrl == null || !url.startsWith(mCancelUrl));
    }

    private void processUnknownUrl(String url) {
        if (hasView()) {
            getView().onOpenFormUrlInCustomTabs(url);
        }
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (hasView()) {
                getView().onRefreshComplete();
                // Content is shown only if no main-frame error arrived since the last
                // onPageStarted. mManualRefresh is cleared only while a view is attached.
                if (!mIsErrorReceived) {
                    getView().showContent();
                }
                mManualRefresh = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return processUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The error flag is reset for each page. During a manual refresh the loading layout is
            // skipped, so the swipe indicator stays in place.
            mIsErrorReceived = false;
            if (hasView() && !mManualRefresh) {
                getView().showLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback can also fire for failed subresources. Only a main-frame failure
            // switches the screen to the error layout.
            if (!request.isForMainFrame()) {
                return;
            }
            // Setting this flag keeps the later onPageFinished from replacing the error layout
            // with the content.
            mIsErrorReceived = true;
            if (hasView()) {
                getView().onRefreshComplete();
                getView().showErrorLayout(getString(R.string.error_server_broken));
            }
        }
    };
}
