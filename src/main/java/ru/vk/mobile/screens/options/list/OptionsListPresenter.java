/*
 * Loads the subscriber's options and drives the options-list screen through IOptionsListView. load
 * or refresh runs an OptionsLoader, which fetches enabled and all options in the background and
 * merges them, with section headers, into mOptionsList; displayOptions then hands that list to the
 * adapter. An adapter callback leads to a confirmation dialog and then to activateOption or
 * deactivateOption. Their background tasks check funds, call the model, turn conflicts and
 * collisions into exceptions, and wait for the option's check value to change. View calls sit
 * inside hasView checks, so results that arrive with no view attached are not shown.
 */
package ru.vk.mobile.screens.options.list;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;
import ru.vk.mobile.models.options.entity.OptionHeader;
import ru.vk.mobile.screens.options.list.adapter.OptionsListAdapter;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.api.options.entity.IOptionsItem;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.options.entity.OptionConflict;
import ru.dalnono.mlknetwork.api.options.response.OptionsResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;

import unnamed.ListUtils;
import javax.inject.Inject;

public class OptionsListPresenter
        extends AbsBasePresenter<IOptionsListView>
        implements OptionsListAdapter.OnOptionsListInteractionListener {

    @Inject
    OptionsModel mModel;

    @Inject
    MainModel mMainModel;

    private OptionsListAdapter mAdapter;

    /**
     * The list starts empty. onCreate uses its emptiness to choose between a new load and
     * redisplaying items kept from an earlier load. OptionsLoader.onError uses it to choose
     * between the full error layout and a short error message.
     */
    private List<IOptionsItem> mOptionsList = new ArrayList<>();

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle args) {
        super.onCreate(view, savedInstanceState, args);
        // Fields are injected after super.onCreate and before load, whose background step needs
        // mModel.
        DaggerInjector.inject(this);
        // запускаем загрузку
        if (ListUtils.isEmpty(mOptionsList)) {
            load();
        } else displayOptions();
    }

    private void displayOptions() {
        if (hasView()) {
            // A new adapter is built when none exists or the current RecyclerView has none, so the
            // list is attached to whichever widget the view now returns.
            if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
                mAdapter = new OptionsListAdapter(getContext(), this);
                // Stable ids must be set before setAdapter, because RecyclerView rejects that
                // change once the adapter has registered observers.
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
            mAdapter.setOptionsList(mOptionsList);
            mAdapter.notifyDataSetChanged();
        }
    }

    void load() {
        execute(new OptionsLoader(false));
    }

    void refresh() {
        execute(new OptionsLoader(true));
    }

    @Override
    public void onMakeAction(final Option option) {
        if (hasView()) {
            // An active option offers deactivation and an inactive one offers activation. The
            // chosen action runs only after the user confirms.
            if (option.isActivated()) {
                getView().showConfirmationDialog(getString(R.string.options_deactivate_confirmation, option.getName()), new DialogFactory.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deactivateOption(option);
                    }
                });
            } else {
                getView().showConfirmationDialog(getString(R.string.options_activate_confirmation, option.getName()), new DialogFactory.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        activateOption(option);
                    }
                });
            }
        }
    }

    @Override
    public void onOpenSupport() {
        if (hasView()) {
            getView().onOpenSupportScreen();
        }
    }

    @Override
    public void onOpenOptionsDetails(Option option) {
        if (hasView()) {
            Bundle bundle = new Bundle();
            // OptionsListActivity copies this bundle into the intent extras of the details screen.
            bundle.putParcelable("option", option);
            getView().onOpenOptionsDetailsScreen(bundle);
        }
    }

    private void activateOption(Option option) {
        execute(new AbsOptionsActionTask(true, option) {
            @Override
            public OptionsResponse executeInBackground() throws Throwable {
                // The check value is read before the change so that checkHashChange can wait until
                // it differs.
                int previousCheck = mModel.checkOption(mOption.getOptionId());

                // Funds are checked only when the turn-on charge is positive and a balance is
                // available. For example, a charge of 50 against a balance of 30 gives compareTo 1
                // and throws 417; a balance of 50 gives 0 and goes ahead.
                if (mOption.getTurnOnChargeRate().compareTo(BigDecimal.ZERO) > 0) {
                    // проверяем параметры настроек перед включением.. если недостаточно средств
                    AtOurExpense atOurExpense = mMainModel.getAtOurExpense();
                    if (atOurExpense != null && mOption.getTurnOnChargeRate().compareTo(atOurExpense.getBalance()) > 0) {
                        throw new MegafonException(417, getString(R.string.insufficient_funds));
                    }
                }

                OptionsResponse response = mModel.addOption(mOption.getOptionId());
                checkOptionConflicts(response);
                // Collision names are joined with ", " and reported as a 420 error; for example,
                // collisions A and B give "A, B".
                if (!ListUtils.isEmpty(response.getCollisions())) {
                    // коллизии
                    StringBuilder builder = new StringBuilder();
                    for (Option coll : response.getCollisions()) {
                        builder.append(coll.getName());
                        if (ListUtils.isNotLast(response.getCollisions(), coll)) {
                            builder.append(", ");
                        }
                    }
                    throw new MegafonException(420, getString(R.string.options_activation_collisions, builder.toString()));
                }

                // успешно - есть хэш операции
                if (response.getCurrentOption() != null) {
                    // The wait happens only when the response names a current option, which is
                    // also what onSuccess treats as success.
                    checkHashChange(mOption.getOptionId(), previousCheck);
                }
                return response;
            }

            @Override
            public void onSuccess(OptionsResponse optionsResponse) {
                if (hasView()) {
                    // OnUpdateBalanceEvent is posted on the shared bus after every completed
                    // activation, whether or not the response names a current option.
                    BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                    getView().hideLoadingDialog();
                    if (optionsResponse.getCurrentOption() != null) {
                        getView().onFinishSuccess(optionsResponse.getCurrentOption().getOptionName(), true);
                    } else getView().showError(R.string.option_activation_fail);
                }
            }
        });
    }

    private void deactivateOption(Option option) {
        execute(new AbsOptionsActionTask(false, option) {
            @Override
            public OptionsResponse executeInBackground() throws Throwable {
                // Unlike activation, deactivation runs no funds check and no collision check; only
                // conflicts abort it.
                int previousCheck = mModel.checkOption(mOption.getOptionId());
                OptionsResponse response = mModel.deleteOption(mOption.getOptionId());
                checkOptionConflicts(response);

                // успешно - есть хэш операции
                if (response.getCurrentOption() != null) {
                    checkHashChange(mOption.getOptionId(), previousCheck);
                }
                return response;
            }

            @Override
            public void onSuccess(OptionsResponse optionsResponse) {
                if (hasView()) {
                    BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                    getView().hideLoadingDialog();
                    if (optionsResponse.getCurrentOption() != null) {
                        getView().onFinishSuccess(optionsResponse.getCurrentOption().getOptionName(), false);
                    } else getView().showError(R.string.option_deactivation_fail);
                }
            }
        });
    }

    private void checkOptionConflicts(OptionsResponse response) throws MegafonException {
        // All conflict messages are joined with CRLF into one 500 error; for example, M1 and M2
        // become M1, CRLF, M2. Activation and deactivation both call this right after the model
        // call.
        if (!ListUtils.isEmpty(response.getConflicts())) {
            // конфликты
            StringBuilder builder = new StringBuilder();
            for (OptionConflict conf : response.getConflicts()) {
                builder.append(conf.getMessage());
                if (ListUtils.isNotLast(response.getConflicts(), conf)) {
                    builder.append("\r\n");
                }
            }
            throw new MegafonException(500, builder.toString());
        }
    }

    /**
     * Shared base for the activate and deactivate tasks. It holds the option and shows the
     * enabling or disabling progress dialog before the work starts. On error it hides that dialog
     * and shows the text GeneralErrorHandler builds from the exception. Subclasses supply
     * executeInBackground and onSuccess.
     */
    private abstract class AbsOptionsActionTask implements LoaderTaskCallback<OptionsResponse> {

        Option mOption;
        private boolean isActivation;

        AbsOptionsActionTask(boolean activation, Option option) {
            this.isActivation = activation;
            this.mOption = option;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(isActivation ? R.string.enabling : R.string.disabling);
            }
        }

        // повторяем проверку, пока значение не станет ненулевым и отличным от прежнего
        void checkHashChange(String optionId, int previousCheck) throws Throwable {
            // Each retry is a new checkOption request, a second after the last. It runs inside
            // executeInBackground.
            int checkHash = mModel.checkOption(optionId);
            // Example: with previousCheck 7, a reply of 0 or 7 waits and polls again, while a
            // reply of 9 returns.
            if (checkHash == 0 || checkHash == previousCheck) {
                Thread.sleep(1000);
                checkHashChange(optionId, previousCheck);
            }
        }

        @Override
        public void onError(Throwable ex) {
            if (hasView()) {
                getView().hideLoadingDialog();
                getView().showError(GeneralErrorHandler.makeErrorText(getContext(), ex));
            }
        }
    }

    /**
     * Loads the whole list. mRefreshing selects the swipe spinner instead of the full-screen
     * progress view, and a successful result replaces mOptionsList.
     */
    private class OptionsLoader implements LoaderTaskCallback<List<IOptionsItem>> {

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
        public List<IOptionsItem> executeInBackground() throws Throwable {
            final List<Option> enabled = mModel.getEnabledOptions();
            final List<Option> other = mModel.getAllOptions();
            final List<IOptionsItem> response;
            // When both lists are empty the result is an immutable empty list, which onSuccess
            // stores and displays as an empty screen list.
            if (ListUtils.isEmpty(enabled) && ListUtils.isEmpty(other)) {
                response = Collections.emptyList();
            } else {
                response = new ArrayList<>();

                if (!ListUtils.isEmpty(enabled)) {
                    // Each non-empty group gets its header first, and the enabled group always
                    // comes before the others. An empty group gets no header.
                    response.add(new OptionHeader(getString(R.string.options_group_my)));
                    ListUtils.addAll(response, enabled);
                }

                if (!ListUtils.isEmpty(other)) {
                    response.add(new OptionHeader(getString(R.string.options_group_other)));
                    ListUtils.addAllOptions(response, other);
                }
            }

            return response;
        }

        @Override
        public void onSuccess(List<IOptionsItem> items) {
            if (hasView()) {
                // The list is stored only while a view is attached; with no view the loaded items
                // are discarded.
                mOptionsList = items;
                getView().onRefreshComplete();
                getView().showContent();
                displayOptions();
            }
        }

        @Override
        public void onError(Throwable ex) {
            if (hasView()) {
                getView().onRefreshComplete();
                // With nothing loaded yet, the full error layout replaces the screen. Otherwise
                // the previous list stays visible and the error appears as a message.
                if (ListUtils.isEmpty(mOptionsList)) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), ex));
                } else {
                    getView().showContent();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), ex));
                }
            }
        }
    }

}
