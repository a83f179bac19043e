/*
 * Loads the tariffs the user may switch to, fills a list adapter with them, and carries out a
 * chosen switch after confirmation. The list comes from the screen arguments or saved state when
 * present, and otherwise from the tariff model on a background task. load shows a full-screen
 * progress and error layout, while refresh keeps the content visible. A switch checks the charge
 * against the balance from the main model, calls the tariff model, posts a balance-update event
 * and then opens the success screen.
 */
package ru.vk.mobile.screens.tariff.list;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.tariff.TariffModel;
import ru.vk.mobile.screens.tariff.list.adapter.TariffsAdapter;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;
import ru.dalnono.mlknetwork.api.tariff.response.SetTariffResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import unnamed.ListUtils;
import javax.inject.Inject;

public class TariffsToChangePresenter extends AbsBasePresenter<ITariffsToChangeListView>
        implements TariffsAdapter.OnTariffsActionListener {

    @Inject TariffModel mModel;
    @Inject MainModel mMainModel;

    @Arg("list")
    @State("list")
    private ArrayList<TariffForward> mTariffsList;

    private TariffsAdapter mAdapter;

    public TariffsToChangePresenter() {}

    @Override
    public void onCreate(IView view, Bundle state, Bundle args) {
        super.onCreate(view, state, args);
        // Injection follows super.onCreate and precedes load and displayTariffs, which both use
        // the models.
        DaggerInjector.inject(this);

        if (ListUtils.isEmpty(mTariffsList)) {
            load();
        } else {
            displayTariffs();
        }
    }

    private void displayTariffs() {
        if (hasView()) {
            // A new adapter is made when none exists or the recycler view has none, for example
            // after the activity was recreated with fresh views. Otherwise the existing adapter is
            // only refilled.
            if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
                mAdapter = new TariffsAdapter((BaseActivity) getView(), this);
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
            mAdapter.setTariffsList(mTariffsList);
            mAdapter.notifyDataSetChanged();
        }
    }

    void load() {
        loadTariffInfo(false);
    }

    void refresh() {
        loadTariffInfo(true);
    }

    /**
     * isRefresh chooses the UI path. With false, a full loading layout appears and errors go to
     * the error layout with retry. With true, the list stays visible and errors go through
     * showError.
     */
    private void loadTariffInfo(final boolean isRefresh) {
        execute(new LoaderTaskCallback<List<TariffForward>>() {

            @Override
            public void onPreExecute() {
                if (hasView() && !isRefresh) {
                    getView().showLoading();
                }
            }

            @Override
            public List<TariffForward> executeInBackground() throws Throwable {
                return mModel.getTariffList();
            }

            @Override
            public void onSuccess(List<TariffForward> result) {
                if (hasView()) {
                    // The loaded list replaces the saved-state field before being shown.
                    mTariffsList = (ArrayList<TariffForward>) result;
                    displayTariffs();
                    getView().showContent();
                    // Stops the spinner in both modes, which has no effect when no refresh was
                    // running.
                    getView().onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().onRefreshComplete();
                    String error = GeneralErrorHandler.makeErrorText(getContext(), e);
                    if (isRefresh) {
                        getView().showError(error);
                    } else {
                        getView().showErrorLayout(error);
                    }
                }
            }

        });
    }

    @Override
    public void onChangeTariff(final TariffForward tariff) {
        if (hasView()) {
            // The confirmation text includes the tariff's charge formatted by NumberFormatter. The
            // switch starts only from onConfirm.
            getView().showConfirmationDialog(
                    getString(R.string.tariff_change_confirmation,
                            NumberFormatter.toString(tariff.getCharge())),
                    new DialogFactory.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    setNewTariff(tariff);
                }
            });
        }
    }

    private void setNewTariff(final TariffForward forward) {
        execute(new LoaderTaskCallback<SetTariffResponse>() {

            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.sending);
                }
            }

            @Override
            public SetTariffResponse executeInBackground() throws Throwable {
                AtOurExpense atOur;
                // The balance check runs only for a positive charge when the main model returns
                // balance data. A charge of 150 against a balance of 100 throws the
                // insufficient-funds error before any request. A charge of 0, or missing balance
                // data, goes straight to setTariff.
                if (forward.getCharge().compareTo(BigDecimal.ZERO) > 0
                        && (atOur = mMainModel.getAtOurExpense()) != null
                        && forward.getCharge().compareTo(atOur.getBalance()) > 0) {
                    // Thrown inside the background step, so it reaches onError and is shown like
                    // any request failure.
                    throw new MegafonException(
                            417,
                            getString(R.string.insufficient_funds));
                }
                return mModel.setTariff(forward.getId());
            }

            @Override
            public void onSuccess(SetTariffResponse result) {
                if (hasView()) {
                    // Posts a balance-update event on the bus, then hides the dialog and opens
                    // success with the tariff name and the response's start date.
                    BusProvider.getInstance().post(new OnUpdateBalanceEvent());
                    getView().hideLoadingDialog();
                    getView().onFinishSuccess(forward.getName(), result.getDateFrom());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    // The dialog is hidden first, and the error goes through showError rather than
                    // the error layout, so the list stays visible.
                    getView().hideLoadingDialog();
                    String error = GeneralErrorHandler.makeErrorText(getContext(), e);
                    getView().showError(error);
                }
            }

        });
    }

}
