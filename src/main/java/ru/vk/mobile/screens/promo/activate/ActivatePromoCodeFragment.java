/*
 * Shows a text field and an activate button for a promo code, and enables the button only while
 * the field has text. A click asks the injected presenter to activate the code. The presenter then
 * drives this view through the progress, error and success callbacks. On success, the host
 * activity closes after the user confirms.
 */
package ru.vk.mobile.screens.promo.activate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(R.layout.fragment_activate_promo_code)
public class ActivatePromoCodeFragment extends BaseFragment implements IActivatePromoCodeView {

	/**
	 * Null until DaggerInjector.inject runs in onViewCreated, which is why the click handler
	 * checks it.
	 */
	@Inject ActivatePromoCodePresenter mPresenter;

	@BindView(R.id.input_promo_code) EditText mPromoCodeInput;
	@BindView(R.id.activate) TextView mActivateButton;

	private MaterialDialog mProgressDialog;
	/**
	 * Re-evaluates the button on every edit, so its enabled state tracks whether the field is
	 * empty.
	 */
	private SimpleTextWatcher mPromoInputTextWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			invalidateActionButton();
		}
	};

	public static ActivatePromoCodeFragment newInstance() {
		return new ActivatePromoCodeFragment();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Order matters: views are bound before initUI touches them, and injection must happen
		// before the presenter's onCreate call.
		super.onViewCreated(view, savedInstanceState);
		// подключаем вью
		injectViews(view);
		// внедряем все необходимое
		DaggerInjector.inject(this);
		// UI
		initUI();
		// заполняем вью данными из сохраненного состояния и аргументов.
		mPresenter.onCreate(this, savedInstanceState, getArguments());
	}

	private void initUI() {
		mPromoCodeInput.addTextChangedListener(mPromoInputTextWatcher);
		// Sets the initial button state, since the watcher fires only on later changes.
		invalidateActionButton();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mPresenter.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		// Releases the presenter before the fragment's own teardown.
		mPresenter.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean isAlive() {
		return isAdded();
	}

	@Override
	public void showError(String message) {
		// Errors are passed to the host activity, which must be a BaseActivity; when the fragment
		// is detached the message is dropped.
		if (getActivity() != null) {
			((BaseActivity) getActivity()).showError(message);
		}
	}

	@Override
	public void showError(int message) {
		if (getActivity() != null) {
			((BaseActivity) getActivity()).showError(message);
		}
	}

	@Override
	public String getPromoCode() {
		// Returns null both for an empty field and for an unbound view, so callers see a single
		// "no code" value.
		return mPromoCodeInput != null && !TextUtils.isEmpty(
			mPromoCodeInput.getText()) ? mPromoCodeInput.getText().toString() : null;
	}

	@Override
	public void showLoadingDialog(int message) {
		if (isAlive()) {
			// A new dialog opens only when none exists or the current one reports cancelled;
			// otherwise a repeat call leaves the shown dialog as it is.
			if (mProgressDialog == null || mProgressDialog.isCancelled()) {
				mProgressDialog = showProgress(getString(message));
			}
		}
	}

	@Override
	public void hideLoadingDialog() {
		// Dismisses only a dialog that exists, is not cancelled and belongs to a fragment that is
		// still added.
		if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onShowSuccessAndFinish() {
		DialogFactory.showConfirmNoCancel(getString(R.string.success_promo_code_activation), getActivity(),
			new DialogFactory.OnConfirmListener() {

			@Override
			public void onConfirm() {
				if (getActivity() != null) {
					// Finishing the activity closes the whole promo host, not just this tab.
					getActivity().finish();
				}
			}
		});
	}

	@OnClick(R.id.activate) void onActivatePromoClick() {
		if (mPresenter != null) {
			mPresenter.activatePromoCode();
		}
	}

	private void invalidateActionButton() {
		// Empty text disables the button and dims it to half opacity; any text re-enables it at
		// full opacity.
		if (TextUtils.isEmpty(mPromoCodeInput.getText())) {
			mActivateButton.setEnabled(false);
			mActivateButton.setAlpha(0.5f);
		} else {
			mActivateButton.setEnabled(true);
			mActivateButton.setAlpha(1f);
		}
	}
}
