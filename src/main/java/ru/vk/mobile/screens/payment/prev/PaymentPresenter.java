/*
 * Drives a payment screen through an IPaymentView. On creation it shows the login as the phone,
 * then loads the payment form info and the user's avatar, or binds them directly if those fields
 * already hold values. continuePayment checks the phone and the amount against the form's limits,
 * then asks PaymentModel for a form URL and opens the web payment screen with it. Background work
 * goes through execute with callbacks that touch the view only while hasView holds.
 * processContactSelectionResult reads a picked contact's distinct phone numbers and either fills
 * the phone field or offers a choice.
 */
package ru.vk.mobile.screens.payment.prev;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.vk.VKModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.text.PhoneManager;
import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import javax.inject.Inject;
import unnamed.ListUtils;

public class PaymentPresenter extends AbsBasePresenter<IPaymentView> {

    @Inject
    VKModel mVKModel;
    @Inject
    SettingsModel mSettingsModel;
    @Inject
    PaymentModel mPaymentModel;
    @Inject
    AuthorizationModel mAuthModel;

    @Arg("extra_alert_params")
    @State("extra_alert_params")
    private Alert.Params mAlertParams;
    @Arg("extra_balance")
    @State("extra_balance")
    private BigDecimal mBalance;
    @State("payment_form")
    private PaymentFormInfo mForm;
    @State("user_profile_avatar")
    private String mUserAvatarUrl;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle options) {
        super.onCreate(view, savedInstanceState, options);
        // The models are only assigned here, so nothing before this line can use mAuthModel or the
        // other @Inject fields.
        DaggerInjector.inject(this);
        // инициализируем данные
        if (hasView()) {
            getView().setFormattedPhone(mAuthModel.getLogin());
        }
        // A null form means nothing is cached, so it is fetched, and bindUI runs from the success
        // callback; otherwise the existing form is shown without a request.
        if (mForm == null) {
            loadPaymentInfo();
        } else {
            bindUI();
        }
        // A null or empty URL starts the profile-then-avatar chain; a stored URL is shown at once.
        if (TextUtils.isEmpty(mUserAvatarUrl)) {
            loadUserAvatar();
        } else {
            bindProfileUI();
        }
    }

    /**
     * The shown sum comes from PaymentModel, computed from the alert params and balance passed in
     * as arguments plus the loaded form. It is called only after mForm has been assigned.
     */
    private void bindUI() {
        // выводим необходимый платеж для погашения долга
        double sum = mPaymentModel.getRequiredAmount(mAlertParams, mForm, mBalance);
        getView().setPaymentSum(NumberFormatter.toString(sum));
    }

    private void bindProfileUI() {
        if (hasView()) {
            getView().setUserAvatar(mUserAvatarUrl);
        }
    }

    /**
     * The checks run in a fixed order: phone, then parseable amount, then range. The first failure
     * shows its message and returns, so only one error is shown and no request is made.
     */
    void continuePayment() {
        if (hasView()) {
            // сначала выполняем валидацию полей
            final String phone = getView().getPhone();
            final String amount = getView().getPaymentSum();
            if (!PhoneManager.isValidPhone(phone)) {
                getView().showError(getString(R.string.requirements_phone));
                return;
            }
            final Number checked_amount = NumberFormatter.parseNumberSafe(amount);
            if (checked_amount == null) {
                getView().showError(getString(R.string.account_funds_error_amount));
                return;
            }
            // The range check runs only when both limits are present; a form with one or no limit
            // accepts any parsed amount. Both bounds are inclusive: with min 10 and max 100, the
            // amount 10 passes and 9 fails.
            if (mForm.getMaxAmount() != null && mForm.getMinAmount() != null) {
                if (mForm.getMinAmount().doubleValue() > checked_amount.doubleValue() ||
                        mForm.getMaxAmount().doubleValue() < checked_amount.doubleValue()) {
                    getView().showError(getString(R.string.account_funds_error_amount_range,
                            NumberFormatter.toString(mForm.getMinAmount()),
                            NumberFormatter.toString(mForm.getMaxAmount())));
                    return;
                }
            }
            // теперь запрашиваем линк формы перевода
            loadPaymentFormUrlAndContinue(phone, amount);
        }
    }

    // выполняем перезагрузку данных
    void reload() {
        // Both loads run again whatever is cached. The avatar path still skips the profile request
        // if a profile is already held.
        loadPaymentInfo();
        loadUserAvatar();
    }

    // запрашиваем линк для перевода средств
    private void loadPaymentFormUrlAndContinue(final String phone, final String amount) {
        // A modal loading dialog is shown. Both success and error hide it, but only while a view
        // is attached.
        execute(new LoaderTaskCallback<PaymentFormUrl>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.loading);
                }
            }

            @Override
            public PaymentFormUrl executeInBackground() throws Throwable {
                return mPaymentModel.getPaymentFormUrl(phone, amount);
            }

            @Override
            public void onSuccess(PaymentFormUrl result) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    // открываем страницу перевода средств
                    Bundle arg = new Bundle();
                    // The URL entity goes to the next screen as a parcelable under the key "form".
                    arg.putParcelable("form", result);
                    getView().onStartWebPaymentScreen(arg);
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

    private void loadPaymentInfo() {
        // This uses the full-screen loading, content and error layouts rather than a dialog, so a
        // failure replaces the screen with an error layout.
        execute(new LoaderTaskCallback<PaymentFormInfo>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public PaymentFormInfo executeInBackground() throws Throwable {
                return mPaymentModel.getPaymentFormInfo();
            }

            @Override
            public void onSuccess(PaymentFormInfo result) {
                if (hasView()) {
                    // The result is kept only when a view is attached. A result that arrives
                    // without one is dropped, and mForm stays as it was.
                    mForm = result;
                    bindUI();
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    private void loadUserAvatar() {
        // если профиль пользователя ещё не загружен, сначала загружаем его,
        // затем получаем аватар
        if (mSettingsModel.getUserProfile() == null) {
            // Only onSuccess is overridden, so the avatar request follows only a successful
            // profile load.
            execute(new AbsLoaderTaskCallback<Void>() {
                @Override
                public Void executeInBackground() throws Throwable {
                    mSettingsModel.loadUserProfile();
                    return null;
                }

                @Override
                public void onSuccess(Void aVoid) {
                    if (hasView()) {
                        getVKUserProfileAvatar();
                    }
                }
            });
        } else {
            // The profile is already held, so the avatar is requested directly on the calling
            // thread.
            getVKUserProfileAvatar();
        }
    }

    private void getVKUserProfileAvatar() {
        // получаем аватар с сервиса VK
        mVKModel.getUserPhoto(mSettingsModel.getUserProfile().getVkId(), new VKModel.OnVKRequestListener<String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(String result) {
                if (hasView()) {
                    // Like the form, the URL is stored only while a view is attached.
                    mUserAvatarUrl = result;
                    bindProfileUI();
                }
            }

            @Override
            public void onError(String message) {
                // ошибку загрузки аватара игнорируем
            }
        });
    }

    /**
     * There are two queries. The first reads the picked contact's _ID and HAS_PHONE_NUMBER
     * columns; the second reads every phone row whose CONTACT_ID matches that id.
     */
    void processContactSelectionResult(Context context, Uri contactData) {
        // обрабатываем контакт, который выбрал пользователь для
        // получения телефона контакта (если его больше одного,
        // то необходимо дать выбор какой именно)
        Cursor cursor = null, contactPhones = null;
        try {
            // достаем контакт, который выбрал пользователь
            cursor = context.getContentResolver().query(contactData, null, null, null, null);
            if (cursor == null) {
                return;
            }
            if (cursor.moveToFirst()) {
                // достаем id контакта
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // проверяем наличие телефона
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // The flag is read as a string and compared with "1"; any other value, including
                // null, ends the method without touching the view.
                if ("1".equals(hasPhone)) {
                    // получаем все номера телефонов данного контакта
                    contactPhones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (contactPhones == null) {
                        return;
                    }
                    // убираем дубликаты телефонов (если они существуют)
                    if (contactPhones.moveToFirst()) {
                        // The do-while adds at least one entry, because moveToFirst has already
                        // succeeded.
                        List<String> phones = new ArrayList<String>();
                        do {
                            String phone = contactPhones.getString(contactPhones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Duplicates are matched on the exact string, so one number written
                            // with different spacing or prefixes counts as separate entries.
                            if (!phones.contains(phone)) {
                                phones.add(phone);
                            }
                        } while (contactPhones.moveToNext());
                        // теперь смотрим, что у нас получилось:
                        // А) один телефон, просто вводим его в поле телефона
                        // B) несколько, тогда запускаем диалоговое окно с выбором телефона
                        bindPhoneSelectionUI(phones);
                    }
                }
            }
        } catch (Throwable e) {
            // ошибки чтения контакта игнорируем
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (contactPhones != null) {
                contactPhones.close();
            }
        }
    }

    private void bindPhoneSelectionUI(List<String> phones) {
        // проверяем наличие телефонов
        if (ListUtils.isEmpty(phones)) {
            return;
        }
        // A single number fills the field directly; two or more open a dialog so the user can
        // choose.
        if (phones.size() == 1) {
            getView().setPhone(phones.get(0));
        } else {
            getView().showSelectPhoneDialog(phones);
        }
    }

    void sendUpdateBalanceEvent() {
        // The presenter only posts the event on the shared bus; whatever reloads the balance
        // handles it elsewhere.
        BusProvider.getInstance().post(new OnUpdateBalanceEvent());
    }

}
