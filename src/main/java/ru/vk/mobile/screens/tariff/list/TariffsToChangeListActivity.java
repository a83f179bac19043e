/*
 * Screen listing tariffs the user can switch to. It owns the views and leaves loading and
 * switching to an injected presenter. onCreate injects, binds views, configures the list, then
 * hands itself to the presenter. The presenter calls back through the view interface to swap
 * between the progress, error and content layouts, drive the spinner and show dialogs. Swipe
 * refresh and the retry button call back into the presenter, and onFinishSuccess opens the success
 * screen.
 */
package ru.vk.mobile.screens.tariff.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(title = R.string.title_tariffs_to_change, value = R.layout.activity_tariffs_to_change)
public class TariffsToChangeListActivity extends BaseActivity
        implements ITariffsToChangeListView, SwipeRefreshLayout.OnRefreshListener {

    @Inject TariffsToChangePresenter mPresenter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.error_layout) View mErrorLayout;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.progress) View mProgressView;
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;

    private MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter stays null until injection, and injectViews fills the @BindView fields that
        // initUI uses, so both must run first.
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();

        initUI();
        // Runs after initUI, so the recycler view already has a layout manager when the presenter
        // attaches its adapter. The intent extras become the presenter's arguments.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d/\u041e \u0442\u0430\u0440\u0438\u0444\u0435/\u0422\u0430\u0440\u0438\u0444\u044b");
    }

    private void initUI() {
        mRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, full-list refreshes redraw without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that later comes back to its
        // onCreate as savedInstanceState.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        // After each of the three state methods, exactly one of progress, error layout and refresh
        // layout (which wraps the list) is visible.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String error) {
        // Each error shown in the full-screen layout is also reported to analytics first.
        sendErrorReportToAnalytics(error);
        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(error);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // Counts as alive until finish has been called. The dialog methods below check this before
        // showing or dismissing.
        return !isFinishing();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefreshStart() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        if (mPresenter != null) {
            mPresenter.load();
        }
    }

    @Override
    public void showLoadingDialog(int message) {
        if (isAlive()) {
            // A dialog is created only when none exists or the previous one was cancelled, so
            // repeated calls while one is open do not stack dialogs.
            if (mProgressDialog == null || mProgressDialog.isCancelled()) {
                mProgressDialog = showProgress(getString(message));
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showConfirmationDialog(String message, DialogFactory.OnConfirmListener listener) {
        confirm(message, listener);
    }

    @Override
    public void onFinishSuccess(String name, String datefrom) {
        Bundle bundle = new Bundle();
        // Extras for the success screen: a fixed title, a subtitle formatted with the tariff name
        // and start date, and the OPEN_MAIN action.
        bundle.putString(
                "extra_title",
                getString(R.string.tariff_success_title));
        bundle.putString(
                "extra_sub_title",
                getString(R.string.tariff_success_message, name, datefrom));
        bundle.putSerializable(
                "extra_action",
                SuccessOperationActivity.Action.OPEN_MAIN);

        Intent i = new Intent(
                this, SuccessOperationActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }
}
