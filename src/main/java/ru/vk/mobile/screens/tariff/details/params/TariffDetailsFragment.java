/*
 * Fragment that lists the detail entries of a tariff parameter in a RecyclerView. After its view
 * is created it binds the list, injects the presenter and configures the list. It then starts the
 * presenter with the saved state and the arguments, and the presenter installs and fills the
 * adapter through getRecyclerView and getBaseActivity. Save and destroy events are forwarded to
 * the presenter, and errors go to the hosting BaseActivity when one is attached.
 */
package ru.vk.mobile.screens.tariff.details.params;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.widgets.DividerItemDecoration;

import javax.inject.Inject;

@Screen(R.layout.fragment_tariff_details)
public class TariffDetailsFragment extends BaseFragment implements ITariffDetailsView {

    @BindView(R.id.list) RecyclerView mRecyclerView;
    @Inject TariffDetailsPresenter mPresenter;

    public static TariffDetailsFragment getInstance(Bundle args) {
        TariffDetailsFragment fragment = new TariffDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding and injection must come before initUI and onCreate, because both use
        // mRecyclerView and the presenter.
        injectViews(view);
        DaggerInjector.inject(this);

        initUI();

        mPresenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Sets up a vertical linear layout, turns off change animations, marks the size as fixed and
     * adds thin dividers. The adapter itself is attached later, by the presenter.
     */
    private void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_view_divider_thin));
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean isAlive() {
        return this.isAdded();
    }

    @Override
    public void showError(String str) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(str);
        }
    }

    @Override
    public void showError(int resId) {
        showError(getString(resId));
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null while detached, and the cast fails if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

}
