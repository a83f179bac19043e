/*
 * Main tariff screen: an activity that shows one tariff's name, description, remainders and
 * parameters, leaving loading and data to MainTariffPresenter. onCreate injects the presenter,
 * binds the views and the swipe listener, then hands the presenter the saved state and the intent
 * extras. The presenter calls back through IMainTariffView to switch between progress, error and
 * content and to fill the containers. Swipe-to-refresh and the retry button both ask the presenter
 * to reload. The buttons open the change-tariff list and the expenses report, and the presenter
 * can open the details screen.
 */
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

    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.content)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.btn_change_tariff)
    TextView mChangeTariffButton;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tariff_name)
    TextView mTariffName;
    @BindView(R.id.tariff_short_description)
    TextView mTariffDescription;
    @BindView(R.id.remainders_items_container)
    LinearLayout mRemaindersItemsContainer;
    @BindView(R.id.tariff_base_params_container)
    LinearLayout mBaseParamsContainer;
    @BindView(R.id.tariff_full_container)
    View mFullTariffContainer;
    @BindView(R.id.tariff_root_tariff_params_container)
    View mRootTariffParamsContainer;
    @BindView(R.id.tariff_tariff_params_items_container)
    LinearLayout mTariffParamsContainer;
    @Inject
    MainTariffPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the presenter's onCreate at the end of this method, since mPresenter
        // stays null until injection.
        DaggerInjector.inject(MainTariffActivity.this);

        // Views are bound before initUI and the presenter's onCreate, because both of them use
        // bound fields.
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();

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
        // The presenter is told before super.onDestroy runs, while the activity is still intact.
        mPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Runs after super, so the presenter adds its entries to the same outState that super has
        // already written to.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        // showLoading, showErrorLayout and showContent each show exactly one of progress, error
        // layout and content, and hide the other two.
        hideViews(mErrorLayout, mSwipeRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String error) {
        // The error text is reported to analytics before it is displayed.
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
        // The screen counts as alive until it starts finishing.
        return !isFinishing();
    }

    @Override
    public void setTariffName(String tariffName) {
        // The null check covers calls that arrive after unbind has cleared the field; the other
        // container methods guard the same way.
        if (mTariffName != null) {
            mTariffName.setText(tariffName);
        }
    }

    @Override
    public void setTariffDescription(String description) {
        if (mTariffDescription != null) {
            // A null or empty description leaves the previous text in place.
            if (!TextUtils.isEmpty(description)) {
                // Each run of 1 to 10 CRLF pairs becomes one <br/>, so "a\r\n\r\nb" gives
                // "a<br/>b". A run of 12 pairs matches as 10 and then 2, which gives two breaks.
                // CompatHtmlListTagHandler receives the tags that Html.fromHtml does not handle
                // itself.
                Spanned tariffShortDescription = Html.fromHtml(description.replaceAll("(\\r\\n){1,10}", "<br/>"), null, new CompatHtmlListTagHandler());
                // The text passes through makeBulletSpanPretty, then showPhoneLink, then
                // showUSSDLink, each taking the previous result.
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
            // Each add method replaces the container's children instead of appending, so repeated
            // loads don't duplicate rows.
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
        // Lets the presenter show the spinner; onRefreshComplete hides it again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.btn_open_reports)
    void onOpenReportsScreen() {
        onStartReportsScreen();
    }

    @OnClick(R.id.btn_change_tariff)
    void onOpenChangeTariffScreenClick(View view) {
        if (mPresenter != null) {
            mPresenter.openChangeTariffScreen();
        }
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        if (mPresenter != null) {
            // Passes false here and true from onRefresh, so the retry button and the swipe reach
            // the same load call with different flags.
            mPresenter.loadTariffInfo(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection currentDirection) {
        if (mPresenter != null) {
            // The swipe direction is ignored, so any swipe reloads with true.
            mPresenter.loadTariffInfo(true);
        }
    }
}
