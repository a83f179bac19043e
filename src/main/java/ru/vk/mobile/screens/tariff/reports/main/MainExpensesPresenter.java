/*
 * Loads expense data through ReportsModel in an ExpensesLoader task, keeps the resulting list, and
 * hands it to an ExpensesGroupsAdapter on the view's recycler view. onCreate shows the kept list
 * if one exists and loads otherwise. refresh and loadExpensesInfo differ only in whether the swipe
 * spinner or the full progress view is shown. Adapter clicks become navigation calls on the view,
 * and a reports state change event triggers a refresh.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import android.os.Bundle;

import java.util.ArrayList;

import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnReportsStateChangeEvent;
import ru.vk.mobile.models.reports.ReportsModel;
import ru.vk.mobile.models.reports.entity.ReportsParentEntity;
import ru.vk.mobile.models.reports.entity.ReportsSummaryInfo;
import ru.vk.mobile.screens.tariff.reports.main.adapter.ExpensesGroupsAdapter;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.api.reports.response.ExpensesResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.ListUtils;
import com.squareup.otto.Subscribe;
import javax.inject.Inject;

public class MainExpensesPresenter
        extends AbsBasePresenter<IMainExpensesView>
        implements ExpensesGroupsAdapter.OnExpensesGroupsAdapterClickListener {

    @Inject ReportsModel mModel;

    private ExpensesGroupsAdapter mAdapter;
    private ArrayList<ReportsParentEntity> mReportsList;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle args) {
        super.onCreate(view, savedInstanceState, args);
        DaggerInjector.inject(this);

        if (hasView()) {
            // A list that ListUtils reports as empty triggers a load; otherwise the kept list is
            // shown again without loading.
            if (ListUtils.isEmpty(mReportsList)) loadExpensesInfo();
            else displayExpenses();
        }
    }

    private void displayExpenses() {
        if (hasView()) {
            // The adapter is reused only while the current recycler view still holds one; a fresh
            // view with no adapter gets a new adapter built from the list.
            if (mAdapter != null && getView().getRecyclerView().getAdapter() != null) {
                mAdapter.setGroups(mReportsList);
                mAdapter.notifyDataSetChanged();
            } else {
                // The cast requires the view to be a BaseActivity, which MainExpensesActivity is.
                mAdapter = new ExpensesGroupsAdapter((BaseActivity) getView(), mReportsList, this);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
        }
    }

    void refresh() {
        execute(new ExpensesLoader(true));
    }

    void loadExpensesInfo() {
        execute(new ExpensesLoader(false));
    }

    @Override
    public void onClickMonthlyReports(ReportBillInfo info) {
        if (hasView()) {
            final Bundle args = new Bundle();
            // MonthlyReportsActivity receives this Bundle as its intent extras under the key info.
            args.putParcelable("info", info);
            getView().onStartMonthlyReportsScreen(args);
        }
    }

    @Override
    public void onClickDetailedReports() {
        if (hasView()) {
            getView().onStartDetailedReportsScreen();
        }
    }

    /**
     * Подписка на события изменения состояния отчётов.
     * @param event информация об обновлении статуса.
     * */
    @Subscribe
    public void onReportsStateChange(OnReportsStateChangeEvent event) {
        if (hasView()) {
            refresh();
        }
    }

    private class ExpensesLoader implements LoaderTaskCallback<ArrayList<ReportsParentEntity>> {

        private boolean isRefresh;

        ExpensesLoader(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                if (isRefresh) getView().onRefreshStart();
                else getView().showLoading();
            }
        }

        @Override
        public ArrayList<ReportsParentEntity> executeInBackground() throws Throwable {
            // The summary built from the response and the bill info always comes first, followed
            // by the groups built from the response's expense groups.
            ArrayList<ReportsParentEntity> reportList = new ArrayList<>();
            ExpensesResponse expensesResponse = mModel.getExpensesInfo();
            reportList.add(new ReportsSummaryInfo(expensesResponse, mModel.getReportsBillInfo()));
            reportList.addAll(mModel.buildExpensesGroups(expensesResponse.getExpenseGroups()));
            return reportList;
        }

        @Override
        public void onSuccess(ArrayList<ReportsParentEntity> expenses) {
            if (hasView()) {
                getView().onRefreshComplete();
                // The new list replaces the old one only on success, so onError can still tell
                // whether earlier data exists.
                mReportsList = expenses;
                displayExpenses();
                getView().showContent();
            }
        }

        @Override
        public void onError(Throwable th) {
            if (hasView()) {
                getView().onRefreshComplete();
                final String errorText = GeneralErrorHandler.makeErrorText(getContext(), th);
                // Если список расходов пуст, отобразить страницу ошибки, в противном случае показать сообщение об ошибке
                if (ListUtils.isEmpty(mReportsList)) getView().showErrorLayout(errorText);
                else {
                    // Calling showContent afterwards keeps the previously loaded list on screen.
                    getView().showError(errorText);
                    getView().showContent();
                }
            }
        }
    }
}
