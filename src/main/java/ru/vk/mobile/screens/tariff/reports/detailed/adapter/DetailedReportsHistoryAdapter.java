/*
 * Feeds a RecyclerView with a list of detailed reports shown under one header row. Position 0 is
 * the header and each later position p shows report p-1. The item count is the list size plus one,
 * or zero when the list is empty, so no lone header appears. setReportsList passes the new list to
 * ListUtils.copy with the held list as target, then redraws everything. Each row colours its
 * status by code and sends resend taps, with its bound report, to the listener given at
 * construction.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;

import unnamed.ListUtils;

public class DetailedReportsHistoryAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * This field is created non-null and never reassigned here, so setReportsList updates this
     * same instance instead of swapping the reference.
     */
    private List<DetailedReport> reportList = new ArrayList<>();
    private Context mContext;
    private OnResendReportListener mListener;

    public DetailedReportsHistoryAdapter(Context context, OnResendReportListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setReportsList(List<DetailedReport> reportList) {
        ListUtils.copy(this.reportList, reportList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detailed_history_header, parent, false));

            default:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detailed_report, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing to bind. For item rows the position is shifted by one past
        // the header: position 3 shows reportList.get(2).
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(reportList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // When the list is non-empty the header adds one: 4 reports give 5 rows.
        return ListUtils.isEmpty(reportList) ? 0 : reportList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id changes whenever rows are inserted before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.detailed_report_period)
        TextView mDatesPeriod;
        @BindView(R.id.detailed_report_status)
        TextView mStatus;
        @BindView(R.id.detailed_report_order_date)
        TextView mOrderDate;

        private DetailedReport mItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(DetailedReport item) {
            mItem = item;

            mDatesPeriod.setText(item.getPeriod());
            mOrderDate.setText(item.getOrderDate());
            mStatus.setText(item.getStatusName());
            // getTextStatusColor returns a colour resource id, which ContextCompat resolves to a
            // colour value through the adapter's context.
            mStatus.setTextColor(ContextCompat.getColor(mContext, getTextStatusColor(item.getStatusCode())));
        }

        @OnClick(R.id.detailed_report_resend)
        void onResendDetailedReport() {
            // mItem is the report from the most recent bind. With no listener the tap is ignored.
            if (mListener != null) {
                mListener.onResendReport(mItem);
            }
        }
    }

    private int getTextStatusColor(String statusCode) {
        // Maps the status code ignoring case: "3" gives colorPrimary, "4", "5" or "6" give
        // coral_red, and null, empty or any other code falls back to dim_gray.
        int color = R.color.dim_gray;

        if (!TextUtils.isEmpty(statusCode)) {
            if (statusCode.equalsIgnoreCase("3")) {
                color = R.color.colorPrimary;
            } else if (statusCode.equalsIgnoreCase("4") || statusCode.equalsIgnoreCase("5") || statusCode.equalsIgnoreCase("6")) {
                color = R.color.coral_red;
            }
        }
        return color;
    }

    public interface OnResendReportListener {
        void onResendReport(DetailedReport report);
    }
}
