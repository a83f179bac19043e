/*
 * Loads whether a card is waiting for registration, then lets the user finish it with a
 * confirmation amount or cancel it. onCreate either runs check() or, when a response was restored,
 * rebinds it; check stores the response, and bindUI shows either the content or the no-cards
 * error. complete validates the typed amount against the response's limits before sending, and
 * cancel sends only after the user confirms. Both send through BaseTask, whose success path posts
 * a card update event and closes the screen.
 */
package ru.vk.mobile.screens.cards.complete;

import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateCardsEvent;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.unipay.response.CheckCardRegistrationFinishResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class CompleteCardRegistrationPresenter extends AbsBasePresenter<ICompleteCardRegistrationView> {

    @Inject
    UnipayModel mUnipayModel;

    /**
     * Last check result, saved under the key "response"; null means no check has succeeded yet.
     */
    @State("response")
    private CheckCardRegistrationFinishResponse mResponse;

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle extras) {
        super.onCreate(view, savedState, extras);

        DaggerInjector.inject(this);

        // A restored response skips the network call.
        if (mResponse == null) {
            check();
        } else {
            bindUI();
        }
    }

    private void bindUI() {
        if (hasView()) {
            // The menu is refreshed first so the Done item matches the current response.
            getView().invalidateOptionsMenu();

            if (mResponse != null && mResponse.isHasCardOnRegistration()) {
                getView().showContent();

                getView().setHowToText(getString(R.string.title_bank_card_confirmation_how_to_description));
            } else {
                getView().showNoCardsOnRegistration();
            }
        }
    }

    boolean hasCardsOnRegistration() {
        return mResponse != null && mResponse.isHasCardOnRegistration();
    }

    void complete() {
        if (validate()) {
            execute(new BaseTask() {
                @Override
                public OkResponse executeInBackground() throws Throwable {
                    return mUnipayModel.completeCardRegistration(getView().getRubText(), getView().getCopText());
                }
            });
        }
    }

    void cancel() {
        if (hasView()) {
            getView().confirm(getString(R.string.cancel_card_registration), new DialogFactory.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    execute(new BaseTask() {
                        @Override
                        public OkResponse executeInBackground() throws Throwable {
                            return mUnipayModel.cancelCardRegistration();
                        }
                    });
                }
            });
        }
    }

    void check() {
        execute(new LoaderTaskCallback<CheckCardRegistrationFinishResponse>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public CheckCardRegistrationFinishResponse executeInBackground() throws Throwable {
                return mUnipayModel.checkHasCardsOnRegistration();
            }

            @Override
            public void onSuccess(CheckCardRegistrationFinishResponse response) {
                if (hasView()) {
                    // Stored only while a view is attached; with no view the result is dropped.
                    mResponse = response;
                    bindUI();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    // On error bindUI uses whatever response is already held, so a failed first
                    // check shows the no-cards layout, and the error message is shown on top.
                    bindUI();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    /**
     * Checks run in order: roubles present, kopecks present, amount non-zero, then amount in
     * range. The range is half-open: with a minimum of 1 and a maximum of 10, 1.00 passes but
     * 10.00 is rejected.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(getView().getRubText())) {
            getView().showError(R.string.title_bank_card_confirmation_rub_hint);
            return false;
        } else if (TextUtils.isEmpty(getView().getCopText())) {
            getView().showError(R.string.title_bank_card_confirmation_cop_hint);
            return false;
        } else {
            BigDecimal amount = buildAmount(getView().getRubText(), getView().getCopText());

            if (amount != null && amount.compareTo(BigDecimal.ZERO) != 0) {
                if (amount.compareTo(mResponse.getMinAmount()) == -1 || amount.compareTo(mResponse.getMaxAmount()) != -1) {
                    getView().showError(getString(R.string.error_finish_registration_amount, mResponse.getMinAmount().doubleValue(), mResponse.getMaxAmount().doubleValue()));
                    return false;
                }

                return true;
            }

            // Reached for a zero amount, which includes any input that buildAmount cannot parse.
            getView().showError(R.string.unknown_numbers);
            return false;
        }
    }

    /**
     * Joins the two parts with a dot and parses the result as a double: "12" and "5" give 12.5,
     * "12" and "05" give 12.05, and "a" and "1" fail to parse and return zero.
     */
    private BigDecimal buildAmount(String rub, String cop) {
        try {
            return BigDecimal.valueOf(Double.parseDouble(String.format("%s.%s", rub, cop)));
        } catch (Throwable e) {
            // Unparsable input is treated as zero
        }

        return BigDecimal.ZERO;
    }

    /**
     * Shared callbacks for complete and cancel; each subclass supplies only the background
     * request.
     */
    private abstract class BaseTask implements LoaderTaskCallback<OkResponse> {

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(R.string.sending);
            }
        }

        @Override
        public void onSuccess(OkResponse response) {
            if (hasView()) {
                getView().hideLoadingDialog();
                // On success, bus subscribers get an update event and then the screen closes.
                BusProvider.getInstance().post(new OnUpdateCardsEvent());
                getView().finish();
            }
        }

        @Override
        public void onError(Throwable err) {
            if (hasView()) {
                getView().hideLoadingDialog();
                // On failure the screen stays open so the user can try again.
                getView().showError(GeneralErrorHandler.makeErrorText(getContext(), err));
            }
        }
    }

}
