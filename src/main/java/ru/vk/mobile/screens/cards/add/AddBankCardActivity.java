/*
 * Shows a web form for adding a bank card and switches between the progress, error and content
 * layouts as the presenter directs. onCreate injects the presenter, binds views, sets up the
 * toolbar, then passes the intent extras to the presenter, which loads the form into the WebView.
 * The presenter ends the flow through the IAddBankCardView callbacks. onClose finishes at once.
 * onCloseWithResult finishes only after the user confirms a dialog.
 * onStartCompleteRegistrationScreen opens the next screen. Each of showLoading, showErrorLayout
 * and showContent leaves exactly one of the three layouts visible.
 */
package ru.vk.mobile.screens.cards.add;

import android.content.Intent;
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
import ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(title = R.string.title_bank_cards_add_new, value = R.layout.activity_web_view)
public class AddBankCardActivity extends BaseWebViewActivity implements IAddBankCardView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.progress)
    View mProgressView;

    @Inject
    AddBankCardPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: injection sets mPresenter, and injectViews binds the layout before
        // the presenter calls getWebView in onCreate.
        DaggerInjector.inject(this);
        injectViews();
        initUI();

        setSupportActionBar(mToolbar);
        displayBackButton();

        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Главный Экран/Банковские Карты/Добавление Карты");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mPresenter is set only by injection in onCreate, so this check covers an activity
        // destroyed before injection ran.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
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
    public void showErrorLayout(String errorText) {
        sendErrorReportToAnalytics(errorText);
        hideViews(mProgressView, mSwipeRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(errorText);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mSwipeRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // Reports false once finish has been called, for example after onClose. The presenter can
        // use this to avoid touching a closing screen.
        return !isFinishing();
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onOpenFormUrlInCustomTabs(String url) {
        // Opens the link the form tried to navigate to through the base class, then closes this
        // screen.
        onOpenWebUrl(url);
        finish();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Flags the refresh as manual before the base class reloads, so the presenter's
        // onPageStarted skips showLoading and the swipe indicator stays visible instead.
        if (mPresenter != null) {
            mPresenter.setRefreshing();
        }
        super.onRefresh(direction);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onCloseWithResult(String message) {
        showContent();
        // mRefreshLayout is a base-class field. Hiding it leaves the confirm dialog over an empty
        // screen, and the activity finishes only when the user confirms.
        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(View.GONE);
        }
        DialogFactory.showConfirmNoCancel(message, this, new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void onStartCompleteRegistrationScreen() {
        startActivity(new Intent(this, CompleteCardRegistrationActivity.class));
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick() {
        // Retry is handled by the base class's onRetry.
        onRetry();
    }
}
