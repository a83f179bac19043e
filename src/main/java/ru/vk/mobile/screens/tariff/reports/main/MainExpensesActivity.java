/*
 * Shows the expenses summary and groups in a pull-to-refresh list and leaves all loading to
 * MainExpensesPresenter. onCreate injects the presenter, binds views, and sets up the toolbar and
 * list before handing itself to the presenter. The presenter then calls back through
 * IMainExpensesView to switch between the progress, error and content layouts and to open report
 * screens. Swipes, the try-again button and a successful return from the monthly reports screen
 * each ask the presenter to load again; onDestroy and onSaveInstanceState are forwarded to it too.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity;
import ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsActivity;
import ru.vk.mobile.widgets.DividerItemDecoration;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(title = R.string.expenses_title, value = R.layout.activity_main_expenses)
public class MainExpensesActivity
        extends BaseActivity
        implements IMainExpensesView, SwipeRefreshLayout.OnRefreshListener {

    // region Const
    private static final int REQUEST_MONTHLY_REPORTS = 101;
    // endregion

    // region View
    @BindView(R.id.error_layout) View mErrorLayout;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.progress) View mProgressView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list) WowRecyclerView mRecyclerView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    // endregion

    @Inject MainExpensesPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter call below, and views must be bound before
        // initUI touches them.
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();

        // Runs after initUI so the recycler view already has its layout manager when the presenter
        // sets an adapter; getExtras returns null when the intent carries no extras.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Главный экран/О тарифе/Детализация");
    }

    private void initUI() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainExpensesActivity.this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(MainExpensesActivity.this,
                R.drawable.recycler_view_divider_thin));
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    // region IMainExpensesView methods
    @Override
    public void showLoading() {
        // After each of these three methods, exactly one of the progress, error and list
        // containers is visible.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorText) {
        sendErrorReportToAnalytics(errorText);
        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(errorText);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // Reports the view as dead once the activity is finishing, even before onDestroy runs.
        return !isFinishing();
    }

    /**
     * Обработчик свайпа.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is ignored; any swipe reloads with the refresh spinner rather than
        // the full-screen progress view.
        if (mPresenter != null) mPresenter.refresh();
    }

    @Override
    public WowRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefreshStart() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onStartDetailedReportsScreen() {
        final Intent intent = new Intent(MainExpensesActivity.this, DetailedReportsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStartMonthlyReportsScreen(Bundle args) {
        final Intent intent = new Intent(MainExpensesActivity.this, MonthlyReportsActivity.class);
        intent.putExtras(args);
        // The request code lets onActivityResult recognise the result coming back from this
        // screen.
        startActivityForResult(intent, REQUEST_MONTHLY_REPORTS);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads expenses; cancelled returns and other request codes
        // leave the list as it is.
        if (requestCode == REQUEST_MONTHLY_REPORTS) {
            if (resultCode == RESULT_OK && mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }
    // endregion

    @OnClick(R.id.try_again)
    void onTryAgain() {
        // A retry from the error layout takes the full load path, which shows the progress view
        // rather than the swipe spinner.
        if (mPresenter != null) mPresenter.loadExpensesInfo();
    }
}
