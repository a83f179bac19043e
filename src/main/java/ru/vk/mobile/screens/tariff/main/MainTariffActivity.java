package ru.vk.mobile.screens.tariff.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.tariff.details.TariffDetailsHostActivity;
import ru.vk.mobile.screens.tariff.list.TariffsToChangeListActivity;
import ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity;
import ru.vk.mobile.utils.text.CompatHtmlListTagHandler;
import ru.vk.mobile.utils.text.SpanUtils;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;

@Screen(
        value = R.layout.activity_main_tariff,
        title = R.string.tariff_title
)
public class MainTariffActivity extends BaseActivity implements IMainTariffView, SwipeRefreshLayout.OnRefreshListener {

    @BindView
    View mProgressView;
    @BindView
    View mErrorLayout;
    @BindView
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView
    TextView mErrorText;
    @BindView
    TextView mChangeTariffButton;
    @BindView
    Toolbar mToolbar;
    @BindView
    TextView mTariffName;
    @BindView
    TextView mTariffDescription;
    @BindView
    LinearLayout mRemaindersItemsContainer;
    @BindView
    LinearLayout mBaseParamsContainer;
    @BindView
    View mFullTariffContainer;
    @BindView
    View mRootTariffParamsContainer;
    @BindView
    LinearLayout mTariffParamsContainer;
    @Inject
    MainTariffPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before mPresenter is used in onCreate below.
        DaggerInjector.inject(MainTariffActivity.this);

        // mToolbar and mSwipeRefreshLayout are read right after this call, so they must be set by
        // now.
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();

        // Runs after the UI setup, so any view call the presenter makes finds the views in place.
        mPresenter.onCreate(MainTariffActivity.this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("Главный экран/О тарифе");
    }

    private void initUI() {
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.light_blue),
                getResources().getColor(R.color.colorPrimaryDark)
        );
        mSwipeRefreshLayout.setOnRefreshListener(MainTariffActivity.this);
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
    public void showLoading() {
        // Loading, error and content are exclusive. Each of these three methods shows one view and
        // hides the other two.
        hideViews(mErrorLayout, mSwipeRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String error) {
        sendErrorReportToAnalytics(error);

        hideViews(mProgressView, mSwipeRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(error);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mSwipeRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // Counts as alive until finish has been requested, even before onDestroy.
        return !isFinishing();
    }

    @Override
    public void setTariffName(String tariffName) {
        // Fields are null once the views are unbound, so late calls are ignored.
        if (mTariffName != null) {
            mTariffName.setText(tariffName);
        }
    }

    @Override
    public void setTariffDescription(String description) {
        if (mTariffDescription != null) {
            // A null or empty description keeps the previous text.
            if (!TextUtils.isEmpty(description)) {
                // Each run of one to ten CRLF pairs becomes one <br/>, so "a\r\n\r\nb" turns into
                // "a<br/>b". Eleven pairs give two breaks, and a lone \n is left as is.
                Spanned tariffShortDescription = Html.fromHtml(description.replaceAll("(\\r\\n){1,10}", "<br/>"), null, new CompatHtmlListTagHandler());
                Spannable spannableTariffDescription = SpanUtils.showUSSDLink(
                        SpanUtils.showPhoneLink(SpanUtils.makeBulletSpanPretty(MainTariffActivity.this, tariffShortDescription))
                );
                mTariffDescription.setText(spannableTariffDescription);
            }
        }
    }

    @Override
    public void showChangeTariffButton(boolean isShow) {
        switchViewsState(isShow, mChangeTariffButton);
    }

    @Override
    public void onOpenChangeTariffScreen(Bundle args) {
        Intent intent = new Intent(this, TariffsToChangeListActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void showRemaindersItemsContainer(boolean isShow) {
        switchViewsState(isShow, mRemaindersItemsContainer);
    }

    @Override
    public void addRemaindersViews(List<View> views) {
        if (mRemaindersItemsContainer != null) {
            // Old children are removed first so repeated loads do not duplicate rows. A passed
            // view that already has a parent makes addView throw.
            mRemaindersItemsContainer.removeAllViews();

            for (View view : views) {
                mRemaindersItemsContainer.addView(view);
            }
        }
    }

    @Override
    public void onStartReportsScreen() {
        startActivity(new Intent(this, MainExpensesActivity.class));
    }

    @Override
    public void addTariffBaseParamsViews(List<View> views) {
        if (mBaseParamsContainer != null) {
            mBaseParamsContainer.removeAllViews();

            for (View view : views) {
                mBaseParamsContainer.addView(view);
            }
        }
    }

    @Override
    public void showTariffFullContainer(boolean isShow) {
        switchViewState(isShow, mFullTariffContainer);
    }

    @Override
    public void addTariffParamsViews(List<View> views) {
        if (mTariffParamsContainer != null) {
            mTariffParamsContainer.removeAllViews();

            for (View view : views) {
                mTariffParamsContainer.addView(view);
            }
        }
    }

    @Override
    public void onOpenTariffDetailsScreen(Bundle args) {
        Intent intent = new Intent(this, TariffDetailsHostActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onRefreshStart() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick
    void onOpenReportsScreen() {
        onStartReportsScreen();
    }

    @OnClick
    void onOpenChangeTariffScreenClick(View view) {
        if (mPresenter != null) {
            mPresenter.openChangeTariffScreen();
        }
    }

    @OnClick
    void onTryAgain() {
        if (mPresenter != null) {
            // Retry after an error passes false, while pull-to-refresh passes true.
            mPresenter.loadTariffInfo(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection currentDirection) {
        // Either swipe direction triggers a reload, because the direction is not checked.
        if (mPresenter != null) {
            mPresenter.loadTariffInfo(true);
        }
    }
}
