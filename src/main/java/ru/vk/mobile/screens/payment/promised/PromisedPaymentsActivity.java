/*
 * Renders the promised-payment screen and forwards user actions to the presenter, which decides
 * what to show through the IPromisedPaymentsView methods. onCreate injects the presenter, binds
 * views and wires the sum field, then hands the presenter this view, the saved state and the
 * intent extras. Saving state and destruction are forwarded as well. The try-again and activate
 * clicks call back into the presenter, which reads the typed amount through getSum.
 */
package ru.vk.mobile.screens.payment.promised;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

@Screen(
		value = R.layout.activity_promised_payments,
		title = R.string.promised_payments_title
)
public class PromisedPaymentsActivity extends BaseActivity implements IPromisedPaymentsView {

	/**
	 * Supplied by DaggerInjector.inject in onCreate, so it is null before that call; the click
	 * handlers check for null.
	 */
	@Inject
	PromisedPaymentsPresenter mPresenter;

	/**
	 * Progress dialog from the last showLoadingDialog call, kept so hideLoadingDialog dismisses
	 * that same instance and a second show does not stack another dialog.
	 */
	private MaterialDialog mProgressDialog;
	@BindView(R.id.active_promised_payments_container)
	View mActivePaymentsRootContainer;
	@BindView(R.id.activate_charge_value)
	TextView mActivateCharge;
	@BindView(R.id.total_active_amount)
	TextView mTotalActiveAmount;
	@BindView(R.id.promised_items_container)
	LinearLayout mActivePromisedPaymentsContainer;
	@BindView(R.id.activate_charge_container)
	View mActivateChargeContainer;
	@BindView(R.id.available_sum_value)
	TextView mAvailableSumValue;
	@BindView(R.id.promised_payments_paid_service_title)
	TextView mPaidServiceTitle;
	@BindView(R.id.activate_sum_edit_input_container)
	View mActivateInputSumRootContainer;
	@BindView(R.id.sum_edit_text)
	EditText mSumEditText;
	@BindView(R.id.activate)
	TextView mActivate;
	@BindView(R.id.fixed_promised_values_container)
	LinearLayout mFixedValuesContainer;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.error_text)
	TextView mErrorText;
	@BindView(R.id.error_layout)
	View mErrorLayout;
	@BindView(R.id.try_again)
	View mTryAgain;
	@BindView(R.id.progress)
	View mProgressView;
	@BindView(R.id.list)
	View mContent;

	/**
	 * Re-evaluates the activate button on every edit, so it is enabled exactly while the sum field
	 * holds text.
	 */
	private SimpleTextWatcher mActivateTextWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			invalidatePayButton();
		}
	};

	/**
	 * Clears the hint while the field has text and restores it when the field is emptied, e.g.
	 * deleting the last digit brings the sum hint back.
	 */
	private SimpleTextWatcher mSumHintTextWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!TextUtils.isEmpty(mSumEditText.getText().toString())) {
				mSumEditText.setHint("");
			} else {
				mSumEditText.setHint(R.string.payment_hint_sum);
			}
		}
	};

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
		// The presenter receives this view together with the saved state and the launching
		// intent's extras, so it can restore from them or start loading.
		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
		sendGAScreen("Главный экран/Пополнение баланса/Обещанный платёж");
	}

	private void initUI() {
		mSumEditText.addTextChangedListener(mActivateTextWatcher);
		mSumEditText.addTextChangedListener(mSumHintTextWatcher);

		mSumEditText.setHint(R.string.payment_hint_sum);
		// The text watcher fires only on changes, so the button state is set once here for the
		// initially empty field, which leaves it disabled.
		invalidatePayButton();

		mPaidServiceTitle.setText(Html.fromHtml(getString(R.string.promised_payments_paid_service_description)));
		// Links inside the HTML description are routed to onOpenWebUrl instead of the default link
		// handling.
		mPaidServiceTitle.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
			@Override
			public void onLinkClick(String url) {
				onOpenWebUrl(url);
			}
		}));
	}

	@Override
	public void onDestroy() {
		// The presenter is released before the base class tears down the activity.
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
		// showLoading, showErrorLayout and showContent each show one of the progress, error and
		// content areas and hide the other two.
		hideViews(mErrorLayout, mContent);
		showView(mProgressView);
	}

	@Override
	public void showErrorLayout(String message) {
		sendErrorReportToAnalytics(message);
		hideViews(mProgressView, mContent);
		showView(mErrorLayout);
		mErrorText.setText(message);
	}

	@Override
	public void showContent() {
		hideViews(mErrorLayout, mProgressView);
		showView(mContent);
	}

	@Override
	public boolean isAlive() {
		// Becomes false once the activity is finishing; the dialog methods check it so that no
		// dialog is shown or dismissed on a finishing screen.
		return !isFinishing();
	}

	@Override
	public void showLoadingDialog(int textId) {
		// A new dialog is shown only when none exists or isCancelled() is true for the previous
		// one. hide dismisses only when isCancelled() is false, so the two checks are complementary.
		if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
			mProgressDialog = showProgress(getString(textId));
		}
	}

	@Override
	public void hideLoadingDialog() {
		if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void showPromisedPaymentsNotAvailable() {
		// Hides the retry button before showing the error, so this message appears without a retry
		// option.
		hideView(mTryAgain);
		showErrorLayout(getString(R.string.promised_payments_unavailable));
	}

	@Override
	public void showActiveVirtualPayments() {
		showView(mActivePaymentsRootContainer);
	}

	@Override
	public void hideActiveVirtualPayments() {
		hideView(mActivePaymentsRootContainer);
	}

	@Override
	public void setActivePaymentsTotalAmount(String text) {
		// The null check skips the update once the bound fields have been cleared by unbinding.
		if (mTotalActiveAmount != null) {
			//noinspection SetTextI18n
			mTotalActiveAmount.setText(text);
		}
	}

	@Override
	public void addActivePromisedPayments(List<View> promisedItems) {
		if (mActivePromisedPaymentsContainer != null) {
			// Clearing first makes each call replace the rows instead of appending, e.g. two calls
			// with three views leave three rows, not six.
			mActivePromisedPaymentsContainer.removeAllViews();
			for (View view : promisedItems) {
				mActivePromisedPaymentsContainer.addView(view);
			}
		}
	}

	@Override
	public void setActivateCharge(String amount) {
		if (mActivateCharge != null) {
			mActivateCharge.setText(amount);
		}
	}

	@Override
	public void showActivateChargeContainer() {
		showView(mActivateChargeContainer);
	}

	@Override
	public void hideActivateChargeContainer() {
		hideView(mActivateChargeContainer);
	}

	@Override
	public void setAvailableSum(String amount) {
		if (mAvailableSumValue != null) {
			mAvailableSumValue.setText(amount);
		}
	}

	@Override
	public void showActivateSumEditContainer() {
		showView(mActivateInputSumRootContainer);
	}

	@Override
	public void hideActivateSumEditContainer() {
		hideView(mActivateInputSumRootContainer);
	}

	@Override
	public void showActivateFixedContainer() {
		showView(mFixedValuesContainer);
	}

	@Override
	public void hideActivateFixedContainer() {
		hideView(mFixedValuesContainer);
	}

	@Override
	public void showPaidServiceView() {
		showView(mPaidServiceTitle);
	}

	@Override
	public void hidePaidServiceView() {
		hideView(mPaidServiceTitle);
	}

	@Override
	public void addFixedValues(List<View> fixedValues) {
		if (mFixedValuesContainer != null) {
			mFixedValuesContainer.removeAllViews();
			for (View v : fixedValues) {
				mFixedValuesContainer.addView(v);
			}
		}
	}

	@Override
	public void onOpenSuccessOperationScreen(Bundle data) {
		final Intent intent = new Intent(this, SuccessOperationActivity.class);
		intent.putExtras(data);
		startActivity(intent);
	}

	@Override
	public void onConfirmActivation(long amount, DialogFactory.OnConfirmListener listener) {
		// amount is passed as a format argument into the confirmation string, and the listener
		// goes to the confirm dialog unchanged.
		confirm(getString(R.string.promised_payment_enable_confirmation, amount), listener);
	}

	@Override
	public String getSum() {
		// Returns null rather than an empty string when the field is empty or unbound, so callers
		// only need to test for null.
		return (mSumEditText != null && !TextUtils.isEmpty(mSumEditText.getText())) ? mSumEditText.getText().toString() : null;
	}

	@OnClick(R.id.try_again)
	void onTryAgain() {
		if (mPresenter != null) {
			mPresenter.reload();
		}
	}

	@OnClick(R.id.activate)
	void onActivate() {
		if (mPresenter != null) {
			mPresenter.onActivate();
		}
	}

	/**
	 * A disabled button is also drawn at half opacity so that its state is visible.
	 */
	private void invalidatePayButton() {
		if (TextUtils.isEmpty(mSumEditText.getText())) {
			mActivate.setEnabled(false);
			mActivate.setAlpha(0.5f);
		} else {
			mActivate.setEnabled(true);
			mActivate.setAlpha(1f);
		}
	}

}
