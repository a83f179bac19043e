/*
 * Fills the details list of one tariff parameter when the screen is created. It creates an adapter
 * on the view's RecyclerView only when needed, then loads the parameter's details into it and
 * refreshes the whole list.
 */
package ru.vk.mobile.screens.tariff.details.params;

import android.os.Bundle;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.screens.tariff.details.params.adapter.TariffDetailsAdapter;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;

public class TariffDetailsPresenter extends AbsBasePresenter<ITariffDetailsView> {

    @State("parameter")
    @Arg("parameter")
    private TariffParameter mParameter;

    /**
     * Reused only while the current RecyclerView still holds an adapter.
     */
    private TariffDetailsAdapter mAdapter;

    @Override
    public void onCreate(IView view, Bundle bundle, Bundle args) {
        super.onCreate(view, bundle, args);

        displayParams();
    }

    private void displayParams() {
        if (hasView()) {
            // A new adapter is built on the first run, or whenever the list has none. For example,
            // a freshly inflated RecyclerView starts empty, so it gets a new adapter instead of an
            // adapter left over from an earlier view.
            if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
                mAdapter = new TariffDetailsAdapter(getView().getBaseActivity());
                // Must be set before setAdapter, because RecyclerView.Adapter rejects this change
                // once it has observers.
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
            // The data is replaced and the whole list is redrawn on each call, even when the
            // adapter is reused.
            mAdapter.setTariffDetails(mParameter.getDetails());
            mAdapter.notifyDataSetChanged();
        }
    }

}
