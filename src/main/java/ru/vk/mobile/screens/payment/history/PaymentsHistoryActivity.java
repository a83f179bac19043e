/*
 * Screen for the payments history: a toolbar, a paged list inside a swipe-to-refresh container, a
 * progress view and an error panel with a retry button. onCreate injects the presenter and views,
 * configures the list and hands itself to the presenter, which then drives the screen through the
 * view callbacks. Each show method leaves just one of progress, error panel and refresh container
 * visible. Swipes and retry clicks go back to the presenter.
 */
package ru.vk.mobile.screens.payment.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.widgets.DividerItemDecoration;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(
        value = R.layout.activity_payments_history,
        title = R.string.payments_history_title)
public class PaymentsHistoryActivity extends BaseActivity
        implements IPaymentsHistoryView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.list)
    WowRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Inject
    PaymentsHistoryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initUI, which passes mPresenter to the list as its pager, and
        // before any bound view is touched.
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();

        initUI();

        // The presenter is told last, after the list is configured, because it may at once set an
        // adapter and header on it or start a load.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d/\u041f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0431\u0430\u043b\u0430\u043d\u0441\u0430/\u0418\u0441\u0442\u043e\u0440\u0438\u044f \u043f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0439");
    }

    private void initUI() {

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the presenter's notifyDataSetChanged redraws happen without
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setThreshold(1);
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, R.drawable.recycler_view_divider_thin));

        mRecyclerView.setProgressView(R.layout.layout_load_more);

        // Makes the presenter the list's source of further pages through its shouldLoad and
        // loadNextPage.
        mRecyclerView.setPager(mPresenter);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        // Guards against a click that arrives before injection has set the presenter.
        if (mPresenter != null) {
            mPresenter.loadHistoryPaymentInfo();
        }
    }

    @Override
    public void showLoading() {
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorMessage) {
        // The message is reported to analytics before the error panel displays it.
        sendErrorReportToAnalytics(errorMessage);
        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(errorMessage);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // The view counts as alive until the activity begins finishing.
        return !isFinishing();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public WowRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefreshStart() {
        // Drives the swipe container's spinner; the presenter calls this for refresh loads instead
        // of showLoading.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }
}
