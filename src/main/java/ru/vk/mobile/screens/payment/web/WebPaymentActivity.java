/*
 * Hosts a payment form shown in a WebView and acts as the view half of a presenter pair. onCreate
 * injects the presenter, binds the views, sets up the toolbar, the WebView and the swipe refresh,
 * then passes the intent extras to the presenter, which drives page loading. The presenter moves
 * the screen between the progress, error and content layouts. A pull gesture or the try-again
 * button reloads the page.
 */
package ru.vk.mobile.screens.payment.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(title = R.string.payment_title, value = R.layout.activity_web_view)
public class WebPaymentActivity extends BaseActivity implements IWebPaymentView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.error_layout)
    View       mErrorLayout;
    @BindView(R.id.error_text)
    TextView   mErrorText;
    @BindView(R.id.progress)
    View       mProgressView;
    @Inject
    WebPaymentPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web)
    WebView    mWebView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection and view binding must come before initUI and the presenter call, because both
        // use the injected presenter and the bound views.
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();

        initUI();

        // The presenter attaches its WebViewClient and starts loading here, so the settings from
        // initUI are already in place for the first page.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d/\u041f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0431\u0430\u043b\u0430\u043d\u0441\u0430/Web \u0444\u043e\u0440\u043c\u0430 \u043e\u043f\u043b\u0430\u0442\u044b");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.stopLoading();
        mPresenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter write its saved-state fields, such as the form, into the outgoing
        // bundle.
        mPresenter.onSaveInstanceState(outState);
    }

    private void initUI() {
        initWebView();

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
    }

    public void initWebView() {
        // JavaScript is required because the presenter runs a script after each page finishes, and
        // that script calls back into a Java bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Scale 0 leaves the initial zoom to the WebView's default, which together with overview
        // mode and a wide viewport fits the page to the screen width.
        mWebView.setInitialScale(0);
    }

    @Override
    public void showLoading() {
        // The three layout methods are mutually exclusive: each one shows exactly one of progress,
        // error or the refresh layout and hides the other two.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String message) {
        sendErrorReportToAnalytics(message);
        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(message);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onOpenFormUrlInCustomTabs(String url) {
        // Passes the URL to onOpenWebUrl and then closes this screen, so back navigation does not
        // return to the web form.
        onOpenWebUrl(url);
        finish();
    }

    /**
     * A reload restarts the page cycle: onPageStarted clears the presenter's error flag and shows
     * the progress layout again.
     */
    @OnClick(R.id.try_again)
    void onTryAgainClick(View v) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onRefreshStart() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // Setting the manual-refresh flag before reloading makes the presenter skip the
        // full-screen progress layout on the next page start, so only the swipe indicator shows.
        if (mPresenter != null) {
            mPresenter.setRefreshing();
        }

        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
