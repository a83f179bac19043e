/*
 * Hosts the options list and acts as the presenter's view. onCreate wires up the views and the
 * presenter. The activity then switches between a progress view, an error layout and the
 * swipe-refreshable list, and opens dialogs and follow-up screens when the presenter asks. User
 * gestures go the other way: a swipe calls the presenter's refresh and the try-again button calls
 * its load. onDestroy and onSaveInstanceState are forwarded to the presenter.
 */
package ru.vk.mobile.screens.options.list;

import android.content.Intent;
import android.content.res.Resources;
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
import ru.vk.mobile.screens.options.details.OptionsDetailsActivity;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

@Screen(title = R.string.options_title, value = R.layout.activity_options_list)
public class OptionsListActivity extends BaseActivity implements IOptionsListView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    OptionsListPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first so that mPresenter is set. View binding must come before
        // initUI and presenter.onCreate, which may at once call showLoading or getRecyclerView on
        // these views.
        DaggerInjector.inject(this);
        injectViews();
        // действия
        setSupportActionBar(mToolbar);
        displayBackButton();
        // инициализация views
        initUI();
        // создаем presenter
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        // Reports this screen to analytics under a fixed screen name.
        sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d/\u0423\u0441\u043b\u0443\u0433\u0438");
    }

    private void initUI() {
        Resources resources = getResources();

        mRefreshLayout.setColorSchemeColors(
                resources.getColor(R.color.colorAccent),
                resources.getColor(R.color.colorAccentAlpha1),
                resources.getColor(R.color.colorPrimaryDark)
        );
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        // Fixed size lets RecyclerView skip re-measuring itself when its items change.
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
    public void showLoading() {
        // Progress, error layout and list are mutually exclusive: each of the three show methods
        // makes one visible and hides the other two.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String message) {
        // The error text is sent to analytics before it is displayed.
        sendErrorReportToAnalytics(message);

        hideViews(mProgressView, mRefreshLayout);
        showView(mErrorLayout);

        mErrorText.setText(message);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mRefreshLayout);
    }

    @Override
    public boolean isAlive() {
        // The activity counts as alive until it starts finishing. The two loading-dialog methods
        // below check this so that no dialog is shown or dismissed on a finishing activity.
        return !isFinishing();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is ignored, so any pull triggers the same refresh. The null check
        // covers a call that arrives before injection.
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
        // A new dialog opens only when none exists or the previous one was cancelled, so repeated
        // calls do not stack dialogs. The message is a string resource id passed to getString.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(message));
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
    public void onFinishSuccess(String optionName, boolean turnedOn) {
        Bundle bundle = new Bundle();
        // The title uses the activation or deactivation success string with the option name
        // formatted in. For example, turnedOn true with option X uses option_activation_success
        // with X.
        bundle.putString("extra_title", getString((turnedOn)
                ? R.string.option_activation_success
                : R.string.option_deactivation_success, optionName));
        bundle.putString("extra_sub_title", getString(R.string.will_be_done_during_15_min));
        // The success screen receives OPEN_MAIN under extra_action as its follow-up action.
        bundle.putSerializable("extra_action", SuccessOperationActivity.Action.OPEN_MAIN);
        Intent intent = new Intent(this, SuccessOperationActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOpenOptionsDetailsScreen(Bundle bundle) {
        Intent intent = new Intent(this, OptionsDetailsActivity.class);
        // The bundle comes from the presenter, which puts the selected Option under the key
        // "option".
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOpenSupportScreen() {
        onWriteToSupportVKGroup();
    }

}
