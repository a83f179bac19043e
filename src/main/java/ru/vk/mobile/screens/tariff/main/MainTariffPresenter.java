/*
 * Presenter for the current-tariff screen. onCreate injects the TariffModel and binds the
 * remainders passed in as arguments. It then either reuses the tariff and tariff list it already
 * holds or loads both in the background. bindTariffUI fills the view's top section, the base
 * parameters and the detail rows. Clicks on detail rows come back through onParamClick, and the
 * change-tariff action goes through openChangeTariffScreen. mTariff and mTariffsToChange are
 * shared across these steps, and both must be set before bindTariffUI runs.
 */
package ru.vk.mobile.screens.tariff.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.tariff.TariffModel;
import ru.vk.mobile.models.tariff.entity.TariffFullInfo;
import ru.vk.mobile.screens.main.viewholders.BaseParamsDetailsViewHolder;
import ru.vk.mobile.screens.tariff.main.viewholder.RemaindersItemViewHolder;
import ru.vk.mobile.screens.tariff.main.viewholder.TariffDetailsViewHolder;
import ru.dalnono.mlknetwork.api.options.entity.Remainder;
import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameterDetail;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.ListUtils;
import javax.inject.Inject;

public class MainTariffPresenter extends AbsBasePresenter<IMainTariffView>
    implements TariffDetailsViewHolder.OnParamItemClickListener {
    @Inject TariffModel mTariffModel;

    @Arg("tariff") @State("tariff") private Tariff mTariff;
    @Arg("remainders") @State("remainders") private ArrayList<Remainder> mRemaindersList;
    @State("list") private ArrayList<TariffForward> mTariffsToChange;


    @Override
    public void onCreate(IView view, Bundle args, Bundle state) {
        super.onCreate(view, args, state);
        // Injection must come before loadTariffInfo, because executeInBackground reads
        // mTariffModel.
        DaggerInjector.inject(this);
        bindRemaindersUI();
        // When both fields are already set, the UI binds with no request. If either one is
        // missing, both are loaded again together.
        if (mTariff == null || mTariffsToChange == null) {
            final boolean isRefresh = false;
            loadTariffInfo(isRefresh);
        } else {
            bindTariffUI();
        }
    }

    private void bindRemaindersUI() {
        // One RemaindersItemViewHolder is built for each remainder, in list order, and all of them
        // are passed to the view in one call.
        if (ListUtils.isEmpty(mRemaindersList)) {
            getView().showRemaindersItemsContainer(false);
        } else {
            getView().showRemaindersItemsContainer(true);

            List<View> remaindersItems = new ArrayList<>();
            for (Remainder remainder : mRemaindersList) {
                remaindersItems.add(new RemaindersItemViewHolder(getContext()).bind(remainder));
            }
            getView().addRemaindersViews(remaindersItems);
        }
    }

    private void bindTariffUI() {
        if (mTariff != null) {
            bindTariffTopUI();
            bindBaseParamsUI();

            // The detail container is shown when either the parameter list or the feature list has
            // entries. Parameter rows come first, then feature rows, and each row reports clicks
            // back to this presenter.
            if (mTariff.getInfo() != null && (!ListUtils.isEmpty(mTariff.getInfo().getTariffParameterList())
                || !ListUtils.isEmpty(mTariff.getInfo().getTariffFeaturesList()))) {
                getView().showTariffFullContainer(true);

                List<View> tariffDetails = new ArrayList<>();
                // Условия разместить в Основных параметрах
                for (TariffParameter param : mTariff.getInfo().getTariffParameterList()) {
                    // Parameters with no title are skipped, as is the one titled "Основные
                    // условия" in any letter case; base conditions are shown separately by
                    // bindBaseParamsUI.
                    if (!TextUtils.isEmpty(param.getTitle()) && !param.getTitle().equalsIgnoreCase("Основные условия")) {
                        tariffDetails.add(new TariffDetailsViewHolder(getContext(), this).bind(param));
                    }
                }
                // Услуги
                for (TariffParameter param : mTariff.getInfo().getTariffFeaturesList()) {
                    tariffDetails.add(new TariffDetailsViewHolder(getContext(), this).bind(param));
                }
                getView().addTariffParamsViews(tariffDetails);
            } else {
                getView().showTariffFullContainer(false);
            }
        }
    }

    private void bindBaseParamsUI() {
        // Does nothing when there is no view, no tariff info or no base parameter.
        if (hasView() && mTariff != null && mTariff.getInfo() != null) {
            TariffParameter baseParams = mTariff.getInfo().getBaseParams();
            if (baseParams != null) {
                List<View> baseParamsViews = new ArrayList<>();
                for (TariffParameterDetail detail : baseParams.getDetails()) {
                    baseParamsViews.add(new BaseParamsDetailsViewHolder(getContext(), null).bind(detail));
                }
                getView().addTariffBaseParamsViews(baseParamsViews);
            }
        }
    }

    private void bindTariffTopUI() {
        if (hasView()) {
            getView().setTariffName(mTariff.getName());
            getView().setTariffDescription(mTariff.getInfo() != null ? mTariff.getInfo().getShortDescription() : null);
            getView().showChangeTariffButton(hasTariffsToChange());
        }
    }

    /**
     * Returns true as soon as one offered tariff is not the current one, so an empty list hides
     * the change button. mTariffsToChange must not be null here.
     */
    private boolean hasTariffsToChange() {
        for (TariffForward tariff : mTariffsToChange) {
            if (!tariff.isCurrentTariff()) {
                return true;
            }
        }
        return false;
    }

     /**
      * isRefresh decides how loading and errors appear. With false, the full loading state and the
      * error layout are used. With true, the view's refresh indicator is left as it is and errors
      * show as a message.
      */
     void loadTariffInfo(final boolean isRefresh) {
         execute(new LoaderTaskCallback<TariffFullInfo>() {
             @Override
             public void onPreExecute() {
                 if (hasView() && !isRefresh) {
                     getView().showLoading();
                 }
             }

             @Override
             public TariffFullInfo executeInBackground() throws Throwable {
                 // The two model calls run one after the other. The fields are only replaced in
                 // onSuccess.
                 TariffFullInfo result = new TariffFullInfo();
                 result.setCurrentTariff(mTariffModel.getCurrentTariff());
                 result.setTariffsToChange(mTariffModel.getTariffList());
                 return result;
             }

             @Override
             public void onSuccess(TariffFullInfo result) {
                 // If the view is gone, the result is dropped and the fields keep their old
                 // values.
                 if (hasView()) {
                     mTariff = result.getCurrentTariff();
                     // Copied into an ArrayList because openChangeTariffScreen passes it with
                     // putParcelableArrayList, which needs an ArrayList.
                     mTariffsToChange = new ArrayList<>(result.getTariffsToChange());
                     bindTariffUI();
                     getView().showContent();
                     getView().onRefreshComplete();
                 }
             }

             @Override
             public void onError(Throwable e) {
                 if (hasView()) {
                     getView().onRefreshComplete();
                     String message = GeneralErrorHandler.makeErrorText(getContext(), e);
                     // onRefreshComplete runs in both cases. A failed refresh shows a message,
                     // while a failed first load replaces the content with the error layout.
                     if (isRefresh) {
                         getView().showError(message);
                     } else {
                         getView().showErrorLayout(message);
                     }
                 }
             }
         });
     }

    @Override public void onParamClick(TariffParameter param) {
        // Opens the details screen only when the parameter has details, a value or a hint.
        // is_params tells that screen whether detail entries exist; for example, a parameter with
        // only a hint sends false.
        if (hasView() && (!ListUtils.isEmpty(param.getDetails()) || !TextUtils.isEmpty(param.getValue()) || !TextUtils.isEmpty(param.getHint()))) {
            Bundle data = new Bundle();
            data.putParcelable("parameter", param);
            data.putString("title", param.getTitle());
            data.putBoolean("is_params", !ListUtils.isEmpty(param.getDetails()));
            getView().onOpenTariffDetailsScreen(data);
        }
    }

    void openChangeTariffScreen() {
        if (hasView()) {
            Bundle data = new Bundle();
            // Passes the whole list, including the entry marked as the current tariff.
            data.putParcelableArrayList("list", mTariffsToChange);
            getView().onOpenChangeTariffScreen(data);
        }
    }
}
