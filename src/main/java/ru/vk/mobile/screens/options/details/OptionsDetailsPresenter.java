/*
 * Drives a screen that shows one option and lets the user switch it on or off. onCreate takes the
 * option and an optional OptionsResponse from the arguments or saved state, then either loads
 * fresh data or binds the saved data. performAction chooses between the support screen, an
 * unavailability error and a confirmation dialog. A confirmed choice runs an AbsOptionsActionTask,
 * which calls the model in the background and turns conflict or collision lists into
 * MegafonException. It then polls the option hash until it changes and reports the result. mOption
 * and mResponse are shared by the binder, the loader and the action checks, and a successful load
 * replaces both.
 */
package ru.vk.mobile.screens.options.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.options.entity.OptionConflict;
import ru.dalnono.mlknetwork.api.options.response.OptionsResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;

import unnamed.ListUtils;
import javax.inject.Inject;

public class OptionsDetailsPresenter extends AbsBasePresenter<IOptionsDetailsView> {

    @Inject
    OptionsModel mModel;

    @Arg(value = "option")
    @State(value = "option")
    Option mOption;

    @Arg(value = "options_response")
    @State(value = "options_response")
    OptionsResponse mResponse;

    @Inject
    MainModel mMainModel;

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle arguments) {
        super.onCreate(view, savedState, arguments);
        // Injection fills mModel and mMainModel, which load and the action tasks read in the
        // background.
        DaggerInjector.inject(this);

        // Without a view or an option the screen is left untouched. Otherwise the title is set
        // before any data is shown.
        if (hasView() && mOption != null) {
            getView().setTitle(mOption.getName());

            // A null response means there is no data to display yet, so it is fetched. A response
            // kept in the bundle is shown directly without a network call.
            if (mResponse == null) {
                load();
            } else {
                bindUI();
            }
        }
    }

    /**
     * Fills the view from mOption, so it must run after mOption is set, either from onCreate or
     * from a successful load.
     */
    private void bindUI() {
        getView().setOptionName(mOption.getName());
        getView().setDescription(mOption.getShortDescription());
        // The status text is tinted with the primary colour when the option is active and dim gray
        // otherwise.
        getView().setOptionStatus(mOption.getStatusTextFull(getContext()),
                getContext().getResources().getColor(mOption.isActivated() ? R.color.colorPrimary : R.color.dim_gray));
        // Options that can only be turned off through support always get the support label,
        // whatever their current state.
        if (mOption.isDeactivateOnlyFromSupport()) {
            getView().setActionButtonTitle(getString(R.string.disable_option_via_support));
        } else {
            getView().setActionButtonTitle(getString(mOption.isActivated()
                    ? R.string.deactivate : R.string.activate));
        }

        // Each non-empty fee string becomes its own row. For fees {"10", "", "5"}, two rows are
        // added. The paid rate is used as the single row only when the fee array is null or has
        // length zero. An array made entirely of empty strings therefore yields no rows.
        final List<View> fees = new ArrayList<>();
        if (mOption.getFees() != null && mOption.getFees().length > 0) {
            for (int i = 0; i < mOption.getFees().length; i++) {
                if (!TextUtils.isEmpty(mOption.getFees()[i])) {
                    fees.add(buildChargeItemView(mOption.getFees()[i]));
                }
            }
        } else {
            fees.add(buildChargeItemView(mOption.getPaidRate(getContext())));
        }
        getView().addFees(fees);

        getView().setActivationCharge(mOption.getTurnOnChargeRate());
    }

    private View buildChargeItemView(String text) {
        // The item is inflated without a parent, and the root of item_fees_charge is cast to the
        // app's TextView widget.
        TextView chargeText = (TextView) LayoutInflater.
                from(getContext()).inflate(R.layout.item_fees_charge, null);
        chargeText.setText(text);
        return chargeText;
    }

    /**
     * load and refresh differ only in the progress indicator that OptionsLoader.onPreExecute
     * shows.
     */
    void load() {
        execute(new OptionsLoader(false));
    }

    void refresh() {
        execute(new OptionsLoader(true));
    }

    void performAction() {
        if (hasView()) {
            // An active option goes either to the support screen or to a deactivation
            // confirmation. An inactive one is checked against the not-available list.
            if (mOption.isActivated()) {
                if (mOption.isDeactivateOnlyFromSupport()) {
                    getView().onOpenSupportScreen();
                } else {
                    getView().showConfirmationDialog( getString(R.string.options_deactivate_confirmation,
                                    mOption.getName()), new DialogFactory.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    deactivateOption(mOption);
                                }
                            });
                }
            } else {
                // This branch calls methods on mResponse, so it relies on a response having been
                // loaded or restored. The contains check matches options through Option.equals.
                if (!ListUtils.isEmpty(mResponse.getNotAvailableOptions())
                        && mResponse.getNotAvailableOptions().contains(mOption)) {
                    getView().showError(R.string.option_not_available);
                } else {
                    getView().showConfirmationDialog( getString(R.string.options_activate_confirmation,
                                    mOption.getName()), new DialogFactory.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    activateOption(mOption);
                                }
                            });
                }
            }
        }
    }

    /**
     * Joins all conflict messages into one text, separated by CRLF wherever ListUtils.isNotLast
     * holds, and throws it with code 500. Conflicts "A" and "B" give "A\r\nB". The task's onError
     * then shows that text, and the background work stops before any collisions are checked.
     */
    private void checkOptionConflicts(OptionsResponse response) throws MegafonException {
        if (!ListUtils.isEmpty(response.getConflicts())) {
            final StringBuilder sb = new StringBuilder();
            for (final OptionConflict conflict : response.getConflicts()) {
                sb.append(conflict.getMessage());
                if (ListUtils.isNotLast(response.getConflicts(), conflict)) {
                    sb.append("\r\n");
                }
            }
            throw new MegafonException(500, sb.toString());
        }
    }

    private void activateOption(final Option option) {
        execute(new AbsOptionsActionTask(true, option) {
            // Inside these anonymous tasks, mOption is the field inherited from
            // AbsOptionsActionTask, so it is the option passed to the constructor rather than the
            // presenter's field.
            @Override
            public OptionsResponse executeInBackground() throws Throwable {
                // The hash is read before the change so checkHashChange can detect when the server
                // reflects the new state.
                int previousHash = mModel.checkOption(mOption.getOptionId());

                // Funds are checked only for a positive turn-on charge and only when expense data
                // is available. A charge of 50 against a balance of 30 throws code 417. A charge
                // of 30 against 30 compares as 0 and proceeds.
                if (mOption.getTurnOnChargeRate().compareTo(BigDecimal.ZERO) > 0) {
                    final AtOurExpense money = mMainModel.getAtOurExpense();
                    if (money != null) {
                        if (mOption.getTurnOnChargeRate().compareTo(money.getBalance()) > 0) {
                            throw new MegafonException(417,
                                    getString(R.string.insufficient_funds));
                        }
                    }
                }

                OptionsResponse optionsResponse = mModel.
                        addOption(mOption.getOptionId());
                checkOptionConflicts(optionsResponse);

                // Colliding option names are joined with ", ". For example, "X, Y" goes into the
                // collisions message, which is thrown with code 420.
                if (!ListUtils.isEmpty(optionsResponse.getCollisions())) {
                    final StringBuilder sb = new StringBuilder();
                    for (final Option opt : optionsResponse.getCollisions()) {
                        sb.append(opt.getName());
                        if (ListUtils.isNotLast(optionsResponse.getCollisions(), opt)) {
                            sb.append(", ");
                        }
                    }
                    throw new MegafonException(420,
                            getString(R.string.options_activation_collisions,
                            sb.toString()));
                }

                // Polling runs only when the response names a current option. Without one, the
                // response is returned at once and onSuccess reports failure.
                if (optionsResponse.getCurrentOption() != null) {
                    checkHashChange(mOption.getOptionId(), previousHash);
                }
                return optionsResponse;
            }

            @Override
            public void onSuccess(OptionsResponse data) {
                if (hasView()) {
                    // The balance-update event is posted before the result is shown, and it is
                    // posted even when the activation reports failure.
                    BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                    getView().hideLoadingDialog();
                    if (data.getCurrentOption() != null) {
                        getView().onFinishSuccess(data.getCurrentOption().getOptionName(), true);
                    } else {
                        getView().showError(R.string.option_activation_fail);
                    }
                }
            }
        });
    }

    private void deactivateOption(final Option option) {
        execute(new AbsOptionsActionTask(false, option) {
            @Override
            public OptionsResponse executeInBackground() throws Throwable {
                // Deactivation follows the same sequence as activation but skips the funds and
                // collision checks.
                int previousHash = mModel.checkOption(mOption.getOptionId());
                OptionsResponse optionsResponse = mModel.
                        deleteOption(mOption.getOptionId());
                checkOptionConflicts(optionsResponse);
                if (optionsResponse.getCurrentOption() != null) {
                    checkHashChange(mOption.getOptionId(), previousHash);
                }
                return optionsResponse;
            }

            @Override
            public void onSuccess(OptionsResponse data) {
                if (hasView()) {
                    BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                    getView().hideLoadingDialog();
                    if (data.getCurrentOption() != null) {
                        getView().onFinishSuccess(data.getCurrentOption().getOptionName(), false);
                    } else {
                        getView().showError(R.string.option_deactivation_fail);
                    }
                }
            }
        });
    }

    /**
     * Fetches the current data for the option and handles success and failure differently
     * depending on whether a response was already shown.
     */
    private class OptionsLoader implements LoaderTaskCallback<OptionsResponse> {
        private boolean mRefreshing;

        OptionsLoader(boolean refreshing) {
            mRefreshing = refreshing;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                if (mRefreshing) {
                    getView().onRefreshStart();
                } else {
                    getView().showLoading();
                }
            }
        }

        @Override
        public OptionsResponse executeInBackground() throws Throwable {
            // Reads the presenter's mOption, so onCreate's null check keeps this from running
            // without an option.
            return mModel.getOption(mOption.getOptionId());
        }

        @Override
        public void onSuccess(OptionsResponse data) {
            if (hasView()) {
                // Both fields are replaced together, so performAction and bindUI see the option
                // and response from the same fetch.
                mResponse = data;
                mOption = data.getCurrentOption();
                getView().onRefreshComplete();
                getView().showContent();
                bindUI();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().onRefreshComplete();
                // With nothing shown yet, the whole screen becomes an error layout. Otherwise the
                // existing content stays visible and the error appears as a message.
                if (mResponse == null) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), e));
                } else {
                    getView().showContent();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        }
    }

    /**
     * Shared setup and error handling for activate and deactivate. Subclasses supply
     * executeInBackground and onSuccess.
     */
    private abstract class AbsOptionsActionTask implements LoaderTaskCallback<OptionsResponse> {
        private boolean isActivation;
        /**
         * This field shadows the presenter's mOption for code inside the task and its subclasses.
         */
        Option mOption;

        AbsOptionsActionTask(boolean activation, Option option) {
            isActivation = activation;
            mOption = option;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(isActivation
                        ? R.string.enabling : R.string.disabling);
            }
        }

        // Keeps polling until the option's hash is non-zero and differs from the given one.
        void checkHashChange(String optionId, int currentHash) throws Throwable {
            int newHash = mModel.checkOption(optionId);
            // A zero hash counts as not yet updated, as does an unchanged one. Each miss
            // checks again a second later.
            if (newHash != 0 && newHash != currentHash) {
                return;
            }
            // Sleeping is acceptable here because checkHashChange is called only from
            // executeInBackground. The retry is a recursive call with the original hash.
            Thread.sleep(1000);
            checkHashChange(optionId, currentHash);
        }

        @Override
        public void onError(Throwable e) {
            // Every failure, whether a thrown MegafonException from a check or a model error,
            // hides the progress dialog and shows its text.
            if (hasView()) {
                getView().hideLoadingDialog();
                getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
            }
        }
    }

}
