/*
 * Screen for finishing a bank card registration: the user types a rouble and a kopeck amount, and
 * a presenter decides what is shown. The activity renders one of three panels (progress, error or
 * content), reads the two inputs and forwards menu and button taps to the presenter. onCreate must
 * inject the presenter and bind the views before handing the presenter this view, because the
 * presenter may call showLoading or bind a restored response straight away. The Done menu item
 * exists only while the presenter reports a card on registration.
 */
package ru.vk.mobile.screens.cards.complete;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.CompatHtmlListTagHandler;
import ru.vk.mobile.utils.text.SpanUtils;
import ru.vk.mobile.widgets.common.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

@Screen(title = R.string.title_confirmation,
        value = R.layout.activity_complete_registration)
public class CompleteCardRegistrationActivity extends BaseActivity
        implements ICompleteCardRegistrationView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.content)
    View mContent;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.bank_card_rub_input)
    EditText mRubInput;

    @BindView(R.id.bank_card_cop_input)
    EditText mCopInput;

    @BindView(R.id.confirmation_how_to)
    ru.vk.mobile.widgets.common.TextView mHowToTitle;

    @Inject
    CompleteCardRegistrationPresenter mPresenter;

    /**
     * Last progress dialog opened by showLoadingDialog, kept so hideLoadingDialog can dismiss it
     * later.
     */
    private MaterialDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the presenter calls below, which would otherwise hit a null
        // mPresenter.
        DaggerInjector.inject(this);
        sendGAScreen("Главный Экран/Банковские Карты//Добавление Карты/Завершение регистрации");

        // Views are bound before setSupportActionBar, which needs mToolbar, and before the
        // presenter can touch any panel.
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();

        // Called last: the presenter either starts a check, which calls showLoading, or rebinds a
        // restored response at once.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch each time, and the presenter triggers this through
        // invalidateOptionsMenu whenever it binds a response, so the Done item follows the
        // response.
        menu.clear();

        if (mPresenter.hasCardsOnRegistration()) {
            getMenuInflater().inflate(R.menu.menu_done, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            if (mPresenter != null) {
                // complete() validates the amounts first and sends nothing if they fail; the item
                // counts as handled either way.
                mPresenter.complete();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass and passes the same bundle to the presenter, which onCreate
        // later hands back to it as savedState.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        // Each of the three show methods leaves exactly one panel visible: progress, error or
        // content.
        hideViews(mErrorLayout, mContent);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorText) {
        sendErrorReportToAnalytics(errorText);

        hideViews(mProgressView, mContent);
        showView(mErrorLayout);

        mErrorText.setText(errorText);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mContent);
    }

    @Override
    public boolean isAlive() {
        // Becomes false once the activity is finishing, so the dialog methods below then do
        // nothing.
        return !isFinishing();
    }

    @Override
    public void setHowToText(String text) {
        Spanned s = Html.fromHtml(getString(R.string.title_bank_card_confirmation_how_to_description), null, new CompatHtmlListTagHandler());
        mHowToTitle.setText(SpanUtils.makeBulletSpanPretty(this, s, R.color.manatee1));
    }

    @Override
    public String getRubText() {
        // Empty input yields null rather than an empty string, and the presenter's
        // TextUtils.isEmpty check treats both the same.
        return mRubInput != null && !TextUtils.isEmpty(mRubInput.getText()) ? mRubInput.getText().toString() : null;
    }

    @Override
    public String getCopText() {
        return mCopInput != null && !TextUtils.isEmpty(mCopInput.getText()) ? mCopInput.getText().toString() : null;
    }

    @OnClick(R.id.try_again)
    public void onRetry(View v) {
        if (mPresenter != null) {
            mPresenter.check();
        }
    }

    @Override
    public void showNoCardsOnRegistration() {
        showErrorLayout(getString(R.string.no_cards_on_registration));
    }

    @Override
    public void showLoadingDialog(int messageId) {
        // A dialog is created only when none is held or isCancelled() returns true. Otherwise the
        // held one stays.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(messageId));
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Skips dismissal when no dialog was opened, when it was cancelled, or when the activity
        // is finishing.
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void confirm(String text, DialogFactory.OnConfirmListener onConfirmListener) {
        super.confirm(text, onConfirmListener);
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @OnClick(R.id.bank_cancel_confirmation)
    void onCancelCardRegistrationClick() {
        if (mPresenter != null) {
            // The presenter asks the user to confirm before it sends the cancellation.
            mPresenter.cancel();
        }
    }

}
