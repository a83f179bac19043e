package ru.vk.mobile.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.views.IWebView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

/**
 * Base of the screens that show a bank page in a web view under a pull-to-refresh layout. The
 * subclass binds the views (BaseWebViewActivity_ViewBinding) and calls initUI.
 */
public abstract class BaseWebViewActivity extends BaseActivity implements IWebView, SwipeRefreshLayout.OnRefreshListener {

    protected WebView mWebView;
    protected SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the web view for the bank pages (they need JavaScript) and the refresh gesture.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initUI() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Reloads the page.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        mWebView.reload();
    }

    /**
     * Loads the page again after an error.
     */
    protected void onRetry() {
        showLoading();
        mWebView.reload();
    }

    @Override
    public void onRefreshStart() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }
}
