/*
 * Presenter for the auto-payment settings screen, driving an IAutoPaymentView. onCreate binds a
 * response that came from the arguments or saved state, or else fetches one in the background;
 * bindUI then fills the card, limits and amounts, and shows the form as active or inactive. User
 * actions toggle the switch, pick a card, create a payment from the validated form, delete the
 * existing payment or request a pay-PIN recovery URL. Create and delete both run through
 * AbsModifyAutoPaymentsTask, which handles the progress dialog and error display.
 * mAutoPayResponse, mSelectedCard and mAutoPayment are shared by all of these paths, and bindUI
 * sets mSelectedCard and mAutoPayment before the view reads them.
 */
package ru.vk.mobile.screens.autopayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.models.unipay.entity.AutoPaymentsComplicatedResponse;
import ru.vk.mobile.models.unipay.entity.BankCardTypeExtended;
import ru.vk.mobile.utils.text.NumericFilter;
import ru.vk.mobile.utils.text.PhoneManager;
import ru.dalnono.mlknetwork.api.unipay.body.AutoPaymentRequestBody;
import ru.dalnono.mlknetwork.api.unipay.entity.AutoPayments;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.limits.AutoPaymentsLimits;
import ru.dalnono.mlknetwork.api.unipay.response.AutoPaymentsResponse;
import ru.dalnono.mlknetwork.api.unipay.response.WebUrlResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import javax.inject.Inject;

public class AutoPaymentPresenter extends AbsBasePresenter<IAutoPaymentView> {

    /**
     * Fallbacks that calcDefaultValues keeps when the response carries no limits.
     */
    private static final int DEFAULT_PAY_THRESHOLD = 30;
    private static final int DEFAULT_PAY_AMOUNT = 350;

    @Inject
    UnipayModel mModel;
    @Inject
    AuthorizationModel mAuthModel;

    /**
     * The same key is used by selectCard and onCardSelected to pass the card to and from the card
     * picker.
     */
    @Arg("extra_selected_card")
    @State("extra_selected_card")
    private BankCard mSelectedCard;

    @Arg("extra_auto_pay")
    @State("extra_auto_pay")
    private AutoPaymentsComplicatedResponse mAutoPayResponse;
    /**
     * Set only by checkAutoPay. A non-null value marks an existing server-side payment, which
     * switchAutoPayState deletes rather than just resetting the form.
     */
    @State("extra_selected_auto_pay")
    private AutoPayments mAutoPayment;

    private int mDefaultThreshold;
    private int mDefaultAmount;

    @Override
    public void onCreate(IView view, Bundle args, Bundle savedState) {
        super.onCreate(view, args, savedState);
        // Injection happens after super.onCreate, so the models are set before load reaches
        // mModel. A response that is already present, from the arguments or from restored state,
        // is bound without a network call.
        DaggerInjector.inject(this);
        if (mAutoPayResponse != null) {
            bindUI();
        } else {
            load();
        }
    }

    private void calcDefaultValues() {
        mDefaultThreshold = DEFAULT_PAY_THRESHOLD;
        mDefaultAmount = DEFAULT_PAY_AMOUNT;
        // If any level of the chain is null, the constants stay. For example, server defaults of
        // 50 and 500 give a threshold of 50 and an amount of 500, while missing limits give 30 and
        // 350. intValue drops any fraction, so 99.9 becomes 99.
        if (mAutoPayResponse != null &&
                mAutoPayResponse.getAutoPaymentsInfo() != null &&
                mAutoPayResponse.getAutoPaymentsInfo().getLimits() != null) {
            mDefaultThreshold = mAutoPayResponse.getAutoPaymentsInfo()
                    .getLimits()
                    .getAutopayThresholdDefaultAmount()
                    .intValue();
            mDefaultAmount = mAutoPayResponse.getAutoPaymentsInfo().getLimits().getAutopayDefaultAmount().intValue();
        }
    }

    private void checkAutoPay() {
        if (mAutoPayResponse != null && mAutoPayResponse.isAutoPayEnabled()) {
            // The first list entry is taken as the active payment. When auto pay is off, any
            // earlier value is left as it was.
            mAutoPayment = mAutoPayResponse.getAutoPaymentsInfo().getAutoPaymentsList().get(0);
        }
    }

    private void bindUI() {
        if (hasView()) {
            // The defaults and mAutoPayment must be set here before bindAsActiveAutoPayUI reads
            // the payment's amount and threshold.
            calcDefaultValues();
            checkAutoPay();
            bindCardsUI();
            bindLimits();
            if (mAutoPayResponse.isAutoPayEnabled()) {
                bindAsActiveAutoPayUI();
            } else {
                bindAsNotActiveAutoPayUI();
            }
        }
    }

    private void bindLimits() {
        if (!hasView()) return;
        if (mAutoPayResponse != null && mAutoPayResponse.getAutoPaymentsInfo() != null
                && mAutoPayResponse.getAutoPaymentsInfo().getLimits() != null) {
            AutoPaymentsLimits limits = mAutoPayResponse.getAutoPaymentsInfo().getLimits();
            // Each pair of bounds is sent only when both of its ends are present, so the view
            // never receives a half-open range.
            if (limits.getAutopayThresholdMinAmount() != null && limits.getAutopayThresholdMaxAmount() != null) {
                getView().setThresholdLimits(limits.getAutopayThresholdMinAmount(), limits.getAutopayThresholdMaxAmount());
            }
            if (limits.getAutopayMinAmount() != null && limits.getAutopayMaxAmount() != null) {
                getView().setPayLimits(limits.getAutopayMinAmount(), limits.getAutopayMaxAmount());
            }
        }
    }

    private void bindCardsUI() {
        if (hasView()) {
            // With auto pay on, the card is forced to the one the payment uses, which overrides a
            // restored or picked card. With it off, the user's choice is kept and the default card
            // is used only when there is none.
            if (mAutoPayResponse.isAutoPayEnabled()) {
                mSelectedCard = mAutoPayResponse.findAutoPayCard();
            } else {
                if (mSelectedCard == null) {
                    mSelectedCard = mAutoPayResponse.findDefaultCard();
                }
            }
            if (mSelectedCard != null) {
                // The logo is chosen from the full card number, while the masked PAN is what gets
                // displayed.
                BankCardTypeExtended cardType = BankCardTypeExtended.getType(mSelectedCard.getNumber());
                getView().setBankCard(cardType.getLogoRes(), mSelectedCard.getPan());
            }
        }
    }

    private void bindAsActiveAutoPayUI() {
        if (hasView()) {
            getView().setAutoPaymentsEnabled(true);
            // For a payment saved on the server, the stored values are shown and the form is
            // locked. When the user has only switched auto pay on, the form unlocks and keeps
            // whatever amounts are already in the fields.
            if (mAutoPayResponse.isAutoPayEnabled()) {
                getView().setPayAmount(mAutoPayment.getAmount().intValue());
                getView().setThresholdAmount(mAutoPayment.getThreshold().intValue());
                getView().setAutoPayFormEditable(false);
                getView().showSaveButton(false);
            } else {
                getView().setAutoPayFormEditable(true);
                getView().showSaveButton(true);
            }
        }
    }

    private void bindAsNotActiveAutoPayUI() {
        if (hasView()) {
            getView().setAutoPaymentsEnabled(false);
            // Turning the switch off resets the fields, so switching it on again starts from the
            // defaults rather than from the last typed values.
            getView().setPayAmount(mDefaultAmount);
            getView().setThresholdAmount(mDefaultThreshold);
            getView().showSaveButton(false);
        }
    }

    void switchAutoPayState() {
        if (!hasView()) return;
        // The view's switch state decides the action: an existing payment is deleted on the
        // server, an unsaved one only has its form reset, and an off switch opens the form for a
        // new payment.
        if (getView().isAutoPayEnabled()) {
            if (mAutoPayment != null) {
                disableAutoPayment();
            } else {
                bindAsNotActiveAutoPayUI();
            }
        } else {
            bindAsActiveAutoPayUI();
        }
    }

    void onCardSelected(Intent data) {
        if (hasView() && data.hasExtra("extra_selected_card")) {
            BankCard card = data.getParcelableExtra("extra_selected_card");
            // Picking the card that is already selected does not rebind anything.
            if (!card.equals(mSelectedCard)) {
                mSelectedCard = card;
                bindCardsUI();
            }
        }
    }

    void selectCard() {
        if (hasView()) {
            Bundle args = new Bundle();
            // When there are no cards, the picker is not opened and nothing is shown.
            if (mAutoPayResponse != null && mAutoPayResponse.hasCards()) {
                args.putParcelableArrayList("extra_cards_list", (ArrayList<? extends Parcelable>) mAutoPayResponse.getAliveBankCards());
                if (mSelectedCard != null) {
                    args.putParcelable("extra_selected_card", mSelectedCard);
                }
                args.putString("extra_title", getString(R.string.title_auto_pay));
                getView().onStartSelectCardActivity(args);
            }
        }
    }

    private void disableAutoPayment() {
        // The delete request identifies the payment by its apsId and target.
        AutoPaymentRequestBody body = AutoPaymentRequestBody.delete().apsId(mAutoPayment.getApsId()).target(mAutoPayment.getTarget()).build();
        execute(new AbsModifyAutoPaymentsTask(body) {
            @Override
            public AutoPaymentsResponse executeInBackground() throws Throwable {
                // The list is fetched again after the delete. AbsModifyAutoPaymentsTask.onSuccess
                // ignores it and only reports the message.
                mModel.deleteAutoPayment(requestBody);
                return mModel.getAutoPayments();
            }

            @Override
            void onFinishSuccess() {
                getView().onFinishSuccess(R.string.autopayment_success_disabled);
            }
        });
    }

    void enableAutoPayment() {
        // Validation shows its own error message, so an invalid form just returns here.
        if (!isAutoPaymentFormValidToCreate()) return;
        AutoPaymentRequestBody body = AutoPaymentRequestBody.create()
                .autoPaymentName(getString(R.string.autopayment_default_name))
                .target(PhoneManager.clearPhoneNumber(mAuthModel.getLogin()))
                .threshold(clearValue(getView().getThresholdAmount()).toString())
                .payFromCard(mSelectedCard.getCardId())
                .amount(clearValue(getView().getPayAmount()).toString())
                .build();
        execute(new AbsModifyAutoPaymentsTask(body) {
            @Override
            public AutoPaymentsResponse executeInBackground() throws Throwable {
                mModel.createAutoPayment(requestBody);
                return mModel.getAutoPayments();
            }

            @Override
            void onFinishSuccess() {
                getView().onFinishSuccess(R.string.autopayment_success_enabled);
            }
        });
    }

    /**
     * Checks run in order: empty fields, amount limits, threshold limits, card. The first failure
     * shows its error and stops the check. The limit checks are skipped when the response carries
     * no limits.
     */
    private boolean isAutoPaymentFormValidToCreate() {
        if (!hasView()) return false;
        if (TextUtils.isEmpty(getView().getThresholdAmount())) {
            getView().showError(getString(R.string.autopayment_threshold_error));
            return false;
        }
        if (TextUtils.isEmpty(getView().getPayAmount())) {
            getView().showError(getString(R.string.autopayment_amount_error));
            return false;
        }

        AutoPaymentsLimits limits = mAutoPayResponse.getAutoPaymentsInfo().getLimits();
        // The payment amount is checked before the threshold. For example, with bounds of 100 and
        // 15000, an input of "50", "0" or text that cannot be parsed is rejected, and the error
        // names both bounds.
        if (limits != null && isInputExceededLimits(getView().getPayAmount(),
                limits.getAutopayMinAmount(),
                limits.getAutopayMaxAmount())) {
            getView().showError(String.format(getString(R.string.autopayment_amount_limit_error_mask),
                    NumberFormatter.toString(limits.getAutopayMinAmount()),
                    NumberFormatter.toString(limits.getAutopayMaxAmount())));
            return false;
        }
        if (limits != null && isInputExceededLimits(getView().getThresholdAmount(),
                limits.getAutopayThresholdMinAmount(),
                limits.getAutopayThresholdMaxAmount())) {
            getView().showError(String.format(getString(R.string.autopayment_threshold_limit_error_mask),
                    NumberFormatter.toString(limits.getAutopayThresholdMinAmount()),
                    NumberFormatter.toString(limits.getAutopayThresholdMaxAmount())));
            return false;
        }
        // The card is checked last, so amount errors are shown before a missing card.
        if (mSelectedCard == null) {
            getView().showError(getString(R.string.autopayment_card_error));
            return false;
        }
        return true;
    }

    private BigDecimal clearValue(String s) {
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        // Parsing goes through BigDecimal after the filter. Any failure, including an empty
        // result, yields ZERO, so this method does not throw.
        String parsed = NumericFilter.filter(s);
        BigDecimal value;
        try {
            value = new BigDecimal(parsed);
        } catch (Throwable e) {
            value = BigDecimal.ZERO;
        }
        return value;
    }

    private boolean isInputExceededLimits(String payAmount, BigDecimal limitMin, BigDecimal limitMax) {
        try {
            BigDecimal value = clearValue(payAmount);
            // Zero is always rejected, even if the minimum is zero. BigDecimal.equals also
            // compares scale, so "0.00" is not matched here and is caught only through the minimum
            // bound.
            return value.equals(BigDecimal.ZERO)
                    || value.compareTo(limitMin) < 0 || value.compareTo(limitMax) > 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Fetches the full auto-payment data and rebinds the whole screen. On failure, a screen that
     * already has data gets a transient error, and an empty screen gets the full error layout.
     */
    void load() {
        execute(new LoaderTaskCallback<AutoPaymentsComplicatedResponse>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public AutoPaymentsComplicatedResponse executeInBackground() throws Throwable {
                return mModel.getComplicatedAutoPaymentsInfo();
            }

            @Override
            public void onSuccess(AutoPaymentsComplicatedResponse response) {
                if (hasView()) {
                    // The response is stored only while a view is attached, so bindUI never runs
                    // without one.
                    mAutoPayResponse = response;
                    bindUI();
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    String message = GeneralErrorHandler.makeErrorText(getContext(), e);
                    if (mAutoPayResponse != null) {
                        getView().showError(message);
                    } else {
                        getView().showErrorLayout(message);
                    }
                }
            }
        });
    }

    void recoverPayPin() {
        execute(new LoaderTaskCallback<WebUrlResponse>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.sending);
                }
            }

            @Override
            public WebUrlResponse executeInBackground() throws Throwable {
                // The temporary password is removed before the recovery URL is requested, and both
                // calls run in the background.
                mModel.removeTempPassword();
                return mModel.recoverPayPin();
            }

            @Override
            public void onSuccess(WebUrlResponse response) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    // If the response is null, the dialog is closed and no screen is opened.
                    if (response != null) {
                        Bundle args = new Bundle();
                        args.putString("url", response.getUrl());
                        getView().onStartRecoverPayPinScreen(args);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        });
    }

    // Shows a progress dialog while an auto payment is being changed and reports the result to the view.
    private abstract class AbsModifyAutoPaymentsTask implements LoaderTaskCallback<AutoPaymentsResponse> {

        AutoPaymentRequestBody requestBody;

        AbsModifyAutoPaymentsTask(AutoPaymentRequestBody requestBody) {
            this.requestBody = requestBody;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(R.string.sending);
            }
        }

        @Override
        public void onSuccess(AutoPaymentsResponse response) {
            if (hasView()) {
                // The dialog is hidden before onFinishSuccess runs, so the success screen does not
                // open over it.
                getView().hideLoadingDialog();
                onFinishSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().hideLoadingDialog();
                getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
            }
        }

        /**
         * Called only on success and only with a view attached.
         */
        abstract void onFinishSuccess();
    }
}
