/*
 * Drives the detailed reports screen: it loads the report order settings and the first page of
 * reports already ordered, and shows them as a header form above a paged list. The order, price
 * check, paging and resend flows each run as a background task through execute, and every success
 * or error callback checks hasView first, so a result that arrives with no view attached changes
 * nothing. The loaded info and the chosen dates, format and email are held in @State-tagged
 * fields, and onCreate reuses a complete DetailedReportsInfo if one is present instead of loading
 * again. Ordering takes two steps: the header's request button runs a price and balance check
 * whose success shows a confirmation dialog, and onDetailedReportsRequestConfirmed then sends the
 * order built from the same fields.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnResendReportEvent;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.reports.ReportsModel;
import ru.vk.mobile.models.reports.entity.DetailedReportsInfo;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.screens.tariff.reports.detailed.adapter.DetailedReportsHistoryAdapter;
import ru.vk.mobile.screens.tariff.reports.detailed.viewholder.DetailedReportsOrderHeaderViewHolder;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import com.squareup.otto.Subscribe;
import unnamed.ListUtils;
import javax.inject.Inject;

public class DetailedReportsPresenter extends AbsBasePresenter<IDetailedReportsView> implements WowRecyclerView.Pager {
    /**
     * These are the document type codes sent to the model, and their order fixes the index of each
     * display label built from them.
     */
    private static final List<String> DEFAULT_FORMATS = Arrays.asList("PDF", "HTML", "XLS");

    @State("should_load_more")
    private boolean mShouldLoadMore = false;

    @State("email")
    private String mEmail;

    @Inject
    MainModel mMainModel;

    @Inject
    SettingsModel mSettingsModel;

    @State("info")
    private DetailedReportsInfo mReportsInfo;

    @Inject
    ReportsModel mReportsModel;

    @State("start_date")
    private Date mStartDate;
    @State("end_date")
    private Date mEndDate;
    @State("selected_format")
    private String mSelectedFormat;
    /**
     * Display labels and codes are parallel lists: the label at index i was built from the code at
     * index i, and getSelectedDocType relies on that.
     */
    @State("formats")
    private ArrayList<String> mAvailableFormats = new ArrayList<>();
    @State("codes")
    private ArrayList<String> mDocTypesCodes = new ArrayList<>();

    private DetailedReportsOrderHeaderViewHolder mViewHolder;
    private DetailedReportsHistoryAdapter mAdapter;

    @Override
    public void onCreate(IView view, Bundle lastState, Bundle savedState) {
        super.onCreate(view, lastState, savedState);
        DaggerInjector.inject(this);
        // Labels are built only when the list is empty, so the same entries are never appended
        // twice.
        if (ListUtils.isEmpty(mAvailableFormats)) buildFormatsListForDisplay(DEFAULT_FORMATS);
        // The default choice is the second label, which is the one built from "HTML" in
        // DEFAULT_FORMATS.
        if (TextUtils.isEmpty(mSelectedFormat)) mSelectedFormat = mAvailableFormats.get(1);
        // An info is reused only if it has order settings and at least one ordered report;
        // anything less, including an empty history, triggers a full load.
        if (mReportsInfo != null && mReportsInfo.getDetailedReportOrderInfo() != null && !ListUtils.isEmpty(mReportsInfo.getOrderedDetailedReportsList())) {
            buildHeaderUI();
            fillHeaderUI();
            displayOrderedReports();
        } else load();
    }

    private void buildFormatsListForDisplay(List<String> defaultFormats) {
        // Each label comes from the R.string.doc template with the code as its argument, while the
        // raw codes are copied unchanged into mDocTypesCodes.
        for (String docType : defaultFormats) mAvailableFormats.add(getString(R.string.doc, docType));
        ListUtils.copyInto(mDocTypesCodes, defaultFormats);
    }

    @Override
    public boolean shouldLoad() {
        // Answers the Pager query. It is true only after the last page came back full (see
        // checkCanLoadMore) and is cleared when a page load fails.
        return mShouldLoadMore;
    }

    @Override
    public void loadNextPage() {
        loadMore();
    }

    void refresh() {
        // Uses the same loader as load; only the progress feedback shown differs.
        execute(new DetailedReportsLoader(true));
    }

    void load() {
        execute(new DetailedReportsLoader(false));
    }

    private void loadMore() {
        execute(new LoaderTaskCallback<List<DetailedReport>>() {

            @Override
            public void onPreExecute() {
                if (hasView()) getView().getRecyclerView().setRefreshing(true);
            }

            @Override
            public List<DetailedReport> executeInBackground() throws Throwable {
                // The offset is the number of reports already held: with 20 reports shown, the
                // next request starts at 20. Paging is only switched on by checkCanLoadMore after
                // reports have been loaded.
                return mReportsModel.getOrderedDetailedReports(mReportsInfo.getOrderedDetailedReportsList().size());
            }

            @Override
            public void onSuccess(List<DetailedReport> data) {
                if (hasView()) {
                    getView().getRecyclerView().setRefreshing(false);
                    // The new page is appended to the held info, and then the whole list is handed
                    // to the adapter again.
                    mReportsInfo.addOrderedDetailedReports(data);
                    displayOrderedReports();
                    // A short page, for example 7 items, switches paging off; a page of 10 keeps
                    // it on.
                    checkCanLoadMore(data.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().getRecyclerView().setRefreshing(false);
                    // Paging stays off after a failure until a full load or a later page succeeds.
                    mShouldLoadMore = false;
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        });
    }

    /**
     * Header form callbacks. The date dialogs are bounded by the order info's min and max dates,
     * and the last argument tells the dialog which end of the range is being picked.
     */
    private DetailedReportsOrderHeaderViewHolder.OnOrderHeaderInteractionListener mListener = new DetailedReportsOrderHeaderViewHolder.OnOrderHeaderInteractionListener() {
        @Override
        public void onSelectStartDate() {
            if (hasView())
                getView().onShowDateSelectionDialog(mStartDate, mReportsInfo.getDetailedReportOrderInfo().getMinDate(), mReportsInfo.getDetailedReportOrderInfo().getMaxDate(), true);
        }

        @Override
        public void onSelectEndDate() {
            if (hasView())
                getView().onShowDateSelectionDialog(mEndDate, mReportsInfo.getDetailedReportOrderInfo().getMinDate(), mReportsInfo.getDetailedReportOrderInfo().getMaxDate(), false);
        }

        @Override
        public void onSelectFormat() {
            if (hasView()) getView().onShowSelectFormatDialog(mAvailableFormats);
        }

        @Override
        public void onRequestDetailedReport() {
            // Requesting a report starts with the price check, not with the order itself.
            checkDetailedReportsOrderPrice();
        }

        @Override
        public void onEmailChange(String text) {
            // The typed email is kept here, and this field, not the header's text, is what the
            // price check, the confirmation and the order use.
            mEmail = text;
        }
    };

    private void buildHeaderUI() {
        // Returning early when the list already has a header stops repeated calls (from onCreate
        // and from each load success) from stacking headers.
        if (!hasView() || getView().getRecyclerView().getHeaderView() != null) return;
        mViewHolder = new DetailedReportsOrderHeaderViewHolder(getContext(), mListener);
        getView().getRecyclerView().addHeaderView(mViewHolder.getView());
    }

    private void fillHeaderUI() {
        if (!hasView()) return;
        if (mViewHolder == null) buildHeaderUI();
        // Email is prefilled only into an empty field, in this order: the email kept from typing,
        // then the one from the order info, then the user profile's. A field that already holds
        // text is left as it is.
        if (TextUtils.isEmpty(mViewHolder.getEmail())) {
            if (!TextUtils.isEmpty(mEmail)) mViewHolder.setEmail(mEmail);
            else if (!TextUtils.isEmpty(mReportsInfo.getDetailedReportOrderInfo().getEmail())) {
                mViewHolder.setEmail(mReportsInfo.getDetailedReportOrderInfo().getEmail());
            } else if (mSettingsModel.getUserProfile() != null && !TextUtils.isEmpty(mSettingsModel.getUserProfile().getEmail())) {
                mViewHolder.setEmail(mSettingsModel.getUserProfile().getEmail());
            }
        }
        // Dates fall back to the server's defaults only when none were chosen, so the user's picks
        // survive a reload.
        if (mStartDate == null) mStartDate = mReportsInfo.getDetailedReportOrderInfo().getMinDefaultDate();
        if (mEndDate == null) mEndDate = mReportsInfo.getDetailedReportOrderInfo().getMaxDefaultDate();
        mViewHolder.setStartDate(mStartDate);
        mViewHolder.setEndDate(mEndDate);
        mViewHolder.setSelectedFormat(mSelectedFormat);
    }

    private boolean checkNotNullViewHolder() {
        // A missing header is built and then filled from the current fields. Returning false tells
        // the caller to skip its own setter, because fillHeaderUI has already pushed the new
        // value; callers store that value before calling.
        if (mViewHolder == null) {
            buildHeaderUI();
            fillHeaderUI();
            return false;
        }
        return true;
    }

    private void displayOrderedReports() {
        if (!hasView()) return;
        // A new adapter is created when none exists or when the view's list has none.
        // setHasStableIds must come before setAdapter, because RecyclerView rejects that change
        // once observers are registered.
        if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
            mAdapter = new DetailedReportsHistoryAdapter(getContext(), mResendListener);
            mAdapter.setHasStableIds(true);
            getView().getRecyclerView().setAdapter(mAdapter);
        }
        mAdapter.setReportsList(mReportsInfo.getOrderedDetailedReportsList());
        mAdapter.notifyDataSetChanged();
    }

    private DetailedReportsHistoryAdapter.OnResendReportListener mResendListener = new DetailedReportsHistoryAdapter.OnResendReportListener() {
        @Override
        public void onResendReport(DetailedReport report) {
            if (hasView()) {
                Bundle args = new Bundle();
                args.putParcelable("report", report);
                // The email passed on is the header's current text, unlike the order flow, which
                // uses mEmail.
                args.putString("email", mViewHolder.getEmail());
                getView().onShowResendReportDialog(args);
            }
        }
    };

    private String getSelectedDocType() {
        // Maps the chosen label back to its code by index: with the defaults, the label at index 2
        // yields "XLS".
        return mDocTypesCodes.get(mAvailableFormats.indexOf(mSelectedFormat));
    }

    void onStartDateSelected(Date selectedDate) {
        // The start must be strictly before the end. A start equal to or after the end is rejected
        // with an error, and the old start is kept.
        if (selectedDate.after(mEndDate) || selectedDate.equals(mEndDate)) getView().showError(getString(R.string.error_start_more_end));
        else {
            mStartDate = selectedDate;
            if (checkNotNullViewHolder()) mViewHolder.setStartDate(mStartDate);
        }
    }

    void onEndDateSelected(Date selectedDate) {
        // The same rule from the other side: the end must be strictly after the start.
        if (selectedDate.before(mStartDate) || selectedDate.equals(mStartDate)) getView().showError(getString(R.string.error_end_less_start));
        else {
            mEndDate = selectedDate;
            if (checkNotNullViewHolder()) mViewHolder.setEndDate(mEndDate);
        }
    }

    void onFormatSelected(int position) {
        if (hasView()) {
            // position indexes mAvailableFormats, which is the same list shown by
            // onShowSelectFormatDialog.
            mSelectedFormat = mAvailableFormats.get(position);
            if (checkNotNullViewHolder()) mViewHolder.setSelectedFormat(mSelectedFormat);
        }
    }

    /**
     * Fetches the order settings and the first page together and replaces the held info as a
     * whole; mRefreshing only chooses between refresh feedback and full loading feedback.
     */
    private class DetailedReportsLoader implements LoaderTaskCallback<DetailedReportsInfo> {
        private boolean mRefreshing;

        DetailedReportsLoader(boolean refreshing) {
            mRefreshing = refreshing;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                if (mRefreshing) getView().onRefreshStart();
                else getView().showLoading();
            }
        }

        @Override
        public DetailedReportsInfo executeInBackground() throws Throwable {
            DetailedReportsInfo reportsInfo = new DetailedReportsInfo();
            reportsInfo.setDetailedReportOrderInfo(mReportsModel.getDetailedReportOrderInfo());
            // Offset 0 restarts the list, dropping any pages that loadMore appended.
            reportsInfo.replaceOrderedDetailedReports(mReportsModel.getOrderedDetailedReports(0));
            return reportsInfo;
        }

        @Override
        public void onSuccess(DetailedReportsInfo data) {
            if (hasView()) {
                // The info is swapped in before the header and list are rebuilt, because both read
                // mReportsInfo.
                mReportsInfo = data;
                getView().onRefreshComplete();
                getView().showContent();
                buildHeaderUI();
                fillHeaderUI();
                displayOrderedReports();
                checkCanLoadMore(mReportsInfo.getOrderedDetailedReportsList().size());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (hasView()) {
                getView().onRefreshComplete();
                // With no earlier data there is nothing to show, so an error layout replaces the
                // content. With data already held, the list stays and the error appears as a
                // message.
                if (mReportsInfo == null) getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                else {
                    getView().showContent();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        }
    }

    void onDetailedReportsRequestConfirmed() {
        execute(new LoaderTaskCallback<Void>() {

            @Override
            public void onPreExecute() {
                if (hasView()) getView().showLoadingDialog(R.string.sending);
            }

            @Override
            public Void executeInBackground() throws Throwable {
                mReportsModel.requestDetailedReport(mEmail, mStartDate, mEndDate, getSelectedDocType());
                return null;
            }

            @Override
            public void onSuccess(Void data) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().onFinishSuccess(mEmail);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    private void showDetailedReportsRequestConfirmation(BigDecimal price) {
        if (hasView())
            getView().showConfirmationDialog(getString(R.string.detailed_report_confirmation_message,
                NumberFormatter.toString(price), mEmail, DateFormatter.formatLocalDate(mStartDate), DateFormatter.formatLocalDate(mEndDate), mSelectedFormat));
    }

    // A full page of 10 reports means more may be available
    private void checkCanLoadMore(int added) {
        mShouldLoadMore = added >= 10;
    }

    private void checkDetailedReportsOrderPrice() {
        execute(new LoaderTaskCallback<BigDecimal>() {
            @Override
            public void onPreExecute() {
                if (hasView()) getView().showLoadingDialog(R.string.sending);
            }

            @Override
            public BigDecimal executeInBackground() throws Throwable {
                // The price is computed from the same email, dates and code that the order will
                // send.
                BigDecimal amount = mReportsModel.calcDetailedReportPrice(mEmail, mStartDate, mEndDate, getSelectedDocType());
                // compareTo ignores scale, so a price of 0.00 counts as free and skips the
                // balance check.
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    AtOurExpense balance = mMainModel.getAtOurExpense();
                    // A null balance skips the check. A balance below the price, for example 50
                    // against 120, fails the task with code 417 and the insufficient-funds text,
                    // which onError then shows.
                    if (balance != null && balance.getBalance().compareTo(amount) < 0) throw new MegafonException(417, getString(R.string.insufficient_funds));
                }
                return amount;
            }

            @Override
            public void onSuccess(BigDecimal price) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    showDetailedReportsRequestConfirmation(price);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        });
    }

    @Subscribe
    public void onResendReport(final OnResendReportEvent event) {
        if (hasView()) {
            execute(new LoaderTaskCallback<Void>() {
                @Override
                public void onPreExecute() {
                    if (hasView()) getView().showLoadingDialog(R.string.sending);
                }

                @Override
                public Void executeInBackground() throws Throwable {
                    // The resend uses the event's email, which can differ from both mEmail and the
                    // header text.
                    mReportsModel.resendDetailedReport(event.getReportId(), event.getEmail());
                    return null;
                }

                @Override
                public void onSuccess(Void data) {
                    if (hasView()) {
                        getView().hideLoadingDialog();
                        getView().onFinishSuccess(event.getEmail());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().hideLoadingDialog();
                        getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                    }
                }
            });
        }
    }
}
