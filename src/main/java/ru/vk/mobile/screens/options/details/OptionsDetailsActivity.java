/*
 * Shows one service option's details and the button that acts on it. onCreate injects the
 * presenter, binds views, then hands the saved state and intent extras to the presenter, which
 * calls back through the view methods. The screen switches among three exclusive states: progress,
 * error and content. Pull-to-refresh, try-again and the action button all route back to the
 * presenter, and a finished operation opens a separate result screen.
 */
package ru.vk.mobile.screens.options.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(R.layout.activity_options_details)
public class OptionsDetailsActivity extends BaseActivity implements IOptionsDetailsView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    OptionsDetailsPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.content)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.option_name)
    TextView mOptionName;

    @BindView(R.id.status)
    TextView mOptionsStatus;

    @BindView(R.id.options_description)
    TextView mDescription;

    @BindView(R.id.option_activation_charge)
    TextView mActivationCharge;

    @BindView(R.id.fees_container)
    LinearLayout mFeesContainer;

    @BindView(R.id.action)
    TextView mActionButton;

    private MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter is null until this injection runs, so it has to come before the presenter
        // call below; views are bound next so setSupportActionBar receives a real toolbar.
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();

        initUI();

        // Called last so that every bound view and the refresh listener exist before the presenter
        // starts pushing data; getExtras returns null when the intent carries no extras.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    }

    private void initUI() {
        mRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccentAlpha1),
                getResources().getColor(R.color.colorPrimaryDark)
        );
        mRefreshLayout.setOnRefreshListener(this);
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
    public void setOptionName(String optionName) {
        // Each setter skips its view when the bound field is null, which is the state before
        // binding and after the binding's unbind.
        if (mOptionName != null) {
            mOptionName.setText(optionName);
        }

        // The analytics screen name is sent even when the view is missing; for an option named X
        // it is the fixed path followed by X.
        sendGAScreen(String.format("Главный экран/Услуги/%s", optionName));
    }

    @Override
    public void setOptionStatus(String optionStatus, int color) {
        if (mOptionsStatus != null) {
            mOptionsStatus.setText(optionStatus);
            mOptionsStatus.setTextColor(color);
        }
    }

    @Override
    public void setDescription(String description) {
        if (mDescription != null) {
            mDescription.setText(description);
        }
    }

    @Override
    public void setActivationCharge(BigDecimal activationCharge) {
        if (mActivationCharge != null) {
            // Only a strictly positive charge gets the rouble label, for example 150 formatted
            // into that string; zero or a negative amount shows the free label, and a null charge
            // throws NullPointerException.
            if (activationCharge.compareTo(BigDecimal.ZERO) > 0) {
                mActivationCharge.setText(getString(R.string.main_label_rub, NumberFormatter.toString(activationCharge)));
            } else {
                mActivationCharge.setText(R.string.option_free);
            }
        }
    }

    @Override
    public void addFees(List<View> fees) {
        if (mFeesContainer != null) {
            // Clearing first makes repeated calls, such as after a refresh, replace the rows
            // instead of stacking duplicates.
            mFeesContainer.removeAllViews();
            for (View fee : fees) {
                mFeesContainer.addView(fee);
            }
        }
    }

    @Override
    public void setActionButtonTitle(String actionButtonTitle) {
        if (mActionButton != null) {
            mActionButton.setText(actionButtonTitle);
        }
    }

    @Override
    public void showLoadingDialog(int messageId) {
        // A new dialog is created only when none exists yet or the previous one was cancelled, and
        // never once the activity is finishing.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(messageId));
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only a dialog that exists, has not been cancelled, and belongs to a screen
        // that is not finishing.
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Each of the three state methods shows exactly one of progress, error and content, and
        // hides the other two.
        hideViews(mErrorLayout, mRefreshLayout);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorText) {
        // The error text goes to analytics before it is displayed; unlike the setters, mErrorText
        // is used without a null check.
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
        // Used as the liveness test by the dialog methods above: the screen counts as alive until
        // finish has been requested.
        return !isFinishing();
    }

    @Override
    public void onRefreshStart() {
        // The refresh indicator is driven by the presenter through this method and
        // onRefreshComplete.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showConfirmationDialog(String question, DialogFactory.OnConfirmListener onConfirmListener) {
        confirm(question, onConfirmListener);
    }

    @Override
    public void onOpenSupportScreen() {
        onWriteToSupportVKGroup();
    }

    @Override
    public void onFinishSuccess(String serviceName, boolean activate) {
        Bundle bundle = new Bundle();
        // The title picks the activation or deactivation message depending on activate and inserts
        // serviceName into it; for example, activate=true yields the activation-success text.
        bundle.putString(
                "extra_title",
                getString(activate ? R.string.option_activation_success : R.string.option_deactivation_success, serviceName)
        );
        bundle.putString("extra_sub_title", getString(R.string.will_be_done_during_15_min));
        // The extras keys and the OPEN_MAIN action are passed to SuccessOperationActivity; this
        // activity is not finished here.
        bundle.putSerializable("extra_action", SuccessOperationActivity.Action.OPEN_MAIN);

        Intent intent = new Intent(this, SuccessOperationActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The null guards here and in the click handlers leave the input without effect if
        // injection has not run.
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    // region УПРАВЛЕНИЕ

    @OnClick(R.id.try_again)
    void onTryAgain() {
        if (mPresenter != null) {
            mPresenter.load();
        }
    }

    @OnClick(R.id.action)
    void onActionClick() {
        if (mPresenter != null) {
            mPresenter.performAction();
        }
    }
    // endregion
}
