/*
 * Lets the user enter a phone number and a sum and start a payment, acting as the view for
 * PaymentPresenter. onCreate injects the presenter and the views, wires text watchers that enable
 * the pay button only when both fields are filled, then starts the presenter. After that the
 * IPaymentView methods fill the fields, switch between loading, error and content, and open other
 * screens. Contact picking and web payment results come back through onActivityResult, keyed by
 * two request codes. On devices that need runtime permissions, the contacts permission is
 * requested before the picker opens.
 */
package ru.vk.mobile.screens.payment.prev;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity;
import ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity;
import ru.vk.mobile.screens.payment.web.WebPaymentActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.ui.CircleTransform;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import com.squareup.picasso.Picasso;
import unnamed.PinFlags;
import unnamed.PermissionCallback;
import unnamed.PermissionManager;
import unnamed.ListUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;
import unnamed.RationaleContinuation;

@Screen(title = R.string.payment_title, value = R.layout.activity_payment_prev)
public class PaymentActivity extends BaseActivity implements PermissionCallback, IPaymentView {

    /**
     * The two request codes must differ so onActivityResult can tell a contact pick from a
     * finished web payment.
     */
    private static final int REQUEST_CONTACT = 121;
    private static final int REQUEST_START_WEB_PAYMENT = 122;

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

    @Inject
    PaymentPresenter mPresenter;

    /**
     * Avatar side in pixels, from 36dp. It is set in onCreate before the presenter starts, because
     * setUserAvatar reads it.
     */
    private int mAvatarSize;
    private MaterialDialog mProgressDialog;

    /**
     * Shared by the phone and sum fields, so an edit to either one re-checks whether paying is
     * allowed.
     */
    private SimpleTextWatcher mPayTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            invalidatePayButton();
        }
    };

    /**
     * Clears the sum hint while the field has text and restores payment_hint_sum once it is
     * emptied again.
     */
    private SimpleTextWatcher mSumHintTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sum = mSumEdit.getText().toString();
            if (!TextUtils.isEmpty(sum)) {
                mSumEdit.setHint("");
            } else {
                mSumEdit.setHint(R.string.payment_hint_sum);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so mPresenter exists, and the views are bound before the toolbar
        // and initUI use them.
        DaggerInjector.inject(this);
        injectViews();
        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();
        mAvatarSize = (int) PinFlags.dpToPx(this, 36.0F);

        // The presenter starts last, once the views, the watchers and mAvatarSize are ready, since
        // the IPaymentView methods it can call read them.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("Главный экран/Пополнение баланса");
    }

    private void initUI() {
        mSumEdit.addTextChangedListener(mPayTextWatcher);
        mSumEdit.addTextChangedListener(mSumHintTextWatcher);
        mUserPhone.addTextChangedListener(mPayTextWatcher);

        // Sets the starting state: with both fields empty, the button is disabled at half opacity.
        invalidatePayButton();
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the activity's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A contact is processed only on RESULT_OK with non-null data, whose URI points to the
        // picked contact. The web payment branch ignores resultCode and always asks for a balance
        // update.
        if (requestCode == REQUEST_CONTACT) {
            if (resultCode == RESULT_OK && data != null) {
                if (mPresenter != null) {
                    mPresenter.processContactSelectionResult(this, data.getData());
                }
            }
        } else if (requestCode == REQUEST_START_WEB_PAYMENT) {
            if (mPresenter != null) {
                mPresenter.sendUpdateBalanceEvent();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading, error and content are exclusive: each of these three methods shows one view and
        // hides the other two.
        hideViews(mErrorLayout, mContent);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorMsg) {
        // The message is sent to analytics before it is shown.
        sendErrorReportToAnalytics(errorMsg);
        hideViews(mProgressView, mContent);
        showView(mErrorLayout);
        mErrorText.setText(errorMsg);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mContent);
    }

    @Override
    public boolean isAlive() {
        // Returns false once finish has been called, which the dialog methods check before
        // touching the window.
        return !isFinishing();
    }

    @Override
    public void setFormattedPhone(String phone) {
        phone = formatPhoneNumber(phone);
        setPhone(phone);
    }

    @Override
    public void setPhone(String phone) {
        if (mUserPhone != null) {
            mUserPhone.setText(phone);
        }
    }

    @Override
    public String getPhone() {
        // An empty field gives null rather than an empty string, and so does an unbound view.
        return mUserPhone != null && !TextUtils.isEmpty(mUserPhone.getText())
                ? mUserPhone.getText().toString()
                : null;
    }

    @Override
    public void setPaymentSum(String sum) {
        if (mSumEdit != null) {
            mSumEdit.setText(sum);
        }
    }

    @Override
    public String getPaymentSum() {
        // Same rule as getPhone: an empty or unbound field yields null.
        return mSumEdit != null && !TextUtils.isEmpty(mSumEdit.getText())
                ? mSumEdit.getText().toString()
                : null;
    }

    @Override
    public void setUserAvatar(String avatarLink) {
        // Loads the image as an mAvatarSize square, crops it to the center and makes it round.
        // ic_unknown shows while loading and on failure.
        Picasso.with(this)
                .load(avatarLink)
                .resize(mAvatarSize, mAvatarSize)
                .centerCrop()
                .placeholder(R.drawable.ic_unknown)
                .error(R.drawable.ic_unknown)
                .transform(new CircleTransform())
                .into(mAvatar);
    }

    @Override
    public void showLoadingDialog(int progressTextId) {
        // Opens a new dialog only when none exists or the last one was cancelled, so repeated
        // calls keep the one already showing.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(progressTextId));
        }
    }

    @Override
    public void hideLoadingDialog() {
        // After dismiss, the field still holds the dialog; it is not reset to null.
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onStartWebPaymentScreen(Bundle extras) {
        Intent intent = new Intent(PaymentActivity.this, WebPaymentActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_START_WEB_PAYMENT);
    }

    @Override
    public void onStartChooseContactScreen() {
        // The picked contact's URI comes back to onActivityResult under REQUEST_CONTACT.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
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
    public void showSelectPhoneDialog(List<String> phones) {
        DialogFactory.showListDialog(
                getString(R.string.select_phone),
                phones,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Checks that the position is inside the list before filling the phone
                        // field.
                        if (ListUtils.isValidIndex(phones, position)) {
                            setPhone(phones.get(position));
                        }
                    }
                },
                this);
    }

    @OnClick(R.id.open_contacts)
    void onOpenContacts() {
        // Where runtime permissions apply, the picker opens only from onPermissionGranted;
        // otherwise it opens right away.
        boolean needPermissionCheck = PinFlags.needsRuntimePermission();
        if (needPermissionCheck) {
            PermissionManager.getInstance().requestPermission(Manifest.permission.READ_CONTACTS, this);
        } else {
            onStartChooseContactScreen();
        }
    }

    @OnClick(R.id.pay)
    void onPay() {
        if (mPresenter != null) {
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

    private void invalidatePayButton() {
        // Example: with the phone filled and the sum empty, the button stays disabled at alpha
        // 0.5. Typing any sum enables it at full opacity.
        if (!TextUtils.isEmpty(mUserPhone.getText()) && !TextUtils.isEmpty(mSumEdit.getText())) {
            mPayBtn.setEnabled(true);
            mPayBtn.setAlpha(1f);
        } else {
            mPayBtn.setEnabled(false);
            mPayBtn.setAlpha(0.5f);
        }
    }

    @Override
    public void onPermissionGranted(String permission, int reqCode) {
        onStartChooseContactScreen();
    }

    @Override
    public void onPermissionDenied(String s) {
        // Shows permission_not_granted_error with the contacts label filled in.
        String permissionString = getString(R.string.contacts);
        showError(getString(R.string.permission_not_granted_error, permissionString));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(String s, RationaleContinuation continuation) {
        // No rationale is shown; the request is simply made again.
        continuation.retry();
    }
}
