/*
 * Drives a screen that pays a sum to a phone number. It loads the form's amount limits and the
 * user's bank cards, shows the amount and the chosen card, checks the input, and then either pays
 * with a registered card or opens a web payment form. Background work runs through execute with
 * LoaderTaskCallback objects: onPreExecute shows a loading state, executeInBackground calls the
 * models, and onSuccess or onError feeds the result back, checking hasView before touching the
 * view. mFullInfo is the state most methods read, so it must be loaded or already set before card
 * selection, the auto-pay screen or payment run. mSelectedCard and mIsPayPinRequired tie the card
 * choice, the pay-PIN check and the final payment branch together.
 */
package ru.vk.mobile.screens.payment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.AbsLoaderTaskCallback;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.events.OnUpdateCardsEvent;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.payment.entity.PaymentFullInfo;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.models.unipay.entity.BankCardTypeExtended;
import ru.vk.mobile.models.vk.VKModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.PhoneManager;
import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;
import ru.dalnono.mlknetwork.api.unipay.response.WebUrlResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import com.squareup.otto.Subscribe;
import unnamed.ListUtils;
import javax.inject.Inject;

public class PaymentPresenter extends AbsBasePresenter<IPaymentView> {

    @Inject
    AuthorizationModel mAuthModel;

    @Inject
    VKModel mVKModel;

    @Inject
    SettingsModel mSettingsModel;

    @Inject
    PaymentModel mPaymentModel;

    @Inject
    UnipayModel mUnipayModel;

    @Arg("extra_alert_params")
    @State("extra_alert_params")
    private Alert.Params mAlertParams;

    @Arg("extra_balance")
    @State("extra_balance")
    private BigDecimal mBalance;

    @State("payment_form")
    private PaymentFullInfo mFullInfo;

    @State("user_profile_avatar")
    private String mUserAvatarUrl;

    @State("pay_pin_required")
    private boolean mIsPayPinRequired;

    private BankCard mSelectedCard;

    @Override
    public void onCreate(IView view, Bundle arguments, Bundle savedState) {
        super.onCreate(view, arguments, savedState);

        // Injection has to follow super.onCreate and come before the next lines, because
        // mAuthModel and the other models are null until it runs.
        DaggerInjector.inject(this);

        if (hasView()) {
            getView().setFormattedPhone(mAuthModel.getLogin());
        }

        // When mFullInfo is already set, the form is bound from it without a network call.
        // Otherwise it is fetched and bound in loadPaymentInfo's onSuccess.
        if (mFullInfo == null) {
            loadPaymentInfo();
        } else {
            bindUI();
        }

        if (TextUtils.isEmpty(mUserAvatarUrl)) {
            loadUserAvatar();
        } else {
            bindProfileUI();
        }
    }

    private void bindUI() {
        // The model derives the amount from the alert params, the form info and the balance.
        // NumberFormatter then turns it into the text shown in the sum field.
        double amount = mPaymentModel.getRequiredAmount(mAlertParams, mFullInfo.getFormInfo(), mBalance);
        getView().setPaymentSum(NumberFormatter.toString(amount));

        bindCardsUI();

        bindAutoPaymentUI();
    }

    private void bindCardsUI() {
        if (hasView()) {
            if (mFullInfo.getAutoPaymentsComplicatedInfo().hasCards()) {

                // A card the user has already picked is kept across rebinds. Only when none has
                // been picked does the form's default card get used.
                if (mSelectedCard == null) {
                    mSelectedCard = mFullInfo.findDefaultCard();
                }

                if (mSelectedCard != null) {

                    // The placeholder card with id "default_id" has no number of its own. It is
                    // shown with the unknown-type logo, the free-card title and ACTIVE status.
                    if (mSelectedCard.getCardId().equals("default_id")) {
                        getView().showBankCardView(BankCardTypeExtended.UNKNOWN.getLogoRes(),
                                getString(R.string.title_free_card),
                                BankCardStatus.ACTIVE);
                    } else {
                        getView().showBankCardView(BankCardTypeExtended.getType(mSelectedCard.getNumber()).getLogoRes(),
                                mSelectedCard.getPan(),
                                mSelectedCard.getCardStatus());
                    }

                    // The card just changed, so the pay-PIN rule is checked again against the
                    // phone currently typed in the view.
                    checkPayPinRequirements(getView().getPhone());
                }
            } else {
                // With no cards at all, the view offers adding one instead of showing a card.
                getView().showAddNewCardView();
            }
        }
    }

    private void bindAutoPaymentUI() {
        if (hasView()) {
            getView().setAutoPaymentsEnabled(mFullInfo.hasAutoPayments());
            // Auto payments can be turned on only when at least one card is active, whether or not
            // any are configured yet.
            getView().setAutoPaymentsAvailable(mFullInfo.hasActiveCards());
        }
    }

    private void bindProfileUI() {
        if (hasView()) {
            getView().setUserAvatar(mUserAvatarUrl);
        }
    }

    /**
     * Sets mIsPayPinRequired and passes it to the view. Nothing changes when there is no view, no
     * loaded form or no active card. A PIN is required only when all of these hold: a real card
     * other than BankCard.DEFAULT_CARD is selected, the cleaned target phone is valid, and it
     * differs from the login, ignoring case. For example, paying to the user's own login number
     * with a registered card needs no PIN, while paying to another valid number does.
     */
    void checkPayPinRequirements(String targetPhone) {
        if (hasView() && mFullInfo != null && mFullInfo.hasActiveCards()) {
            // The phone is cleaned before the validity check and the comparison with the login, so
            // formatting characters do not make two equal numbers look different.
            targetPhone = PhoneManager.clearPhoneNumber(targetPhone);

            mIsPayPinRequired = mSelectedCard != null && !mSelectedCard.equals(BankCard.DEFAULT_CARD) &&
                    PhoneManager.isValidPhone(targetPhone) &&
                    !mAuthModel.getLogin().equalsIgnoreCase(targetPhone);
            getView().setPayPinRequired(mIsPayPinRequired);
        }
    }

    void onCardSelected(Intent data) {
        // data must be non-null. The extra is assumed to hold a BankCard, because a missing one is
        // filtered out by hasExtra.
        if (hasView() && data.hasExtra("extra_selected_card")) {
            BankCard selectedCard = data.getParcelableExtra("extra_selected_card");

            // Picking the card that is already selected skips the rebind and the PIN recheck.
            if (!selectedCard.equals(mSelectedCard)) {
                this.mSelectedCard = selectedCard;
                bindCardsUI();
            }
        }
    }

    void selectCard() {
        if (hasView()) {
            Bundle extras = new Bundle();

            if (mFullInfo.getAutoPaymentsComplicatedInfo() != null &&
                    mFullInfo.getAutoPaymentsComplicatedInfo().hasCards()) {
                // The cast only succeeds if getAliveBankCards returns an ArrayList at runtime. Any
                // other List type throws ClassCastException here.
                extras.putParcelableArrayList("extra_cards_list", (ArrayList<? extends Parcelable>)
                        mFullInfo.getAutoPaymentsComplicatedInfo().getAliveBankCards());

                if (mSelectedCard != null) {
                    extras.putParcelable("extra_selected_card", mSelectedCard);
                }

                extras.putString("extra_title", getString(R.string.payment_title));

                // This flag lets the card picker also offer adding a new card.
                extras.putBoolean("extra_add_new_card", true);

                getView().onStartSelectCardActivity(extras);
            } else {
                // With no cards to choose from, selecting goes straight to the add-card flow.
                addBankCard();
            }
        }
    }

    void startAutoPayScreen() {
        if (hasView()) {
            Bundle extras = new Bundle();

            if (mFullInfo.getAutoPaymentsComplicatedInfo() != null &&
                    mFullInfo.getAutoPaymentsComplicatedInfo().hasCards()) {
                // With no cards, the auto-pay screen is not opened and nothing is shown to the
                // user.
                extras.putParcelable("extra_auto_pay", mFullInfo.getAutoPaymentsComplicatedInfo());

                if (mSelectedCard != null) {
                    extras.putParcelable("extra_selected_card", mSelectedCard);
                }

                getView().onStartAutoPayScreen(extras);
            }
        }
    }

    void continuePayment() {
        if (hasView()) {
            // The flag is refreshed for the current phone before the PIN is read, so the PIN check
            // below uses the latest rule.
            checkPayPinRequirements(getView().getPhone());

            final String phone = getView().getPhone();
            final String sum = getView().getPaymentSum();
            final String pin = getView().getCardPayPin();

            // The checks run in order (phone, amount parse, PIN, range), and the first one that
            // fails shows its message and stops.
            if (!PhoneManager.isValidPhone(phone)) {
                getView().showError(getString(R.string.requirements_phone));
                return;
            }

            // A sum that cannot be parsed gives null, which is reported as an amount error.
            final Number number = NumberFormatter.parseNumberSafe(sum);

            if (number == null) {
                getView().showError(getString(R.string.account_funds_error_amount));
                return;
            }

            if (mIsPayPinRequired && TextUtils.isEmpty(pin)) {
                getView().showError(getString(R.string.pay_pin_error));
                return;
            }

            // The range is enforced only when the form gives both bounds. For example, with min 10
            // and max 15000, an entered 5 or 20000 shows the range error, while 10 and 15000
            // themselves pass.
            if (mFullInfo.getFormInfo().getMaxAmount() != null &&
                    mFullInfo.getFormInfo().getMinAmount() != null) {
                if (mFullInfo.getFormInfo().getMinAmount().doubleValue() > number.doubleValue() ||
                        mFullInfo.getFormInfo().getMaxAmount().doubleValue() < number.doubleValue()) {
                    getView().showError(getString(R.string.account_funds_error_amount_range,
                            NumberFormatter.toString(mFullInfo.getFormInfo().getMinAmount()),
                            NumberFormatter.toString(mFullInfo.getFormInfo().getMaxAmount())));
                    return;
                }
            }

            // A direct card payment needs a selected card whose id is not "default_id" (compared
            // ignoring case) and whose status is not ON_REGISTRATION. Every other case, including
            // no card at all, goes through the web payment form.
            if (mSelectedCard != null && !mSelectedCard.getCardId().equalsIgnoreCase("default_id") &&
                    mSelectedCard.getCardStatus() != BankCardStatus.ON_REGISTRATION) {
                processBankCardPayment(phone, number, pin);
            } else {
                // The web form request gets the sum text exactly as typed, not the parsed number.
                loadPaymentFormUrlAndContinue(phone, sum);
            }
        }
    }

    void reload() {
        loadPaymentInfo();
        loadUserAvatar();
    }

    /**
     * Asks the payment model for a form URL for the phone and sum and, on success, opens the web
     * payment screen with it under the "form" key. Errors close the loading dialog and show a
     * message.
     */
    private void loadPaymentFormUrlAndContinue(final String phone, final String sum) {
        execute(new LoaderTaskCallback<PaymentFormUrl>() {
            @Override
            public PaymentFormUrl executeInBackground() throws Throwable {
                return mPaymentModel.getPaymentFormUrl(phone, sum);
            }

            @Override
            public void onSuccess(PaymentFormUrl formUrl) {
                if (hasView()) {
                    getView().hideLoadingDialog();

                    Bundle extras = new Bundle();
                    extras.putParcelable("form", formUrl);

                    getView().onStartWebPaymentScreen(extras);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }

            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.loading);
                }
            }
        });
    }

    /**
     * Shows a confirmation with the phone, the formatted sum and the card's PAN. Nothing is
     * charged unless the user confirms.
     */
    private void processBankCardPayment(final String phone, final Number number,
                                        final String pin) {
        if (hasView()) {
            getView().confirm(getString(R.string.title_pay_by_card_confirm, phone, NumberFormatter.toString(number), mSelectedCard.getPan()),
                    new DialogFactory.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The payment request is started only inside onConfirm, so cancelling
                            // the dialog sends nothing.
                            execute(new LoaderTaskCallback<OkResponse>() {

                                @Override
                                public void onPreExecute() {
                                    if (hasView()) {
                                        getView().showLoadingDialog(R.string.pay);
                                    }
                                }

                                @Override
                                public OkResponse executeInBackground() throws Throwable {
                                    // The confirmed sum is sent whole, so 150.75 is sent as
                                    // 150.75. The success title below shows the same sum.
                                    return mPaymentModel.payWithBankCard(phone,
                                            new BigDecimal(number.toString()),
                                            mSelectedCard.getCardId(), pin);
                                }

                                @Override
                                public void onSuccess(OkResponse response) {
                                    if (hasView()) {
                                        getView().hideLoadingDialog();

                                        // A null response counts as a failure, just like a
                                        // response that reports no success, and both show the
                                        // generic card-error title.
                                        if (response != null && response.isSuccess()) {
                                            // The balance event is posted before the result
                                            // dialog, so other listeners can refresh while this
                                            // screen finishes.
                                            sendUpdateBalanceEvent();

                                            String title = getString(R.string.title_pay_by_card_success,
                                                    phone,
                                                    mSelectedCard.getPan(),
                                                    NumberFormatter.toString(number));

                                            getView().onShowResultDialogAndFinish(title);
                                        } else {
                                            getView().onShowResultDialogAndFinish(getString(R.string.title_pay_by_card_error));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    if (hasView()) {
                                        getView().hideLoadingDialog();
                                        getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Fetches the form info and then the auto-payment info one after the other in the background
     * and combines them into one PaymentFullInfo. If either call throws, the whole load goes to
     * onError.
     */
    private void loadPaymentInfo() {
        execute(new LoaderTaskCallback<PaymentFullInfo>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public PaymentFullInfo executeInBackground() throws Throwable {
                PaymentFullInfo paymentFullInfo = new PaymentFullInfo();

                paymentFullInfo.setFormInfo(mPaymentModel.getPaymentFormInfo());

                paymentFullInfo.setAutoPaymentsComplicatedInfo(mUnipayModel.getComplicatedAutoPaymentsInfo());

                return paymentFullInfo;
            }

            @Override
            public void onSuccess(PaymentFullInfo paymentFullInfo) {
                if (hasView()) {
                    // The result is stored only while a view is attached. Otherwise mFullInfo
                    // keeps its previous value.
                    mFullInfo = paymentFullInfo;
                    bindUI();

                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    // A failed load replaces the content with an error layout rather than a
                    // dialog. reload can retry it.
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    /**
     * If the profile is not cached, it is loaded in the background first and the photo is
     * requested afterwards. Otherwise the photo is requested straight away.
     */
    private void loadUserAvatar() {
        if (mSettingsModel.getUserProfile() == null) {
            execute(new AbsLoaderTaskCallback<Void>() {
                @Override
                public Void executeInBackground() throws Throwable {
                    mSettingsModel.loadUserProfile();
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    if (hasView()) {
                        // The profile is now loaded, which getVKUserProfileAvatar needs for the VK
                        // id.
                        getVKUserProfileAvatar();
                    }
                }
            });
        } else {
            getVKUserProfileAvatar();
        }
    }

    /**
     * Requires mSettingsModel.getUserProfile() to be non-null, because it reads the VK id from it.
     */
    private void getVKUserProfileAvatar() {
        mVKModel.getUserPhoto(mSettingsModel.getUserProfile().getVkId(), new VKModel.OnVKRequestListener<String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(String result) {
                if (hasView()) {
                    mUserAvatarUrl = result;
                    bindProfileUI();
                }
            }

            // Errors are ignored. mUserAvatarUrl stays empty, so the next onCreate tries again.
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Requests a pay-PIN recovery URL and opens the recovery screen with it under the "url" key.
     */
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
                // The stored temporary password is cleared before the recovery request is made.
                mUnipayModel.removeTempPassword();
                return mUnipayModel.recoverPayPin();
            }

            @Override
            public void onSuccess(WebUrlResponse response) {
                if (hasView() && response != null) {
                    getView().hideLoadingDialog();
                    Bundle extras = new Bundle();
                    extras.putString("url", response.getUrl());
                    getView().onStartRecoverPayPinScreen(extras);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    private void addBankCard() {
        if (hasView()) {
            execute(new LoaderTaskCallback<WebUrlResponse>() {
                @Override
                public void onPreExecute() {
                    if (hasView()) {
                        getView().showLoadingDialog(R.string.loading);
                    }
                }

                @Override
                public WebUrlResponse executeInBackground() throws Throwable {
                    return mUnipayModel.createCard();
                }

                @Override
                public void onSuccess(WebUrlResponse response) {
                    if (hasView() && response != null) {
                        getView().hideLoadingDialog();
                        Bundle extras = new Bundle();
                        extras.putString("url", response.getUrl());
                        // Passes how many live cards exist, or 0 when there is no auto-payment
                        // info.
                        extras.putInt("count", mFullInfo.getAutoPaymentsComplicatedInfo() != null ?
                                mFullInfo.getAutoPaymentsComplicatedInfo().getAliveBankCards().size() : 0);
                        getView().onStartAddNewCardScreen(extras);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (hasView()) {
                        getView().hideLoadingDialog();
                        getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                    }
                }
            });
        }
    }

    /**
     * Reads the picked contact and collects its distinct phone numbers. A contact without a phone,
     * an empty result or any thrown error leaves the phone field unchanged. Both cursors are
     * closed in finally on every path.
     */
    void processContactSelectionResult(Context context, Uri contactData) {
        Cursor c = null;
        Cursor phones = null;
        try {
            c = context.getContentResolver().query(contactData, null, null, null, null);
            if (c == null) {
                return;
            }
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndex(BaseColumns._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // Phone rows are queried only when the contact's HAS_PHONE_NUMBER column is "1".
                // Otherwise phones stays null and the method returns below.
                if ("1".equals(hasPhone)) {
                    phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                }

                if (phones == null) {
                    return;
                }
                if (phones.moveToFirst()) {
                    List<String> stringList = new ArrayList<String>();
                    do {
                        // Duplicates are dropped by exact string match, so the same number written
                        // with different formatting is listed twice.
                        if (!stringList.contains(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))) {
                            stringList.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        }
                    } while (phones.moveToNext());
                    // The list is never empty here, because moveToFirst succeeded and the first
                    // number is always added.
                    bindPhoneSelectionUI(stringList);
                }
            }
        } catch (Throwable ignored) {
            // a contact that cannot be read leaves the phone field unchanged
        } finally {
            if (c != null) {
                c.close();
            }
            if (phones != null) {
                phones.close();
            }
        }
    }

    /**
     * Exactly one number goes straight into the phone field. Two or more open a dialog to pick
     * one, and an empty or null list does nothing.
     */
    private void bindPhoneSelectionUI(List<String> phones) {
        if (!ListUtils.isEmpty(phones)) {
            if (phones.size() == 1) {
                getView().setPhone(phones.get(0));
            } else {
                getView().showSelectPhoneDialog(phones);
            }
        }
    }

    /**
     * Posts on the shared event bus so that whatever shows the balance can refresh after a card
     * payment.
     */
    void sendUpdateBalanceEvent() {
        BusProvider.getInstance().post(new OnUpdateBalanceEvent());
    }

    /**
     * Receives card-change events from the bus and reloads both the form info and the avatar, but
     * only while a view is attached.
     */
    @Subscribe
    public void onUpdateCards(OnUpdateCardsEvent event) {
        if (hasView()) {
            reload();
        }
    }
}
