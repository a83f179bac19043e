/*
 * Hosts the FAQ search screen: a toolbar search field, a result list, a progress view and an error
 * panel. onCreate injects the presenter and views, sets up the list and hands control to the
 * presenter. The presenter fills the list and calls back through ISearchFaqView to switch between
 * the loading, content, nothing-found and enter-a-query states. Each text change in the search
 * field goes to the presenter, and collapsing the field finishes the screen. The error panel also
 * serves as the empty-result panel, where the button opens the support group.
 */
package ru.vk.mobile.screens.faq.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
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
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;

@Screen(value = R.layout.activity_search_faq,
        title = R.string.search)
public class SearchFaqActivity extends BaseActivity implements MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener, ISearchFaqView {

    @Inject
    SearchFaqPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.try_again)
    TextView mTryAgainButton;

    @BindView(R.id.error_image)
    View mErrorImage;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.list)
    WowRecyclerView mRecyclerView;

    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection and view binding must come before initUI and the presenter call, because both
        // use mPresenter and the bound views.
        DaggerInjector.inject(this);
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();

        initUI();

        // The intent extras become the presenter's arguments, and savedInstanceState is passed on
        // so the presenter can bring back its stored state.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Главный экран/Помощь/Поиск");
    }

    private void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps a re-created menu from holding two search items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);

        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getString(R.string.search));
        mSearchView.setOnQueryTextListener(this);

        MenuItemCompat.setOnActionExpandListener(searchItem, this);
        // Expanding at once opens the field as soon as the screen appears. A later collapse ends
        // up in onMenuItemActionCollapse, which finishes the activity.
        MenuItemCompat.expandActionView(searchItem);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showLoading() {
        // Each of the three state methods shows one of progress, list and error panel, and hides
        // the other two.
        hideViews(mErrorLayout, mRecyclerView);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String error) {
        // The two empty states below also go through this method, so their messages are reported
        // to analytics as well.
        sendErrorReportToAnalytics(error);

        hideViews(mProgressView, mRecyclerView);
        showView(mErrorLayout);

        mErrorText.setText(error);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRecyclerView);
    }

    @Override
    public boolean isAlive() {
        // The view counts as alive until finish has begun.
        return !isFinishing();
    }

    @Override
    public WowRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onOpenFaqQuestionDetailsScreen(Bundle data) {
        Intent intent = new Intent(this, FaqQuestionDetailsActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void onOpenSupportGroup() {
        onWriteToSupportVKGroup();
    }

    @Override
    public void showNothingFoundError() {
        // Reuses the error panel, then shows the image and relabels the try-again button as
        // write-to-us. Its click opens the support group.
        showErrorLayout(getString(R.string.faq_empty_search_result));
        mErrorImage.setVisibility(View.VISIBLE);
        mTryAgainButton.setVisibility(View.VISIBLE);
        mTryAgainButton.setText(R.string.faq_btn_write_us);
    }

    @Override
    public void showEnterSearchQuery() {
        showErrorLayout(getString(R.string.enter_search_query));
        // Hides the image and button that showNothingFoundError may have left visible on the
        // shared panel.
        mErrorImage.setVisibility(View.GONE);
        mTryAgainButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.try_again)
    void onOnOpenSupport() {
        onOpenSupportGroup();
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search field closes the whole screen, not just the field.
        finish();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's own handling. Results already follow
        // each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // mPresenter stays null until onCreate has injected it.
        if (mPresenter != null) {
            mPresenter.onQueryTextChange(newText);
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Both finish and back use the fade pair, so the collapse path, which calls finish, fades
        // as well.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
