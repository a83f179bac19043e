/*
 * Hosts the FAQ list screen. After injection and view binding it configures the pull-to-refresh
 * layout and the list, then hands control to FaqMainPresenter. The presenter calls back through
 * IFaqMainView to switch between the progress, error and content views and to open other screens.
 * The error layout doubles as an empty state, in which its button stops retrying and calls
 * onWriteToSupportVKGroup. The receiver registration made in onCreate is undone in onDestroy
 * before the presenter is destroyed.
 */
package ru.vk.mobile.screens.faq.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity;
import ru.vk.mobile.screens.faq.search.SearchFaqActivity;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(title = R.string.faq_title, value = R.layout.activity_faq_main)
public class FaqMainActivity extends BaseActivity implements IFaqMainView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.try_again)
    TextView mTryAgainButton;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Inject
    FaqMainPresenter mPresenter;

    private boolean mIsEmptyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter calls below because mPresenter is set only by
        // it, and views are bound before initUI touches them.
        DaggerInjector.inject(this);
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();
        // The intent extras are passed on so the presenter sees the topic list and refresh flag
        // sent by onOpenFullFaqTopicScreen.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        mPresenter.onRegisterReceiver(this);

        sendGAScreen("Главный экран/Помощь");
    }

    private void initUI() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, each full reload from notifyDataSetChanged redraws without item
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_root, menu);
        // The search item shows only once the model reports loaded FAQ data; the null check covers
        // the case where the presenter is not set.
        menu.findItem(R.id.search_root).setVisible(mPresenter != null
                && mPresenter.isSearchAvailable());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.search_root:
                onStartSearchFaqScreen();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the presenter is torn down, so no update broadcast
        // reaches a destroyed presenter.
        mPresenter.onUnregisterReceiver(this);
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        // Each of the three state methods leaves exactly one of these visible: progress, error
        // layout, or the refresh layout holding the list.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String s) {
        sendErrorReportToAnalytics(s);
        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(s);
        // Resets the flag so a later try-again tap retries; onShowEmptyFaqs sets it back to true
        // after calling this.
        mIsEmptyState = false;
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
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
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

    @Override
    public void onOpenFullFaqTopicScreen(Bundle extras) {
        // Opens another instance of this same screen. The presenter fills the extras with one
        // topic under "faqs" and with refresh disabled.
        Intent intent = new Intent(this, FaqMainActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onOpenFaqQuestionDetailsScreen(Bundle extras) {
        Intent intent = new Intent(this, FaqQuestionDetailsActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onStartSearchFaqScreen() {
        startActivity(new Intent(this, SearchFaqActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void setRefreshEnable(boolean refreshEnable) {
        mRefreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void onShowEmptyFaqs() {
        // Order matters: showErrorLayout clears mIsEmptyState, so the flag is set only afterwards.
        showErrorLayout(getString(R.string.faq_empty_search_result));
        mTryAgainButton.setVisibility(View.VISIBLE);
        mTryAgainButton.setText(R.string.faq_btn_write_us);
        mIsEmptyState = true;
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        // Example: after onShowEmptyFaqs the flag is true, so a tap calls onWriteToSupportVKGroup.
        // After a plain error it is false, so the same tap reloads through the presenter.
        if (!mIsEmptyState) {
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        } else {
            onWriteToSupportVKGroup();
        }
    }
}
