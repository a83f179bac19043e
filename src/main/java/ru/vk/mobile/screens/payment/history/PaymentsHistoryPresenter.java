/*
 * Presenter for the payments history screen. It loads a summary block plus the first page of
 * payment items in a background task, shows the summary as the list header and the items through
 * an adapter, and appends further pages when the list asks. A full load or refresh replaces
 * mHistory, while a next-page load appends to it, using the current item count as the offset.
 * mHistory and mShouldLoadMore are marked @State, and onCreate redraws from a restored history
 * instead of reloading. Every UI callback checks hasView first, so results that arrive with no
 * view attached are dropped.
 */
package ru.vk.mobile.screens.payment.history;

import android.os.Bundle;

import java.util.List;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.payment.entity.PaymentHistory;
import ru.vk.mobile.screens.payment.history.adapter.PaymentsHistoryAdapter;
import ru.vk.mobile.screens.payment.history.viewholder.HistoryHeaderViewHolder;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;
import unnamed.ListUtils;

public class PaymentsHistoryPresenter extends AbsBasePresenter<IPaymentsHistoryView> implements WowRecyclerView.Pager {

    @State("history")
    private PaymentHistory mHistory;

    @State("should_load_more")
    private boolean mShouldLoadMore = false;

    @Inject
    PaymentModel mModel;

    private PaymentsHistoryAdapter mAdapter;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle extras) {
        super.onCreate(view, savedInstanceState, extras);
        DaggerInjector.inject(this);
        // Restored history is reused only when it has both the summary and at least one item;
        // anything less triggers a full load behind the progress view.
        if (mHistory != null && mHistory.getHistoryPaymentInfo() != null && !ListUtils.isEmpty(mHistory.getHistoryPaymentItems())) {
            bindHeaderUI();
            displayHistory();
        } else {
            loadHistoryPaymentInfo();
        }
    }

    @Override
    public boolean shouldLoad() {
        // The list asks for another page only while the last response was full.
        return mShouldLoadMore;
    }

    @Override
    public void loadNextPage() {
        loadMore();
    }

    void refresh() {
        // A refresh keeps the content visible and shows the swipe spinner instead of the progress
        // view.
        execute(new PaymentHistoryLoader(true));
    }

    void loadHistoryPaymentInfo() {
        execute(new PaymentHistoryLoader(false));
    }

    /**
     * Next-page load; its spinner is the list's own refreshing flag, not the swipe container.
     */
    private void loadMore() {
        execute(new LoaderTaskCallback<List<HistoryPaymentItem>>() {

            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().getRecyclerView().setRefreshing(true);
                }
            }

            @Override
            public List<HistoryPaymentItem> executeInBackground() throws Throwable {
                // The offset is the number of items already held, for example 20 after two pages
                // of 10.
                return mModel.getPaymentsHistory(mHistory.getHistoryPaymentItems().size());
            }

            @Override
            public void onSuccess(List<HistoryPaymentItem> result) {
                if (hasView()) {
                    getView().getRecyclerView().setRefreshing(false);
                    mHistory.addHistoryPaymentItems(result);
                    displayHistory();
                    // Paging continues only if this appended page was itself full.
                    checkCanLoadMore(result.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().getRecyclerView().setRefreshing(false);
                    // Further page requests stop after a failure; a later full load or refresh
                    // re-evaluates the flag.
                    mShouldLoadMore = false;
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        });
    }

    private void displayHistory() {
        if (hasView()) {
            // A new adapter is created when none exists or the current list has none attached, so
            // the list always ends up with one.
            if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
                mAdapter = new PaymentsHistoryAdapter(getContext());
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
            // The whole item list is handed over and redrawn on every call, both after a full load
            // and after an appended page.
            mAdapter.setHistory(mHistory.getHistoryPaymentItems());
            mAdapter.notifyDataSetChanged();

        }
    }

    private void bindHeaderUI() {
        if (hasView()) {
            // Any existing header is removed first, so a refresh does not stack a second summary
            // header.
            if (getView().getRecyclerView().getHeaderView() != null) {
                getView().getRecyclerView().removeHeaderView();
            }
            HistoryHeaderViewHolder headerViewHolder = new HistoryHeaderViewHolder(getContext());
            getView().getRecyclerView().addHeaderView(headerViewHolder.bind(mHistory.getHistoryPaymentInfo()));
        }
    }

    private void checkCanLoadMore(int itemsInLastResponseCount) {
        // A page of 10 or more items means more may follow: 10 sets the flag true, 7 sets it
        // false.
        mShouldLoadMore = itemsInLastResponseCount >= 10;
    }

    /**
     * Loads the summary and first page together; mRefreshing chooses between the swipe spinner and
     * the full progress view at start.
     */
    private class PaymentHistoryLoader implements LoaderTaskCallback<PaymentHistory> {

        private boolean mRefreshing;

        PaymentHistoryLoader(boolean refreshing) {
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
        public PaymentHistory executeInBackground() throws Throwable {
            // A new PaymentHistory is built, so a successful load replaces any earlier items
            // instead of merging with them.
            PaymentHistory response = new PaymentHistory();
            response.setHistoryPaymentInfo(mModel.getHistoryPaymentInfo());
            // Offset 0 fetches the first page; both calls run in sequence here, and a failure in
            // either goes to onError.
            response.replaceHistoryPaymentItems(mModel.getPaymentsHistory(0));
            return response;
        }

        @Override
        public void onSuccess(PaymentHistory result) {
            if (hasView()) {
                mHistory = result;
                // onRefreshComplete runs for both kinds of load and stops the swipe spinner if one
                // was started.
                getView().onRefreshComplete();
                getView().showContent();
                bindHeaderUI();
                displayHistory();
                // Paging depends only on the size of this first page.
                checkCanLoadMore(mHistory.getHistoryPaymentItems().size());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().onRefreshComplete();
                // With no earlier history, the error panel with its retry button takes over the
                // screen; otherwise the existing content stays and the error goes through
                // showError.
                if (mHistory == null) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), e));
                } else {
                    getView().showContent();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        }
    }
}
