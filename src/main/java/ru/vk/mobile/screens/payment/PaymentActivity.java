/*
 * Runs a payment form with a phone number, a sum, a bank card or add-card choice, an optional
 * pay-pin and an auto-payment entry. All decisions are left to the injected PaymentPresenter,
 * which drives the screen back through the IPaymentView methods. onCreate fixes the order: inject,
 * bind views, attach text watchers, then hand control to the presenter. Text watchers recompute
 * the pay button and forward phone edits to the presenter. Sub-screens are started with request
 * codes, and onActivityResult routes their results back to the presenter.
 */
package ru.vk.mobile.screens.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.autopayment.AutoPaymentActivity;
import ru.vk.mobile.screens.cards.add.AddBankCardActivity;
import ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity;
import ru.vk.mobile.screens.cards.select.SelectCardActivity;
import ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity;
import ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity;
import ru.vk.mobile.screens.payment.web.WebPaymentActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.ui.CircleTransform;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;

import com.squareup.picasso.Picasso;
import unnamed.ListUtils;
import javax.inject.Inject;
import unnamed.PermissionCallback;
import unnamed.PermissionManager;
import unnamed.PinFlags;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.RationaleContinuation;

@Screen(title = R.string.payment_title, value = R.layout.activity_payment)
public class PaymentActivity extends BaseActivity implements PermissionCallback, IPaymentView {

    /**
     * Each request code is matched in onActivityResult, so the three values must stay distinct.
     */
    private static final int REQUEST_CONTACT = 121;
    private static final int REQUEST_START_WEB_PAYMENT = 122;
    private static final int REQUEST_START_SELECT_CARD = 123;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.parent)
    View mContent;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.user_phone)
    EditText mUserPhone;
    @BindView(R.id.sum_edit_text)
    EditText mSumEdit;
    @BindView(R.id.pay)
    TextView mPayBtn;
    @BindView(R.id.auto_payment_container)
    LinearLayout mAutoPaymentContainer;
    @BindView(R.id.auto_payment_state)
    TextView mAutoPaymentState;
    @BindView(R.id.btn_add_payment_type)
    View mAddNewPaymentTypeView;
    @BindView(R.id.container_bank_card)
    View mBankCardView;
    @BindView(R.id.card_icon)
    ImageView mCardIcon;
    @BindView(R.id.card_label)
    TextView mCardLabelText;
    @BindView(R.id.on_registration_label)
    View mOnRegistration;
    @BindView(R.id.pay_pin_container)
    View mPayPinContainer;
    @BindView(R.id.pay_pin_input)
    EditText mPayPinInput;
    @BindView(R.id.btn_pay_pin_help)
    ImageView mHelpButton;

    /**
     * Filled by DaggerInjector in onCreate; the null checks in click and result handlers guard
     * against calls arriving while it is unset.
     */
    @Inject
    PaymentPresenter mPresenter;

    /**
     * Holds the single progress dialog, so repeated showLoadingDialog calls reuse the check below
     * instead of stacking dialogs.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Pixel size for the square avatar, computed in onCreate from 36 dp and used as Picasso's
     * resize target.
     */
    private int mAvatarSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the text watchers attached in initUI call the presenter.
        DaggerInjector.inject(this);
        // Views must be bound before initUI and setSupportActionBar touch them.
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();
        // Watchers are attached before presenter.onCreate, so any phone or sum the presenter sets
        // fires them and updates the pay button and pay-pin check.
        initUI();
        // Computed before presenter.onCreate so the size is ready for any setUserAvatar call from
        // it.
        mAvatarSize = (int) PinFlags.dpToPx(this, 36.0F);
        // Intent extras and the saved Bundle go to the presenter, which decides what to load and
        // show.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Главный экран/Пополнение баланса");
    }

    private void initUI() {
        // Each edit field gets two watchers: both share the pay-button watcher, and each also has
        // its own watcher (sum hint or pay-pin check).
        mSumEdit.addTextChangedListener(mPayTextWatcher);
        mSumEdit.addTextChangedListener(mSumHintTextWatcher);
        mUserPhone.addTextChangedListener(mPayTextWatcher);
        mUserPhone.addTextChangedListener(mPhoneTextWatcher);
        // Called once here because watchers fire only on later changes; with both fields empty the
        // button starts disabled.
        invalidatePayButton();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state after super has saved view state; the same Bundle comes
        // back to presenter.onCreate as savedInstanceState.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent rData) {
        super.onActivityResult(requestCode, resultCode, rData);
        // A contact pick is forwarded only when it succeeded with data; the returned Uri
        // identifies the chosen contact.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && rData != null) {
            if (mPresenter != null) {
                mPresenter.processContactSelectionResult(this, rData.getData());
            }
        } else if (requestCode == REQUEST_START_WEB_PAYMENT) {
            if (mPresenter != null) {
                mPresenter.sendUpdateBalanceEvent();
            }
        } else if (requestCode == REQUEST_START_SELECT_CARD) {
            // Card selection is applied only on RESULT_OK with data; a cancelled picker leaves the
            // current card unchanged.
            if (resultCode == RESULT_OK && rData != null) {
                if (mPresenter != null) {
                    mPresenter.onCardSelected(rData);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading, error and content are mutually exclusive; each method shows one view and hides
        // the other two.
        hideViews(mErrorLayout, mContent);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String msg) {
        // The message is reported to analytics as well as shown.
        sendErrorReportToAnalytics(msg);
        hideViews(mProgressView, mContent);
        showView(mErrorLayout);
        mErrorText.setText(msg);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mContent);
    }

    @Override
    public boolean isAlive() {
        // Used by the dialog methods so that dialogs aren't shown or dismissed while the activity
        // is finishing.
        return !isFinishing();
    }

    @Override
    public void setFormattedPhone(String formattedPhone) {
        // Setting the text fires the phone watchers, so the pay button and pay-pin check update as
        // if the user had typed.
        String cleanPhone = formatPhoneNumber(formattedPhone);
        setPhone(cleanPhone);
    }

    @Override
    public void setPhone(String phone) {
        if (mUserPhone != null) {
            mUserPhone.setText(phone);
        }
    }

    @Override
    public String getPhone() {
        // Returns null rather than an empty string when the field is empty or not bound, so
        // callers can test for null alone.
        return (mUserPhone != null && !TextUtils.isEmpty(mUserPhone.getText())) ?
                mUserPhone.getText().toString() : null;
    }

    @Override
    public void setPaymentSum(String sum) {
        if (mSumEdit != null) {
            mSumEdit.setText(sum);
        }
    }

    @Override
    public String getPaymentSum() {
        // Same rule as getPhone: an empty sum field gives null, not "".
        return (mSumEdit != null && !TextUtils.isEmpty(mSumEdit.getText())) ?
                mSumEdit.getText().toString() : null;
    }

    @Override
    public String getCardPayPin() {
        return (mPayPinInput != null && !TextUtils.isEmpty(mPayPinInput.getText())) ?
                mPayPinInput.getText().toString() : null;
    }

    @Override
    public void setPayPinRequired(boolean required) {
        // Shows the pay-pin container when required is true and hides it otherwise.
        switchViewsState(required, mPayPinContainer);
    }

    @Override
    public void setUserAvatar(String resId) {
        // The string is loaded as an image location, resized to mAvatarSize on both sides,
        // center-cropped and clipped to a circle; the same placeholder covers loading and failure.
        Picasso.with(this)
                .load(resId)
                .resize(mAvatarSize, mAvatarSize)
                .centerCrop()
                .placeholder(R.drawable.ic_unknown)
                .error(R.drawable.ic_unknown)
                .transform(new CircleTransform())
                .into(mAvatar);
    }

    @Override
    public void showLoadingDialog(int messageRes) {
        // A new dialog is created only if none exists or the previous one was cancelled; a second
        // call while one is showing does nothing.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(messageRes));
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only an existing, not-cancelled dialog, and only while the activity isn't
        // finishing.
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onStartWebPaymentScreen(Bundle args) {
        // The presenter's args are passed through as extras; the result is caught under
        // REQUEST_START_WEB_PAYMENT.
        Intent intent = new Intent(this, WebPaymentActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, REQUEST_START_WEB_PAYMENT);
    }

    @Override
    public void onStartChooseContactScreen() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK with the contact directory MIME type opens the system contact picker; its
        // result returns under REQUEST_CONTACT.
        intent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    @Override
    public void onStartHistoryScreen() {
        startActivity(new Intent(this, PaymentsHistoryActivity.class));
    }

    @Override
    public void onStartPromisedPaymentsScreen() {
        startActivity(new Intent(this, PromisedPaymentsActivity.class));
    }

    @Override
    public void showSelectPhoneDialog(final List<String> phones) {
        DialogFactory.showListDialog(getString(R.string.select_phone), phones,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dlg, View itemView, int which, CharSequence text) {
                        // The clicked index is checked against the list before use, and the chosen
                        // number goes through setPhone so the watchers fire.
                        if (ListUtils.isValidIndex(phones, which)) {
                            setPhone(phones.get(which));
                        }
                    }
                }, this);
    }

    @Override
    public void setAutoPaymentsEnabled(boolean enabled) {
        if (mAutoPaymentState != null)
            mAutoPaymentState.setText(
                    enabled ?
                            R.string.state_enabled_single :
                            R.string.state_disabled_single);
    }

    @Override
    public void setAutoPaymentsAvailable(boolean available) {
        if (mAutoPaymentContainer != null) {
            // A disabled container also dims its children to 60% alpha; enabled restores full
            // opacity.
            enableView(available, mAutoPaymentContainer);
            alphaViewGroupChild(available ? 1.f : 0.6f, mAutoPaymentContainer);
        }
    }

    @Override
    public void showAddNewCardView() {
        // The card view and the add-card view are mutually exclusive.
        hideView(mBankCardView);
        showView(mAddNewPaymentTypeView);
    }

    @Override
    public void showBankCardView(int resId, String label, BankCardStatus status) {
        showView(mBankCardView);
        hideView(mAddNewPaymentTypeView);

        mCardIcon.setImageResource(resId);
        mCardLabelText.setText(label);
        // The registration label is visible only when the card status is ON_REGISTRATION.
        switchViewsState(status == BankCardStatus.ON_REGISTRATION, mOnRegistration);
    }

    @Override
    public void confirm(String text, DialogFactory.OnConfirmListener onConfirmListener) {
        // Delegates to BaseActivity so the presenter can ask for confirmation through
        // IPaymentView.
        super.confirm(text, onConfirmListener);
    }

    @Override
    public void onShowResultDialogAndFinish(String message) {
        // The dialog has only a confirm button, and confirming finishes this activity.
        DialogFactory.showConfirmNoCancel(message, this, new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void onStartRecoverPayPinScreen(Bundle args) {
        // The recover, add-card and auto-payment screens are started without expecting a result;
        // only card selection and web payment report back.
        Intent intent = new Intent(this, RecoverPayPinActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onStartSelectCardActivity(Bundle args) {
        Intent intent = new Intent(this, SelectCardActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, REQUEST_START_SELECT_CARD);
    }

    @Override
    public void onStartAddNewCardScreen(Bundle args) {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onStartAutoPayScreen(Bundle args) {
        Intent intent = new Intent(this, AutoPaymentActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @OnClick(R.id.open_contacts)
    void onOpenContacts() {
        // When a runtime permission is needed, READ_CONTACTS is requested and the picker opens
        // later from onPermissionGranted; otherwise it opens at once.
        if (PinFlags.needsRuntimePermission()) {
            PermissionManager.getInstance().requestPermission("android.permission.READ_CONTACTS", this);
        } else {
            onStartChooseContactScreen();
        }
    }

    @OnClick(R.id.pay)
    void onPay() {
        if (mPresenter != null) {
            // The presenter validates the form and continues the payment; the button is only
            // clickable when phone and sum are non-empty.
            mPresenter.continuePayment();
        }
    }

    @OnClick(R.id.history)
    void onPaymentsHistoryClick() {
        onStartHistoryScreen();
    }

    @OnClick(R.id.promised_payments)
    void onPromisedPaymentsClick() {
        onStartPromisedPaymentsScreen();
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        if (mPresenter != null) {
            mPresenter.reload();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.auto_payment_container)
    void onAutoPaymentState() {
        if (mPresenter != null) {
            mPresenter.startAutoPayScreen();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.payment_type_container)
    void onPaymentTypeClick() {
        if (mPresenter != null) {
            mPresenter.selectCard();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_pay_pin_help)
    void onPayPinHelpButtonClick() {
        showPayPinHelpPopUp();
    }

    /**
     * The button is enabled only when both fields have text; the label shows the sum whenever one
     * is entered. Example: sum "100" with an empty phone gives a disabled button at 0.5 alpha that
     * still shows 100, while an empty sum shows the generic start label.
     */
    private void invalidatePayButton() {
        if (!TextUtils.isEmpty(mUserPhone.getText()) &&
                !TextUtils.isEmpty(mSumEdit.getText())) {
            mPayBtn.setEnabled(true);
            mPayBtn.setAlpha(1.f);
            mPayBtn.setText(getString(R.string.btn_pay_new, mSumEdit.getText()));
        } else {
            mPayBtn.setEnabled(false);
            mPayBtn.setAlpha(0.5f);
            if (TextUtils.isEmpty(mSumEdit.getText())) {
                mPayBtn.setText(R.string.main_screen_start_payment);
            } else {
                mPayBtn.setText(getString(R.string.btn_pay_new, mSumEdit.getText()));
            }
        }
    }

    /**
     * Each phone edit, typed or set in code, is forwarded to the presenter so it can decide
     * whether the pay-pin input is needed.
     */
    private SimpleTextWatcher mPhoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mPresenter != null) {
                mPresenter.checkPayPinRequirements(s.toString());
            }

        }
    };

    private SimpleTextWatcher mPayTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            invalidatePayButton();
        }
    };

    /**
     * The hint is cleared once the sum has text and restored when the field is emptied.
     */
    private SimpleTextWatcher mSumHintTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(mSumEdit.getText().toString())) {
                mSumEdit.setHint("");
            } else {
                mSumEdit.setHint(R.string.payment_hint_sum);
            }
        }
    };

    @Override
    public void onPermissionGranted(String permission, int code) {
        onStartChooseContactScreen();
    }

    @Override
    public void onPermissionDenied(String permission) {
        // Denial only shows an error naming contacts; the picker is not opened.
        showError(getString(R.string.permission_not_granted_error, getString(R.string.contacts)));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(String permission, RationaleContinuation rEditText) {
        // Retries the permission request at once without showing rationale UI.
        rEditText.retry();
    }

    private void showPayPinHelpPopUp() {
        // Inflated without a parent, so its size comes from the PopupWindow: full width, wrapped
        // height, focusable.
        View popUpView = LayoutInflater.from(this).inflate(R.layout.layout_pop_up_pay_pin_info, null);
        // The vertical offset is negative, lifting the pop-up over the button. For example, a 40
        // px button and 32 dp converting to 64 px give -(108 + 64) = -172 px.
        final PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Negative vertical offset places the pop-up above the help button
        popupWindow.showAsDropDown(mHelpButton, 0,
                (int) -(mHelpButton.getMeasuredHeight() * 2.7 + PinFlags.dpToPx(this, 32.0F)), Gravity.CENTER);

        // The pop-up is dismissed before the presenter starts pay-pin recovery.
        popUpView.findViewById(R.id.btn_recover_pay_pin).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (mPresenter != null) {
                mPresenter.recoverPayPin();
            }
        });
    }
}
