/*
 * Drives the pay-PIN recovery page inside the view's WebView and turns its final redirect into a
 * result. On creation it reads OK_URL and CANCEL_URL from the start URL's query, installs its
 * WebViewClient and loads the page. Each navigation goes through processUrl: links that are
 * neither the start page nor a return address are handed out of the screen, while a return address
 * is read for its RESULT parameter. Two flags shared with the client track manual refresh and
 * errors within the current load.
 */
package ru.vk.mobile.screens.cards.paypin;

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
import ru.vk.mobile.models.unipay.UnipayModel;

import javax.inject.Inject;

public class RecoverPayPinPresenter extends AbsBasePresenter<IRecoverPayPinView> {

  /**
   * The RESULT value meaning success, compared ignoring case.
   */
  private static final String OK_STATUS = "0";

  @Inject UnipayModel mModel;

  @Arg("url") @State("url") private String mUrl;
  @State("ok_url") private String mOkUrl;
  @State("cancel_url") private String mCancelUrl;

  private boolean mManualRefresh;
  private boolean mIsErrorReceived;

  private final WebViewClient mWebViewClient = new WebViewClient() {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return processUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Reset at each page start so that an error from an earlier load does not suppress
      // showContent in onPageFinished.
      mIsErrorReceived = false;
      if (hasView() && !mManualRefresh) {
        getView().showLoading();
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      if (hasView()) {
        getView().onRefreshComplete();
        // onPageFinished also fires after a failed load, and the flag keeps the error pane visible
        // then.
        if (!mIsErrorReceived) getView().showContent();
        mManualRefresh = false;
      }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      mIsErrorReceived = true;
      if (hasView()) {
        getView().onRefreshComplete();
        getView().showErrorLayout(getString(R.string.error_server_broken));
      }
    }
  };

  @Override
  public void onCreate(IView view, Bundle state, Bundle arguments) {
    super.onCreate(view, state, arguments);
    DaggerInjector.inject(this);
    // Without a URL or a view nothing is loaded and the screen stays as it is.
    if (mUrl != null && hasView()) {
      prepareUrl();
      //noinspection ConstantConditions
      getView().getWebView().setWebViewClient(mWebViewClient);
      //noinspection ConstantConditions
      getView().getWebView().loadUrl(mUrl);
    }
  }

  private void prepareUrl() {
    if (!TextUtils.isEmpty(mUrl)) {
      Uri uri = Uri.parse(mUrl);
      mOkUrl = uri.getQueryParameter("OK_URL");
      mCancelUrl = uri.getQueryParameter("CANCEL_URL");
    }
  }

  private boolean processUrl(String url) {
    boolean shouldOverride = false;
    if (!TextUtils.isEmpty(url)) {
      // For example, a URL that starts with the OK address and carries RESULT=0 reports success,
      // one with RESULT=12 looks up an error text, one with no RESULT just closes the screen, and
      // any other address that is not the start URL is handed off.
      if (isUnknownUrl(url)) {
        processUnknownUrl(url);
        shouldOverride = true;
      } else if ((mCancelUrl != null && url.startsWith(mCancelUrl))
          || (mOkUrl != null && url.startsWith(mOkUrl))) {
        if (hasView()) getView().showLoading();
        String result = Uri.parse(url).getQueryParameter("RESULT");
        if (TextUtils.isEmpty(result)) {
          if (hasView()) getView().onClose();
        } else if (OK_STATUS.equalsIgnoreCase(result)) {
          processSuccessResult();
        } else {
          processFailResult(result);
        }
        shouldOverride = true;
      }
    }
    // True tells the WebView not to load the URL itself; apart from empty URLs, only the start
    // URL, compared ignoring case, falls through to a normal load.
    return shouldOverride;
  }

  private void processSuccessResult() {
    if (hasView()) getView().onCloseWithResult(getString(R.string.pay_pin_recover_success));
  }

  private void processFailResult(final String result) {
    // The error text is fetched in the background through execute, and if fetching fails the
    // screen closes without a message.
    execute(new LoaderTaskCallback<String>() {
      @Override
      public void onPreExecute() {
        if (hasView()) getView().showLoading();
      }

      @Override
      public String executeInBackground() throws Throwable {
        return mModel.getUnipayErrorText(result);
      }

      @Override
      public void onSuccess(String formattedError) {
        if (hasView()) getView().onCloseWithResult(formattedError);
      }


      @Override
      public void onError(Throwable throwable) {
        if (hasView()) getView().onClose();
      }
    });
  }

  private boolean isUnknownUrl(String url) {
    // A null return address never matches, so when neither parameter is present every URL other
    // than the start one counts as unknown.
    return !url.equalsIgnoreCase(mUrl)
           && (mOkUrl == null || !url.startsWith(mOkUrl))
           && (mCancelUrl == null || !url.startsWith(mCancelUrl));
  }

  private void processUnknownUrl(String url) {
    if (hasView()) getView().onOpenFormUrlInCustomTabs(url);
  }

  void setRefreshing() {
    mManualRefresh = true;
  }
}
