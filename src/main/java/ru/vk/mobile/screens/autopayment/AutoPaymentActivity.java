/*
 * Screen for setting up automatic top-up, with a toggle, a bank card, a threshold amount, a top-up
 * amount, a payment PIN and a Save button. The activity renders state and forwards events:
 * AutoPaymentPresenter drives it through the view methods (loading, error and content states,
 * field values, hints, dialogs, navigation), and click handlers and lifecycle callbacks call back
 * into the presenter. Injection and injectViews run in onCreate before the presenter's onCreate.
 * The card choice comes back through onActivityResult under a fixed request code.
 */
package ru.vk.mobile.screens.autopayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity;
import ru.vk.mobile.screens.cards.select.SelectCardActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.CurrencyTextWatcher;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;
import unnamed.PinFlags;

@Screen(value = R.layout.activity_auto_payment, title = R.string.title_auto_pay)
public class AutoPaymentActivity extends BaseActivity implements IAutoPaymentView {

  /**
   * Request code for SelectCardActivity; onActivityResult acts only on results that carry this
   * code.
   */
  private static final int REQUEST_START_SELECT_CARD = 123;

  @Inject
  AutoPaymentPresenter mPresenter;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.error_layout)
  View mErrorLayout;
  @BindView(R.id.error_text)
  TextView mErrorText;
  @BindView(R.id.progress)
  View mProgressView;
  @BindView(R.id.content)
  View mContent;

  @BindView(R.id.auto_pay_switch)
  SwitchCompat mAutoPaySwitch;
  @BindView(R.id.container_bank_card)
  ViewGroup mBankCardView;
  @BindView(R.id.card_icon)
  ImageView mCardIcon;
  @BindView(R.id.card_label)
  TextView mCardLabelText;

  @BindView(R.id.sum_lower_input)
  EditText mThresholdEditText;
  @BindView(R.id.sum_pay_input)
  EditText mSumPayEditText;
  @BindView(R.id.save)
  View mSaveButton;

  @BindView(R.id.pay_pin_input)
  EditText mPayPinInput;
  @BindView(R.id.btn_pay_pin_help)
  ImageView mHelpButton;

  @BindView(R.id.container_auto_pay_info)
  ViewGroup mAutoPayFullContainer;

  /**
   * Current progress dialog, kept so showLoadingDialog can avoid opening a second one and
   * hideLoadingDialog can dismiss it.
   */
  private MaterialDialog mProgressDialog;

  /**
   * Order matters: injection sets mPresenter, injectViews must run before initUI attaches watchers
   * to the amount inputs, and the presenter gets onCreate last so its first calls into this view
   * find the toolbar and inputs in place; saved state and intent extras go to it unchanged.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerInjector.inject(this);
    injectViews();
    setSupportActionBar(mToolbar);
    displayBackButton();
    initUI();
    mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    sendGAScreen("Главный экран/Пополнение баланса/Автополнение");
  }

  private void initUI() {
    // Each amount input gets its own CurrencyTextWatcher instance rather than sharing one.
    mThresholdEditText.addTextChangedListener(new CurrencyTextWatcher(this));
    mSumPayEditText.addTextChangedListener(new CurrencyTextWatcher(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the card picker's result is handled; a cancelled pick or one with no data leaves the
    // current card as it is.
    switch (requestCode) {
      case REQUEST_START_SELECT_CARD:
        if (resultCode == RESULT_OK && data != null && this.mPresenter != null) {
          this.mPresenter.onCardSelected(data);
        }
    }
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the activity's own teardown runs.
    if (this.mPresenter != null) {
      this.mPresenter.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (this.mPresenter != null) {
      this.mPresenter.onSaveInstanceState(outState);
    }
  }

  @Override
  public void showLoading() {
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

  /**
   * The dialog methods below use this to skip UI work once finishing has begun.
   */
  @Override
  public boolean isAlive() {
    return !isFinishing();
  }

  @Override
  public void setAutoPaymentsEnabled(boolean enabled) {
    enableAutoPaymentForm(enabled);
    // Updating Switch and Inputs
    if (mAutoPaySwitch != null) {
      mAutoPaySwitch.setChecked(enabled);
    }
    if (!enabled && mPayPinInput != null) {
      mPayPinInput.setText(null);
    }
  }

  @Override
  public boolean isAutoPayEnabled() {
    return mAutoPaySwitch != null && mAutoPaySwitch.isChecked();
  }

  /**
   * Unlike setAutoPaymentsEnabled, this changes only whether the inputs are enabled and leaves the
   * alpha and the switch as they are.
   */
  @Override
  public void setAutoPayFormEditable(boolean editable) {
    enableViews(editable, mBankCardView, mPayPinInput, mThresholdEditText, mSumPayEditText, mHelpButton);
  }

  @Override
  public void setBankCard(int iconResource, String cardLabelText) {
    if (mCardIcon != null) {
      mCardIcon.setImageResource(iconResource);
    }
    if (mCardLabelText != null) {
      mCardLabelText.setText(cardLabelText);
    }
  }

  @Override
  public void setThresholdAmount(int amount) {
    if (this.mThresholdEditText != null) {
      this.mThresholdEditText.setText(NumberFormatter.toString(amount));
    }
  }

  /**
   * Empty input yields null, not an empty string; getPayAmount and getPayPin follow the same rule.
   */
  @Override
  public String getThresholdAmount() {
    return mThresholdEditText != null && !TextUtils.isEmpty(mThresholdEditText.getText()) ? mThresholdEditText.getText().toString() : null;
  }

  @Override
  public void setThresholdLimits(BigDecimal min, BigDecimal max) {
    if (mThresholdEditText != null) {
      mThresholdEditText.setHint((getString(R.string.hint_limits, min.intValue(), max.intValue())));
    }
  }

  @Override
  public void setPayAmount(int amount) {
    if (this.mSumPayEditText != null) {
      this.mSumPayEditText.setText(NumberFormatter.toString(amount));
    }
  }

  @Override
  public String getPayAmount() {
    return mSumPayEditText != null && !TextUtils.isEmpty(mSumPayEditText.getText()) ? mSumPayEditText.getText().toString() : null;
  }

  @Override
  public void setPayLimits(BigDecimal min, BigDecimal max) {
    if (mSumPayEditText != null) {
      mSumPayEditText.setHint((getString(R.string.hint_limits, min.intValue(), max.intValue())));
    }
  }

  @Override
  public String getPayPin() {
    return mPayPinInput != null && !TextUtils.isEmpty(mPayPinInput.getText()) ? mPayPinInput.getText().toString() : null;
  }

  @Override
  public void showSaveButton(boolean visible) {
    switchViewsState(visible, mSaveButton);
  }

  /**
   * A new dialog opens only when none exists or the last one was cancelled, so repeated calls
   * while one is showing don't stack dialogs.
   */
  @Override
  public void showLoadingDialog(int messageResourceId) {
    if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
      mProgressDialog = showProgress(getString(messageResourceId));
    }
  }

  @Override
  public void hideLoadingDialog() {
    if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Passes straight through to BaseActivity.confirm.
   */
  @Override
  public void confirm(String msg, DialogFactory.OnConfirmListener listener) {
    super.confirm(msg, listener);
  }

  @Override
  public void onStartSelectCardActivity(Bundle extras) {
    Intent intent = new Intent(this, SelectCardActivity.class);
    intent.putExtras(extras);
    startActivityForResult(intent, REQUEST_START_SELECT_CARD);
  }

  @Override
  public void onStartRecoverPayPinScreen(Bundle extras) {
    Intent intent = new Intent(this, RecoverPayPinActivity.class);
    intent.putExtras(extras);
    startActivity(intent);
  }

  @Override
  public void onFinishSuccess(int stringResourceId) {
    DialogFactory.showConfirmNoCancel(
      getString(stringResourceId),
      this,
      new DialogFactory.OnConfirmListener() {
        @Override
        public void onConfirm() {
          finishAndOpenMain();
        }
      }
    );
  }

  /**
   * Click handlers are wired by AutoPaymentActivity_ViewBinding; they only forward to the
   * presenter and do nothing while it is null.
   */
  @OnClick(R.id.try_again)
  void onTryAgain() {
    if (this.mPresenter != null) {
      this.mPresenter.load();
    }
  }

  @OnClick(R.id.container_bank_card)
  void onSelectBankCardClick() {
    if (this.mPresenter != null) {
      this.mPresenter.selectCard();
    }
  }

  @OnClick(R.id.auto_pay_switch_container)
  void onSwitchAutoPaymentClick() {
    if (this.mPresenter != null) {
      this.mPresenter.switchAutoPayState();
    }
  }

  @OnClick(R.id.save)
  void onSaveClick() {
    if (this.mPresenter != null) {
      this.mPresenter.enableAutoPayment();
    }
  }

  @OnClick(R.id.btn_pay_pin_help)
  void onPayPinHelpButtonClick() {
    showPayPinHelpPopUp();
  }

  private void enableAutoPaymentForm(boolean enable) {
    enableViews(enable, mBankCardView, mPayPinInput, mThresholdEditText, mSumPayEditText, mHelpButton);
    alphaViewGroupChild(enable ? 1 : 0.5f, mAutoPayFullContainer);
  }

  /**
   * The popup is built anew on each click, spans the full width and is focusable (last constructor
   * argument true).
   */
  private void showPayPinHelpPopUp() {
    final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_up_pay_pin_info, null);
    final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    // The negative offset lifts the popup above the button: with a measured height of 40 and
    // dpToPx returning 64, 108.0 + 64 truncates to 172, so offsetY is -172.
    int offsetY = -(int) ((mHelpButton.getMeasuredHeight() * 2.7) + PinFlags.dpToPx(this, 32));
    popupWindow.showAsDropDown(mHelpButton, 0, offsetY, Gravity.CENTER);
    // The recover button closes the popup first, then asks the presenter to start PIN recovery.
    contentView.findViewById(R.id.btn_recover_pay_pin).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
        if (AutoPaymentActivity.this.mPresenter != null) {
          AutoPaymentActivity.this.mPresenter.recoverPayPin();
        }
      }
    });
  }

}
