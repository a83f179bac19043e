/*
 * Feeds payment history items into a RecyclerView, one row per item. setHistory puts new items
 * into the adapter's own list and asks for a full rebind. onCreateViewHolder inflates a row and
 * wraps it in the inner ViewHolder, whose views ButterKnife binds. onBindViewHolder hands the item
 * at that position to the holder, which writes the description, the date and the amount, formatted
 * by NumberFormatter inside the main_label_rub string.
 */
package ru.vk.mobile.screens.payment.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import unnamed.ListUtils;

public class PaymentsHistoryAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The field is never reassigned. Only setHistory, through ListUtils.replaceItems, touches it,
     * and both the count and the row lookups read it.
     */
    private List<HistoryPaymentItem> historyList = new ArrayList<>();

    public PaymentsHistoryAdapter(Context context) {
        mContext = context;
    }

    public void setHistory(List<HistoryPaymentItem> incomes) {
        ListUtils.replaceItems(historyList, incomes);
        // Rebinds every visible row, since no per-item change ranges are worked out.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext)
                        .inflate(
                                R.layout.item_payments_history,
                                parent,
                                false
                        )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(historyList.get(position));
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }

    /**
     * A non-static inner class, so bind can read the adapter's mContext to load the amount string
     * resource.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_name)
        TextView mPaymentName;
        @BindView(R.id.payment_date)
        TextView mPaymentDate;
        @BindView(R.id.payment_amount)
        TextView mPaymentAmount;

        private HistoryPaymentItem mItem;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HistoryPaymentItem item) {
            mItem = item;
            mPaymentName.setText(mItem.getDescription());
            mPaymentDate.setText(mItem.getDate());
            mPaymentAmount.setText(mContext.getString(R.string.main_label_rub,
                    NumberFormatter.toString(mItem.getAmount())));
        }
    }
}
