/*
 * Shows the pay-PIN recovery web page and reflects its loading state to the user. onCreate injects
 * the presenter, binds views and passes the activity, saved state and intent extras to the
 * presenter, which drives the WebView and calls back through the IRecoverPayPinView methods. The
 * show methods switch between progress, error and content panes so that one of them is visible at
 * a time. Closing either finishes at once or first shows a confirm-only dialog with the result
 * text.
 */
package ru.vk.mobile.screens.cards.paypin;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseWebViewActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(
    value = R.layout.activity_web_view,
    title = R.string.title_recover_pay_pin
)
public class RecoverPayPinActivity extends BaseWebViewActivity implements IRecoverPayPinView {

  @Inject RecoverPayPinPresenter mPresenter;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.error_layout) View mErrorLayout;
  @BindView(R.id.error_text) TextView mErrorText;
  @BindView(R.id.progress) View mProgressView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes before the view and presenter calls below, since mPresenter is null until it
    // runs.
    DaggerInjector.inject(this);
    injectViews();
    initUI();
    setSupportActionBar(mToolbar);
    displayBackButton();
    mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    sendGAScreen("Главный Экран/Банковские Карты/Восстановление PAY-Pin");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded because mPresenter is set only by the injection in onCreate.
    if (mPresenter != null) mPresenter.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mPresenter.onSaveInstanceState(outState);
  }

  @Override
  public void showLoading() {
    hideViews(mErrorLayout, mSwipeRefreshLayout);
    showView(mProgressView);
  }

  @Override
  public void showErrorLayout(String text) {
    sendErrorReportToAnalytics(text);
    hideViews(mProgressView, mSwipeRefreshLayout);
    showView(mErrorLayout);
    mErrorText.setText(text);
  }

  @Override
  public void showContent() {
    hideViews(mErrorLayout, mProgressView);
    showView(mSwipeRefreshLayout);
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
    onOpenWebUrl(url);
    // The activity finishes right after handing the URL off, so that form leaves this screen.
    finish();
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    // Set before the base class handles the refresh, so a page start during a manual refresh
    // leaves the panes as they are.
    if (mPresenter != null) mPresenter.setRefreshing();
    super.onRefresh(direction);
  }

  @OnClick(R.id.try_again)
  void onTryAgainClick() {
    onRetry();
  }

  @Override
  public void onClose() {
    finish();
  }

  @Override
  public void onCloseWithResult(String text) {
    showContent();
    // The refresh area is hidden so only the dialog's message remains, and the activity finishes
    // only when the user confirms.
    if (mRefreshLayout != null) mRefreshLayout.setVisibility(View.GONE);
    //noinspection ConstantConditions
    DialogFactory.showConfirmNoCancel(text, this, new DialogFactory.OnConfirmListener() {
      @Override
      public void onConfirm() {
        RecoverPayPinActivity.this.finish();
      }
    });
  }
}
