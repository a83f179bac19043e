/*
 * Drives the promised-payment screen. onCreate injects dependencies, then either loads the
 * virtual-payments info in the background or, when a saved response is already present, binds the
 * view from it. bindUI picks one of three layouts from the response: a list of fixed sums, a
 * free-entry sum with its charge, or the paid-service view. A chosen sum, from a fixed-value row
 * or from validated text, goes through a confirmation dialog to a background request; success
 * posts a balance-update event and opens the success screen. Each callback checks hasView, because
 * the view may be gone when background work finishes.
 */
package ru.vk.mobile.screens.payment.promised;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel;
import ru.vk.mobile.screens.payment.promised.viewholder.ActivePromisedPaymentViewHolder;
import ru.vk.mobile.screens.payment.promised.viewholder.FixedActivateValueViewHolder;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.dalnono.mlknetwork.api.virtualpayments.entity.VirtualPayment;
import ru.dalnono.mlknetwork.api.virtualpayments.response.VirtualPaymentsResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import unnamed.ListUtils;
import javax.inject.Inject;

public class PromisedPaymentsPresenter extends AbsBasePresenter<IPromisedPaymentsView> implements FixedActivateValueViewHolder.OnActivatePromisedPaymentListener {

    @Inject
    VirtualPaymentsModel mModel;

    @State("response")
    private VirtualPaymentsResponse mVirtualPaymentsInfo;

    @Override
    public void onCreate(IView view, Bundle args, Bundle savedState) {
        super.onCreate(view, args, savedState);
        // Injection must happen before the load below, whose background step calls mModel.
        DaggerInjector.inject(this);

        if (mVirtualPaymentsInfo == null) {
            loadVirtualPaymentsInfo();
        } else {
            bindUI();
        }
    }

    private void bindUI() {
        // Without an attached view nothing is bound, and the caller is not told.
        if (hasView()) {
            bindAlreadyActivePromisedPaymentsUI();
            bindAvailableSumUI();

            // A non-empty fixed-amount list takes precedence over the free-entry form, so the user
            // can only pick one of the listed sums.
            if (!ListUtils.isEmpty(mVirtualPaymentsInfo.getFixAmountList())) {
                bindFixAmountsListUI();
                getView().hideActivateSumEditContainer();
                getView().hideActivateChargeContainer();
                getView().showPaidServiceView();
            } else {
                // Free entry is offered only when the max amount is positive and still above the
                // already active virtual sum. For example, max 300 with 300 active falls through
                // to the paid-service view, while max 300 with 100 active shows the entry form.
                if (mVirtualPaymentsInfo.getMaxAmount().compareTo(BigDecimal.ZERO) > 0 &&
                        mVirtualPaymentsInfo.getMaxAmount().compareTo(mVirtualPaymentsInfo.getActiveVirtual()) > 0) {

                    getView().hideActivateFixedContainer();
                    getView().hidePaidServiceView();
                    getView().showActivateChargeContainer();
                    // A zero charge is shown with the "free" label; any other charge is formatted
                    // as a ruble amount.
                    getView().setActivateCharge(mVirtualPaymentsInfo.getCharge().compareTo(BigDecimal.ZERO) != 0 ?
                            getString(R.string.main_label_rub, NumberFormatter.toString(mVirtualPaymentsInfo.getCharge())) :
                            getString(R.string.free));

                    getView().showActivateSumEditContainer();

                } else {
                    getView().hideActivateSumEditContainer();
                    getView().hideActivateFixedContainer();
                    getView().hideActivateChargeContainer();
                    getView().showPaidServiceView();
                }
            }
        }
    }

    private void bindAlreadyActivePromisedPaymentsUI() {
        // With no active payments the section is hidden; otherwise one row per payment is inflated
        // and handed to the view with the total taken from getActiveVirtual.
        if (ListUtils.isEmpty(mVirtualPaymentsInfo.getVirtualPayments())) {
            getView().hideActiveVirtualPayments();
        } else {
            getView().showActiveVirtualPayments();
            List<View> views = new ArrayList<>();
            for (VirtualPayment payment : mVirtualPaymentsInfo.getVirtualPayments()) {
                views.add(new ActivePromisedPaymentViewHolder(getContext()).bind(payment));
            }

            getView().addActivePromisedPayments(views);
            getView().setActivePaymentsTotalAmount(getString(R.string.main_label_rub, NumberFormatter.toString(mVirtualPaymentsInfo.getActiveVirtual())));
        }
    }


    private void bindAvailableSumUI() {
        getView().setAvailableSum(getString(R.string.main_label_rub, NumberFormatter.toString(mVirtualPaymentsInfo.getMaxAmount())));
    }

    private void bindFixAmountsListUI() {
        getView().showActivateFixedContainer();
        List<View> views = new ArrayList<>();
        // Each fixed amount arrives as a string and is parsed by BigDecimal, which throws
        // NumberFormatException on non-numeric text. Every row gets this presenter as its
        // listener, so a tap lands in onActivateFixed.
        for (String sum : mVirtualPaymentsInfo.getFixAmountList()) {
            views.add(new FixedActivateValueViewHolder(getContext(), this)
                    .bind(new BigDecimal(sum)));
        }

        getView().addFixedValues(views);
    }

    private void loadVirtualPaymentsInfo() {
        // onPreExecute shows the loading state, the background step fetches through mModel, and a
        // failure shows the not-available state rather than an error message.
        execute(new LoaderTaskCallback<VirtualPaymentsResponse>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public VirtualPaymentsResponse executeInBackground() throws Throwable {
                return mModel.getVirtualPaymentsInfo();
            }

            @Override
            public void onSuccess(VirtualPaymentsResponse result) {
                if (hasView()) {
                    // The result is stored only while a view is attached; otherwise it is dropped
                    // and mVirtualPaymentsInfo keeps its previous value.
                    mVirtualPaymentsInfo = result;
                    getView().showContent();
                    bindUI();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().showPromisedPaymentsNotAvailable();
                }
            }
        });
    }

    /**
     * Reuses the same load path, so it shows the loading state again and binds the new response on
     * success.
     */
    void reload() {
        loadVirtualPaymentsInfo();
    }

    @Override
    public void onActivateFixed(BigDecimal value) {
        // longValue drops any fraction, so a fixed value of 150.75 is requested as 150.
        enable(value.longValue());
    }

    /**
     * Validates the entered sum and, if it is within bounds, asks for confirmation
     * before enabling the promised payment.
     */
    void onActivate() {
        // Without an attached view the tap is ignored.
        if (hasView()) {
            String sum = getView().getSum();
            if (TextUtils.isEmpty(sum)) {
                getView().showError(getString(R.string.promised_payment_error_empty));
            } else {
                // Text that is not a whole number makes Long.parseLong throw
                // NumberFormatException, which this method does not catch.
                long amount = Long.parseLong(sum);
                // Both bounds are inclusive and are compared as whole numbers after longValue.
                // With min 100 and max 500, the values 100 and 500 pass, while 0, 99 and 501 show
                // the bound error.
                if (amount == 0 || amount < mVirtualPaymentsInfo.getMinAmount().longValue() ||
                        amount > mVirtualPaymentsInfo.getMaxAmount().longValue()) {
                    getView().showError(getString(R.string.promised_payment_error_bound,
                            NumberFormatter.toString(mVirtualPaymentsInfo.getMinAmount()),
                            NumberFormatter.toString(mVirtualPaymentsInfo.getMaxAmount())));
                } else {
                    enable(amount);
                }
            }
        }
    }

    private void enable(final long sum) {
        // Nothing is sent until the user confirms in the dialog the view shows; sum is final so
        // the nested callbacks can capture it.
        getView().onConfirmActivation(sum, new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                execute(new LoaderTaskCallback<Void>() {
                    @Override
                    public void onPreExecute() {
                        if (hasView()) {
                            getView().showLoadingDialog(R.string.sending);
                        }
                    }

                    @Override
                    public Void executeInBackground() throws Throwable {
                        mModel.requestVirtualPayment(sum);
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        if (hasView()) {
                            // OnUpdateBalanceEvent is posted on the shared bus before the loading
                            // dialog closes and the success screen opens.
                            BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                            getView().hideLoadingDialog();
                            showSuccessOperationScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoadingDialog();
                            // The failure is turned into readable text by GeneralErrorHandler and
                            // shown on this screen, which stays open.
                            getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                        }
                    }
                });
            }
        });
    }

    private void showSuccessOperationScreen() {
        if (hasView()) {
            // The bundle carries the title, the subtitle and the OPEN_MAIN action under the
            // extra_* keys, and the view receives it through onOpenSuccessOperationScreen.
            Bundle args = new Bundle();
            args.putString("extra_title", getString(R.string.promised_payment_success_title));
            args.putString("extra_sub_title", getString(R.string.promised_payment_success_message));
            args.putSerializable("extra_action", SuccessOperationActivity.Action.OPEN_MAIN);
            getView().onOpenSuccessOperationScreen(args);
        }
    }
}
