/*
 * Screen for monthly tariff reports: it shows the state, charges, email and document format the
 * presenter pushes through IMonthlyReportsView, and forwards clicks back to the presenter.
 * onCreate injects the presenter, binds views and registers the email watcher before handing
 * control to the presenter, whose first bind reads the views and isActivated. As the email text
 * changes, the watcher re-checks whether the action or save button may be pressed. A successful
 * activate or deactivate ends the screen with RESULT_OK.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(
	title = R.string.monthly_reports_title,
	value = R.layout.activity_monthly_reports
)
public class MonthlyReportsActivity extends BaseActivity implements IMonthlyReportsView {
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.status) TextView mStatus;
	@BindView(R.id.reports_monthly_charge) TextView mMonthlyPaymentAmount;
	@BindView(R.id.reports_activation_charge) TextView mActivationPaymentAmount;
	@BindView(R.id.email_edit_text) EditText mEmailEditText;
	@BindView(R.id.format_type) TextView mFormatType;
	@BindView(R.id.activate) TextView mActionButton;
	@BindView(R.id.save_changes) TextView mSaveChangesButton;

	@Inject
	MonthlyReportsPresenter mPresenter;

	private MaterialDialog mProgressDialog;


	/**
	 * Runs both checks on every edit, including text set through setEmail, so the buttons follow
	 * the email's validity as it is typed.
	 */
	private SimpleTextWatcher mEmailTextWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			invalidateActionButton();
			invalidateSaveButton();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection and view binding come before the presenter call below, because bindUI ends
		// with invalidateButtons, which reads mPresenter and mEmailEditText.
		DaggerInjector.inject(this);
		injectViews();

		setSupportActionBar(mToolbar);
		displayBackButton();

		initUI();

		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

		sendGAScreen("Главный экран/О тарифе/Детализация/Ежемесячные отчёты");
	}


	@Override
	public void onDestroy() {
		// Tells the presenter before the base class tears down the activity.
		mPresenter.onDestroy();
		super.onDestroy();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mPresenter.onSaveInstanceState(outState);
	}


	private void initUI() {
		mEmailEditText.addTextChangedListener(mEmailTextWatcher);
	}


	@Override
	public void setStatus(int strRes, int colorRes) {
		if (mStatus != null) {
			mStatus.setText(strRes);
			mStatus.setTextColor(getResources().getColor(colorRes));
		}
	}


	@Override
	public void setMonthlyPayment(double amount) {
		if (mMonthlyPaymentAmount != null) {
			mMonthlyPaymentAmount.setText(
				getString(R.string.main_label_rub,
					NumberFormatter.toString(amount)));
		}
	}


	@Override
	public void setActivationAmount(double amount) {
		if (mActivationPaymentAmount != null) {
			mActivationPaymentAmount.setText(
				getString(R.string.main_label_rub,
					NumberFormatter.toString(amount)));
		}
	}


	@Override
	public void setEmail(String email) {
		if (mEmailEditText != null) {
			mEmailEditText.setText(email);
		}
	}


	@Override
	public void setDocType(String docType) {
		if (mFormatType != null) {
			mFormatType.setText(docType);
		}
	}


	@Override
	public String getEmail() {
		// Returns null, not an empty string, when the field is blank or unbound.
		return mEmailEditText != null && !TextUtils.isEmpty(mEmailEditText.getText())
			? mEmailEditText.getText().toString()
			: null;
	}


	@Override
	public void onShowSelectFormatDialog(List<String> formats) {
		DialogFactory.showListDialog(getString(R.string.select_format),
			formats,
			(dialog, itemView, which, text) -> {
				if (mPresenter != null) {
					mPresenter.onFormatSelected(which);
				}
			}, MonthlyReportsActivity.this);
	}


	@Override
	public void showLoadingDialog(int title) {
		// Opens a dialog only when none exists or the last one was cancelled, so repeated calls do
		// not stack dialogs; nothing opens once finishing.
		if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
			mProgressDialog = showProgress(getString(title));
		}
	}


	@Override
	public void hideLoadingDialog() {
		if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
			mProgressDialog.dismiss();
		}
	}


	@Override
	public void setActionButtonTitle(int resId) {
		if (mActionButton != null) {
			mActionButton.setText(resId);
		}
	}


	@Override
	public void showSaveChangesButton(boolean visible) {
		switchViewState(visible, mSaveChangesButton);
	}


	@Override
	public void invalidateButtons() {
		invalidateActionButton();
		invalidateSaveButton();
	}


	@Override
	public void onFinishSuccess() {
		// RESULT_OK tells the caller the activate or deactivate request succeeded.
		setResult(RESULT_OK);
		finish();
	}


	@Override
	public boolean isAlive() {
		// Counts the activity alive until finish has been called; the dialog methods check this
		// before showing or dismissing.
		return !isFinishing();
	}


	@OnClick(R.id.select_format)
	void onSelectFormatClick() {
		// Click handlers skip the call if injection has not filled the presenter.
		if (mPresenter != null) {
			mPresenter.selectFormat();
		}
	}


	@OnClick(R.id.activate)
	void onActivateClick() {
		if (mPresenter != null) {
			mPresenter.makeAction();
		}
	}


	@OnClick(R.id.save_changes)
	void onSaveChangesClick() {
		if (mPresenter != null) {
			mPresenter.saveChanges();
		}
	}


	/**
	 * Runs only while reports are inactive, when the action button activates and needs a valid
	 * email; once active, the button keeps the state bindUI left it in. Example: text with no @
	 * sign fails Patterns.EMAIL_ADDRESS, so the button is disabled at half opacity; a matching
	 * address enables it at full opacity.
	 */
	private void invalidateActionButton() {
		if (!mPresenter.isActivated()) {
			if (!TextUtils.isEmpty(mEmailEditText.getText())
				&& Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText()).matches()) {
				mActionButton.setEnabled(true);
				mActionButton.setAlpha(1F);
			} else {
				mActionButton.setEnabled(false);
				mActionButton.setAlpha(0.5F);
			}
		}
	}


	/**
	 * Mirror of the action check for the active state, when the save button sends the email; while
	 * inactive the save button is hidden by bindUI and left untouched here.
	 */
	private void invalidateSaveButton() {
		if (mPresenter.isActivated()) {
			if (!TextUtils.isEmpty(mEmailEditText.getText())
				&& Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText()).matches()) {
				mSaveChangesButton.setEnabled(true);
				mSaveChangesButton.setAlpha(1F);
			} else {
				mSaveChangesButton.setEnabled(false);
				mSaveChangesButton.setAlpha(0.5F);
			}
		}
	}
}
